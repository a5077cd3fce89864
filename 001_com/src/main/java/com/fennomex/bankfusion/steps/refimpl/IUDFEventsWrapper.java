package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.CustomUDFType;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for BankFusion Fatom: UDFEventsWrapper Description : This factory atom is a generic atom that is invoked by UDF screens to call the custom implementer
 */
public interface IUDFEventsWrapper extends Processable {

    /**
     * A capacity where displayType is captured.
     */
    public static final String IN_displayType = "displayType";

    /**
     * A capacity where javaClassName is captured.
     */
    public static final String IN_javaClassName = "javaClassName";

    /**
     * A capacity where screenPayLoad is captured.
     */
    public static final String IN_screenPayLoad = "screenPayLoad";

    /**
     * A capacity where Result is output.
     */
    public static final String OUT_Result = "Result";

    /**
     * Takes displayType and javaClassName, both Strings, and screenPayLoad, a CustomUDFType. Sets
     * Result, typed as plain Object, so any caller must test or cast the value before use and must
     * allow for null. The Result key begins with a capital R, unlike the lower-case input keys.
     * javaClassName is an ordinary String input; this interface places no check on its form. May
     * throw BankFusionException.
     */
    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException;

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
     * Input Datum: javaClassName Java attribute name: f_IN_javaClassName and type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_javaClassName();

    /**
     * Input Datum: javaClassName Java attribute name: f_IN_javaClassName and type:java.lang.String
     * 
     * @param f_IN_javaClassName
     */
    public void setF_IN_javaClassName(final String f_IN_javaClassName);

    /**
     * Input Datum: screenPayLoad Java attribute name: f_IN_screenPayLoad and type:CustomUDFType
     * 
     * @return CustomUDFType
     */
    public CustomUDFType getF_IN_screenPayLoad();

    /**
     * Input Datum: screenPayLoad Java attribute name: f_IN_screenPayLoad and type:CustomUDFType
     * 
     * @param f_IN_screenPayLoad
     */
    public void setF_IN_screenPayLoad(final CustomUDFType f_IN_screenPayLoad);

    /*
     * Returns the Map of input datums.
     */
    public Map getInDataMap();

    /**
     * Output Datum: Result Java attribute name: f_OUT_Result and type:java.lang.Object
     * 
     * @return Object
     */
    public Object getF_OUT_Result();

    /**
     * Output Datum: Result Java attribute name: f_OUT_Result and type:java.lang.Object
     * 
     * @param f_OUT_Result
     */
    public void setF_OUT_Result(final Object f_OUT_Result);

    /*
     * Returns the Map of output datums.
     */
    public Map getOutDataMap();
}
