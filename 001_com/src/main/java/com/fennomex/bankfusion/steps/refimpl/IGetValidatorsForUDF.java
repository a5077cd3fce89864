package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFValidatorCollection;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Activity step that takes a business object name and a UDF name and outputs their
 * UDFValidatorCollection. Unlike IGetValidatorNamesAS it is not pageable. Its input keys also
 * differ: associatedBOName and udfName rather than associatedBO and UDFName.
 */
public interface IGetValidatorsForUDF extends Processable {

    /**
     * Input parameter, holds the value "Name of the Business Object name."
     */
    public static final String IN_associatedBOName = "associatedBOName";

    /**
     * Input parameter, holden the value "Name of the UDF"
     */
    public static final String IN_udfName = "udfName";

    /**
     * Output parameter, gets the value "Collection of UDF validators."
     */
    public static final String OUT_udfValidatorsCollection = "udfValidatorsCollection";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_associatedBOName();

    public void setF_IN_associatedBOName(String associatedBOName);

    public String getF_IN_udfName();

    public void setF_IN_udfName(String udfName);

    public Map getInDataMap();

    public UDFValidatorCollection getF_OUT_udfValidatorsCollection();

    public void setF_OUT_udfValidatorsCollection(UDFValidatorCollection udfValidatorsCollection);

    public Map getOutDataMap();

}
