/*
 * Searches for users that can be deleted and returns them as a table with a SELECT flag, user
 * name, group names, user type label and branch for each. A WHERE clause is built first. When a
 * role is given, that role's member names become an IN list, and genrateQuery then appends
 * optional name, type and zone filters. All bind values go into one param list in the same order
 * as their ? marks. Rows for the logged-in user and "system" are left out, and getUserGroups fills
 * the role column with one query per user.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Lists the users that can be deleted, filtered by role, user type and zone.
 */

public class DeleteUserStep extends AbstractDeleteUserStep {

	/**
	 * Constant.
	 */
	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register( "$Revision: 1.1 $" );
	}

	private static final transient Log	logger	= LogFactory
														.getLog( DeleteUserStep.class
																.getName() );

	/**
	 * No arg constructor.
	 */
	public DeleteUserStep() {

		super();
	}

	/**
	 * @param env
	 */
	public DeleteUserStep( BankFusionEnvironment env ) {

		super();
	}

	/**
	 * Main processing method for runtime step.
	 * 
	 * @param env
	 *            <code>BankFusionEnvironment</code> is passed
	 */
	@Override
	public void process( BankFusionEnvironment env ) throws BankFusionException {

		// Maps user type codes to their display names
		Map<String, String> userTypeMAp = new HashMap<String, String>();
		// Codes not in this map become null in the USERTYPE column.
		userTypeMAp.put( "N", "Normal" );
		userTypeMAp.put( "S", "Supervisor" );
		userTypeMAp.put( "T", "Teller" );
		userTypeMAp.put( "C", "Call Center" );
		
		getF_IN_UserName();
		List<IBOUser> userList = new ArrayList<IBOUser>();

		Map queryResultsMap = null;
		
		
		VectorTable resultsTable = new VectorTable();
		
		IPersistenceObjectsFactory	factory	= BankFusionThreadLocal.getPersistanceFactory();
		
		String roleName = getF_IN_UserRole();
		
		String query = "WHERE";
		List param = new ArrayList();
		List<String> queryResultList = new ArrayList();
		IBOOrganisationGroupUser	orgGroupUser	= null;
		
		
		
		// With no role, flag 0 tells genrateQuery that nothing follows WHERE yet. It returns an
		// empty string if no filter is set either.
		if(roleName == null || roleName.equals("")){
			//no role filter given
			query = genrateQuery(query,0,param);
		}else{
			StringBuffer authorityUserList = new StringBuffer();
			List<IBOOrganisationGroupUser> userLIst = new ArrayList<IBOOrganisationGroupUser>();
			List param2	= new ArrayList();
				param2.add(roleName);
				// The role value is matched against f_GROUPID, so it is compared as a group id.
				userLIst	= factory.findByQuery("OrganisationGroupUser", "where f_GROUPID= ? ",param2, null, false);
					
			// Writes one placeholder per member, so three members give "(?, ?, ?)". Their names
			// are added to param in the same order so the binds line up.
			authorityUserList.append( '(' );
			for (int i=0;i<userLIst.size();i++ ) {
				orgGroupUser = userLIst.get(i);
				authorityUserList.append( '?' );
				param.add( orgGroupUser.getF_USERNAME() );
				if ( i < userLIst.size() - 1 ) {
					authorityUserList.append( ", " );
				}
			}
			
			authorityUserList.append( ')' );
			
			// A role with no members returns an empty table at once and leaves UserNameStatus
			// unset.
			if(userLIst.size()>0){
					
				String key =  "boID";
				// Gives for example "WHERE boID IN (?, ?)"; flag 1 then makes genrateQuery join
				// any further filters with AND.
				query = query+" "+key+" IN "+authorityUserList.toString()+"";
				query = genrateQuery(query,1,param);
			}else{
				setF_OUT_UserRoleDetails(resultsTable);
				return ;
			}			
		}
		
		// An empty string means no role and no filter were given, so the else branch queries all
		// users with only an order clause and clears the status.
		if(!query.equals("")){
			query = query+" order by "+"boID";
			userList = factory.findByQuery("User",query ,param, null, false);
			if(userList.isEmpty()){
				setF_OUT_UserNameStatus("User(s) not found");
			}
		}else{
			query = query+" order by "+"boID";
			userList = factory.findByQuery("User",query ,null, false);
			setF_OUT_UserNameStatus("");
		}
			
		
		// A null login id becomes empty so the equalsIgnoreCase check below cannot throw.
		String currentLoginUser = BankFusionThreadLocal.getUserId();
		
		if(currentLoginUser==null){
			currentLoginUser = "";
		}
	
		if(userList != null && !userList.isEmpty()){    
			
			for(int i=0;i<userList.size();i++){
				String username = userList.get(i).getBoID();
				
				// Both checks ignore case, so "SYSTEM" or the login id in another case are skipped
				// too.
				if(username.equalsIgnoreCase(currentLoginUser) || username.equalsIgnoreCase("system")){					
					continue ;
				}
				
			    String usertype  = userList.get(i).getF_USERTYPE();
			    
			    if(usertype != null && !usertype.equals("")){
			    	usertype = userTypeMAp.get(usertype);
			    }
			    
			    String accountingBranch = userList.get(i).getF_BMBRANCH();
			    
			    queryResultsMap = new HashMap();
			    // Every row starts unselected.
			    queryResultsMap.put("SELECT",false);
			    queryResultsMap.put("USERNAME",username);
			    // Runs one group query per listed user.
			    queryResultsMap.put("USERROLE",getUserGroups(username));
			    queryResultsMap.put("USERTYPE",usertype);
			    queryResultsMap.put("BMBRANCH",accountingBranch);
			    
			    resultsTable.addAll(new VectorTable(queryResultsMap));
				
				
			}
		}
		
		setF_OUT_UserRoleDetails(resultsTable);
		
	}
	
	
	/**
	 * @param query
	 * @param flag
	 * @param param
	 * @return the query with the user name, type and zone filters appended
	 */
private String genrateQuery(String query,int flag,List param){
		// Bind values are appended to param in the order name, type, zone, after any IN-list
		// values, which matches the order of the ? marks.
		String tempQuery = query;
		String userName	=	getF_IN_UserName();
		// Upper-cased to match UPPER(boID), so the name match ignores case. A name of "%" alone
		// counts as no filter, and any other value goes into LIKE as given.
		if(userName!=null)
			userName = userName.toUpperCase();
		String userType =	getF_IN_UserType();
		String userZone =	getF_IN_DefaultZone();
		// Becomes 1 once any filter is written and decides whether the next one needs a leading
		// AND.
		int localFlag = 0;
		StringBuffer	filterWhereClause	= new StringBuffer();
		 
		if(userName!=null && !userName.equals("") && !userName.equals("%")){
			param.add( userName);
			filterWhereClause.append(" UPPER(boID) like ? ");
			localFlag = 1;
		}
		if(userType!=null && !userType.equals("")){
			param.add(userType);
			
			if(localFlag==1)
				filterWhereClause.append(" AND f_USERTYPE=?");
			else
				filterWhereClause.append("f_USERTYPE=?");
			
			localFlag = 1;
		}
		if(userZone!=null && !userZone.equals("")){
			param.add(userZone);
			if(localFlag==1)
				filterWhereClause.append(" AND f_ZONE=?");
			else
				filterWhereClause.append("f_ZONE=?");
			
			localFlag = 1;
		}
		
		// Examples: flag 0 with only a zone gives "WHERE f_ZONE=?"; flag 1 with a name gives
		// "WHERE boID IN (?) AND  UPPER(boID) like ? "; flag 0 with no filter returns "" so the
		// caller can tell nothing was added.
		if(flag==1 && localFlag==1) return new StringBuilder(tempQuery).append(" AND ").append(filterWhereClause.toString()).toString();
		else if(flag==0 && localFlag==1) return new StringBuilder(tempQuery).append(" ").append(filterWhereClause.toString()).toString();
		else if(flag==0 && localFlag==0) return "";
		else if(flag==1 && localFlag==0) return tempQuery;
		else return tempQuery;
	}
	


/**
*
* To get the group for a particular user
* NonCached Implementation
*/
public String getUserGroups(String userName) {
	if (logger.isDebugEnabled()) {
		logger.debug(new StringBuilder("> username: ").append(userName).toString());
	}
	ArrayList params = new ArrayList();
	// Upper-cased to match UPPER(f_USERNAME) in the subquery, so the lookup ignores case.
	params.add(userName.toUpperCase());
	
	List groupList = new ArrayList();
	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
	// Returns the name of each group the user belongs to through OrganisationGroupUser rows.
	List result = factory.executeGenericBypassQueryTransformation("SELECT orgGroup.f_GROUPNAME AS groupName " + " FROM OrganisationGroup orgGroup " + " WHERE " + " orgGroup.boID IN ( " + " SELECT OrganisationGroupUser.f_GROUPID FROM OrganisationGroupUser OrganisationGroupUser WHERE UPPER(OrganisationGroupUser.f_USERNAME) =? "
			+ " )", params, true);

	if (result != null && !result.isEmpty()) {
		Iterator resultIterator = result.iterator();
		SimplePersistentObject spo = null;
		while (resultIterator.hasNext()) {
			spo = (SimplePersistentObject) resultIterator.next();
			groupList.add((String) spo.getDataMap().get("groupName"));
		}
	}
	if (logger.isDebugEnabled()) {
		logger.debug("< ");
	}
	
	StringBuffer authorityUserList = new StringBuffer();
	
	// Groups A and B give "A , B "; a user with no groups gives an empty string.
	for (int i=0;i<groupList.size();i++ ) {
		authorityUserList.append(groupList.get(i)).append(" ");
		if ( i < groupList.size() - 1 ) {
			authorityUserList.append( ", " );
		}
	}
	

	return authorityUserList.toString();
	
	   
}

}
