/*
 * Filters an input table of tasks down to those whose timeout falls within a given number of hours
 * of a supplied current time, and sets the filtered rows as the output table. Each kept row is
 * rebuilt from eleven fixed columns copied from the input row, so any other input columns are
 * dropped.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractGetOutStandingTasks;

import java.sql.Timestamp;
import java.util.HashMap;

/**
 *  
 * Generated from the BankFusion ClipFactory Template 
 * <CODE>
 *  <PRE>
 * Documentation for ClipFactory Clip : GetOutStandingTasks
 * Component Level    : Common Steps
 * Description        : Clip to find and send all the Outstanding Tasks till a perticular time
 *  <PRE/>
 * </CODE>
 */

public class GetOutStandingTasks extends AbstractGetOutStandingTasks{

	/**
	 * Constructor
	 */
	
	public GetOutStandingTasks(BankFusionEnvironment env) {
		super(env);
	}
	
	public GetOutStandingTasks() {
		super();
	}
	
	public void process(BankFusionEnvironment env) throws BankFusionException {
		
		
		VectorTable task_list;
		task_list = null;
		task_list = getF_IN_GetOutstandingTasks();
		
		VectorTable outvectorTable;
		outvectorTable = null;
		outvectorTable = new VectorTable();
		
		int rowSize = task_list.size();
		for(int i = 0; i<rowSize; i++){
			HashMap rowMap = null;
			rowMap = task_list.getRowTags(i);	
			HashMap outMap = null;
			outMap = new HashMap();
			Timestamp current_timestamp=getF_IN_CurrentTimeStamp();
			
			// Subtracts now from the timeout in milliseconds, so the result is negative for tasks
			// already past their timeout. Such tasks pass the check below whenever the hour limit
			// is zero or more.
			double difference_hrs = ((Timestamp) rowMap.get("TIMESOUTAT")).getTime() - current_timestamp.getTime();											  		
			// Dividing by 3,600,000 gives fractional hours. For example, a timeout 90 minutes
			// ahead gives 5,400,000 / 3,600,000 = 1.5.
			difference_hrs = difference_hrs/(1000*60*60);				
			
			if(difference_hrs <= getF_IN_Hours_Left())
			{	
				outMap.put("TASKNAME", rowMap.get("TASKNAME"));
				outMap.put("TASKTYPE", rowMap.get("TASKTYPE"));
				outMap.put("STATUS", rowMap.get("STATUS"));
				outMap.put("RAISEDAT",rowMap.get("RAISEDAT"));
				outMap.put("RAISEDBY", rowMap.get("RAISEDBY"));
				outMap.put("ALERTAT",rowMap.get("ALERTAT"));
				outMap.put("ALLCOMMENTS", rowMap.get("ALLCOMMENTS"));
				outMap.put("TIMESOUTAT", rowMap.get("TIMESOUTAT"));
				outMap.put("SELECT",rowMap.get("SELECT"));
				outMap.put("SRNO", rowMap.get("SRNO"));
				outMap.put("BOID",rowMap.get("BOID"));
				outvectorTable.addAll(new VectorTable(outMap));
			}
		}
		setF_OUT_GetOutstandingTasks(outvectorTable);
	}
	
}
