/*
 * Subclass of the posting-engine ActionObject that passes all four constructor arguments unchanged
 * to the parent and registers its revision string with Tracer.
 */
package com.fennomex.bankfusion.servercommon.exceptions;

import com.fennomex.bankfusion.utils.Tracer;

public class ActionObject extends com.oblatro.bankfusion.subsystem.postingengine.runtime.exception.ActionObject {
    
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }   

    public ActionObject(String actionID, String actionDesc, int priority,
            int raiseEventInt) {
        super(actionID, actionDesc, priority, raiseEventInt);
    }
}
