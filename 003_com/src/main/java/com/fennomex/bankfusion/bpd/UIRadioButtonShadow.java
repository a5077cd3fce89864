/*
 * Radio button shadow that adds nothing to UIShadowImpl beyond registering its revision string
 * with Tracer.
 */
package com.fennomex.bankfusion.bpd;

import com.fennomex.bankfusion.utils.Tracer;

public class UIRadioButtonShadow extends UIShadowImpl {
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

}
