/*
 * Turns a VectorTable keyed "InputCollection" into a BranchStatusList keyed "BranchStatusList",
 * exposing each side through typed accessors and a raw Map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IConvertToBranchStatusList extends Processable {

    public static final String IN_InputCollection = "InputCollection";

    public static final String OUT_BranchStatusList = "BranchStatusList";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public com.fennomex.bankfusion.core.VectorTable getF_IN_InputCollection();

    /**
     * The setter takes the core VectorTable type, so rows held in any other collection shape must
     * be converted before they are passed in.
     */
    public void setF_IN_InputCollection(com.fennomex.bankfusion.core.VectorTable InputCollection);

    public java.util.Map getInDataMap();

    public bf.com.oblatro.bankfusion.attributes.BranchStatusList getF_OUT_BranchStatusList();

    public void setF_OUT_BranchStatusList(bf.com.oblatro.bankfusion.attributes.BranchStatusList BranchStatusList);

    public java.util.Map getOutDataMap();

}
