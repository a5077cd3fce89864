/*
 * Scans the input table row by row and outputs the microflow name from the first row whose
 * PROCESSTYPE matches the selected process type, ignoring case, and whose MICROFLOWNAME is not
 * null.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public class FetchMicroflowForProcess extends AbstractFetchMicroflowForProcess  implements
        IFetchMicroflowForProcess {

    public FetchMicroflowForProcess(BankFusionEnvironment env) {
        super(env);
        
    }

    /*
     * Picks the microflow configured for the selected process type, falling
     * back to the default microflow.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
    	VectorTable vector = getF_IN_processTypeMF();
	    String selectedProcess = getF_IN_selectedProcessType();  
	    String Microflow = getF_IN_defaultMicroflow();
	    
	    // A matching row with a null MICROFLOWNAME does not stop the scan. For example, rows
	    // (LOAN, null) and (loan, MF_A) with the selection "Loan" give MF_A, and if no row
	    // matches, the default is kept.
	    for(int count = 0;count < vector.size() ;count++){
    	  Map map = new HashMap();
              map =  vector.getRowTags(count);
	      if(map != null && map.get("PROCESSTYPE").toString().equalsIgnoreCase(selectedProcess)){
	
		   if(map.get("MICROFLOWNAME")!= null){
	    	   Microflow = map.get("MICROFLOWNAME").toString();
	    	   break;
	    }   
	  }
	 }
	 setF_OUT_microflowName(Microflow);    
	
}

}
