package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * This step is used to get the column size of the UDF's data type.
 */

public abstract class AbstractGetDefaultColumnSizeForDatatype  implements IGetDefaultColumnSizeForDatatype{

    /**
     * Constructor for GetDefaultColumnSizeForDatatype.
     */
    public AbstractGetDefaultColumnSizeForDatatype() {
        super();
    }

    /**
     * Constructor for GetDefaultColumnSizeForDatatype.
     * @param env
     */
    public AbstractGetDefaultColumnSizeForDatatype(BankFusionEnvironment env) {
        super();
    }

    /*
     * This is the execution entry point.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {}

    // -- INPUTS --

    private String f_IN_datatype = "";
    private ArrayList<String> udfBoNames = new ArrayList<String>(); 
    private HashMap udfStateData = new HashMap();

    /**
     * Get method for F_IN_datatype
     */
    public String getF_IN_datatype() {
        return f_IN_datatype;
    }

    /**
     * Set method for F_IN_datatype
     */
    public void setF_IN_datatype(String value) {
        f_IN_datatype = value;
    }

    /**
     * Return Map with input fields of the activity
     */
    public java.util.Map getInDataMap() {
        java.util.Map dataInMap = new HashMap();
        dataInMap.put("datatype", f_IN_datatype);
        return dataInMap;
    }

    // -- OUTPUTS --

    private Integer f_OUT_columnSize = CommonConstants.INTEGER_ZERO;

    /**
     * Get method for F_OUT_columnSize
     */
    public Integer getF_OUT_columnSize() {
        return f_OUT_columnSize;
    }

    /**
     * Set method for F_OUT_columnSize
     */
    public void setF_OUT_columnSize(Integer value) {
        f_OUT_columnSize = value;
    }
    
    /**
     * Registers the UDF properties for a business object name, ignoring case. A repeated name adds
     * no second list entry, and the later properties replace the earlier ones. A null boName
     * throws NullPointerException.
     */
    public void setUDFData(String boName,UserDefinedFields customProperties){
        if (!udfBoNames.contains(boName.toUpperCase())){
            udfBoNames.add(boName.toUpperCase());
        }
        // For example, "Loan" and "LOAN" both become the key "LOAN:customProperties", so they
        // share one entry.
        String udfKey = boName.toUpperCase()+":customProperties";
        udfStateData.put(udfKey,customProperties);
    }
    

    /**
     * Return Map with output fields of the activity
     */
    public java.util.Map getOutDataMap() {
        java.util.Map dataOutMap = new HashMap();
        dataOutMap.put("columnSize", f_OUT_columnSize);
        // The live list and map are put in, not copies. Later setUDFData calls therefore also show
        // through a map returned earlier.
        dataOutMap.put("UDF_BONAMES",udfBoNames);
        dataOutMap.put("UDF_STATE_DATA",udfStateData);
        return dataOutMap;
    }
}
