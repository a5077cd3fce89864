/*
 * Checked exception carrying only a message. Customisation.apply, Customisation.assessConflict and
 * CustomisationAnalyser.applyCustomisations declare it to report conflicts.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import com.fennomex.bankfusion.utils.Tracer;

public class ConflictException extends Exception {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {                                                                              
        // Runs once, when the class is initialised, to register the revision string with Tracer.
        Tracer.register(CVS_REVISION);                                                    
    }                                                                                     
                                                                                          
    public ConflictException(String msg) {
        super(msg);
    }
}
