/*
 * Declares a pageable step that reads an event group id and a VectorTable of event code aliases.
 * It yields three VectorTable results, named SelectecEventCodes, UnSelectedEventCodes and
 * EventCodes. Each result has its own paging set: three inputs (paging-support string, rows per
 * page, page number) and three outputs (total pages, row count, more-pages flag). Every input and
 * output has a String key constant and a getter/setter pair. The two data maps are reached through
 * getInDataMap and getOutDataMap. Callers set the inputs, call process, and then read the outputs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IFetchEventCodesFromAliasCollection extends IPagableActivityStep, Processable {

    /**
     * The eleven IN_ keys are declared in no fixed order. Group them by the prefix before the
     * first underscore, since that prefix ties each paging input to its result table.
     */
    public static final String IN_SelectecEventCodes_PAGINGSUPPORT = "SelectecEventCodes_PAGINGSUPPORT";

    public static final String IN_SelectecEventCodes_NUMBEROFROWS = "SelectecEventCodes_NUMBEROFROWS";

    public static final String IN_UnSelectedEventCodes_PAGINGSUPPORT = "UnSelectedEventCodes_PAGINGSUPPORT";

    public static final String IN_EventCodes_PAGENUMBER = "EventCodes_PAGENUMBER";

    /**
     * This key and IN_EventCodesAlias are the only inputs that carry data rather than paging
     * settings.
     */
    public static final String IN_EventGroupId = "EventGroupId";

    public static final String IN_EventCodesAlias = "EventCodesAlias";

    public static final String IN_UnSelectedEventCodes_PAGENUMBER = "UnSelectedEventCodes_PAGENUMBER";

    public static final String IN_EventCodes_PAGINGSUPPORT = "EventCodes_PAGINGSUPPORT";

    public static final String IN_UnSelectedEventCodes_NUMBEROFROWS = "UnSelectedEventCodes_NUMBEROFROWS";

    public static final String IN_EventCodes_NUMBEROFROWS = "EventCodes_NUMBEROFROWS";

    public static final String IN_SelectecEventCodes_PAGENUMBER = "SelectecEventCodes_PAGENUMBER";

    /**
     * There are twelve OUT_ keys. For each of the three results there is the table itself plus its
     * TOTALPAGES, NOOFROWS and HASMOREPAGES values.
     */
    public static final String OUT_SelectecEventCodes_TOTALPAGES = "SelectecEventCodes_TOTALPAGES";

    public static final String OUT_EventCodes_NOOFROWS = "EventCodes_NOOFROWS";

    public static final String OUT_SelectecEventCodes = "SelectecEventCodes";

    public static final String OUT_EventCodes = "EventCodes";

    public static final String OUT_UnSelectedEventCodes_TOTALPAGES = "UnSelectedEventCodes_TOTALPAGES";

    public static final String OUT_SelectecEventCodes_HASMOREPAGES = "SelectecEventCodes_HASMOREPAGES";

    public static final String OUT_UnSelectedEventCodes_NOOFROWS = "UnSelectedEventCodes_NOOFROWS";

    public static final String OUT_EventCodes_TOTALPAGES = "EventCodes_TOTALPAGES";

    public static final String OUT_SelectecEventCodes_NOOFROWS = "SelectecEventCodes_NOOFROWS";

    public static final String OUT_UnSelectedEventCodes_HASMOREPAGES = "UnSelectedEventCodes_HASMOREPAGES";

    public static final String OUT_EventCodes_HASMOREPAGES = "EventCodes_HASMOREPAGES";

    public static final String OUT_UnSelectedEventCodes = "UnSelectedEventCodes";

    /**
     * API to execute the step.
     * 
     * @param context
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment context) throws BankFusionException;

    /**
     * PAGINGSUPPORT inputs are typed String, unlike the Boolean HASMOREPAGES outputs, so this
     * interface does not fix which values they accept.
     */
    public String getF_IN_SelectecEventCodes_PAGINGSUPPORT();

    public void setF_IN_SelectecEventCodes_PAGINGSUPPORT(String inSelectecEventCodesPagingSupport);

    /**
     * The Integer paging inputs can be null. Unboxing a null into an int throws
     * NullPointerException, so check for null before doing arithmetic on it.
     */
    public Integer getF_IN_SelectecEventCodes_NUMBEROFROWS();

    public void setF_IN_SelectecEventCodes_NUMBEROFROWS(Integer inSelectecEventCodesNumberOfRows);

    public String getF_IN_UnSelectedEventCodes_PAGINGSUPPORT();

    public void setF_IN_UnSelectedEventCodes_PAGINGSUPPORT(String inUnSelectedEventCodesPagingSupport);

    public Integer getF_IN_EventCodes_PAGENUMBER();

    public void setF_IN_EventCodes_PAGENUMBER(Integer inEventCodesPageNumber);

    public String getF_IN_EventGroupId();

    public void setF_IN_EventGroupId(String inEventGroupId);

    public VectorTable getF_IN_EventCodesAlias();

    public void setF_IN_EventCodesAlias(VectorTable inEventCodesAlias);

    public Integer getF_IN_UnSelectedEventCodes_PAGENUMBER();

    public void setF_IN_UnSelectedEventCodes_PAGENUMBER(Integer inUnSelectedEventCodesPageNumber);

    public String getF_IN_EventCodes_PAGINGSUPPORT();

    public void setF_IN_EventCodes_PAGINGSUPPORT(String inEventCodesPagingSupport);

    public Integer getF_IN_UnSelectedEventCodes_NUMBEROFROWS();

    public void setF_IN_UnSelectedEventCodes_NUMBEROFROWS(Integer inUnSelectedEventCodesNumberOfRows);

    public Integer getF_IN_EventCodes_NUMBEROFROWS();

    public void setF_IN_EventCodes_NUMBEROFROWS(Integer inEventCodesNumberOfRows);

    public Integer getF_IN_SelectecEventCodes_PAGENUMBER();

    public void setF_IN_SelectecEventCodes_PAGENUMBER(Integer inSelectecEventCodesPageNumber);

    /**
     * The raw Map type lets any key or value type compile. The typed getters above are the route
     * the compiler checks.
     */
    public Map getInDataMap();

    public Integer getF_OUT_SelectecEventCodes_TOTALPAGES();

    public void setF_OUT_SelectecEventCodes_TOTALPAGES(Integer outSelectecEventCodesTotalPages);

    public Integer getF_OUT_EventCodes_NOOFROWS();

    public void setF_OUT_EventCodes_NOOFROWS(Integer outEventCodesNoOfRows);

    public VectorTable getF_OUT_SelectecEventCodes();

    public void setF_OUT_SelectecEventCodes(VectorTable outSelectecEventCodes);

    public VectorTable getF_OUT_EventCodes();

    public void setF_OUT_EventCodes(VectorTable outEventCodes);

    public Integer getF_OUT_UnSelectedEventCodes_TOTALPAGES();

    public void setF_OUT_UnSelectedEventCodes_TOTALPAGES(Integer outUnSelectedEventCodesTotalPages);

    /**
     * HASMOREPAGES getters use the is prefix and return the Boolean wrapper, which can be null.
     * Unboxing a null throws NullPointerException.
     */
    public Boolean isF_OUT_SelectecEventCodes_HASMOREPAGES();

    public void setF_OUT_SelectecEventCodes_HASMOREPAGES(Boolean outSelectecEventCodesHasMorePages);

    public Integer getF_OUT_UnSelectedEventCodes_NOOFROWS();

    public void setF_OUT_UnSelectedEventCodes_NOOFROWS(Integer outUnSelectedEventCodesNoOfRows);

    public Integer getF_OUT_EventCodes_TOTALPAGES();

    public void setF_OUT_EventCodes_TOTALPAGES(Integer outEventCodesTotalPages);

    public Integer getF_OUT_SelectecEventCodes_NOOFROWS();

    public void setF_OUT_SelectecEventCodes_NOOFROWS(Integer outSelectecEventCodesNoOfRows);

    public Boolean isF_OUT_UnSelectedEventCodes_HASMOREPAGES();

    public void setF_OUT_UnSelectedEventCodes_HASMOREPAGES(Boolean outUnSelectedEventCodesHasMorePages);

    public Boolean isF_OUT_EventCodes_HASMOREPAGES();

    public void setF_OUT_EventCodes_HASMOREPAGES(Boolean outEventCodesHasMorePages);

    public VectorTable getF_OUT_UnSelectedEventCodes();

    public void setF_OUT_UnSelectedEventCodes(VectorTable outUnSelectedEventCodes);

    /**
     * This is the output counterpart of getInDataMap and is also a raw Map.
     */
    public Map getOutDataMap();

}
