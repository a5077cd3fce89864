package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "EncryptedData", mapped onto BANKFUSION.BFTB_ENCRYPTEDDATA by {@link
 * BOEncryptedDataHBM}. Its key ID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOEncryptedDataImpl extends SimplePersistentObjectImpl implements IBOEncryptedData {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_CIPHERTEXT = "";

    private String f_CIPHERPARAMETERS = "";

    private String f_USERNAME = "";

    public String getF_CIPHERTEXT() {
        return f_CIPHERTEXT;
    }

    public void setF_CIPHERTEXT(String f_CIPHERTEXT) {
        FieldChangeHelper.setFieldValue(this, "f_CIPHERTEXT", this.f_CIPHERTEXT, f_CIPHERTEXT);
        this.f_CIPHERTEXT = f_CIPHERTEXT;
    }

    public String getF_CIPHERPARAMETERS() {
        return f_CIPHERPARAMETERS;
    }

    public void setF_CIPHERPARAMETERS(String f_CIPHERPARAMETERS) {
        FieldChangeHelper.setFieldValue(this, "f_CIPHERPARAMETERS", this.f_CIPHERPARAMETERS, f_CIPHERPARAMETERS);
        this.f_CIPHERPARAMETERS = f_CIPHERPARAMETERS;
    }

    public String getF_USERNAME() {
        return f_USERNAME;
    }

    public void setF_USERNAME(String f_USERNAME) {
        FieldChangeHelper.setFieldValue(this, "f_USERNAME", this.f_USERNAME, f_USERNAME);
        this.f_USERNAME = f_USERNAME;
    }

    public String getBOName() {
        return "EncryptedData";
    }

    /**
     * EncryptedData has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_CIPHERTEXT", this.f_CIPHERTEXT);
        dataMap.put("f_CIPHERPARAMETERS", this.f_CIPHERPARAMETERS);
        dataMap.put("f_USERNAME", this.f_USERNAME);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_CIPHERTEXT")) {
            setF_CIPHERTEXT(getSTRINGValue(dataMap.get("f_CIPHERTEXT")));
        }
        if (dataMap.containsKey("f_CIPHERPARAMETERS")) {
            setF_CIPHERPARAMETERS(getSTRINGValue(dataMap.get("f_CIPHERPARAMETERS")));
        }
        if (dataMap.containsKey("f_USERNAME")) {
            setF_USERNAME(getSTRINGValue(dataMap.get("f_USERNAME")));
        }
    }
}
