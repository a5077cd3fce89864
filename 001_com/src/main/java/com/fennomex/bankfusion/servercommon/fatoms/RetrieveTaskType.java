/*
 * Reads the TaskTypes property from conf/bankfusion.properties and returns each pipe-separated
 * name as a row whose column is TaskType.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractRetrieveTaskType;

import java.util.HashMap;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Fatom allow Task Fatoms to know about Task Types
 * 
 */
public class RetrieveTaskType extends AbstractRetrieveTaskType {
    
    private static final transient Log logger = LogFactory.getLog(RetrieveTaskType.class.getName());
    /**
     * Constructor
     */
    public RetrieveTaskType() {
        super();
    }
    
    /**
     * Constructor
     */
    public RetrieveTaskType(BankFusionEnvironment env) {
        super(env);
    }
    
    /**
     * @throws BankFusionException
     * @edsInfo @BF.desc = $PROCESS{}$
     * 
     * @BF.args @param BankFusionEnvironment env
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    	// The empty string is passed as the third argument; when the value is empty, the tokenizer
    	// yields no tokens and the output is an empty table.
    	String taskTypesStr = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "TaskTypes", ""); 	
    	VectorTable outVector =new VectorTable();
        // StringTokenizer drops empty tokens, so A||B|C gives the three rows A, B and C, and a
        // leading or trailing pipe adds no row.
        StringTokenizer stringTKn = new StringTokenizer(taskTypesStr,"|");
        while(stringTKn.hasMoreElements()){
        	HashMap map = new HashMap();
        	map.put("TaskType", (String)stringTKn.nextElement());
        	outVector.addAll(new VectorTable(map));
        }
        setF_OUT_TaskTypes(outVector);
    }

    
}
