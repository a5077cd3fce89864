/*
 * Holds one version-control row as a mutable object: nine text attributes, with the key kept in
 * the inherited boID. Each setter passes the field name, the current value and the new value to
 * FieldChangeHelper.setFieldValue before assigning. getDataMap writes every attribute under its
 * field name, and updateFromMap reads the same names back through the setters. Every attribute is
 * a String, so only getSTRINGValue is used for conversion.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "VersionControl", mapped onto BANKFUSION.BFTB_VERSIONCONTROL by
 * {@link BOVersionControlHBM}. Its key ID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOVersionControlImpl extends SimplePersistentObjectImpl implements IBOVersionControl {

    /**
     * Constant handed to Tracer.register in the static block below.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once, at class initialisation.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * All nine fields start as the empty string, so a new instance returns no null from its
     * getters until a setter stores one.
     */
    private String f_APPDBVERSION = "";

    private String f_SERVERADDRESS = "";

    private String f_DATABASE = "";

    private String f_OSVERSION = "";

    private String f_APPSERVER = "";

    private String f_COMPLIANTBFDBVERSION = "";

    private String f_APPNAME = "";

    private String f_JAVAVERSION = "";

    private String f_VERSION = "";

    public String getF_APPDBVERSION() {
        return f_APPDBVERSION;
    }

    public void setF_APPDBVERSION(String f_APPDBVERSION) {
        // The helper sees this.f_APPDBVERSION before it is overwritten; swapping the lines would
        // report the new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_APPDBVERSION", this.f_APPDBVERSION, f_APPDBVERSION);
        this.f_APPDBVERSION = f_APPDBVERSION;
    }

    public String getF_SERVERADDRESS() {
        return f_SERVERADDRESS;
    }

    public void setF_SERVERADDRESS(String f_SERVERADDRESS) {
        // Same report-then-assign order as the other setters.
        FieldChangeHelper.setFieldValue(this, "f_SERVERADDRESS", this.f_SERVERADDRESS, f_SERVERADDRESS);
        this.f_SERVERADDRESS = f_SERVERADDRESS;
    }

    public String getF_DATABASE() {
        return f_DATABASE;
    }

    public void setF_DATABASE(String f_DATABASE) {
        FieldChangeHelper.setFieldValue(this, "f_DATABASE", this.f_DATABASE, f_DATABASE);
        this.f_DATABASE = f_DATABASE;
    }

    public String getF_OSVERSION() {
        return f_OSVERSION;
    }

    public void setF_OSVERSION(String f_OSVERSION) {
        FieldChangeHelper.setFieldValue(this, "f_OSVERSION", this.f_OSVERSION, f_OSVERSION);
        this.f_OSVERSION = f_OSVERSION;
    }

    public String getF_APPSERVER() {
        return f_APPSERVER;
    }

    public void setF_APPSERVER(String f_APPSERVER) {
        FieldChangeHelper.setFieldValue(this, "f_APPSERVER", this.f_APPSERVER, f_APPSERVER);
        this.f_APPSERVER = f_APPSERVER;
    }

    public String getF_COMPLIANTBFDBVERSION() {
        return f_COMPLIANTBFDBVERSION;
    }

    public void setF_COMPLIANTBFDBVERSION(String f_COMPLIANTBFDBVERSION) {
        // Same report-then-assign order; for example, changing "x" to "y" reports old "x" and new
        // "y".
        FieldChangeHelper.setFieldValue(this, "f_COMPLIANTBFDBVERSION", this.f_COMPLIANTBFDBVERSION, f_COMPLIANTBFDBVERSION);
        this.f_COMPLIANTBFDBVERSION = f_COMPLIANTBFDBVERSION;
    }

    public String getF_APPNAME() {
        return f_APPNAME;
    }

    public void setF_APPNAME(String f_APPNAME) {
        FieldChangeHelper.setFieldValue(this, "f_APPNAME", this.f_APPNAME, f_APPNAME);
        this.f_APPNAME = f_APPNAME;
    }

    public String getF_JAVAVERSION() {
        return f_JAVAVERSION;
    }

    public void setF_JAVAVERSION(String f_JAVAVERSION) {
        FieldChangeHelper.setFieldValue(this, "f_JAVAVERSION", this.f_JAVAVERSION, f_JAVAVERSION);
        this.f_JAVAVERSION = f_JAVAVERSION;
    }

    public String getF_VERSION() {
        return f_VERSION;
    }

    public void setF_VERSION(String f_VERSION) {
        FieldChangeHelper.setFieldValue(this, "f_VERSION", this.f_VERSION, f_VERSION);
        // Last setter; its field name string must match the key used in getDataMap and
        // updateFromMap.
        this.f_VERSION = f_VERSION;
    }

    public String getBOName() {
        // Fixed literal, the same for every instance.
        return "VersionControl";
    }

    /**
     * VersionControl has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Lookup is by exact method name in the inherited finder map; the cast throws
        // ClassCastException if the entry is of another type.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starts from the base class's map; the puts below replace any base entry under the same
        // key.
        Map dataMap = super.getDataMap();
        // Stored under "boID", which updateFromMap reads back into setBoID.
        dataMap.put("boID", getBoID());
        dataMap.put("f_APPDBVERSION", this.f_APPDBVERSION);
        dataMap.put("f_SERVERADDRESS", this.f_SERVERADDRESS);
        dataMap.put("f_DATABASE", this.f_DATABASE);
        dataMap.put("f_OSVERSION", this.f_OSVERSION);
        dataMap.put("f_APPSERVER", this.f_APPSERVER);
        dataMap.put("f_COMPLIANTBFDBVERSION", this.f_COMPLIANTBFDBVERSION);
        dataMap.put("f_APPNAME", this.f_APPNAME);
        dataMap.put("f_JAVAVERSION", this.f_JAVAVERSION);
        dataMap.put("f_VERSION", this.f_VERSION);
        // The returned map holds the base entries plus ten written here: the key and nine
        // attributes.
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Tested with containsKey, so a key present with a null value still calls the setter; the
        // key is applied before any attribute.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        // If getSTRINGValue throws BankFusionException, the setters already called keep their new
        // values.
        if (dataMap.containsKey("f_APPDBVERSION")) {
            setF_APPDBVERSION(getSTRINGValue(dataMap.get("f_APPDBVERSION")));
        }
        if (dataMap.containsKey("f_SERVERADDRESS")) {
            setF_SERVERADDRESS(getSTRINGValue(dataMap.get("f_SERVERADDRESS")));
        }
        if (dataMap.containsKey("f_DATABASE")) {
            setF_DATABASE(getSTRINGValue(dataMap.get("f_DATABASE")));
        }
        if (dataMap.containsKey("f_OSVERSION")) {
            setF_OSVERSION(getSTRINGValue(dataMap.get("f_OSVERSION")));
        }
        if (dataMap.containsKey("f_APPSERVER")) {
            setF_APPSERVER(getSTRINGValue(dataMap.get("f_APPSERVER")));
        }
        if (dataMap.containsKey("f_COMPLIANTBFDBVERSION")) {
            setF_COMPLIANTBFDBVERSION(getSTRINGValue(dataMap.get("f_COMPLIANTBFDBVERSION")));
        }
        if (dataMap.containsKey("f_APPNAME")) {
            setF_APPNAME(getSTRINGValue(dataMap.get("f_APPNAME")));
        }
        if (dataMap.containsKey("f_JAVAVERSION")) {
            setF_JAVAVERSION(getSTRINGValue(dataMap.get("f_JAVAVERSION")));
        }
        if (dataMap.containsKey("f_VERSION")) {
            // Last attribute; map keys that match none of the names checked here are ignored.
            setF_VERSION(getSTRINGValue(dataMap.get("f_VERSION")));
        }
    }
}
