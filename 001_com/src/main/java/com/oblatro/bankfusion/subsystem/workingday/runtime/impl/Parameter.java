/*
 * Adds nothing to the persistence Parameter except Tracer registration and the Mappable type.
 * Since the class is concrete, getKey must be inherited from that superclass.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.subsystem.workingday.Mappable;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Working day parameter object implementing Mappable.
 * 
 */
public class Parameter extends com.oblatro.bankfusion.subsystem.persistence.common.impl.Parameter implements Mappable {

	private static final long serialVersionUID = -7627551360985449061L;

	public static final String cvsRevision = "$Revision: 1.3 $";

    static {

        Tracer.register(cvsRevision);
    }

}
