package com.fennomex.bankfusion.messaging.core;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * <p>
 * Title: MessageDescriptor </p>
 * 
 * <p>
 * Description: The message descriptor as the runtime's steps, microflows and repository name it.
 * It is the messaging subsystem's descriptor under this name, so a descriptor of either name can
 * be used where the other is expected.
 * </p>
 * 
 */
public class MessageDescriptor extends com.oblatro.bankfusion.subsystem.messaging.common.impl.MessageDescriptor {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }
}
