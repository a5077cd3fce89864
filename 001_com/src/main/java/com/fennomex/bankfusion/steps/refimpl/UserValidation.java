/*
 * Validates input when creating or amending a user. A user name longer than one character is
 * looked up case-insensitively among User records. A match sets isValid to 0 with a message and
 * stops the step; otherwise isValid is set to 1. For CreateUser_SCF and AmendUser_SCF, when
 * MultiAppEnabled is not true, it raises a business error if neither a branch sort code nor a
 * bmBranch is given, and a warning if both are.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is used to validate the user.
 * It checks whether the user id already exists and, on Create/amend, whether a branch is given.
 * 
*/

public class UserValidation extends AbstractUserValidation {
	
	private static final long serialVersionUID = 1L;
	private static final transient Log logger = LogFactory.getLog(UserValidation.class.getName()); //$NON-NLS-1$
    
	public UserValidation(BankFusionEnvironment env) {
		super(env);
	}

	  /**
	   * @see com.fennomex.bankfusion.steps.refimpl.AbstractUserValidation#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	   */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		String userName = getF_IN_userName();
		String serviceName = getF_IN_ServiceName();
		String bmBranch = getF_IN_BmBranch();
		String branchSortCode = getF_IN_BranchSortCode();
		// A single-character name skips the lookup, and isValid is then left unset by this step.
		if (userName != null && !userName.equals("") && userName.length() > 1){
			List list = null;			
            // Applying UPPER to the stored id and upper-casing the parameter makes the match
            // ignore case, so "jsmith" finds a stored "JSmith".
            String CREATEUSER_USERWHERECLAUSE = "WHERE UPPER(boID) =? ";
			ArrayList params = new ArrayList();
			params.add(userName.toUpperCase());
			list = BankFusionThreadLocal.getPersistanceFactory().findByQuery("User",
			      CREATEUSER_USERWHERECLAUSE, params, null, true);
			if (list.size() > 0) {
				setF_OUT_isValid(0);
                setF_OUT_validationMessage("User already exists " + //$NON-NLS-1$
						((IBOUser) list.get(0)).getBoID());
				return;
			}
			setF_OUT_isValid(1);
		}		
		if(serviceName.equalsIgnoreCase("CreateUser_SCF")||serviceName.equalsIgnoreCase("AmendUser_SCF")) {
			// Boolean.valueOf is true only for "true" in any case, so a missing property or any
			// other text keeps the branch checks active.
			boolean multiAppEnabled = Boolean.valueOf(BankFusionPropertySupport.getProperty("conf/bankfusion.properties","MultiAppEnabled","FALSE")); //$NON-NLS-1$ //$NON-NLS-2$
			if(!multiAppEnabled) {
				if(branchSortCode==null||branchSortCode.equalsIgnoreCase("")){
					if(bmBranch==null||bmBranch.equalsIgnoreCase("")){
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400146, new Object[0], logger, env); 
					}
				}
				// When exactly one of the two values is supplied, neither event is raised.
				if(branchSortCode!=null && !branchSortCode.equalsIgnoreCase("")){
					if(bmBranch!=null && !bmBranch.equalsIgnoreCase("")){
						BusinessEventSupport.getInstance().raiseBusinessWarningEvent(11400147, new Object[0], logger, env);					
					}
				}
			}

	     }
	
	}
}
