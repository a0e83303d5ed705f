package com.valvator.engine.core.flights.book.interceptors;

import com.valvator.engine.core.book.BookingRequest;
import com.valvator.engine.core.book.BookingRequestWrapper;
import com.valvator.engine.core.book.BookingResponse;
import com.valvator.engine.core.utils.FlightBookingComponentBean;
import com.valvator.engine.core.utils.GeneratePDFDoc;
import com.valvator.engine.core.utils.HtmlStyleSheet;
import com.valvator.engine.core.utils.MailComponent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.core.io.ClassPathResource;

/**
 * Post-voucher interceptor: makes the e-ticket PDF of a booking from the voucher data the booking
 * component left in the wrapper (GeneratePDFDoc) and mails it to the customer's e-mail address
 * (MailComponent). SMTP host and port, sender, BCC and logo come from
 * resources/mailconfig.properties; the booking request's senderMailid and logoPath replace the
 * sender and logo when set. A PDF or mail that fails is logged as an error, the way MailComponent
 * reports its own failures: it does not fail the booking, whose response always goes on unchanged.
 */
public class VoucherMailInterceptor implements IBookInterceptor<BookingResponse> {

	private static final Logger LOG = Logger.getLogger(VoucherMailInterceptor.class);

	/** The voucher data keys in the order of the positional list GeneratePDFDoc.createPDF reads. */
	private static final String[] VOUCHER_KEYS = { "firstName", "lastName", "totalTax", "totalCost", "pnrStatus",
			"DprturDtTime", "flightInfo", "baseFare", "tripType", "middleName", "title", "conversionRate",
			"residentOfIndia", "adltMarkUp", "chldMarkUp", "infantMarkUp", "adultFare", "childFare", "infantFare",
			"displayCurrency", "confID", "ecpnDiscount", "prnDetails", "pgCharges" };

	/** Content-ID of the logo; the mail body shows it as cid:image, as MailComponent's HTML mails do. */
	private static final String LOGO_CID = "image";
	private static final String ETICKET_CID = "eticket";

	private final MailComponent mailComponent = new MailComponent();

	/**
	 * Mails the e-ticket of a booking that has voucher data; a booking without (it failed before
	 * its totals were made) is passed on as it is.
	 */
	@Override
	public BookingResponse intercept(BookingResponse bookingResponse) {
		BookingRequestWrapper wrapper = bookingResponse.getBookingRequestWrapper();
		if (wrapper == null || wrapper.getVoucherData() == null) {
			LOG.info("No voucher data: no e-ticket mailed");
			return bookingResponse;
		}
		try {
			mailETicket(wrapper);
		} catch (Exception e) {
			LOG.error("E-ticket mail failed", e);
		}
		return bookingResponse;
	}

	private void mailETicket(BookingRequestWrapper wrapper) throws IOException {
		BookingRequest request = wrapper.getBookingRequest();
		FlightBookingComponentBean bean = request.getBookingCriteria();
		Object confID = wrapper.getVoucherData().get("confID");
		String to = bean.getEmailAddress();
		if (isBlank(to)) {
			LOG.error("No e-mail address for the e-ticket of booking " + confID);
			return;
		}
		Properties mailProps = loadMailConfig();

		File pdf = File.createTempFile("ETicket_" + confID + "_", ".pdf");
		try {
			boolean made = new GeneratePDFDoc().createPDF(pdf.getPath(), wrapper.getVoucherMessage(),
					voucherList(wrapper.getVoucherData()), bean);
			if (!made) {
				// the mail still goes out with the voucher message, without the PDF
				LOG.error("E-ticket PDF of booking " + confID + " could not be made");
				pdf.delete();
			}
			String logo = isBlank(request.getLogoPath()) ? mailProps.getProperty("mmtLogoUrl") : request.getLogoPath();
			String from = isBlank(request.getSenderMailid()) ? mailProps.getProperty("senderMailId") : request.getSenderMailid();
			// MailComponent leaves out the parts whose file does not exist
			ArrayList<String> attachments = new ArrayList<String>();
			attachments.add(pdf.getPath() + "," + ETICKET_CID);
			attachments.add(logo + "," + LOGO_CID);
			List<String> bcc = new ArrayList<String>();
			if (!isBlank(mailProps.getProperty("BccMailId"))) {
				bcc.add(mailProps.getProperty("BccMailId"));
			}
			boolean sent = mailComponent.sendMail(mailProps.getProperty("smtpHost"), mailProps.getProperty("smtpPort"),
					from, to, "E-ticket of your booking " + confID, body(bean, wrapper.getVoucherMessage(), made), bcc,
					attachments);
			if (sent) {
				LOG.info("E-ticket of booking " + confID + " mailed to " + to);
			} else {
				LOG.error("E-ticket mail of booking " + confID + " to " + to + " not sent");
			}
		} finally {
			pdf.delete();
		}
	}

	/** The voucher map as the positional list GeneratePDFDoc reads (VOUCHER_KEYS order). */
	private static ArrayList<Object> voucherList(HashMap<String, Object> voucherData) {
		ArrayList<Object> list = new ArrayList<Object>();
		for (String key : VOUCHER_KEYS) {
			list.add(voucherData.get(key));
		}
		return list;
	}

	/** HTML body: the site style sheet, the logo, a greeting and the voucher message. */
	private static String body(FlightBookingComponentBean bean, String voucherMessage, boolean withETicket) {
		StringBuilder sb = new StringBuilder("<html><head>");
		sb.append(new HtmlStyleSheet().getGlobalStyleSheet());
		sb.append("</head><body class='email-text'><img src='cid:").append(LOGO_CID).append("'/><p>Dear ");
		sb.append(escape(bean.getFirstName())).append(' ').append(escape(bean.getLastName())).append(",</p><p>");
		sb.append(escape(voucherMessage).replace("\n", "<br/>"));
		sb.append(withETicket ? "</p><p>Your e-ticket is attached.</p>" : "</p>").append("</body></html>");
		return sb.toString();
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static Properties loadMailConfig() throws IOException {
		Properties props = new Properties();
		InputStream is = new ClassPathResource("resources/mailconfig.properties").getInputStream();
		try {
			props.load(is);
		} finally {
			is.close();
		}
		return props;
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
