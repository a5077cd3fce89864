/*
 * Resolves the supervisor IDs for a user described by a request payload and writes them as an
 * array into the step's response payload. Without a microflow name it reads UserSupervisorLink
 * records whose f_USERID equals the request's user name. With a microflow name it runs that
 * microflow and takes the names from its RECIPIENTMFRESPONSE. A private persistence factory is
 * obtained once when the object is built, and its private session is closed after each process
 * call, on either path and even when an exception is thrown.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.GetSupervisorsRequestPayload;
import bf.com.oblatro.bankfusion.attributes.GetSupervisorsResponsePayload;
import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;

import com.fennomex.bankfusion.bo.refimpl.IBOUserSupervisorLink;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.BankFusionThreadLocalWrapper;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuterWrapper;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetSupervisorsImpl extends AbstractGetSupervisors {

	/**
	 * Built during construction through the service manager's PersistenceService, with readOnly
	 * set to true.
	 */
	private final IPersistenceObjectsFactory factory = getFactory(true);
	private static final String EMPTY_STRING = "";
	
	public GetSupervisorsImpl(BankFusionEnvironment env) {
		super(env);
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		
		GetSupervisorsRequestPayload getSuperVisiorsRequestPayload = this.getF_IN_GetSupervisorRequest();		
		String microflowName = getSuperVisiorsRequestPayload.getMicroflowName();
		Object payload = getSuperVisiorsRequestPayload.getPayload();
		String userName = getSuperVisiorsRequestPayload.getUserName();	
		List<String> SupervisorList = new ArrayList<String>();
		String[] array = new String[0];
		// The response object returned by the getter is filled in place; no new response is set.
		GetSupervisorsResponsePayload getSuperVisiorsResponsePayload = getF_OUT_GetSupervisorResponse();
		
		try {
		//If no microflow is configured to get the supervisor list
		if (microflowName == null || microflowName.equals("")) {
			SupervisorList = (List<String>) getRecipients(factory,userName);
			// Passing a zero-length array makes toArray allocate one of the right size, so an
			// empty list gives an empty array.
			getSuperVisiorsResponsePayload.setSupervisorsList(SupervisorList.toArray(array));
		}else{	
			Map<String, Object> params = new HashMap<String,Object>();					
			// Besides the business data, the microflow gets the request's zone under ZONE, and it
			// runs with the thread-local environment rather than env.
			params.put("RECIPIENTMFBUSINESSDATA", payload);  
			params.put("ZONE", getSuperVisiorsRequestPayload.getZone()); 
			MFExecuterWrapper mfExec = new MFExecuterWrapper();
			BankFusionThreadLocalWrapper bfThreadLocal = new BankFusionThreadLocalWrapper();
			Map result = mfExec.executeMF(microflowName, bfThreadLocal.getBankFusionEnvironment(), params, true);				 
			SupervisorList = (List<String>) createRecipients(result);			
			getSuperVisiorsResponsePayload.setSupervisorsList(SupervisorList.toArray(array));
	     }
		} finally {
			factory.closePrivateSession();
		}
	}
	
	private Collection<String> createRecipients(Map recipientMap) {
		Collection<String> recipients = new ArrayList<String>();
		
		if(recipientMap.containsKey("RECIPIENTMFRESPONSE")) {
			RecipientListDetails recipientDetails = (RecipientListDetails)recipientMap.get("RECIPIENTMFRESPONSE");
				// Names are taken only when the provider ID is non-null and non-zero, the list is
				// non-empty and its first name is not empty. Any other response, or a missing
				// RECIPIENTMFRESPONSE key, gives an empty collection. The provider ID itself is
				// not returned.
				if(recipientDetails.getRecipientProviderId() != null && 
						recipientDetails.getRecipientProviderId() != 0 &&
						recipientDetails.getRecipientListCount() > 0 && 
						!recipientDetails.getRecipientList(0).equals(EMPTY_STRING)) {
					for(int i=0 ; i< recipientDetails.getRecipientListCount(); i++) {	            				            								
							recipients.add(recipientDetails.getRecipientList(i));
					}				
				}
		}			
		return recipients;
	}
	
	private Collection<String> getRecipients(IPersistenceObjectsFactory factory,String userName) {
		Collection<String> recipients = new ArrayList<String>();						
		// Each record found is cast to IBOUserSupervisorLink and contributes its supervisor ID; no
		// matching records give an empty list.
		Iterator<?> iterator = getSupervisors(userName,factory).iterator();
		IBOUserSupervisorLink boUserSupervisorLink = null;
		
		while (iterator.hasNext()) {
			boUserSupervisorLink = (IBOUserSupervisorLink) iterator.next();
			recipients.add(boUserSupervisorLink.getF_SUPERVISORID());
		}
		return recipients;
	}
	
	private Collection<Object> getSupervisors(String userId,
			IPersistenceObjectsFactory factory) {
		String SUPERVISORSBYUSERID = " WHERE f_USERID = ?";
		ArrayList<Object> params = new ArrayList<Object>();	 
	    params.add(userId);
		return factory.findByQuery("UserSupervisorLink", SUPERVISORSBYUSERID, params, null,false);
	}

	private IPersistenceObjectsFactory getFactory(boolean readOnly) {
		final IServiceManager smgr = ServiceManagerFactory.getInstance().getServiceManager();
		final IPersistenceService pService = (IPersistenceService) smgr.getServiceForName("PersistenceService");
		return pService.getPrivatePersistenceFactory(readOnly);
	}
}
