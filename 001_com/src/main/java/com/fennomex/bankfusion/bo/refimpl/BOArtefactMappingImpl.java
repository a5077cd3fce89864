/*
 * Holds one ArtefactMapping row as fields, and converts the object to and from a map keyed by
 * field name. Each setter passes the field name, the old value and the new value to
 * FieldChangeHelper before it assigns. getDataMap writes every field under its name, and
 * updateFromMap reads back only the names present. The field names are the same strings given in
 * BOArtefactMappingHBM.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Date;
import java.util.Map;

/**
 * Persistent business object "ArtefactMapping", mapped onto BANKFUSION.BFTB_ARTEFACTMAPPING by
 * {@link BOArtefactMappingHBM}. Its key MAPPINGID is the inherited boID; every other attribute is
 * a field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOArtefactMappingImpl extends SimplePersistentObjectImpl implements IBOArtefactMapping {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * int, so the artefact type starts at 0 and can never be null.
     */
    private int f_ARTEFACTTYPE = 0;

    /**
     * new Date(0) is the epoch instant (0 milliseconds), so both dates are non-null from the
     * start. Each object gets its own Date instances.
     */
    private Date f_VALIDTO = new Date(0);

    private String f_ARTEFACTNAMESPACE = "";

    private String f_RESOURCEID = "";

    private String f_ARTEFACTID = "";

    private String f_ARTEFACTVERSION = "";

    private Date f_VALIDFROM = new Date(0);

    private String f_ARTEFACTLOCATION = "";

    public int getF_ARTEFACTTYPE() {
        return f_ARTEFACTTYPE;
    }

    public void setF_ARTEFACTTYPE(int f_ARTEFACTTYPE) {
        // The int values are boxed for the helper call, old value first, then the new one.
        FieldChangeHelper.setFieldValue(this, "f_ARTEFACTTYPE", this.f_ARTEFACTTYPE, f_ARTEFACTTYPE);
        this.f_ARTEFACTTYPE = f_ARTEFACTTYPE;
    }

    public Date getF_VALIDTO() {
        return f_VALIDTO;
    }

    public void setF_VALIDTO(Date f_VALIDTO) {
        // The setter keeps the caller's Date object rather than a copy, so the caller and this
        // object share one mutable value. The helper still sees the previous object as the old
        // value.
        FieldChangeHelper.setFieldValue(this, "f_VALIDTO", this.f_VALIDTO, f_VALIDTO);
        this.f_VALIDTO = f_VALIDTO;
    }

    public String getF_ARTEFACTNAMESPACE() {
        return f_ARTEFACTNAMESPACE;
    }

    public void setF_ARTEFACTNAMESPACE(String f_ARTEFACTNAMESPACE) {
        FieldChangeHelper.setFieldValue(this, "f_ARTEFACTNAMESPACE", this.f_ARTEFACTNAMESPACE, f_ARTEFACTNAMESPACE);
        this.f_ARTEFACTNAMESPACE = f_ARTEFACTNAMESPACE;
    }

    public String getF_RESOURCEID() {
        return f_RESOURCEID;
    }

    public void setF_RESOURCEID(String f_RESOURCEID) {
        FieldChangeHelper.setFieldValue(this, "f_RESOURCEID", this.f_RESOURCEID, f_RESOURCEID);
        this.f_RESOURCEID = f_RESOURCEID;
    }

    public String getF_ARTEFACTID() {
        return f_ARTEFACTID;
    }

    public void setF_ARTEFACTID(String f_ARTEFACTID) {
        FieldChangeHelper.setFieldValue(this, "f_ARTEFACTID", this.f_ARTEFACTID, f_ARTEFACTID);
        this.f_ARTEFACTID = f_ARTEFACTID;
    }

    public String getF_ARTEFACTVERSION() {
        return f_ARTEFACTVERSION;
    }

    public void setF_ARTEFACTVERSION(String f_ARTEFACTVERSION) {
        FieldChangeHelper.setFieldValue(this, "f_ARTEFACTVERSION", this.f_ARTEFACTVERSION, f_ARTEFACTVERSION);
        this.f_ARTEFACTVERSION = f_ARTEFACTVERSION;
    }

    public Date getF_VALIDFROM() {
        return f_VALIDFROM;
    }

    public void setF_VALIDFROM(Date f_VALIDFROM) {
        // Same sharing as f_VALIDTO: the caller's Date object is stored as it is.
        FieldChangeHelper.setFieldValue(this, "f_VALIDFROM", this.f_VALIDFROM, f_VALIDFROM);
        this.f_VALIDFROM = f_VALIDFROM;
    }

    public String getF_ARTEFACTLOCATION() {
        return f_ARTEFACTLOCATION;
    }

    public void setF_ARTEFACTLOCATION(String f_ARTEFACTLOCATION) {
        FieldChangeHelper.setFieldValue(this, "f_ARTEFACTLOCATION", this.f_ARTEFACTLOCATION, f_ARTEFACTLOCATION);
        this.f_ARTEFACTLOCATION = f_ARTEFACTLOCATION;
    }

    public String getBOName() {
        return "ArtefactMapping";
    }

    /**
     * ArtefactMapping has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // The cast is checked only at run time, so a stored value of another type throws
        // ClassCastException here.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starts from the base class's map and adds to it, so a base entry under one of these keys
        // is replaced here.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        // The int is autoboxed, so a reader of the map gets an Integer, for example 0 on a new
        // object.
        dataMap.put("f_ARTEFACTTYPE", this.f_ARTEFACTTYPE);
        // The map holds the same Date objects as the fields, not copies.
        dataMap.put("f_VALIDTO", this.f_VALIDTO);
        dataMap.put("f_ARTEFACTNAMESPACE", this.f_ARTEFACTNAMESPACE);
        dataMap.put("f_RESOURCEID", this.f_RESOURCEID);
        dataMap.put("f_ARTEFACTID", this.f_ARTEFACTID);
        dataMap.put("f_ARTEFACTVERSION", this.f_ARTEFACTVERSION);
        dataMap.put("f_VALIDFROM", this.f_VALIDFROM);
        dataMap.put("f_ARTEFACTLOCATION", this.f_ARTEFACTLOCATION);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("boID")) {
            // Values go through the setters, so each update is reported to FieldChangeHelper just
            // as a direct set would be.
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_ARTEFACTTYPE")) {
            // Only containsKey is tested, so a key present with a null value still reaches the
            // converter and the setter.
            setF_ARTEFACTTYPE(getINTEGERValue(dataMap.get("f_ARTEFACTTYPE")));
        }
        if (dataMap.containsKey("f_VALIDTO")) {
            // getDATEValue converts the map value for the java.sql.Date setter, and f_VALIDFROM
            // below uses it the same way.
            setF_VALIDTO(getDATEValue(dataMap.get("f_VALIDTO")));
        }
        if (dataMap.containsKey("f_ARTEFACTNAMESPACE")) {
            setF_ARTEFACTNAMESPACE(getSTRINGValue(dataMap.get("f_ARTEFACTNAMESPACE")));
        }
        if (dataMap.containsKey("f_RESOURCEID")) {
            setF_RESOURCEID(getSTRINGValue(dataMap.get("f_RESOURCEID")));
        }
        if (dataMap.containsKey("f_ARTEFACTID")) {
            setF_ARTEFACTID(getSTRINGValue(dataMap.get("f_ARTEFACTID")));
        }
        if (dataMap.containsKey("f_ARTEFACTVERSION")) {
            setF_ARTEFACTVERSION(getSTRINGValue(dataMap.get("f_ARTEFACTVERSION")));
        }
        if (dataMap.containsKey("f_VALIDFROM")) {
            setF_VALIDFROM(getDATEValue(dataMap.get("f_VALIDFROM")));
        }
        if (dataMap.containsKey("f_ARTEFACTLOCATION")) {
            // A map without any of these keys leaves the object unchanged and reports nothing.
            setF_ARTEFACTLOCATION(getSTRINGValue(dataMap.get("f_ARTEFACTLOCATION")));
        }
    }
}
