/*
 * Hibernate session context that passes the session factory it is built with to the platform
 * audited thread-local context and adds nothing else.
 */
package com.fennomex.bankfusion.persistence.hibernatesupport;

import org.hibernate.engine.SessionFactoryImplementor;

public class BFAuditedThreadLocalSessionContext extends com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BFAuditedThreadLocalSessionContext {
    
    public BFAuditedThreadLocalSessionContext(SessionFactoryImplementor factory) {
        super(factory);
    }
}
