package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "Dual", mapped onto BANKFUSION.BFTB_DUAL by {@link BODualHBM}. Its
 * key dummy is the inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose
 * setter records the change for the persistence interceptors.
 */
public class BODualImpl extends SimplePersistentObjectImpl implements IBODual {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    public String getBOName() {
        return "Dual";
    }

    /**
     * Dual has no finder methods of its own.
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
    }
}
