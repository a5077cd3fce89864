package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup;
import com.oblatro.bankfusion.subsystem.security.IBFOrganizationalModel;
import com.oblatro.bankfusion.subsystem.security.IBFOrganizationalModelProvider;

import java.util.List;

/**
 * 
 * Central point to access the organizational data for BF security. It holds organizational
 * model provider object and defers all the operation on the organizational data to it.  
 *
 */
public class BFOrganizationalModel implements IBFOrganizationalModel
{

    // Singleton instance of the model
    private static BFOrganizationalModel orgModel = null;

    // Instance of the organization model provider
    private IBFOrganizationalModelProvider orgProvider = null;


    /**
     * We use the singleton design pattern
     * 
     * @return   the sole instance of this class
     */
    public static synchronized BFOrganizationalModel getInstance()
    {
        // Created lazily. The synchronized method ensures only one instance is made.
        if (orgModel == null)
        {
            orgModel = new BFOrganizationalModel();
        }
        return orgModel;
    }

    /**
     * We don't want the construct to be used
     */
    private BFOrganizationalModel()
    {
        // The provider is fixed here. Every lookup goes to it, except XPath queries, which go to
        // the in-memory DOM.
        this.orgProvider = new BFOrgDBProvider();
    }

    /**
     * This method is used to find a group through xpath query
     * 
     * @param query xpath query expression
     * @return List group elements matching with xpath expression
     */
    public List findGroupsByXpath(String query)
    {

         // The root group is fetched on every call, but BFOrgDOM uses it only when it builds its
         // first instance. After that the cached DOM answers.
         return BFOrgDOM.getInstance( findRootGroup() ).findGroupsByXpath(query);

    }
    /**
     * This method is used to find the group by group ID
     * 
     * @param groupID ID of the group
     * @return IBFOrganizationGroup Group corresponding to group ID

     */
    public IBFOrganizationGroup findGroupByID(String groupID)
    {
        return orgProvider.getGroupByID(groupID);
    }


    /**
     * Returns List of groups to which the user belongs to
     * 
     * @param userName A valid user name
     * @return List List of groups to which the user belongs to
     */
    public List findGroupsByUser(String userName)
    {
        return orgProvider.getGroupsForUser(userName);
    }

    /**
     * Returns root group of the organization.
     * 
     * @return IBFOrganizationGroup the root group supplied by the provider
     */
    public IBFOrganizationGroup findRootGroup()
    {
        return orgProvider.getRootGroup();
    }

	/** 
	 * Generates a human-readable account of this object.
	 * @return String 
	 */
	@Override
	public String toString()     
	{
		StringBuffer objectAsString = new StringBuffer();
		objectAsString.append( "BFOrganizationalModel ( " );
		objectAsString.append( "orgProvider: "  ).append(orgProvider);
		objectAsString.append( " )"  );
		return objectAsString.toString();
	}

}
