/*
 * Reads the permission name from the selected row of a permission table and publishes it as text.
 * A missing selection, or a selected row without a PERMISSIONNAME value, raises business error
 * 11400094. In that case the output is left untouched.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Retrieves the selected permission name.
 * 
 */
public class GetSelectedPermissionName extends AbstractGetSelectedPermissionName {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final transient Log logger = LogFactory.getLog(GetSelectedPermissionName.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Default Constructor
     * 
     * @param env environment
     */
    public GetSelectedPermissionName(BankFusionEnvironment env) {
        // The environment is passed to the superclass, unlike the other steps, whose constructors
        // ignore it.
        super(env);
    }

    /**
     * @see IGetSelectedPermissionName#process
     * @param environment environment
     */
    public void process(BankFusionEnvironment environment) {
    	VectorTable permissionTable = getF_IN_PermissionTable();
    	// getSelectedRowTags returns the selected row's tag map, or null when it has none. The
    	// null check below covers the no-selection case.
    	Map selectedRow = permissionTable.getSelectedRowTags();
    	String permissionName=null;
        //check for permission name
        if(selectedRow != null && selectedRow.get("PERMISSIONNAME") != null){
        	// toString converts whatever object is stored under PERMISSIONNAME into text, so
        	// non-String values are accepted.
        	permissionName = selectedRow.get("PERMISSIONNAME").toString();
        	setF_OUT_permissionName(permissionName);
        }
        else{
        	BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
    				11400094, new Object[] {},
    				logger, environment);
        }
    }
}
