/*
 * Holds one input, a MultipleGroupList, for a step with an empty process body, and exposes it
 * under groupList through getInDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.GroupName;
import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeleteRoleWarning implements IDeleteRoleWarning {

    public AbstractDeleteRoleWarning(BankFusionEnvironment env) {

        // The list holds GroupName objects rather than plain strings, so a GroupName whose name
        // comes from an empty string is built and added at index 0, into the list the field
        // initializer has already created.
        GroupName groupName = new GroupName();
        groupName.setGROUPNAME(Utils.getSTRINGValue(""));
        f_IN_groupList.addMultipleGroupList(0, groupName);
    }

    public AbstractDeleteRoleWarning() {

        GroupName groupName = new GroupName();
        groupName.setGROUPNAME(Utils.getSTRINGValue(""));
        f_IN_groupList.addMultipleGroupList(0, groupName);
    }

    /**
     * Field(s) which represent my input
     */
    private MultipleGroupList f_IN_groupList = new MultipleGroupList();

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public MultipleGroupList getF_IN_groupList() {

        return this.f_IN_groupList;
    }

    public void setF_IN_groupList(MultipleGroupList param) {

        this.f_IN_groupList = param;
    }

    /**
     * Get the value of the inputs as a HashMap of data, key being the name of the input
     */
    public Map getInDataMap() {

        // A fresh map is built on each call, so replacing the list through the setter changes what
        // later calls return.
        HashMap dataInMap = new HashMap();
        dataInMap.put("groupList", this.f_IN_groupList);
        return dataInMap;
    }
}
