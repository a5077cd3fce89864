/*
 * Creates, amends or deletes an event code row and its per-locale message rows through the
 * thread's persistence factory, choosing the action from the input process name. process reads its
 * inputs through inherited getters, runs one of three paths, sets a result text, and in a finally
 * block clears the security referral entry for the same process. Create and amend both end in
 * amendEventCodeMessage, which compares the locales already stored for the event code with the
 * incoming message array and decides per locale whether to insert, update or remove. Delete
 * removes the dependent message and group association rows before the event code row itself.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventCodeDetails;
import bf.com.oblatro.bf.attributes.EventCodeMsgDetails;
import bf.com.oblatro.bf.attributes.EventCodeMsgDetailsList;
import bf.com.oblatro.bf.attributes.EventCodeNum;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AuditBOColumns;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOEventCode;
import com.fennomex.bankfusion.bo.refimpl.IBOEventCodeMessage;
import com.fennomex.bankfusion.bo.refimpl.IBOHostModule;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.DeleteEntrySecurityReferral;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CreateAmendDeleteEventCode extends AbstractCreateAmendDeleteEventCode implements ICreateAmendDeleteEventCode {

	private static final long serialVersionUID = 1L;

	/**
	 * Registered with Tracer by the static block when the class is loaded.
	 */
	public static final String cvsRevision = "$Revision: 1.1 $";

	/**
	 * Shared by all instances; host module and severity failures are logged here before the
	 * exception is thrown.
	 */
	private static final transient Log logger = LogFactory.getLog(CreateAmendDeleteEventCode.class.getName());
	
	static {
        Tracer.register(cvsRevision);
    }
	
 	/**
 	 * Both constructors do nothing, and the environment argument is ignored; inputs are read later
 	 * through the inherited getters in process.
 	 */
 	public CreateAmendDeleteEventCode(){	
	}
 	
 	public CreateAmendDeleteEventCode(BankFusionEnvironment e){
 	}

    public void process(BankFusionEnvironment env) throws BankFusionException {
    	
    	EventCodeNum eventNumber = null;
    	EventCodeDetails eventCodeDetails = null;
    	String processName = null;
    	// Stays null when no branch below runs, and is passed as is to the referral cleanup in the
    	// finally block.
    	String serviceIdentifier = null;
    	
    	try {
    	processName = getF_IN_ProcessName();
    	// The event code input must not be null, because its number is read here, before the null
    	// check below.
    	eventNumber = getF_IN_EventCode().getEventCodeNumber();
    	eventCodeDetails = getF_IN_EventCode();
    	if (null != eventCodeDetails && null != eventNumber) {
    		if ("CreateEventCodeService".equals(processName)) {
    			// On create the identifier is the event code's string id; on amend and delete it
    			// is the event code number as text.
    			serviceIdentifier = eventCodeDetails.getEVENTCODEID();
    			createEventCodes(eventCodeDetails);
    			// If no messages are stored yet under the new id, every non-empty locale in the
    			// array counts as added and is inserted.
    			amendEventCodeMessage(eventCodeDetails.getEVENTCODEID(), 
    							  eventCodeDetails.getEventCodeMsgDetails(),
    							  isF_IN_isFromBFTC(),
    							  getF_IN_EventCodeMsgListToRemove());
    			setF_OUT_result("Event Code Created Successfully");

    		} else if ("AmendEventCodeService".equals(processName)) {
    			serviceIdentifier = eventNumber.getEVENTCODENUMBER().toString();
    			updateEventCodes(eventCodeDetails);
    			setF_OUT_result("Event Code Updated Successfully");
        		
    		} else if ("DeleteEventCodeService".equals(processName)) {
    			serviceIdentifier =eventNumber.getEVENTCODENUMBER().toString();
    			deleteEventCodes(eventNumber.getEVENTCODENUMBER());
        		setF_OUT_result("Event Code Deleted Successfully");
                
    		}
    	}
    	}
    	finally {
    		// Runs on success, on exception, and when the process name matches none of the three
    		// services, so the entry is cleared with whatever identifier was set, possibly null.
    		DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(serviceIdentifier, processName);
    	}
    }

    /**
     * The parameter is the event code number. The string id of the matching row is found first
     * because messages are keyed by that id. If no row matches, the id stays null and the deletes
     * run with null.
     */
    private void deleteEventCodes(int numOfEventCodes) {
    	String idOfEventCode = null;
    	IPersistenceObjectsFactory fact = BankFusionThreadLocal.getPersistanceFactory();
        IBOEventCode eventObj = null;
        
        Iterator<Object> eventCodeList = fact.findByQuery("EventCode", "where f_EVENTCODENUMBER="+numOfEventCodes, 15, false);
        // only the first matching event code is used
        while (null != eventCodeList && eventCodeList.hasNext()) {
        	eventObj = (IBOEventCode) eventCodeList.next();
        	idOfEventCode =eventObj.getBoID();
        	break;
        }
        // Messages and group associations are removed before the event code row, so neither is
        // left referring to a row that no longer exists.
        deleteEventCodeMsgByEventCodeId(idOfEventCode);
        deletEventGroupByEventCode(numOfEventCodes);
        fact.remove("EventCode",idOfEventCode, true);
    }

    /**
     * Removes every message row for the event code in one call, all locales at once, with the id
     * bound as a parameter.
     */
    private void deleteEventCodeMsgByEventCodeId(String eventCodeId) {
    	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
    	ArrayList<String> queryParams = new ArrayList<String>();
    	queryParams.add(eventCodeId);
    	factory.bulkDelete("EventCodeMessage"," WHERE f_EVENTCODEID =? ",queryParams);
    }
    
    /**
     * Group associations are matched on f_EVENTCODEID using the numeric event code number, not the
     * string id used for messages.
     */
    private void deletEventGroupByEventCode(int eventCodeId) {
    	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
    	factory.bulkDelete("EventGrpAssociation"," where f_EVENTCODEID="+eventCodeId);
    }

    /**
     * updateEventCode writes the stored row's id back into the details first, so the message step
     * that follows reads getEVENTCODEID() and keys the messages by the stored id.
     */
    private void updateEventCodes(EventCodeDetails eventCodeDetails) {
        // update the eventcode table
        updateEventCode(eventCodeDetails);
        // update or delete, create new recrod in eventcodemessage table based on parameter
        amendEventCodeMessage(eventCodeDetails.getEVENTCODEID(), 
				  eventCodeDetails.getEventCodeMsgDetails(),
				  isF_IN_isFromBFTC(),
				  getF_IN_EventCodeMsgListToRemove());
    }
    
    /**
     * Finds the row by event code number and rewrites description, handler, host module and
     * timestamp, storing the booleans as 1 or 0. The fields are only set on the object the query
     * returned; no create or save call follows here.
     */
    private void updateEventCode(EventCodeDetails eventCodeDetails) {
		ArrayList<Object> queryParams = new ArrayList<Object>();
		queryParams.add(eventCodeDetails.getEventCodeNumber().getEVENTCODENUMBER());
		IBOEventCode eventCodeBo = (IBOEventCode)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("EventCode", " WHERE f_EVENTCODENUMBER =? ", queryParams, true);

    	eventCodeBo.setF_DESCRIPTION(eventCodeDetails.getDESCRIPTION());
    	eventCodeBo.setF_COLLECTIBLE(eventCodeDetails.getCOLLECTIBLE() ? 1 : 0);
    	eventCodeBo.setF_HANDLEABLE(eventCodeDetails.getHANDLEABLE() ? 1 : 0);
    	
    	// Severity changes only for user-configurable rows, and only the upper-cased first letter
    	// is kept, e.g. "warning" becomes "W". Unlike create, the letter is not checked against E,
    	// W or I.
    	if (eventCodeBo.getF_USERCONFIGURABLE() == 1) {
        	String severity = eventCodeDetails.getSEVERITY();
        	
        	if (null != severity && !"".equals(severity)) {
        		eventCodeBo.setF_SEVERITY(severity.substring(0,1).toUpperCase());
        	}

        }
        
    	eventCodeBo.setF_HANDLER(eventCodeDetails.getHANDLER());
    	// The input may be a display name, an id or a short name; the same value fills all three
    	// placeholders and the first match's id is stored. No match throws message 11400126. A
    	// null or empty value is stored unchanged.
    	String hostModuleId = eventCodeDetails.getHOSTMODULEID();
    	if (null != hostModuleId && !"".equals(hostModuleId)) {
    		ArrayList<String> hostParams = new ArrayList<String>();
    		hostParams.add(hostModuleId);
    		hostParams.add(hostModuleId);
    		hostParams.add(hostModuleId);
    		List<IBOHostModule> hostModuleQueryResult = BankFusionThreadLocal.getPersistanceFactory().findByQuery("HostModule"," WHERE f_HOSTMODULEDISPLAYNAME =?  OR boID =?  OR f_HOSTMODULESHORTNAME =? ",hostParams,null,true);
    		if (null != hostModuleQueryResult && hostModuleQueryResult.size() >0 ) {
    			hostModuleId = hostModuleQueryResult.get(0).getBoID();
    		} else {
    			logger.error(" Invalid Host Module Id "+ hostModuleId);
    			throwInvalidException(hostModuleId,11400126);
    		}
    	}
    	eventCodeBo.setF_HOSTMODULEID(hostModuleId);
    	
		// The modification time from the audit helper is stamped on every amend.
		eventCodeBo.setF_RECSYSDATE(AuditBOColumns.getCreatedOnORModifiedOnTime());

    	// copy the BO id back to the details
    	eventCodeDetails.setEVENTCODEID(eventCodeBo.getBoID());
    }

    /**
     * Builds a new stateless instance using the input id as its boID. It returns true or throws,
     * and nothing is written until factory.create at the end, so a validation failure leaves no
     * row behind.
     */
    private boolean createEventCodes(EventCodeDetails eventCodeDetails) {
			IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
			IBOEventCode eventCode = (IBOEventCode) factory.getStatelessNewInstance("EventCode");
			String severity = null;
			eventCode.setBoID(eventCodeDetails.getEVENTCODEID());
	        	eventCode.setF_DESCRIPTION(eventCodeDetails.getDESCRIPTION());
	        	eventCode.setF_EVENTCODENUMBER(eventCodeDetails.getEventCodeNumber().getEVENTCODENUMBER());
	        	eventCode.setF_HANDLEABLE(eventCodeDetails.getHANDLEABLE() ? 1 : 0);
	        	eventCode.setF_HANDLER(eventCodeDetails.getHANDLER());
	        	
	        	// Host modules are resolved as in updateEventCode; when the input is null or
	        	// empty, the host module field is simply left unset.
	        	if ( null != eventCodeDetails.getHOSTMODULEID() && !"".equals(eventCodeDetails.getHOSTMODULEID())) {
	        		ArrayList<String> queryParams = new ArrayList<String>();
	        		queryParams.add(eventCodeDetails.getHOSTMODULEID());
	        		queryParams.add(eventCodeDetails.getHOSTMODULEID());
	        		queryParams.add(eventCodeDetails.getHOSTMODULEID());
	        		List<IBOHostModule>  hostModuleQueryResult = factory.findByQuery("HostModule"," WHERE f_HOSTMODULEDISPLAYNAME =?  OR boID =?  OR f_HOSTMODULESHORTNAME =? ",queryParams,null,true);
	        		if (null != hostModuleQueryResult && hostModuleQueryResult.size() >0 ) {
	        			IBOHostModule module = hostModuleQueryResult.get(0);
	        			eventCode.setF_HOSTMODULEID(module.getBoID());
	        		} else {
	        			logger.error(" Invalid Host Module Id "+ eventCodeDetails.getHOSTMODULEID());
	        			throwInvalidException(eventCodeDetails.getHOSTMODULEID(),11400126);
	        		}
	        	
	        	} 
	        	// Accepts the one-letter code or the full word, case-insensitively, e.g. "Warning"
	        	// or "w" give "W". Anything else, including null, throws message 11400127.
	        	if ("E".equalsIgnoreCase(eventCodeDetails.getSEVERITY()) || "Error".equalsIgnoreCase(eventCodeDetails.getSEVERITY()) ) {
	        		severity ="E";	        		
	        	} else if ("W".equalsIgnoreCase(eventCodeDetails.getSEVERITY()) || "Warning".equalsIgnoreCase(eventCodeDetails.getSEVERITY()) ) {
	        		severity ="W";
	        	} else if ("I".equalsIgnoreCase(eventCodeDetails.getSEVERITY()) || "Information".equalsIgnoreCase(eventCodeDetails.getSEVERITY()) ) {
	        		severity ="I";
	        	} else {
	        		logger.error(" Invalid Severity "+ eventCodeDetails.getSEVERITY());
	        		throwInvalidException(eventCodeDetails.getSEVERITY(),11400127);
	        	}
	        	eventCode.setF_SEVERITY(severity);
	        	eventCode.setF_COLLECTIBLE(eventCodeDetails.getCOLLECTIBLE() ? 1 : 0);
	        	eventCode.setF_USERCONFIGURABLE(eventCodeDetails.getUSERCONFIGURABLE() ? 1 : 0);
		        factory.create("EventCode",eventCode);

	        	return true;
    }
    
    /**
     * Always throws, so code after a call runs only on success. Despite its name, the first
     * argument also carries a severity value as the message argument.
     */
    private void throwInvalidException(String moduleId, Integer messageNumber) {
    	throw new BankFusionException(messageNumber, new Object[]{moduleId}, logger, BankFusionThreadLocal.getBankFusionEnvironment());
    }
    
    /**
     * Each locale in the array that is not yet stored is created, and each stored one is updated.
     * Entries with a null or empty locale are skipped. The array must not be null, and
     * CalculateAddedMessage calls getLOCALE on every element, so it must hold no null elements.
     */
    private void amendEventCodeMessage(String eventcodeID,EventCodeMsgDetails[] eventCodemsgDetails,boolean isFromBFTC,EventCodeMsgDetailsList codeMsgDetailsListToRemove ){
    	List<IBOEventCodeMessage> existingCodeMsg =  getExistingEventCodeMsgForEventID(eventcodeID); 	
    	Set<String> addedMsgLocale = CalculateAddedMessage(existingCodeMsg,eventCodemsgDetails);
    	for(int i=0;i<eventCodemsgDetails.length;i++){
    		EventCodeMsgDetails codeMsg = eventCodemsgDetails[i];
    		if(codeMsg != null && codeMsg.getLOCALE() != null && !codeMsg.getLOCALE().equals("") )
    			if(addedMsgLocale.contains(codeMsg.getLOCALE()))
    				createEventCodeMessage(eventcodeID,codeMsg); 
    			else
    				updateEventCodeMessage(eventcodeID,codeMsg);
    	}
        
        // When the call is not from BFTC, only locales listed in the removal list are deleted,
        // skipping empty ones. When it is from BFTC, the array is taken as the full set: stored
        // {en, fr, de} with incoming {en, es} creates es, updates en, and removes fr and de.
        if(!isFromBFTC) {
     	   if (null != codeMsgDetailsListToRemove) {
     		   if(codeMsgDetailsListToRemove.getEventCodeMsgDetailsCount() > 0) {
     	    		for(int i=0; i<codeMsgDetailsListToRemove.getEventCodeMsgDetailsCount(); i++) {
     	    			final String locale = codeMsgDetailsListToRemove.getEventCodeMsgDetails(i).getLOCALE();
     	    			if(locale != null && !locale.equalsIgnoreCase("")) {
     	    					removeEventCodeMessage(eventcodeID, codeMsgDetailsListToRemove.getEventCodeMsgDetails(i).getLOCALE());	
     	    			}
     	    		}
     	    	}	   
     	   }
        }else{
    	    Set<String> removeEventCodeMsg = CalculateRemovedMessage(existingCodeMsg,eventCodemsgDetails);
      	    Iterator<String> iterator = removeEventCodeMsg.iterator();
      	    while(iterator.hasNext()){
      	    	String locale = iterator.next();
      	    	removeEventCodeMessage(eventcodeID,locale);
      	    }
        }
    }
    
	/**
	 * The single snapshot returned here is used for both the added and the removed calculations.
	 */
	private List<IBOEventCodeMessage> getExistingEventCodeMsgForEventID(String eventcodeID) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
    	ArrayList<Object> queryParams = new ArrayList<Object>();
    	queryParams.add(eventcodeID);
    	List<IBOEventCodeMessage> queryResult = factory.findByQuery("EventCodeMessage", " WHERE f_EVENTCODEID =? ", queryParams, null, true);
		return queryResult;
	}
	
	/**
	 * Gives the incoming non-empty locales minus those already stored; duplicates in the array
	 * collapse to one entry. Stored {en} with incoming {en, fr, fr} gives {fr}.
	 */
	private Set<String> CalculateAddedMessage(List<IBOEventCodeMessage> existingMessage,EventCodeMsgDetails[] eventCodemsgDetails){
		Set<String> addedNewMessage = new HashSet<String>();
		for(int i=0;i<eventCodemsgDetails.length;i++)
			if((null != eventCodemsgDetails[i].getLOCALE()) && (!eventCodemsgDetails[i].getLOCALE().equalsIgnoreCase("")))
				addedNewMessage.add(eventCodemsgDetails[i].getLOCALE());
		for(IBOEventCodeMessage codeMsg : existingMessage){
			addedNewMessage.remove(codeMsg.getF_LOCALE());
		}
		return addedNewMessage;
	}
	
	/**
	 * Gives the stored locales minus the incoming non-empty ones, which are the locales to delete
	 * in the BFTC case. Locales are matched by exact string equality in the set.
	 */
	private Set<String> CalculateRemovedMessage(List<IBOEventCodeMessage> existingMessage,EventCodeMsgDetails[] eventCodemsgDetails){
		Set<String> removedMessage = new HashSet<String>();
		for(IBOEventCodeMessage codeMsg : existingMessage){
			removedMessage.add(codeMsg.getF_LOCALE());
		}	
		for(int i=0;i<eventCodemsgDetails.length;i++){
			if(null != eventCodemsgDetails[i].getLOCALE() && !eventCodemsgDetails[i].getLOCALE().equalsIgnoreCase(""))
				removedMessage.remove(eventCodemsgDetails[i].getLOCALE());
		}
		return removedMessage;
	}	
	
	/**
	 * Inserts a new row holding both message texts, the locale and the owning event code id; no
	 * boID is set on it here.
	 */
	private void createEventCodeMessage(String eventcodeID, EventCodeMsgDetails eventCodemsgDetails){
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		IBOEventCodeMessage eventCodeMsg = (IBOEventCodeMessage) factory.getStatelessNewInstance("EventCodeMessage");
        eventCodeMsg.setF_DESIGNTIMEMESSAGE(eventCodemsgDetails.getDESIGNTIMEMESSAGE());
        eventCodeMsg.setF_RUNTIMEMESSAGE(eventCodemsgDetails.getRUNTIMEMESSAGE());
        eventCodeMsg.setF_LOCALE(eventCodemsgDetails.getLOCALE());
        eventCodeMsg.setF_EVENTCODEID(eventcodeID);
        factory.create("EventCodeMessage",eventCodeMsg);
	}
	
	/**
	 * Looks up the first row for the event code id and locale pair, then removes that object.
	 */
	private void removeEventCodeMessage(String eventcodeID,String locale){
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
    	ArrayList<String> queryParams = new ArrayList<String>(2);
    	queryParams.add(eventcodeID);
    	queryParams.add(locale);
    	IBOEventCodeMessage eventCodeMsg = (IBOEventCodeMessage) factory.findFirstByQuery("EventCodeMessage", " WHERE f_EVENTCODEID =?  AND f_LOCALE =? ", queryParams, true);
    		factory.remove("EventCodeMessage",eventCodeMsg);
	}
	
	/**
	 * Only the two message texts are set on the fetched row; its locale and event code id are
	 * unchanged, and no create or save call follows.
	 */
	private void updateEventCodeMessage(String eventcodeID, EventCodeMsgDetails eventCodemsgDetails){
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
    	ArrayList<String> queryParams = new ArrayList<String>(2);
    	queryParams.add(eventcodeID);
    	queryParams.add(eventCodemsgDetails.getLOCALE());
    	IBOEventCodeMessage eventCodeMsg = (IBOEventCodeMessage) factory.findFirstByQuery("EventCodeMessage", " WHERE f_EVENTCODEID =?  AND f_LOCALE =? ", queryParams, true);
        eventCodeMsg.setF_DESIGNTIMEMESSAGE(eventCodemsgDetails.getDESIGNTIMEMESSAGE());
        eventCodeMsg.setF_RUNTIMEMESSAGE(eventCodemsgDetails.getRUNTIMEMESSAGE());
	}
}
