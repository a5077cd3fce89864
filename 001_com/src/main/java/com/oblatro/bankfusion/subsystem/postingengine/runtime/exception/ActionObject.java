/*
 * Holds a BankFusionException for an exception action, read through getErrorMessage.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.exception;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.BankFusionObject;
import com.fennomex.bankfusion.utils.Tracer;

public class ActionObject extends BankFusionObject{
    public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }

     /**
      * Nothing in this class assigns this field, so getErrorMessage returns null.
      */
     private BankFusionException errorMessage;

    /**
     * The arguments are accepted but not stored.
     */
    public ActionObject(String actionID,String actionDesc,int priority, int raiseEventInt) {

    }

    
    public BankFusionException getErrorMessage() {
        return errorMessage;
    }

}
