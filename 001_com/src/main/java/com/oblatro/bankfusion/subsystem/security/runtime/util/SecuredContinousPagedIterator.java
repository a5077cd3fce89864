package com.oblatro.bankfusion.subsystem.security.runtime.util;

import com.oblatro.bankfusion.subsystem.audit.runtime.impl.AuditInformationManager;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.SPOInstanceChecker;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is responsible to secure any collection of persistent objects
 * against the current security settings.
 * 
 * It decorates any base Iterator implementation with a security filter:
 * {@link SimplePersistentObject}'s that are not allowed for the current user
 * are removed from the underlying iterator and skipped, other objects are
 * passed through unchanged.
 */
public class SecuredContinousPagedIterator implements Iterator {
    public final static String cvsRevision = "$Revision: 1.5 $";

    static {
        Tracer.register(SecuredContinousPagedIterator.cvsRevision);
    }

    private static final transient Log logger = LogFactory
            .getLog(SecuredContinousPagedIterator.class.getName());

    // Flag value for checking access right
    private static final int PASSWD_REQ_FOR_POSTING_ENQUIRY = -1;
    private static final int ACCOUNT_STOPPED_NO_POSTING_ENQUIRY = 2;
    private static final int ACCOUNT_STOPPED_PASSWD_REQ_FOR_POSTING_ENQUIRY = 3;
    private static final int PASSWD_REQ_FOR_ENQUIRY = 8;
    
    protected Collection policies = null;
    private AuditInformationManager auditManager;
    private Iterator orginalIterator = null;
    private Object nextElement = null;

    /**
     * Default constructor taking the base Iterator implementation.
     * 
     * @param pagedIterator
     *            the base Iterator
     */
    public SecuredContinousPagedIterator(Iterator pagedIterator) {
        super();
        orginalIterator = pagedIterator;
    }

    /**
     * This method is a part of standard java.iterator implementation. It iterates
     * over the collection and checks one by one each element. The check is
     * performed against the current security settings.
     * 
     * @return the next unblocked {@link SimplePersistentObject}, if any. An
     *         {@link NoSuchElementException} is thrown if no more unblocked
     *         elements. Caution should be used while calling this method if there is any possibility
     *         users may be denied access to all elements.
     */
    public Object next() {
        if (nextElement == null) {
            if (hasNext()) {
                Object returnObject = nextElement;
                nextElement = null;
                if(logger.isDebugEnabled())
                    logger.debug("< " + returnObject);
                return returnObject;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            Object returnObject = nextElement;
            nextElement = null;
            return returnObject;
        }
    }

    /**
     * This method is a part of standard java.iterator implementation. It iterates
     * over the collection and checks one by one each element. The check is
     * performed against the current security settings.
     * 
     * @return true if there are elements that are not blocked
     * 
     */
    public boolean hasNext() {
        SimplePersistentObject tspo = null;
        Object iterObject = null;
        Object accRightsIndicator = null;

        if(logger.isDebugEnabled())
            logger.debug("Iterating through elements");
        while (orginalIterator.hasNext() && nextElement == null) {
            iterObject = orginalIterator.next();
            if (!(iterObject instanceof SimplePersistentObject)) {
                if(logger.isDebugEnabled())
                    logger.debug("Setting next element, value is: " + iterObject); 
                nextElement = iterObject;
                break;
            } else {
                if(logger.isDebugEnabled())
                    logger.debug("Got simple persistent object.");
                tspo = (SimplePersistentObject) iterObject;
                // if we have a policy to check before this object instance, do so,and then iterate next.
                if(policies != null && !SPOInstanceChecker.allowObject(tspo,
                        policies)) {
                    auditManager.audit(
                            1,
                            new StringBuilder().append("Blocking object: ")
                                    .append(tspo.toString()).toString());
                    orginalIterator.remove();
                    continue;
                }
                // block objects whose access rights indicator denies the enquiry
                accRightsIndicator = tspo.getDataMap().get("f_ACCRIGHTSINDICATOR");
                if(accRightsIndicator != null){
                    int flagValue = ((Integer) accRightsIndicator).intValue();
                    if(flagValue == PASSWD_REQ_FOR_POSTING_ENQUIRY
                            || flagValue == ACCOUNT_STOPPED_NO_POSTING_ENQUIRY
                            || flagValue == ACCOUNT_STOPPED_PASSWD_REQ_FOR_POSTING_ENQUIRY
                            || flagValue == PASSWD_REQ_FOR_ENQUIRY ){
                        auditManager.audit(
                                1,
                                new StringBuilder().append("Blocking object: ")
                                        .append(tspo.toString()).toString());
                        orginalIterator.remove();
                        continue;
                    }
                }

                if(logger.isDebugEnabled())
                    logger.debug("Setting next element, value is: " + tspo);
                nextElement = tspo;
                break;
            }
        }
        //if the element is null, then either there are no more elements
        //or the security check failed on all of them. return false in
        //either case.
        boolean nextElementNotNull = nextElement != null;
        return nextElementNotNull;
    }

    /**
     * Get the defined list of security policies to be checked against each persistent
     * object.
     * 
     * @return The list of defined permission policies.
     */
    public Collection getPolicies() {
        return policies;
    }

    /**
     * This is a way to set a set of permission policies.
     * 
     * @param policies
     *            the list of permission policies to checked before allowing
     *            each persistent object to be returned by this iterator
     * 
     */
    public void setPolicies(Collection policies) {
        this.policies = policies;
    }

    /**
     * @return the auditManager
     */
    public AuditInformationManager getAuditManager() {
        return auditManager;
    }

    /**
     * @param auditManager
     *            the auditManager to set
     */
    public void setAuditManager(AuditInformationManager auditManager) {
        this.auditManager = auditManager;
    }

    /**
     * @see java.util.Iterator#remove()
     */
    public void remove() {
        orginalIterator.remove();
    }

    public String toString() {
        StringBuffer objectAsString = new StringBuffer();
        objectAsString.append("SecuredContinousPagedIterator ( ");
        objectAsString.append("policies: ").append(
                policies).append(", ");
        objectAsString.append("auditManager: ").append(
                auditManager).append(", ");
        objectAsString.append("orginalIterator: ").append(
                orginalIterator).append(", ");
        objectAsString.append("nextElement: ").append(nextElement)
                .append(", ");
        objectAsString.append(" )");
        return objectAsString.toString();
    }
}
