/*
 * Supplies IMicroflowTagInformation objects, as MFGroup uses it to extract tags.
 */
package com.oblatro.bankfusion.artefactinfo;

/**
 * Factory for <code>IMicroflowTagInformation</code> instances
 * 
 *
 */
public interface IMFTagInformationFactory {


    IMicroflowTagInformation getMicroflowTagInformation();

}
