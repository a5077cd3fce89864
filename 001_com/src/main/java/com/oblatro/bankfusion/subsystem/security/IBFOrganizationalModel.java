package com.oblatro.bankfusion.subsystem.security;

import java.util.List;

/**
 * Access to the organisational data of security: the group tree and the groups of a user.
 */
public interface IBFOrganizationalModel {

    /**
     * @return the group elements that match the XPath expression over the group tree
     */
    public List findGroupsByXpath(String query);

    /**
     * @return the group of that id
     */
    public IBFOrganizationGroup findGroupByID(String groupID);

    /**
     * @return the groups the user belongs to
     */
    public List findGroupsByUser(String userName);

    /**
     * @return the root of the group tree
     */
    public IBFOrganizationGroup findRootGroup();
}
