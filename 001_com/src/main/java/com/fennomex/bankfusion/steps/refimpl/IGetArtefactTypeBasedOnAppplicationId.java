/*
 * Defines a pageable, processable step that takes a String ApplicationName plus paging settings.
 * It returns both a single String ArtefactType and a VectorTable named artefactTypeVector with its
 * row count, total pages and has-more-pages flag. A caller sets the inputs, calls process with a
 * BankFusionEnvironment, then reads the outputs through the getters or getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetArtefactTypeBasedOnAppplicationId extends IPagableActivityStep, Processable {

    public static final String IN_ApplicationName="ApplicationName";

    /**
     * The artefactTypeVector_ inputs are paging settings for the artefactTypeVector result, and
     * their names share that table's stem.
     */
    public static final String IN_artefactTypeVector_PAGINGSUPPORT="artefactTypeVector_PAGINGSUPPORT";

    public static final String IN_artefactTypeVector_PAGENUMBER="artefactTypeVector_PAGENUMBER";

    public static final String IN_artefactTypeVector_NUMBEROFROWS="artefactTypeVector_NUMBEROFROWS";

    /**
     * ArtefactType is a single String, separate from the artefactTypeVector table.
     */
    public static final String OUT_ArtefactType="ArtefactType";

    public static final String OUT_artefactTypeVector_HASMOREPAGES="artefactTypeVector_HASMOREPAGES";

    public static final String OUT_artefactTypeVector_TOTALPAGES="artefactTypeVector_TOTALPAGES";

    public static final String OUT_artefactTypeVector="artefactTypeVector";

    public static final String OUT_artefactTypeVector_NOOFROWS="artefactTypeVector_NOOFROWS";

    public String getF_IN_ApplicationName();

    public void setF_IN_ApplicationName(String field);

    public String getF_IN_artefactTypeVector_PAGINGSUPPORT();

    public void setF_IN_artefactTypeVector_PAGINGSUPPORT(String field);

    public Integer getF_IN_artefactTypeVector_PAGENUMBER();

    public void setF_IN_artefactTypeVector_PAGENUMBER(Integer field);

    public Integer getF_IN_artefactTypeVector_NUMBEROFROWS();

    public void setF_IN_artefactTypeVector_NUMBEROFROWS(Integer field);

    /**
     * Untyped Map of the inputs; values read from it need casting.
     */
    public Map getInDataMap();

    public String getF_OUT_ArtefactType();

    public void setF_OUT_ArtefactType(String field);

    /**
     * This is a Boolean output, hence the is prefix on its getter.
     */
    public Boolean isF_OUT_artefactTypeVector_HASMOREPAGES();

    public void setF_OUT_artefactTypeVector_HASMOREPAGES(Boolean field);

    public Integer getF_OUT_artefactTypeVector_TOTALPAGES();

    public void setF_OUT_artefactTypeVector_TOTALPAGES(Integer field);

    public VectorTable getF_OUT_artefactTypeVector();

    public void setF_OUT_artefactTypeVector(VectorTable field);

    public Integer getF_OUT_artefactTypeVector_NOOFROWS();

    public void setF_OUT_artefactTypeVector_NOOFROWS(Integer field);

    /**
     * Untyped Map of the outputs.
     */
    public Map getOutDataMap();

    /**
     * Runs the step with the given environment and may throw BankFusionException.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException;

}
