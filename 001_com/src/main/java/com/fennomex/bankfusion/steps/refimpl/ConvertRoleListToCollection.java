/*
 * Builds an AddSupervisorRoles list from the input VectorTable, with one SupervisorRole per row
 * carrying that row's GROUPNAME value.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AddSupervisorRoles;
import bf.com.oblatro.bankfusion.attributes.SupervisorRole;

import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class ConvertRoleListToCollection extends AbstractConvertRoleListToCollection {
    
    public ConvertRoleListToCollection() {
        super();
    }

    public ConvertRoleListToCollection(BankFusionEnvironment env) {
        super();
    }
    
    
    public void process(BankFusionEnvironment env) {
        VectorTable roles = this.getF_IN_input();
        // The array is sized to the row count, so slot i matches row i and no slot is left null.
        SupervisorRole[] rolelist = new SupervisorRole[roles.size()];
        AddSupervisorRoles supervisorlist = new AddSupervisorRoles();
        
        for (int i = 0; i < roles.size(); i++) {
            rolelist[i] = new SupervisorRole();
            // Every row needs a non-null GROUPNAME, because toString on a missing value throws
            // NullPointerException.
            rolelist[i].setSupervisorRole(roles.getRowTags(i).get("GROUPNAME").toString());
        }
        
        supervisorlist.setSupervisors(rolelist);
        this.setF_OUT_Supervisorlist(supervisorlist);
    }
    
}
