/*
 * Describes a pageable step whose only non-paging input is the artefactType string and whose
 * result is the VectorTable artefactVector. For that table it takes paging inputs (PAGINGSUPPORT,
 * NUMBEROFROWS, PAGENUMBER) and yields paging outputs (NOOFROWS, TOTALPAGES, HASMOREPAGES). It
 * extends IPagableActivityStep and Processable and exposes every value through getter and setter
 * pairs and input and output maps. Its process may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IVersionArtefactsList extends IPagableActivityStep, Processable {

    public static final String IN_artefactType = "artefactType";

    /**
     * Paging support is a String, not a Boolean.
     */
    public static final String IN_artefactVector_PAGINGSUPPORT = "artefactVector_PAGINGSUPPORT";

    public static final String IN_artefactVector_NUMBEROFROWS = "artefactVector_NUMBEROFROWS";

    public static final String IN_artefactVector_PAGENUMBER = "artefactVector_PAGENUMBER";

    /**
     * The output row count key is NOOFROWS, unlike the NUMBEROFROWS input key for the same table.
     */
    public static final String OUT_artefactVector_NOOFROWS = "artefactVector_NOOFROWS";

    /**
     * This is the one table output of the step.
     */
    public static final String OUT_artefactVector = "artefactVector";

    public static final String OUT_artefactVector_TOTALPAGES = "artefactVector_TOTALPAGES";

    public static final String OUT_artefactVector_HASMOREPAGES = "artefactVector_HASMOREPAGES";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_artefactType();

    public void setF_IN_artefactType(String IN_artefactType);

    public String getF_IN_artefactVector_PAGINGSUPPORT();

    public void setF_IN_artefactVector_PAGINGSUPPORT(String IN_artefactVector_PAGINGSUPPORT);

    /**
     * Paging numbers are boxed Integer values that may be null, and unboxing null throws
     * NullPointerException.
     */
    public java.lang.Integer getF_IN_artefactVector_NUMBEROFROWS();

    public void setF_IN_artefactVector_NUMBEROFROWS(java.lang.Integer IN_artefactVector_NUMBEROFROWS);

    public java.lang.Integer getF_IN_artefactVector_PAGENUMBER();

    public void setF_IN_artefactVector_PAGENUMBER(java.lang.Integer IN_artefactVector_PAGENUMBER);

    public Map getInDataMap();

    public java.lang.Integer getF_OUT_artefactVector_NOOFROWS();

    public void setF_OUT_artefactVector_NOOFROWS(java.lang.Integer OUT_artefactVector_NOOFROWS);

    public VectorTable getF_OUT_artefactVector();

    public void setF_OUT_artefactVector(VectorTable OUT_artefactVector);

    public java.lang.Integer getF_OUT_artefactVector_TOTALPAGES();

    public void setF_OUT_artefactVector_TOTALPAGES(java.lang.Integer OUT_artefactVector_TOTALPAGES);

    /**
     * HASMOREPAGES is a boxed Boolean behind an is-prefixed getter, so it may be null.
     */
    public Boolean isF_OUT_artefactVector_HASMOREPAGES();

    public void setF_OUT_artefactVector_HASMOREPAGES(Boolean OUT_artefactVector_HASMOREPAGES);

    public Map getOutDataMap();
}
