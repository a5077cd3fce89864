/*
 * Sends an email described by the EmailDetails input through JavaMail and reports the result in
 * the status-code output and through business events. process reads the SMTP host and transport
 * protocol from conf/bankfusion.properties, with "" as the default, and copies them into
 * emailProperties. It then runs the checks and passes the message built by frameMessage to
 * sendMail. An invalid sender, To list or attachment type raises an error, while malformed Cc or
 * Bcc addresses and an empty subject or body raise warnings. Each failed check sets its own status
 * code, so a later one replaces an earlier one, and a send that does not throw sets 10600072 last.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.EmailAttachment;
import bf.com.oblatro.bankfusion.attributes.EmailDestinations;
import bf.com.oblatro.bankfusion.attributes.EmailDetails;

import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.steps.refimpl.AbstractSendEmail;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SendEmail extends AbstractSendEmail {

	/**
	 * Shared by process, setEmailProperties and setHostAndProtocol; setEmailProperties must run
	 * after they are set, or frameMessage's session will not see the new values.
	 */
	private String host;
	private String protocol;
	private Properties emailProperties;

	public SendEmail(BankFusionEnvironment env) {
		super(env);
	}

	private static final transient Log logger = LogFactory
			.getLog(SendEmail.class.getName());

	/**
	 * Method process.
	 * 
	 * @param env
	 */
	public void process(BankFusionEnvironment env)
			throws BankFusionException {
		EmailDetails emailDetails = getF_IN_EmailDetails();
		EmailAttachment[] emailAttachments = emailDetails
				.getEmailAttachments();
		EmailDestinations destinations = emailDetails
				.getEmailDestination();
		String from = emailDetails.getEmailSource();
		String[] fromList = { from };
		String[] toList = destinations.getTo();
		String[] ccList = destinations.getCc();
		String[] bccList = destinations.getBcc();
		String subject = emailDetails.getEmailSubject();
		Object emailBody = emailDetails.getEmailBody();
		// These reads replace any values given through setHostAndProtocol, so each process call
		// uses the properties file.
		host = BankFusionPropertySupport.getProperty(
				"conf/bankfusion.properties", "mail.smtp.host",
				"");
		protocol = BankFusionPropertySupport
				.getProperty(
						"conf/bankfusion.properties",
						"mail.transport.protocol",
						"");
		setEmailProperties();
		validateIsEmptyAndRaiseError(fromList, 10600073, env);
		validateIsEmptyAndRaiseError(toList, 10600074, env);
		validateBccAndCCWithPattern(ccList, 10600060, env);
		validateBccAndCCWithPattern(bccList, 10600060, env);
		validateIsEmptyAndRaiseWarning(subject, 10600075, env);
		validateIsEmptyAndRaiseWarning(emailBody, 10600076, env);
		validateAttachments(emailAttachments, env);
		this.sendMail(frameMessage(emailDetails), env);
	}

	/**
	 * Method validateIsEmptyAndRaiseError.
	 * 
	 * @param emailList
	 * @param exceptionID
	 * @param env
	 */
	private void validateIsEmptyAndRaiseError(String[] emailList,
			int exceptionID, BankFusionEnvironment env) {

		// getFormattedValue yields "" when no entry is non-empty, so an empty or all-blank list
		// raises exceptionID.
		if ("".equalsIgnoreCase(getFormattedValue(emailList))) {
			setF_OUT_StatusCode(exceptionID);
			BusinessEventSupport.getInstance()
					.raiseBusinessErrorEvent( exceptionID,
					new Object[] {}, logger, env);
		}

		for (int i = 0; i < emailList.length; i++) {
			if (!emailList[i]
					.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+[.][A-Za-z]{2,6}$")) {
				setF_OUT_StatusCode(10600060);
				BusinessEventSupport.getInstance()
						.raiseBusinessErrorEvent( 10600060,
								new Object[] {}, logger, env);
			}
		}
	}

	/**
	 * Method getFormattedValue.
	 * 
	 * @param value
	 * @return String
	 */
	private String getFormattedValue(String[] value) {
		String formattedValue = "";
		if (isTagNotEmpty(value)) {
			for (int i = 0; i < value.length; i++) {
				formattedValue = formattedValue.concat(value[i].trim() + ","); //$NON-NLS-1$
			}
			return formattedValue;
		} else {
			return formattedValue;
		}

	}

	/**
	 * Method sendMail.
	 * 
	 * @param message
	 * @param env
	 * @throws BankFusionException
	 */
	private void sendMail(MimeMessage message, BankFusionEnvironment env)
			throws BankFusionException {
		try {
			// Sending to getAllRecipients covers To, Cc and Bcc in one call.
			Transport.send(message, message.getAllRecipients());
			setF_OUT_StatusCode(10600072);
		} catch (MessagingException e) {
			// The cause's exact class is compared, so a subclass of these exceptions gets no
			// specific code. After any specific code, 10600071 is set and raised as well.
			Class causeClass = e.getCause() == null ? null : e.getCause().getClass();
			if (UnknownHostException.class.equals(causeClass)) {
				setF_OUT_StatusCode(10600077);
				BusinessEventSupport.getInstance()
						.raiseBusinessErrorEvent( 10600077,
								new Object[] {}, logger, env);
			}
			if (ProtocolException.class.equals(causeClass)) {
				setF_OUT_StatusCode(10600080);
				BusinessEventSupport.getInstance()
						.raiseBusinessErrorEvent( 10600080,
								new Object[] {}, logger, env);
			}
			if (FileNotFoundException.class.equals(causeClass)) {
				setF_OUT_StatusCode(10600079);
				BusinessEventSupport.getInstance()
						.raiseBusinessErrorEvent( 10600079,
								new Object[] {}, logger, env);
			}
			setF_OUT_StatusCode(10600071);
			BusinessEventSupport.getInstance()
					.raiseBusinessErrorEvent( 10600071, new Object[] {},
							logger, env);
		}

	}

	/**
	 * Method addAttachments.
	 * 
	 * @param multiPart
	 * @param emailAttachments
	 * @throws BankFusionException
	 */
	private void addAttachments(Multipart multiPart,
			EmailAttachment[] emailAttachments) throws BankFusionException {
		EmailAttachment emailAttachment = null;
		String fileName = null;
		String mimeType = null;
		Object attachmentContent = null;
		try {
			if (isTagNotEmpty(emailAttachments)) {
				for (int i = 0; i < emailAttachments.length; i++) {
					emailAttachment = emailAttachments[i];
					fileName = emailAttachment.getAttachmentName();
					mimeType = emailAttachment.getMimeType();
					attachmentContent = emailAttachment.getAttachmentContent();
					MimeBodyPart messageBodyPart = new MimeBodyPart();
					// ByteArrayDataSource reads the whole stream into memory under the given MIME
					// type, and the cast requires the content to be an InputStream. Any failure
					// here is rethrown as a BankFusionException with 10600079.
					DataSource source = new ByteArrayDataSource(
							(InputStream) attachmentContent, mimeType);
					messageBodyPart.setDataHandler(new DataHandler(source));
					messageBodyPart.setFileName(fileName);
					// Index i + 1 places each attachment after the body part that frameMessage
					// adds at index 0.
					multiPart.addBodyPart(messageBodyPart, i + 1);
				}
			}
		} catch (Exception e) {

			throw new BankFusionException(
					10600079,
					"Error in preparing the attachments" + e.getLocalizedMessage());
		}
	}

	/**
	 * Method setEmailProperties.
	 */
	public void setEmailProperties() {
		emailProperties = new Properties();
		emailProperties.setProperty("mail.smtp.host", host);
		emailProperties.setProperty("mail.transport.protocol", protocol);
	}

	/**
	 * Method validateIsEmptyAndRaiseWarning.
	 * 
	 * @param emailList
	 * @param exceptionID
	 * @param env
	 */
	private void validateIsEmptyAndRaiseWarning(Object emailList,
			int exceptionID, BankFusionEnvironment env) {
		// A null value, or one whose string form is empty, counts as missing. This only raises a
		// warning.
		if (emailList == null
				|| "".equalsIgnoreCase(emailList.toString())) {
			setF_OUT_StatusCode(exceptionID);
			BusinessEventSupport.getInstance()
					.raiseBusinessWarningEvent( exceptionID,
							new Object[] {}, logger, env);
		}

	}

	/**
	 * Method validateBccAndCCWithPattern.
	 * 
	 * @param emailList
	 * @param exceptionID
	 * @param env
	 */
	private void validateBccAndCCWithPattern(String[] emailList,
			int exceptionID, BankFusionEnvironment env) {
		// Blank Cc or Bcc lists are skipped. Once any entry is non-empty, though, every entry is
		// checked against the address pattern, blank ones included.
		if (isTagNotEmpty(emailList)) {
			for (int i = 0; i < emailList.length; i++) {
				if (!emailList[i]
						.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+[.][A-Za-z]{2,6}$")) {
					setF_OUT_StatusCode(exceptionID);
					BusinessEventSupport.getInstance()
							.raiseBusinessWarningEvent( exceptionID,
									new Object[] {}, logger, env);
				}
			}
		}
	}

	/**
	 * Method validateAttachments.
	 * 
	 * @param attachments
	 * @param env
	 */
	private void validateAttachments(EmailAttachment[] attachments,
			BankFusionEnvironment env) {
		if (isTagNotEmpty(attachments)) {
			for (int i = 0; i < attachments.length; i++) {
				EmailAttachment attachment = attachments[i];

				// Only the three listed MIME types pass, compared ignoring case; any other type
				// raises an error with 10600079.
				if (!attachment.getMimeType().equalsIgnoreCase(
						"application/msword")
						&& !attachment.getMimeType().equalsIgnoreCase(
								"text/plain")
						&& !attachment.getMimeType().equalsIgnoreCase(
								"application/pdf")) {
					setF_OUT_StatusCode(10600079);
					BusinessEventSupport.getInstance()
							.raiseBusinessErrorEvent(10600079,
									new Object[] {}, logger, env);
				}
			}
		}

	}

	/**
	 * Method isTagNotEmpty.
	 * 
	 * @param tag
	 * @return true if tag not empty,else false
	 */
	private boolean isTagNotEmpty(Object[] tag) {
		// Returns true at the first element whose string form is not empty, and false for an empty
		// array. An EmailAttachment whose string form is empty can still count when its content is
		// non-null and its name and MIME type are not the "" literal.
		boolean tagNotEmpty = false;
		for (int i = 0; i < tag.length; i++) {
			if (!tag[i].toString().equalsIgnoreCase("")) {
				tagNotEmpty = true;
				break;
			} else if ((tag[i]instanceof EmailAttachment)) {
				EmailAttachment attachment = (EmailAttachment) tag[i];
				if (attachment.getAttachmentContent() != null
						&& "" != attachment.getAttachmentName()
						&& "" != attachment.getMimeType()) {
					tagNotEmpty = true;
					return tagNotEmpty;
				}
			}
		}
		return tagNotEmpty;
	}

	/**
	 * Method frameMessage.
	 * 
	 * @param emailDetails
	 * @return MimeMessage
	 */
	public MimeMessage frameMessage(EmailDetails emailDetails) {
		// Session.getDefaultInstance creates the shared default session on its first call and
		// returns that same session afterwards, so properties passed on later calls do not change
		// it.
		Session session = Session.getDefaultInstance(emailProperties);
		MimeMessage message = new MimeMessage(session);
		MimeBodyPart messageBodyPart = new MimeBodyPart();
		Multipart multiPart = new MimeMultipart();
		try {
			String from = emailDetails.getEmailSource();
			message.setFrom(new InternetAddress(from));
			message.addRecipients(Message.RecipientType.TO, InternetAddress
					.parse(getFormattedValue(emailDetails.getEmailDestination()
							.getTo())));
			String bcc = getFormattedValue(emailDetails.getEmailDestination()
					.getBcc());
			// Bcc, Cc and the subject are set only when non-empty, while To is always added.
			if (!bcc.equalsIgnoreCase("")) {
				message
						.addRecipients(Message.RecipientType.BCC, InternetAddress
								.parse(bcc));
			}
			String cc = getFormattedValue(emailDetails.getEmailDestination()
					.getCc());

			if (!cc.equalsIgnoreCase("")) {
				message.addRecipients(Message.RecipientType.CC, InternetAddress
						.parse(cc));
			}
			if (!emailDetails.getEmailSubject().equalsIgnoreCase("")) {
				message.setSubject(emailDetails.getEmailSubject());
			}
			// The body goes into the first part as UTF-8 HTML, ahead of the attachments.
			messageBodyPart.setContent(emailDetails.getEmailBody(),
					"text/html;charset=UTF-8");
			multiPart.addBodyPart(messageBodyPart);
			addAttachments(multiPart, emailDetails.getEmailAttachments());
			message.setContent(multiPart);

		} catch (Exception e) {
			// Any failure while building the message is rethrown as a BankFusionException with
			// 10600071.
			throw new BankFusionException(
					10600071,
					"Error in sending email" + e.getLocalizedMessage());
		}
		return message;

	}

	/**
	 * Method setHostAndProtocol.
	 * 
	 * @param host
	 * @param protocol
	 */
	public void setHostAndProtocol(String host, String protocol) {
		this.host = host;
		this.protocol = protocol;
	}

}
