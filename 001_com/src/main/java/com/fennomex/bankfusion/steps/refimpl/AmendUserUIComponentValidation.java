package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class supports the user maintenance screen
 * It validates the reference user functionality
 * during validation for "Reference user Indicator",
 * "update Entitlements of linked user",
 * should raise various validation info message.
 */
public class AmendUserUIComponentValidation extends AbstractAmendUserUIComponentValidation {
 private static final long serialVersionUID = 1L;
  public static final String cvsRevision = "$Revision: 1.1 $";
  private static final transient Log logger = LogFactory.getLog(AmendUserUIComponentValidation.class.getName());

  static {
    Tracer.register(cvsRevision);
  }

  public AmendUserUIComponentValidation() {
    super();
  }

  public AmendUserUIComponentValidation(BankFusionEnvironment env) {
    super();
  }

  
  /* Method for process the objects based on the captured parameter values. Seperate validations have done for 
   * Reference User indicator,Update Entitlements of linked user,Onchanged validation for the Reference user name from UI
   * only validations.
   */
  @Override
  public void process(BankFusionEnvironment env) throws BankFusionException {
    // Outputs start as copies of the inputs, so each validation only resets the outputs it
    // rejects.
    setF_OUT_ReferenceUserID(getF_IN_ReferenceUserName());
    setF_OUT_ReferenceUserInd(isF_IN_ReferenceUserInd());
    setF_OUT_updateEntofLinkedUser(isF_IN_UpdateEntofLinkedUser());

    // At most one validation runs per call. The first flag that is set wins, so the order of these
    // checks decides the result.
    if (isF_IN_ValidationForReferenceUserInd()) {
      validateReferenceUserIndicator(env);
      return;
    }

    if (isF_IN_validationForUpdateEntofLinkedUser()) {
      validateUpdateEntofLinkedUser(env);
      return;
    }
    
    if (isF_IN_validationForRefUserNameFromScreen()) {
    	validateReferenceUserNameFromScreen(env);
        return;
      }

    if (isF_IN_validationForReferenceUserName()) {
        validateReferenceUserName(env);
        return;
      }
  }

  /**
   * This function validates the Reference user indicator functionality.
   * Reference user name cannot be entered if Reference user Indicator is true.
   * @param env
   * @throws BankFusionException
   */
  private void validateReferenceUserIndicator(BankFusionEnvironment env) {
    // Being a reference user and naming a reference user are exclusive. When both are given, both
    // the indicator and the linked-entitlement flag are cleared and info event 11400110 is raised.
    if (isF_IN_ReferenceUserInd()) {
 	 String referenceUserName = getF_IN_ReferenceUserName();
    if (referenceUserName != null && !referenceUserName.equalsIgnoreCase("")) {
      Object[] objects = new Object[] {};
      setF_OUT_ReferenceUserInd(false);
      setF_OUT_updateEntofLinkedUser(false);
      BusinessEventSupport.getInstance().raiseBusinessInfoEvent(11400110, objects,
          logger, env);
    	}
 }
 }

  /**
   * This function validates "Update Entitlements of linked user" functionality.
   * Reference user indicator should be set while checking "update Ent of linked user".  
   * @param env
   * @throws BankFusionException
   */
  private void validateUpdateEntofLinkedUser(BankFusionEnvironment env) {
    // Updating entitlements of linked users is only allowed for a reference user. Otherwise the
    // output flag is turned off and info event 11400111 is raised.
    if (isF_IN_UpdateEntofLinkedUser() && !isF_IN_ReferenceUserInd()) {
      Object[] objects = new Object[] {};
      setF_OUT_updateEntofLinkedUser(false);
      BusinessEventSupport.getInstance().raiseBusinessInfoEvent(11400111, objects, logger, env);
    }
  }

  /**
   * This function validates the Reference user name functionality
   * and raises a warning when the reference user name is changed or removed.
   * @param env
   * @throws BankFusionException
   */
  private void validateReferenceUserName(BankFusionEnvironment env) {
    String referenceUserName = getF_IN_ReferenceUserName();
    String oldReferenceUserName = getF_IN_oldReferenceUserName();
      
    // A reference user cannot itself point to a reference user, so the output ID is blanked and
    // info event 11400112 is raised.
    if (referenceUserName != null && !referenceUserName.equalsIgnoreCase("") && isF_IN_ReferenceUserInd()) {
      Object[] objects = new Object[] {};
      setF_OUT_ReferenceUserID("");
      BusinessEventSupport.getInstance().raiseBusinessInfoEvent(11400112, objects, logger, env);
    }
    
    // A null reference name counts as empty. The comparison ignores case, so a change of case
    // alone counts as unchanged.
    if (referenceUserName == null) {
      referenceUserName = "";
    }
    if (!referenceUserName.equalsIgnoreCase(oldReferenceUserName)) {
      if (!referenceUserName.equalsIgnoreCase("")) {
        // Change flag 1 means a new non-empty name was entered. Clearing the name gives flag 0
        // with warning 11400119 instead.
        setF_OUT_referenceUserNameChange(1);
        BusinessEventSupport.getInstance().raiseBusinessWarningEvent(11400113, new Object[] {}, logger, env);
      }else{
        setF_OUT_referenceUserNameChange(0);
        BusinessEventSupport.getInstance().raiseBusinessWarningEvent(11400119, new Object[] {}, logger, env);
      }
      
    }else{
        setF_OUT_referenceUserNameChange(0);
    }
    
    } //End of method 

  /**
   * This function validates the Reference user name form screen functionality.
   * Reference user name should be mapped to the right user.
   * @param env
   * @throws BankFusionException
   */
  private void validateReferenceUserNameFromScreen(BankFusionEnvironment env) {
    String referenceUserName = getF_IN_ReferenceUserName();
    String oldReferenceUserName = getF_IN_oldReferenceUserName();
 
     if (referenceUserName != null && !referenceUserName.equalsIgnoreCase("")){
    	 ArrayList params = new ArrayList();
    	 params.add(referenceUserName.toUpperCase());
    	 // The name is upper-cased and compared against UPPER(boID), so the user lookup ignores
    	 // case.
    	 List listOfusers = BankFusionThreadLocal.getPersistanceFactory().findByQuery("User",
    			"WHERE UPPER ( boID ) = ?", params, false);
    // For an unknown user, error 11400120 is raised and the change detection below is skipped.
    if (listOfusers == null ||  listOfusers.size()==0) {
      BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400120,
          new Object[] { referenceUserName }, logger, env);
      return;
    }

    if (listOfusers.size() >= 0) {
      // Only the first matching user is checked.
      IBOUser linkedUser = (IBOUser) listOfusers.get(0);
      // The linked user must be flagged as a reference user (1). Otherwise error 11400114 is
      // raised and the method returns.
      if (linkedUser.getF_REFERENCEUSER() != 1) {
        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400114,
            new Object[] { referenceUserName }, logger, env);
        return;
      }
    }


    if (isF_IN_ReferenceUserInd()) {
      Object[] objects = new Object[] {};
      setF_OUT_ReferenceUserID("");
      BusinessEventSupport.getInstance().raiseBusinessInfoEvent(11400112, objects, logger, env);
    }
    
     }
    // Change detection also runs when the entered name is null or empty, since it sits outside the
    // non-empty block.
    if (referenceUserName == null) {
      referenceUserName = "";
    }
    if (!referenceUserName.equalsIgnoreCase(oldReferenceUserName)) {
        if (!referenceUserName.equalsIgnoreCase("")) {
          Object[] objects = new Object[] {};
          setF_OUT_referenceUserNameChange(1);
          BusinessEventSupport.getInstance().raiseBusinessWarningEvent(11400113, objects, logger, env);
        }else{
          setF_OUT_referenceUserNameChange(0);
          BusinessEventSupport.getInstance().raiseBusinessWarningEvent(11400119, new Object[] {}, logger, env);
        }
        
      }else{
          setF_OUT_referenceUserNameChange(0);
      }
    } //End of method 
    
}
