/*
 * Looks up the organization groups of the user named in the fatom's input and returns them as a
 * one-column vector table whose column is GroupName. The group service is held in a field with a
 * public getter and setter, so a service can be supplied before process runs. If none is supplied,
 * the first process call fills it from OrganizationGroupService's singleton. A null group
 * collection yields an empty table rather than null.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl.IOrganizationGroupService;
import com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl.OrganizationGroupService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractRetrieveGroupsByUser;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fatom to get organization groups by user name.
 */
public class RetrieveGroupByUserImpl extends AbstractRetrieveGroupsByUser {
	
	private static final transient Log LOG = LogFactory.getLog(RetrieveGroupByUserImpl.class.getName());
	/**
	 * Null until it is set through the setter or by the first process call; after that the same
	 * service is reused by later calls on this instance.
	 */
	private IOrganizationGroupService oranizationService= null;
	
	/**
	 * constructor
	 */
	public RetrieveGroupByUserImpl(){
		
	}
	
	/**
	 * constructor
	 * @param env {@link BankFusionEnvironment}
	 */
	public RetrieveGroupByUserImpl(BankFusionEnvironment env) {
		super(env);
	}

	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.AbstractRetrieveGroupsByUser#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		if(this.getOranizationService() ==null){
			setOranizationService(OrganizationGroupService.getInstance());
		}
		
		String user  = this.getF_IN_UserName();
		Collection<String>userGroups = oranizationService.getGroupsFromUserName(user);
		// An empty VectorTable is set instead of leaving the output unset when the service returns
		// no collection.
		if(userGroups == null){
			this.setF_OUT_UserGroups(new VectorTable());
			return;
		}
		VectorTable vector = this.prepareResultsVector(userGroups);
		this.setF_OUT_UserGroups(vector);
		
	}
	
	/**
	 * It preare the result vector, obtain from groups.
	 * @param userGroups - String Set.
	 * @return {@link VectorTable}
	 */
	private VectorTable prepareResultsVector(Collection<String>userGroups){
    	// Builds one row per group in the collection's iteration order; for groups A and B the
    	// table has two rows, GroupName=A and GroupName=B.
    	VectorTable recipientsVector = new VectorTable();
    	for (String userGroup : userGroups) {
			Map recipientsMap = new HashMap();
        	recipientsMap.put("GroupName", userGroup);
            recipientsVector.addAll(new VectorTable(recipientsMap));
		}
    	return recipientsVector;
    }

	/**
	 * @return oranizationService.
	 */
	public IOrganizationGroupService getOranizationService() {
		return oranizationService;
	}

	/**
	 * @param oranizationService oranizationService.
	 */
	public void setOranizationService(IOrganizationGroupService oranizationService) {
		this.oranizationService = oranizationService;
	}
	
 
}
