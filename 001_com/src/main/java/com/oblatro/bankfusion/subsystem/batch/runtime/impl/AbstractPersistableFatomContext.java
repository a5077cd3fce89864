package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import java.io.Serializable;

/**
 * Abstract class to support Persistence in the PersistableFatomContext. All the
 * PersistableFatomContext objects are to extend this class.
 */

public abstract class AbstractPersistableFatomContext extends com.fennomex.bankfusion.batch.fatom.AbstractFatomContext implements Serializable {


	/**
	 * Previously serialized contexts fail to deserialize if this value is changed.
	 */
	private static final long serialVersionUID = 8312871252751294252L;

    /**
     * Tells whether this FATOM supports multi-node processing.
     */
    public abstract boolean isMultiNodeSupported();
}
