/*
 * Declares a pageable step contract whose inputs are a VectorTable of distinct process types and a
 * ProcessTypeAndMicroflowList, and whose output is a VectorTable named processTypeMF. Because it
 * extends IPagableActivityStep, paging-support, page number and rows-per-page inputs go with total
 * pages, row count and has-more-pages outputs, all prefixed processTypeMF to tie them to that
 * output table. Inputs and outputs are reachable through typed accessors or through the raw maps
 * from getInDataMap and getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*
 *       Defines the contract for the implementation class of the ConvertProcessMFMapingtoVector
 *       step.
 */
public interface IConvertProcessMFMapingtoVector extends IPagableActivityStep, Processable {

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public static final String IN_distinctProcessType = "distinctProcessType";

    VectorTable getF_IN_distinctProcessType();

    void setF_IN_distinctProcessType(VectorTable distinctProcessType);
    public static final String IN_processTypeMF_PAGINGSUPPORT = "processTypeMF_PAGINGSUPPORT";

    String getF_IN_processTypeMF_PAGINGSUPPORT();

    void setF_IN_processTypeMF_PAGINGSUPPORT(String processTypeMF_PAGINGSUPPORT);
    public static final String IN_processTypeAndMicroflowList = "processTypeAndMicroflowList";

    /**
     * The list type comes from the bf.com.oblatro.bankfusion.workflow.attributes package, not from
     * bf.com.oblatro.bankfusion.attributes.
     */
    bf.com.oblatro.bankfusion.workflow.attributes.ProcessTypeAndMicroflowList getF_IN_processTypeAndMicroflowList();

    void setF_IN_processTypeAndMicroflowList(bf.com.oblatro.bankfusion.workflow.attributes.ProcessTypeAndMicroflowList processTypeAndMicroflowList);
    public static final String IN_processTypeMF_PAGENUMBER = "processTypeMF_PAGENUMBER";

    Integer getF_IN_processTypeMF_PAGENUMBER();

    void setF_IN_processTypeMF_PAGENUMBER(Integer processTypeMF_PAGENUMBER);
    public static final String IN_processTypeMF_NUMBEROFROWS = "processTypeMF_NUMBEROFROWS";

    /**
     * Integer wrappers, so page number and rows per page can be null when unset.
     */
    Integer getF_IN_processTypeMF_NUMBEROFROWS();

    void setF_IN_processTypeMF_NUMBEROFROWS(Integer processTypeMF_NUMBEROFROWS);

    Map getInDataMap();

    public static final String OUT_processTypeMF = "processTypeMF";

    VectorTable getF_OUT_processTypeMF();

    void setF_OUT_processTypeMF(VectorTable processTypeMF);
    public static final String OUT_processTypeMF_NOOFROWS = "processTypeMF_NOOFROWS";

    Integer getF_OUT_processTypeMF_NOOFROWS();

    void setF_OUT_processTypeMF_NOOFROWS(Integer processTypeMF_NOOFROWS);
    public static final String OUT_processTypeMF_TOTALPAGES = "processTypeMF_TOTALPAGES";

    Integer getF_OUT_processTypeMF_TOTALPAGES();

    void setF_OUT_processTypeMF_TOTALPAGES(Integer processTypeMF_TOTALPAGES);
    public static final String OUT_processTypeMF_HASMOREPAGES = "processTypeMF_HASMOREPAGES";

    /**
     * Boolean wrapper, so this flag can be null, and JavaBeans introspection does not treat an
     * is-prefixed getter returning Boolean as a property reader.
     */
    Boolean isF_OUT_processTypeMF_HASMOREPAGES();

    void setF_OUT_processTypeMF_HASMOREPAGES(Boolean processTypeMF_HASMOREPAGES);

    Map getOutDataMap();

}
