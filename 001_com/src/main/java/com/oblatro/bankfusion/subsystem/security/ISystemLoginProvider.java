package com.oblatro.bankfusion.subsystem.security;

/**
 * Provides concrete classes that give a security token relating to the login for
 * {@link com.fennomex.bankfusion.runtime.util.ISystemRequestThreader ISystemRequestThreaders}.
 */
public interface ISystemLoginProvider {

    /**
     * Undertake any further logic neccessary after {@link org.acegisecurity.Authentication}
     * has verified the username and password, before returning the security token to link
     * to the login. This method should not
     * be used as a means to subsequently throw an {@link org.acegisecurity.AuthenticationException}.
     *
     * Expected to be overridden to add specific (e.g. security context storage, profile generation, field validation, etc)
     * logic for the subsequent, specific login request.
     *
     * @return a <code>String</code> uniquely identifying the login, to be linked to the current {@link org.acegisecurity.Authentication}
     */
    public String login();
}
