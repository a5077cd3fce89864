package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Activity step with one input, the property file name, and one output, the file contents.
 */
public interface IGetXMLPropertyFileContents extends Processable {

    /**
     * Input parameter, holds the value "name of the property file."
     */
    public static final String IN_artefactId = "artefactId";

    /**
     * Output parameter, gets the value "contents of the property file in Base64Binary format."
     */
    public static final String OUT_fileContents = "fileContents";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_artefactId();

    public void setF_IN_artefactId(String artefactId);

    public Map getInDataMap();

    /**
     * The contents come back as a String, which the output key's description gives as Base64Binary
     * text rather than raw file content.
     */
    public String getF_OUT_fileContents();

    public void setF_OUT_fileContents(String fileContents);

    public Map getOutDataMap();

}
