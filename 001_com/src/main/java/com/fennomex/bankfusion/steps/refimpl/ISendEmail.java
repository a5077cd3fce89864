package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EmailDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Not pageable, since it extends only Processable and so has no paging keys. It has one
 * EmailDetails input and an Integer StatusCode output, and no meanings for status values are fixed
 * here.
 */
public interface ISendEmail extends Processable
{
    /**
	 * @throws BankFusionException	 
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;

    public static final String IN_EmailDetails = "EmailDetails";
    public static final String OUT_StatusCode = "StatusCode";

    /**
     * Gets the value of EmailDetails typed field IN_EmailDetails.
     */
     public EmailDetails getF_IN_EmailDetails();
 
    /**
     * Sets the value of EmailDetails typed field IN_EmailDetails.
     */
     public void setF_IN_EmailDetails(EmailDetails input);
 
     /**
     * @return the Input Data Map
     */
     public Map getInDataMap();
 
    /**
     * Gets the value of Integer typed field OUT_StatusCode.
     */
     public Integer getF_OUT_StatusCode();
 
    /**
     * Sets the value of Integer typed field OUT_StatusCode.
     */
     public void setF_OUT_StatusCode(Integer output);
 
    /**
     * @return the Output Data Map
     */
    public Map getOutDataMap();

}
