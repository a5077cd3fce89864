package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Like the other paged steps here, all six paging names share the prefix of the paged output,
 * output. The page number, rows per page and paging setting are inputs, and the total pages, total
 * records and more-pages flag are outputs. The Integer and Boolean accessors use wrapper types, so
 * an unset value can be null and unboxing it throws NullPointerException. getInDataMap and
 * getOutDataMap return raw Maps whose entries come back as Object and must be cast by the caller.
 * The input key is lower-case "input", and string keys are case-sensitive.
 */
public interface IFilterEntitlement extends IPagableActivityStep,  Processable
{

    /** 
     * NOMovers The input List of entitlements to be filtered 
     */
    public static final String IN_input = "input";

    /** 
     * NOMovers The adminUser to be filtered against 
     */
    public static final String IN_adminUser = "adminUser";

    /** 
     * NOMovers Page number of the output list to fetch.
     */
    public static final String IN_output_PAGENUMBER = "output_PAGENUMBER";

    /** 
     * NOMovers Number of rows per page of the output list.
     */
    public static final String IN_output_NUMBEROFROWS = "output_NUMBEROFROWS";

    /** 
     * NOMovers Paging support setting for the output list.
     */
    public static final String IN_output_PAGINGSUPPORT = "output_PAGINGSUPPORT";

    /** 
     * NOMovers Generated UI Helper Variable- Number of total pages. 
     */
    public static final String OUT_output_TOTALPAGES = "output_TOTALPAGES";

    /** 
     * NOMovers The filtered out List of entitlements
     */
    public static final String OUT_output = "output";

    /** 
     * NOMovers Generated UI Helper Variable- Boolean whether more pages exist or not.
     */
    public static final String OUT_output_HASMOREPAGES = "output_HASMOREPAGES";

    /** 
     * NOMovers Generated UI Helper Variable- Number of total records. 
     */
    public static final String OUT_output_NOOFROWS = "output_NOOFROWS";


    /**
     * API to execute the step.
     * @param context
     * @throws BankFusionException 
     */
    public void process(BankFusionEnvironment context) throws BankFusionException;

    /**
     * @return Returns the input.
     */
    public VectorTable getF_IN_input();

    /**
     * sets the input.
     * @param input The input input.
     */
    public void setF_IN_input(VectorTable input);


    /**
     * @return Returns the adminUser.
     */
    public java.lang.String getF_IN_adminUser();

    /**
     * sets the adminUser.
     * @param adminUser The input adminUser.
     */
    public void setF_IN_adminUser(java.lang.String adminUser);

    /**
     * @return Returns the output_PAGENUMBER.
     */
    public java.lang.Integer getF_IN_output_PAGENUMBER();

    /**
     * sets the output_PAGENUMBER.
     * @param output_PAGENUMBER The input output_PAGENUMBER.
     */
    public void setF_IN_output_PAGENUMBER(java.lang.Integer output_PAGENUMBER);

    /**
     * @return Returns the output_NUMBEROFROWS.
     */
    public java.lang.Integer getF_IN_output_NUMBEROFROWS();

    /**
     * sets the output_NUMBEROFROWS.
     * @param output_NUMBEROFROWS The input output_NUMBEROFROWS.
     */
    public void setF_IN_output_NUMBEROFROWS(java.lang.Integer output_NUMBEROFROWS);

    /**
     * @return Returns the output_PAGINGSUPPORT.
     */
    public java.lang.String getF_IN_output_PAGINGSUPPORT();

    /**
     * sets the output_PAGINGSUPPORT.
     * @param output_PAGINGSUPPORT The input output_PAGINGSUPPORT.
     */
    public void setF_IN_output_PAGINGSUPPORT(java.lang.String output_PAGINGSUPPORT);

    /**
     * @return Returns the dataMap.
     */
    public Map getInDataMap();

    /**
     * @return Returns the output_TOTALPAGES.
     */
    public java.lang.Integer getF_OUT_output_TOTALPAGES();
            
    /**
     * sets the output_TOTALPAGES.
     * @param output_TOTALPAGES The input output_TOTALPAGES.
     */
    public void setF_OUT_output_TOTALPAGES(java.lang.Integer output_TOTALPAGES);

    /**
     * @return Returns the output.
     */
    public VectorTable getF_OUT_output();
            
    /**
     * sets the output.
     * @param output The input output.
     */
    public void setF_OUT_output(VectorTable output);


    /**
     * @return Returns the output_HASMOREPAGES.
     */
    public Boolean isF_OUT_output_HASMOREPAGES();
    /**
     * sets the output_HASMOREPAGES.
     * @param output_HASMOREPAGES The input output_HASMOREPAGES.
     */
    public void setF_OUT_output_HASMOREPAGES(Boolean output_HASMOREPAGES);

    /**
     * @return Returns the output_NOOFROWS.
     */
    public java.lang.Integer getF_OUT_output_NOOFROWS();
            
    /**
     * sets the output_NOOFROWS.
     * @param output_NOOFROWS The input output_NOOFROWS.
     */
    public void setF_OUT_output_NOOFROWS(java.lang.Integer output_NOOFROWS);

    /**
     * @return Returns the dataMap.
     */
    public Map getOutDataMap();


}
