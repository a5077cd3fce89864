/*
 * Declares only a revision string constant and no methods.
 */
package com.oblatro.bankfusion.subsystem.postingengine;

public interface IConsolidationProfile {

    public static final String cvsRevision = "$Revision: 1.6 $";


}
