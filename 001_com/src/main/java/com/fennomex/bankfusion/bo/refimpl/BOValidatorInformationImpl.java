/*
 * Holds a validator record: a class name and a custom-validator flag, keyed by the inherited boID
 * that the validator-name accessors expose. Setters pass the old and new values to
 * FieldChangeHelper before assigning, and getDataMap and updateFromMap convert the object to and
 * from a map keyed by field name.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BOValidatorInformationImpl extends SimplePersistentObjectImpl implements
        com.fennomex.bankfusion.bo.refimpl.IBOValidatorInformation

{

    private java.lang.String  f_CLASSNAME            = "";
    /**
     * A primitive boolean, so the flag cannot be null and a fresh object reports false.
     */
    private boolean           f_ISCUSTOMVALIDATOR    = false;

    public java.lang.String getF_CLASSNAME() {
        return f_CLASSNAME;
    } // end of getF_CLASSNAME

    public void setF_CLASSNAME(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this,"f_CLASSNAME",f_CLASSNAME,param);
        f_CLASSNAME = param;
    } // end of setF_CLASSNAME

    public boolean isF_ISCUSTOMVALIDATOR() {
        return f_ISCUSTOMVALIDATOR;
    } // end of isF_ISCUSTOMVALIDATOR

    public void setF_ISCUSTOMVALIDATOR(boolean param) {
        // The primitive is autoboxed for the helper call; the old value must still be in the field
        // at this point.
        FieldChangeHelper.setFieldValue(this,"f_ISCUSTOMVALIDATOR",f_ISCUSTOMVALIDATOR,param);
        f_ISCUSTOMVALIDATOR = param;
    } // end of setF_ISCUSTOMVALIDATOR

    public java.lang.String getF_VALIDATORNAME() {
        return getBoID();
    } // end of getF_VALIDATORNAME

    public void setF_VALIDATORNAME(java.lang.String param) {
        setBoID(param);
    } // end of setF_VALIDATORNAME

    // BO methods

    public String getBOName() {
        return "ValidatorInformation";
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
        dataMap.put("f_CLASSNAME", this.f_CLASSNAME);
        // The primitive is boxed explicitly because map values must be objects; getBOOLEANValue in
        // updateFromMap turns it back.
        dataMap.put("f_ISCUSTOMVALIDATOR", new Boolean(this.f_ISCUSTOMVALIDATOR));
        dataMap.put("boID", getBoID());
        return dataMap;
    }

    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("f_CLASSNAME")) {
            setF_CLASSNAME(getSTRINGValue(dataMap.get("f_CLASSNAME")));
        }
        if (dataMap.containsKey("f_ISCUSTOMVALIDATOR")) {
            setF_ISCUSTOMVALIDATOR(getBOOLEANValue(dataMap.get("f_ISCUSTOMVALIDATOR")));
        }
        // boID is preferred over f_VALIDATORNAME; if a map has only f_VALIDATORNAME, that value
        // becomes the id.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue((dataMap.get("boID"))));
        } else if (dataMap.containsKey("f_VALIDATORNAME")) {
            setBoID(getSTRINGValue(dataMap.get("f_VALIDATORNAME")));
        }
    }
}
