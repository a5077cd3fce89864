package com.oblatro.bankfusion.common.runtime;

/**
 * Holds the bytes of a compiled class, so that the class can be defined again in another class
 * loader (for instance a cached activity group or product class).
 */
public interface IClassDataWrapper {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns the class bytes.
     * 
     * @return the bytes of the class file, possibly null
     */
    public byte[] getClassData();
}
