/*
 * Holds the inputs of a DFA properties validation step and fills each with a blank, zero or false
 * default, so none starts null. Both constructors run the same steps: blank the recipient, build a
 * fresh RSAProperties with zero fail-over values, DFA support off and an empty sender address,
 * clear the process name, and start the recipient list with one blank entry. Setters replace
 * fields by reference, and getInDataMap copies the four current fields into a new HashMap under
 * fixed keys.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RSAProperties;
import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient;
import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractValidateDFAProperties implements IValidateDFAProperties {

    /**
     * Constructor for AbstractValidateDFAProperties
     */
    public AbstractValidateDFAProperties(){

        // Field initializers run before the constructor body, so f_IN_Recepient already holds an
        // object here; the other three fields start null and get their values only below.
        f_IN_Recepient.setName("");
        f_IN_Recepient.setEmailAddress("");
        f_IN_DFAProperties = new RSAProperties();

        /**
         * Default value of Fail over params
         */
        f_IN_DFAProperties.setRadiusTotalFailOver(Utils.getINTEGERValue("0"));

        f_IN_DFAProperties.setRadiusServerFailOverTime(Utils.getINTEGERValue("0"));
        f_IN_DFAProperties.setDFASupport(Utils.getBOOLEANValue("false"));
        f_IN_DFAProperties.setFromEmailAddress("");
        f_IN_processName = "";
        f_IN_RadiusNotificationRecepientList = new RadiusNotificationRecepientList();
        // The list starts with one blank recipient at index 0, so until a setter replaces it,
        // getInDataMap passes a list holding a single empty entry rather than an empty list.
        RadiusNotificationRecepient recepient = new RadiusNotificationRecepient();
        recepient.setName(Utils.getSTRINGValue(""));
        recepient.setEmailAddress(Utils.getSTRINGValue(""));
        f_IN_RadiusNotificationRecepientList.addRecepient(0, recepient);


    }

    /** Constructor for AbstractValidateDFAProperties
     * @param env
     */
    public AbstractValidateDFAProperties(BankFusionEnvironment env){
        // Same defaults as the no-argument constructor, and env is not used, so a change to one
        // constructor must be copied to the other to keep both paths in step.
        f_IN_Recepient.setName("");
        f_IN_Recepient.setEmailAddress("");
        f_IN_DFAProperties = new RSAProperties();

        /**
         * Default value of Fail over params
         */
        f_IN_DFAProperties.setRadiusTotalFailOver(Utils.getINTEGERValue("0"));

        f_IN_DFAProperties.setRadiusServerFailOverTime(Utils.getINTEGERValue("0"));
        f_IN_DFAProperties.setDFASupport(Utils.getBOOLEANValue("false"));
        f_IN_DFAProperties.setFromEmailAddress("");
        f_IN_processName = "";
        f_IN_RadiusNotificationRecepientList = new RadiusNotificationRecepientList();
        RadiusNotificationRecepient recepient = new RadiusNotificationRecepient();
        recepient.setName(Utils.getSTRINGValue(""));

        recepient.setEmailAddress(Utils.getSTRINGValue(""));
        f_IN_RadiusNotificationRecepientList.addRecepient(0, recepient);

    }



    private RadiusNotificationRecepient f_IN_Recepient = new RadiusNotificationRecepient();

    /**
     * A setter can replace this with any object, including null, and getInDataMap then passes that
     * value on as it is.
     */
    private RSAProperties f_IN_DFAProperties;

    private String f_IN_processName;

    private RadiusNotificationRecepientList f_IN_RadiusNotificationRecepientList;


    /**
     * A subclass can override this; this version leaves every field untouched.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

    }


    /** Returns input parameter Recepient
     * @return RadiusNotificationRecepient
     */
    public RadiusNotificationRecepient getF_IN_Recepient() {
        // Returns the field itself, so a caller that edits the recipient edits this step's input
        // directly.
        return f_IN_Recepient;
    }

    /** sets the Recepient input parameter
     * @param RadiusNotificationRecepient
     */
    public void setF_IN_Recepient(RadiusNotificationRecepient Recepient) {
        this.f_IN_Recepient = Recepient;
    }


    /** Returns input parameter DFAProperties
     * @return RSAProperties
     */
    public RSAProperties getF_IN_DFAProperties() {
        return f_IN_DFAProperties;
    }

    /** sets the DFAProperties input parameter
     * @param RSAProperties
     */
    public void setF_IN_DFAProperties(RSAProperties DFAProperties) {
        this.f_IN_DFAProperties = DFAProperties;
    }


    /** Returns input parameter processName
     * @return String
     */
    public String getF_IN_processName() {
        return f_IN_processName;
    }

    /** sets the processName input parameter
     * @param String
     */
    public void setF_IN_processName(String processName) {
        this.f_IN_processName = processName;
    }


    /** Returns input parameter RadiusNotificationRecepientList
     * @return RadiusNotificationRecepientList
     */
    public RadiusNotificationRecepientList getF_IN_RadiusNotificationRecepientList() {
        return f_IN_RadiusNotificationRecepientList;
    }

    /** sets the RadiusNotificationRecepientList input parameter
     * @param RadiusNotificationRecepientList
     */
    public void setF_IN_RadiusNotificationRecepientList(RadiusNotificationRecepientList RadiusNotificationRecepientList) {
        this.f_IN_RadiusNotificationRecepientList = RadiusNotificationRecepientList;
    }



    /**
     * set up the Map object to hold all IN parameters
     */
    public Map getInDataMap() {
        // Builds a new map on each call; its values are the field objects themselves, so later
        // edits inside those objects show through the map, but a setter called afterwards does not
        // change it.
        Map dataInMap = new HashMap();
        dataInMap.put("Recepient",f_IN_Recepient);
        dataInMap.put("DFAProperties",f_IN_DFAProperties);
        dataInMap.put("processName",f_IN_processName);
        dataInMap.put("RadiusNotificationRecepientList",f_IN_RadiusNotificationRecepientList);

        return dataInMap;
    }



}
