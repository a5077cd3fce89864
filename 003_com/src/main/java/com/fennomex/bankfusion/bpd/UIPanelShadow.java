/*
 * Panel shadow that only restates setData, keeping the object as given just like the base
 * implementation.
 */
package com.fennomex.bankfusion.bpd;

import com.fennomex.bankfusion.utils.Tracer;

public class UIPanelShadow extends UIShadowImpl {
    public static final String cvsRevision = "$Revision: 1.2 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The shadow version UID.
     */
    private static final long serialVersionUID = -4036318925484573140L;

    public void setData(Object o) {
        data = o;
    }

}
