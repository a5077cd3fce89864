/*
 * Turns a VectorTable keyed "ObjAccInput" into an ObjAccPolicyList keyed "ObjList", reachable
 * through typed accessors and raw Maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IConvertVectorToObjAccessList extends Processable {

    public static final String IN_ObjAccInput = "ObjAccInput";

    public static final String OUT_ObjList = "ObjList";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public com.fennomex.bankfusion.core.VectorTable getF_IN_ObjAccInput();

    public void setF_IN_ObjAccInput(com.fennomex.bankfusion.core.VectorTable ObjAccInput);

    public java.util.Map getInDataMap();

    /**
     * getOutDataMap is raw, so a value read under "ObjList" must be cast to ObjAccPolicyList.
     */
    public bf.com.oblatro.bankfusion.attributes.ObjAccPolicyList getF_OUT_ObjList();

    public void setF_OUT_ObjList(bf.com.oblatro.bankfusion.attributes.ObjAccPolicyList ObjList);

    public java.util.Map getOutDataMap();

}
