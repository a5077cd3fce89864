/*
 * Decides whether the thread's user may use an entitlement value, limited to the roles tied to the
 * current microflow. The caller's groups are intersected with the microflow's roles and turned
 * into a quoted IN list. The Entitlements store is then queried, through the injected data source
 * provider, for values of the given type for this user and those groups. Callers reach it through
 * getRoleEntitlementsLookup, which returns the bean configured in the security service's context,
 * so the provider must be set on that bean.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.IBFEntitlementsLookupStrategy;
import com.oblatro.bankfusion.subsystem.security.ISecurityService;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Looks up the role entitlements used to allow or disallow users.
 */

public class EntitlementsLookupStrategyImpl implements IBFEntitlementsLookupStrategy {

	private static final String ENTITLEMENTS_LOOKUP_STRATEGY_IMPL = "entitlementsLookupStrategyImpl"; //$NON-NLS-1$
	
	public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

	private static final transient Log logger = LogFactory.getLog(EntitlementsLookupStrategyImpl.class.getName());
	
	private BankFusionDataSourceProvider dataSourceProvider;

	static {
		Tracer.register(cvsRevision);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public boolean isEntitledForResource(String entitlementType, String entitlementValue, List groupList){
        // Needs a microflow id on the thread; trim drops surrounding spaces before the role
        // lookup.
        String mfid = BankFusionThreadLocal.getMFId().trim();
		
		List groupListForMF = SPOInstanceChecker.getResourceNameRelatedRoles(mfid);
		
		List finalGroupList =  new ArrayList();
		
		// Keeps only the microflow's roles that the user also holds, in the order of
		// groupListForMF.
		for (int i = 0 ; i < groupListForMF.size(); i++) {
			String role = groupListForMF.get(i).toString();
    		if (groupList.contains(role)) {
    			finalGroupList.add(role);
    		}
    	}
		
		boolean isEntitled = false;
		
        // group names are quoted literals inside the IN clause, so embedded quotes are doubled
        StringBuffer authorityGroupList = new StringBuffer();
        // Each name after the first is prefixed with "', '", and the query text adds the outer
        // quotes. For groups A and O'B the buffer holds A', 'O''B and the clause becomes IN ('A',
        // 'O''B').
        for (int i =0; i< finalGroupList.size() ; i++) {
        	if (i==0){
        		authorityGroupList.append(finalGroupList.get(i).toString().replace("'", "''"));
        	} else if (i == finalGroupList.size() -1 ){
        		authorityGroupList.append("', '").append(finalGroupList.get(i).toString().replace("'", "''"));
        	} else {
        		authorityGroupList.append("', '").append(finalGroupList.get(i).toString().replace("'", "''"));
        	}
        }
        
        // The order must match the two ? placeholders: entitlement type first, then user id.
        ArrayList<String> params = new ArrayList<String>();
        params.add(entitlementType);
        params.add(BankFusionThreadLocal.getUserId());
        
        List<String> columnList = new ArrayList<String>();
        columnList.add("f_ENTITLEMENTVALUE");
        
        IPersistenceObjectsFactory ipof = null;
        try {
        	ipof = dataSourceProvider.getDataSource();
        	List queryResult = ipof.findByQuery("Entitlements", " WHERE f_ENTITLEMENTTYPE =? ".concat(" AND f_USERNAME =? ").concat(" AND f_GROUPNAME IN ('").concat(authorityGroupList.toString()).concat("')"), params, null, columnList, true);
        	// When no rows come back, no restriction is recorded and access is allowed; once rows
        	// exist, the value must be among them. With rows X and Y, value Y is allowed and Z is
        	// refused.
        	if (queryResult != null && !queryResult.isEmpty()) {
    			if(queryResult.contains(entitlementValue)) {
    				isEntitled=true;
    			}
        	} else {
        		isEntitled=true;
        	}
		}finally{
			// The private session is closed even when the query throws, but only if the provider
			// returned one.
			if ( ipof != null )
				ipof.closePrivateSession();
		}
        
		return isEntitled;
	}
	
	public static IBFEntitlementsLookupStrategy getRoleEntitlementsLookup() {
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        ISecurityService securityService = (ISecurityService)sm.getServiceForName("SecurityService");
        return (IBFEntitlementsLookupStrategy) securityService.getContext().getBean(ENTITLEMENTS_LOOKUP_STRATEGY_IMPL);
	}

	public BankFusionDataSourceProvider getDataSourceProvider() {
		return dataSourceProvider;
	}

	public void setDataSourceProvider(BankFusionDataSourceProvider dataSourceProvider) {
		this.dataSourceProvider = dataSourceProvider;
	}
	
}
