package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.bo.refimpl.IBONamespaceUserLink;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Builds a map from "Primary" and "Secondary" to sorted sets of the user's namespace names. The
 * map is held in a static field, so it is shared by every instance until it is rebuilt (on request
 * or for another user) or reset.
 */
public class GetUserNamespaces {

	private List<IBONamespaceUserLink> userNSLinkList = null;
	private static Map<String, SortedSet<String>> namespaceFilteredMap = null;
	private static String cachedUserName = null;
	private Object returnObj = null;
    private static final long serialVersionUID = 1L;

    
    private static final String SINGLE_QUOTE = "\'";
    private static final String COMMA = ",";
    private static final String PRIMARY_KEY = "Primary";
    private static final String SECONDARY_KEY = "Secondary";
    private static final String LOGIN_FAILED_ERR_MSG = "Login Failed. Invalid Namespace";

    private SortedSet<String> primaryNSSet = null;
    private SortedSet<String> secondaryNSSet = null;
    private transient IPersistenceObjectsFactory factory = null;

    
    /**
     * Returns the primary and secondary namespaces of the user, or a BankFusionException if the user
     * has no valid primary namespace. The cached result is rebuilt when requested, when none exists
     * or when it was built for another user.
     * @param data
     * @return
     */
    public Object execute(HashMap data) {
        // The "471" entry must be present, because unboxing a null Boolean throws a
        // NullPointerException.
        Boolean getNameSpace = (Boolean) data.get("471");
        String userName = (String) data.get("048");
        synchronized (GetUserNamespaces.class) {
        if(getNameSpace || namespaceFilteredMap == null || userName == null || !userName.equals(cachedUserName)){
        	// The cache is cleared first so that, if the validity check fails, the map stays null
        	// and checkPrimaryNamespaceStatus reports a login failure.
        	namespaceFilteredMap = null;
        	cachedUserName = null;
        	getFilteredUserNamespaceLinkMap(data);
        	cachedUserName = userName;
        }else{
        	checkPrimaryNamespaceStatus();
        }
        return returnObj;
        }
    }

    private void getFilteredUserNamespaceLinkMap(HashMap data) {
    	try {
    	String userName = (String)data.get("048");
    	String commaSeperatedGroupIdList = null;
    	List<IBOOrganisationGroupUser> groupIdList = getUserGropuIdList(userName);
    	// With no group list the string stays null, and checkUserORGroupNamespaceValidity then
    	// skips its group query.
    	if(groupIdList != null && !groupIdList.isEmpty()){
			commaSeperatedGroupIdList = getCommaSeperatedList(groupIdList);
    	}
    	
    	boolean isAssociationValid = checkUserORGroupNamespaceValidity(userName, commaSeperatedGroupIdList);
    	if(isAssociationValid ){
    		namespaceFilteredMap = new HashMap<String, SortedSet<String>>();
	    	userNSLinkList= getUserNamespaceAssociationList(userName, commaSeperatedGroupIdList);
	    	primaryNSSet = new TreeSet<String>();
	    	secondaryNSSet = new TreeSet<String>();
	    	// Non-primary links all go to the secondary set. Primary links after the first are
	    	// dropped.
	    	for (IBONamespaceUserLink nsUserLinkBO : userNSLinkList) {
	    		String nsLinkName = nsUserLinkBO.getF_NSNAME();
	    		boolean primaryNSFlag = nsUserLinkBO.isF_PRIMARYNSFLAG();
	    		if(primaryNSFlag){
	    			// only the first primary namespace is kept
	    			if(!namespaceFilteredMap.containsKey(PRIMARY_KEY)){
	    				primaryNSSet.add(nsLinkName);
	    				namespaceFilteredMap.put(PRIMARY_KEY, primaryNSSet);
	    			}
	    		}else{
	    			updateNamespaceFilteredMap(nsUserLinkBO,true);
	    		}
			}
    	}else{
    		returnObj = new BankFusionException(0, LOGIN_FAILED_ERR_MSG);
    	}
    	// This runs on both branches. After a failed validity check the map is null, so the result
    	// is again the login failure.
    	checkPrimaryNamespaceStatus();
    	} finally {
		// Closes the private session that getPersistenceFactory opened lazily.
		closeFactorySession();
    	}
	}
    
	/**
	 * Doubles single quotes so the value can be used inside a quoted SQL literal.
	 */
	private static String escapeQuotes(String value) {
		// For example, O'Brien becomes O''Brien.
		return value == null ? null : value.replace(SINGLE_QUOTE, SINGLE_QUOTE + SINGLE_QUOTE);
	}

	@SuppressWarnings("unchecked")
	private List<IBOOrganisationGroupUser> getUserGropuIdList(String userName) {
		List<IBOOrganisationGroupUser> groupIdList = null;
		// For user bob this gives " WHERE f_USERNAME ='bob' ".
		String query = " WHERE f_USERNAME =? ".replace("?",SINGLE_QUOTE+escapeQuotes(userName)+SINGLE_QUOTE);
		groupIdList = getPersistenceFactory().findByQuery("OrganisationGroupUser", query, null, false);
		return groupIdList;
	}
    
	/**
	 * Builds a comma separated list of the quoted group ids.
	 */
	 private String getCommaSeperatedList(List<IBOOrganisationGroupUser> groupIdList) {
		 StringBuffer groupList = new StringBuffer();
		 for (IBOOrganisationGroupUser userGroup : groupIdList) {
			 groupList.append(SINGLE_QUOTE).append(escapeQuotes(userGroup.getF_GROUPID())).append(SINGLE_QUOTE).append(COMMA);
		 }
		 // Drops the trailing comma, so 'G1','G2', becomes 'G1','G2'.
		 groupList.replace(groupList.length() - 1, groupList.length(), "");
		return groupList.toString();
	}

	/**
	 * Checks that the user, or else one of its groups, has a primary namespace.
	 */
	@SuppressWarnings("unchecked")
	private boolean checkUserORGroupNamespaceValidity(String userName, String groupIdList) {
		String query = " WHERE f_USERNAME =?  AND f_PRIMARYNSFLAG='Y'".replace("?",SINGLE_QUOTE+escapeQuotes(userName)+SINGLE_QUOTE);
		List list = getPersistenceFactory().findByQuery("NamespaceUserLink", query, null, false);
		// The user's groups are queried only when the user has no primary link of its own.
		if((list == null || list.isEmpty()) && groupIdList != null){
			query=" WHERE f_GROUPID IN(?) AND f_PRIMARYNSFLAG='Y'".replace("?",groupIdList);
			list = getPersistenceFactory().findByQuery("NamespaceUserLink", query, null, false);
			if(list == null || list.isEmpty()){
				return false;
			}
		}
		return list != null && !list.isEmpty();
	}
    
	@SuppressWarnings("unchecked")
	private List<IBONamespaceUserLink> getUserNamespaceAssociationList(String userName, String groupIdList) {
		// The first replace targets "=?" only, so the IN(?) placeholder is left for the group
		// list.
		String query = " WHERE f_USERNAME =?  OR f_GROUPID IN(?)".replace("=?","="+SINGLE_QUOTE+escapeQuotes(userName)+SINGLE_QUOTE);
		query = groupIdList == null ? query.replace(" OR f_GROUPID IN(?)", "") : query.replace("?", groupIdList);
		return (List<IBONamespaceUserLink>) getPersistenceFactory().findByQuery("NamespaceUserLink", query, null, false);
	}
	
	
	private void updateNamespaceFilteredMap(IBONamespaceUserLink nsUserLinkBO,boolean addFlag) {
    	if(addFlag){
    		secondaryNSSet.add(nsUserLinkBO.getF_NSNAME());
    	}else{
    		secondaryNSSet.remove(nsUserLinkBO.getF_NSNAME());
    	}
    	// The secondary set is put back each time, so the map always refers to the current set.
    	if(namespaceFilteredMap.containsKey(SECONDARY_KEY)){
    		namespaceFilteredMap.remove(SECONDARY_KEY);
    	}
    	namespaceFilteredMap.put(SECONDARY_KEY, secondaryNSSet);
    }
	
    private IPersistenceObjectsFactory getPersistenceFactory() {
    	// The factory is created once per instance and reused until closeFactorySession.
    	if(factory == null){
	        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
	        factory = ((IPersistenceService)serviceManager.getServiceForName("PersistenceService")).getPrivatePersistenceFactory(true);
    	}
		return factory;
    
	}

    /**
     *  Close the factory session which is opened to get Factory object
     */
    private void closeFactorySession() {
        if (factory != null)
            factory.closePrivateSession();
	}
	

    /**
     * Sets the result to the namespace map if it has a primary namespace, otherwise to a login failure.
     */
	private void checkPrimaryNamespaceStatus() {
		// The map is the result only when it holds a primary namespace. Otherwise it is cleared,
		// so no secondary-only map stays cached.
		if(namespaceFilteredMap == null || namespaceFilteredMap.isEmpty() || !namespaceFilteredMap.containsKey(PRIMARY_KEY)){
			if(namespaceFilteredMap != null){
				namespaceFilteredMap.clear();
			}
			returnObj = new BankFusionException(0, LOGIN_FAILED_ERR_MSG);
		}else{
			returnObj = namespaceFilteredMap;
		}
	}
	
	/**
	 * Forces the next execute to rebuild the map.
	 */
	public static void reset(){
		namespaceFilteredMap = null;
	}

}
