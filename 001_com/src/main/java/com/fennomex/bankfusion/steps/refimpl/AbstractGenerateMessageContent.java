/*
 * Holds one input, the email template details, and two outputs, message data and a status code.
 * Each has a getter and setter and is published by name through getInDataMap and getOutDataMap.
 * Both constructors set the template's locale and name, give it a new plain Object as business
 * data, and start the outputs at "" and CommonConstants.INTEGER_ZERO. The maps report these
 * starting values until a setter runs. The process body is empty.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EmailTemplateDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGenerateMessageContent implements IGenerateMessageContent {

    private EmailTemplateDetails f_IN_EmailTemplateDetails = new EmailTemplateDetails();

    /**
     * Typed as Object so any kind of generated content can be held; the constructors start it as a
     * String.
     */
    private Object f_OUT_MessageData;

    private Integer f_OUT_StatusCode;

    public AbstractGenerateMessageContent() {
        f_IN_EmailTemplateDetails.setLocale("");
        f_IN_EmailTemplateDetails.setBusinessDataMap(new Object());
        f_IN_EmailTemplateDetails.setTemplateName("");
        f_OUT_MessageData = "";
        f_OUT_StatusCode = CommonConstants.INTEGER_ZERO;
    }
    /**
     * The env argument is not read; the outcome matches the no-argument constructor.
     */
    public AbstractGenerateMessageContent(BankFusionEnvironment env) {
            f_IN_EmailTemplateDetails.setLocale("");
            f_IN_EmailTemplateDetails.setBusinessDataMap(new Object());
            f_IN_EmailTemplateDetails.setTemplateName("");
            f_OUT_MessageData = "";
            f_OUT_StatusCode = CommonConstants.INTEGER_ZERO;
    }
    public void process(BankFusionEnvironment env)
            throws BankFusionException {
    }

    public EmailTemplateDetails getF_IN_EmailTemplateDetails() {
        return f_IN_EmailTemplateDetails;
    }

    public void setF_IN_EmailTemplateDetails(EmailTemplateDetails param) {
        this.f_IN_EmailTemplateDetails = param;
    }

  

    /**
     * The value under "EmailTemplateDetails" is the held object itself, so changes to it through
     * the map are seen by the getter.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("EmailTemplateDetails", this.f_IN_EmailTemplateDetails);
        return dataInMap;
    }

     
    public Object getF_OUT_MessageData() {
        return f_OUT_MessageData;
    }

    public void setF_OUT_MessageData(Object param) {
        this.f_OUT_MessageData = param;

    }

      
    public Integer getF_OUT_StatusCode() {
        return f_OUT_StatusCode;
    }

    public void setF_OUT_StatusCode(Integer param) {
        this.f_OUT_StatusCode = param;

    }

     
    /**
     * Builds a new map on each call from the current fields. Because HashMap accepts null values,
     * a null set through a setter appears as a null entry rather than a missing key.
     */
    public Map getOutDataMap() {

        Map dataOutMap = new HashMap();
        dataOutMap.put("MessageData", f_OUT_MessageData);
        dataOutMap.put("StatusCode", f_OUT_StatusCode);
        return dataOutMap;
    }

 }
