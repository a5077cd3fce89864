/*
 * Holds one user session record as a persistent business object: application id, OS user id,
 * application user id and IP address, keyed by the inherited boID. Each setter passes the field
 * name, the old value and the new value to FieldChangeHelper before overwriting the field.
 * getDataMap extends the superclass map with these fields, and updateFromMap reads them back,
 * applying only the keys that are present.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BOUserSessionDetailsImpl extends SimplePersistentObjectImpl implements
        com.fennomex.bankfusion.bo.refimpl.IBOUserSessionDetails

{

    /**
     * All four strings start empty rather than null, so a fresh object's getDataMap reports empty
     * strings until a setter or updateFromMap assigns them.
     */
    private java.lang.String f_APPLICATIONID = "";
    private java.lang.String f_OSUSERID = "";
    private java.lang.String f_APPLICATIONUSERID = "";
    private java.lang.String f_IPADDRESS = "";

    public java.lang.String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    } // end of getF_APPLICATIONID

    public void setF_APPLICATIONID(java.lang.String param) {
        // The helper is called before the assignment so it still sees the previous value; swapping
        // the two lines would hand it the new value twice.
        FieldChangeHelper.setFieldValue(this,"f_APPLICATIONID",f_APPLICATIONID,param);
        f_APPLICATIONID = param;
    } // end of setF_APPLICATIONID

    public java.lang.String getF_OSUSERID() {
        return f_OSUSERID;
    } // end of getF_OSUSERID

    public void setF_OSUSERID(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this,"f_OSUSERID",f_OSUSERID,param);
        f_OSUSERID = param;
    } // end of setF_OSUSERID

    /**
     * There is no field of its own: the id is the inherited boID, so f_ID and boID are always the
     * same value.
     */
    public java.lang.String getF_ID() {
        return getBoID();
    } // end of getF_ID

    public void setF_ID(java.lang.String param) {
        setBoID(param);
    } // end of setF_ID

    public java.lang.String getF_APPLICATIONUSERID() {
        return f_APPLICATIONUSERID;
    } // end of getF_APPLICATIONUSERID

    public void setF_APPLICATIONUSERID(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this,"f_APPLICATIONUSERID",f_APPLICATIONUSERID,param);
        f_APPLICATIONUSERID = param;
    } // end of setF_APPLICATIONUSERID

    public java.lang.String getF_IPADDRESS() {
        return f_IPADDRESS;
    } // end of getF_IPADDRESS

    public void setF_IPADDRESS(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this,"f_IPADDRESS",f_IPADDRESS,param);
        f_IPADDRESS = param;
    } // end of setF_IPADDRESS

    // BO methods

    public String getBOName() {
        return "UserSessionDetails";
    }

    public Map getFinderMethods() {
        Map finderMethods = super.getFinderMethods();
        return finderMethods;
    }

    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        dataMap.put("f_APPLICATIONID", this.f_APPLICATIONID);
        dataMap.put("f_OSUSERID", this.f_OSUSERID);
        // The id goes into the map under boID only, never under f_ID, although updateFromMap
        // accepts either key.
        dataMap.put("boID", getBoID());
        dataMap.put("f_APPLICATIONUSERID", this.f_APPLICATIONUSERID);
        dataMap.put("f_IPADDRESS", this.f_IPADDRESS);
        return dataMap;
    }

    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }
        if (dataMap.containsKey("f_OSUSERID")) {
            setF_OSUSERID(getSTRINGValue(dataMap.get("f_OSUSERID")));
        }
        // boID wins when both keys are present; for example a map with boID "A" and f_ID "B" sets
        // the id to "A" and ignores "B". If neither key is present the id is left unchanged.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue((dataMap.get("boID"))));
        } else if (dataMap.containsKey("f_ID")) {
            setBoID(getSTRINGValue((dataMap.get("f_ID"))));
        }
        if (dataMap.containsKey("f_APPLICATIONUSERID")) {
            setF_APPLICATIONUSERID(getSTRINGValue(dataMap.get("f_APPLICATIONUSERID")));
        }
        if (dataMap.containsKey("f_IPADDRESS")) {
            setF_IPADDRESS(getSTRINGValue(dataMap.get("f_IPADDRESS")));
        }
    }
}
