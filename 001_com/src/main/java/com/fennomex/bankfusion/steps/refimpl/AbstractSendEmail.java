/*
 * Base for an email-sending step that holds one input, an EmailDetails, and one output, an Integer
 * status code. Each is exposed through a getter, a setter and a fresh HashMap under a fixed key.
 * Both constructors seed the details with an empty subject and source, a plain Object body, and
 * one empty string at index 0 in each of the To, Cc and Bcc lists. They also add one attachment
 * with empty MIME type and name, then set the status to zero. process does nothing here, so any
 * sending comes from a subclass.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EmailAttachment;
import bf.com.oblatro.bankfusion.attributes.EmailDestinations;
import bf.com.oblatro.bankfusion.attributes.EmailDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSendEmail implements ISendEmail {


	/**
	 * env is not used; this does the same seeding as the no-argument constructor.
	 * f_IN_EmailDetails is already non-null here because field initializers run before a
	 * constructor body.
	 */
	public AbstractSendEmail(BankFusionEnvironment env){
		f_IN_EmailDetails.setEmailSubject("");
		f_IN_EmailDetails.setEmailSource("");
		f_IN_EmailDetails.setEmailBody(new java.lang.Object());
		EmailDestinations emailDestinations=new EmailDestinations();
		emailDestinations.addBcc(0,"");
		emailDestinations.addCc(0,"");
		emailDestinations.addTo(0,"");
		f_IN_EmailDetails.setEmailDestination(emailDestinations);
		EmailAttachment emailAttachment=new EmailAttachment();
		emailAttachment.setMimeType("");
		emailAttachment.setAttachmentName("");
		emailAttachment.setAttachmentContent(new java.lang.Object());
		f_IN_EmailDetails.addEmailAttachments(0,emailAttachment);
		f_OUT_StatusCode = CommonConstants.INTEGER_ZERO;
	}

	public AbstractSendEmail() {
		f_IN_EmailDetails.setEmailSubject("");
		f_IN_EmailDetails.setEmailSource("");
		f_IN_EmailDetails.setEmailBody(new java.lang.Object());
		EmailDestinations emailDestinations=new EmailDestinations();
		emailDestinations.addBcc(0,"");
		emailDestinations.addCc(0,"");
		emailDestinations.addTo(0,"");
		f_IN_EmailDetails.setEmailDestination(emailDestinations);
		EmailAttachment emailAttachment=new EmailAttachment();
		emailAttachment.setMimeType("");
		emailAttachment.setAttachmentName("");
		emailAttachment.setAttachmentContent(new java.lang.Object());
		f_IN_EmailDetails.addEmailAttachments(0,emailAttachment);
		f_OUT_StatusCode = CommonConstants.INTEGER_ZERO;
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		//To be Implemented by the concrete class
	}

	private  EmailDetails f_IN_EmailDetails = new EmailDetails();
	public EmailDetails getF_IN_EmailDetails() {
		return this.f_IN_EmailDetails;
	}

	/**
	 * Replaces the whole object, so the placeholders seeded by the constructor are gone unless the
	 * new value carries its own.
	 */
	public void setF_IN_EmailDetails(EmailDetails param) {
		this.f_IN_EmailDetails = param;
	}

	public java.util.Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("EmailDetails", f_IN_EmailDetails);
		return dataInMap;
	}

	private  Integer f_OUT_StatusCode ;
	public Integer getF_OUT_StatusCode() {
		return this.f_OUT_StatusCode;
	}

	public void setF_OUT_StatusCode(Integer param) {
		this.f_OUT_StatusCode = param;
	}

	public java.util.Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("StatusCode", f_OUT_StatusCode);
		return dataOutMap;
	}
}
