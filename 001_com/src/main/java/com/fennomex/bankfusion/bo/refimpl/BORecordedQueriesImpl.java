/*
 * Holds one recorded query: the owning business-object name, a where clause, an MFID string and
 * two byte arrays for parameters and paging data, with the id kept in the inherited boID. Each
 * setter passes the old and new values to FieldChangeHelper before storing. getDataMap writes
 * every field into the superclass map under the property names the table mapping uses, and
 * updateFromMap reads the same keys back, applying only those present.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BORecordedQueriesImpl extends SimplePersistentObjectImpl implements IBORecordedQueries {

    private String f_QUERYBONAME = "";
    /**
     * Empty arrays and strings as defaults keep getDataMap from emitting null for values never
     * set; a setter given null still stores null.
     */
    private byte[] f_PARAMS = new byte[0];
    private byte[] f_PAGINGDATA = new byte[0];
    private String f_WHERECLAUSE = "";
    private String f_MFID = "";

    public String getF_QUERYBONAME() {
        return f_QUERYBONAME;
    }

    public void setF_QUERYBONAME(String param) {
        FieldChangeHelper.setFieldValue(this, "f_QUERYBONAME", this.f_QUERYBONAME, param);
        this.f_QUERYBONAME = param;
    }

    public byte[] getF_PARAMS() {
        return f_PARAMS;
    }

    /**
     * The caller's array itself is stored and the getter returns that same reference, so later
     * edits to the array change the stored value.
     */
    public void setF_PARAMS(byte[] param) {
        FieldChangeHelper.setFieldValue(this, "f_PARAMS", this.f_PARAMS, param);
        this.f_PARAMS = param;
    }

    public String getF_ID() {
        return getBoID();
    }

    public void setF_ID(String param) {
        setBoID(param);
    }

    public byte[] getF_PAGINGDATA() {
        return f_PAGINGDATA;
    }

    public void setF_PAGINGDATA(byte[] param) {
        FieldChangeHelper.setFieldValue(this, "f_PAGINGDATA", this.f_PAGINGDATA, param);
        this.f_PAGINGDATA = param;
    }

    public String getF_WHERECLAUSE() {
        return f_WHERECLAUSE;
    }

    public void setF_WHERECLAUSE(String param) {
        FieldChangeHelper.setFieldValue(this, "f_WHERECLAUSE", this.f_WHERECLAUSE, param);
        this.f_WHERECLAUSE = param;
    }

    public String getF_MFID() {
        return f_MFID;
    }

    public void setF_MFID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_MFID", this.f_MFID, param);
        this.f_MFID = param;
    }

    public String getBOName() {
        return "RecordedQueries";
    }

    public Map getFinderMethods() {
        Map finderMethods = super.getFinderMethods();
        return finderMethods;
    }

    /**
     * Returns null when no finder of that name exists, as Map.get does; a stored value of another
     * type would throw ClassCastException.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    public Map getDataMap() {
        Map dataMap = super.getDataMap();

        dataMap.put("f_QUERYBONAME", this.f_QUERYBONAME);
        dataMap.put("f_PARAMS", this.f_PARAMS);
        // The id goes out under boID rather than f_ID, and updateFromMap checks boID first.
        dataMap.put("boID", getBoID());
        dataMap.put("f_PAGINGDATA", this.f_PAGINGDATA);
        dataMap.put("f_WHERECLAUSE", this.f_WHERECLAUSE);
        dataMap.put("f_MFID", this.f_MFID);
        return dataMap;
    }

    /**
     * Keys absent from dataMap leave the matching fields untouched, so a partial map acts as a
     * partial update.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("f_QUERYBONAME")) {
            setF_QUERYBONAME(getSTRINGValue(dataMap.get("f_QUERYBONAME")));
        }
        if (dataMap.containsKey("f_PARAMS")) {
            setF_PARAMS(getOBJECTValue(dataMap.get("f_PARAMS")));
        }
        // The id is taken from boID when present, otherwise from f_ID; for example {boID:"A",
        // f_ID:"B"} sets the id to "A".
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        } else if (dataMap.containsKey("f_ID")) {
            setBoID(getSTRINGValue(dataMap.get("f_ID")));
        }
        if (dataMap.containsKey("f_PAGINGDATA")) {
            setF_PAGINGDATA(getOBJECTValue(dataMap.get("f_PAGINGDATA")));
        }
        if (dataMap.containsKey("f_WHERECLAUSE")) {
            setF_WHERECLAUSE(getSTRINGValue(dataMap.get("f_WHERECLAUSE")));
        }
        if (dataMap.containsKey("f_MFID")) {
            setF_MFID(getSTRINGValue(dataMap.get("f_MFID")));
        }
    }
}
