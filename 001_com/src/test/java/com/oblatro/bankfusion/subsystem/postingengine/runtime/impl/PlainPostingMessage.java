/*
 * A posting message whose persistent fields are plain Java fields with getters and setters in the
 * F_ naming of a generated message, so the tests can fill one without any mapping. It reports a
 * fixed BO name, does nothing in updateFromMap and answers every finder lookup with null. String
 * fields start as empty strings, the two timestamps as null, and numbers and flags as zero and
 * false. A message that is only partly filled therefore still returns non-null strings.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.postingengine.messages.PostingMessage;

import java.sql.Timestamp;
import java.util.Map;

/**
 * The posting message the tests post, in the shape of a generated message business object: its
 * persistent fields are plain fields. It is not mapped, so it cannot be stored: the tests post it
 * on the direct route, which posts at once.
 */
public class PlainPostingMessage extends PostingMessage {

    /**
     * Pins the serialized form's version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Strings default to "" so their getters return null only after a caller sets null.
     */
    private String f_MESSAGETYPE = "";
    private String f_RUNTIMEBPID = "";
    private String f_BRANCHSORTCODE = "";
    private String f_USERID = "";
    private String f_CHANNELID = "";
    private String f_AUTHENTICATINGUSERID = "";
    private String f_TRANSACTIONCODE = "";
    private String f_PRIMARYID = "";
    private String f_PRODUCTID = "";
    /**
     * The timestamps have no default and stay null until set.
     */
    private Timestamp f_VALUEDATE;
    private Timestamp f_TRANSACTIONDATE;
    private String f_TRANSACTIONREF = "";
    private String f_SHORTNAME = "";
    /**
     * Flags default to false.
     */
    private boolean f_FORCEPOST;
    private String f_NARRATIVE = "";
    private String f_PEROUTERPROFILEID = "";
    /**
     * Integer fields such as status, serial number and transaction counter default to 0.
     */
    private int f_STATUS;
    private String f_SIGN = "";
    private String f_ACCTCURRENCYCODE = "";
    private String f_TRANSACTIONID = "";
    private int f_SERIALNO;
    private boolean f_CREATELOANREPAY;
    private boolean f_FORWARDVALUED;
    private boolean f_REVERSAL;
    private int f_TRANSACTIONCOUNTER;

    /**
     * Each field has a getter and a setter named after the field as it stands; boolean fields use
     * the is prefix of the JavaBeans convention.
     */
    public String getF_MESSAGETYPE() { return f_MESSAGETYPE; }
    public void setF_MESSAGETYPE(String value) { f_MESSAGETYPE = value; }
    public String getF_RUNTIMEBPID() { return f_RUNTIMEBPID; }
    public void setF_RUNTIMEBPID(String value) { f_RUNTIMEBPID = value; }
    public String getF_BRANCHSORTCODE() { return f_BRANCHSORTCODE; }
    public void setF_BRANCHSORTCODE(String value) { f_BRANCHSORTCODE = value; }
    public String getF_USERID() { return f_USERID; }
    public void setF_USERID(String value) { f_USERID = value; }
    public String getF_CHANNELID() { return f_CHANNELID; }
    public void setF_CHANNELID(String value) { f_CHANNELID = value; }
    public String getF_AUTHENTICATINGUSERID() { return f_AUTHENTICATINGUSERID; }
    public void setF_AUTHENTICATINGUSERID(String value) { f_AUTHENTICATINGUSERID = value; }
    public String getF_TRANSACTIONCODE() { return f_TRANSACTIONCODE; }
    public void setF_TRANSACTIONCODE(String value) { f_TRANSACTIONCODE = value; }
    public String getF_PRIMARYID() { return f_PRIMARYID; }
    public void setF_PRIMARYID(String value) { f_PRIMARYID = value; }
    public String getF_PRODUCTID() { return f_PRODUCTID; }
    public void setF_PRODUCTID(String value) { f_PRODUCTID = value; }
    public Timestamp getF_VALUEDATE() { return f_VALUEDATE; }
    public void setF_VALUEDATE(Timestamp value) { f_VALUEDATE = value; }
    public Timestamp getF_TRANSACTIONDATE() { return f_TRANSACTIONDATE; }
    public void setF_TRANSACTIONDATE(Timestamp value) { f_TRANSACTIONDATE = value; }
    public String getF_TRANSACTIONREF() { return f_TRANSACTIONREF; }
    public void setF_TRANSACTIONREF(String value) { f_TRANSACTIONREF = value; }
    public String getF_SHORTNAME() { return f_SHORTNAME; }
    public void setF_SHORTNAME(String value) { f_SHORTNAME = value; }
    public boolean isF_FORCEPOST() { return f_FORCEPOST; }
    public void setF_FORCEPOST(boolean value) { f_FORCEPOST = value; }
    public String getF_NARRATIVE() { return f_NARRATIVE; }
    public void setF_NARRATIVE(String value) { f_NARRATIVE = value; }
    public String getF_PEROUTERPROFILEID() { return f_PEROUTERPROFILEID; }
    public void setF_PEROUTERPROFILEID(String value) { f_PEROUTERPROFILEID = value; }
    public int getF_STATUS() { return f_STATUS; }
    public void setF_STATUS(int value) { f_STATUS = value; }
    public String getF_SIGN() { return f_SIGN; }
    public void setF_SIGN(String value) { f_SIGN = value; }
    public String getF_ACCTCURRENCYCODE() { return f_ACCTCURRENCYCODE; }
    public void setF_ACCTCURRENCYCODE(String value) { f_ACCTCURRENCYCODE = value; }
    public String getF_TRANSACTIONID() { return f_TRANSACTIONID; }
    public void setF_TRANSACTIONID(String value) { f_TRANSACTIONID = value; }
    public int getF_SERIALNO() { return f_SERIALNO; }
    public void setF_SERIALNO(int value) { f_SERIALNO = value; }
    public boolean isF_CREATELOANREPAY() { return f_CREATELOANREPAY; }
    public void setF_CREATELOANREPAY(boolean value) { f_CREATELOANREPAY = value; }
    public boolean isF_FORWARDVALUED() { return f_FORWARDVALUED; }
    public void setF_FORWARDVALUED(boolean value) { f_FORWARDVALUED = value; }
    public boolean isF_REVERSAL() { return f_REVERSAL; }
    public void setF_REVERSAL(boolean value) { f_REVERSAL = value; }
    public int getF_TRANSACTIONCOUNTER() { return f_TRANSACTIONCOUNTER; }
    public void setF_TRANSACTIONCOUNTER(int value) { f_TRANSACTIONCOUNTER = value; }

    /**
     * The name is fixed here, not read from any mapping.
     */
    public String getBOName() {
        return "PlainPostingMessage";
    }

    /**
     * Left empty: values in a data map are not copied into the fields, so the tests must fill the
     * message through its setters.
     */
    public void updateFromMap(Map dataMap) {
    }

    /**
     * Returns null for every method name, so no finder is found on this message.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return null;
    }
}
