package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.IGenericPersistentObject;
import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Generic persistent object holding result values keyed by their return aliases.
 */
public class GenericPersistentObject extends SimplePersistentObjectImpl implements
        IGenericPersistentObject {
	
    public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * Gets the name for the Bank Fusion Business Object.
     *
     * @return always null.
     */
    @Override
    public String getBOName() {
        return null;
    }

    /**
     * Does nothing.
     *
     * @param dataMap
     *            The provided data Map
     */
    @Override
    public void updateFromMap(Map dataMap) {

    }

    /**
     * Parallel to data: data[i] is the value for returnAliases[i].
     */
    private String[] returnAliases;

    private Object[] data;

    public GenericPersistentObject(String[] returnAliases, Object[] data) {
        this.returnAliases = returnAliases;
        this.data = data;
    }

    /**
     * Get the returnAliases
     * 
     * @return returnAliases
     */
    public String[] getReturnAliases() {
        return returnAliases;
    }

    /**
     * Set the returnAliases 
     * 
     * @param returnAliases the returnAliases to set
     */
    public void setReturnAliases(String[] returnAliases) {
        this.returnAliases = returnAliases;
    }

    @Override
    public Map getDataMap() {
        // Alias values are put into the map returned by super.getDataMap(), on top of whatever it
        // already holds.
        Map map = super.getDataMap();
        // data must be at least as long as returnAliases, or this throws
        // ArrayIndexOutOfBoundsException. Extra data entries are ignored, and a repeated alias
        // keeps the later value.
        for (int i = 0; i < returnAliases.length; i++) {
            map.put(returnAliases[i], data[i]);
        }
        return map;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.fennomex.bankfusion.core.SimplePersistentObjectImpl#getFinderMethod
     * (java.lang.String)
     */
    @Override
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // ignore
        return null;
    }
	
    /**
     * Returns a string representation of the object.
     */
    @Override
    public String toString() {
        StringBuffer objectAsString = new StringBuffer();
        objectAsString.append("GenericPersistentObject ( ");			//$NON-NLS-1$
        // Arrays append as their identity string, not their contents.
        objectAsString.append("returnAliases: ").append(returnAliases).append(", "); //$NON-NLS-1$ //$NON-NLS-2$
        objectAsString.append("data: ").append(data).append(", ");			//$NON-NLS-1$ //$NON-NLS-2$
        objectAsString.append(" )");										//$NON-NLS-1$
        return objectAsString.toString();	
    }
}
