/*
 * Describes a pageable step with no inputs besides paging settings, which yields the VectorTable
 * artefactTypeVector. Its paging inputs are PAGINGSUPPORT, NUMBEROFROWS and PAGENUMBER, and its
 * paging outputs are NOOFROWS, TOTALPAGES and HASMOREPAGES. It extends IPagableActivityStep and
 * Processable, gives each value a getter and setter, and exposes input and output maps. Its
 * process may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IVersionLoadArtefactTypes extends IPagableActivityStep, Processable {

    /**
     * Every IN_ key here carries the artefactTypeVector prefix, and none names data of its own.
     */
    public static final String IN_artefactTypeVector_PAGINGSUPPORT = "artefactTypeVector_PAGINGSUPPORT";

    public static final String IN_artefactTypeVector_NUMBEROFROWS = "artefactTypeVector_NUMBEROFROWS";

    public static final String IN_artefactTypeVector_PAGENUMBER = "artefactTypeVector_PAGENUMBER";

    /**
     * The output count key is NOOFROWS, while the input count key is NUMBEROFROWS.
     */
    public static final String OUT_artefactTypeVector_NOOFROWS = "artefactTypeVector_NOOFROWS";

    public static final String OUT_artefactTypeVector_TOTALPAGES = "artefactTypeVector_TOTALPAGES";

    public static final String OUT_artefactTypeVector = "artefactTypeVector";

    public static final String OUT_artefactTypeVector_HASMOREPAGES = "artefactTypeVector_HASMOREPAGES";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_artefactTypeVector_PAGINGSUPPORT();

    public void setF_IN_artefactTypeVector_PAGINGSUPPORT(String IN_artefactTypeVector_PAGINGSUPPORT);

    /**
     * This is a boxed Integer and may be null, and unboxing null throws NullPointerException.
     */
    public java.lang.Integer getF_IN_artefactTypeVector_NUMBEROFROWS();

    public void setF_IN_artefactTypeVector_NUMBEROFROWS(java.lang.Integer IN_artefactTypeVector_NUMBEROFROWS);

    public java.lang.Integer getF_IN_artefactTypeVector_PAGENUMBER();

    public void setF_IN_artefactTypeVector_PAGENUMBER(java.lang.Integer IN_artefactTypeVector_PAGENUMBER);

    public Map getInDataMap();

    public java.lang.Integer getF_OUT_artefactTypeVector_NOOFROWS();

    public void setF_OUT_artefactTypeVector_NOOFROWS(java.lang.Integer OUT_artefactTypeVector_NOOFROWS);

    public java.lang.Integer getF_OUT_artefactTypeVector_TOTALPAGES();

    public void setF_OUT_artefactTypeVector_TOTALPAGES(java.lang.Integer OUT_artefactTypeVector_TOTALPAGES);

    public VectorTable getF_OUT_artefactTypeVector();

    public void setF_OUT_artefactTypeVector(VectorTable OUT_artefactTypeVector);

    /**
     * This is a boxed Boolean behind an is-prefixed getter, matching the other Boolean outputs in
     * these step types.
     */
    public Boolean isF_OUT_artefactTypeVector_HASMOREPAGES();

    public void setF_OUT_artefactTypeVector_HASMOREPAGES(Boolean OUT_artefactTypeVector_HASMOREPAGES);

    public Map getOutDataMap();
}
