package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import java.security.Principal;
import java.util.HashSet;
import java.util.Set;

import org.acegisecurity.providers.jaas.AuthorityGranter;

/**
 * This is used to grant the AS400_LOGIN authority to the subject that logs in
 * with AS400
 * 
 *
 */

public class AS400AuthorityGranter implements  AuthorityGranter {

    /* (non-Javadoc)
     * @see org.acegisecurity.providers.jaas.AuthorityGranter#grant(java.security.Principal)
     */
    @Override
    public Set grant(Principal principal) {
        // Every principal gets the same single authority. AS400LoginHelper looks for exactly
        // "AS400_LOGIN", so the two strings must stay identical.
        Set<String> rtnSet = new HashSet<String>();
        rtnSet.add("AS400_LOGIN");
        return rtnSet;
    }

}
