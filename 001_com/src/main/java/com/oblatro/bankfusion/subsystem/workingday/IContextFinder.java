package com.oblatro.bankfusion.subsystem.workingday;

/**
 * One entry found in the working-days policy (a context provider, a context or a profile): the
 * value that identifies it and the text that describes it.
 */
public interface IContextFinder {

    public final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return the value identifying the entry
     */
    public String getValue();

    /**
     * @return the description of the entry
     */
    public String getDescription();
}
