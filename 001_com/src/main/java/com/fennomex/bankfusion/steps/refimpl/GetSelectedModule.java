/*
 * Scans a module table for ticked rows and publishes the chosen module's display name, existing
 * name and row index. Every ticked row overwrites the outputs, so with several ticks the last one
 * wins. If no row is ticked, no output is set. A null or empty table raises business error
 * 11400094 instead.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetSelectedModule extends AbstractGetSelectedModule implements IGetSelectedModule {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final transient Log logger = LogFactory.getLog(GetSelectedModule.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Default Constructor
     */
    public GetSelectedModule() {
    }

    /**
     * Constructor taking the environment
     * 
     * @param env
     */
    public GetSelectedModule(BankFusionEnvironment env) {
    }

    /**
     * @see IGetSelectedModule#process
     * @param env environment
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

       
        VectorTable inputModules = getF_IN_Modules();		
		
		
		// getF_IN_Modules() and inputModules refer to the same input, so this is a null-and-empty
		// guard on the table read above.
		if(getF_IN_Modules()!=null && inputModules.size()>0){    			
			 
			for (int i = 0; i < inputModules.size(); i++) {
				Map data=(Map)inputModules.getRowTags(i);				
				// Each row is expected to carry a non-null Boolean under "SELECT", because the if
				// statement unboxes it.
				Boolean select=(Boolean)data.get("SELECT");				
			    if(select){	    	
			    	String selectedModuleName= (String) inputModules.getRowTags(i).get("HOSTMODULEDISPLAYNAME");
			    	setF_OUT_SelectedModuleName(selectedModuleName);
			    	String existingModuleName = (String) inputModules.getRowTags(i).get("ExistingModuleName");			    	
			    	setF_OUT_ExistingModuleName(existingModuleName);
			    	// The index is zero-based and overwritten by each later ticked row. With rows
			    	// 1 and 3 ticked, the result is 3.
			    	setF_OUT_SelectedModuleNumber(i); 
			     }
			 }
		} 
		else{
			 
		        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
		        		11400094, new Object[] {}, 
		                logger, env);
		    }
		        	
	}
    
}
