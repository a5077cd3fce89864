/*
 * Holds the parameters of a step that takes object-access data in a VectorTable and yields an
 * ObjAccPolicyList. Both constructors build one ObjAccPolicy with empty-text attributes and a flag
 * parsed from "1", then insert it at index 0 of the list that the field initializer creates. The
 * input table starts empty. getInDataMap and getOutDataMap share the live field objects with the
 * caller under the keys "ObjAccInput" and "ObjList".
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ObjAccPolicy;
import bf.com.oblatro.bankfusion.attributes.ObjAccPolicyList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Servertype specific implementation of the IConvertVectorToObjAccessList interface.
 */
public abstract class AbstractConvertVectorToObjAccessList implements IConvertVectorToObjAccessList {

    public AbstractConvertVectorToObjAccessList(BankFusionEnvironment env) {

        // initialize env specific constructor specific stuff
        ObjAccPolicy objacc = new ObjAccPolicy();
        objacc.setBOValue(Utils.getSTRINGValue(""));
        objacc.setObjName(Utils.getSTRINGValue(""));
        objacc.setAttrName(Utils.getSTRINGValue(""));
        objacc.setEntitlementType(Utils.getSTRINGValue(""));
        objacc.setComparator(Utils.getSTRINGValue(""));
        objacc.setPermissionName(Utils.getSTRINGValue(""));
        // The flag is the only attribute seeded from non-empty text, "1", while every other policy
        // attribute starts from empty text; changing this default means editing both constructors.
        objacc.setFlag(Utils.getINTEGERValue("1"));
        objacc.setGroupName(Utils.getSTRINGValue(""));
        // The policy is inserted only after all eight attributes are set, so the list never holds
        // a half-filled placeholder.
        f_OUT_ObjList.addObjAccPolicy(0, objacc);
    }

    public AbstractConvertVectorToObjAccessList() {
        // initialize constructor specific stuff
        ObjAccPolicy objacc = new ObjAccPolicy();
        objacc.setBOValue(Utils.getSTRINGValue(""));
        objacc.setObjName(Utils.getSTRINGValue(""));
        objacc.setAttrName(Utils.getSTRINGValue(""));
        objacc.setEntitlementType(Utils.getSTRINGValue(""));
        objacc.setComparator(Utils.getSTRINGValue(""));
        objacc.setPermissionName(Utils.getSTRINGValue(""));
        objacc.setFlag(Utils.getINTEGERValue("1"));
        objacc.setGroupName(Utils.getSTRINGValue(""));
        f_OUT_ObjList.addObjAccPolicy(0, objacc);
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    // process contents of component.
    }

    // fields for input parms
    private VectorTable f_IN_ObjAccInput = new VectorTable();

    public VectorTable getF_IN_ObjAccInput() {
        return this.f_IN_ObjAccInput;
    }

    public void setF_IN_ObjAccInput(VectorTable param) {
        this.f_IN_ObjAccInput = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("ObjAccInput", f_IN_ObjAccInput);
        return dataInMap;
    }

    // fields for output parms
    private ObjAccPolicyList f_OUT_ObjList = new ObjAccPolicyList();

    public ObjAccPolicyList getF_OUT_ObjList() {
        return this.f_OUT_ObjList;
    }

    public void setF_OUT_ObjList(ObjAccPolicyList param) {
        this.f_OUT_ObjList = param;
    }

    /**
     * A new map is made on each call, so a map kept across a call to setF_OUT_ObjList still points
     * at the old list.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("ObjList", f_OUT_ObjList);
        return dataOutMap;
    }

}
