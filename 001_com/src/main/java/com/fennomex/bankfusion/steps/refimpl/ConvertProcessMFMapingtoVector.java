package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.workflow.attributes.ProcessTypeAndMicroflowBO;
import bf.com.oblatro.bankfusion.workflow.attributes.ProcessTypeAndMicroflowList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Implementation class of the bank fusion step: ConvertProcessMFMapingtoVector
 * </p>
 * This step converts the Complex Type ProcessTypeAndMicroflowList to a VectorTable
 * Converts the Complex Type distinctProcessType  to a VectorTable
 */

public class ConvertProcessMFMapingtoVector extends AbstractConvertProcessMFMapingtoVector
        implements IConvertProcessMFMapingtoVector
{
	public ConvertProcessMFMapingtoVector(BankFusionEnvironment env) {
		super(env);
	}

	/**
	 * executes the bank fusion step
	 */
	public void process(BankFusionEnvironment env)
	        throws BankFusionException
	{
		/**
		*Get the input Complex Type ProcessTypeAndMicroflowList
		*ProcessTypeAndMicroflowBO
		*/
        ProcessTypeAndMicroflowList bpMFList = getF_IN_processTypeAndMicroflowList();
		// The input list must be non-null. Its rows come first in the output and the filtered
		// distinct process types follow them.
		ProcessTypeAndMicroflowBO [] bpMF = bpMFList.getProcessTypeAndMicroflowBO();
		
		/**
		 * Already existing Process Type in BusinessProcess Table
		 */
		VectorTable bfTaskProcessTypes = getF_IN_distinctProcessType(); 
		
		/**
		 * create a output collection from the input complex type
		 */
		VectorTable vectorTable = getF_OUT_processTypeMF();
		// Existing process types are gathered here so that they are appended together after all
		// the rows mapped from the list.
		VectorTable vectorTableSecond = new VectorTable();
		for (ProcessTypeAndMicroflowBO processTypeMF: bpMF) {
			Map attributes = new HashMap();
			// Every row mapped from the list starts with SELECT false.
			attributes.put("SELECT", new Boolean(false));
			attributes.put("PROCESSTYPE", processTypeMF
			        .getProcessType());
			attributes.put("MICROFLOWNAME", processTypeMF
			        .getProcessMicroflowName());
			// Rows are appended to the table already held as output, not to a new one.
			vectorTable.addAll(new VectorTable(attributes));
		}
		
		
		for( int i =0; i<bfTaskProcessTypes.size(); i++){
			Map attrib = bfTaskProcessTypes.getRowTags(i);
			// Rows whose PROCESSTYPE is missing, null or an empty string are skipped, while
			// whitespace-only values are kept. Kept rows are copied with all their tags.
			if(attrib.get("PROCESSTYPE") != null && !attrib.get("PROCESSTYPE").toString().isEmpty()){
				vectorTableSecond.addAll(new VectorTable(attrib));
			}//if ends
		}//for ends
		
		vectorTable.addAll(vectorTableSecond);
		setF_OUT_processTypeMF(vectorTable);
		
	}//process ends
}//class ends
