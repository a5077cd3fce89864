/*
 * Declares a step that collects a user name, a task name, a service name, a comment, an
 * OrganisationGroups table, a free-form input value and a tempInputtag string. It acts on them in
 * process against a BankFusionEnvironment. It declares inputs only, with no OUT_ keys and no
 * getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IUserManagementReferral extends Processable {
    
    public void process(BankFusionEnvironment env) throws BankFusionException;
    
    public String IN_tempInputtag = "tempInputtag";
        public String getF_IN_tempInputtag();
        public void setF_IN_tempInputtag(String f_IN_tempInputtag);
        
    public String IN_TaskName = "TaskName";
        public String getF_IN_TaskName();
        public void setF_IN_TaskName(String f_IN_TaskName);
        
    /**
     * OrganisationGroups arrives as a VectorTable, not as a list of names.
     */
    public String IN_OrganisationGroups = "OrganisationGroups";
        public VectorTable getF_IN_OrganisationGroups();
        public void setF_IN_OrganisationGroups(VectorTable f_IN_OrganisationGroups);
        
    public String IN_ServiceName = "ServiceName";
        public String getF_IN_ServiceName();
        public void setF_IN_ServiceName(String f_IN_ServiceName);
        
    /**
     * InputValue is typed Object, so a value of any type can be passed, and the receiving code
     * must check its type and cast it.
     */
    public String IN_InputValue = "InputValue";
        public Object getF_IN_InputValue();
        public void setF_IN_InputValue(Object f_IN_InputValue);
        
    public String IN_UserName = "UserName";
        public String getF_IN_UserName();
        public void setF_IN_UserName(String f_IN_UserName);
        
    public String IN_Comment = "Comment";
        public String getF_IN_Comment();
        public void setF_IN_Comment(String f_IN_Comment);
        
    public Map getInDataMap();
    
}
