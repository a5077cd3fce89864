package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "FilteredHandlerConfiguration", mapped onto
 * BANKFUSION.BFTB_FILTEREDHANDLERCONFIGURATION by {@link BOFilteredHandlerConfigurationHBM}. Its
 * key ID is the inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose
 * setter records the change for the persistence interceptors.
 */
public class BOFilteredHandlerConfigurationImpl extends SimplePersistentObjectImpl implements IBOFilteredHandlerConfiguration {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_FilterClass = "";

    private String f_HANDLERCLASS = "";

    public String getF_FilterClass() {
        return f_FilterClass;
    }

    public void setF_FilterClass(String f_FilterClass) {
        FieldChangeHelper.setFieldValue(this, "f_FilterClass", this.f_FilterClass, f_FilterClass);
        this.f_FilterClass = f_FilterClass;
    }

    public String getF_HANDLERCLASS() {
        return f_HANDLERCLASS;
    }

    public void setF_HANDLERCLASS(String f_HANDLERCLASS) {
        FieldChangeHelper.setFieldValue(this, "f_HANDLERCLASS", this.f_HANDLERCLASS, f_HANDLERCLASS);
        this.f_HANDLERCLASS = f_HANDLERCLASS;
    }

    public String getBOName() {
        return "FilteredHandlerConfiguration";
    }

    /**
     * FilteredHandlerConfiguration has no finder methods of its own.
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
        dataMap.put("f_FilterClass", this.f_FilterClass);
        dataMap.put("f_HANDLERCLASS", this.f_HANDLERCLASS);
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
        if (dataMap.containsKey("f_FilterClass")) {
            setF_FilterClass(getSTRINGValue(dataMap.get("f_FilterClass")));
        }
        if (dataMap.containsKey("f_HANDLERCLASS")) {
            setF_HANDLERCLASS(getSTRINGValue(dataMap.get("f_HANDLERCLASS")));
        }
    }
}
