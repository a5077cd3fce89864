package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.AddSupervisorsID;

import com.oblatro.bankfusion.common.eventcode.ITechnicalEventSupport;
import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.bo.refimpl.IBOUserSupervisorLink;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractCheckForCyclicalDependency;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Validates a request that adds or removes supervisors for a user. It then checks that the request
 * changes something and that no added supervisor leads back to the user through the supervisor
 * chain.
 */
public class CheckForCyclicalDependencyStep extends AbstractCheckForCyclicalDependency {

    private static final long serialVersionUID = 1L;

    private static final transient Log LOGGER = LogFactory.getLog(CheckForCyclicalDependencyStep.class.getName());

    public static final String SUPERVISORSBYUSERID = " WHERE f_USERID = ? ";

    private ITechnicalEventSupport technicalEventSupport;

    private IPersistenceObjectsFactory persistenceObjectFactory;

    /**
     * The supervisor from the added set that is currently being checked. checkSupervisors reads it
     * both to skip links and as the event parameter, so it must be set before each top-level call.
     */
    private String inSupervisorId = "";

    public static final String CHECKFORCYCLICALDEPENDENCYSTEP_WHERECLAUSE = "Where f_USERID = ?";
    
    private static final String FALSE = "false";
    
    public static final String CHECK_USER_SUPERVISOR_CYCLIC_DEPENDENCY = "UserSupervisorCyclicDependency";
    
    /**
     * Kept so the private helpers and process() can raise events. process() relies on process(env)
     * having set it first.
     */
    private BankFusionEnvironment env;

    /**
     * Constructor
     */
    public CheckForCyclicalDependencyStep() {
    }

    /**
     * Constructor
     * 
     * @param env
     */
    public CheckForCyclicalDependencyStep(BankFusionEnvironment env) {
        super(env);
    }
    @Override
    public void process(BankFusionEnvironment env) {
    	// Must be assigned before any helper raises an event.
    	this.env = env;
    	String inUserName = null;
    	String loggedInUser = null;
    	String supervisorID = null;
    	inUserName = getF_IN_MaintainUserSupervisor().getUSERID();
    	
    	if(inUserName ==null || inUserName.equals(""))
 		{  			
 			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400052,new Object[]{inUserName},LOGGER, env);	
 		}  	
    	
    	loggedInUser = BankFusionThreadLocal.getUserId();  	
    	validateUserExist(inUserName);   
    	// Each non-empty added ID must differ from the user and be an existing user of type "S".
    	// Unless the request comes from BFTC, it must not already be linked.
    	for(int i = 0; i < getF_IN_MaintainUserSupervisor().getAddSupervisorsID().getSupervisorIDCount();i++)
		{	
    		supervisorID = getF_IN_MaintainUserSupervisor().getAddSupervisorsID().getSupervisorID(i).getUSERID();
    		if(!supervisorID.equalsIgnoreCase(""))
    		{
    			validateUserSuperVisorIsSame(getF_IN_MaintainUserSupervisor().getUSERID(),supervisorID);
    			validateForUserSupervisor(supervisorID);
    			if(!isF_IN_isFromBFTC())
        		{
        			if(isUserSupervisorAssociated(getF_IN_MaintainUserSupervisor().getUSERID(), supervisorID) == true)
        			{       				
        				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400192,new Object[] { supervisorID },LOGGER, env);
        			}
        		}
    		}
		}	
    	// Removed IDs only need to exist. Unless the request comes from BFTC, they must already be
    	// linked to the user.
    	for(int i = 0; i < getF_IN_MaintainUserSupervisor().getRemoveSupervisorsID().getSupervisorIDCount();i++)
		{	
    		supervisorID = getF_IN_MaintainUserSupervisor().getRemoveSupervisorsID().getSupervisorID(i).getUSERID();
    		if(!supervisorID.equalsIgnoreCase(""))
    		{
    			validateUserExist(supervisorID);
    			if(!isF_IN_isFromBFTC())
        		{
        			if(isUserSupervisorAssociated(getF_IN_MaintainUserSupervisor().getUSERID(), supervisorID) == false)
        			{       				
        				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400193,new Object[] { supervisorID }, LOGGER ,env);
        			}
        		}
    		}
		}
    	
    	// Trimmed, case-insensitive match: "abc " and "ABC" count as the same user, so users
    	// cannot maintain their own supervisors.
    	if((inUserName != null) && (loggedInUser != null) && (inUserName.trim().equalsIgnoreCase(loggedInUser.trim())))
        {
    		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300241,null,LOGGER ,env);
        }
    	process();
    }
    
    /**
     * This method do the operation
     */
    public void process() {
    	List<IBOUserSupervisorLink> existingSuperVisor = getExistingSuperVisorForUser(getF_IN_MaintainUserSupervisor().getUSERID());
    	Set<String> addedNewSupervisor= CalculateAddedSuperVisor(existingSuperVisor, getF_IN_MaintainUserSupervisor().getAddSupervisorsID());
    	Set<String> removedSupervisor  = null;

    	// From BFTC the add list is the full desired set, so removed means existing but not
    	// listed. Otherwise the remove list is explicit. Example: existing {A,B}, list {B,C} gives
    	// added {C} and removed {A}.
    	if(isF_IN_isFromBFTC())
    	{
    		removedSupervisor = CalculateRemovedSuperVisor(existingSuperVisor, getF_IN_MaintainUserSupervisor().getAddSupervisorsID());
    		if(addedNewSupervisor.size() == 0 && removedSupervisor.size() == 0)
    		{
    			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400144,null,LOGGER ,env);
    		}
    	}
    	else
    	{
    		if( addedNewSupervisor.size() == 0 && getF_IN_MaintainUserSupervisor().getRemoveSupervisorsID().getSupervisorIDCount() == 0)
        	{
    			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400144,null,LOGGER ,env);
        	}
    	}
    	/**
    	 * Check for cyclic dependency only when UserSupervisorCyclicDependency is set to "false" i.e disabled
    	 **/
    	String checkCylicDependency =  BankFusionPropertySupport.getProperty("conf/serverstartup.properties",CHECK_USER_SUPERVISOR_CYCLIC_DEPENDENCY, FALSE);
    	// An absent property defaults to "false", so the check runs. The comparison is
    	// case-sensitive, so "FALSE" skips it.
    	if(checkCylicDependency.equals(FALSE))
    	{
    		for(String superVisorID:addedNewSupervisor)
    		{
    			inSupervisorId = superVisorID;
    			// Each iteration overwrites the output, so it reflects the last supervisor
    			// checked. With no added supervisors it is not set here.
    			setF_OUT_cycleExists(checkSupervisors(getF_IN_MaintainUserSupervisor().getUSERID(), superVisorID, getPersistenceObjectFactory()));
    		}
    	}
    	else
    	{
    		setF_OUT_cycleExists(false);
    	}
    }

    /**
     * This is a recursive method to detect cyclic dependency between user and supervisor.
     * 
     * It walks up the supervisors of the given supervisor. If the chain leads back to the user,
     * a business event is raised naming the newly added supervisor currently being checked.
     * Returns true only when the user id and the supervisor id are the same.
     */
    public boolean checkSupervisors(String userId, String supervisorId,
            IPersistenceObjectsFactory factory) {
        return checkSupervisors(userId, supervisorId, factory, new HashSet<String>());
    }

    private boolean checkSupervisors(String userId, String supervisorId,
            IPersistenceObjectsFactory factory, Set<String> visited) {
        // This is the only place true is returned. Recursive results are discarded, so a cycle
        // surfaces through the event raised below, not through the return value.
        if (userId.equals(supervisorId)) {
            return true;
        }
        // Each supervisor's own links are walked at most once per top-level call.
        if (!visited.add(supervisorId)) {
            return false;
        }
        LOGGER.info("Checking for supervisors of " + userId
                + ". SupervisorId : " + supervisorId);
        ArrayList<String> params = new ArrayList<String>();
        params.add(supervisorId);
        // Fetches links whose f_USERID is supervisorId, i.e. that supervisor's own supervisors.
        Iterator userList = factory.findByQuery("UserSupervisorLink",
                CHECKFORCYCLICALDEPENDENCYSTEP_WHERECLAUSE, params, 100, false);
        IBOUserSupervisorLink userSupervisorLinkDetails = null;
        String newSupervisorId = "";
        Object param[]=new Object[1];
        while (userList.hasNext()) {
            userSupervisorLinkDetails = (IBOUserSupervisorLink) userList.next();
            newSupervisorId = userSupervisorLinkDetails.getF_SUPERVISORID();
            // Skips a link to itself, which would recurse on the same ID. Also skips a link back
            // to the supervisor that started this walk.
            if (supervisorId.equals(newSupervisorId)
                    || (inSupervisorId.equals(newSupervisorId) && !inSupervisorId.equals(supervisorId))) {
                continue;
            }
            // Reaching the user closes a loop. Example: the user gets supervisor S while S's chain
            // already has the user above it. The event names the added supervisor, and the
            // following call returns at once because the IDs match.
            if (newSupervisorId.equals(userId)) {
            	param[0]=inSupervisorId;

				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400124,param, LOGGER ,env);
            }
            checkSupervisors(userId, newSupervisorId, factory, visited);
        }
        return false;
    }
    
    
    /**
     * This method fetches the technical event support instance if set externally. 
     * Otherwise returns the default instance
     * 
     * @return ITechnicalEventSupport - returns technical event instance if set and not then returns the default instance
     */
    private ITechnicalEventSupport getTechnicalEventSupport() {
        // An instance set through the setter wins; otherwise the default is used.
        if (technicalEventSupport == null) {
            return TechnicalEventSupport.getInstance();
        } else {
            return technicalEventSupport;
        }
    }
    
    /** 
     * This method is used to attach a technical event support instance to a technical event.
     *  
     * @param technicalEventSupport - instance of Technical event supported by a specific container
     */
    protected void setTechnicalEventSupport(ITechnicalEventSupport technicalEventSupport) {
        this.technicalEventSupport = technicalEventSupport;
    }
    
    /**
     * This method fetches the persistence Factory instance if set externally. 
     * Otherwise returns the default instance
     * 
     * @return IPersistenceObjectsFactory - returns the IPersistenceObjectsFactory instance if set else returns the default instance
     */
    private IPersistenceObjectsFactory getPersistenceObjectFactory() {
        // An injected factory wins; otherwise the thread's factory is used.
        if (persistenceObjectFactory == null) {
            return BankFusionThreadLocal.getPersistanceFactory();
        } else {
            return persistenceObjectFactory;
        }
    }
    
    /**
     * This method is used to attach a IPersistenceObjectsFactory instance to process the persistence operations
     * of IBFObjects.
     * 
     * @param persistenceObjectFactory - IPersistenceObjectsFactory instance which can handle persistence operations
     * of IBFObjects.
     */
    protected void setPersistenceObjectFactory(IPersistenceObjectsFactory persistenceObjectFactory) {
        this.persistenceObjectFactory = persistenceObjectFactory;
    }
    
    /**
     * This method fetches all existing Super visor for the user.
     */
    private List<IBOUserSupervisorLink> getExistingSuperVisorForUser(String userID)
    {
        IPersistenceObjectsFactory factory = getPersistenceObjectFactory();
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(userID);
        // Returns every existing link for the user, used as the baseline for the added and removed
        // sets.
        return (List<IBOUserSupervisorLink>)factory.findByQuery("UserSupervisorLink",SUPERVISORSBYUSERID, params ,null,false);
    }
    
    /**
     * This method calculates the added super visor.
     */
    private Set<String> CalculateAddedSuperVisor(List<IBOUserSupervisorLink> existingSuperVisor , AddSupervisorsID addSupervisorsID)
    {
    	Set<String> addedNewSupervisor = new HashSet<String>();
    	for(int i = 0; i < addSupervisorsID.getSupervisorIDCount();i++)
		{		
    		// Null and empty IDs are left out of the added set.
    		if(addSupervisorsID.getSupervisorID(i).getUSERID()!=null){
    		if(!addSupervisorsID.getSupervisorID(i).getUSERID().equalsIgnoreCase(""))
    				addedNewSupervisor.add(addSupervisorsID.getSupervisorID(i).getUSERID());
		}
    	}
    	
    	// Drops supervisors already linked. Example: existing {A}, requested {A,B} gives {B}.
    	for(IBOUserSupervisorLink superVisor : existingSuperVisor)
    	{
    		addedNewSupervisor.remove(superVisor.getF_SUPERVISORID());
    	}    	
    	return addedNewSupervisor;
    }
    
    /**
     * This method calculates the removed super visor.
     */
    private Set<String> CalculateRemovedSuperVisor(List<IBOUserSupervisorLink> existingSuperVisor , AddSupervisorsID addSupervisorsID)
    {
    	Set<String> removedSupervisor = new HashSet<String>();
    	
    	for(IBOUserSupervisorLink superVisor : existingSuperVisor)
    	{
    		removedSupervisor.add(superVisor.getF_SUPERVISORID());
    	}
    	
    	for(int i = 0; i < addSupervisorsID.getSupervisorIDCount();i++)
		{	
    		// Every ID in the add list, including ones not currently linked, is taken out of the
    		// removed set.
    		removedSupervisor.remove(addSupervisorsID.getSupervisorID(i).getUSERID());
		}
    	
    	
    	return removedSupervisor;
    }
    /**
	 * This method validates if the user is present in the database and is a supervisor.
	 * If a username is not found in db or is not a supervisor then a business exception is raised. 
	 */
    private void validateForUserSupervisor(String userID)
    {
    	if(!(userID == null || userID.equals("")))
		{
			IBOUser user =(IBOUser)BankFusionThreadLocal.getPersistanceFactory().findByPrimaryKey("User", userID, true);
			if(user==null){
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400051, new Object[]{userID},LOGGER,env);
			}
			else if(!user.getF_USERTYPE().equalsIgnoreCase("S"))
			{
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400191, new Object[]{userID},LOGGER,env);
			}
		}    	
    }
   
    /**
	 * This method validates if the user is present in the database
	 * If a username is not found in db then a business exception is raised. 
	 */
    private void validateUserExist(String userID)
    {
    	if(!(userID == null || userID.equals("")))
		{
			IBOUser user =(IBOUser)BankFusionThreadLocal.getPersistanceFactory().findByPrimaryKey("User", userID, true);
			if(user==null){
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400051, new Object[]{userID},LOGGER,env);
			}		    		
		}    	
    }
    
    /**
	 * This method validates if the user id and the supervisor id is same 
	 * If user id and supervisor id are same then a business exception is raised. 
	 */
    private void validateUserSuperVisorIsSame(String userID , String superVisorID)
    {
    	// Case-sensitive, unlike the trimmed, case-insensitive self-check in process(env).
    	if(userID.equals(superVisorID))
    	{
    		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400123,new Object[] { userID },LOGGER, env);
    	}
    }    
  
    /**
	 * This method checks whether the supervisor is already linked to the user.
	 */
    private boolean isUserSupervisorAssociated(String userID , String superVisorID)
    {
    	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();        
        ArrayList<String> params = new ArrayList<String>();
        params.add(userID);
        params.add(superVisorID);
    	// At least one link for this user and supervisor pair counts as associated.
    	IBOUserSupervisorLink userSupervisor  =(IBOUserSupervisorLink)factory.findFirstByQuery("UserSupervisorLink"," WHERE f_USERID =?  AND f_SUPERVISORID =? ",params ,true);
    	if(userSupervisor == null)
    	{
    		return false;
    	}
    	else
    	{
    		return true;
    	}
    }
    
    
}
