/*
 * Checks a list of role group names picked for deletion. A missing or empty array yields a failed
 * Result with a prompt message; otherwise the Result succeeds. Each listed name is then checked in
 * turn: a blank name raises 11400069, and a name with no OrganisationGroup row raises 11400073
 * carrying that name. The Result reflects only whether the list was empty, not the per-name
 * events, and is set as output at the end.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.GroupName;
import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;
import bf.com.oblatro.bf.attributes.Result;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ValidateGroupList extends AbstractValidateGroupList implements IValidateGroupList {
  
    private static final long serialVersionUID = 1L;

    private static final transient Log logger = LogFactory.getLog(ValidateGroupList.class.getName());

    public ValidateGroupList(BankFusionEnvironment env) {
        super();        
    }

    public void process(BankFusionEnvironment env) {
        MultipleGroupList grouplist = getF_IN_GroupNameList();
        GroupName[] groupname = grouplist.getMultipleGroupList();
        Result result = new Result();
        if (groupname == null || groupname.length == 0) {            
            result.setStatus(false);
            result.setMessage("Please select role(s) to be deleted");           
        } else {           
            result.setStatus(true);
            result.setMessage("");        
        }
        // The null guard sits in the loop condition, so a null array skips the checks but still
        // reaches the output step.
        for (int i = 0; groupname != null && i < groupname.length; i++) {        
            if (groupname[i].getGROUPNAME() == null || groupname[i].getGROUPNAME().isEmpty()) {
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400069, new Object[] { }, logger,
                        env);
            } else {
                if (!groupname[i].getGROUPNAME().isEmpty()) {
                    ArrayList<String> params = new ArrayList<String>();
                    params.add(groupname[i].getGROUPNAME());
                    // The group is looked up by its name exactly as given, with no upper-casing.
                    IBOOrganisationGroup orggroup = (IBOOrganisationGroup) BankFusionThreadLocal.getPersistanceFactory()
                            .findFirstByQuery("OrganisationGroup",
                                    "WHERE f_GROUPNAME=?", params, false);
                    if (orggroup == null) {
                        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400073,
                                new Object[] { groupname[i].getGROUPNAME() }, logger, env);
                        }
                }
            }
        }
        setF_OUT_Result(result);
    }

}
