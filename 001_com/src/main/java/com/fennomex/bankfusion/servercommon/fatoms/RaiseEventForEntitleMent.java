package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.EntitlementDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractRaiseEventForEntitleMent;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This Fatom is uses for raise event for entitlement with proper messages.
 */
public class RaiseEventForEntitleMent extends AbstractRaiseEventForEntitleMent{

	/*
	 * Constants
	 */
	public static final String CVS_REVISION = "$Revision: 1.1.2.2 $";
	private static final transient Log logger = LogFactory.getLog(RaiseEventForEntitleMent.class.getName());

	static {
		Tracer.register(CVS_REVISION);
	}
	
	public RaiseEventForEntitleMent() {
		super();
	}
	

	
	/**
	 * DECLARE ALL THE AVAILABLE TAGS 
	 */
	private String EMPTY_CHECK_FOR_TAG ="1";
	private String GET_FINAL_USER_LIST="2";
	
	public RaiseEventForEntitleMent(BankFusionEnvironment env) {
		super();
	}
	
	

	/**
	 * Flag "1" checks the entitlement for blank fields and flag "2" builds the user list. Any
	 * other flag does nothing, and a null flag throws NullPointerException.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException{
		String flag = getF_IN_flag();
		/**
		 * check the proper flag and execute the tag
		 */
		if(flag.equalsIgnoreCase(EMPTY_CHECK_FOR_TAG)){
			checkForEmpty(env);
		}
		else if(flag.equalsIgnoreCase(GET_FINAL_USER_LIST)){
			getFinalList();
		}
		
	}


	/**
	 * This method uses for check for empty of the values in the input entitlement .
	 */
	private void checkForEmpty(BankFusionEnvironment env){
		EntitlementDetails entitlement = getF_IN_entitleMent();
		// Every blank field raises its own event, so one call can raise up to five. Only the empty
		// string counts as blank, and whitespace does not.
		if(entitlement.getPermissionName().equalsIgnoreCase("")){
			RaiseEvent("Permission Name",env);
		}
		if(entitlement.getProcessName().equalsIgnoreCase("")){
			RaiseEvent("Process Name",env);
		}	
		if(entitlement.getEntitlementType().equalsIgnoreCase("")){
			RaiseEvent("Entitlement Type",env);
		}
		if(entitlement.getEntitlementValue().equalsIgnoreCase("")){
			RaiseEvent("Entitlement Value",env);
		}
		if(entitlement.getApplicationID().equalsIgnoreCase("")){
			RaiseEvent("Application ID",env);
		}
	}
	
	/**
	 * This method uses for raise the event with proper messages
	 * @param param
	 * @param env
	 */
	private void RaiseEvent(String param, BankFusionEnvironment env){
		// Error 10300100 is raised with the display name of the field as its only argument.
		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300100, new Object[]{param}, logger, env);
	}
	


	/**
	 * This method uses for get the final list 
	 */
	private void getFinalList(){
		// The output lists users from the ORG group list who are not in the entitlement list, kept
		// in ORG group order. For example, ORG group {A, B, C} and entitlement {B} give {A, C}.
		VectorTable userListFromORGGroupUser = getF_IN_userListFromORGGroupUser();
		VectorTable userListFromEntitleMent = getF_IN_userListFromEntitleMent();
		VectorTable userList = new VectorTable();
		ArrayList userListFromorgGroup = new ArrayList();
		ArrayList entitleMentUserList = new ArrayList();
		/**
		 * Get user name from ORGGroupUser vector FOR bank fusion user windows
		 */	
		for (int counter = 0; counter < userListFromORGGroupUser.size(); counter++) {
			Map selectedVectorRowTag = (Map) userListFromORGGroupUser.getRowTags(counter);
			// Names are trimmed before comparison, so " A" and "A" match. A row without USERNAME
			// throws NullPointerException.
			String user = selectedVectorRowTag.get("USERNAME").toString();
			userListFromorgGroup.add(user.trim());
		}
		/**
		 * Get user name from EntitleMent vector FOR bank fusion user windows
		 */	
		for (int counter = 0; counter < userListFromEntitleMent.size(); counter++) {
			Map selectedVectorRowTag = (Map) userListFromEntitleMent.getRowTags(counter);
			String user = selectedVectorRowTag.get("USERNAME").toString();
			entitleMentUserList.add(user.trim());
		}
		/**
		 * Get final user list by assign user
		 */
		Map userMap = null;
		for(int i =0; i < userListFromorgGroup.size();i++){
			String user = userListFromorgGroup.get(i).toString();
			// A name that appears twice in the ORG group list appears twice in the output.
			if(!entitleMentUserList.contains(user)){
				userMap = new HashMap();
				userMap.put("USERNAME", user);
				// Every new row starts unselected, with version 0 and serial number 1.
				userMap.put("SELECT", false);
				userMap.put("VERSIONNUM", 0);
				userMap.put("SRNO", 1);
				userList.addAll(new VectorTable(userMap));
			}
		}
		// The output is set even when empty, for example when every group user is already
		// entitled.
		setF_OUT_userList(userList);
	}

}
