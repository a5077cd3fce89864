package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step interface for a paged search. Each input and output is a typed getter/setter pair. Its name
 * is F_IN_ or F_OUT_ plus the suffix of one of the string constants below. Apart from field access
 * and the two data maps, process is the only operation.
 */
public interface ISearchEmailRecepients extends IPagableActivityStep, Processable
{
    /**
	 * @throws BankFusionException	 
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * The three IN_ paging keys and the four OUT_ results all carry the prefix
     * RadiusNotificationRecepients, which ties them to the one output table. The spelling is part
     * of every key, so all seven must stay identical to each other. Each value repeats its
     * constant name without the IN_ or OUT_ prefix.
     */
    public static final String IN_RadiusNotificationRecepients_PAGENUMBER = "RadiusNotificationRecepients_PAGENUMBER";
    /**
     * Name and EmailAddress are the only non-paging inputs, and both are String typed.
     */
    public static final String IN_Name = "Name";
    public static final String IN_RadiusNotificationRecepients_PAGINGSUPPORT = "RadiusNotificationRecepients_PAGINGSUPPORT";
    public static final String IN_RadiusNotificationRecepients_NUMBEROFROWS = "RadiusNotificationRecepients_NUMBEROFROWS";
    public static final String IN_EmailAddress = "EmailAddress";
    /**
     * HASMOREPAGES is a Boolean read through an is-prefixed getter. The Integer counts TOTALPAGES
     * and NOOFROWS use get instead.
     */
    public static final String OUT_RadiusNotificationRecepients_HASMOREPAGES = "RadiusNotificationRecepients_HASMOREPAGES";
    public static final String OUT_RadiusNotificationRecepients_NOOFROWS = "RadiusNotificationRecepients_NOOFROWS";
    public static final String OUT_RadiusNotificationRecepients = "RadiusNotificationRecepients";
    public static final String OUT_RadiusNotificationRecepients_TOTALPAGES = "RadiusNotificationRecepients_TOTALPAGES";
    /**
     * Gets the value of Integer typed field IN_RadiusNotificationRecepients_PAGENUMBER.
     */
     public Integer getF_IN_RadiusNotificationRecepients_PAGENUMBER();
 
    /**
     * Sets the value of Integer typed field IN_RadiusNotificationRecepients_PAGENUMBER.
     */
     public void setF_IN_RadiusNotificationRecepients_PAGENUMBER(Integer input);
 
    /**
     * Gets the value of String typed field IN_Name.
     */
     public String getF_IN_Name();
 
    /**
     * Sets the value of String typed field IN_Name.
     */
     public void setF_IN_Name(String input);
 
    /**
     * Gets the value of String typed field IN_RadiusNotificationRecepients_PAGINGSUPPORT.
     */
     public String getF_IN_RadiusNotificationRecepients_PAGINGSUPPORT();
 
    /**
     * Sets the value of String typed field IN_RadiusNotificationRecepients_PAGINGSUPPORT.
     */
     public void setF_IN_RadiusNotificationRecepients_PAGINGSUPPORT(String input);
 
    /**
     * Gets the value of Integer typed field IN_RadiusNotificationRecepients_NUMBEROFROWS.
     */
     public Integer getF_IN_RadiusNotificationRecepients_NUMBEROFROWS();
 
    /**
     * Sets the value of Integer typed field IN_RadiusNotificationRecepients_NUMBEROFROWS.
     */
     public void setF_IN_RadiusNotificationRecepients_NUMBEROFROWS(Integer input);
 
    /**
     * Gets the value of String typed field IN_EmailAddress.
     */
     public String getF_IN_EmailAddress();
 
    /**
     * Sets the value of String typed field IN_EmailAddress.
     */
     public void setF_IN_EmailAddress(String input);
 
     /**
     * @return the Input Data Map
     */
     public Map getInDataMap();
 
    /**
     * Gets the value of Boolean typed field OUT_RadiusNotificationRecepients_HASMOREPAGES.
     */
     public Boolean isF_OUT_RadiusNotificationRecepients_HASMOREPAGES();
 
    /**
     * Sets the value of Boolean typed field OUT_RadiusNotificationRecepients_HASMOREPAGES.
     */
     public void setF_OUT_RadiusNotificationRecepients_HASMOREPAGES(Boolean output);
 
    /**
     * Gets the value of Integer typed field OUT_RadiusNotificationRecepients_NOOFROWS.
     */
     public Integer getF_OUT_RadiusNotificationRecepients_NOOFROWS();
 
    /**
     * Sets the value of Integer typed field OUT_RadiusNotificationRecepients_NOOFROWS.
     */
     public void setF_OUT_RadiusNotificationRecepients_NOOFROWS(Integer output);
 
    /**
     * Gets the value of VectorTable typed field OUT_RadiusNotificationRecepients.
     */
     public VectorTable getF_OUT_RadiusNotificationRecepients();
 
    /**
     * Sets the value of VectorTable typed field OUT_RadiusNotificationRecepients.
     */
     public void setF_OUT_RadiusNotificationRecepients(VectorTable output);
 
    /**
     * Gets the value of Integer typed field OUT_RadiusNotificationRecepients_TOTALPAGES.
     */
     public Integer getF_OUT_RadiusNotificationRecepients_TOTALPAGES();
 
    /**
     * Sets the value of Integer typed field OUT_RadiusNotificationRecepients_TOTALPAGES.
     */
     public void setF_OUT_RadiusNotificationRecepients_TOTALPAGES(Integer output);
 
    /**
     * @return the Output Data Map
     */
    public Map getOutDataMap();

}
