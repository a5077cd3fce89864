/*
 * Holds one NonWorkingDay row in memory and moves it between typed fields, a name-keyed map and
 * the persistence layer. Each setter hands the old and new value to FieldChangeHelper before
 * storing the new one. getDataMap and updateFromMap use the same seven keys, so a map produced by
 * one can be fed to the other to copy the key and all six attributes.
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
 * Persistent business object "NonWorkingDay", mapped onto BANKFUSION.BFTB_NONWORKINGDAY by {@link
 * BONonWorkingDayHBM}. Its key NONWORKINGDAYID is the inherited boID; every other attribute is a
 * field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BONonWorkingDayImpl extends SimplePersistentObjectImpl implements IBONonWorkingDay {

    /**
     * Registered with Tracer once, by the static initializer, when the class is initialized.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Serialization compares this fixed number instead of one the JVM would compute from the class
     * structure.
     */
    private static final long serialVersionUID = 1L;

    private String f_PROFILEID = "";

    private String f_DESCRIPTION = "";

    /**
     * Starts at millisecond zero of the epoch rather than null, as the other fields start at an
     * empty string or zero.
     */
    private Date f_SPECIFICDATE = new Date(0);

    private String f_VALUE = "";

    private int f_OPERATIONALLEVEL = 0;

    private String f_CONTEXT = "";

    public String getF_PROFILEID() {
        return f_PROFILEID;
    }

    public void setF_PROFILEID(String f_PROFILEID) {
        // The old value is read before the assignment below, so FieldChangeHelper sees both old
        // and new; swapping the two lines would hand it the new value twice.
        FieldChangeHelper.setFieldValue(this, "f_PROFILEID", this.f_PROFILEID, f_PROFILEID);
        this.f_PROFILEID = f_PROFILEID;
    }

    public String getF_DESCRIPTION() {
        return f_DESCRIPTION;
    }

    public void setF_DESCRIPTION(String f_DESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_DESCRIPTION", this.f_DESCRIPTION, f_DESCRIPTION);
        this.f_DESCRIPTION = f_DESCRIPTION;
    }

    public Date getF_SPECIFICDATE() {
        return f_SPECIFICDATE;
    }

    public void setF_SPECIFICDATE(Date f_SPECIFICDATE) {
        FieldChangeHelper.setFieldValue(this, "f_SPECIFICDATE", this.f_SPECIFICDATE, f_SPECIFICDATE);
        this.f_SPECIFICDATE = f_SPECIFICDATE;
    }

    public String getF_VALUE() {
        return f_VALUE;
    }

    public void setF_VALUE(String f_VALUE) {
        FieldChangeHelper.setFieldValue(this, "f_VALUE", this.f_VALUE, f_VALUE);
        this.f_VALUE = f_VALUE;
    }

    public int getF_OPERATIONALLEVEL() {
        return f_OPERATIONALLEVEL;
    }

    public void setF_OPERATIONALLEVEL(int f_OPERATIONALLEVEL) {
        FieldChangeHelper.setFieldValue(this, "f_OPERATIONALLEVEL", this.f_OPERATIONALLEVEL, f_OPERATIONALLEVEL);
        this.f_OPERATIONALLEVEL = f_OPERATIONALLEVEL;
    }

    public String getF_CONTEXT() {
        return f_CONTEXT;
    }

    public void setF_CONTEXT(String f_CONTEXT) {
        FieldChangeHelper.setFieldValue(this, "f_CONTEXT", this.f_CONTEXT, f_CONTEXT);
        this.f_CONTEXT = f_CONTEXT;
    }

    public String getBOName() {
        return "NonWorkingDay";
    }

    /**
     * NonWorkingDay has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited getFinderMethods() table; an entry that is not a
        // RuntimeBOMethod raises ClassCastException at this cast.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The base map comes first and these puts follow, so a base entry under the same key is
        // replaced by this class's value.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_PROFILEID", this.f_PROFILEID);
        dataMap.put("f_DESCRIPTION", this.f_DESCRIPTION);
        dataMap.put("f_SPECIFICDATE", this.f_SPECIFICDATE);
        dataMap.put("f_VALUE", this.f_VALUE);
        dataMap.put("f_OPERATIONALLEVEL", this.f_OPERATIONALLEVEL);
        dataMap.put("f_CONTEXT", this.f_CONTEXT);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // containsKey decides, so a key mapped to null still reaches its converter and setter,
        // while a missing key is skipped. Example: a map holding only f_VALUE changes just that
        // field and triggers one helper call.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_PROFILEID")) {
            setF_PROFILEID(getSTRINGValue(dataMap.get("f_PROFILEID")));
        }
        if (dataMap.containsKey("f_DESCRIPTION")) {
            setF_DESCRIPTION(getSTRINGValue(dataMap.get("f_DESCRIPTION")));
        }
        if (dataMap.containsKey("f_SPECIFICDATE")) {
            // Date and int attributes go through getDATEValue and getINTEGERValue to match their
            // field types.
            setF_SPECIFICDATE(getDATEValue(dataMap.get("f_SPECIFICDATE")));
        }
        if (dataMap.containsKey("f_VALUE")) {
            setF_VALUE(getSTRINGValue(dataMap.get("f_VALUE")));
        }
        if (dataMap.containsKey("f_OPERATIONALLEVEL")) {
            setF_OPERATIONALLEVEL(getINTEGERValue(dataMap.get("f_OPERATIONALLEVEL")));
        }
        if (dataMap.containsKey("f_CONTEXT")) {
            setF_CONTEXT(getSTRINGValue(dataMap.get("f_CONTEXT")));
        }
    }
}
