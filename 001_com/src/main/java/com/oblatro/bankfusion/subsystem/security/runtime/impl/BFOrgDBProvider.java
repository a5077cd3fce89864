/*
 * Gives access to the organisation group tree held in OrganisationGroup rows, handing out
 * BFDBGroup wrappers built around those rows. The root is found as the row whose parent ID is '0',
 * and one is created when none exists, so getRootGroup always returns a group. Lookups by ID and
 * by user name both end in getGroupByID. Each call gets its persistence factory from the current
 * thread.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup;
import com.oblatro.bankfusion.subsystem.security.IBFOrganizationalModelProvider;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides access to the organisation group tree stored in the database.
 */
public class BFOrgDBProvider implements IBFOrganizationalModelProvider {

    private static final transient Log logger = LogFactory
            .getLog(BFOrgDBProvider.class.getName());

    
    /**
     * Equals the ID that BFDBGroup.isRootGroup checks for.
     */
    public static final String ROOT_ID = "1";

    /**
     * Used as both the name and the display name of a created root group.
     */
    private static final String ROOTGROUP = "rootGroup";

    /** 
     * @see com.oblatro.bankfusion.subsystem.security.IBFOrganizationalModelProvider#getGroupByID
     */
    public IBFOrganizationGroup getGroupByID(final String groupID) {
        if (logger.isDebugEnabled()) {
            logger.debug("> Group Id: " + groupID);
        }

        // The primary key result is wrapped without a null check; a missing ID leads BFDBGroup's
        // constructor to raise ORG_GROUP_IS_NULL.
        IBFOrganizationGroup bfOrgGroup = null;

        // Look up the IBOOrganisationGroup for the specified identifier in the
        // Organisation Group business object
        IBOOrganisationGroup orgGroup = (IBOOrganisationGroup) getFactory()
                .findByPrimaryKey("OrganisationGroup", groupID, false);

        // Create an instance of BFDBGroup by assigning an IBOOrganisationGroup
        bfOrgGroup = new BFDBGroup(orgGroup);

        if (logger.isDebugEnabled()) {
            logger.debug("< OrganizationGroup: " + bfOrgGroup);
        }

        return bfOrgGroup;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.security.IBFOrganizationalModelProvider#getGroupsForUser
     */
    public List getGroupsForUser(final String userName) {
        if (logger.isDebugEnabled()) {
            logger.debug("> User name: " + userName);
        }
        ArrayList paramList = new ArrayList();
        paramList.add(userName);

        Iterator quesryResultIter = null;

        // Empty list of IBFOrganizationGroup
        List groupUserList = new ArrayList();
        IBFOrganizationGroup orgGoup = null;

        // Each row's boID is passed to getGroupByID, so every group in the result is a separate
        // primary key lookup.
        quesryResultIter = getFactory().findByQuery("OrganisationGroupUser",
                " WHERE username  =? ", paramList, 1, false);
        IBOOrganisationGroup orgGroupImpl = null;
        while (quesryResultIter.hasNext()) {
            orgGroupImpl = (IBOOrganisationGroup) quesryResultIter.next();
            orgGoup = getGroupByID(orgGroupImpl.getBoID());
            groupUserList.add(orgGoup);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("< User list: " + groupUserList);
        }
        return groupUserList;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.security.IBFOrganizationalModelProvider#getRootGroup
     */
    public IBFOrganizationGroup getRootGroup() {
        if (logger.isDebugEnabled()) {
            logger.debug("> ");
        }

        IBFOrganizationGroup orgGroup = null;
        Iterator queryResultIter = null;
        // Now try to find the IBOOrganisationGroup without a parent in the database
        queryResultIter = getFactory().findByQuery("OrganisationGroup", " WHERE  GROUPPARENTID='0'",
                1, false);
        // If several rows have parent '0', the loop keeps only the last one it reads.
        if (queryResultIter.hasNext()) {
            while (queryResultIter.hasNext()) {
                IBOOrganisationGroup boOrgGroup = (IBOOrganisationGroup) queryResultIter
                        .next();
                orgGroup = new BFDBGroup(boOrgGroup);
            }
        } else {
            // Create root
            orgGroup = createRootGroup();
        }

        if (logger.isDebugEnabled()) {
            logger.debug("< Organization group: " + orgGroup);
        }

        return orgGroup;
        
    }
    
    /**
     * Gives the new row parent "0", the value getRootGroup searches for, so a later call finds
     * this row instead of creating another.
     */
    private IBFOrganizationGroup createRootGroup() {
        if (logger.isDebugEnabled()) {
            logger.debug("> ");
        }

        IBOOrganisationGroup orgGrp = (IBOOrganisationGroup) getFactory().
                                        getStatelessNewInstance("OrganisationGroup");
        orgGrp.setF_GROUPNAME(ROOTGROUP);
        orgGrp.setF_GROUPPARENTID("0");
        orgGrp.setF_GROUPDISPLAYNAME(ROOTGROUP);
        
        // The wrapper is built from the row object after create, so it reflects any ID set during
        // creation.
        getFactory().create("OrganisationGroup", orgGrp);
        IBFOrganizationGroup group = new BFDBGroup(orgGrp);

        if (logger.isDebugEnabled()) {
            logger.debug("< Organization group: " + group);
        }

        return group;
    }

    
    /**
     * Gets the data access factory.  Provides access to business objects and
     * the Persistence Layer.
     * 
     * @return Returns the data access factory.
     */
    private IPersistenceObjectsFactory getFactory() {
        return BankFusionThreadLocal.getPersistanceFactory();
    }

}
