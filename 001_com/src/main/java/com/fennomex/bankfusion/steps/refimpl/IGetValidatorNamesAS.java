package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Activity step that takes a UDF name and an associated business object name and returns a
 * pageable table of validator names. It is both an IPagableActivityStep and a Processable.
 */
public interface IGetValidatorNamesAS extends IPagableActivityStep, Processable {

    /**
     * Input parameter, holds the value "Name of the UDF"
     */
    public static final String IN_UDFName = "UDFName";

    /**
     * Pageable parameter, specifies the id of the page
     */
    public static final String IN_ValidatorNames_PAGENUMBER = "ValidatorNames_PAGENUMBER";

    /**
     * Pageable parameter, specifies presence of pagination
     */
    public static final String IN_ValidatorNames_PAGINGSUPPORT = "ValidatorNames_PAGINGSUPPORT";

    /**
     * Pageable parameter, specifies the number of rows per page
     */
    public static final String IN_ValidatorNames_NUMBEROFROWS = "ValidatorNames_NUMBEROFROWS";

    /**
     * Input parameter, holds the value "Associated Business Object Name."
     */
    public static final String IN_associatedBO = "associatedBO";

    /**
     * Pageable parameter, specifies the total number of pages
     */
    public static final String OUT_ValidatorNames_TOTALPAGES = "ValidatorNames_TOTALPAGES";

    /**
     * Pageable parameter, specifies if there are more pages
     */
    public static final String OUT_ValidatorNames_HASMOREPAGES = "ValidatorNames_HASMOREPAGES";

    /**
     * Pageable parameter, specifies the total number of rows/records
     */
    public static final String OUT_ValidatorNames_NOOFROWS = "ValidatorNames_NOOFROWS";

    /**
     * Output parameter, retrieves the value "Validator Name List"
     */
    public static final String OUT_ValidatorNames = "ValidatorNames";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_UDFName();

    public void setF_IN_UDFName(String UDFName);

    /**
     * All six pageable keys carry the ValidatorNames prefix of OUT_ValidatorNames. Renaming that
     * output does not rename them; each has to be edited too.
     */
    public Integer getF_IN_ValidatorNames_PAGENUMBER();

    /**
     * Page number and row count are boxed Integers, so null is a possible value, and unboxing null
     * throws NullPointerException.
     */
    public void setF_IN_ValidatorNames_PAGENUMBER(Integer pagenumber);

    /**
     * Paging support is passed as a String, unlike the Boolean HASMOREPAGES output.
     */
    public String getF_IN_ValidatorNames_PAGINGSUPPORT();

    public void setF_IN_ValidatorNames_PAGINGSUPPORT(String paginesupport);

    public Integer getF_IN_ValidatorNames_NUMBEROFROWS();

    public void setF_IN_ValidatorNames_NUMBEROFROWS(Integer numberofrows);

    public String getF_IN_associatedBO();

    public void setF_IN_associatedBO(String associatedBO);

    public Map getInDataMap();

    public Integer getF_OUT_ValidatorNames_TOTALPAGES();

    public void setF_OUT_ValidatorNames_TOTALPAGES(Integer totalpages);

    /**
     * The "is" getter returns the Boolean wrapper, so it can yield null as well as true or false.
     */
    public Boolean isF_OUT_ValidatorNames_HASMOREPAGES();

    public void setF_OUT_ValidatorNames_HASMOREPAGES(Boolean hasmorerecords);

    public Integer getF_OUT_ValidatorNames_NOOFROWS();

    public void setF_OUT_ValidatorNames_NOOFROWS(Integer noofrows);

    public VectorTable getF_OUT_ValidatorNames();

    public void setF_OUT_ValidatorNames(VectorTable validatorNameList);

    public Map getOutDataMap();

}
