/*
 * Describes a pageable step that takes a VectorTable of activities plus an artefact type and an
 * artefact name, and yields the VectorTable newOutVector. Paging inputs for newOutVector
 * (PAGINGSUPPORT, NUMBEROFROWS, PAGENUMBER) sit beside the other inputs, and paging outputs
 * (NOOFROWS, HASMOREPAGES, TOTALPAGES) sit beside the table. Each value has a getter and setter,
 * values are also exposed as input and output maps, and process may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IVersionAddArtefactsList extends IPagableActivityStep, Processable {

    /**
     * This is the only table input; the step's other non-paging inputs are the two strings.
     */
    public static final String IN_activityVector = "activityVector";

    public static final String IN_artefactType = "artefactType";

    /**
     * The input row count key is NUMBEROFROWS, while the matching output key is NOOFROWS.
     */
    public static final String IN_newOutVector_NUMBEROFROWS = "newOutVector_NUMBEROFROWS";

    /**
     * The key and accessors are spelled aretefactName, and callers must use that exact spelling.
     */
    public static final String IN_aretefactName = "aretefactName";

    public static final String IN_newOutVector_PAGINGSUPPORT = "newOutVector_PAGINGSUPPORT";

    public static final String IN_newOutVector_PAGENUMBER = "newOutVector_PAGENUMBER";

    public static final String OUT_newOutVector = "newOutVector";

    public static final String OUT_newOutVector_NOOFROWS = "newOutVector_NOOFROWS";

    public static final String OUT_newOutVector_HASMOREPAGES = "newOutVector_HASMOREPAGES";

    public static final String OUT_newOutVector_TOTALPAGES = "newOutVector_TOTALPAGES";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public VectorTable getF_IN_activityVector();

    public void setF_IN_activityVector(VectorTable IN_activityVector);

    public String getF_IN_artefactType();

    public void setF_IN_artefactType(String IN_artefactType);

    /**
     * This is a boxed Integer, so it can be null, and unboxing null throws NullPointerException.
     */
    public java.lang.Integer getF_IN_newOutVector_NUMBEROFROWS();

    public void setF_IN_newOutVector_NUMBEROFROWS(java.lang.Integer IN_newOutVector_NUMBEROFROWS);

    public String getF_IN_aretefactName();

    public void setF_IN_aretefactName(String IN_aretefactName);

    public String getF_IN_newOutVector_PAGINGSUPPORT();

    public void setF_IN_newOutVector_PAGINGSUPPORT(String IN_newOutVector_PAGINGSUPPORT);

    public java.lang.Integer getF_IN_newOutVector_PAGENUMBER();

    public void setF_IN_newOutVector_PAGENUMBER(java.lang.Integer IN_newOutVector_PAGENUMBER);

    public Map getInDataMap();

    public VectorTable getF_OUT_newOutVector();

    public void setF_OUT_newOutVector(VectorTable OUT_newOutVector);

    public java.lang.Integer getF_OUT_newOutVector_NOOFROWS();

    public void setF_OUT_newOutVector_NOOFROWS(java.lang.Integer OUT_newOutVector_NOOFROWS);

    /**
     * This is a boxed Boolean read through an is-prefixed getter, as with the other Boolean values
     * here.
     */
    public Boolean isF_OUT_newOutVector_HASMOREPAGES();

    public void setF_OUT_newOutVector_HASMOREPAGES(Boolean OUT_newOutVector_HASMOREPAGES);

    public java.lang.Integer getF_OUT_newOutVector_TOTALPAGES();

    public void setF_OUT_newOutVector_TOTALPAGES(java.lang.Integer OUT_newOutVector_TOTALPAGES);

    public Map getOutDataMap();
}
