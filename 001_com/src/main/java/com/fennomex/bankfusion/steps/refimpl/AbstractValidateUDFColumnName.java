package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Step data for checking a UDF column name: one name goes in, and a name and a validity flag come
 * out.
 */
public abstract class AbstractValidateUDFColumnName implements com.fennomex.bankfusion.steps.refimpl.IValidateUDFColumnName {

    public AbstractValidateUDFColumnName(BankFusionEnvironment env) {

        super();
    }

    /**
     * Constructor.
     */
    public AbstractValidateUDFColumnName() {

        super();
    }

    // Input Mapping Variables
    private String f_IN_udfName = "";

    // Output Mapping Variables
    private String f_OUT_udfName = "";

    /**
     * Defaults to FALSE, so reading this output before process sets it reports the name as not
     * valid.
     */
    private Boolean f_OUT_isValid = Boolean.FALSE;

    /**
     * Does nothing here; without an override the outputs stay "" and FALSE.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {}

    public String getF_IN_udfName() {

        return f_IN_udfName;
    }

    public void setF_IN_udfName(String param) {

        this.f_IN_udfName = param;
    }

    /**
     * This method returns the Map of all data to be arrived via input. The input will be used to drive the process() of
     * this class. The client is expected to initialize this object and call process method.
     * 
     * @return <code>java.util.Map</code> of all the input data.
     */
    public Map getInDataMap() {

        Map dataInMap = new HashMap();
        dataInMap.put("udfName", f_IN_udfName);
        return dataInMap;
    }

    /**
     * This field is separate from the input udfName, so it does not echo the input unless process
     * sets it.
     */
    public String getF_OUT_udfName() {

        return f_OUT_udfName;
    }

    public void setF_OUT_udfName(String param) {

        this.f_OUT_udfName = param;
    }

    public Boolean isF_OUT_isValid() {

        return f_OUT_isValid;
    }

    public void setF_OUT_isValid(Boolean param) {

        this.f_OUT_isValid = param;
    }

    /**
     * This method returns the Map of all data to be sent as output. The client is expected to initialize this object
     * and access output details after <tt>process()</tt> method.
     * 
     * @return all the output <code>java.util.Map</code> of all data which resulted from process() call.
     */
    public Map getOutDataMap() {

        Map dataOutMap = new HashMap();
        // Uses the same key "udfName" as the input map, but the two maps are separate, so the keys
        // do not clash.
        dataOutMap.put("udfName", f_OUT_udfName);
        dataOutMap.put("isValid", f_OUT_isValid);
        return dataOutMap;
    }

}
