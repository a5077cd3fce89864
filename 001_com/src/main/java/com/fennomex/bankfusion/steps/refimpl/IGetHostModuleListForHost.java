/*
 * Declares a pageable step whose inputs are a String keyed HostId plus paging settings. Its result
 * is a VectorTable keyed HostModuleList, with a row count, total pages and a more-pages flag.
 * Every paging key, input or output, starts with HostModuleList_, so only the suffix tells inputs
 * from outputs. Each constant's value matches the suffix of its accessor pair, and raw in and out
 * Maps are offered beside the typed accessors.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetHostModuleListForHost extends IPagableActivityStep, Processable {

    public static final String IN_HostModuleList_PAGINGSUPPORT = "HostModuleList_PAGINGSUPPORT";

    public static final String IN_HostModuleList_NUMBEROFROWS = "HostModuleList_NUMBEROFROWS";

    public static final String IN_HostModuleList_PAGENUMBER = "HostModuleList_PAGENUMBER";

    /**
     * HostId is the only non-paging input.
     */
    public static final String IN_HostId = "HostId";

    public static final String OUT_HostModuleList_HASMOREPAGES = "HostModuleList_HASMOREPAGES";

    public static final String OUT_HostModuleList_NOOFROWS = "HostModuleList_NOOFROWS";

    public static final String OUT_HostModuleList_TOTALPAGES = "HostModuleList_TOTALPAGES";

    public static final String OUT_HostModuleList = "HostModuleList";

    void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Paging support is a String, while page size and page number are boxed Integers that may be
     * null.
     */
    String getF_IN_HostModuleList_PAGINGSUPPORT();

    void setF_IN_HostModuleList_PAGINGSUPPORT(String iNHOSTMODULELISTPAGINGSUPPORT);

    Integer getF_IN_HostModuleList_NUMBEROFROWS();

    void setF_IN_HostModuleList_NUMBEROFROWS(Integer iNHOSTMODULELISTNUMBEROFROWS);

    Integer getF_IN_HostModuleList_PAGENUMBER();

    void setF_IN_HostModuleList_PAGENUMBER(Integer iNHOSTMODULELISTPAGENUMBER);

    String getF_IN_HostId();

    void setF_IN_HostId(String iNHOSTID);

    Map getInDataMap();

    /**
     * The more-pages flag is a boxed Boolean read through an is-prefixed getter, so null is
     * possible.
     */
    Boolean isF_OUT_HostModuleList_HASMOREPAGES();

    void setF_OUT_HostModuleList_HASMOREPAGES(Boolean OUTHOSTMODULELISTHASMOREPAGES);

    Integer getF_OUT_HostModuleList_NOOFROWS();

    /**
     * Parameter names mix oUT and OUT casing; this has no effect on callers.
     */
    void setF_OUT_HostModuleList_NOOFROWS(Integer oUTHOSTMODULELISTNOOFROWS);

    Integer getF_OUT_HostModuleList_TOTALPAGES();

    void setF_OUT_HostModuleList_TOTALPAGES(Integer OUTHOSTMODULELISTTOTALPAGES);

    VectorTable getF_OUT_HostModuleList();

    void setF_OUT_HostModuleList(VectorTable oUTList);

    Map getOutDataMap();
}
