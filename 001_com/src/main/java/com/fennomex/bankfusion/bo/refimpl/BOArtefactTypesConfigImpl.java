package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "ArtefactTypesConfig", mapped onto
 * BANKFUSION.BFTB_ARTEFACTTYPESCONFIG by {@link BOArtefactTypesConfigHBM}. Its key ARTEFACTTYPE is
 * the inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose setter records
 * the change for the persistence interceptors.
 */
public class BOArtefactTypesConfigImpl extends SimplePersistentObjectImpl implements IBOArtefactTypesConfig {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_DISPLAYNAME = "";

    private String f_ARTEFACTCODE = "";

    private String f_ARTEFACTEXTENSION = "";

    private String f_APPLICATIONID = "";

    public String getF_DISPLAYNAME() {
        return f_DISPLAYNAME;
    }

    public void setF_DISPLAYNAME(String f_DISPLAYNAME) {
        FieldChangeHelper.setFieldValue(this, "f_DISPLAYNAME", this.f_DISPLAYNAME, f_DISPLAYNAME);
        this.f_DISPLAYNAME = f_DISPLAYNAME;
    }

    public String getF_ARTEFACTCODE() {
        return f_ARTEFACTCODE;
    }

    public void setF_ARTEFACTCODE(String f_ARTEFACTCODE) {
        FieldChangeHelper.setFieldValue(this, "f_ARTEFACTCODE", this.f_ARTEFACTCODE, f_ARTEFACTCODE);
        this.f_ARTEFACTCODE = f_ARTEFACTCODE;
    }

    public String getF_ARTEFACTEXTENSION() {
        return f_ARTEFACTEXTENSION;
    }

    public void setF_ARTEFACTEXTENSION(String f_ARTEFACTEXTENSION) {
        FieldChangeHelper.setFieldValue(this, "f_ARTEFACTEXTENSION", this.f_ARTEFACTEXTENSION, f_ARTEFACTEXTENSION);
        this.f_ARTEFACTEXTENSION = f_ARTEFACTEXTENSION;
    }

    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    public void setF_APPLICATIONID(String f_APPLICATIONID) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", this.f_APPLICATIONID, f_APPLICATIONID);
        this.f_APPLICATIONID = f_APPLICATIONID;
    }

    public String getBOName() {
        return "ArtefactTypesConfig";
    }

    /**
     * ArtefactTypesConfig has no finder methods of its own.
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
        dataMap.put("f_DISPLAYNAME", this.f_DISPLAYNAME);
        dataMap.put("f_ARTEFACTCODE", this.f_ARTEFACTCODE);
        dataMap.put("f_ARTEFACTEXTENSION", this.f_ARTEFACTEXTENSION);
        dataMap.put("f_APPLICATIONID", this.f_APPLICATIONID);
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
        if (dataMap.containsKey("f_DISPLAYNAME")) {
            setF_DISPLAYNAME(getSTRINGValue(dataMap.get("f_DISPLAYNAME")));
        }
        if (dataMap.containsKey("f_ARTEFACTCODE")) {
            setF_ARTEFACTCODE(getSTRINGValue(dataMap.get("f_ARTEFACTCODE")));
        }
        if (dataMap.containsKey("f_ARTEFACTEXTENSION")) {
            setF_ARTEFACTEXTENSION(getSTRINGValue(dataMap.get("f_ARTEFACTEXTENSION")));
        }
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }
    }
}
