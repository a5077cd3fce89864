/*
 * Validates a list of permission names picked for deletion and passes them on as a table with one
 * PERMISSIONNAME row per name. A null list, or one whose first name is empty, raises error event
 * 11400063 and returns without setting the output. Otherwise each name is added as a row and
 * looked up in the Permission table. A name with no match raises error 11400067, but the loop goes
 * on, so the output still holds every name.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PermissionNames;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * BankFusion implementation of Delete Permission .
 *  
 */
public class DeletePermissionValidation extends AbstractDeletePermissionValidation implements IDeletePermissionValidation {

    /**
     * Constant.
     */
    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $";
    private static final transient Log logger = LogFactory
            .getLog(DeletePermissionValidation.class.getName());

    /**
     * No arg constructor. 
     */
    public DeletePermissionValidation() {
	super();
    }

    /**
     * @param env
     */
    public DeletePermissionValidation(BankFusionEnvironment env) {
	super();
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
    	
    	
    	final PermissionNames	listofPermissions	= getF_IN_PermListtoDelete();
    	VectorTable				permListToDelete	= new VectorTable();
    	Map<String,Object>		permMap				= null;
    	// Only the first name is checked for being empty; an empty name at a later index goes
    	// through the loop like any other.
    	if(listofPermissions==null || (listofPermissions.getPermissionNameCount() > 0 && listofPermissions.getPermissionName( 0 ).equals( "" ))){
    		BusinessEventSupport.getInstance().raiseBusinessErrorEvent( 11400063, new Object[0] , logger , env );
    		return;
    	}
    	// The list is non-null by this point, so this branch runs whenever it has at least one
    	// name. An empty list raises 11400068 instead and gets an empty output table.
    	if (listofPermissions != null && listofPermissions.getPermissionNameCount() > 0) {
    			for(int i=0;i<listofPermissions.getPermissionNameCount();i++){
    				String permName = listofPermissions.getPermissionName( i );
    			
    			permMap = new HashMap<String, Object>();
    			permMap.put( "PERMISSIONNAME", permName );
    			// Each name is wrapped in a one-row VectorTable and appended, so output row i
    			// holds input name i.
    			permListToDelete.addAll( new VectorTable(permMap) );
    			
	    			ArrayList<String> params = new ArrayList<String>();
	    			params.add( permName );
	    			IBOPermission permission = (IBOPermission)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery( "Permission","WHERE f_PERMISSIONNAME=?",params,false );
	    			// A missing permission only raises an event here; it does not stop the loop or
	    			// drop the name from the output.
	    			if(permission==null){
	    				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400067, new Object[]{permName}, logger, env);
	    			}
    			}
    		
    	}else {
    		BusinessEventSupport.getInstance().raiseBusinessErrorEvent( 11400068, new Object[0] , logger , env  );
    	}
    	// Set even when errors were raised in the loop or for an empty list.
    	setF_OUT_PermListTODelete( permListToDelete );
    }
}
