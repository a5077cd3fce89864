package com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;

import java.io.Serializable;

/**
 * Token of a logged-in user, built from the user locator that the runtime returned at login.
 */
public class UserToken implements IUserToken, Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private final String userLocator;

    /**
     * @param userLocator the user locator of the session this token stands for
     */
    public UserToken(String userLocator) {
        this.userLocator = userLocator;
    }

    public String getUserLocator() {
        return userLocator;
    }

    /**
     * Two tokens are equal when they carry the same user locator.
     */
    public boolean equals(Object other) {
        if (!(other instanceof IUserToken)) {
            return false;
        }
        String otherLocator = ((IUserToken) other).getUserLocator();
        return (userLocator == null) ? otherLocator == null : userLocator.equals(otherLocator);
    }

    public int hashCode() {
        return (userLocator == null) ? 0 : userLocator.hashCode();
    }

    public String toString() {
        return userLocator;
    }
}
