package com.fennomex.bankfusion.core;

/**
 * Something that rebuilds its internal lookup structures once it has been filled, for example
 * right after it was unmarshalled from its configuration file.
 */
public interface IReorganisable {

    /**
     * Rebuilds the internal lookup structures from the entries loaded so far.
     */
    public void reorganise();
}
