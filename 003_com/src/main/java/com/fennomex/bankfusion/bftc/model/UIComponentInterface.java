package com.fennomex.bankfusion.bftc.model;

import com.fennomex.bankfusion.core.attributes.Attribute;

import java.io.Serializable;

/**
 * A component of a screen as the screen designer keeps it in a step's UI list ("040"): each
 * component shows one tag of the step.
 */
public interface UIComponentInterface extends Serializable {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return the tag the component shows
     */
    Attribute getAttribute();
}
