/*
 * Amends a user's entitlement values for one group, entitlement type, zone and permission, then
 * copies the outcome onto linked users. amendEntitlementForUserGroup loads the user's current
 * values into resultSet, creates rows for newly assigned values and deletes rows for removed ones;
 * changeEntitlementForLinkedUser then makes each linked user's rows match resultSet. The instance
 * fields resultSet and entitlementValueDescMap carry state between these steps.
 * DeleteEntrySecurityReferral is called from a finally block with an identifier built from user,
 * group and type.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AuditBOColumns;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOEntitlements;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.DeleteEntrySecurityReferral;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AddEntitlementPermission extends AbstractAddEntitlementPermission {

    private static final long serialVersionUID = 1L;

    /**
     * Maps each entitlement value to a description, filled from existing rows and from the
     * assigned list and read when creating a linked user's missing rows; never cleared, so a later
     * read can overwrite an earlier description for the same value.
     */
    private Map<String,String> entitlementValueDescMap = new HashMap<String,String>();
    
    /**
     * Target set of values after the amendment: the user's existing values plus accepted additions
     * minus removals; process does not reset it.
     */
    private Set<String> resultSet = new HashSet<String>();

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public AddEntitlementPermission() {
    }

    public AddEntitlementPermission(BankFusionEnvironment context) {
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String identifier = null;

            // The finally block calls the referral deletion even when a step throws; identifier is
            // still null if reading the input failed before it was built.
            try {
			    String userName = getF_IN_entInput().getUserName();
			    String groupName = getF_IN_entInput().getGroupName();
			    String entitlementType = getF_IN_entInput().getEntitlementType();
			    // Example: user "u1", group "g1", type "t1" gives "u1-g1-t1"; a null part appears
			    // as "null".
			    identifier = new StringBuilder(String.valueOf(userName)).append("-").append(groupName).append("-").append(entitlementType).toString();
			    
			    IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

			    IBOUser user = (IBOUser) factory.findByPrimaryKey("User", userName, true);
			    user.setF_RECSYSDATE(AuditBOColumns.getCreatedOnORModifiedOnTime());

				// Must precede the linked-user pass, whose creates look up descriptions recorded
				// here; run alone, that pass would find resultSet empty and delete every matching
				// row of each linked user.
				amendEntitlementForUserGroup();
				this.changeEntitlementForLinkedUser(getF_IN_entInput());
            } finally {
            //delete entry from SecurityReferral table
            DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(identifier, "AmendEntitlement");
            
        }

    }
    
    @SuppressWarnings("unchecked")
	private void changeEntitlementForLinkedUser(EntitlementInput entInput) {
    	
    	ArrayList params = new ArrayList();
    	params.add(entInput.getUserName());
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

		List<IBOUser> linedUserLIst = null;
		IBOUser linedUser = null;
    	// Only a user whose REFERENCEUSER and UPDATEENTOFLINKEDUSER flags are both 1 has linked
    	// users amended.
    	if(isUserReferenceUser(entInput.getUserName())) {
    	    linedUserLIst = factory.findByQuery("User", "WHERE f_REFERENCEUSERNAME = ?", params, null, true);
    	    if(null != linedUserLIst) {
    	    for(int i=0; i<linedUserLIst.size(); i++) {
    	    	linedUser = linedUserLIst.get(i);
    	    	linedUser.setF_RECSYSDATE(AuditBOColumns.getCreatedOnORModifiedOnTime());
    	    	// Overwrites the user name on the shared input for each linked user in turn, so
    	    	// the queries and creates in amendEntitlementOfLinkedUser target that user;
    	    	// afterwards entInput holds the last linked user's id.
    	    	entInput.setUserName(linedUser.getBoID());
    	    	amendEntitlementOfLinkedUser(entInput);
    	    }
    	    	return;
    	    }
    	}
    	
    	
    }
    
    private boolean isUserReferenceUser(String userName) {
    	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
    	IBOUser user = (IBOUser) factory.findByPrimaryKey("User", userName, false);
    	if(null != user) {    		
    		int refUSer = user.getF_REFERENCEUSER();
    		int updateEntitlement = user.getF_UPDATEENTOFLINKEDUSER();
    		if(refUSer == 1 && updateEntitlement == 1) {
    			return true;
    		}
    	}
    	return false;
    }

    
    private void createEntitlementForUser(EntitlementInput entInput, String entitlementValue, String description) {
    	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

		IBOEntitlements entitlements = (IBOEntitlements) factory.getStatelessNewInstance("Entitlements");
		// APPLICATIONID is set to a single space; every other column comes from entInput plus the
		// value and description passed in.
		entitlements.setF_APPLICATIONID(" ");
		entitlements.setF_GROUPNAME(entInput.getGroupName());
		entitlements.setF_PERMISSIONNAME(entInput.getPermissionName());
		entitlements.setF_USERNAME(entInput.getUserName());
		entitlements.setF_ENTITLEMENTTYPE(entInput.getEntitlementType());
		entitlements.setF_ENTITLEMENTVALUE(entitlementValue);
		entitlements.setF_DESCRIPTION(description);
		entitlements.setF_ZONE(entInput.getZONE());

		factory.create("Entitlements", entitlements);
    }    
    
    @SuppressWarnings("unchecked")
	private void deleteEntitlementForUserGroup(EntitlementInput entInput,String entitlementValue) {
    	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
    	ArrayList paramsList = new ArrayList((Collection) Arrays.asList(new String[] {
				entInput.getUserName(), entInput.getEntitlementType(), entInput.getGroupName(),entitlementValue}));
		// The query matches user, type, group and value; zone and permission are then compared in
		// Java ignoring case, so only rows matching all six are removed.
		List<IBOEntitlements> entitlementValueList = factory.findByQuery("Entitlements",
				" WHERE f_USERNAME = ? AND f_ENTITLEMENTTYPE = ? AND f_GROUPNAME = ? AND f_ENTITLEMENTVALUE = ?",
				paramsList, null, true);

		for (IBOEntitlements entitlementObject : entitlementValueList) {
			
			if (entitlementObject.getF_ZONE().equalsIgnoreCase(entInput.getZONE())
					&& entitlementObject.getF_PERMISSIONNAME().equalsIgnoreCase(entInput.getPermissionName())) {
				factory.remove("Entitlements", entitlementObject);
			}

        }
		
    }
    
    @SuppressWarnings("unchecked")
	private Set<String> getExistingEntitlementForUserGroup(EntitlementInput entInput) {
        String zoneName = entInput.getZONE();
        String permissionName = entInput.getPermissionName();
        Set<String> associatedEntSet = new HashSet<String>();

        ArrayList params = new ArrayList();
        params.add(entInput.getUserName());
        params.add(entInput.getEntitlementType());
        params.add(entInput.getGroupName());
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        List<IBOEntitlements> entitlementValueList = factory.findByQuery("Entitlements",
                " WHERE f_USERNAME = ? AND f_ENTITLEMENTTYPE = ? AND f_GROUPNAME = ?", params, null, true);

        // Zone and permission are filtered here ignoring case, while values go into a
        // case-sensitive HashSet; each match also records its description in the shared map.
        for (IBOEntitlements entitlementObject : entitlementValueList) {
            if (entitlementObject.getF_ZONE().equalsIgnoreCase(zoneName)
                    && entitlementObject.getF_PERMISSIONNAME().equalsIgnoreCase(permissionName)) {
            	entitlementValueDescMap.put(entitlementObject.getF_ENTITLEMENTVALUE(), entitlementObject.getF_DESCRIPTION());
            	associatedEntSet.add(entitlementObject.getF_ENTITLEMENTVALUE());
            }
        }
        return associatedEntSet;
    }
    
    
	private void amendEntitlementOfLinkedUser(EntitlementInput entInput) {

		Set<String> associatedBranchSet = getExistingEntitlementForUserGroup(entInput);
		Set<String> entitleForLinkedUserSet = new HashSet<String>();
		Iterator<String> entIter = associatedBranchSet.iterator();
		String entValue;
		// The first pass deletes linked-user values absent from resultSet, the second creates
		// resultSet values the linked user lacks. E.g. resultSet {A,B} and a linked user with
		// {B,C}: C is deleted and A is created with A's stored description.
		while (entIter.hasNext()) {
			entValue = entIter.next();
			entitleForLinkedUserSet.add(entValue);

			if (!resultSet.contains(entValue)) {
				deleteEntitlementForUserGroup(entInput, entValue);
			}

		}
		Iterator<String> entListIter = resultSet.iterator();
		while (entListIter.hasNext()) {
			String entitlement = entListIter.next();
			if (!entitleForLinkedUserSet.contains(entitlement)) {
				// Every value in resultSet got a map entry when it was added, so the lookup finds
				// an entry.
				String description = entitlementValueDescMap.get(entitlement).toString();
				createEntitlementForUser(entInput,entitlement,description);
			}

		}


	}
	
	
	private void amendEntitlementForUserGroup() {
		EntitlementValueList removedEntitlement = getF_IN_entListToRemove();
		EntitlementValueList assignedEntitlement = getF_IN_entListToAdd();
		
		
		Set<String> associatedBranchSet = getExistingEntitlementForUserGroup(this.getF_IN_entInput());
		resultSet.addAll(associatedBranchSet);
		
		// Assigned entries need both a non-empty value and a non-empty description; ones already
		// in resultSet only refresh the description and create no row.
		for(int i=0;i<assignedEntitlement.getEntitlementValueListCount();i++){
			String entValue = assignedEntitlement.getEntitlementValueList(i).getENTITLEMENTVALUE();
			String entDesc = assignedEntitlement.getEntitlementValueList(i).getDESCRIPTION();
			if(entValue != null && !entValue.equalsIgnoreCase("") && entDesc != null && !entDesc.equalsIgnoreCase("")) {
				entitlementValueDescMap.put(entValue.toString(), entDesc.toString());
				if(!resultSet.contains(entValue)) {
					resultSet.add(entValue.toString());
					createEntitlementForUser(this.getF_IN_entInput(), entValue, entDesc);
				}
			}
		}
		
		// Removals run after additions, so a value in both lists is created, then deleted, and
		// ends absent from resultSet; e.g. existing {A}, add {B}, remove {A} leaves {B}.
		for(int i=0;i<removedEntitlement.getEntitlementValueListCount();i++){
			String entValue = removedEntitlement.getEntitlementValueList(i).getENTITLEMENTVALUE();
	        if (entValue != null && !entValue.equalsIgnoreCase("")) {
	        	if(resultSet.contains(entValue)) {
	        		resultSet.remove(entValue);
	        		deleteEntitlementForUserGroup(this.getF_IN_entInput(), entValue);
	        	}	        	
	        }
		}
		
	}
        
}
