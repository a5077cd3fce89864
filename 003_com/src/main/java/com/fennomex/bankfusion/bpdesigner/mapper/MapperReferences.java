/*
 * Defines the contract for subclasses that build a list of tag references from the given list and
 * attribute, with a flag marking whether that attribute is a source.
 */
package com.fennomex.bankfusion.bpdesigner.mapper;

import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

public abstract class MapperReferences {

    public static final String cvsRevision = "$Revision: 1.4 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    abstract public List getTagReferences(List pleList, Attribute attr, boolean isSource);

}
