package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * A mutable list of user roles that starts empty. The getter returns the live list, and the setter
 * replaces it as given, null included.
 */
public class RolesNotificationServices {
    public static final String cvsRevision = "$Revision: 1.3 $";
    
    private List userRoles = new ArrayList();
    
    /**
     * @return Returns the userRoles.
     */
    public List getUserRoles()
    {
        return userRoles;
    }

    /**
     * @param userRoles The userRoles to set.
     */
    public void setUserRoles(List userRoles)
    {
        this.userRoles = userRoles;
    }
}
