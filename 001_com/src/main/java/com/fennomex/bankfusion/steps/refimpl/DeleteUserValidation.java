/*
 * Checks each user id in the removal list in order and reports the result through ValidInput. The
 * first empty id raises 11400052, and the first id with no User record raises 11400051; both set
 * ValidInput to false and stop. An id equal to the logged-in user, ignoring case, raises 11400197
 * and stops without changing ValidInput.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.User;
import bf.com.oblatro.bf.attributes.UserInformation;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeleteUserValidation extends AbstractDeleteUserValidation implements IDeleteUserValidation {
	
	private static final long serialVersionUID = 1L;
	
	public static final String cvsRevision = "$Revision: 1.1 $";
	
    static {
        Tracer.register("$Revision: 1.1 $");
    }
	
    private static final transient Log logger = LogFactory
    .getLog(DeleteUserValidation.class.getName());
    
    
	/**
	 * No arg constructor.
	 */
	public DeleteUserValidation() {
	    	super();
	    }

	    /**
	     * @param env
	     */
	    public DeleteUserValidation(BankFusionEnvironment env) {
	    	super();
	    }
	    
	    @Override
	    public void process( BankFusionEnvironment env) throws BankFusionException {
			UserInformation userInfo= getF_IN_UserListToRemove();
		     User[] user = userInfo.getUserInformation(); 
		     // An empty list returns at once and leaves ValidInput unset.
		     if(user.length==0){
		    	return;
		     }
		    
		     if(user!=null && user.length>0){
		    	 for(int i=0;i<user.length;i++){
		    		 String userName = user[i].getUserID();
		    		 if(userName ==null || userName.equals("")){
		    			 setF_OUT_ValidInput(false);		    			 
		    			 BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400052, new Object[] {}, logger, env);			
		    			 return;		    			
		    		 }else{
		    			 ArrayList<String> params = new ArrayList<String>();
		    			 params.add(userName);
		    			 // Looks up the User by exact boID; a null or empty result counts as not
		    			 // found.
		    			 List userList = BankFusionThreadLocal.getPersistanceFactory().findByQuery("User", "where boID= ?", params, false);
		    			 
		    			 if(userList==null || userList.size()==0){
		    				 setF_OUT_ValidInput(false);
		    				 BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400051, new Object[] {userName}, logger, env);
		    				 return;
		    			 }else{
		    				 // The comparison ignores case, so the logged-in user's own id written
		    				 // in another case still raises this error.
		    				 if(BankFusionThreadLocal.getUserId().equalsIgnoreCase(userName)){
		    					 BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400197, new Object[] {userName}, logger, env);
		    					 return;
		    				 }else{
		    					 // Set for each entry that passes. A later empty or unknown id
		    					 // overwrites it with false, but a later self-delete match leaves
		    					 // it as the previous entry set it.
		    					 setF_OUT_ValidInput(true);
		    				 }
		    			 }
		    		 }
		    	 }
		     }else{
		    	 return;
		    }
		}

}
