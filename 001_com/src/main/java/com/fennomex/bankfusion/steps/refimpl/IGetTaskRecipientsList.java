package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract for the task recipient list. Each constant holds its own name minus the IN_ or
 * OUT_ prefix, and each has a matching getF_/setF_ (or isF_/setF_) pair below. Renaming a constant
 * without its accessor pair breaks that one-to-one naming.
 */
public interface IGetTaskRecipientsList extends com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep,
        Processable {

    /**
     * The paging inputs (PAGENUMBER, NUMBEROFROWS, PAGINGSUPPORT) and paging outputs (TOTALPAGES,
     * NOOFROWS, HASMOREPAGES) all carry the TaskRecipientList_ prefix of the list they page.
     */
    public final static String IN_TaskRecipientList_PAGENUMBER = "TaskRecipientList_PAGENUMBER";

    public final static String IN_TaskId = "TaskId";

    public final static String IN_TaskMessageId = "TaskMessageId";

    public final static String IN_TaskRecipientList_NUMBEROFROWS = "TaskRecipientList_NUMBEROFROWS";

    /**
     * Paging support is typed as String, not Boolean, unlike the HASMOREPAGES output.
     */
    public final static String IN_TaskRecipientList_PAGINGSUPPORT = "TaskRecipientList_PAGINGSUPPORT";

    public final static String OUT_TaskRecipientList_TOTALPAGES = "TaskRecipientList_TOTALPAGES";

    public final static String OUT_TaskRecipientList = "TaskRecipientList";

    public final static String OUT_TaskRecipientList_NOOFROWS = "TaskRecipientList_NOOFROWS";

    public final static String OUT_TaskRecipientList_HASMOREPAGES = "TaskRecipientList_HASMOREPAGES";

    /**
     * Failures surface as the checked BankFusionException, so every caller must catch or declare
     * it.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * accessor method for the step input variable IN_TaskRecipientList_PAGENUMBER
     */
    public java.lang.Integer getF_IN_TaskRecipientList_PAGENUMBER();

    /**
     * The page number is a boxed Integer, so null is a legal value. Unboxing a null to int throws
     * NullPointerException.
     */
    public void setF_IN_TaskRecipientList_PAGENUMBER(java.lang.Integer IN_TaskRecipientList_PAGENUMBER);

    /**
     * accessor method for the step input variable IN_TaskId
     */
    public java.lang.String getF_IN_TaskId();

    public void setF_IN_TaskId(java.lang.String IN_TaskId);

    /**
     * accessor method for the step input variable IN_TaskMessageId
     */
    public java.lang.String getF_IN_TaskMessageId();

    public void setF_IN_TaskMessageId(java.lang.String IN_TaskMessageId);

    /**
     * accessor method for the step input variable IN_TaskRecipientList_NUMBEROFROWS
     */
    public java.lang.Integer getF_IN_TaskRecipientList_NUMBEROFROWS();

    public void setF_IN_TaskRecipientList_NUMBEROFROWS(java.lang.Integer IN_TaskRecipientList_NUMBEROFROWS);

    /**
     * accessor method for the step input variable IN_TaskRecipientList_PAGINGSUPPORT
     */
    public java.lang.String getF_IN_TaskRecipientList_PAGINGSUPPORT();

    public void setF_IN_TaskRecipientList_PAGINGSUPPORT(java.lang.String IN_TaskRecipientList_PAGINGSUPPORT);

    /**
     * Raw Map, so neither keys nor values are typed and readers must cast.
     */
    public Map getInDataMap();

    /**
     * accessor method for the step output variable OUT_TaskRecipientList_TOTALPAGES
     */
    public java.lang.Integer getF_OUT_TaskRecipientList_TOTALPAGES();

    public void setF_OUT_TaskRecipientList_TOTALPAGES(java.lang.Integer OUT_TaskRecipientList_TOTALPAGES);

    /**
     * accessor method for the step output variable OUT_TaskRecipientList
     */
    public com.fennomex.bankfusion.core.VectorTable getF_OUT_TaskRecipientList();

    public void setF_OUT_TaskRecipientList(com.fennomex.bankfusion.core.VectorTable OUT_TaskRecipientList);

    /**
     * accessor method for the step output variable OUT_TaskRecipientList_NOOFROWS
     */
    public java.lang.Integer getF_OUT_TaskRecipientList_NOOFROWS();

    public void setF_OUT_TaskRecipientList_NOOFROWS(java.lang.Integer OUT_TaskRecipientList_NOOFROWS);

    /**
     * accessor method for the step output variable OUT_TaskRecipientList_HASMOREPAGES
     */
    public java.lang.Boolean isF_OUT_TaskRecipientList_HASMOREPAGES();

    /**
     * The getter uses the isF_ prefix but the setter uses setF_. The value is a boxed Boolean, so
     * null is possible and differs from false.
     */
    public void setF_OUT_TaskRecipientList_HASMOREPAGES(java.lang.Boolean OUT_TaskRecipientList_HASMOREPAGES);

    public Map getOutDataMap();

}
