package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "Role", mapped onto BANKFUSION.BFTB_ROLE by {@link BORoleHBM}. Its
 * key ROLEID is the inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose
 * setter records the change for the persistence interceptors.
 */
public class BORoleImpl extends SimplePersistentObjectImpl implements IBORole {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_ROLENAME = "";

    private int f_ENABLED = 0;

    public String getF_ROLENAME() {
        return f_ROLENAME;
    }

    public void setF_ROLENAME(String f_ROLENAME) {
        FieldChangeHelper.setFieldValue(this, "f_ROLENAME", this.f_ROLENAME, f_ROLENAME);
        this.f_ROLENAME = f_ROLENAME;
    }

    public int getF_ENABLED() {
        return f_ENABLED;
    }

    public void setF_ENABLED(int f_ENABLED) {
        FieldChangeHelper.setFieldValue(this, "f_ENABLED", this.f_ENABLED, f_ENABLED);
        this.f_ENABLED = f_ENABLED;
    }

    public String getBOName() {
        return "Role";
    }

    /**
     * Role has no finder methods of its own.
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
        dataMap.put("f_ROLENAME", this.f_ROLENAME);
        dataMap.put("f_ENABLED", this.f_ENABLED);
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
        if (dataMap.containsKey("f_ROLENAME")) {
            setF_ROLENAME(getSTRINGValue(dataMap.get("f_ROLENAME")));
        }
        if (dataMap.containsKey("f_ENABLED")) {
            setF_ENABLED(getINTEGERValue(dataMap.get("f_ENABLED")));
        }
    }
}
