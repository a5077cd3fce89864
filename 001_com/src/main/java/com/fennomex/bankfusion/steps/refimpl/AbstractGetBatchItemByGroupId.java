/*
 * Carries a group id in and a BatchItemInfoDetail out. Each is exposed through a map keyed by the
 * field name without its f_IN_ or f_OUT_ prefix. Both constructors fill the output object's
 * attributes from Utils.getSTRINGValue("") or Utils.getINTEGERValue(""). A fresh instance
 * therefore reports those values until setF_OUT_batchItemInfo replaces the object. The environment
 * argument is not used.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BatchItemInfoDetail;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetBatchItemByGroupId implements IGetBatchItemByGroupId {

    /**
     * Works although f_OUT_batchItemInfo is declared further down, because Java runs field
     * initializers before any constructor body, so the object already exists. String attributes
     * take Utils.getSTRINGValue("") and numeric ones Utils.getINTEGERValue(""), across ten setter
     * calls.
     */
    public AbstractGetBatchItemByGroupId(BankFusionEnvironment env) {

        f_OUT_batchItemInfo.setGroupID(Utils.getSTRINGValue(""));

        f_OUT_batchItemInfo.setNodeId(Utils.getSTRINGValue(""));

        f_OUT_batchItemInfo.setLevelTwoJobsPosted(Utils.getINTEGERValue(""));

        f_OUT_batchItemInfo.setInitialJobsPosted(Utils.getINTEGERValue(""));

        f_OUT_batchItemInfo.setTotalPages(Utils.getINTEGERValue(""));

        f_OUT_batchItemInfo.setZone(Utils.getSTRINGValue(""));

        f_OUT_batchItemInfo.setJobsProcessedTime(Utils.getSTRINGValue(""));

        f_OUT_batchItemInfo.setBatchName(Utils.getSTRINGValue(""));

        f_OUT_batchItemInfo.setRetryAttempt(Utils.getINTEGERValue(""));

        f_OUT_batchItemInfo.setBatchStatus(Utils.getSTRINGValue(""));

    }

    /**
     * Repeats the same ten setter calls as the environment constructor. A change to one default
     * must be made in both to keep the two ways of construction alike.
     */
    public AbstractGetBatchItemByGroupId() {

        f_OUT_batchItemInfo.setGroupID(Utils.getSTRINGValue(""));

        f_OUT_batchItemInfo.setNodeId(Utils.getSTRINGValue(""));

        f_OUT_batchItemInfo.setLevelTwoJobsPosted(Utils.getINTEGERValue(""));

        f_OUT_batchItemInfo.setInitialJobsPosted(Utils.getINTEGERValue(""));

        f_OUT_batchItemInfo.setTotalPages(Utils.getINTEGERValue(""));

        f_OUT_batchItemInfo.setZone(Utils.getSTRINGValue(""));

        f_OUT_batchItemInfo.setJobsProcessedTime(Utils.getSTRINGValue(""));

        f_OUT_batchItemInfo.setBatchName(Utils.getSTRINGValue(""));

        f_OUT_batchItemInfo.setRetryAttempt(Utils.getINTEGERValue(""));

        f_OUT_batchItemInfo.setBatchStatus(Utils.getSTRINGValue(""));

    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

    } // process method ends

    /**
     * Empty by default and sent under the key "groupId"; null set through the setter is stored as
     * is.
     */
    private java.lang.String f_IN_groupId = "";

    /**
     * The accessor method for F_IN_groupId
     * 
     * @return java.lang.String
     */
    @Override
    public java.lang.String getF_IN_groupId() {
        return f_IN_groupId;
    }

    /**
     * The setter method for F_IN_groupId
     * 
     * @param java.lang.String
     */
    @Override
    public void setF_IN_groupId(java.lang.String param) {
        this.f_IN_groupId = param;
    }

    @Override
    public java.util.Map getInDataMap() {
        Map dataInMap = new HashMap();

        dataInMap.put("groupId", this.f_IN_groupId);

        return dataInMap;
    }

    /**
     * The getter hands out this same object, so a caller who edits it changes what getOutDataMap
     * later returns. The setter swaps it out wholesale, dropping the defaults the constructor
     * applied.
     */
    private BatchItemInfoDetail f_OUT_batchItemInfo = new BatchItemInfoDetail();

    /**
     * The accessor method for F_OUT_batchItemInfo
     * 
     * @return BatchItemInfoDetail
     */
    @Override
    public BatchItemInfoDetail getF_OUT_batchItemInfo() {
        return f_OUT_batchItemInfo;
    }

    /**
     * The setter method for F_OUT_batchItemInfo
     * 
     * @param BatchItemInfoDetail
     */
    @Override
    public void setF_OUT_batchItemInfo(BatchItemInfoDetail param) {
        this.f_OUT_batchItemInfo = param;
    }

    @Override
    public java.util.Map getOutDataMap() {
        Map dataOutMap = new HashMap();

        // Stores the object reference itself, not a copy, under "batchItemInfo".
        dataOutMap.put("batchItemInfo", this.f_OUT_batchItemInfo);

        return dataOutMap;
    }

}
