/*
 * Holds a user token record: a user id, a token and a Short reallocate value, keyed by the
 * inherited boID that getF_USERTOKEN and setF_USERTOKEN expose. Setters hand the old and new
 * values to FieldChangeHelper before assigning. getDataMap adds the three fields and boID to the
 * superclass map, and updateFromMap applies whichever of those keys are present, converting each
 * through the inherited typed getters.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BOUserTokenHolderImpl extends SimplePersistentObjectImpl implements
        com.fennomex.bankfusion.bo.refimpl.IBOUserTokenHolder

{

    private java.lang.String f_USERID                  = "";
    private java.lang.String f_TOKEN                   = "";
    /**
     * A Short, not a primitive, so setF_REALLOCATE accepts null; the initial value keeps a fresh
     * object's map entry non-null.
     */
    private java.lang.Short  f_REALLOCATE              = CommonConstants.SHORT_ZERO;

    public java.lang.String getF_USERID() {
        return f_USERID;
    } // end of getF_USERID

    public void setF_USERID(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this,"f_USERID",f_USERID,param);
        f_USERID = param;
    } // end of setF_USERID

    public java.lang.String getF_TOKEN() {
        return f_TOKEN;
    } // end of getF_TOKEN

    public void setF_TOKEN(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this,"f_TOKEN",f_TOKEN,param);
        f_TOKEN = param;
    } // end of setF_TOKEN

    public java.lang.Short getF_REALLOCATE() {
        return f_REALLOCATE;
    } // end of getF_REALLOCATE

    public void setF_REALLOCATE(java.lang.Short param) {
        // Called before the assignment so the helper receives the value being replaced.
        FieldChangeHelper.setFieldValue(this,"f_REALLOCATE",f_REALLOCATE,param);
        f_REALLOCATE = param;
    } // end of setF_REALLOCATE

    public java.lang.String getF_USERTOKEN() {
        return getBoID();
    } // end of getF_USERTOKEN

    public void setF_USERTOKEN(java.lang.String param) {
        setBoID(param);
    } // end of setF_USERTOKEN

    // BO methods

    public String getBOName() {
        return "UserTokenHolder";
    }

    public Map getFinderMethods() {
        Map finderMethods = super.getFinderMethods();
        return finderMethods;
    }

    /**
     * Looks up one entry of the inherited finder map by name and casts it; a name with no entry
     * gives whatever the map's get returns for a missing key.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        dataMap.put("f_USERID", this.f_USERID);
        dataMap.put("f_TOKEN", this.f_TOKEN);
        dataMap.put("f_REALLOCATE", this.f_REALLOCATE);
        dataMap.put("boID", getBoID());
        return dataMap;
    }

    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("f_USERID")) {
            setF_USERID(getSTRINGValue(dataMap.get("f_USERID")));
        }
        if (dataMap.containsKey("f_TOKEN")) {
            setF_TOKEN(getSTRINGValue(dataMap.get("f_TOKEN")));
        }
        if (dataMap.containsKey("f_REALLOCATE")) {
            // Converted through getSHORTValue so the stored value matches the Short type that the
            // mapping declares for BFREALLOCATE.
            setF_REALLOCATE(getSHORTValue(dataMap.get("f_REALLOCATE")));
        }
        // boID takes precedence over f_USERTOKEN; with neither key the id stays as it was.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue((dataMap.get("boID"))));
        } else if (dataMap.containsKey("f_USERTOKEN")) {
            setBoID(getSTRINGValue(dataMap.get("f_USERTOKEN")));
        }
    }
}
