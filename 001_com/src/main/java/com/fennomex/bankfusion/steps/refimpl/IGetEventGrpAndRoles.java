/*
 * Declares the contract for a pageable step. Its inputs are an event group id, an event group
 * display name and paging settings. Its output is a VectorTable keyed eventGrpAndRoles, with a row
 * count, total pages and a more-pages flag. Each key constant's value is the same text as the
 * suffix of its F_IN_ or F_OUT_ getter and setter pair. For example, IN_EVENTGROUPID is
 * "EVENTGROUPID", which pairs with getF_IN_EVENTGROUPID. getInDataMap and getOutDataMap return raw
 * Maps beside the typed accessors. process takes the BankFusionEnvironment and may throw
 * BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetEventGrpAndRoles extends IPagableActivityStep, Processable {

    /**
     * The paging keys use the mixed-case prefix eventGrpAndRoles_, while the two filter keys are
     * all upper case. Java string comparison is case-sensitive, so each spelling must be kept
     * exactly.
     */
    public static final String IN_eventGrpAndRoles_PAGINGSUPPORT = "eventGrpAndRoles_PAGINGSUPPORT";

    public static final String IN_eventGrpAndRoles_NUMBEROFROWS = "eventGrpAndRoles_NUMBEROFROWS";

    public static final String IN_eventGrpAndRoles_PAGENUMBER = "eventGrpAndRoles_PAGENUMBER";

    public static final String IN_EVENTGROUPDISPLAYNAME = "EVENTGROUPDISPLAYNAME";

    public static final String IN_EVENTGROUPID = "EVENTGROUPID";

    /**
     * NOOFROWS is an output and NUMBEROFROWS is an input; they are separate keys with separate
     * accessors.
     */
    public static final String OUT_eventGrpAndRoles_NOOFROWS = "eventGrpAndRoles_NOOFROWS";

    public static final String OUT_eventGrpAndRoles = "eventGrpAndRoles";

    public static final String OUT_eventGrpAndRoles_HASMOREPAGES = "eventGrpAndRoles_HASMOREPAGES";

    public static final String OUT_eventGrpAndRoles_TOTALPAGES = "eventGrpAndRoles_TOTALPAGES";

    void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Paging support is typed as a String, not a Boolean, unlike the HASMOREPAGES output.
     */
    String getF_IN_eventGrpAndRoles_PAGINGSUPPORT();

    void setF_IN_eventGrpAndRoles_PAGINGSUPPORT(String iNEVENTGRPANDROLESPAGINGSUPPORT);

    /**
     * Rows per page and page number are boxed Integers, so they can be null where an int could
     * not.
     */
    Integer getF_IN_eventGrpAndRoles_NUMBEROFROWS();

    void setF_IN_eventGrpAndRoles_NUMBEROFROWS(Integer iNEVENTGRPANDROLESNUMBEROFROWS);

    Integer getF_IN_eventGrpAndRoles_PAGENUMBER();

    void setF_IN_eventGrpAndRoles_PAGENUMBER(Integer iNEVENTGRPANDROLESPAGENUMBER);

    String getF_IN_EVENTGROUPDISPLAYNAME();

    void setF_IN_EVENTGROUPDISPLAYNAME(String iNEVENTGROUPDISPLAYNAME);

    String getF_IN_EVENTGROUPID();

    void setF_IN_EVENTGROUPID(String iNEVENTGROUPID);

    Map getInDataMap();

    Integer getF_OUT_eventGrpAndRoles_NOOFROWS();

    void setF_OUT_eventGrpAndRoles_NOOFROWS(Integer OUTEVENTGRPANDROLESNOOFROWS);

    VectorTable getF_OUT_eventGrpAndRoles();

    void setF_OUT_eventGrpAndRoles(VectorTable OUTEVENTGRPANDROLES);

    /**
     * The getter uses the is prefix but returns a boxed Boolean, so code that unboxes it must
     * allow for null.
     */
    Boolean isF_OUT_eventGrpAndRoles_HASMOREPAGES();

    void setF_OUT_eventGrpAndRoles_HASMOREPAGES(Boolean OUTEVENTGRPANDROLESHASMOREPAGES);

    Integer getF_OUT_eventGrpAndRoles_TOTALPAGES();

    void setF_OUT_eventGrpAndRoles_TOTALPAGES(Integer OUTEVENTGRPANDROLESTOTALPAGES);

    Map getOutDataMap();
}
