/*
 * Describes a Processable step whose one input, GroupListToDelete, is a MultipleGroupList read and
 * written through its accessor pair and also offered in the raw input map. It declares no outputs.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

public interface IDeleteGroup extends Processable {

    public static final String IN_GroupListToDelete = "GroupListToDelete";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public MultipleGroupList getF_IN_GroupListToDelete();

    public void setF_IN_GroupListToDelete(MultipleGroupList input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();
}
