/*
 * Defines a processable step that takes an EmailTemplateDetails input and produces an Object-typed
 * MessageData and an Integer StatusCode. A caller sets the template details, calls process with a
 * BankFusionEnvironment, then reads both outputs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EmailTemplateDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGenerateMessageContent extends Processable {

   	public static final String	IN_EmailTemplateDetails			=	"EmailTemplateDetails";

	/**
	 * MessageData is declared as Object, so callers must cast it to whatever type the
	 * implementation stores.
	 */
	public static final String	OUT_MessageData						=	"MessageData";
	
	public static final String	OUT_StatusCode						= "StatusCode";
	
	public EmailTemplateDetails getF_IN_EmailTemplateDetails();

   	public void setF_IN_EmailTemplateDetails(EmailTemplateDetails field);
	
   	public Map getInDataMap();
   	
   	public Object getF_OUT_MessageData();
   	
   	public void setF_OUT_MessageData(Object field);
   	
   	public Integer getF_OUT_StatusCode();
   	
   	public void setF_OUT_StatusCode(Integer field);
   	
   	public Map getOutDataMap();
  
    public void process(BankFusionEnvironment env) throws BankFusionException;

}
