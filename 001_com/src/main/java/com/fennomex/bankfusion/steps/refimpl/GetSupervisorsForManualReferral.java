/*
 * Produces the list of supervisors a manual referral can be routed to, along with a recipient
 * provider ID. When no recipient microflow name is given, the supervisors are the users of every
 * supervisor group of the requesting user's group, and the provider ID is 102. Otherwise the named
 * microflow is run and its response supplies both. Both helper methods append to the shared
 * supervisorList field, which process resets before choosing a path and publishes afterwards.
 * Every supervisor is added with SELECT false.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;
import bf.com.oblatro.bankfusion.attributes.all.Supervisor;
import bf.com.oblatro.bankfusion.attributes.all.SupervisorList;

import com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl.IOrganizationGroupService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.BankFusionThreadLocalWrapper;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuterWrapper;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetSupervisorsForManualReferral extends AbstractGetSupervisorsForManualReferral {

	private static final Log LOG = LogFactory.getLog(GetSupervisorsForManualReferral.class.getName());
	
    /**
     * These wrappers run the recipient microflow and fetch the environment it runs in.
     */
    private MFExecuterWrapper mfExec = new MFExecuterWrapper();
    private BankFusionThreadLocalWrapper bfThreadLocal = new BankFusionThreadLocalWrapper();
    private SupervisorList supervisorList = new SupervisorList();

    
    public GetSupervisorsForManualReferral(BankFusionEnvironment env) {
        super(env);
    }
    
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // Reset on each call, since the field outlives a single process call and the helpers only
        // append to it.
        supervisorList = new SupervisorList();
        String recipientMF = getF_IN_RecipientMicroflowName();

        //If no recipientMF is configured for the link
        if (recipientMF == null || recipientMF.equals("")  ) {        	
        	ConstructSupervisorsBasedOnRole();
            
        }
        else {
        	Map<String,Object> params = getMap();
            params.put("RECIPIENTMFBUSINESSDATA",getF_IN_BusinessData());
            // The microflow runs with the environment from the thread-local wrapper, not the env
            // argument, and receives the business data under RECIPIENTMFBUSINESSDATA.
            Map recipientMap = mfExec.executeMF(recipientMF, bfThreadLocal.getBankFusionEnvironment(), params, true);
            ConstructSupervisorListBasesOnRecipientMF(recipientMap);
        }
        setF_OUT_SUPERVISORLIST(supervisorList);        
    }

	private void ConstructSupervisorsBasedOnRole() {
		IOrganizationGroupService organizationGroupService = getOrganizationGroupServiceInstance();
		
		String recipentGroupName = organizationGroupService.getGroupFromUserName(getF_IN_UserName()) ;
		List<String> supervisorGroupNames = organizationGroupService.getSupervisorGroups(recipentGroupName);
		
		// A user who belongs to two supervisor groups is added once per group. With no supervisor
		// groups the list stays empty, but the provider ID is still set.
		if(!supervisorGroupNames.isEmpty()){
			Iterator<String> iterator = supervisorGroupNames.iterator();
			while(iterator.hasNext()){								
				List<String> supervisors = organizationGroupService.getUsers(iterator.next());
					for (Object user : supervisors.toArray()) {
						Supervisor supuser = new Supervisor();
						supuser.setSUPERVISORNAME(user.toString());
						supuser.setSELECT(Boolean.FALSE);
						supervisorList.addSupervisorList(supuser);
					}		
					
				}				
			}
		//Recipient provider id for role-based supervisors - 102	
		setF_OUT_RECIPIENTPROVIDERID(102);
	}

	private void ConstructSupervisorListBasesOnRecipientMF(Map recipientMap) {
		if(recipientMap.containsKey("RECIPIENTMFRESPONSE")) {
			RecipientListDetails recipientDetails = (RecipientListDetails)recipientMap.get("RECIPIENTMFRESPONSE");
			// The response is used only when it has a non-null, non-zero provider ID and at least
			// one entry whose first name is not empty. Otherwise, or when RECIPIENTMFRESPONSE is
			// absent, the list stays empty and no provider ID is set.
			if(recipientDetails.getRecipientProviderId() != null && recipientDetails.getRecipientProviderId() != 0 && recipientDetails.getRecipientListCount() > 0 && !recipientDetails.getRecipientList(0).equals("")) {
				setF_OUT_RECIPIENTPROVIDERID(recipientDetails.getRecipientProviderId());
				for(int i=0 ; i< recipientDetails.getRecipientListCount(); i++) {	            				            	
	            	Supervisor user = new Supervisor();
	            	user.setSUPERVISORNAME(recipientDetails.getRecipientList(i));
	            	user.setSELECT(Boolean.FALSE);
	                
					supervisorList.addSupervisorList(user);
				}
			}
		}
	}
	
    public Map<String, Object> getMap() {    	
    	return new HashMap<String, Object>();
    }
    
    private IOrganizationGroupService getOrganizationGroupServiceInstance() {
	    IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
	    return (IOrganizationGroupService) serviceManager.getServiceForName("OrganizationGroupService");

    }
}
