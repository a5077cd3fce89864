package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;

import java.io.Reader;

public interface CustomisationAnalyserHelper {

    /**
     * Loads a castor profile from the reader using the given mapping.
     */
    public Object loadCastorProfile(Reader xmlReader, String onlineFile);

    /**
     * @return true if the customization between the base and custom column entries is allowed, false otherwise.
     */
    public boolean isCustomizationAllowed(ColumnEntry baseColumnEntry, ColumnEntry customColumnEntry);

}
