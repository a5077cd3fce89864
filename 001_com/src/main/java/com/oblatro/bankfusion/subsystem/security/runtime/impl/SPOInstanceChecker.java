/*
 * Enforces per-user instance policies on business objects in two ways: allowObject checks one
 * loaded object against a collection of BOInstancePolicy rules, and the applyBOFilters methods
 * rewrite a query string so the database filters rows the same way. IN and NOT_IN policies whose
 * value starts with "ENTITLEMENTS-" are resolved into value lists from the Entitlements table.
 * Those rows are matched on the current user and on the groups that are both held by the user and
 * granted permission on the current MF resource id. The user session, MF id and persistence
 * factory all come from BankFusionThreadLocal, so every call depends on the calling thread's
 * request context. Query rewriting splits the query before any ORDER BY or GROUP tail, appends
 * policy conditions, then reattaches the tail.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.IUserSession;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.acegisecurity.context.SecurityContext;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SPOInstanceChecker {
	private static final transient Log LOG = LogFactory.getLog(SPOInstanceChecker.class.getName());
	/**
	 * Read from the properties file, defaulting to "system". For this user getEntitlementValues
	 * returns null, so entitlement policies allow every object in allowObject and add no condition
	 * when queries are rewritten.
	 */
	private static final String SYSTEM_USER = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "userName", 
	"system");
	/**
	 * allowObject replaces a policy value equal to this token, ignoring case, with the session's
	 * branch sort code.
	 */
	private static final String BRANCHSORTCODEBOACCESSFILTER      = "$branchSortCode$";
	/**
	 * Used both as a clause keyword to append and as the suffix tested to strip a dangling
	 * connector.
	 */
	private static final String AND = "AND";
	private static final String WHERE = "WHERE";
	
	/**
	 * <p>Decides whether the spo object should be allowed to be returned or not on the based on the 
	 * policies for the current user on this BO   </p>
	 * 
	 * @return boolean - true or false depending on result of policy check >
	 */
	public static boolean allowObject(SimplePersistentObject spo, 
			Collection policies){
		
		if(LOG.isDebugEnabled()){
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append("spo: ");
			logBuffer.append(spo);
			logBuffer.append("policies: ");
			logBuffer.append(policies);
			LOG.debug(logBuffer);
		}

		// Starts false, so an empty policy collection denies the object. Policies are combined
		// with AND: the loop stops at the first one that fails.
		boolean allowValue = false;
		Iterator iPolicies = policies.iterator();
		BOInstancePolicy eInstPol = null;
		Object attribute = null;
		Comparable attComparator = null;
		IUserSession session = BankFusionThreadLocal.getUserSession();
		while(iPolicies.hasNext()){
			
			eInstPol = (BOInstancePolicy) iPolicies.next();
			// A null or non-Comparable attribute skips the policy and leaves allowValue unchanged.
			// If every policy is skipped, the result stays false.
			attribute = spo.getDataMap().get(eInstPol.getAttributeName());
 
			if(attribute instanceof Comparable){
				attComparator = (Comparable)attribute;
			}else {
				continue;
			}
			
				Object policyAttributeValue = eInstPol.getAttributeValue();
								
				String comparator = eInstPol.getComparator();
				
					//If the comparator is IN or NOT_IN and policyAttributeValue starts with "ENTITLEMENTS-"
					if( (comparator.equals(BOInstancePolicy.COMPARATOR_IN) || comparator.equals(BOInstancePolicy.COMPARATOR_NOT_IN))
							&& policyAttributeValue.toString().startsWith("ENTITLEMENTS-") ){
												
						// "ENTITLEMENTS-" is 13 characters, so "ENTITLEMENTS-BRANCH" yields the
						// entitlement type "BRANCH".
						String entitlementType = policyAttributeValue.toString().substring(13);
						List QueryList = getEntitlementValues(entitlementType);
						// A null list (system user or no authentication) or an empty one (no
						// shared groups or no rows) lets this policy pass.
						if(QueryList == null || QueryList.isEmpty()){
							allowValue = true; //Continue if there are no records from Entitlements table as attributeValue
						}else{
							allowValue = isAllowed(comparator,attribute,QueryList);
						}
					}
					else {
					
						// Without a session, the literal token stays as the value to compare
						// against.
						if (BRANCHSORTCODEBOACCESSFILTER.equalsIgnoreCase(policyAttributeValue.toString()) && session!=null) {
							/**
							 * Replace '$branchSortCode$' with current user branchSortCode
							 */
							policyAttributeValue = new String(session.getBranchSortCode());
						}
						
						allowValue = isAllowed(eInstPol, attribute, policyAttributeValue, attComparator);
					}
					
				// One failing policy is enough to deny the object.
				if(!allowValue){
					break;
				}
		}	
		if(LOG.isDebugEnabled()){
			LOG.debug("< allowValue " + allowValue);
		}	
		return allowValue;
	}
	
	/**
	 * Membership is tested on the attribute's toString. For example, IN with attribute "B01" and
	 * list ["B01","B02"] gives true. Any comparator other than IN is treated as NOT_IN.
	 */
	private static boolean isAllowed(String comparator, Object attribute, List queryList) {
		 boolean allowValue = false;
		if(comparator.equals(BOInstancePolicy.COMPARATOR_IN)){
			if (queryList.contains(attribute.toString())){ 
				allowValue = true; //Continue if attributeValue is in EntitlementValue
			}
		} else {	//comparator is NOT_IN
			if (! queryList.contains(attribute.toString())){ 
				allowValue = true; //Continue if attributeValue is not in EntitlementValue
			}
		}
		return allowValue;
	}
	
	/**
	 * <p>Apply policy on attribute</p>
	 * @param eInstPol
	 * @param attribute
	 * @param policyAttributeValue
	 * @param attComparator
	 * @return
	 */
	private static boolean isAllowed(BOInstancePolicy eInstPol, Object attribute, Object policyAttributeValue, Comparable attComparator) {
		// Every branch below grants only when its comparison holds and the policy's security flag
		// equals ALLOW_FLAG. A policy with any other flag therefore never grants, and the method
		// returns false.
		boolean allowValue = false;
		
		// LIKE here means substring containment, not SQL wildcards. Attribute "LONDON01" with
		// value "DON" contains it, so the check passes.
		if(eInstPol.getComparator().equals(BOInstancePolicy.COMPARATOR_LIKE) &&
				attribute.toString().indexOf(policyAttributeValue.toString())>=0){ 
			if(eInstPol.getSecurityFlag().intValue() == (BOInstancePolicy.ALLOW_FLAG)){
				allowValue = true;
			}
		}

		if(eInstPol.getComparator().equals(BOInstancePolicy.COMPARATOR_NOT_LIKE) &&
				attribute.toString().indexOf(policyAttributeValue.toString())==-1){ 
			if(eInstPol.getSecurityFlag().intValue() == (BOInstancePolicy.ALLOW_FLAG)){
				allowValue = true;				
			}
		}		

		//Comparable 
		int compareResult = attComparator.compareTo(policyAttributeValue);
		// compareResult, computed just above, is evaluated for every comparator, LIKE and NOT_LIKE
		// included. The policy value's type must therefore suit the attribute's compareTo.
		if(LOG.isDebugEnabled()){
			StringBuffer logBuffer = new StringBuffer(100);
			logBuffer.append("compareResult: ");
			logBuffer.append(compareResult);
			logBuffer.append(" eInstPol.getComparator(): ");
			logBuffer.append(eInstPol.getComparator());
			logBuffer.append(" eInstPol.getSecurityFlag().intValue(): ");
			logBuffer.append(eInstPol.getSecurityFlag().intValue());
			LOG.debug(logBuffer);
		}
		
		if(eInstPol.getComparator().equals(BOInstancePolicy.COMPARATOR_EQUAL) &&
				compareResult == 0){
			if(eInstPol.getSecurityFlag().intValue() == (BOInstancePolicy.ALLOW_FLAG)){
				allowValue = true;
			}
		}
		if(eInstPol.getComparator().equals(BOInstancePolicy.COMPARATOR_NOT_EQUAL) &&
				compareResult != 0){
			if(eInstPol.getSecurityFlag().intValue() == (BOInstancePolicy.ALLOW_FLAG)){
				allowValue = true;
			}
		}
		// Example: attribute 5 against policy value 3 gives a positive compareResult, so
		// GREATER_THEN and GREATER_THEN_EQUAL grant while LESS_THEN does not.
		if(eInstPol.getComparator().equals(BOInstancePolicy.COMPARATOR_GREATER_THEN) &&
				compareResult > 0){
			if(eInstPol.getSecurityFlag().intValue() == (BOInstancePolicy.ALLOW_FLAG)){
				allowValue = true;
			}
		}
		if(eInstPol.getComparator().equals(BOInstancePolicy.COMPARATOR_GREATER_THEN_EQUAL) &&
				(compareResult > 0 || compareResult == 0)){
			if(eInstPol.getSecurityFlag().intValue() == (BOInstancePolicy.ALLOW_FLAG)){
				allowValue = true;
			}
		}
		if(eInstPol.getComparator().equals(BOInstancePolicy.COMPARATOR_LESS_THEN) &&
				compareResult < 0){
			if(eInstPol.getSecurityFlag().intValue() == (BOInstancePolicy.ALLOW_FLAG)){
				allowValue = true;
			}
		}
		if(eInstPol.getComparator().equals(BOInstancePolicy.COMPARATOR_LESS_THEN_EQUAL) &&
				(compareResult < 0 || compareResult == 0)){
			if(eInstPol.getSecurityFlag().intValue() == (BOInstancePolicy.ALLOW_FLAG)){
				allowValue = true;
			}
		}
		return allowValue;
	}
	
	/**
	 * Returns null for the system user or when there is no authenticated security context. It
	 * returns an empty list when the user shares no group with the resource; otherwise it returns
	 * the ENTITLEMENTVALUE column of the matching Entitlements rows.
	 */
	private static List getEntitlementValues(String entitlementType) {
		List queryResult = null;
		// The session user id is compared to SYSTEM_USER ignoring case.
		if (! BankFusionThreadLocal.getUserSession().getUserId().equalsIgnoreCase(SYSTEM_USER)) {
			SecurityContext securityContext = (SecurityContext)BankFusionThreadLocal.getUserSession().getSecurityContext();
			if(securityContext != null && securityContext.getAuthentication() != null) {
				
				// The authentication is cast to UserPasswordAuthenticationToken to read the user's
				// group names.
				List groupList =  ((UserPasswordAuthenticationToken)securityContext.getAuthentication()).getGroupList();
				
				// get group names associated with Resource
				String mfid = BankFusionThreadLocal.getMFId().trim();
				// The names of the groups holding a permission on the current MF resource, each
				// trimmed of surrounding spaces.
				List groupListForMF =getResourceNameRelatedRoles(mfid);
				
				// This is the intersection of the resource's groups with the user's groups, kept
				// in the resource list's order.
				List finalGroupList = new ArrayList();
				for(int i=0;i<groupListForMF.size();i++){
					String role = groupListForMF.get(i).toString();
					if(groupList.contains(role)){
						finalGroupList.add(role);
					}
				}
				
				// Returning early avoids building an IN clause with no placeholders.
				if (finalGroupList.isEmpty()) {
					return new ArrayList();
				}
				
				// build the query, one bind parameter per group name
				StringBuffer authorityGroupList = new StringBuffer();
				// One placeholder per group, so three groups produce "(?, ?, ?)".
				authorityGroupList.append('(');
				
				for (int i = 0; i < finalGroupList.size(); i++) {
					
					authorityGroupList.append('?');
					if(i < finalGroupList.size()-1)
						authorityGroupList.append(", ");
				}
				authorityGroupList.append(')');
				
				// The order must match the placeholders: entitlement type, then the trimmed user
				// id, then each group name.
				ArrayList params = new ArrayList();
				
				params.add(entitlementType);
				params.add(BankFusionThreadLocal.getUserId().trim());
				params.addAll(finalGroupList);
				
				List columnList = new ArrayList();
				// Only the entitlement value column is fetched, and callers use each element as a
				// value to match or quote.
				columnList.add("f_ENTITLEMENTVALUE");
				
				IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal.getPersistanceFactory();
				queryResult = persistenceObjectsFactory.findByQuery("Entitlements",
						" WHERE f_ENTITLEMENTTYPE =?  AND f_USERNAME =?  AND f_GROUPNAME IN "
						+ authorityGroupList.toString(), params, null, columnList, true );
			}
		}
		return queryResult;
	}

	/**
	 * Returns the names of the groups that hold a permission on the given resource.
	 * @param resourceId
	 * @return
	 */
	public static List getResourceNameRelatedRoles(String resourceId){

		if(LOG.isDebugEnabled()){
			LOG.debug("Checking Resource Permission for resource :" + resourceId);
		}

		// The resource id is the only bind parameter. The nested query goes from resource to
		// permission ids, then to group ids, then to group names.
		ArrayList params = new ArrayList();
		params.add(resourceId);
		ArrayList result = new ArrayList();

		IPersistenceObjectsFactory privateFactory = null;
		try{
			// The factory comes from the current request, and the finally block closes its private
			// session whether the query succeeds or fails.
			privateFactory = BankFusionThreadLocal.getPersistanceFactory(); // IPersistenceObjectsFactory for the current Request	

			List queryResult = privateFactory.executeGenericQuery("SELECT orgGroup.f_GROUPNAME AS groupName " +
					"FROM OrganisationGroup orgGroup  WHERE  orgGroup.boID IN ( SELECT groupPerm.f_GROUPID FROM GroupPermission groupPerm WHERE " +
					"groupPerm.f_PERMISSIONID IN  ( SELECT resourcePermission.f_PERMISSIONID FROM ResourcePermission resourcePermission WHERE resourcePermission.f_RESOURCEID =?  ))",
					params, null, true);
			// A null or empty result falls through to return the empty list.
			if(queryResult != null && queryResult.size() > 0) {
				Iterator queryResultIterator = queryResult.iterator();
				SimplePersistentObject spo = null;
				while (queryResultIterator.hasNext()) {
					spo = (SimplePersistentObject) queryResultIterator.next();
					String authName =(String)spo.getDataMap().get("groupName");
					result.add(authName);
				}
				return result;
			}
		}catch(Exception e){
			// The exception is printed rather than thrown, so callers receive whatever names were
			// collected before the failure, possibly none.
			e.printStackTrace();
		}finally{
			if (privateFactory != null)
				privateFactory.closePrivateSession();
		}
		return result;
	}

	@Override
	public String toString(){	
		// Prints the class name and hashCode only, with no state.
		return new StringBuilder(String.valueOf(getClass().getName())).append(" ( ").append(hashCode()).append(" )").toString();
	}
	
	/**
	 * <p>Applies the list of BOInstancePolicy on the user provided query, thus making the query
	 * BO instance aware</p>
	 *
	 * <p>Accepts and returns a string query</p>
	 *
	 * @param policies < Only use BOInstancePolicy objects >
	 * @param query
	 * @return String The new BO instance safe query >
	 */	
	public static String applyBOFiltersInWhereClause(Collection policies, String query) {
		if (LOG.isDebugEnabled()) {
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(" < policies: ");
			logBuffer.append(policies);
			logBuffer.append("query: ");
			logBuffer.append(query);
			logBuffer.append(" > ");
			LOG.debug(logBuffer);
		}
		// The query is rebuilt only if at least one condition is appended. Otherwise the original
		// query is returned trimmed.
		boolean hasFilter = false;
		BOInstancePolicy eInstPol = null;
		Iterator iPolicies = policies.iterator();
		String queryWhereClause = "";
        String OrderGroupBy = "";
		StringBuffer filterWhereClause = new StringBuffer();

		int policySize = policies.size();
		int count = 0;

		// If there are policies then deal with the user supplied query
		if (policySize > 0) {

			queryWhereClause = getWhereClauseString(query);
            OrderGroupBy = getOrderGroupByString(query);

			// The search for WHERE is a case-insensitive substring search over everything before
			// the tail. A query with no WHERE gets one, and a query with WHERE gets a joining AND.
			if (queryWhereClause.toUpperCase().indexOf(WHERE) == -1)
				filterWhereClause.append(WHERE);
			else{
				filterWhereClause.append(" ").append(AND);
			}
		}

		while (iPolicies.hasNext()) {
			count++;
			eInstPol = (BOInstancePolicy) iPolicies.next();
			Object policyAttributeValue = eInstPol.getAttributeValue();
			String comparator = eInstPol.getComparator();
			
			// IN and NOT_IN policies contribute only when their value carries the entitlement
			// prefix. Without it they add no condition.
			if(comparator.equals(BOInstancePolicy.COMPARATOR_IN) || comparator.equals(BOInstancePolicy.COMPARATOR_NOT_IN)){
				if(policyAttributeValue.toString().startsWith("ENTITLEMENTS-")){ //If policyAttributeValue contains string from Entitlements table
					
					String entitlementType = policyAttributeValue.toString().substring(13);
					// Produces text such as "( 'A', 'B' )", giving " BRANCH IN ( 'A', 'B' )". An
					// empty result adds nothing.
					String entitlementValues = getEntitlementValuesAsString(entitlementType).toString();
					if(!entitlementValues.equals("")){
						filterWhereClause.append(" ");
						filterWhereClause.append(eInstPol.getAttributeName());
						filterWhereClause.append(" ");
						filterWhereClause.append(eInstPol.getComparator());
						filterWhereClause.append(" ");
						filterWhereClause.append(entitlementValues);
						hasFilter = true;
					}else{
						// With no values, the AND added for this policy is cut off again.
						if(filterWhereClause.toString().endsWith(AND)){
							filterWhereClause = new StringBuffer(filterWhereClause.substring(0,filterWhereClause.lastIndexOf(AND)));
						}
					}
				}
			}else{	   
				filterWhereClause.append(" ");
				filterWhereClause.append(eInstPol.getAttributeName());
				filterWhereClause.append(" ");
				filterWhereClause.append(eInstPol.getComparator());
				filterWhereClause.append(" ");
	
				Object attributeValue = eInstPol.getAttributeValue();
				// Strings and SQL date and time values are wrapped in single quotes, while others
				// are appended via toString. For example, BRANCH = "B01" becomes " BRANCH = 'B01'"
				// and AMOUNT > 100 becomes " AMOUNT > 100".
				if (attributeValue instanceof String
						|| attributeValue instanceof java.sql.Date
						|| attributeValue instanceof java.sql.Time
						|| attributeValue instanceof java.sql.Timestamp) {
	
					filterWhereClause.append('\'').append(attributeValue).append('\'');
				}
				else{ 
					filterWhereClause.append(attributeValue);	
				}
				hasFilter = true;
			}
			// Between policies an AND is added unless the clause already ends with WHERE or AND.
			// After the last policy, a trailing AND is removed.
			if (count < policySize) {
				if(!filterWhereClause.toString().trim().endsWith(WHERE) && !filterWhereClause.toString().trim().endsWith(AND))
					filterWhereClause.append(" ").append(AND);
			} else if (filterWhereClause.toString().trim().endsWith(AND)) {
				filterWhereClause = new StringBuffer(filterWhereClause.substring(0,filterWhereClause.lastIndexOf(AND)));
			}
		}
		
		if (hasFilter) {
			// Example: "SELECT * FROM T ORDER BY X" with policies A = 'x' and B > 5 becomes
			// "SELECT * FROM T WHERE A = 'x' AND B > 5 ORDER BY X".
			query = queryWhereClause.trim() + " " + filterWhereClause.toString().trim() + " " + OrderGroupBy.trim();
		}
		return query.trim();
	}
	
	/**
	 * Quotes each entitlement value and joins them, so ["A","B"] gives "( 'A', 'B' )". A null or
	 * empty list gives "", which callers treat as no condition.
	 */
	private static String getEntitlementValuesAsString(String entitlementType) {
		List entitlementValueList = getEntitlementValues(entitlementType);
		if(entitlementValueList != null && !entitlementValueList.isEmpty()) {
			StringBuffer entitlementsValues = new StringBuffer();
			entitlementsValues.append("( ");
			for (int i = 0; i < entitlementValueList.size(); i++) {
				
				entitlementsValues.append('\'').append(entitlementValueList.get( i )).append('\'');
				if(i < entitlementValueList.size()-1)
					entitlementsValues.append(", ");
			}
	
			entitlementsValues.append(" )");
			return entitlementsValues.toString();
		}else{
			return "";
		}
	}

	
	/**
	 * For each BO name mapped to an alias, the policies for the current authentication and groups
	 * are applied with that alias. Each rewrite feeds the next, so conditions accumulate.
	 */
	public static String applyBOFiltersInJoinWhereClause(HashMap boAliasNames, String query) {
		if (LOG.isDebugEnabled()) {
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append(" < boAliasNames: ");
			logBuffer.append(boAliasNames);
			logBuffer.append(" query: ");
			logBuffer.append(query);
			logBuffer.append(" > "); 
			LOG.debug(logBuffer);
		}
		// Without an authenticated context policyModel stays null, and the query is returned
		// unchanged.
		SecurityContext securityContext = (SecurityContext)BankFusionThreadLocal.getUserSession().getSecurityContext();
		BOInstancePolicyModel policyModel = null;
		List groupLIst = null;
		if(securityContext != null && securityContext.getAuthentication() != null ) { 			
			policyModel = ((UserPasswordAuthenticationToken)securityContext.getAuthentication()).getPolicies();
			groupLIst = ((UserPasswordAuthenticationToken)securityContext.getAuthentication()).getGroupList();			
		}
		// HashMap key order decides the order in which each BO's conditions are appended.
		Set keys = boAliasNames.keySet();
		Iterator iterator = keys.iterator();
		while (iterator.hasNext()) {  
			String boName = (String) iterator.next();
			String alias = (String)boAliasNames.get(boName); 
			if (policyModel != null && policyModel.containsPolicy(boName)) {
				Collection policies = policyModel.getProtectedAttributesPolicies(boName,securityContext.getAuthentication(),groupLIst);
				query = applyBOFiltersInJoinWhereClause(policies, query,alias);
			}
		}
		return query;
	}
	
	private static String applyBOFiltersInJoinWhereClause(Collection policies, String query,String aliasName) {
		if (LOG.isDebugEnabled()) {
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append("< policies: ");
			logBuffer.append(policies);
			logBuffer.append(" query: ");
			logBuffer.append(query);
			logBuffer.append(" aliasName: ");
			logBuffer.append(aliasName);
			logBuffer.append(" > ");
			LOG.debug(logBuffer);
		}
		boolean hasFilter = false;
		BOInstancePolicy eInstPol = null;
		Iterator iPolicies = policies.iterator();
		String whereClause = "";
        String OrderGroupBy = "";
		StringBuffer filterWhereClause = new StringBuffer();
		int policySize = policies.size();
		int count = 0;
		// If there are policies then deal with the user supplied query
		if (policySize > 0) {
			// Unlike the single-BO version, the query is rebuilt whenever any policy exists, unless
			// only a bare WHERE would be added.
			hasFilter = true;
			whereClause = getWhereClauseString(query);
            OrderGroupBy = getOrderGroupByString(query);

			if (whereClause.toUpperCase().indexOf(WHERE) == -1)
				filterWhereClause.append(WHERE);
			else{
				filterWhereClause.append(" ").append(AND);
			}
		}
		
		while (iPolicies.hasNext()) {
			count++;
			eInstPol = (BOInstancePolicy) iPolicies.next();
			Object policyAttributeValue = eInstPol.getAttributeValue();
			String comparator = eInstPol.getComparator();
			
			if(comparator.equals(BOInstancePolicy.COMPARATOR_IN) || comparator.equals(BOInstancePolicy.COMPARATOR_NOT_IN)){
				if(policyAttributeValue.toString().startsWith("ENTITLEMENTS-")){ //If policyAttributeValue contains string from Entitlements table
					
					String entitlementType = policyAttributeValue.toString().substring(13);
					String entitlementValues = getEntitlementValuesAsString(entitlementType);
					if(!entitlementValues.equals("")){
						filterWhereClause.append(" ");
						
						
						// An empty alias leaves the bare attribute name. Alias "acc" with
						// attribute "BRANCH" gives "acc.BRANCH".
						if (aliasName.equals("")) {
							filterWhereClause.append(eInstPol.getAttributeName());
						} else {
							filterWhereClause.append(aliasName).append('.').append(eInstPol.getAttributeName());
						}
						
						
						filterWhereClause.append(" ");
						filterWhereClause.append(eInstPol.getComparator());
						filterWhereClause.append(" ");
						filterWhereClause.append(entitlementValues);
						hasFilter = true;
					}else{
						if(filterWhereClause.toString().endsWith(AND)){
							filterWhereClause = new StringBuffer(filterWhereClause.substring(0,filterWhereClause.lastIndexOf(AND)));
						}
					}
				}
			}else{	
			
				filterWhereClause.append(" ");
				if (aliasName.equals("")) {
					filterWhereClause.append(eInstPol.getAttributeName());
				} else {
					filterWhereClause.append(aliasName).append('.').append(eInstPol.getAttributeName());
				}
				filterWhereClause.append(" ");
				filterWhereClause.append(eInstPol.getComparator());
				filterWhereClause.append(" ");
	
				Object attributeValue =eInstPol.getAttributeValue();
				if (attributeValue instanceof String
						|| attributeValue instanceof java.sql.Date
						|| attributeValue instanceof java.sql.Time
						|| attributeValue instanceof java.sql.Timestamp)
					filterWhereClause.append('\'').append(attributeValue).append('\'');
				else
					filterWhereClause.append(attributeValue);
			
			}
			
			if (count < policySize) {
				if(!filterWhereClause.toString().trim().endsWith(WHERE) && !filterWhereClause.toString().trim().endsWith(AND))
					filterWhereClause.append(" ").append(AND);
			} else if (filterWhereClause.toString().trim().endsWith(AND)) {
				filterWhereClause = new StringBuffer(filterWhereClause.substring(0,filterWhereClause.lastIndexOf(AND)));
			}
		}
		
		// The rebuild is skipped when the clause is only WHERE, meaning a query with no WHERE
		// received no condition at all.
		if (hasFilter && !filterWhereClause.toString().trim().equals(WHERE)) {
			query = whereClause.trim() + " " + filterWhereClause.toString().trim() + " " + OrderGroupBy.trim();
		}
		return query.trim();
	}

	private static String getWhereClauseString(String query) {
        // Both markers are matched case-insensitively and need surrounding spaces, and only the
        // first occurrence of each is used. The head ends at whichever marker comes first.
        int idx1 = query.toUpperCase().indexOf(" ORDER BY ");
        int idx2 = query.toUpperCase().indexOf(" GROUP ");

        // Example: "SELECT a FROM T WHERE x=1 GROUP BY a ORDER BY a" gives the head "SELECT a FROM
        // T WHERE x=1".
        if ((idx2 != -1) && (idx1 != -1))
            return query.substring(0, ((idx2 < idx1) ? idx2 : idx1));
        else if ((idx2 == -1) && (idx1 == -1))
            return query;
        else
            return query.substring(0, ((idx2 > idx1) ? idx2 : idx1));
    } 
 
    /**
     * Returns the complement of getWhereClauseString, starting at the same split point with its
     * leading space, so head plus tail rebuilds the query. It returns "" when neither marker is
     * present.
     */
    private static String getOrderGroupByString(String query) {
        int idx1 = query.toUpperCase().indexOf(" ORDER BY ");
        int idx2 = query.toUpperCase().indexOf(" GROUP ");

        if ((idx2 != -1) && (idx1 != -1))
            return query.substring(((idx2 < idx1) ? idx2 : idx1), query.length());
        else if ((idx2 == -1) && (idx1 == -1))
            return "";
        else
            return query.substring(((idx2 > idx1) ? idx2 : idx1), query.length());
    }
}
