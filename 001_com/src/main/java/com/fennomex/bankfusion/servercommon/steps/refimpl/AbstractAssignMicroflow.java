/*
 * Abstract base holding the inputs and output of a task re-assignment step: User, WorkGroup,
 * Description and TaskName go in, and User comes out. The process method here does nothing, so
 * subclasses supply the logic. They read inputs through the getters or getInDataMap and report a
 * result through setF_OUT_User, which getOutDataMap then exposes. Both constructors ignore the
 * environment, so every field starts at its declared default.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

public abstract class AbstractAssignMicroflow implements IAssignMicroflow {
////////////////////////Constructors///////////////////////
    /**
    * Abstract Event Class to be used by CAB Compiler.
    **/

    public AbstractAssignMicroflow(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
    }

    /**
     * No-argument form; like the environment constructor, it leaves every field at its initialiser
     * value.
     */
    public AbstractAssignMicroflow() {
    }

////////////////////////////Fields/////////////////////////

    private String f_IN_User = "";

    private String f_IN_WorkGroup = "";

    /**
     * Preset text, so a step whose description is never set still reports a non-empty Description.
     */
    private String f_IN_Description = "Task will be re-assigned";

    /**
     * Preset task name, reported under TaskName until setF_IN_TaskName replaces it.
     */
    private String f_IN_TaskName = "system.workflowAllocation";

    private String f_OUT_User = "";



////////////////////////////Logic//////////////////////////
    public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env)
      throws com.fennomex.bankfusion.core.BankFusionException {
    }

////////////////////////////Accessor Methods/////////////////////////
       public String getF_IN_User() {
           return f_IN_User;
       }

       /**
        * The User.
        **/
       public void setF_IN_User(String param) {
           this.f_IN_User = param;
       }

       public String getF_IN_WorkGroup() {
           return f_IN_WorkGroup;
       }

       /**
        * The WorkGroup.
        **/
       public void setF_IN_WorkGroup(String param) {
           this.f_IN_WorkGroup = param;
       }

       public String getF_IN_Description() {
           return f_IN_Description;
       }

       /**
        * The Description.
        **/
       public void setF_IN_Description(String param) {
           this.f_IN_Description = param;
       }

       public String getF_IN_TaskName() {
           return f_IN_TaskName;
       }

       /**
        * The TaskName.
        **/
       public void setF_IN_TaskName(String param) {
           this.f_IN_TaskName = param;
       }

       /**
        * Builds a fresh HashMap on each call, keyed by the input names without the f_IN_ prefix.
        * Replacing entries in the returned map therefore leaves the fields untouched. Values are
        * whatever the setters last stored, null included.
        */
       public java.util.Map getInDataMap() {
           java.util.Map dataInMap = new java.util.HashMap();
           dataInMap.put("User", f_IN_User);
           dataInMap.put("WorkGroup", f_IN_WorkGroup);
           dataInMap.put("Description", f_IN_Description);
           dataInMap.put("TaskName", f_IN_TaskName);
           return dataInMap;
       }

       public String getF_OUT_User() {
           return f_OUT_User;
       }

       /**
        * The Task UserData.
        **/
       public void setF_OUT_User(String param) {
           this.f_OUT_User = param;
       }

       /**
        * Same pattern as getInDataMap but with the single key User, whose value stays an empty
        * string until setF_OUT_User runs.
        */
       public java.util.Map getOutDataMap() {
           java.util.Map dataOutMap = new java.util.HashMap();
           dataOutMap.put("User", f_OUT_User);
           return dataOutMap;
       }
}
