/*
 * Merges vt2 into vt1 through vt1.addAll and returns vt1 itself, so the caller's first table is
 * modified rather than a new table being built.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Join {

    public static final String cvsRevision = "$Revision: 1.3 $";
    private final static transient Log logger = LogFactory.getLog(Join.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    public static VectorTable run(VectorTable vt1, VectorTable vt2) {

        vt1.addAll(vt2);

        return vt1;
    }

}
