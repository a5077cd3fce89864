/*
 * Holds one input value and one output task list for a workflow step, and hands them to callers
 * through typed getters and setters and through maps built fresh and keyed by attribute name. Each
 * constructor seeds the output list with one default task entry at index 0. A caller that reads
 * the output before anything replaces it therefore sees one placeholder row rather than an empty
 * list. process does nothing here, so any conversion from input to output is left to a subclass.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.workflow.attributes.TaskDetailBO;
import bf.com.oblatro.bankfusion.workflow.attributes.TaskDetailBOList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
*
* 
* Auto generated file for step IConvertTaskList
*/

public abstract class AbstractConvertTaskList implements IConvertTaskList {

    
    /**
    * constructor
    */
    public AbstractConvertTaskList(BankFusionEnvironment env) {
        // Setting up default values for the output
        TaskDetailBO TaskDetailBO_1 = new TaskDetailBO();
            // Every text field of the placeholder is filled through Utils.getSTRINGValue(""), and
            // its selection flag is filled through Utils.getBOOLEANValue("false"), so the same
            // helpers decide all of its defaults.
            TaskDetailBO_1.setDescription(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setBfTaskCustom1(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setType(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setBfScreenName(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setId(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setName(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setSELECT(Utils.getBOOLEANValue("false"));
            TaskDetailBO_1.setBfTaskCustom5(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setState(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setBfTaskCustom4(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setOwner(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setOriginator(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setBfTaskCustom3(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setZone(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setBfTaskCustom2(Utils.getSTRINGValue(""));
        
        // The output list already exists here even though its field is declared further down,
        // because Java runs field initializers before the constructor body. Inserting at index 0
        // of that new list makes the placeholder its first and only entry.
        f_OUT_BFClientObject.addTaskDetailBO(0, TaskDetailBO_1);
    }
    
    /**
    * no argument constructor
    */
    public AbstractConvertTaskList() {
        // Setting up default values for the output
        TaskDetailBO TaskDetailBO_1 = new TaskDetailBO();
            // This repeats the other constructor's defaults field for field, so a change to the
            // placeholder must be made in both constructors or the two ways of building the step
            // will start with different output.
            TaskDetailBO_1.setDescription(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setBfTaskCustom1(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setType(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setBfScreenName(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setId(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setName(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setSELECT(Utils.getBOOLEANValue("false"));
            TaskDetailBO_1.setBfTaskCustom5(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setState(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setBfTaskCustom4(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setOwner(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setOriginator(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setBfTaskCustom3(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setZone(Utils.getSTRINGValue(""));
            TaskDetailBO_1.setBfTaskCustom2(Utils.getSTRINGValue(""));
        
        f_OUT_BFClientObject.addTaskDetailBO(0, TaskDetailBO_1);
    }
    
    /**
    * input parameter for ClientTaskListObject attribute.
    */
    private Object f_IN_ClientTaskListObject = new String();

    /**
    * @see IConvertTaskList.IConvertTaskList
    * for getter
    */
    @Override
    public Object getF_IN_ClientTaskListObject(){
         // Until the setter is called, this returns the String object created at declaration,
         // typed only as Object.
         return f_IN_ClientTaskListObject;
    }
    
    /**
    * @see IConvertTaskList.IConvertTaskList
    * for setter
    */
    @Override
    public void setF_IN_ClientTaskListObject(Object param){
         // getInDataMap reads this field each time it is called, so the value stored here is what
         // the next input map carries.
         this.f_IN_ClientTaskListObject = param;
    }
    
    /**
    * return the input data map
    */
    @Override
    public Map getInDataMap() {
        // A new map is built on every call, so adding or removing keys in a returned map never
        // touches the step's fields.
        Map dataInMap = new HashMap();
        
        // The value stored is the field's own reference, so the map and the step share the same
        // input object.
        dataInMap.put("ClientTaskListObject", f_IN_ClientTaskListObject);
        
        return dataInMap;
    }
    /**
    * output parameter for BFClientObject attribute.
    */
    private TaskDetailBOList f_OUT_BFClientObject = new TaskDetailBOList();

    /**
    * @see IConvertTaskList.IConvertTaskList
    * for getter
    */
    @Override
    public TaskDetailBOList getF_OUT_BFClientObject(){
         // The live list is returned, so entries added through it, next to the index-0
         // placeholder, become part of the step's output.
         return f_OUT_BFClientObject;
    }
    
    /**
    * @see IConvertTaskList.IConvertTaskList
    * for setter
    */
    @Override
    public void setF_OUT_BFClientObject(TaskDetailBOList param){
         // Putting a new list here drops the placeholder row that the constructor inserted, unless
         // the new list carries one of its own.
         this.f_OUT_BFClientObject = param;
    }
    
    /**
    * return the output data map
    */
    @Override
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        
        // The key "BFClientObject" pairs with this output, just as "ClientTaskListObject" pairs
        // with the input map.
        dataOutMap.put("BFClientObject", f_OUT_BFClientObject);
        
        return dataOutMap;
    }
    
    /**
    * process the step implementation
    */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {}
}
