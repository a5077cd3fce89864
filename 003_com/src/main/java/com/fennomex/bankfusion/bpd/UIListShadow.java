/*
 * List shadow whose setData turns an Object array into a vector through
 * Utils.convertObjectArrayToVector before storing it, so getData returns that vector; any other
 * value, null included, is stored unchanged.
 */
package com.fennomex.bankfusion.bpd;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

public class UIListShadow extends UIShadowImpl {
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The shadow version UID.
     */
    private static final long serialVersionUID = -223844855245395338L;

    public void setData(Object o) {
        if (o instanceof Object[]) {
            data = Utils.convertObjectArrayToVector((Object[]) o);
        } else {
            data = o;
        }

    }
}
