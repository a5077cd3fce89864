/*
 * Finds the users whose reference user name points at a given reference user and publishes them as
 * a user table, a ReferenceUserInput and a recipient list, optionally raising a business warning
 * that lists them. process takes the reference user from the UserIn input or, when that ID is
 * empty, from the recipient business data array, then branches on the operation type. The
 * AmendEntitlement path goes through raiseWarningForEntitlement, which reads the User record's
 * flags before deciding whether to list linked users or to warn about the user's own reference
 * user. Every listing path goes through getLinkedUserList, which sets all three outputs and
 * returns the numbered text used in warnings.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;
import bf.com.oblatro.bankfusion.attributes.ReferenceUserInput;

import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * Gets the list of users linked to a reference user.
 */
public class GetLinkedUserList extends AbstractGetLinkedUserList {
 
    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Passed to each business event raised in this class.
     */
    private static final transient Log logger;

    static {
        Tracer.register("$Revision: 1.1 $");
        logger = LogFactory.getLog(GetLinkedUserList.class.getName());
    }
 
    public GetLinkedUserList() {
        super();
    }
 
    /**
 * Constructor for GetLinkedUserList.
 * @param env
 */
    public GetLinkedUserList(BankFusionEnvironment env) {
    }
 
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String refUserID = getF_IN_UserIn().getUserID();
        
        // For UpdateUserDetailService only the outputs are filled, and only when the reference
        // user indicator is set; no warning is raised and the later branches are skipped.
        if(getF_IN_operationTYpe().equalsIgnoreCase("UpdateUserDetailService")){//flow from the update user detail service.
            if (isF_IN_ReferenceUserInd())
            {
            	getLinkedUserList(refUserID,false);
 
            }
            return;
            				
        }
 
        Object recepientBusinessData =null;
        boolean includeMainUser=false;
        if(refUserID==null|| refUserID.equalsIgnoreCase("")){//reference user details come from the recipient business data.
             recepientBusinessData = getF_IN_RECIPIENTMFBUSINESSDATA();
			if (recepientBusinessData != null) {
				// The business data is read as an Object array: element 0 is the reference user
				// ID, element 1 the include-main-user flag and element 2 the reference user
				// indicator, each parsed from its string form. For {"U1","true","false"} the
				// recipient list gets U1 but none of its linked users.
				refUserID = ((Object[]) recepientBusinessData)[0].toString();
				  includeMainUser =Boolean.parseBoolean(((Object[]) recepientBusinessData)[1].toString());
				  // The indicator must be set before getLinkedUserList runs, because that method
				  // reads it to decide whether linked users join the recipient list.
				  setF_IN_ReferenceUserInd(Boolean.parseBoolean(((Object[]) recepientBusinessData)[2].toString()));
				getLinkedUserList(refUserID,includeMainUser);
				return;
			}

           }
        if (getF_IN_operationTYpe().equalsIgnoreCase("AmendEntitlement")) {
			raiseWarningForEntitlement(refUserID, env);
			return;

		}

 
        IPersistenceObjectsFactory Factory =BankFusionThreadLocal.getPersistanceFactory();
 
        String userList = "";
        userList=getLinkedUserList(refUserID,includeMainUser);
        // Both warnings need raiseWarning on and at least one linked user; 11400108 is raised when
        // the reference user indicator is set and 11400109 otherwise, each with the numbered list
        // as its only argument.
        if (isF_IN_raiseWarning() && getF_OUT_LinkedUserList()!=null && getF_OUT_LinkedUserList().getLinkedUsersCount() >0 && isF_IN_ReferenceUserInd())
        {
        
            userList+= "\n ";
            final Object[] objects = { userList };
            
            BusinessEventSupport.getInstance().raiseBusinessWarningEvent(11400108, objects, logger, env);
            
        }
        else if (isF_IN_raiseWarning() && getF_OUT_LinkedUserList()!=null && getF_OUT_LinkedUserList().getLinkedUsersCount() >0 && !isF_IN_ReferenceUserInd())
        {
        
            userList+= "\n ";
            final Object[] objects = { userList };
            
            BusinessEventSupport.getInstance().raiseBusinessWarningEvent(11400109, objects, logger, env);
            
        }
    }
    
    
    /**
	 * @param refUserID
	 * @param env 
	 */
	private void raiseWarningForEntitlement(String refUserID, BankFusionEnvironment env) {
		IBOUser boUser = null;
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		// An unknown user ID raises error event 11400051 with that ID, and nothing else is done.
		boUser = (IBOUser) factory.findByPrimaryKey("User", refUserID, true);
		if(boUser==null){
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400051, new Object[]{refUserID}, logger, env);
			return;
		}
		else{
		String userList = "";
		// Both flags are compared with 1; for such a reference user the linked users are listed
		// and warning 11400117 is raised if there are any. getF_OUT_LinkedUserList is non-null
		// here because getLinkedUserList has just set it.
		if( boUser.getF_REFERENCEUSER()==1 && boUser.getF_UPDATEENTOFLINKEDUSER() ==1 ){
			
			userList=getLinkedUserList( refUserID, false);
			if( isF_IN_raiseWarning() && getF_OUT_LinkedUserList().getLinkedUsersCount() >0){
		
				userList+= "\n ";
				final Object[] objects = { userList };
				
				BusinessEventSupport.getInstance().raiseBusinessWarningEvent(11400117, objects, logger, env);
				
			}
			
		}
		else if (boUser.getF_REFERENCEUSER() == 0
				&& boUser.getF_REFERENCEUSERNAME() != null
				&& !boUser.getF_REFERENCEUSERNAME().equalsIgnoreCase("")) {
			IBOUser boUser2=(IBOUser) factory.findByPrimaryKey("User", boUser.getF_REFERENCEUSERNAME(), true);
			if(boUser2 != null && boUser2.getF_REFERENCEUSER()==1 && boUser2.getF_UPDATEENTOFLINKEDUSER() ==1) {
				
				BusinessEventSupport.getInstance().raiseBusinessWarningEvent(11400118, new Object[]{}, logger, env);
				
			}
		}
	}

	}
 
	/**
	 * Builds the three outputs from the User records whose f_REFERENCEUSERNAME equals refUserID;
	 * when the query returns null they are still set, empty apart from the main user when
	 * includeMainUser is true. The returned text numbers each linked user from 1 and ends with a
	 * line break, so users A and B give "\n 1. A\n 2. B\n ".
	 */
	private String getLinkedUserList(String refUserID, boolean includeMainUser) {
		IPersistenceObjectsFactory Factory = BankFusionThreadLocal.getPersistanceFactory();
		List linedUserLIst;
		VectorTable linkedUserList = new VectorTable();
		Map<String, Object> userMap = null;
		ReferenceUserInput refUsrIp  =  new ReferenceUserInput();
		RecipientListDetails recepientList =  new RecipientListDetails();
		IBOUser linkedUser;
		String linkedUserID;
		String userList = "";
		recepientList.setRecipientProviderId(101);
		if(includeMainUser)// add reference user to recipient list.
			recepientList.addRecipientList(refUserID);
		refUsrIp.setRefUserID(refUserID);

		// The ID goes through escapeQuotes before being placed inside the quoted literal, so AB'C
		// becomes AB''C.
		linedUserLIst = Factory.findByQuery(
				"User",
				"where f_REFERENCEUSERNAME= '" + escapeQuotes(refUserID) + "' ",
				null, true);
		if(linedUserLIst!=null){
		for (int i = 0; i < linedUserLIst.size(); i++) {

			userMap = new HashMap<String, Object>();
			linkedUser = (IBOUser) linedUserLIst.get(i);
			linkedUserID = linkedUser.getBoID();
			userList = userList + "\n " + (i + 1) + ". " + linkedUserID;
			
			refUsrIp.addLinkedUsers(linkedUserID);
			userMap.put("USERNAME", linkedUserID);
			// Every linked user goes into the user table and the ReferenceUserInput, but into the
			// recipient list only under this condition.
			if (isF_IN_ReferenceUserInd())// add linked user to recipient list only if
										// the reference user indicator is set.
				recepientList.addRecipientList(linkedUserID);
			linkedUserList.addAll(new VectorTable(userMap));
		}
		}
		setF_OUT_UserList(linkedUserList);
		setF_OUT_LinkedUserList(refUsrIp);
		setF_OUT_RecepientList(recepientList);
		userList += "\n ";
		return userList;
	}

	// doubles single quotes so the value stays a literal in the query
	private static String escapeQuotes(String value) {
		// A null value is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
 
}
