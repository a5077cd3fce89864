package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserDetail;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Interface for Processing related Java code of the Step "AddGroupToOrgGroupUser".
 */
public interface IAddGroupToOrgGroupUser  extends Processable {
	
	/**
	 * Identifier for the IN element : UserDetails
	 */
	public final static String IN_UserDetails = "UserDetails";
		
	/**
	 * Identifier for the IN element : AssignGroups
	 */
	public final static String IN_AssignGroups = "AssignGroups";
		
	/**
	 * Identifier for the IN element : AssignZones
	 */
	public final static String IN_AssignZones = "AssignZones";
		
	/**
	 * Identifier for the IN element : AssignApps
	 */
	public final static String IN_AssignApps = "AssignApps";
		
	/**
	 * Identifier for the OUT element : UserDetails
	 */
	public final static String OUT_UserDetails = "UserDetails";
		
	
	
	/**
	 * Implementation of this interface should provide their own implementation of this method.
	 * 
	 * @param env
	 * @throws BankFusionException
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;
		
	
	/**
	 * This method returns the data contained in the UserDetails element
	 * <p>
	 * 
	 * @return <code>UserDetail</code>
	 */
	public UserDetail getF_IN_UserDetails();
			
	
	/**
	 * This method sets the mutator to the data contained in the UserDetails element
	 * <p>
	 * 
	 * @param UserDetails - Of type <code>UserDetail</code>
	 */
	public void setF_IN_UserDetails( UserDetail f_IN_UserDetails);
	
		
	/**
	 * This method returns the data contained in the AssignGroups element
	 * <p>
	 * 
	 * @return <code>VectorTable</code>
	 */
	public VectorTable getF_IN_AssignGroups();
			
	
	/**
	 * This method sets the mutator to the data contained in the AssignGroups element
	 * <p>
	 * 
	 * @param AssignGroups - Of type <code>VectorTable</code>
	 */
	public void setF_IN_AssignGroups( VectorTable f_IN_AssignGroups);
	
		
	/**
	 * This method returns the data contained in the AssignZones element
	 * <p>
	 * 
	 * @return <code>VectorTable</code>
	 */
	public VectorTable getF_IN_AssignZones();
			
	
	/**
	 * This method sets the mutator to the data contained in the AssignZones element
	 * <p>
	 * 
	 * @param AssignZones - Of type <code>VectorTable</code>
	 */
	public void setF_IN_AssignZones( VectorTable f_IN_AssignZones);
	
		
	/**
	 * This method returns the data contained in the AssignApps element
	 * <p>
	 * 
	 * @return <code>VectorTable</code>
	 */
	public VectorTable getF_IN_AssignApps();
			
	
	/**
	 * This method sets the mutator to the data contained in the AssignApps element
	 * <p>
	 * 
	 * @param AssignApps - Of type <code>VectorTable</code>
	 */
	public void setF_IN_AssignApps( VectorTable f_IN_AssignApps);
	
		
	/**
	 * This method returns a hash map containing the IN fields of the step
	 * 
	 * @return HashMap 
	 */
	public Map getInDataMap();
		
	
	/**
	 * This method returns the data contained in the UserDetails element
	 * <p>
	 * 
	 * @return <code>UserDetail</code>
	 */
	public UserDetail getF_OUT_UserDetails();
			
	
	/**
	 * This method sets the mutator to the data contained in the UserDetails element
	 * <p>
	 * 
	 * @param UserDetails - Of type <code>UserDetail</code>
	 */
	public void setF_OUT_UserDetails( UserDetail f_OUT_UserDetails);
	
		
	/**
	 * This method returns a hash map containing the OUT fields of the step
	 * 
	 * @return HashMap 
	 */
	public Map getOutDataMap();
}
