package com.oblatro.bankfusion.common.runtime;

/**
 * Holds a reference to a class that was loaded for the caller, such as an expression class
 * loaded from the repository.
 */
public interface IClassWrapper {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns the wrapped class.
     * 
     * @return the class, possibly null
     */
    public Class getStaticClass();
}
