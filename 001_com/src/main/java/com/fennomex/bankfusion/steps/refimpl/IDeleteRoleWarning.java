/*
 * Declares a processable step contract with one input, a MultipleGroupList named groupList, and no
 * output accessors. The input is reachable through its typed getter and setter or through
 * getInDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteRoleWarning extends Processable {

    public static final String IN_groupList = "groupList";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public MultipleGroupList getF_IN_groupList();

    public void setF_IN_groupList(MultipleGroupList obj);

    public Map getInDataMap();
}
