/*
 * Declares a pageable step contract that takes an AttachRoleToEventGrpInput and a process name and
 * returns a VectorTable named EventGroupRole. Because it also extends IPagableActivityStep, the
 * caller supplies a page number, rows per page and a paging-support string, and reads back total
 * pages, row count and a has-more-pages flag. The paging keys share the EventGroupRole prefix of
 * the output table, not the EventGrpRole spelling of the input.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.AttachRoleToEventGrpInput;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*
 *       Defines the contract for the implementation class of the ConcatEventGroupAndRole step.
 */
public interface IConcatEventGroupAndRole extends IPagableActivityStep, Processable {

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_EventGrpRole = "EventGrpRole";

    AttachRoleToEventGrpInput getF_IN_EventGrpRole();

    void setF_IN_EventGrpRole(AttachRoleToEventGrpInput EventGrpRole);
    /**
     * Paging inputs and outputs carry the name of the table they page as a prefix, followed by an
     * upper-case suffix such as NUMBEROFROWS or PAGENUMBER.
     */
    public static final String IN_EventGroupRole_NUMBEROFROWS = "EventGroupRole_NUMBEROFROWS";

    Integer getF_IN_EventGroupRole_NUMBEROFROWS();

    void setF_IN_EventGroupRole_NUMBEROFROWS(Integer EventGroupRole_NUMBEROFROWS);
    public static final String IN_EventGroupRole_PAGINGSUPPORT = "EventGroupRole_PAGINGSUPPORT";

    String getF_IN_EventGroupRole_PAGINGSUPPORT();

    void setF_IN_EventGroupRole_PAGINGSUPPORT(String EventGroupRole_PAGINGSUPPORT);
    public static final String IN_ProcessName = "ProcessName";

    String getF_IN_ProcessName();

    void setF_IN_ProcessName(String ProcessName);
    public static final String IN_EventGroupRole_PAGENUMBER = "EventGroupRole_PAGENUMBER";

    Integer getF_IN_EventGroupRole_PAGENUMBER();

    void setF_IN_EventGroupRole_PAGENUMBER(Integer EventGroupRole_PAGENUMBER);

    /**
     * Raw Map, so values come back as Object and the caller must cast them.
     */
    Map getInDataMap();

    public static final String OUT_EventGroupRole_HASMOREPAGES = "EventGroupRole_HASMOREPAGES";

    /**
     * Boolean wrapper, so the flag may be null, and JavaBeans introspection treats an is-prefixed
     * getter as a read accessor only when it returns primitive boolean.
     */
    Boolean isF_OUT_EventGroupRole_HASMOREPAGES();

    void setF_OUT_EventGroupRole_HASMOREPAGES(Boolean EventGroupRole_HASMOREPAGES);
    public static final String OUT_EventGroupRole = "EventGroupRole";

    VectorTable getF_OUT_EventGroupRole();

    void setF_OUT_EventGroupRole(VectorTable EventGroupRole);
    public static final String OUT_EventGroupRole_TOTALPAGES = "EventGroupRole_TOTALPAGES";

    Integer getF_OUT_EventGroupRole_TOTALPAGES();

    void setF_OUT_EventGroupRole_TOTALPAGES(Integer EventGroupRole_TOTALPAGES);
    public static final String OUT_EventGroupRole_NOOFROWS = "EventGroupRole_NOOFROWS";

    Integer getF_OUT_EventGroupRole_NOOFROWS();

    void setF_OUT_EventGroupRole_NOOFROWS(Integer EventGroupRole_NOOFROWS);

    Map getOutDataMap();

}
