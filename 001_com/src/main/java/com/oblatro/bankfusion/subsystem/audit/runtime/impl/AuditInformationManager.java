package com.oblatro.bankfusion.subsystem.audit.runtime.impl;

import com.oblatro.bankfusion.subsystem.audit.IAuditInformationProvider;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;

/**
 * Description: This class is used to manage the various audit information providers.
 *  The class is not responsible of instantiating 
 * the providers, it is expected that these
 * are provided via dependency injection.
 */
@SuppressWarnings("PMD")
public class AuditInformationManager implements InitializingBean {

    /** cvsrevision. */
    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(AuditInformationManager.class.getName());

    /**
     * the audit information providers.
     */
    private List auditInformationProviders;

    /**
     * Iterate over the auditInformationProviders and audit the information provided.
     * 
     * @param auditLevel
     *            the audit level
     * @param information
     *            the information
     */
    public void audit(int auditLevel, String information) {

        // Providers are called in list order. An exception from one provider stops the rest for
        // this call. Throws NullPointerException if the list was never injected.
        for (final Iterator providersIterator = this.auditInformationProviders.iterator(); providersIterator
                .hasNext();) {
            // Every element must implement IAuditInformationProvider, or this cast throws
            // ClassCastException.
            final IAuditInformationProvider provider = (IAuditInformationProvider) providersIterator.next();
            provider.audit(auditLevel, information);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    public void afterPropertiesSet() {

        //we expect the providers to be injected, but fail safe if none are passed in...
        if ((this.auditInformationProviders.size() == 0) && logger.isInfoEnabled()) {
            // The list must already be injected here, because size() on null throws. An empty list
            // is allowed: audit() then does nothing.
            logger.info("No Audit Information Providers defined. ***Auditing DISABLED!***");
        }

    }

    /**
     * Get the available audit information providers.
     * 
     * @return Returns the audit information providers.
     */
    public List getAuditInformationProviders() {

        return this.auditInformationProviders;
    }

    /**
     * Set the available audit information providers.
     * 
     * @param providers
     *            The available audit information providers, injected via spring.
     */
    public void setAuditInformationProviders(List providers) {

        // Stores the caller's list itself, so later changes to that list change which providers
        // are audited.
        this.auditInformationProviders = providers;
    }

}
