/*
 * Holds one task configuration: a class name and a type string, with the configuration name stored
 * as the inherited boID. Setters record changes through FieldChangeHelper before assigning.
 * getDataMap and updateFromMap move the fields to and from a map under the same property names the
 * table mapping uses.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BOTaskConfigurationImpl extends SimplePersistentObjectImpl implements IBOTaskConfiguration {

    private String f_TASKCONFIGCLASSNAME = "";
    private String f_TASKCONFIGTYPE = "";

    public String getF_TASKCONFIGCLASSNAME() {
        return f_TASKCONFIGCLASSNAME;
    }

    public void setF_TASKCONFIGCLASSNAME(String param) {
        FieldChangeHelper.setFieldValue(this, "f_TASKCONFIGCLASSNAME", this.f_TASKCONFIGCLASSNAME, param);
        this.f_TASKCONFIGCLASSNAME = param;
    }

    /**
     * The configuration name is not a separate field: this getter and the setter read and write
     * boID, so setting one changes the other.
     */
    public String getF_TASKCONFIGNAME() {
        return getBoID();
    }

    public void setF_TASKCONFIGNAME(String param) {
        setBoID(param);
    }

    public String getF_TASKCONFIGTYPE() {
        return f_TASKCONFIGTYPE;
    }

    public void setF_TASKCONFIGTYPE(String param) {
        FieldChangeHelper.setFieldValue(this, "f_TASKCONFIGTYPE", this.f_TASKCONFIGTYPE, param);
        this.f_TASKCONFIGTYPE = param;
    }

    public String getBOName() {
        return "TaskConfiguration";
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

        dataMap.put("f_TASKCONFIGCLASSNAME", this.f_TASKCONFIGCLASSNAME);
        // The name goes out only under boID; f_TASKCONFIGNAME is accepted on input but never
        // written here.
        dataMap.put("boID", getBoID());
        dataMap.put("f_TASKCONFIGTYPE", this.f_TASKCONFIGTYPE);
        return dataMap;
    }

    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("f_TASKCONFIGCLASSNAME")) {
            setF_TASKCONFIGCLASSNAME(getSTRINGValue(dataMap.get("f_TASKCONFIGCLASSNAME")));
        }
        // boID is checked before the f_TASKCONFIGNAME alias, so {boID:"x", f_TASKCONFIGNAME:"y"}
        // sets the name to "x", and a map with neither leaves it unchanged.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        } else if (dataMap.containsKey("f_TASKCONFIGNAME")) {
            setBoID(getSTRINGValue(dataMap.get("f_TASKCONFIGNAME")));
        }
        if (dataMap.containsKey("f_TASKCONFIGTYPE")) {
            setF_TASKCONFIGTYPE(getSTRINGValue(dataMap.get("f_TASKCONFIGTYPE")));
        }
    }
}
