/*
 * Holds five inputs (GroupPermList, ServiceName, isFromBFTC, permListToRemove and GroupName)
 * behind getters and setters, and getInDataMap publishes them under those names without the f_IN_
 * prefix. The class declares no output fields and no getOutDataMap of its own.
 */
package com.fennomex.bankfusion.steps.refimpl;

public abstract class AbstractMaintainPermissionToGroup implements com.fennomex.bankfusion.steps.refimpl.IMaintainPermissionToGroup {

    /** Constructor that takes an BankFusionEnvironment. */
    public AbstractMaintainPermissionToGroup(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
        
    }
    
    /** Constructor that does not pass in a BankFusionEnvironment */
    public AbstractMaintainPermissionToGroup() {
    
    }
    
    public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException {
    }
    private com.fennomex.bankfusion.core.VectorTable f_IN_GroupPermList = new com.fennomex.bankfusion.core.VectorTable();
    private java.lang.String f_IN_ServiceName = "";
    /**
     * Defaults to Boolean.FALSE. The getter returns the Boolean object, so a caller that stored
     * null gets null back, and unboxing that value would throw NullPointerException.
     */
    private java.lang.Boolean f_IN_isFromBFTC = Boolean.FALSE;
    /**
     * Each table field gets its own new VectorTable, so the two tables never share an object
     * unless a caller sets them to the same one.
     */
    private com.fennomex.bankfusion.core.VectorTable f_IN_permListToRemove = new com.fennomex.bankfusion.core.VectorTable();
    private java.lang.String f_IN_GroupName = "";
    
    public com.fennomex.bankfusion.core.VectorTable getF_IN_GroupPermList() {
        return f_IN_GroupPermList;
    }
    
    public void setF_IN_GroupPermList(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_IN_GroupPermList = param;
    }
    
    public java.lang.String getF_IN_ServiceName() {
        return f_IN_ServiceName;
    }
    
    public void setF_IN_ServiceName(java.lang.String param) {
        this.f_IN_ServiceName = param;
    }
    
    public java.lang.Boolean isF_IN_isFromBFTC() {
        return f_IN_isFromBFTC;
    }
    
    public void setF_IN_isFromBFTC(java.lang.Boolean param) {
        this.f_IN_isFromBFTC = param;
    }
    
    public com.fennomex.bankfusion.core.VectorTable getF_IN_permListToRemove() {
        return f_IN_permListToRemove;
    }
    
    public void setF_IN_permListToRemove(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_IN_permListToRemove = param;
    }
    
    public java.lang.String getF_IN_GroupName() {
        return f_IN_GroupName;
    }
    
    public void setF_IN_GroupName(java.lang.String param) {
        this.f_IN_GroupName = param;
    }
    
    public java.util.Map getInDataMap() {
        // Built fresh on each call. Its values are the current field references, so a table read
        // from the map is the same object the step holds.
        java.util.Map dataInMap = new java.util.HashMap();
        dataInMap.put("GroupPermList", f_IN_GroupPermList);
        dataInMap.put("ServiceName", f_IN_ServiceName);
        dataInMap.put("isFromBFTC", f_IN_isFromBFTC);
        dataInMap.put("permListToRemove", f_IN_permListToRemove);
        dataInMap.put("GroupName", f_IN_GroupName);
        return dataInMap;
    }
}
