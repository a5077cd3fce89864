package com.fennomex.bankfusion.conversion.core;

import java.util.Map;

/**
 * One conversion step of an upgrade. The conversion manager makes a convertor from the class named
 * in its ConvertorConfig (public no-argument constructor), hands it the configured parameters, and
 * runs it on a whole micro-flow diagram or on one step's fatom wrapper. The object is changed in
 * place and also returned.
 */
public interface Convertor {

    /**
     * Revision marker string; implementing classes register their own copy with the Tracer.
     */
    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    /**
     * Converts the given object.
     * 
     * @param o the diagram or step wrapper to convert
     * @return the converted object
     * @throws ConversionException if the object cannot be converted
     */
    public Object convert(Object o) throws ConversionException;

    /**
     * @return true if the last conversion changed anything
     */
    public boolean isDirty();

    /**
     * Sets the structured parameters configured for this convertor.
     */
    public void setComplexParameters(Map parameters);

    /**
     * Sets the simple (name to value) parameters configured for this convertor.
     */
    public void setSimpleParameter(Map parameters);
}
