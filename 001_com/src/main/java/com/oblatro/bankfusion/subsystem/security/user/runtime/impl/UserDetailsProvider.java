/*
 * Reads a user's permissions and organisation group names from the database for Acegi
 * authentication. Each method takes a private persistence factory from the "PersistenceService",
 * runs one query in its own transaction and commits. It closes the private session in a finally
 * block, so the session is closed whether the query succeeds or throws. Permissions match the user
 * ID exactly, while groups match the user name case-insensitively.
 */
package com.oblatro.bankfusion.subsystem.security.user.runtime.impl;

import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.GrantedAuthorityImpl;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Supplies the permissions and organisation groups of a user, read from the
 * database, for use in Acegi authentication.
 * 
 */
public class UserDetailsProvider {
    public static final String cvsRevision = "$Revision: 1.8 $";
    static {
        Tracer.register(cvsRevision);
    } //register this class for the tracer
    private static final transient Log logger = LogFactory.getLog(UserDetailsProvider.class.getName());

    /**
     * Returns the distinct permissions granted to the given user.
     */
    public GrantedAuthority[] getUserPermissions(String userName) {
        if (logger.isDebugEnabled()) {
            logger.debug("> username: " + userName);
        }
        
        // Make the query parameters list
        ArrayList params = new ArrayList();
        params.add(userName);

        // Get the persistence service and factory
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService pService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
        IPersistenceObjectsFactory factory = pService.getPrivatePersistenceFactory(false);
        try{
        factory.beginTransaction();
        // Create the HQL SQL query
        String whereClause = "SELECT DISTINCT UserPermissionViewID.f_PERMISSIONNAME AS PERMISSIONNAME FROM UserPermissionView "
                + "WHERE UserPermissionViewID.f_USERID = ?";
        List result = factory.executeGenericBypassQueryTransformation(whereClause, params, true);
        factory.commitTransaction();
        if (result != null && !result.isEmpty()) {
            // Wrap up the permission strings in Granted Authorities
            Iterator resultIterator = result.iterator();
            // A HashSet of GrantedAuthorityImpl drops repeated permission names, since Acegi
            // compares these authorities by their role string; as a result, the array order does
            // not follow the query order.
            Set permissionSet = new HashSet();
            SimplePersistentObject spo = null;
            while (resultIterator.hasNext()) {
                spo = (SimplePersistentObject) resultIterator.next();
                permissionSet.add(new GrantedAuthorityImpl((String) spo.getDataMap().get("PERMISSIONNAME") ));
            }

            if (logger.isDebugEnabled()) {
                logger.debug("< ");
            }

            return (GrantedAuthority[]) permissionSet.toArray(new GrantedAuthority[0]);
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("< ");
            }
            // A user with no permissions, or a null result, gets an empty array rather than null.
            return new GrantedAuthority[0];
        }
        }finally{
        	factory.closePrivateSession();
        }
       
    }

    
    public List getUserGroups(String userName) {
    	 if (logger.isDebugEnabled()) {
             logger.debug("> username: " + userName);
         }
    	ArrayList params = new ArrayList();
        // Both the parameter and the column are upper-cased, so "jdoe" matches a stored "JDoe"; a
        // null user name fails here with a NullPointerException before any factory is taken.
        params.add(userName.toUpperCase());
        List groupList=new ArrayList();
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService pService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
        IPersistenceObjectsFactory factory = pService.getPrivatePersistenceFactory(false);
        try{
            factory.beginTransaction();

            // The subquery collects the group IDs linked to the user, and the outer query returns
            // the names of the groups whose boID is among them.
            List result = factory.executeGenericBypassQueryTransformation(
                    "SELECT orgGroup.f_GROUPNAME AS groupName " +
                    " FROM OrganisationGroup orgGroup " +
                    " WHERE "+
                    " orgGroup.boID IN ("+
                    " SELECT OrganisationGroupUser.f_GROUPID FROM OrganisationGroupUser OrganisationGroupUser WHERE UPPER(OrganisationGroupUser.f_USERNAME) =?" +
                    " )", params, true);
            factory.commitTransaction();
            if (result != null && !result.isEmpty()) {
                // Collect the group names
                Iterator resultIterator = result.iterator();

                SimplePersistentObject spo = null;
                while (resultIterator.hasNext()) {
                    spo = (SimplePersistentObject) resultIterator.next();
                    // Names are appended in the order the query returns them; unlike the
                    // permission query, this one has no DISTINCT.
                    groupList.add((String) spo.getDataMap().get("groupName"));
                }
                return groupList;
            } else {
                if (logger.isDebugEnabled()) {
                    logger.debug("< ");
                }
                // An empty, still mutable list is returned when the user belongs to no group.
                return groupList;
            }
        }finally{
            factory.closePrivateSession();
        }
    }
    
    
    @Override
    public String toString() {
        // Shows the class name plus the hash code, as the class has no instance fields to display.
        return getClass().getName() + " ( " + hashCode() + " )";
    }

}
