/*
 * Turns a client task list into a TaskDetailBOList output. When the input is a query result set,
 * process builds one TaskDetailBO per result row, maps fixed column positions to task fields and
 * translates the state code through stateMap. When the input is already a TaskDetailBOList, it is
 * passed through unchanged. Any other input, including null, leaves the output null. The state map
 * is filled once in the constructor and only read after that.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.workflow.attributes.TaskDetailBO;
import bf.com.oblatro.bankfusion.workflow.attributes.TaskDetailBOList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConvertTaskList extends AbstractConvertTaskList
{

    private static final Log LOG = LogFactory.getLog(ConvertTaskList.class.getName());
    /**
     * Maps the state codes found in column 6 to the short state names stored on each task. For
     * example, "STATE_READY" becomes "READY". A code that is not in the map gives the task a null
     * state.
     */
    private Map<String, String> stateMap = new HashMap<String, String>();
    public ConvertTaskList(BankFusionEnvironment env)
    {
        super(env);
        stateMap.put("STATE_INACTIVE", "INACTIVE");
        stateMap.put("STATE_READY", "READY");
        stateMap.put("STATE_RUNNING", "RUNNING");
        stateMap.put("STATE_SKIPPED", "SKIPPED");
        stateMap.put("STATE_FINISHED", "FINISHED");
        stateMap.put("STATE_FAILED", "FAILED");
        stateMap.put("STATE_TERMINATED", "TERMINATED");
        stateMap.put("STATE_CLAIMED", "CLAIMED");
        stateMap.put("STATE_TERMINATING", "TERMINATING");
        stateMap.put("STATE_FAILING", "FAILING");
        stateMap.put("STATE_WAITING", "WAITING");
        stateMap.put("STATE_EXPIRED", "EXPIRED");
        stateMap.put("STATE_STOPPED", "STOPPED");
        stateMap.put("STATE_PROCESSING_UNDO", "PROCESSING_UNDO");

    }

    public void process(BankFusionEnvironment env) throws BankFusionException
    {
        Object clientObject = getF_IN_ClientTaskListObject();
        TaskDetailBOList taskDetailBOList = null;
        
        if(clientObject instanceof bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.QueryResultSetType)
        {
            bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.QueryResultSetType resultSet = 
                (bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.QueryResultSetType) clientObject;
            bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.QueryResultType queryResult = 
                resultSet.getResult();
            bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.QueryResultRowType[] rows = queryResult
                    .getQueryResultRow();
            TaskDetailBO taskDetailBO = null;
            taskDetailBOList = new TaskDetailBOList();            
            for (bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.QueryResultRowType row : rows)
            {
                taskDetailBO = new TaskDetailBO();
                // Columns are read by fixed position: 0 is the id, 1 the name, 4 the originator, 5
                // the owner, 6 the state and 7 the description. Columns 2 and 3 are not read.
                taskDetailBO.setId(row.getValue(0));
                taskDetailBO.setName(row.getValue(1));
                taskDetailBO.setOriginator(row.getValue(4));
                taskDetailBO.setOwner(row.getValue(5));             
                taskDetailBO.setState(stateMap.get(row.getValue(6)));  
                taskDetailBO.setDescription(row.getValue(7));
                // Every task starts unselected, and only the first one is selected after the loop.
                taskDetailBO.setSELECT(Boolean.FALSE);
                // The custom fields, screen name, type and zone in columns 8 to 15 are filled only
                // when the row has more than the eight base columns. Rows with eight or fewer
                // values leave those fields unset.
                if(row.getValueCount() > 8)
                {
                    taskDetailBO.setBfTaskCustom1(row.getValue(8));
                    taskDetailBO.setBfTaskCustom2(row.getValue(9));
                    taskDetailBO.setBfTaskCustom3(row.getValue(10));
                    taskDetailBO.setBfTaskCustom4(row.getValue(11));
                    taskDetailBO.setBfTaskCustom5(row.getValue(12));
                    taskDetailBO.setBfScreenName(row.getValue(13));
                    taskDetailBO.setType(row.getValue(14));
                    taskDetailBO.setZone(row.getValue(15));
                }
                taskDetailBOList.addTaskDetailBO(taskDetailBO);
            }
            // Marks the first task as selected, so in a list of three tasks only index 0 is
            // selected. An empty result set selects nothing.
            if (taskDetailBOList.getTaskDetailBOCount() > 0){
                taskDetailBOList.getTaskDetailBO(0).setSELECT(Boolean.TRUE);
            }
            
        }else if(clientObject instanceof TaskDetailBOList ){
            // An existing list is passed through as it is, without the state translation or the
            // first-row selection above.
            taskDetailBOList = (TaskDetailBOList) clientObject;
        }
        setF_OUT_BFClientObject(taskDetailBOList);
    }
}
