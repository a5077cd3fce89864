/*
 * Declares a pageable, processable step that handles two output tables, GrantedArtifactsOut and
 * DeniedArtefactList. Each table has its own page number, paging support and number-of-rows
 * inputs, and its own NOOFROWS, TOTALPAGES and HASMOREPAGES outputs. The non-paging inputs are an
 * artefactType, an ApplicationName, a PermissionId, an applicationCategory and a
 * GrantedArtifactsIn table. Every constant equals the suffix after F_IN_ or F_OUT_ in its
 * accessors, with the spellings Artifacts and Artefact kept as they stand, so keys must be copied
 * exactly.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetDeniedArtefactsList extends IPagableActivityStep, Processable {

    /**
     * This input belongs to GrantedArtifactsOut, the table that is also an output, and not to the
     * GrantedArtifactsIn input table.
     */
    public static final String IN_GrantedArtifactsOut_PAGENUMBER =
            "GrantedArtifactsOut_PAGENUMBER";

    /**
     * The key is a String, but the accessors carry the value as an Integer.
     */
    public static final String IN_artefactType = "artefactType";

    public static final String IN_ApplicationName = "ApplicationName";

    public static final String IN_PermissionId = "PermissionId";

    public static final String IN_applicationCategory = "applicationCategory";

    /**
     * DeniedArtefactList has its own PAGENUMBER, NUMBEROFROWS and PAGINGSUPPORT keys, so each
     * table's page is set through separate accessors.
     */
    public static final String IN_DeniedArtefactList_PAGENUMBER =
            "DeniedArtefactList_PAGENUMBER";

    public static final String IN_GrantedArtifactsOut_PAGINGSUPPORT =
            "GrantedArtifactsOut_PAGINGSUPPORT";

    public static final String IN_GrantedArtifactsOut_NUMBEROFROWS =
            "GrantedArtifactsOut_NUMBEROFROWS";

    public static final String IN_DeniedArtefactList_NUMBEROFROWS =
            "DeniedArtefactList_NUMBEROFROWS";

    public static final String IN_DeniedArtefactList_PAGINGSUPPORT =
            "DeniedArtefactList_PAGINGSUPPORT";

    /**
     * This is the only table-typed input, a VectorTable like both outputs.
     */
    public static final String IN_GrantedArtifactsIn = "GrantedArtifactsIn";

    /**
     * Output keys spell NOOFROWS where the matching inputs spell NUMBEROFROWS.
     */
    public static final String OUT_GrantedArtifactsOut_HASMOREPAGES =
            "GrantedArtifactsOut_HASMOREPAGES";

    public static final String OUT_GrantedArtifactsOut_NOOFROWS =
            "GrantedArtifactsOut_NOOFROWS";

    public static final String OUT_GrantedArtifactsOut_TOTALPAGES =
            "GrantedArtifactsOut_TOTALPAGES";

    public static final String OUT_DeniedArtefactList_HASMOREPAGES =
            "DeniedArtefactList_HASMOREPAGES";

    public static final String OUT_GrantedArtifactsOut = "GrantedArtifactsOut";

    public static final String OUT_DeniedArtefactList_NOOFROWS =
            "DeniedArtefactList_NOOFROWS";

    public static final String OUT_DeniedArtefactList_TOTALPAGES =
            "DeniedArtefactList_TOTALPAGES";

    public static final String OUT_DeniedArtefactList = "DeniedArtefactList";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public Integer getF_IN_GrantedArtifactsOut_PAGENUMBER();

    public void setF_IN_GrantedArtifactsOut_PAGENUMBER(Integer grantedArtifactsOutPagenumber);

    /**
     * An Integer type, so a null value throws NullPointerException if it is unboxed to int.
     */
    public Integer getF_IN_artefactType();

    public void setF_IN_artefactType(Integer artefactType);

    public String getF_IN_ApplicationName();

    public void setF_IN_ApplicationName(String applicationName);

    public String getF_IN_PermissionId();

    public void setF_IN_PermissionId(String permissionId);

    public String getF_IN_applicationCategory();

    public void setF_IN_applicationCategory(String applicationCategory);

    public Integer getF_IN_DeniedArtefactList_PAGENUMBER();

    public void setF_IN_DeniedArtefactList_PAGENUMBER(Integer deniedArtefactListPagenumber);

    public String getF_IN_GrantedArtifactsOut_PAGINGSUPPORT();

    public void setF_IN_GrantedArtifactsOut_PAGINGSUPPORT(String grantedArtifactsOutPagingsupport);

    public Integer getF_IN_GrantedArtifactsOut_NUMBEROFROWS();

    public void setF_IN_GrantedArtifactsOut_NUMBEROFROWS(Integer grantedArtifactsOutNumberofrows);

    public Integer getF_IN_DeniedArtefactList_NUMBEROFROWS();

    public void setF_IN_DeniedArtefactList_NUMBEROFROWS(Integer deniedArtefactListNumberofrows);

    public String getF_IN_DeniedArtefactList_PAGINGSUPPORT();

    public void setF_IN_DeniedArtefactList_PAGINGSUPPORT(String deniedArtefactListPagingsupport);

    public VectorTable getF_IN_GrantedArtifactsIn();

    public void setF_IN_GrantedArtifactsIn(VectorTable grantedArtifactsIn);

    /**
     * A raw Map, so entries are Object-typed and need casts.
     */
    public Map getInDataMap();

    /**
     * Each table's HASMOREPAGES is a Boolean with an is-prefixed getter, while the Integer outputs
     * use get.
     */
    public Boolean isF_OUT_GrantedArtifactsOut_HASMOREPAGES();

    public void setF_OUT_GrantedArtifactsOut_HASMOREPAGES(
            Boolean grantedArtifactsOutHasmorepages);

    public Integer getF_OUT_GrantedArtifactsOut_NOOFROWS();

    public void setF_OUT_GrantedArtifactsOut_NOOFROWS(Integer grantedArtifactsOutNoofrows);

    public Integer getF_OUT_GrantedArtifactsOut_TOTALPAGES();

    public void setF_OUT_GrantedArtifactsOut_TOTALPAGES(Integer grantedArtifactsOutTotalpages);

    public Boolean isF_OUT_DeniedArtefactList_HASMOREPAGES();

    public void setF_OUT_DeniedArtefactList_HASMOREPAGES(Boolean deniedArtefactListHasmorepages);

    /**
     * Shares its base name with the IN_GrantedArtifactsOut paging keys, so those inputs and this
     * output describe one table.
     */
    public VectorTable getF_OUT_GrantedArtifactsOut();

    public void setF_OUT_GrantedArtifactsOut(VectorTable grantedArtifactsOut);

    public Integer getF_OUT_DeniedArtefactList_NOOFROWS();

    public void setF_OUT_DeniedArtefactList_NOOFROWS(Integer deniedArtefactListNoofrows);

    public Integer getF_OUT_DeniedArtefactList_TOTALPAGES();

    public void setF_OUT_DeniedArtefactList_TOTALPAGES(Integer deniedArtefactListTotalpages);

    /**
     * The second output table, whose paging values are DeniedArtefactList_NOOFROWS, _TOTALPAGES
     * and _HASMOREPAGES.
     */
    public VectorTable getF_OUT_DeniedArtefactList();

    public void setF_OUT_DeniedArtefactList(VectorTable deniedArtefactList);

    /**
     * A raw Map of outputs, so values come back as Object.
     */
    public Map getOutDataMap();

}
