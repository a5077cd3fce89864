/*
 * Holds the inputs and the single output of a step as fields with paired getters and setters: five
 * string parameters, language, country and varient strings, and an integer message number go in,
 * and one string named FormattedMessage comes out. getInDataMap and getOutDataMap publish these
 * fields as maps keyed by name.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the pageable steps, this one has no paging helper or paging state; it carries only plain
 * inputs and one string output.
 */
public abstract class AbstractGetEventFormattedMessage implements IGetEventFormattedMessage {

    /**
     * Both constructors leave the object with the declared defaults below; the environment
     * argument does not affect them.
     */
    public AbstractGetEventFormattedMessage(BankFusionEnvironment env) {

    }

    public AbstractGetEventFormattedMessage() {

    }

    /**
     * Every string input starts as an empty string, so a caller that sets only some parameters
     * still gets non-null values for the rest in getInDataMap.
     */
    private String f_IN_varient = "";
    private String f_IN_country = "";
    private String f_IN_Param5 = "";
    private String f_IN_Param4 = "";
    private String f_IN_Param3 = "";
    private String f_IN_language = "";
    private String f_IN_Param2 = "";
    private String f_IN_Param1 = "";
    /**
     * Starts at the shared zero constant until setF_IN_messageNumber is called; a null passed
     * there replaces it with null.
     */
    private Integer f_IN_messageNumber = CommonConstants.INTEGER_ZERO;

    /**
     * Empty until a setter stores a result, so getOutDataMap returns an empty string, not null,
     * before that.
     */
    private String f_OUT_FormattedMessage = "";

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public String getF_IN_varient() {
        return f_IN_varient;
    }

    public void setF_IN_varient(String param) {
        this.f_IN_varient = param;
    }

    public String getF_IN_country() {
        return f_IN_country;
    }

    public void setF_IN_country(String param) {
        this.f_IN_country = param;
    }

    public String getF_IN_Param5() {
        return f_IN_Param5;
    }

    public void setF_IN_Param5(String param) {
        this.f_IN_Param5 = param;
    }

    public String getF_IN_Param4() {
        return f_IN_Param4;
    }

    public void setF_IN_Param4(String param) {
        this.f_IN_Param4 = param;
    }

    public String getF_IN_Param3() {
        return f_IN_Param3;
    }

    public void setF_IN_Param3(String param) {
        this.f_IN_Param3 = param;
    }

    public String getF_IN_language() {
        return f_IN_language;
    }

    public void setF_IN_language(String param) {
        this.f_IN_language = param;
    }

    public String getF_IN_Param2() {
        return f_IN_Param2;
    }

    public void setF_IN_Param2(String param) {
        this.f_IN_Param2 = param;
    }

    public String getF_IN_Param1() {
        return f_IN_Param1;
    }

    public void setF_IN_Param1(String param) {
        this.f_IN_Param1 = param;
    }

    public Integer getF_IN_messageNumber() {
        return f_IN_messageNumber;
    }

    public void setF_IN_messageNumber(Integer param) {
        this.f_IN_messageNumber = param;
    }

    /**
     * This will return all input variables as a Map. ie. Map consists of all input variables as key value pairs.
     */
    public Map getInDataMap() {
        // A fresh HashMap on each call holding nine entries keyed by the field names minus the
        // f_IN_ prefix; because it is a HashMap, iteration order does not follow the order of
        // these put calls.
        Map dataInMap = new HashMap();
        dataInMap.put("varient", f_IN_varient);
        dataInMap.put("country", f_IN_country);
        dataInMap.put("Param5", f_IN_Param5);
        dataInMap.put("Param4", f_IN_Param4);
        dataInMap.put("Param3", f_IN_Param3);
        dataInMap.put("language", f_IN_language);
        dataInMap.put("Param2", f_IN_Param2);
        dataInMap.put("Param1", f_IN_Param1);
        dataInMap.put("messageNumber", f_IN_messageNumber);
        return dataInMap;
    }

    public String getF_OUT_FormattedMessage() {
        return f_OUT_FormattedMessage;
    }

    public void setF_OUT_FormattedMessage(String param) {
        this.f_OUT_FormattedMessage = param;
    }

    /**
     * This will return all output variables as a Map. ie. Map consists of all output variables as key value pairs.
     */
    public Map getOutDataMap() {
        // One entry keyed "FormattedMessage", holding whatever string the field has at the time of
        // the call.
        Map dataOutMap = new HashMap();
        dataOutMap.put("FormattedMessage", f_OUT_FormattedMessage);
        return dataOutMap;
    }

}
