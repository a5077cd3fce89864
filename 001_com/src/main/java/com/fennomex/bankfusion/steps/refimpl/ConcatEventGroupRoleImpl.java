/*
 * Validates a request to attach roles to, or remove roles from, an event group, and builds one
 * combined event-group-role key per role. process checks the input and that the event group
 * exists. For each organisation group name it then calls isRoleExists, which looks up the group
 * and uses isEventGroupRoleAssociated to see whether the group is already linked to the event
 * group. The process name passed in decides which association state counts as an error. Every
 * lookup uses the thread's persistence factory and takes the first matching row.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.AttachRoleToEventGrpInput;
import bf.com.oblatro.bf.attributes.Group;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOEventGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOEventGrpRoleAssoc;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConcatEventGroupRoleImpl extends AbstractConcatEventGroupAndRole {

    private static final transient Log logger = LogFactory.getLog(ConcatEventGroupRoleImpl.class.getName());
    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        Tracer.register ( cvsRevision );
    }

    public ConcatEventGroupRoleImpl ( ) {
    }
    /**
     * Takes the environment but stores nothing; process receives the environment again as its
     * parameter.
     */
    public ConcatEventGroupRoleImpl ( BankFusionEnvironment env ) {
    }

    @Override
    public void process ( BankFusionEnvironment env ) throws BankFusionException {
    	// isRoleExists compares this name case-insensitively to decide whether an existing or a
    	// missing association raises an error.
    	String processName =getF_IN_ProcessName();
    	AttachRoleToEventGrpInput eventGroupDetails = getF_IN_EventGrpRole();
    	//eventGroup ID should not be null
    	if(eventGroupDetails==null||eventGroupDetails.getEventGroup()==null||"".equals(eventGroupDetails.getEventGroup().getEVENTGROUPID())){
    		// An input that is absent, has no event group, or has an ID equal to the empty string
    		// is treated as missing; an ID made of spaces passes this check.
    		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400170, new Object[0], logger,env);
    	}
    	//EventGroupId Must be exist in db
    	if(!isEventGroupExist(eventGroupDetails.getEventGroup().getEVENTGROUPID())){
    		// The missing ID is passed as the event's only parameter.
    		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400178, new Object[] {eventGroupDetails.getEventGroup().getEVENTGROUPID()}, logger,env);
    	}
    	//Role Name cannot be null or blank
    	Group[] groups = eventGroupDetails.getOrgGroupNames();
    	// A new map is created for each group, so every output row holds exactly one key.
    	Map<String , String> eventGrpRoleMap = null;
    	VectorTable eventGrpRoles = new VectorTable();
    	// The bound comes from the input's reported count rather than from the array's length.
    	for(int i =0 ; i<eventGroupDetails.getOrgGroupNamesCount();i++){
    		Group group = groups[i];
    		if(group.getGroupName().isEmpty()){
    			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400069, new Object[0], logger,env);
    		}
    		//RoleName must exist
    		if(!isRoleExists(group.getGroupName(),eventGroupDetails.getEventGroup().getEVENTGROUPID(),processName,env)){
	    			// Raised only when no organisation group has this name; association problems
	    			// are raised inside isRoleExists instead.
	    			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400073, new Object[] {group.getGroupName()}, logger, env);
    		}
    		 eventGrpRoleMap = new HashMap<String, String>();
    		 // The ID and the name are joined with no separator, so event group EG1 with group
    		 // Tellers gives EG1Tellers.
    		 eventGrpRoleMap.put("EVENTGRPROLE", eventGroupDetails.getEventGroup().getEVENTGROUPID().concat(group.getGroupName()));
    		 eventGrpRoles.addAll(new VectorTable(eventGrpRoleMap));
    	}
    	
         // The output has one row per group, in input order.
         setF_OUT_EventGroupRole(eventGrpRoles);
     
    }
   

	/**
	 * Method to check whether the event group exists or not.
	 * 
	 * @param eventGroupID
	 * @return boolean
	 */
	
	private boolean isEventGroupExist(String eventGroupID) {
        IPersistenceObjectsFactory factory =  BankFusionThreadLocal.getPersistanceFactory();
        
        ArrayList<String> params = new ArrayList<String>();
        params.add(eventGroupID);
        // Matches on boID and returns true as soon as any row is found.
        IBOEventGroup eventGroup = (IBOEventGroup) factory.findFirstByQuery("EventGroup", " WHERE boID =? ",
                params, true);
        
        if(eventGroup==null){
        	return false;
        }
		return true;
	}
	
	/**
	 * Method to rolename should be exist or associated with eventgroup from eventgroupid
	 * 
	 * @param roleName
	 * @param eventGroupId
	 * @param processName 
	 * @param env 
	 * @return boolean
	 */
	
	private boolean isRoleExists(String roleName,String eventGroupId, String processName, BankFusionEnvironment env){
		IPersistenceObjectsFactory factory =  BankFusionThreadLocal.getPersistanceFactory();
        
        ArrayList<String> params = new ArrayList<String>();
        params.add(roleName);
        // The role is found by its group name, and the group's boID is then used as the role ID
        // for the association check.
        IBOOrganisationGroup group = (IBOOrganisationGroup) factory.findFirstByQuery("OrganisationGroup", " WHERE f_GROUPNAME =? ",
                params, true);
        
        // Returns false only when the name is unknown; the association cases raise events and
        // still fall through to return true.
        if(group==null){
        	return false;
        }else if(isEventGroupRoleAssociated(eventGroupId, group.getBoID()))
			   {
			    //Since this validation method is used to check role exist or role associated with evnet group, we need check input whether its from attachment service or removeRole service.
			    if(processName.equalsIgnoreCase("AttachRoleToEventGrp_SRV")){
			        // An association that already exists is an error only when attaching.
			        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400200, new Object[] {roleName},logger,env);
			       }
			   }else if(processName.equalsIgnoreCase("RemoveRoleFromEventGroup")){
			       // Reached when no association exists, and treated as an error only when
			       // removing.
			       BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400201, new Object[] {roleName},logger,env);
			   }
        return true;
	}
	
	
	
	 /**
     * To Check whether EventGroupRole is already associated or not for the given eventgroup and role Id's.
     * @param eventgrpId
     * @param roleId
     * @return boolean
     */
    private boolean isEventGroupRoleAssociated(String eventgrpId,String roleId) {
          
    	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
         ArrayList<String> params = new ArrayList<String>();
         params.add(eventgrpId);
         params.add(roleId);
         // Both IDs must match on the same row.
         IBOEventGrpRoleAssoc existEventGrpRoleAsss = (IBOEventGrpRoleAssoc) factory.findFirstByQuery("EventGrpRoleAssoc", "WHERE f_EVENTGROUPID=? and f_ROLEID=?" ,params, true);
         
         if(existEventGrpRoleAsss!=null){
          return true;
         }
        
          return false;
    }
}
