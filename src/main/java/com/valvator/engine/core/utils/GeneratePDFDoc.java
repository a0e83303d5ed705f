/*
 * Writes booking confirmation PDFs with the iText library: a plain one-paragraph file, and a full
 * flight voucher built from a positional voucherData list plus a FlightBookingComponentBean. The
 * voucher method loads mail properties into the htlProps field, reads a per-passenger amount and
 * passenger count, then builds a header image, message text, booking summary, segment table,
 * traveller table, charge summary and fare-rule text. These are added to one Document in a fixed
 * order before it is closed. getAirportName supplies airport display names through Hibernate, one
 * query per departure or arrival cell. Both create methods log an exception that reaches their
 * outer catch and return false instead of throwing it.
 */
package com.valvator.engine.core.utils;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.valvator.admin.HibernateUtil;
import com.valvator.engine.core.flights.IFlightConstants;
import com.valvator.engine.core.model.book.CPNRDetails;
import com.valvator.pojo.aig.AigKernel;
import com.valvator.pojo.aig.dao.AigmasterDao;
import com.valvator.engine.core.clients.MMTKernal;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.core.io.ClassPathResource;

/**
 * Holds no state between calls apart from the htlProps field, so one instance can be reused, but
 * each voucher call reloads that field.
 */
public class GeneratePDFDoc {
	private static final Logger logger = Logger.getLogger(GeneratePDFDoc.class);
	
	/**
	 * Filled by the voucher createPDF from mailconfig.properties; Properties.load merges into this
	 * same object, so keys from an earlier call stay unless the file overwrites them.
	 */
	Properties htlProps = new Properties();
	
	/**
	 * Produces a PDF at path that contains only message as one paragraph, returning true once the
	 * document and stream are closed.
	 */
	public boolean createPDF(String path,String message)
	{
		
		try {
			Document document = new Document();  
			// FileOutputStream creates the file or truncates an existing one, so any earlier PDF
			// at path is replaced.
			FileOutputStream fileout = new FileOutputStream(path);
			PdfWriter writer = PdfWriter.getInstance(document, fileout);
		
			// iText only accepts content between open and close, so the paragraph must be added
			// after this call.
			document.open();
            document.add(new Paragraph(message));
            // Closing the document writes the PDF trailer through the writer; only after that are
            // the stream's bytes complete and safe to flush and close.
            document.close();
            fileout.flush();
            fileout.close();
            return true;
		}catch(Exception e)
		{
			e.printStackTrace();
			// Any failure, from opening the file to writing, ends here and the caller sees false
			// rather than an exception.
			PrintException.printExceptioToLogger(logger, e);
		return false;	
		}
		
		
		}
	
	
	
	
	
	/**
	 * Builds the full voucher PDF at path. voucherData is read by position, indices 0 to 23, and
	 * the bean must return a non-null flight array; a missing index or a value that fails to parse
	 * usually reaches the outer catch, which closes the stream and returns false.
	 */
	public boolean createPDF(String path,String message,ArrayList voucherData,FlightBookingComponentBean flightBookingComponentBean)
	{
		
		InputStream is = null;
		// isEticket turns false when any segment's operating airline is listed in
		// nonFlightAirlineCD; flag holds the text "true" once any sector has a null, "failed" or
		// "---" PNR.
		boolean isEticket = true;
		String flag = "false";
		// Maps "name" plus an airline code to a display name that overrides the segment's own
		// airline name wherever flights are printed.
		HashMap<String, String> nonFlightMap = GetNonFlightMapping.getNonFlightMap();
		int i, j, k;
		// Set by the segment loop further down and read only by the Fares block, which prints a
		// fare line per passenger type whose count is above zero.
		int NoOfAdults = 0;
        int NoOfChilds = 0;
        int NoOfInfants = 0;
		// Loading htlProps file from Resources
		 try {
			 is =  new ClassPathResource("resources/mailconfig.properties").getInputStream();
			 htlProps.load(is);
			 is.close();
		   }  catch (IOException ioe) {
			   ioe.printStackTrace();
			   logger.info("Exception while reading mailConfig file: "+ioe);
		   }finally{
				 // If the stream never opened, is stays null and this close throws, which the
				 // catch below only logs.
				 try{
					is.close();}
				  catch(Exception e)
				  {
						e.printStackTrace();
						logger.info("Exception while closing file "+e);
				   }
		   }
		// Prints whole numbers grouped in threes; for example 12345.6 rounds to 12346 under the
		// default half-even mode and prints as "12,346".
		DecimalFormat decFormatUSD = new DecimalFormat("##,##0");
		// Declared outside the try so the outer catch can close the stream when building fails
		// partway.
		FileOutputStream fileout = null;
		try{
				
				// A missing or non-numeric aigAmount makes parseInt throw, sending the whole
				// method to the outer catch and a false result.
				int perPaxAmount=Integer.parseInt(AigKernel.getAigKernel().getAigProps("aigAmount"));
				int passengersForInsurance=0;
				AigmasterDao aigmasterDao=new AigmasterDao();
				// The count returned for the user is multiplied by perPaxAmount and added to both
				// totals and printed as its own line when non-zero.
				passengersForInsurance=aigmasterDao.getPassengersForInsurance(flightBookingComponentBean.getMMTUserID());
				// Index 19 holds a currency code: INR prints as "Rs.", USD as "US$", and any other
				// code is printed unchanged in front of each amount.
				String currencyType=voucherData.get(19).toString();
				if(currencyType.equalsIgnoreCase("INR"))
					currencyType="Rs.";
				else if(currencyType.equalsIgnoreCase("USD"))
					currencyType="US$";
				
				float adultFare=0,childFare=0,infantFare=0,totFare=0;
		    		 Document document = new Document(); 
					 // This pattern is used later to parse segment times for the duration column;
					 // it expects strings such as yyyy-MM-ddTHH:mm:ss without a zone.
					 SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
					 SimpleDateFormat formatter1=new SimpleDateFormat("dd/MMM/yyyy");
					 // From here on fileout is open, so every failure path below must pass through
					 // the outer catch that closes it.
					 fileout = new FileOutputStream(path);
					 PdfWriter writer = PdfWriter.getInstance(document, fileout);
					 document.open();
				
			PdfPTable headerimageTable = new PdfPTable(1);
			headerimageTable.setWidthPercentage(95);
			headerimageTable.setSpacingAfter(15f);
			PdfPCell headerimageCell = null;
			Image headerMMTImage = null;
			// Any load failure only logs, leaving headerMMTImage null so the header falls back to
			// an empty phrase.
			try{
				logger.info("before  htlProps.getProperty(mmtLogoUrl"+htlProps.getProperty("mmtLogoUrl"));
				headerMMTImage = Image.getInstance(htlProps.getProperty("mmtLogoUrl"));
				logger.info("After htlProps.getProperty(mmtlogourl ");
				
			}catch(BadElementException e)
			{
				logger.info("\n1\n");
				PrintException.printExceptioToLogger(logger, e);
			}catch(MalformedURLException e)
			{
				logger.info("\n2\n");
				PrintException.printExceptioToLogger(logger, e);
			}catch(IOException e)
			{
				logger.info("\n3\n");
				PrintException.printExceptioToLogger(logger, e);
			}
	         Phrase imagePhrase = new Phrase("");
	         if(headerMMTImage!=null){
			 // The image chunk carries imageLinkUrl as its anchor, so clicking the logo in the PDF
			 // opens that address.
			 Chunk imageChunk = new Chunk(headerMMTImage, 0, 0).setAnchor(htlProps.getProperty("imageLinkUrl"));
	         imagePhrase = new Phrase(imageChunk);
	         }
            	  // The cell is added whether or not an image loaded, so the header table always
            	  // has one row and keeps its spacing.
            	  headerimageCell = new PdfPCell(imagePhrase);
                  headerimageCell.setBorder(0);
                  headerimageCell.setHorizontalAlignment(0);
                  headerimageTable.addCell(headerimageCell);
		 // Greeting built from indices 10, 0 and 1; Font(2, 8, 1) is iText's Times Roman at 8
		 // point bold, while Font(1, 6) used below is Helvetica at 6 point.
		 Phrase myPhrase = new Phrase(voucherData.get(10).toString()+" " +voucherData.get(0).toString()+" "+voucherData.get(1).toString()+ "," +"\n\n", new Font(2, 8, 1));
		 String pnrs1="";
		 // Index 22 is a list of CPNRDetails, one per booked sector, matched to segments by their
		 // from and to airports.
		 ArrayList pnrDetails1=(ArrayList)voucherData.get(22);
		 FlightInformation flightInfobj1[]=flightBookingComponentBean.getFlightInfo();
		 // a missing or failed PNR on any sector marks the booking as failed
		 for(i=0;i<flightInfobj1.length;i++)
		 {
			if(pnrDetails1!=null) 
			{
				pnrs1= "";
				for(j=0;j<pnrDetails1.size();j++)
				{
					CPNRDetails cPNRDetails=(CPNRDetails)pnrDetails1.get(j);
					// Sector match is case-insensitive and trims only the PNR record's cities, so
					// a segment airport with stray spaces never matches.
					if(cPNRDetails.getFromCity().trim().equalsIgnoreCase(flightInfobj1[i].getDepartureAirport()) && cPNRDetails.getToCity().trim().equalsIgnoreCase(flightInfobj1[i].getArrivalAirport()))
					{
						if(cPNRDetails.getPnr()==null ||cPNRDetails.getPnr().equalsIgnoreCase("failed")) 
						{
							flag="true";
							break;
						}
						else if(cPNRDetails.getPnr().equals("---"))
						{
							flag="true";
							break;
								
						}
						else{
							pnrs1=pnrs1+","+cPNRDetails.getPnr();
						}
					}
					
				}
				
			}
			 
		 }
		 
		 // Failure text names the booking by index 20 and announces a tentative itinerary instead
		 // of the thank-you lines.
		 if(flag.equalsIgnoreCase("true")){
			 myPhrase.add(new Phrase(IFlightConstants.FAILED_PNR_MAIL_PRE_MESSAGE +" "+voucherData.get(20).toString()+IFlightConstants.FAILED_PNR_MAIL_POST_MESSAGE+ " \n", new Font(1, 6, Font.BOLD)));
			 myPhrase.add(new Phrase("Please find below your tentative itinerary. \n", new Font(1, 6, Font.BOLD)));
		 }
		 else{
			 myPhrase.add(new Phrase(" Thank you for booking your flight tickets through MakeMyTrip.com; we value your business and look forward to assisting you again. \n", new Font(1, 6)));
			 myPhrase.add(new Phrase(" Kindly take a moment to review e-ticket.\n", new Font(1, 6)));
		 }
		 
		 // Index 6 holds the segment array that drives the passenger counts and the segment table
		 // rows.
		 FlightInformation[] flightInfo = (FlightInformation[]) voucherData.get(6);
		 // airlines listed in nonFlightAirlineCD do not issue e-tickets
		 String nonFlightAirlineCD="";
			if(MMTKernal.getKernal().getProperty("nonFlightAirlineCD")!= null){
		    	 nonFlightAirlineCD = MMTKernal.getKernal().getProperty("nonFlightAirlineCD");
		     }
		 for(j = 0; j < flightInfo.length; j++)
		 {
			 // contains is a substring test on the whole property value; for a list such as
			 // "AA,BB", an operating airline "BB" clears isEticket.
			 if(nonFlightAirlineCD.contains(flightInfo[j].getOperatingAirline().trim())){
				 isEticket=false;
				}
		 }
		 
		 
		// The e-ticket or paper-ticket note is added only for a booking without a failed sector;
		// with a failed sector the failure text above stands alone.
		if(!flag.equalsIgnoreCase("true")) {
			if(isEticket){
      	    	myPhrase.add(new Phrase(" This is the e-Ticket of your booking made with us.If you are unable to see your e-Ticket number, the same will be sent to you within 3 hours in our next communication. \n", new Font(1, 6)));
      	    }else{
      	    	myPhrase.add(new Phrase(" This is confirmatory mail, you will receive paper ticket in next three business days. \n", new Font(1, 6)));
      	    }
      }
		 
		 myPhrase.add(new Phrase(" Regards, \n", new Font(1, 6)));
		 myPhrase.add(new Phrase(" Team MakeMyTrip \n", new Font(1, 6)));
		 
		 
		 // gridDataVb collects itinerary text, booking date, trip start date and an optional
		 // status; its fourth entry feeds the Status cell of table6.
		 ArrayList<String> reportFields=new ArrayList<String>();
		 ArrayList<String> gridDataVb =new ArrayList<String>();
			int counter;
			reportFields.add("Itinerary");
			reportFields.add("Booking Date");
			reportFields.add("Trip Start Date");
			reportFields.add("Status");
			 gridDataVb.add(voucherData.get(10).toString()+" " +voucherData.get(0).toString()+" "+voucherData.get(1).toString());
			 SimpleDateFormat sdfbDate =new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
			 SimpleDateFormat sdfbDate1 =new SimpleDateFormat ("dd-MMM-yyyy HH:mm:ss");
			 // The booking date shown is the time the PDF is generated, not a value taken from
			 // voucherData.
			 gridDataVb.add(sdfbDate1.format(new Date()));
			 // Index 5 is turned from yyyy-MM-ddTHH:mm:ss.000Z into yyyy-MM-dd HH:mm:ss by
			 // replacing "T" and stripping ".000Z", then reprinted as dd-MMM-yyyy HH:mm:ss; a
			 // value in another shape throws ParseException and the method returns false.
			 gridDataVb.add(sdfbDate1.format(sdfbDate.parse((voucherData.get(5).toString().toString().replace("T", " ").replace(".000Z", "")))));
			 String statusPnr=null;
			 try{
				  // Only "Confirmed" and "Pending" add a fourth value. Any other status leaves
				  // three entries, and the missing entry is shown as NA below. A null status is
				  // caught here instead.
				  statusPnr=(String) voucherData.get(4);
				 if(statusPnr.equalsIgnoreCase("Confirmed"))
				 gridDataVb.add("Confirmed");
				 else if(statusPnr.equalsIgnoreCase("Pending"))
					 gridDataVb.add("Under Process");
			 }catch(Exception e)
			 {
				e.printStackTrace();
			 }
			
			  
			PdfPTable mainTable = new PdfPTable(1);
			mainTable.setTotalWidth(6500);
			
			PdfPTable table = new PdfPTable(reportFields.size());
			PdfPCell pcell = null;
			Paragraph p=null;
	        for (counter = 0; counter < reportFields.size(); counter++) {
	        	p = new Paragraph( reportFields.get(counter).toString(), new Font(2, 8, 1, new Color(0, 0, 0)) );
	        	pcell = new PdfPCell(p);
	        	pcell.setBorder(0);
	        	table.addCell(pcell);                            
	        }
	        Object val = "";
	        for (counter = 0; counter < reportFields.size(); counter++) {
	        	String rec = counter < gridDataVb.size() ? gridDataVb.get(counter) : null;
	        	val="";
	        val =  rec  ;
	        if(rec!=null){
	       	pcell = new PdfPCell( new Paragraph( val.toString(), new Font(2, 8, 1, new Color(0, 0, 0))) );
	        }else {
	            pcell = new PdfPCell( new Paragraph( "NA", new Font(2, 8, 1, new Color(0, 0, 0))) );
	       }
	        table.addCell(pcell);
	      }
	        PdfPTable childtable = new PdfPTable(1);
	        Paragraph p1 = new Paragraph( "Total Cost :"+Math.ceil( Double.parseDouble(voucherData.get(3).toString()) + ((Double.parseDouble(voucherData.get(23).toString()))/(Double.parseDouble(voucherData.get(11).toString()))) + perPaxAmount*passengersForInsurance)+"", new Font(2, 8, 1, new Color(0, 0, 0)) );
            pcell = new PdfPCell(p1);
             pcell.setColspan(2);
             pcell.setBorderWidthBottom(0);
            pcell.setBorderWidthLeft(0);
            pcell.setBorderWidthTop(0);
            pcell.setBorderWidthRight(0);
            pcell.setHorizontalAlignment(3);
            childtable.addCell(pcell);
        mainTable.addCell(table);
        mainTable.addCell(childtable);
        mainTable.setSpacingBefore(15f);
	    mainTable.setSpacingAfter(15f);
	    
	    ArrayList<String> reportFields1=new ArrayList<String>();
		HashMap<String,ArrayList<String> > gridData =new HashMap<String,ArrayList<String>>();
		ArrayList<String> reportFields10=new ArrayList<String>();
		
			String key1="";
			 // One pass per segment of index 6 sets the passenger counts, looks up airport names
			 // and parses segment times; any parse or null failure here aborts the voucher.
			 for(i=0;i<flightInfo.length;i++)
			 {
				 // A segment's identity is departure, arrival, operating airline and flight number
				 // run together.
				 String key=  flightInfo[i].getDepartureAirport()+flightInfo[i].getArrivalAirport()+ flightInfo[i].getOperatingAirline()+flightInfo[i].getFlightNumber();
				 // passenger counts add up over consecutive segments of the same flight
				 if(key.equalsIgnoreCase(key1)){
					 if(flightInfo[i].getNumberofAdults()!=null)
                		  NoOfAdults+=Integer.parseInt(flightInfo[i].getNumberofAdults());
                	  if(flightInfo[i].getNumberofChilds()!=null)
                		  NoOfChilds+=Integer.parseInt(flightInfo[i].getNumberofChilds());
                	  if(flightInfo[i].getNumberofInfants()!=null)
                		  NoOfInfants+=Integer.parseInt(flightInfo[i].getNumberofInfants());
                }
				else{
					// A new key replaces the counts rather than adding to them. For example, two
					// consecutive entries of the same flight with 2 adults each give 4, and a
					// following different flight with 1 adult resets the count to 1, so the last
					// group decides the Fares lines.
					if(flightInfo[i].getNumberofAdults()!=null)
              		  NoOfAdults=Integer.parseInt(flightInfo[i].getNumberofAdults());
              	  if(flightInfo[i].getNumberofChilds()!=null)
              		  NoOfChilds=Integer.parseInt(flightInfo[i].getNumberofChilds());
              	  if(flightInfo[i].getNumberofInfants()!=null)
              		  NoOfInfants=Integer.parseInt(flightInfo[i].getNumberofInfants());
				}
				 
				 
				 
				 // A segment with no passenger list or no items makes this throw, which ends the
				 // method with false.
				 PassengerList  pl = flightInfo[i].getPassengerList();
		    	  Item[] item = pl.getItem();
				 for(k=0;k<item.length;k++)
				 {
					 
					 logger.info("coming into for loop"+k+"time -------->"+item[k].getFirstName()+item[k].getLastName());
					 logger.info("balufads-->"+(reportFields1.contains(item[k].getFirstName()+item[k].getLastName())));
				if(!reportFields1.contains(item[k].getTitle()+"  "+item[k].getFirstName()+" "+item[k].getLastName()))
					 reportFields1.add(item[k].getTitle()+"  "+item[k].getFirstName()+" "+item[k].getLastName());
					 logger.info("into passenger info loop");
				 }
				 if(nonFlightMap!=null && nonFlightMap.get("name"+flightInfo[i].getOperatingAirline().trim())!=null)
				 reportFields10.add(nonFlightMap.get("name"+flightInfo[i].getOperatingAirline().trim())+"\n"+"Flight #" + flightInfo[i].getFlightNumber());
				 else
				 reportFields10.add(flightInfo[i].getAirlineName()+"\n"+"Flight #" + flightInfo[i].getFlightNumber());
				 if(flightInfo[i].getCabinClass().equalsIgnoreCase("E"))
					 reportFields10.add("Economy");
					 else
					 if(flightInfo[i].getCabinClass().equalsIgnoreCase("B"))	 
					 reportFields10.add("Business");	
				 SimpleDateFormat formt=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
				 Date dt1 = null,dt2 = null;
				 try{
				 // Both times must parse before the pattern switches to "MMM dd, yyyy  HHmm"; a
				 // failed parse leaves dt1 or dt2 null and the format call below then throws.
				 dt1=formt.parse(flightInfo[i].getDepartureDateTime());
				 dt2=formt.parse(flightInfo[i].getArrivalDateTime());
				formt.applyPattern("MMM dd, yyyy  HHmm");
				 }catch(ParseException e)
				 {
					 logger.error("Exception occurred......"+e.getMessage());
				 }
				
				 // Each airport cell runs its own Hibernate query through getAirportName, so a
				 // trip with n segments costs 2n lookups here and again in the segment table.
				 reportFields10.add(getAirportName(flightInfo[i].getDepartureAirport())+"("+flightInfo[i].getDepartureAirport()+")"+"\n"+formt.format(dt1)+" hrs");
				 reportFields10.add(getAirportName(flightInfo[i].getArrivalAirport())+"("+flightInfo[i].getArrivalAirport()+")"+"\n"+formt.format(dt2)+" hrs"); 
				 if(voucherData.get(8).toString().equalsIgnoreCase("R")){
					 reportFields10.add("Nonstop");
			  }
			  else if(voucherData.get(8).toString().equalsIgnoreCase("O"))
			  {
				  if(flightInfo.length>1)
				  {
					  reportFields10.add("Nonstop");
					
				  }else{
					  reportFields10.add("Nonstop");
					 
				  }
			  }
				logger.info("coming date -->"+flightInfo[i].getDepartureDateTime());
				logger.info("after parsing -->"+formatter.parse(flightInfo[i].getDepartureDateTime()));
				 // Duration is the difference in milliseconds, divided by 60000 for minutes and by
				 // 60 for hours: a departure at 09:05 and arrival at 11:20 on the same day gives
				 // 8100000 ms, 135 minutes, printed as "2h 15m".
				 Date d1 = formatter.parse(flightInfo[i].getDepartureDateTime()); 
					 Date d2 = formatter.parse(flightInfo[i].getArrivalDateTime()); 
					 logger.info("D2 get time"+ d2.getTime()+"D1 get time"+d1.getTime());
				     long diff = d2.getTime() - d1.getTime();
				     long totalMinutes = diff/60000;
				     logger.info("total minutes"+totalMinutes);
			           long hours = totalMinutes / 60;
					reportFields10.add(hours+"h"+" "+(totalMinutes-(hours*60))+"m");
				  
				 if(flightInfo[i].getAdultFare()!=null)
					 adultFare += (Float.parseFloat(flightInfo[i].getAdultFare())+Float.parseFloat(flightInfo[i].getAdultMarkUp())-Float.parseFloat(flightInfo[i].getAdultDiscount()));
					 if(flightInfo[i].getChildFare()!=null)
					 childFare += (Float.parseFloat(flightInfo[i].getChildFare())+Float.parseFloat(flightInfo[i].getChildMarkUp())-Float.parseFloat(flightInfo[i].getChildDiscount()));
					 if(flightInfo[i].getInfantFare()!=null)
					 infantFare += (Float.parseFloat(flightInfo[i].getInfantFare())+Float.parseFloat(flightInfo[i].getInfantMarkUp())-Float.parseFloat(flightInfo[i].getInfantDiscount()));
					
					 int tsize=reportFields1.size();
						for(int tes=0;tes<tsize;tes++){
							logger.info("Values are -->"+reportFields1.get(tes));
						}
						// Remembering this segment's key is what lets the next iteration recognise
						// a repeated flight and add to the counts.
						key1=key;
			 }
				 
			 PdfPTable mainTable1 = new PdfPTable(1);
				mainTable1.setTotalWidth(6500);
				
				
				PdfPCell mainCell1 = null;
				mainCell1 = new PdfPCell(new Paragraph( "Travellers Info", new Font(2, 8, 1, new Color(0, 0, 0))) );
				mainTable1.addCell(mainCell1);
				logger.info("reportFields1.size()------------>"+reportFields1.size());
				PdfPTable table1 = new PdfPTable(reportFields1.size());
				PdfPCell pcell1 = null;
		        for (counter = 0; counter < reportFields1.size(); counter++) {
		        	p = new Paragraph( reportFields1.get(counter).toString(), new Font(2, 8, 1, new Color(0, 0, 0)) );
		        	pcell1 = new PdfPCell(p);
		            table1.addCell(pcell1);                            
		        }
		        
		        mainTable1.addCell(table1);
	    
			    mainTable1.setSpacingBefore(15f);
			    mainTable1.setSpacingAfter(15f);
	    
	    
	    
	    
	    ArrayList<String> reportFields4=new ArrayList<String>();
			 
			 reportFields4.add("Airline");
			 reportFields4.add("Class");
			 reportFields4.add("Departure");
			 reportFields4.add("Arrival");
			 reportFields4.add("Stops");
			 reportFields4.add("Duration");
			 
			 
			PdfPTable mainTable4 = new PdfPTable(1);
			mainTable4.setTotalWidth(6500);
			
			
			PdfPCell mainCell4 = null;
			mainCell4 = new PdfPCell(new Paragraph( "Flight Details", new Font(2, 8, 1, new Color(0, 0, 0))) );
			mainTable4.addCell(mainCell4);
			mainCell4 = new PdfPCell(new Paragraph( "", new Font(2, 8, 1, new Color(0, 0, 0))) );
			mainTable4.addCell(mainCell4);
			PdfPTable table4 = new PdfPTable(reportFields4.size());
			PdfPCell pcell4 = null;
	        for (counter = 0; counter < reportFields4.size(); counter++) {
	        	p = new Paragraph( reportFields4.get(counter).toString(), new Font(2, 8, 1, new Color(0, 0, 0)) );
	        	pcell4 = new PdfPCell(p);
	            table4.addCell(pcell4);                            
	        }
	        
	        
	        for(int count=0;count<reportFields10.size();count++)
	        {
	        	p = new Paragraph( reportFields10.get(count).toString(), new Font(2, 8, 1, new Color(0, 0, 0)) );
	        	pcell4 = new PdfPCell(p);
	        	 table4.addCell(pcell4);
	        }
	        p = new Paragraph( "Departure Flight", new Font(2, 8, 1, new Color(0, 0, 0)) );
        	pcell4 = new PdfPCell(p);
       	 table4.addCell(pcell4);
	        
       mainTable4.addCell(table4);
	    
		     mainTable4.setSpacingBefore(15f);
		    mainTable4.setSpacingAfter(15f);
	    
	    
	    ArrayList<String> reportFields5=new ArrayList<String>();
		reportFields5.add("Flights");
		reportFields5.add("Class");
		reportFields5.add("Fees & Surcharges");
		reportFields5.add("Total");
			 
			// Title row for the charge summary, tinted and added to the document just before the
			// fare and total columns.
			PdfPTable mainTable5 = new PdfPTable(1);
			mainTable5.setWidthPercentage(95);
			
			
			PdfPCell mainCell5 = null;
			mainCell5 = new PdfPCell(new Paragraph( "Summary of Charges", new Font(2, 8, 1, new Color(0, 0, 0))) );
			mainCell5.setBackgroundColor(new Color(226, 244, 255));
		       mainTable5.addCell(mainCell5);
		       
			// Two columns: nested1 on the left lists fares per passenger type, and nested2 on the
			// right lists subtotal, fees, extras and the grand total.
			PdfPTable mainTable6 = new PdfPTable(2);
			mainTable6.setWidthPercentage(95);
			PdfPTable nested1 = new PdfPTable(1);
			nested1.setWidthPercentage(95);
		    PdfPCell nested1pcell = null;
		    p = new Paragraph( "Fares", new Font(2, 8, 1, new Color(0, 0, 0)) );
		    
    	    nested1pcell = new PdfPCell(p);
    	    nested1pcell.setBorder(0);
         	 nested1.addCell(nested1pcell);
    		// Each fare is the index value divided by index 11 and rounded up; with index 16 at
    		// 4500.2 and index 11 at 1 this prints "4,501". A zero count adds an empty paragraph
    		// so the left column keeps three rows.
    		if(NoOfAdults>0){
    		    	p = new Paragraph( NoOfAdults+" "+"Adult(s) :"+"\t"+currencyType+" " + decFormatUSD.format(Math.ceil(((Double.parseDouble((voucherData.get(16).toString())))/(Double.parseDouble((voucherData.get(11).toString())))))), new Font(2, 8, 0, new Color(0, 0, 0)) );
    	    }
    		else
    			p = new Paragraph( "", new Font(2, 8, 1, new Color(0, 0, 0)) );
    	    nested1pcell = new PdfPCell(p);
    	    nested1pcell.setBorder(0);
         	 nested1.addCell(nested1pcell);
         	if(NoOfChilds>0){
    		     p = new Paragraph( NoOfChilds+" "+"Child(s) :"+"\t"+currencyType+" " + decFormatUSD.format(Math.ceil(((Double.parseDouble((voucherData.get(17).toString()))))/(Double.parseDouble((voucherData.get(11).toString()))))) +"", new Font(2, 8, 0, new Color(0, 0, 0)) );
         	}
        		else
        			p = new Paragraph( "", new Font(2, 8, 0, new Color(0, 0, 0)) );
         	nested1pcell = new PdfPCell(p);
         	nested1pcell.setBorder(0);
             	 nested1.addCell(nested1pcell);
         	if(NoOfInfants>0){	
    		     p = new Paragraph( NoOfInfants+" "+"Infant(s) :"+"\t"+currencyType+" " + decFormatUSD.format(Math.ceil(((Double.parseDouble((voucherData.get(18).toString()))))/(Double.parseDouble((voucherData.get(11).toString()))))) +"", new Font(2, 8, 0, new Color(0, 0, 0)) );
         	}
        		else
        			p = new Paragraph( "", new Font(2, 8, 0, new Color(0, 0, 0)) );
         	nested1pcell = new PdfPCell(p);
         	nested1pcell.setBorder(0);
             	 nested1.addCell(nested1pcell);
    

 PdfPTable nested2 = new PdfPTable(1);
 nested2.setWidthPercentage(95);
	
    PdfPCell nested2pcell = null;
	     // Subtotal uses index 7 over index 11, rounded up before formatting.
	     p = new Paragraph( "Sub Total:"+"\t"+currencyType + " " + decFormatUSD.format(Math.ceil((Double.parseDouble((voucherData.get(7).toString()))/(Double.parseDouble((voucherData.get(11).toString())))))), new Font(2, 8, 0, new Color(0, 0, 0)) );
	 nested2pcell = new PdfPCell(p);
	 nested2pcell.setBorder(0);
	 nested2.addCell(nested2pcell);
	 // Here only index 2 is rounded up, then divided by index 11, and DecimalFormat rounds the
	 // quotient; with 350.2 and 2 that is 351 / 2 = 175.5, printed as "176" under half-even
	 // rounding.
	 p = new Paragraph( "Fees & Surcharges :"+currencyType + " " + decFormatUSD.format(Math.ceil(Double.parseDouble(voucherData.get(2).toString()))/(Double.parseDouble((voucherData.get(11).toString())))), new Font(2, 8, 0, new Color(0, 0, 0)) );
	 nested2pcell = new PdfPCell(p);
	 nested2pcell.setBorder(0);
	 nested2.addCell(nested2pcell);
	 
	 // The product is printed as a raw integer without the grouping format, so 2 passengers at 200
	 // show as "400" and 6 at 2000 as "12000".
	 if(passengersForInsurance!=0)
	 {
	 p = new Paragraph( "Travel Insurance :"+currencyType + " " + (perPaxAmount*passengersForInsurance), new Font(2, 8, 0, new Color(0, 0, 0)) );
	 nested2pcell = new PdfPCell(p);
	 nested2pcell.setBorder(0);
	 nested2.addCell(nested2pcell);
	 }
	 
	 // Index 21 is shown only when positive; a non-numeric value throws and ends the method with
	 // false.
	 if(Double.parseDouble(voucherData.get(21).toString())>0.0)
	 {
	 p = new Paragraph( "e-coupon Discount :"+currencyType + " " + decFormatUSD.format(Math.ceil(Double.parseDouble(voucherData.get(21).toString()))/(Double.parseDouble((voucherData.get(11).toString())))) +"", new Font(2, 8, 0, new Color(0, 0, 0)) );
	 nested2pcell = new PdfPCell(p);
	 nested2pcell.setBorder(0);
	 nested2.addCell(nested2pcell);
	 }
	 // Index 23 is shown only when positive, and the same value is added into the grand total
	 // below.
	 if(Double.parseDouble(voucherData.get(23).toString())>0.0)
	 {
	 p = new Paragraph( "Credit Card Surcharge :"+currencyType + " " + decFormatUSD.format(Math.ceil(Double.parseDouble(voucherData.get(23).toString()))/(Double.parseDouble((voucherData.get(11).toString())))) +"", new Font(2, 8, 0, new Color(0, 0, 0)) );
	 nested2pcell = new PdfPCell(p);
	 nested2pcell.setBorder(0);
	 nested2.addCell(nested2pcell);
	 }
	// Blank cell that separates the extras from the grand total line.
	p = new Paragraph( "", new Font(2, 8, 0, new Color(0, 0, 0)) );
	 nested2pcell = new PdfPCell(p);
	 nested2pcell.setBorder(0);
	 nested2.addCell(nested2pcell); 
	 // Grand total is ceil(index 3 plus index 23), divided by index 11, plus the per-passenger
	 // amount times the passenger count; with 10000.4, 0, 1, 200 and 2 that is 10001 + 400,
	 // printed as "10,401".
	 p = new Paragraph( "Grand Total :"+currencyType + " " + decFormatUSD.format(Math.ceil(Double.parseDouble(voucherData.get(3).toString()) + Double.parseDouble(voucherData.get(23).toString()))/(Double.parseDouble(voucherData.get(11).toString())) + perPaxAmount*passengersForInsurance), new Font(2, 8, 0, new Color(0, 0, 0)) );
	 nested2pcell = new PdfPCell(p);
	 nested2pcell.setBorder(0);
	 nested2.addCell(nested2pcell);
mainTable6.addCell(nested1);
	mainTable6.addCell(nested2);

	         
		 // Fare rules are collected into myPhrase2; an exception anywhere in this loop is only
		 // printed, and the rules gathered so far still reach the document.
		 Phrase myPhrase2 = new Phrase();
		 FlightInformation[] flightInfoDate=flightBookingComponentBean.getFlightInfo();
	        ArrayList arrFbc=new ArrayList();	
	        ArrayList arrAirline=new ArrayList();		    
         try {
             for(int m = 0;flightInfoDate.length>m;m++)
             {
                 String isLCC=  flightInfoDate[m].getLCCStatus();
                 String airlineName="";
                 // The display name override applies here too, so deduplication below compares the
                 // overridden name, not the raw airline name.
                 if(nonFlightMap!=null && nonFlightMap.get("name"+flightInfoDate[m].getOperatingAirline().trim())!=null)
                	 airlineName=nonFlightMap.get("name"+flightInfoDate[m].getOperatingAirline().trim());
                 else	
                 airlineName=flightInfoDate[m].getAirlineName();
         	  logger.info("airline-islcc="+airlineName+"-"+isLCC);
         	  
         	  String fbc= flightInfoDate[m].getFBC();
         	  
         	  logger.info(m+")======== "+" fbc="+fbc+", airlineName="+airlineName);
         	  logger.info(m+"=====arrFbc.contains(fbc)="+arrFbc.contains(fbc));
         	  logger.info("=====arrAirline.contains(airlineName)="+arrAirline.contains(airlineName));
         	  
         	  // fare rules are printed only once per fare basis code and airline
         	  if(arrFbc.contains(fbc)&& arrAirline.contains(airlineName)&& arrFbc.indexOf(fbc)==arrAirline.indexOf(airlineName))
               {
                   logger.info("inside if-----");
                   logger.info(">>>>>>>>>"+arrFbc.indexOf(fbc));
                   logger.info(">>>>>>>>>"+arrAirline.indexOf(airlineName));
               }
         	  else	
         	  {
                 // A pair is printed when either value is new or their first positions differ:
                 // with arrFbc [Y, Q] and arrAirline [A, B], the pair Q and B is skipped, while Q
                 // and A (positions 1 and 0) prints again.
                 FareRules fareRules = flightInfoDate[m].getFareRule();
                     Rule[] rule = fareRules.getRule();
                 if(airlineName!=null)
                     myPhrase2.add(new Phrase("\nFare Rules for "+airlineName, new Font(2, 8, 1)));
                     String currency = "";
                 // A status of "N" prints every rule with a description one by one; any other
                 // status prints only the first rule's text.
                 if(isLCC.trim().equalsIgnoreCase("N"))
                 {
                     for(int n = 0;rule.length>n;n++){
                        if(!((rule[n].getDescription()).equalsIgnoreCase(""))  && (rule[n].getDescription()!="")  ){
                          // currency changes only when a charge type is present, so a rule with a
                          // null charge type reuses the previous rule's prefix.
                          if(rule[n].getChargeType()!=null){
                            if(rule[n].getChargeType().equalsIgnoreCase("I")){
                                currency = "Rs.";
                            }else
                            {
                                currency = "";
                            }
                          }
                         myPhrase2.add(new Phrase("\nRule "+(n+1)+": ", new Font(1,6)));
                       // A zero charge prints the description alone, whatever the prefix.
                       if((rule[n].getCharge().trim()).equalsIgnoreCase("0.0")){
                           myPhrase2.add(new Phrase((rule[n].getDescription()),new Font(1,6)));    
                       }
                       else
                       {
                           // A non-zero charge is appended after " is ", for example "Cancellation
                           // is Rs.500" when the charge type is "I" and the charge is "500".
                           myPhrase2.add(new Phrase((rule[n].getDescription()) +" is "+currency+(rule[n].getCharge()),new Font(1,6)));    
                       }
                     }
                     }
                 }else{
                         // "<br>" markers in the first rule's description become new lines that
                         // each start with an asterisk, giving a bulleted block.
                         if(rule.length>0){
                          String ruleData=rule[0].getDescription().replaceAll("<br>", "\n*");
                          myPhrase2.add(new Phrase("\n* "+ruleData,new Font(1,6)));   
                      }
                 }
                  
                  // Both lists grow together on every printed pair, keeping the same index for a
                  // fare basis code and its airline.
                  arrFbc.add(fbc);
                  arrAirline.add(airlineName);    
              }  
         }
         
             }catch(Exception e){
            	 e.printStackTrace();
             }     
         // Closing notices and the accepted photo ID list, added last to the document.
         Phrase myPhrase1 = new Phrase("\n\n Kindly note, you should reconfirm your flight at least 12 hours before departure directly with the airline. MakeMyTrip is not responsible for any change in flight timings and/or cancellation of flights of the airline.\n", new Font(2, 8, 1));
         myPhrase1.add(new Phrase("\n\n Please carry a print out of this e-ticket receipt along with one valid photo identity * (per adult passenger), at the time of travel.\n", new Font(2, 8, 1)));
         myPhrase1.add(new Phrase(" * Following are considered as valid photo ID \n", new Font(1,6)));
		 myPhrase1.add(new Phrase("1) Driving License \n", new Font(1, 6)));
		 myPhrase1.add(new Phrase("2) PAN Card \n", new Font(1, 6)));
		 myPhrase1.add(new Phrase("3) Passport \n", new Font(1, 6)));
		 myPhrase1.add(new Phrase("4) Voter ID Card \n", new Font(1, 6)));
		 myPhrase1.add(new Phrase("4) Voter ID Card \n", new Font(1, 6)));
		 myPhrase1.add(new Phrase("6) Credit Card with photograph embossed on it. \n", new Font(1, 6)));
		
		 // Five columns fill row by row, so the five tinted headers form the first row and the
		 // five value cells below form the second.
		 PdfPTable table6 = new PdfPTable(5);
		  table6.setWidthPercentage(95);
		  table6.setSpacingBefore(15f);
		  PdfPCell pcell6 = null;
		     p = new Paragraph( "Itinerary", new Font(2, 8, 1, new Color(0, 0, 0)) );
			        pcell6 = new PdfPCell(p);
			        pcell6.setBackgroundColor(new Color(226, 244, 255));
		       table6.addCell(pcell6);
		       p = new Paragraph( "Booking Date", new Font(2, 8, 1, new Color(0, 0, 0)) );
			        pcell6 = new PdfPCell(p);
			        pcell6.setBackgroundColor(new Color(226, 244, 255));
		       table6.addCell(pcell6);
		       p = new Paragraph( "Trip Start Date", new Font(2, 8, 1, new Color(0, 0, 0)) );
			        pcell6 = new PdfPCell(p);
			        pcell6.setBackgroundColor(new Color(226, 244, 255));
		       table6.addCell(pcell6);
		       p = new Paragraph( "Status", new Font(2, 8, 1, new Color(0, 0, 0)) );
			        pcell6 = new PdfPCell(p);
			        pcell6.setBackgroundColor(new Color(226, 244, 255));
		       table6.addCell(pcell6);
		       p = new Paragraph( "Booking ID", new Font(2, 8, 1, new Color(0, 0, 0)) );
			        pcell6 = new PdfPCell(p);
			        pcell6.setBackgroundColor(new Color(226, 244, 255));
		       table6.addCell(pcell6);
		       
		       p = new Paragraph( voucherData.get(10).toString()+" " +voucherData.get(0).toString()+" "+voucherData.get(1).toString(), new Font(2, 8, 0, new Color(0, 0, 0)) );
		        pcell6 = new PdfPCell(p);
		       table6.addCell(pcell6);
		       p = new Paragraph( sdfbDate1.format(new Date()), new Font(2, 8, 0, new Color(0, 0, 0)) );
		        pcell6 = new PdfPCell(p);
		       table6.addCell(pcell6);
		       // Same conversion of index 5 as in the summary grid; the result is printed again
		       // here for the Trip Start Date column.
		       p = new Paragraph(sdfbDate1.format(sdfbDate.parse((voucherData.get(5).toString().toString().replace("T", " ").replace(".000Z", "")))), new Font(2, 8, 0, new Color(0, 0, 0)) );
		        pcell6 = new PdfPCell(p);
		       table6.addCell(pcell6);
		       // Status cell: a failed sector always shows "Under Process"; otherwise the mapped
		       // status from gridDataVb is used, or the raw status text, or "NA". For example, a
		       // status of "Cancelled" adds no fourth entry and prints "Cancelled".
		       p = new Paragraph( flag.equalsIgnoreCase("true") ? "Under Process" : (gridDataVb.size()>3 ? gridDataVb.get(3) : (statusPnr!=null ? statusPnr : "NA")), new Font(2, 8, 0, new Color(0, 0, 0)) );
			        pcell6 = new PdfPCell(p);
		       table6.addCell(pcell6);  
		       // Index 20 is the same value used as the booking reference in the failure message.
		       p = new Paragraph( voucherData.get(20).toString(), new Font(2, 8, 0, new Color(0, 0, 0)) );
		        pcell6 = new PdfPCell(p);
		       table6.addCell(pcell6);
		        
		       // passList stays null unless a segment with sequence 0 has a passenger list, and
		       // only then is table8 added to the document.
		       PassengerList  passList=null;
		       FlightInformation flightInfo1[]=flightBookingComponentBean.getFlightInfo(); 
		       String fromCity=null;
		       String toCity=null;
		       int fltStatus=0;
       		  String lccStatus=null;
		       PdfPTable table8=new PdfPTable(2);
		       try{
		    	// With no segments the traveller table is left without rows and passList stays
		    	// null, so it is not printed.
		    	if(flightInfo1.length==0)
		    	{
		    		fltStatus=1;
		    	}
		       if(fltStatus==0)
		       {
		       table8.setWidthPercentage(95);
			   table8.setSpacingBefore(15f);
		        table8.setSpacingAfter(15f);
		         pcell6 = null;
		         
		         	 p = new Paragraph( "Traveller(s)", new Font(2, 8, 1, new Color(0, 0, 0)) );
		  	        pcell6 = new PdfPCell(p);
		  	        pcell6.setBackgroundColor(new Color(226, 244, 255));
		         table8.addCell(pcell6);
		       	 p = new Paragraph( "Age", new Font(2, 8, 1, new Color(0, 0, 0)) );
		  	        pcell6 = new PdfPCell(p);
		  	        pcell6.setBackgroundColor(new Color(226, 244, 255));
		         table8.addCell(pcell6);

		     	// Only segments with sequence 0 contribute rows; if several do, each adds its
		     	// passengers and passList keeps the last one.
		     	for(k = 0;k<flightInfo1.length;k++){
		     		if(flightInfo1[k].getFltSequence()==0)
		     		{
		     			passList=flightInfo1[k].getPassengerList();
		     			fromCity=flightInfo1[k].getDepartureAirport();
		     			toCity=flightInfo1[k].getArrivalAirport();  
		     			lccStatus=flightInfo1[k].getLCCStatus();
		     			if(passList != null){
		     				          Item[] item = passList.getItem();
		     				          if(item!=null){
		     		              for(i=0;i<item.length;i++){
		     		            	 p = new Paragraph( item[i].getTitle()+" "+item[i].getFirstName()+" "+item[i].getLastName(), new Font(2, 8, 0, new Color(0, 0, 0)) );
		     			  	        pcell6 = new PdfPCell(p);
		     			         table8.addCell(pcell6);
		     			        String passAge=null;
		     			        TypeCode tc=item[i].getTypeCode();
		     			        // Age text depends on type code: INF with age 9 gives "9 months",
		     			        // CHD with age 5 gives "5 yrs", and ADT always gives "above 12
		     			        // yrs".
		     			        if(item[i].getAge()!=null)
		     			        {
		     			        	if(tc.toString().equalsIgnoreCase("INF"))
		     		            	passAge= item[i].getAge()+" months";
		     			        	else if(tc.toString().equalsIgnoreCase("CHD"))
		     		            	passAge=item[i].getAge()+" yrs";
		     			        	else if(tc.toString().equalsIgnoreCase("ADT"))
		     		            	passAge= "above 12 yrs";
		     		            }
		     		            else
		     		            {
		     		            	// Without an age only adults get text; children and infants
		     		            	// show "-".
		     		            	if(tc.toString().equalsIgnoreCase("ADT"))
		     		            		passAge= "above 12 yrs";
		     		            	else
		     		            		passAge="-";
		     		            }
		     		            p = new Paragraph( passAge, new Font(2, 8, 0, new Color(0, 0, 0)) );
		    			  	        pcell6 = new PdfPCell(p);
		    			         table8.addCell(pcell6);
		     		              }
		     				          }
		     			}
		     		}
		     	}
		     		
			   }
		   	}catch(Exception e)
			{
			e.printStackTrace();	
			}
		     
		     
		     
		     // Same PNR list as index 22, read again for the PNR column of the segment table.
		     ArrayList pnrDetails=(ArrayList)voucherData.get(22);
			 String pnrs="";
		     PdfPTable table5 = new PdfPTable(1);
		 	table5.setWidthPercentage(95);
		 	table5.setSpacingAfter(15f);
		     // Same formula as the grand total, shown alone in a one-cell table directly after the
		     // booking summary.
		     p = new Paragraph( "Total Cost :"+currencyType + " " + decFormatUSD.format(Math.ceil(Double.parseDouble(voucherData.get(3).toString()) + Double.parseDouble(voucherData.get(23).toString()))/(Double.parseDouble(voucherData.get(11).toString())) + perPaxAmount*passengersForInsurance), new Font(2, 8, 0, new Color(0, 0, 0)) );
	      	pcell6 = new PdfPCell(p);
	      	 table5.addCell(pcell6);
		    
		    // Eight columns: an untitled label column, then airline, class, departure, arrival,
		    // stops, duration and PNR; the header row is tinted.
		    ArrayList<String> reportFields7=new ArrayList<String>();
			reportFields7.add("\t\t\t");
			reportFields7.add("Airline");
			 reportFields7.add("Class");
			 reportFields7.add("Departure");
			 reportFields7.add("Arrival");
			 reportFields7.add("Stops");
			 reportFields7.add("Duration");
			 reportFields7.add("PNR Number");
			PdfPTable table7 = new PdfPTable(reportFields7.size());
			   table7.setWidthPercentage(95);
			   table7.setSpacingBefore(15f);
		        table7.setSpacingAfter(15f);
				PdfPCell pcell7 = null;
		        for (counter = 0; counter < reportFields7.size(); counter++) {
		        	p = new Paragraph( reportFields7.get(counter).toString(), new Font(2, 8, 1, new Color(0, 0, 0)) );
		        	pcell7 = new PdfPCell(p);
		            pcell7.setBackgroundColor(new Color(226, 244, 255));
		            table7.addCell(pcell7);                            
		        }
		       
		        FlightInformation[] flightInfobj=flightBookingComponentBean.getFlightInfo();
		        // These flags make the "Departure Flight:" and "Return Flight:" labels appear
		        // once, on the first row of each direction.
		        boolean deptFlt=true;
		        boolean retnFlt=true;
		        String previousFlt="";
		        String currentFlt="";
		        String tripType=flightBookingComponentBean.getTripType().toString();
		     	for(i = 0;i<flightInfobj.length;i++){
		     		// The row key is read from index 6 while the cells come from the bean's array,
		     		// so both arrays must list the same segments in the same order and index 6
		     		// must be at least as long.
		     		currentFlt=flightInfo[i].getOperatingAirline().trim()+flightInfo[i].getFlightNumber().trim()+flightInfo[i].getDepartureAirport()+flightInfo[i].getArrivalAirport();
		     		// consecutive entries of the same flight are shown only once
		     		if(!currentFlt.equalsIgnoreCase(previousFlt))
		     		{
		     			previousFlt=flightInfo[i].getOperatingAirline().trim()+flightInfo[i].getFlightNumber().trim()+flightInfo[i].getDepartureAirport()+flightInfo[i].getArrivalAirport();
		     			// Onward segments get the departure label, later onward rows and
		     			// unlabelled return rows get a tab-filled blank cell.
		     			if(flightInfobj[i].getOnWard().trim().equalsIgnoreCase("y")){
		     				if(deptFlt){
		     					pcell7 = new PdfPCell( new Paragraph( "Departure\nFlight:", new Font(2, 8, 0, new Color(0, 0, 0)) ));
		     					table7.addCell(pcell7);
		     					// Trip type "M" keeps deptFlt true, so every onward segment of
		     					// such a trip is labelled as a departure.
		     					if(tripType.equalsIgnoreCase("M"))
		     						deptFlt=true;
		     					else
		     						deptFlt=false;
		     				}else{
		     					pcell7 = new PdfPCell( new Paragraph( "\t\t", new Font(2, 8, 0, new Color(0, 0, 0)) ));
		     					table7.addCell(pcell7);
		     				}
		     			}else if(retnFlt){
		     				pcell7 = new PdfPCell( new Paragraph( "Return\nFlight:", new Font(2, 8, 0, new Color(0, 0, 0)) ));
		     				table7.addCell(pcell7);
		     				retnFlt=false;
		     			}else{
		     				pcell7 = new PdfPCell( new Paragraph( "\t\t", new Font(2, 8, 0, new Color(0, 0, 0)) ));
		     				table7.addCell(pcell7);
		     			}
		    	        if(nonFlightMap!=null && nonFlightMap.get("name"+flightInfo[i].getOperatingAirline().trim())!=null)
		    	        pcell7 = new PdfPCell( new Paragraph( nonFlightMap.get("name"+flightInfo[i].getOperatingAirline().trim())+" Flight #"+flightInfobj[i].getFlightNumber(), new Font(2, 8, 0, new Color(0, 0, 0)) ));
		    	        else
		    	        pcell7 = new PdfPCell( new Paragraph( (flightInfobj[i].getAirlineName())+" Flight #"+flightInfobj[i].getFlightNumber(), new Font(2, 8, 0, new Color(0, 0, 0)) ));
		       	        table7.addCell(pcell7);
		    	        // The refundable text from the bean is printed on a second line under the
		    	        // class name.
		    	        String refund=flightInfobj[i].getRefundable();
		    	        if(flightInfobj[i].getCabinClass().equalsIgnoreCase("E") || flightInfobj[i].getCabinClass().equalsIgnoreCase("Economy")){
		    	     	   pcell7 = new PdfPCell( new Paragraph( "Economy "+"\n"+refund, new Font(2, 8, 0, new Color(0, 0, 0)) ));
			    	        table7.addCell(pcell7);
		    	        }
		    	        else if(flightInfobj[i].getCabinClass().equalsIgnoreCase("B") || flightInfobj[i].getCabinClass().equalsIgnoreCase("Business"))
		    	        {
		    	        	pcell7 = new PdfPCell( new Paragraph( "Business "+"\n"+flightInfobj[i].getRefundable(), new Font(2, 8, 0, new Color(0, 0, 0)) ));
		    	        	table7.addCell(pcell7);
		    	        }
		    	        else
		    	        {
		    	        	// Codes other than E, Economy, B or Business are printed as they come.
		    	        	pcell7 = new PdfPCell( new Paragraph( flightInfobj[i].getCabinClass()+" "+"\n"+refund, new Font(2, 8, 0, new Color(0, 0, 0)) ));
		    	        	table7.addCell(pcell7);
		    	        }
		    	        
		    	        
		    	        SimpleDateFormat formt=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
						 Date dt1 = null,dt2 = null;
						 try{
						 dt1=formt.parse(flightInfo[i].getDepartureDateTime());
						 dt2=formt.parse(flightInfo[i].getArrivalDateTime());
						formt.applyPattern("MMM dd, yyyy  HHmm");
						 }catch(ParseException e)
						 {
							 logger.error("Exception occurred......"+e.getMessage());
						 }
								    	       
		    	        pcell7 = new PdfPCell( new Paragraph( getAirportName(flightInfobj[i].getDepartureAirport())+"("+flightInfobj[i].getDepartureAirport()+")"+"\n"+formt.format(dt1)+" hrs", new Font(2, 8, 0, new Color(0, 0, 0)) ));
		    	        table7.addCell(pcell7);
		    	    	pcell7 = new PdfPCell( new Paragraph( getAirportName(flightInfobj[i].getArrivalAirport())+"("+flightInfobj[i].getArrivalAirport()+")"+"\n"+formt.format(dt2)+" hrs", new Font(2, 8, 0, new Color(0, 0, 0)) ));
		    	    	table7.addCell(pcell7);
		    	    	// Any stop count other than "0" is shown as "One Stop", so two stops also
		    	    	// read "One Stop".
		    	    	String noOfStps="One Stop";
		    	    	if(flightInfobj[i].getNoOfStops().equalsIgnoreCase("0"))
		    	    		noOfStps="NonStop";
		    	    	// For trip types R, O and M every branch adds the same stops cell; the
		    	    	// length checks do not change the text.
		    	    	if(flightBookingComponentBean.getTripType().toString().equalsIgnoreCase("R"))
		    	    	{
		    	    		pcell7 = new PdfPCell( new Paragraph( noOfStps, new Font(2, 8, 0, new Color(0, 0, 0)) ));
		    		    	table7.addCell(pcell7);
		    	    		   } else if(flightBookingComponentBean.getTripType().toString().equalsIgnoreCase("O"))
		    	            		{
		    	            		     if(flightInfobj.length>1)
		    	            		     {
		    	            		    	 pcell7 = new PdfPCell( new Paragraph( noOfStps, new Font(2, 8, 0, new Color(0, 0, 0)) ));
			    		    		    	table7.addCell(pcell7);
		    	            		     }else{
		    	            		    	 pcell7 = new PdfPCell( new Paragraph( noOfStps, new Font(2, 8, 0, new Color(0, 0, 0)) ));
			    		    		    	table7.addCell(pcell7);
		    	            		     }
		    	            		}
		    			 					else if(tripType.equalsIgnoreCase("M"))
		    			 						{
		    			 									if(flightInfobj.length>1)
			    	    						       {
			    		    								 pcell7 = new PdfPCell( new Paragraph( noOfStps, new Font(2, 8, 0, new Color(0, 0, 0)) ));
			    			    		    		    	table7.addCell(pcell7);
			    			    					   	}else
			    			    					   	{
			    		    								 pcell7 = new PdfPCell( new Paragraph( noOfStps, new Font(2, 8, 0, new Color(0, 0, 0)) ));
			    			    		    		    	table7.addCell(pcell7);
			    			    					   	}
		    			 						}
		    	     // Duration again uses whole minutes from the time difference; if either parse
		    	     // fails, d1 or d2 is null and the getTime call ends the method with false.
		    	     SimpleDateFormat sdform=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		    	        Date d1 = null,d2 = null;
						try {
							d1 = sdform.parse(flightInfobj[i].getDepartureDateTime());
							d2=sdform.parse(flightInfobj[i].getArrivalDateTime());    				
							 } catch (ParseException e) {
								 e.printStackTrace();
								 PrintException.printExceptioToLogger(logger, e);
								 
							} 
							 logger.info("D2 get time"+ d2.getTime()+"D1 get time"+d1.getTime());
						     long diff = d2.getTime() - d1.getTime();
					         long totalMinutes = diff/60000;
						     logger.info("total minutes"+totalMinutes);
					         long hours = totalMinutes / 60;
		    	        pcell7 = new PdfPCell( new Paragraph( hours+"h"+" "+(totalMinutes-(hours*60))+"m", new Font(2, 8, 0, new Color(0, 0, 0)) ));
		    	        table7.addCell(pcell7);
		    	        // Every matching PNR is appended after a comma, and a null or "failed" one
		    	        // adds "Under Process"; for matches "AB12C" and "failed" the cell reads
		    	        // "AB12C,Under Process".
		    	        if(pnrDetails!=null) 
		    			{
		    				
		    				pnrs= "";
		    				for(j=0;j<pnrDetails.size();j++)
		    				{
		    					CPNRDetails cPNRDetails=(CPNRDetails)pnrDetails.get(j);
		    					if(cPNRDetails.getFromCity().trim().equalsIgnoreCase(flightInfobj[i].getDepartureAirport()) && cPNRDetails.getToCity().trim().equalsIgnoreCase(flightInfobj[i].getArrivalAirport()))
		    					{
		    						if(cPNRDetails.getPnr()!=null && !cPNRDetails.getPnr().equalsIgnoreCase("failed"))
		    							pnrs=pnrs+","+cPNRDetails.getPnr();
		    						else
		    							pnrs=pnrs+","+"Under Process";
		    							
		    					}
		    					
		    				}
		    				
		    			}
		    	        // drop the leading comma
		    	        pcell7 = new PdfPCell( new Paragraph( pnrs.length()>0 ? pnrs.substring(1) : "", new Font(2, 8, 0, new Color(0, 0, 0)) ));
		    	        table7.addCell(pcell7);
		     		}
		     	}
		        
	     			 // Order here fixes the page layout: header, message, booking summary, total,
	     			 // segments, travellers, charges, fare rules, notices.
	     			 try{
	     				 document.add(headerimageTable);
	     				 document.add(myPhrase);
	     				document.add(table6);
	     		    	document.add(table5);
	     		    	
	     		    	document.add(table7);
	     		    	// The traveller table is skipped when no sequence-0 segment had
	     		    	// passengers.
	     		    	if(passList!=null) {
	     		    	document.add(table8);
	     		    	}
	     		    	
	     		    	document.add(mainTable5);
	     		    	document.add(mainTable6);
	     		    	document.add(myPhrase2);
	     				 document.add(myPhrase1);
	     				 }
	     				 
	     			catch(DocumentException e)
	     			{
	     				// A DocumentException while adding is only logged; the document is still
	     				// closed and the method returns true.
	     				e.printStackTrace();
	     				PrintException.printExceptioToLogger(logger, e);
	     			}
	     		
	     		        // Closing the document finishes the PDF and releases the output stream
	     		        // through the writer.
	     		        document.close();
	       
		return true;
		}catch(Exception e)
				{
			
			e.printStackTrace();
					PrintException.printExceptioToLogger(logger, e);
			// Only the stream is closed on failure; a partly written file may remain at path.
			if(fileout!=null){
				try{ fileout.close(); }catch(IOException ioe){ ioe.printStackTrace(); }
			}
			return false;	
				}
		
		}
	/**
	 * Returns the name stored for an airport whose city code equals code, or an empty string when
	 * no row matches or Hibernate fails.
	 */
	public String getAirportName(String code) {
		Session session = null;
		Transaction tx = null;
		String airportName = "";
		try {
			// Each call opens and closes its own session, so the voucher pays for one session and
			// transaction per airport cell.
			session = HibernateUtil.getSessionFactory()
					.openSession();
			tx = session.beginTransaction();
			// HQL over the Airport entity, not SQL; the code is bound as a named parameter rather
			// than joined into the string.
			String sql = "select aipAptname from Airport ap where ap.aipCity = :code";
			List ltConfId = session.createQuery(sql).setParameter("code", code).list();
			// If several airports share the city code, only the first returned name is used; the
			// query sets no ordering.
			if (ltConfId != null && !ltConfId.isEmpty()) {
				airportName = ltConfId.get(0).toString();
			}

			// Session is closed after commit; the finally block closes it again only if it is
			// still open, which covers the error path.
			tx.commit();
			session.close();
		} catch (HibernateException e) {
			// Only the message is logged, and the empty default name is returned so the voucher
			// cell shows just the code in brackets.
			logger.info(e.getMessage());
			return airportName;
		} finally {
			if (session != null) {
				if (session.isOpen()) {
					session.close();
				}
			}

		}
		return airportName;
	}
	
	
	
	}
