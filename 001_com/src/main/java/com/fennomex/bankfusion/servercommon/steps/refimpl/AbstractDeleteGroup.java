/*
 * Base step whose input is a MultipleGroupList of groups to delete. Both constructors seed that
 * list with one GroupName whose GROUPNAME is a blank string, so it starts with one placeholder
 * entry rather than empty. getInDataMap exposes the list under the key GroupListToDelete, and
 * process does nothing here.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeleteGroup implements IDeleteGroup {

    public AbstractDeleteGroup() {
        super();
        // The field initializer has already created f_IN_GroupListToDelete, so the placeholder is
        // added to that instance.
        bf.com.oblatro.bankfusion.attributes.GroupName f_IN_GroupListToDeleteTmp = new bf.com.oblatro.bankfusion.attributes.GroupName();
        f_IN_GroupListToDeleteTmp.setGROUPNAME(Utils.getSTRINGValue(""));
        // Index 0 with a single blank entry means a caller reading the default list sees one item.
        f_IN_GroupListToDelete.addMultipleGroupList(0, f_IN_GroupListToDeleteTmp);
    }

    /**
     * env is not used; this body duplicates the no-arg constructor, so the two must be kept in
     * step.
     */
    public AbstractDeleteGroup(BankFusionEnvironment env) {
        super();
        bf.com.oblatro.bankfusion.attributes.GroupName f_IN_GroupListToDeleteTmp = new bf.com.oblatro.bankfusion.attributes.GroupName();
        f_IN_GroupListToDeleteTmp.setGROUPNAME(Utils.getSTRINGValue(""));
        f_IN_GroupListToDelete.addMultipleGroupList(0, f_IN_GroupListToDeleteTmp);
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    // Input Accessors
    public MultipleGroupList getF_IN_GroupListToDelete() {
        return f_IN_GroupListToDelete;
    }

    /**
     * Replacing the list discards the seeded placeholder along with the old instance.
     */
    public void setF_IN_GroupListToDelete(MultipleGroupList f_IN_GroupListToDelete) {
        this.f_IN_GroupListToDelete = f_IN_GroupListToDelete;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("GroupListToDelete", f_IN_GroupListToDelete);
        return dataInMap;
    }

    /**
     * Created before either constructor body runs, which is why the constructors can add to it
     * directly.
     */
    private MultipleGroupList f_IN_GroupListToDelete = new MultipleGroupList();

}
