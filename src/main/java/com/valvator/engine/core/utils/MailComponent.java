/*
 * Builds and sends HTML mail over SMTP with JavaMail, without authentication, using the host and
 * port given per call. Most overloads read resources/mailconfig.properties from the classpath on
 * every call, for a BCC list, an inline logo path or attachment paths. The shorter overloads
 * delegate to the List-based one, which attaches files named by "path,cid" entries. The
 * four-argument form takes host and port from mailProps, so getMailConfigProps must run first on
 * the same instance.
 */
package com.valvator.engine.core.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.log4j.Logger;
import org.springframework.core.io.ClassPathResource;

public class MailComponent {

	private static final Logger logger = Logger.getLogger(MailComponent.class);


	/**
	 * Rebuilt with only the SMTP host and port by three of the sendMail overloads; the int
	 * overload uses a local instead.
	 */
	private Properties props = null;	 
	Properties htlProps;
	
	
	
	/**
	 * Filled only by getMailConfigProps and read only by the four-argument sendMail, which throws
	 * NullPointerException if it is still null.
	 */
	private Properties mailProps = null;
 
	/**
	 * Sends the HTML body, then the file at property mmtLogoUrl with Content-ID image, then one
	 * part per key in al, whose path is that property's value and whose Content-ID is the trimmed
	 * key. For example, al [" banner "] reads property banner and adds Content-ID <banner>.
	 */
	public boolean sendMail(String smtpHost, String smtpPort, String from, String to, String subject, String body, String attachmentPath, ArrayList<String> al){
		props = new Properties();
		
		props.put("mail.smtp.host",  smtpHost);
		props.put("mail.smtp.port",  smtpPort);
		
		try {
			Properties htlProps=new Properties();
			InputStream is = new ClassPathResource("resources/mailconfig.properties").getInputStream();
			htlProps.load(is);
			
			is.close();
			// getInstance creates a new session on each call, so the host
			// and port passed on every call take effect.
			Session session = Session.getInstance(props, null);
			session.setDebug(false);
	
			while(session ==null) {
			}
			
			// Recipients are split on commas without trimming, one InternetAddress per piece; a
			// piece that fails to parse ends the call with false.
			String [] strArrTo = to.split(",");
			Address [] toList = new Address[strArrTo.length];
			for(int i = 0; i < strArrTo.length; i++) {
				toList[i] = new InternetAddress(strArrTo[i]);
			}
			
			Message msg = new MimeMessage(session);
			
			String bcc=htlProps.getProperty("BccMailId");
			// A blank or missing BccMailId leaves the message without BCC.
			if(!(bcc==null || "".equals(bcc))){
				String [] strArrBcc = bcc.split(",");
				Address [] bccList = new Address[strArrBcc.length];
				for(int i = 0; i < strArrBcc.length; i++) {
					bccList[i] = new InternetAddress(strArrBcc[i]);
				}
				
				msg.setRecipients(Message.RecipientType.BCC,bccList);
				
				}
	
			msg.setFrom(new InternetAddress(from));
			msg.setRecipients(Message.RecipientType.TO, toList);
			msg.setSubject(subject);
			msg.setSentDate(new Date());
			
			Multipart mPart = new MimeMultipart();
			MimeBodyPart bodyPart = new MimeBodyPart();
			bodyPart.setContent(body, "text/html");
			mPart.addBodyPart(bodyPart);
			
			MimeBodyPart bodyPart1 = new MimeBodyPart();
			// If mmtLogoUrl is missing, building this part throws and the call returns false.
			DataSource fds = new FileDataSource(htlProps.getProperty("mmtLogoUrl"));
			bodyPart1.setDataHandler(new DataHandler(fds));
			bodyPart1.setHeader("Content-ID","<image>");
			
			mPart.addBodyPart(bodyPart1);
			// al must be non-null, and each key must name a property, or building the part throws
			// and the call returns false.
			for(int i =0; i<al.size(); i++){
				MimeBodyPart bodyPart2 = new MimeBodyPart();
				DataSource fds2 = new FileDataSource(htlProps.getProperty(al.get(i).trim()));
				bodyPart2.setDataHandler(new DataHandler(fds2));
				bodyPart2.setHeader("Content-ID","<"+al.get(i).trim()+">");
				mPart.addBodyPart(bodyPart2);
			}
			
			
			msg.setContent(mPart);
			Transport.send(msg);
			return true;
		} catch (Exception e) {
			PrintException.printExceptioToLogger(logger,e);
		}

		return false;
	}


	/**
	 * Sends a single text/html content with no config file and no attachments; returns 1 once
	 * Transport.send completes and 0 after any logged exception.
	 */
	public int sendMail(String smtpHost, String smtpPort,String sender,String to, String message, String subject){
		try{
			Properties props = new Properties();
			
			props.put("mail.smtp.host",  smtpHost);
			props.put("mail.smtp.port",  smtpPort);
			boolean debug = false;
			//create mail session without authentication
	
				Session session = Session.getInstance(props, null);
				session.setDebug(debug);
				//create a mail message
				if (session != null){
					Message msg = new MimeMessage(session);
					//create InternetAddres for from and add to Message msg
					InternetAddress addressFrom = new InternetAddress(sender);
					msg.setFrom(addressFrom);
					//convert comma separated string list into InternetAddress array
					String [] strArrTo = to.split(",");
					Address [] toList = new Address[strArrTo.length];
					for (int i =0; i<strArrTo.length;i++){
						toList[i] = new InternetAddress(strArrTo[i]);
					}
					msg.setRecipients(Message.RecipientType.TO, toList);
					msg.setSubject(subject);
					msg.setSentDate(new Date());
					msg.setContent(message, "text/html");
					Transport.send(msg);
					return 1;
					
				}
				return 1;
		}catch(Exception e){
			PrintException.printExceptioToLogger(logger,e);
		}
		return 0;
	}
	
	/**
	 * Same layout as the attachmentPath overload, with the logo and per-key files taken from
	 * mailconfig.properties, but it never sets BCC.
	 */
	public boolean sendMail(String smtpHost, String smtpPort, String from, String to, String subject, String body, ArrayList<String> al, String source){
		props = new Properties();
		
		props.put("mail.smtp.host",  smtpHost);
		props.put("mail.smtp.port",  smtpPort);
		
		try {
			Properties htlProps=new Properties();
			InputStream is = new ClassPathResource("resources/mailconfig.properties").getInputStream();
			htlProps.load(is);
			
			Session session = Session.getInstance(props, null);
			session.setDebug(false);
	
			is.close();
			while(session ==null) {
				System.out.println("blocked");
			}
			
			String [] strArrTo = to.split(",");
			Address [] toList = new Address[strArrTo.length];
			for(int i = 0; i < strArrTo.length; i++) {
				toList[i] = new InternetAddress(strArrTo[i]);
			}
			
			Message msg = new MimeMessage(session);
			msg.setFrom(new InternetAddress(from));
			msg.setRecipients(Message.RecipientType.TO, toList);
			msg.setSubject(subject);
			msg.setSentDate(new Date());
			
			Multipart mPart = new MimeMultipart();
			MimeBodyPart bodyPart = new MimeBodyPart();
			bodyPart.setContent(body, "text/html");
			mPart.addBodyPart(bodyPart);
			bodyPart = new MimeBodyPart();
			
			MimeBodyPart bodyPart1 = new MimeBodyPart();
			DataSource fds = new FileDataSource(htlProps.getProperty("mmtLogoUrl"));
			bodyPart1.setDataHandler(new DataHandler(fds));
			bodyPart1.setHeader("Content-ID","<image>");
			
			mPart.addBodyPart(bodyPart1);
			for(int i =0; i<al.size(); i++){
				MimeBodyPart bodyPart2 = new MimeBodyPart();
				DataSource fds2 = new FileDataSource(htlProps.getProperty(al.get(i).trim()));
				bodyPart2.setDataHandler(new DataHandler(fds2));
				bodyPart2.setHeader("Content-ID","<"+al.get(i).trim()+">");
				mPart.addBodyPart(bodyPart2);
			}
			
			
			msg.setContent(mPart);
			Transport.send(msg);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			PrintException.printExceptioToLogger(logger,e);
		}

		return false;
	}
	
	/**
	 * On a read failure the error is logged at info level and mailProps stays empty, so later
	 * lookups return null. The finally block closes the stream again, and any error from that is
	 * logged, not thrown.
	 */
	public void getMailConfigProps() {
		mailProps = new Properties();
	    InputStream is = null;
	    try {

	    	is=new ClassPathResource("resources/mailconfig.properties").getInputStream();
	    	mailProps.load(is);
	    	is.close();
		}catch(IOException ioe ){
			logger.info("Exception mailconfig.properties file: "+ioe.toString());
		}finally{
			try{
				is.close();
			}catch (Exception e) {
				logger.error("Encountered Exception while trying to close mailconfig.properties file. Exception:"+e.toString());
			}
		}
	}
	
	/**
	 * This will be the method which will be called when there is email to be send with attachment and bcc id.
	 * @param smtpHost
	 * @param smtpPort
	 * @param from
	 * @param to
	 * @param subject
	 * @param body
	 * @param toBcc
	 * @param attachmentDetails entries of the form "path,cid"
	 * @return email send status
	 */
	public boolean sendMail(String smtpHost, String smtpPort, String from, String to, String subject, String body, List<String> toBcc, List<String> attachmentDetails){
		logger.info("In Send mail  method");
		props = new Properties();
		
		props.put("mail.smtp.host",  smtpHost);
		props.put("mail.smtp.port",  smtpPort);
		
		try {
			Properties htlProps=new Properties();
			InputStream is = new ClassPathResource("resources/mailconfig.properties").getInputStream();
			htlProps.load(is);
			
			// getDefaultInstance returns one JVM-wide session; once it exists, later calls get
			// that same session, and the host and port passed here no longer take effect, unlike
			// getInstance in the other overloads.
			Session session = Session.getDefaultInstance(props, null);
			session.setDebug(false);
			is.close();
			while(session ==null) {
			}
			
			String [] strArrTo = to.split(",");
			Address [] toList = new Address[strArrTo.length];
			for(int i = 0; i < strArrTo.length; i++) {
				toList[i] = new InternetAddress(strArrTo[i]);
			}
			
			String [] strArrBcc = null;
			Address [] bccList = null;
			// Entries are joined with commas and split again, so one entry may carry several
			// addresses: ["a@x", "b@y,c@z"] yields three. With null or empty toBcc, bccList stays
			// null and no BCC header is set.
			if(toBcc!=null && toBcc.size()>0){
				StringBuilder bccAll = new StringBuilder();
				for(int i = 0; i < toBcc.size();i++){
					if(i > 0) bccAll.append(",");
					bccAll.append(toBcc.get(i));
				}
				strArrBcc = bccAll.toString().split(",");
				bccList = new Address[strArrBcc.length];
				for(int i = 0; i < strArrBcc.length; i++){
					bccList[i] = new InternetAddress(strArrBcc[i]);
				}
				logger.info("BCC Email ID : "+toBcc);
			}

			Message msg = new MimeMessage(session);
			msg.setFrom(new InternetAddress(from));
			msg.setRecipients(Message.RecipientType.TO, toList);
			msg.setRecipients(Message.RecipientType.BCC,bccList);
			msg.setSubject(subject);
			msg.setSentDate(new Date());
			
			Multipart mPart = new MimeMultipart();
			MimeBodyPart bodyPart = new MimeBodyPart();
			bodyPart.setContent(body, "text/html");
			mPart.addBodyPart(bodyPart);
			String attachmentDetail = "";
			String attachmentPath = "";
			String cid = "";
			// Each entry is cut at its first comma: "/tmp/a.pdf,doc1" gives path /tmp/a.pdf and
			// Content-ID <doc1>. An entry with no comma makes substring throw, so the call returns
			// false before anything is sent.
			if(attachmentDetails != null && attachmentDetails.size()>0) {
				for(int i =0; i<attachmentDetails.size(); i++) {
					attachmentDetail = attachmentDetails.get(i);
					
					attachmentPath = attachmentDetail.substring(0,attachmentDetail.indexOf(","));
					cid = attachmentDetail.substring(attachmentDetail.indexOf(",")+1);
					
					logger.error("attachmentDetail =" + attachmentDetail);
					logger.error("attachmentPath =" + attachmentPath);
					logger.error("cid =" + cid);
					// A path that is not an existing regular file is skipped, and the mail still
					// goes out without it.
					if(checkFileExists(attachmentPath)) {
						DataSource source = new FileDataSource(attachmentPath);
						MimeBodyPart bodyPart1 = new MimeBodyPart();
						bodyPart1.setDataHandler(new DataHandler(source));
						bodyPart1.setHeader("Content-ID","<" + cid + ">");
						// The attachment name is the text after the last slash, here a.pdf; a path
						// with no slash keeps its full text.
						String attFileName = attachmentPath.substring(attachmentPath.lastIndexOf("/")+1);
						bodyPart1.setFileName(attFileName);
						mPart.addBodyPart(bodyPart1);
					}
				}
			}
			msg.setContent(mPart);
			Transport.send(msg);
			return true;
		} catch (Exception e) {
			PrintException.printExceptioToLogger(logger,e);
		}

		return false;
	}	
	
	/**
	 * Resolves to the List-based overload with an empty BCC list, so attachmentDetails must use
	 * the "path,cid" form.
	 */
	public boolean sendMail(String smtpHost, String smtpPort, String from, String to, String subject, String body,  ArrayList<String> attachmentDetails){
		logger.info("In Send mail  method");
		return sendMail(smtpHost, smtpPort, from, to, subject, body, new ArrayList<String>(), attachmentDetails);
	}
	
	/**
	 * Goes through the seven-argument overload, so the mail is sent with no BCC and no
	 * attachments.
	 */
	public boolean sendMail(String from, String to, String subject, String body) {
		return sendMail(mailProps.getProperty("smtpHost"), mailProps.getProperty("smtpPort"), from, to, subject, body, new ArrayList<String>());
	}
	/**
	 * True only for an existing regular file, so directories are rejected; a RuntimeException
	 * during the check is printed and counted as absent.
	 */
	private boolean checkFileExists(String path) {
		try{
			File f = new File(path);
			if(f.exists() && f.isFile())
				return true;
			return false;
		}catch(RuntimeException e){
			e.printStackTrace();
			return false;
		}

	}
}
