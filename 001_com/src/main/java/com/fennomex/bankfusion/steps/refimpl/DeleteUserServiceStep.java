package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.User;
import bf.com.oblatro.bf.attributes.UserInformation;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

public class DeleteUserServiceStep extends AbstractDeleteUserServiceStep {

    /**
     * Constant.
     */
    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
	Tracer.register("$Revision: 1.1 $");
    }

 
    

    /**
     * No arg constructor.
     */
    public DeleteUserServiceStep() {
	super();
    }

    /**
     * @param env
     */
    public DeleteUserServiceStep(BankFusionEnvironment env) {
	super();
    }

    /**
     * Main processing method for runtime step.
     * 
     * @param env
     *                <code>BankFusionEnvironment</code> is passed
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
    	BankFusionThreadLocal.getPersistanceFactory();
    	
    	 UserInformation userInfo= getF_IN_UserInfo();
        
         VectorTable output = new VectorTable();  
    	
         
        // A null info object, or one with no users, returns without setting any output.
        if(userInfo!=null){
        	User[] user = userInfo.getUserInformation(); 
        	 if(user==null || user.length==0)
        	 {
        		 return;
        	 }
        	 else{
        		 for(int i=0;i<user.length;i++){
        		 	String uName= user[i].getUserID();
        		 	 HashMap queryResultsMap = new HashMap();
        		 	 // The check is case-sensitive. Meeting "system" sets status false and stops
        		 	 // the loop, but rows added before it stay in the output.
        		 	 if(!uName.equals("system")){
        		 		 queryResultsMap.put("USERNAME", uName );
        		 		 output.addAll(new VectorTable(queryResultsMap));    		 	
        		 	 		// Status is set true per added row, so it ends true only if "system"
        		 	 		// never appears.
        		 	 		setF_OUT_Status(true);
        		 	 }
        		 	 else
        		 	 {     	 
        		 		 setF_OUT_Status(false);
        		 		break;
        		 	 }	
        		 	  
        		 	 }
        		 setF_OUT_Usernames(output);
        		 // The row count is the input length, not the number of rows added, so the two
        		 // differ when "system" stopped the loop.
        		 setF_OUT_Usernames_NOOFROWS(user.length);
        	 }          
       }     
       
      
    }

}
