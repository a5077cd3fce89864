package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "RuleScreenAssociation", mapped onto
 * BANKFUSION.BFTB_RULESCREENASSOCIATION by {@link BORuleScreenAssociationHBM}. Its key
 * ASSOCIATIONID is the inherited boID; every other attribute is a field "f_&lt;attribute&gt;"
 * whose setter records the change for the persistence interceptors.
 */
public class BORuleScreenAssociationImpl extends SimplePersistentObjectImpl implements IBORuleScreenAssociation {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_UDFBONAME = "";

    private String f_RULELOGICFILENAME = "";

    private String f_ARTIFACTNAME = "";

    public String getF_UDFBONAME() {
        return f_UDFBONAME;
    }

    public void setF_UDFBONAME(String f_UDFBONAME) {
        FieldChangeHelper.setFieldValue(this, "f_UDFBONAME", this.f_UDFBONAME, f_UDFBONAME);
        this.f_UDFBONAME = f_UDFBONAME;
    }

    public String getF_RULELOGICFILENAME() {
        return f_RULELOGICFILENAME;
    }

    public void setF_RULELOGICFILENAME(String f_RULELOGICFILENAME) {
        FieldChangeHelper.setFieldValue(this, "f_RULELOGICFILENAME", this.f_RULELOGICFILENAME, f_RULELOGICFILENAME);
        this.f_RULELOGICFILENAME = f_RULELOGICFILENAME;
    }

    public String getF_ARTIFACTNAME() {
        return f_ARTIFACTNAME;
    }

    public void setF_ARTIFACTNAME(String f_ARTIFACTNAME) {
        FieldChangeHelper.setFieldValue(this, "f_ARTIFACTNAME", this.f_ARTIFACTNAME, f_ARTIFACTNAME);
        this.f_ARTIFACTNAME = f_ARTIFACTNAME;
    }

    public String getBOName() {
        return "RuleScreenAssociation";
    }

    /**
     * RuleScreenAssociation has no finder methods of its own.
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
        dataMap.put("f_UDFBONAME", this.f_UDFBONAME);
        dataMap.put("f_RULELOGICFILENAME", this.f_RULELOGICFILENAME);
        dataMap.put("f_ARTIFACTNAME", this.f_ARTIFACTNAME);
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
        if (dataMap.containsKey("f_UDFBONAME")) {
            setF_UDFBONAME(getSTRINGValue(dataMap.get("f_UDFBONAME")));
        }
        if (dataMap.containsKey("f_RULELOGICFILENAME")) {
            setF_RULELOGICFILENAME(getSTRINGValue(dataMap.get("f_RULELOGICFILENAME")));
        }
        if (dataMap.containsKey("f_ARTIFACTNAME")) {
            setF_ARTIFACTNAME(getSTRINGValue(dataMap.get("f_ARTIFACTNAME")));
        }
    }
}
