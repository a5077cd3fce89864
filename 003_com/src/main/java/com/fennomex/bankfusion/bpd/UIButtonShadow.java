/*
 * Shadow for a button whose setData stores the object unchanged, exactly as UIShadowImpl does, so
 * it behaves like the base class.
 */
package com.fennomex.bankfusion.bpd;

import com.fennomex.bankfusion.utils.Tracer;

public class UIButtonShadow extends UIShadowImpl {
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The shadow version UID.
     */
    private static final long serialVersionUID = 1539222793059954241L;

    public void setData(Object o) {
        data = o;
    }
}
