package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.security.InvalidParameterException;
import java.security.Principal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements the {@link Principal} interface.
 */
public class BFDBPrincipal implements Principal {

    /**
     * The logger is registered under BasicLDAPLoginModule's name, so this class's messages appear
     * in that category.
     */
    private static final transient Log logger = LogFactory
            .getLog(BasicLDAPLoginModule.class.getName());

    public static final String        cvsRevision          = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String    name;

    public BFDBPrincipal(final String name) {

        // A null name is logged with message 11500070 and rejected. This keeps name non-null,
        // which equals and hashCode depend on.
        if (name == null) {
            String message = BankFusionMessages.getInstance()
                    .getFormattedEventMessage(11500070,
                            null, null, true);
            logger.error(message);
            throw new InvalidParameterException("name cannot be null");
        }
        
        this.name = name;

    }

    /**
     * @see Principal#getName()
     */
    public String getName() {

        return name;
    }

    /**
     * @see Object#equals(Object)
     */
    public boolean equals(final Object object) {
        if (logger.isDebugEnabled()) {
            logger.debug(">");
        }
        // assume that the objects are not equal
        boolean isEqual = false;
        // check if the object parameter is an instance of the BFDBPrincipal class
        // and is not null
        if (null != object && object instanceof BFDBPrincipal) {
            // check if the reference passed in is the same as this one
            if (object == this) {
                // Object is same instance then set result to true
                isEqual = true;

                if (logger.isDebugEnabled()) {
                    logger
                            .debug("Object parameter is same instance of this instance");
                }

            } else {

                BFDBPrincipal principal = (BFDBPrincipal) object;
                if (this.getName().equals(principal.getName())) {
                    isEqual = true;

                    if (logger.isDebugEnabled()) {
                        logger
                                .debug("Principal name of object is same as this instance");
                    }

                }
            }

        }

        if (logger.isDebugEnabled()) {
            logger.debug("< isEqual:" + isEqual);
        }

        return isEqual;
    }

    /**
     * @see Object#hashCode()
     */
    public int hashCode() {
        // Consistent with equals, because both use only name.
        return name.hashCode();
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return getClass().getName() + " ( " + name + " )";
    }

}
