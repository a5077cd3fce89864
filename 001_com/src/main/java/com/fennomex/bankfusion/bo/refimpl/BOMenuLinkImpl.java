package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "MenuLink", mapped onto BANKFUSION.BFTB_MENULINK by {@link
 * BOMenuLinkHBM}. Its key LINKID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOMenuLinkImpl extends SimplePersistentObjectImpl implements IBOMenuLink {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_CHILDMENUID = "";

    private String f_APPLICATIONID = "";

    private int f_SORTORDER = 0;

    private String f_PARENTMENUID = "";

    public String getF_CHILDMENUID() {
        return f_CHILDMENUID;
    }

    public void setF_CHILDMENUID(String f_CHILDMENUID) {
        FieldChangeHelper.setFieldValue(this, "f_CHILDMENUID", this.f_CHILDMENUID, f_CHILDMENUID);
        this.f_CHILDMENUID = f_CHILDMENUID;
    }

    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    public void setF_APPLICATIONID(String f_APPLICATIONID) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", this.f_APPLICATIONID, f_APPLICATIONID);
        this.f_APPLICATIONID = f_APPLICATIONID;
    }

    public int getF_SORTORDER() {
        return f_SORTORDER;
    }

    public void setF_SORTORDER(int f_SORTORDER) {
        FieldChangeHelper.setFieldValue(this, "f_SORTORDER", this.f_SORTORDER, f_SORTORDER);
        this.f_SORTORDER = f_SORTORDER;
    }

    public String getF_PARENTMENUID() {
        return f_PARENTMENUID;
    }

    public void setF_PARENTMENUID(String f_PARENTMENUID) {
        FieldChangeHelper.setFieldValue(this, "f_PARENTMENUID", this.f_PARENTMENUID, f_PARENTMENUID);
        this.f_PARENTMENUID = f_PARENTMENUID;
    }

    public String getBOName() {
        return "MenuLink";
    }

    /**
     * MenuLink has no finder methods of its own.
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
        dataMap.put("f_CHILDMENUID", this.f_CHILDMENUID);
        dataMap.put("f_APPLICATIONID", this.f_APPLICATIONID);
        dataMap.put("f_SORTORDER", this.f_SORTORDER);
        dataMap.put("f_PARENTMENUID", this.f_PARENTMENUID);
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
        if (dataMap.containsKey("f_CHILDMENUID")) {
            setF_CHILDMENUID(getSTRINGValue(dataMap.get("f_CHILDMENUID")));
        }
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }
        if (dataMap.containsKey("f_SORTORDER")) {
            setF_SORTORDER(getINTEGERValue(dataMap.get("f_SORTORDER")));
        }
        if (dataMap.containsKey("f_PARENTMENUID")) {
            setF_PARENTMENUID(getSTRINGValue(dataMap.get("f_PARENTMENUID")));
        }
    }
}
