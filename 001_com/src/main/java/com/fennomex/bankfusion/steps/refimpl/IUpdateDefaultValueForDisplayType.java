package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for BankFusion Fatom: UpdateDefaultValueForDisplayType
 */
public interface IUpdateDefaultValueForDisplayType extends Processable {

    /**
     * A capacity where defaultValue is captured.
     */
    public static final String IN_defaultValue = "defaultValue";

    /**
     * A capacity where displayType is captured.
     */
    public static final String IN_displayType = "displayType";

    /**
     * A capacity where datatype is captured.
     */
    public static final String IN_datatype = "datatype";

    /**
     * A capacity where defaultValue is output.
     */
    public static final String OUT_defaultValue = "defaultValue";

    /**
     * Takes defaultValue, displayType and datatype, all Strings, and sets defaultValue.
     * IN_defaultValue and OUT_defaultValue hold the same key string, so the input and output share
     * one name and are told apart only by the f_IN_ and f_OUT_ attributes and the separate in and
     * out maps. Any of the inputs may be null or empty. May throw BankFusionException.
     */
    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException;

    /**
     * Input Datum: defaultValue Java attribute name: f_IN_defaultValue and type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_defaultValue();

    /**
     * Input Datum: defaultValue Java attribute name: f_IN_defaultValue and type:java.lang.String
     * 
     * @param f_IN_defaultValue
     */
    public void setF_IN_defaultValue(final String f_IN_defaultValue);

    /**
     * Input Datum: displayType Java attribute name: f_IN_displayType and type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_displayType();

    /**
     * Input Datum: displayType Java attribute name: f_IN_displayType and type:java.lang.String
     * 
     * @param f_IN_displayType
     */
    public void setF_IN_displayType(final String f_IN_displayType);

    /**
     * Input Datum: datatype Java attribute name: f_IN_datatype and type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_datatype();

    /**
     * Input Datum: datatype Java attribute name: f_IN_datatype and type:java.lang.String
     * 
     * @param f_IN_datatype
     */
    public void setF_IN_datatype(final String f_IN_datatype);

    /*
     * Returns the Map of input datums.
     */
    public Map getInDataMap();

    /**
     * Output Datum: defaultValue Java attribute name: f_OUT_defaultValue and type:java.lang.String
     * 
     * @return String
     */
    public String getF_OUT_defaultValue();

    /**
     * Output Datum: defaultValue Java attribute name: f_OUT_defaultValue and type:java.lang.String
     * 
     * @param f_OUT_defaultValue
     */
    public void setF_OUT_defaultValue(final String f_OUT_defaultValue);

    /*
     * Returns the Map of output datums.
     */
    public Map getOutDataMap();
}
