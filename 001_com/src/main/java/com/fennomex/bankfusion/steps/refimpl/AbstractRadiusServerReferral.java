package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RSAProperties;
import bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is for plug-in step RadiusServerReferral. It holds the getters and setters for its input variables.
 */
public abstract class AbstractRadiusServerReferral implements
        com.fennomex.bankfusion.steps.refimpl.IRadiusServerReferral {

    // Constructor
    public AbstractRadiusServerReferral(BankFusionEnvironment env) {
        // Both constructors apply the same defaults in the same order; a change to one must be
        // repeated in the other.
        super();
        // The RSAProperties field initializer runs before this body, whatever the textual order of
        // the declarations, so the object already exists here. These calls give zero for both
        // fail-over values, false for setDFASupport and an empty FromEmailAddress.
        f_IN_RSAProperties.setRadiusTotalFailOver(Utils.getINTEGERValue("0"));
        f_IN_RSAProperties.setRadiusServerFailOverTime(Utils.getINTEGERValue("0"));
        f_IN_RSAProperties.setDFASupport(Utils.getBOOLEANValue("false"));
        f_IN_RSAProperties.setFromEmailAddress("");
        // The server list starts with one entry at index 0, made from an empty string, rather than
        // with no entries.
        f_IN_ServerNames = new RadiusServerNames();
        f_IN_ServerNames.addServerName(0, Utils.getSTRINGValue(""));
        f_IN_AccountingPort = CommonConstants.INTEGER_ZERO;
        f_IN_AuthenticationPort = CommonConstants.INTEGER_ZERO;
        // INPUT is typed Object; its default is a new empty String instance.
        f_IN_INPUT = new String();
        f_IN_Task = "";
        f_IN_IPAddress = "";
        f_IN_ServiceName = "";
        f_IN_SharedSecret = "";
        f_IN_ServerName = "";
    }

    // Constructor
    public AbstractRadiusServerReferral() {
        super();
        f_IN_RSAProperties.setRadiusTotalFailOver(Utils.getINTEGERValue("0"));
        f_IN_RSAProperties.setRadiusServerFailOverTime(Utils.getINTEGERValue("0"));
        f_IN_RSAProperties.setDFASupport(Utils.getBOOLEANValue("false"));
        f_IN_RSAProperties.setFromEmailAddress("");
        f_IN_ServerNames = new RadiusServerNames();
        f_IN_ServerNames.addServerName(0, Utils.getSTRINGValue(""));
        f_IN_AccountingPort = CommonConstants.INTEGER_ZERO;
        f_IN_AuthenticationPort = CommonConstants.INTEGER_ZERO;
        f_IN_INPUT = new String();
        f_IN_Task = "";
        f_IN_IPAddress = "";
        f_IN_ServiceName = "";
        f_IN_SharedSecret = "";
        f_IN_ServerName = "";
    }

    // Input variables
    private RSAProperties f_IN_RSAProperties = new RSAProperties();

    /**
     * These fields have no initializer and only the constructors set them, so any added
     * constructor must set them too or they stay null.
     */
    private RadiusServerNames f_IN_ServerNames;

    private Integer f_IN_AccountingPort;

    private Integer f_IN_AuthenticationPort;

    private Object f_IN_INPUT;

    private String f_IN_Task;

    private String f_IN_IPAddress;

    private String f_IN_ServiceName;

    private String f_IN_SharedSecret;

    private String f_IN_ServerName;

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // / Empty Implementation for process method
    }

    // Getter method for input variable f_IN_RSAProperties.
    @Override
    public RSAProperties getF_IN_RSAProperties() {
        return f_IN_RSAProperties;
    }

    // Setter method for input variable f_IN_RSAProperties.
    @Override
    public void setF_IN_RSAProperties(RSAProperties param) {
        // Replaces the whole object, so the defaults set by the constructor are lost unless the
        // new object carries its own values.
        this.f_IN_RSAProperties = param;
    }

    // Getter method for input variable f_IN_ServerNames.
    @Override
    public RadiusServerNames getF_IN_ServerNames() {
        return f_IN_ServerNames;
    }

    // Setter method for input variable f_IN_ServerNames.
    @Override
    public void setF_IN_ServerNames(RadiusServerNames param) {
        // Replaces the whole list, dropping the default entry at index 0 added by the constructor.
        this.f_IN_ServerNames = param;
    }

    // Getter method for input variable f_IN_AccountingPort.
    @Override
    public Integer getF_IN_AccountingPort() {
        return f_IN_AccountingPort;
    }

    // Setter method for input variable f_IN_AccountingPort.
    @Override
    public void setF_IN_AccountingPort(Integer param) {
        this.f_IN_AccountingPort = param;
    }

    // Getter method for input variable f_IN_AuthenticationPort.
    @Override
    public Integer getF_IN_AuthenticationPort() {
        return f_IN_AuthenticationPort;
    }

    // Setter method for input variable f_IN_AuthenticationPort.
    @Override
    public void setF_IN_AuthenticationPort(Integer param) {
        this.f_IN_AuthenticationPort = param;
    }

    // Getter method for input variable f_IN_INPUT.
    @Override
    public Object getF_IN_INPUT() {
        return f_IN_INPUT;
    }

    // Setter method for input variable f_IN_INPUT.
    @Override
    public void setF_IN_INPUT(Object param) {
        this.f_IN_INPUT = param;
    }

    // Getter method for input variable f_IN_Task.
    @Override
    public String getF_IN_Task() {
        return f_IN_Task;
    }

    // Setter method for input variable f_IN_Task.
    @Override
    public void setF_IN_Task(String param) {
        this.f_IN_Task = param;
    }

    // Getter method for input variable f_IN_IPAddress.
    @Override
    public String getF_IN_IPAddress() {
        return f_IN_IPAddress;
    }

    // Setter method for input variable f_IN_IPAddress.
    @Override
    public void setF_IN_IPAddress(String param) {
        this.f_IN_IPAddress = param;
    }

    // Getter method for input variable f_IN_ServiceName.
    @Override
    public String getF_IN_ServiceName() {
        return f_IN_ServiceName;
    }

    // Setter method for input variable f_IN_ServiceName.
    @Override
    public void setF_IN_ServiceName(String param) {
        this.f_IN_ServiceName = param;
    }

    // Getter method for input variable f_IN_SharedSecret.
    @Override
    public String getF_IN_SharedSecret() {
        return f_IN_SharedSecret;
    }

    // Setter method for input variable f_IN_SharedSecret.
    @Override
    public void setF_IN_SharedSecret(String param) {
        this.f_IN_SharedSecret = param;
    }

    // Getter method for input variable f_IN_ServerName.
    @Override
    public String getF_IN_ServerName() {
        return f_IN_ServerName;
    }

    // Setter method for input variable f_IN_ServerName.
    @Override
    public void setF_IN_ServerName(String param) {
        this.f_IN_ServerName = param;
    }

    /**
     * Builds a new map on each call, keyed by the variable name without its f_IN_ prefix.
     * RSAProperties and ServerNames go in by reference, so later changes made through those
     * objects show in a map already returned.
     */
    @Override
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("RSAProperties", f_IN_RSAProperties);
        dataInMap.put("ServerNames", f_IN_ServerNames);
        dataInMap.put("AccountingPort", f_IN_AccountingPort);
        dataInMap.put("AuthenticationPort", f_IN_AuthenticationPort);
        dataInMap.put("INPUT", f_IN_INPUT);
        dataInMap.put("Task", f_IN_Task);
        dataInMap.put("IPAddress", f_IN_IPAddress);
        dataInMap.put("ServiceName", f_IN_ServiceName);
        dataInMap.put("SharedSecret", f_IN_SharedSecret);
        dataInMap.put("ServerName", f_IN_ServerName);
        return dataInMap;
    }

}
