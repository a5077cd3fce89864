package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "CategoryArtefactLink", mapped onto
 * BANKFUSION.BFTB_CATEGORYARTEFACTLINK by {@link BOCategoryArtefactLinkHBM}. Its key LINKID is the
 * inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose setter records the
 * change for the persistence interceptors.
 */
public class BOCategoryArtefactLinkImpl extends SimplePersistentObjectImpl implements IBOCategoryArtefactLink {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_ARTEFACTNAME = "";

    private String f_APPLICATIONID = "";

    private String f_CATEGORYID = "";

    private String f_ARTEFACTID = "";

    public String getF_ARTEFACTNAME() {
        return f_ARTEFACTNAME;
    }

    public void setF_ARTEFACTNAME(String f_ARTEFACTNAME) {
        FieldChangeHelper.setFieldValue(this, "f_ARTEFACTNAME", this.f_ARTEFACTNAME, f_ARTEFACTNAME);
        this.f_ARTEFACTNAME = f_ARTEFACTNAME;
    }

    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    public void setF_APPLICATIONID(String f_APPLICATIONID) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", this.f_APPLICATIONID, f_APPLICATIONID);
        this.f_APPLICATIONID = f_APPLICATIONID;
    }

    public String getF_CATEGORYID() {
        return f_CATEGORYID;
    }

    public void setF_CATEGORYID(String f_CATEGORYID) {
        FieldChangeHelper.setFieldValue(this, "f_CATEGORYID", this.f_CATEGORYID, f_CATEGORYID);
        this.f_CATEGORYID = f_CATEGORYID;
    }

    public String getF_ARTEFACTID() {
        return f_ARTEFACTID;
    }

    public void setF_ARTEFACTID(String f_ARTEFACTID) {
        FieldChangeHelper.setFieldValue(this, "f_ARTEFACTID", this.f_ARTEFACTID, f_ARTEFACTID);
        this.f_ARTEFACTID = f_ARTEFACTID;
    }

    public String getBOName() {
        return "CategoryArtefactLink";
    }

    /**
     * CategoryArtefactLink has no finder methods of its own.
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
        dataMap.put("f_ARTEFACTNAME", this.f_ARTEFACTNAME);
        dataMap.put("f_APPLICATIONID", this.f_APPLICATIONID);
        dataMap.put("f_CATEGORYID", this.f_CATEGORYID);
        dataMap.put("f_ARTEFACTID", this.f_ARTEFACTID);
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
        if (dataMap.containsKey("f_ARTEFACTNAME")) {
            setF_ARTEFACTNAME(getSTRINGValue(dataMap.get("f_ARTEFACTNAME")));
        }
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }
        if (dataMap.containsKey("f_CATEGORYID")) {
            setF_CATEGORYID(getSTRINGValue(dataMap.get("f_CATEGORYID")));
        }
        if (dataMap.containsKey("f_ARTEFACTID")) {
            setF_ARTEFACTID(getSTRINGValue(dataMap.get("f_ARTEFACTID")));
        }
    }
}
