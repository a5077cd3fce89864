package com.oblatro.bankfusion.subsystem.persistence;

/**
 * Supplies the bytes of classes that are not on the class path, for instance business object
 * classes stored in the repository.
 */
public interface IClassDataProvider {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns the bytes of the class file of the given class.
     * 
     * @param className
     *            the fully qualified class name
     * @return the class bytes, or null when the provider does not have the class
     */
    public byte[] getClassData(String className);
}
