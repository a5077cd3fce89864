/*
 * Step subtype that carries a route number; MFTreeHelper's visit for it starts a new route list
 * under the last split holder.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class ConditonalRouteStart extends Step {
    
    public static final String cvsRevision = "$Revision: 1.2 $";
    
    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * Defaults to 0 until setRouteNumber is called.
     */
    private int routeNumber;
    
    public ConditonalRouteStart(Wrapper step) {
        super(step);
    }

    /**
     * @return Returns the routeNumber.
     */
    public int getRouteNumber() {
        return routeNumber;
    }
    
    /**
     * @param routeNumber The routeNumber to set.
     */
    public void setRouteNumber(int routeNumber) {
        this.routeNumber = routeNumber;
    }
}
