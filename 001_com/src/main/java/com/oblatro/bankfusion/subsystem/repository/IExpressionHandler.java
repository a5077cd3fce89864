package com.oblatro.bankfusion.subsystem.repository;

import com.oblatro.bankfusion.common.runtime.IClassWrapper;

/**
 * Finds the class of a published expression by its id, loading it from the repository when it
 * has not been loaded yet.
 */
public interface IExpressionHandler {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns a wrapper of the class of the expression with the given id.
     * 
     * @param expressionId
     *            the expression id, which is also the class name
     * @return the wrapper of the expression class
     */
    public IClassWrapper getClassWrapper(String expressionId);
}
