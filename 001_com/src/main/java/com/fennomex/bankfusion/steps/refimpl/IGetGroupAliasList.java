/*
 * Declares a pageable step whose one non-paging input is a whole VectorTable keyed GroupList. Its
 * result is a VectorTable keyed GroupAliasList, with paging metadata. The paging inputs and
 * outputs share the GroupAliasList_ prefix, so an input and an output differ only in their suffix.
 * Each constant's value matches the suffix of its accessor pair, and the in and out data maps are
 * returned as raw Maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetGroupAliasList extends IPagableActivityStep, Processable {

    /**
     * Unlike the event group step, the filter input here is a VectorTable rather than an id
     * string.
     */
    public static final String IN_GroupList = "GroupList";

    public static final String IN_GroupAliasList_PAGENUMBER = "GroupAliasList_PAGENUMBER";

    public static final String IN_GroupAliasList_PAGINGSUPPORT = "GroupAliasList_PAGINGSUPPORT";

    public static final String IN_GroupAliasList_NUMBEROFROWS = "GroupAliasList_NUMBEROFROWS";

    public static final String OUT_GroupAliasList = "GroupAliasList";

    public static final String OUT_GroupAliasList_HASMOREPAGES = "GroupAliasList_HASMOREPAGES";

    public static final String OUT_GroupAliasList_NOOFROWS = "GroupAliasList_NOOFROWS";

    public static final String OUT_GroupAliasList_TOTALPAGES = "GroupAliasList_TOTALPAGES";

    void process(BankFusionEnvironment env) throws BankFusionException;

    VectorTable getF_IN_GroupList();

    /**
     * The parameter name vtGroupList breaks the naming style of the others, but the method name
     * still follows the F_IN_ plus key pattern that callers rely on.
     */
    void setF_IN_GroupList(VectorTable vtGroupList);

    Integer getF_IN_GroupAliasList_PAGENUMBER();

    void setF_IN_GroupAliasList_PAGENUMBER(Integer iNGROUPALIASLISTPAGENUMBER);

    String getF_IN_GroupAliasList_PAGINGSUPPORT();

    void setF_IN_GroupAliasList_PAGINGSUPPORT(String iNGROUPALIASLISTPAGINGSUPPORT);

    Integer getF_IN_GroupAliasList_NUMBEROFROWS();

    void setF_IN_GroupAliasList_NUMBEROFROWS(Integer iNGROUPALIASLISTNUMBEROFROWS);

    Map getInDataMap();

    VectorTable getF_OUT_GroupAliasList();

    void setF_OUT_GroupAliasList(VectorTable OUTGROUPALIASLIST);

    /**
     * HASMOREPAGES is a boxed Boolean, so code that unboxes it must handle null.
     */
    Boolean isF_OUT_GroupAliasList_HASMOREPAGES();

    void setF_OUT_GroupAliasList_HASMOREPAGES(Boolean OUTGROUPALIASLISTHASMOREPAGES);

    Integer getF_OUT_GroupAliasList_NOOFROWS();

    void setF_OUT_GroupAliasList_NOOFROWS(Integer OUTGROUPALIASLISTNOOFROWS);

    /**
     * TOTALPAGES and NOOFROWS are boxed Integers, separate from the NUMBEROFROWS page-size input.
     */
    Integer getF_OUT_GroupAliasList_TOTALPAGES();

    void setF_OUT_GroupAliasList_TOTALPAGES(Integer OUTGROUPALIASLISTTOTALPAGES);

    Map getOutDataMap();
}
