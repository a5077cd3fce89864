/*
 * Describes a step that is both an IPagableActivityStep and a Processable and runs through process
 * with just the environment. Its inputs are a device class, a device type, a page number, a number
 * of rows and a paging-support String. Its outputs are the device list as a VectorTable, a row
 * count, a total page count and a Boolean has-more-pages flag, and inputs and outputs are each
 * also offered as raw maps.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

public interface IGetDeviceList extends IPagableActivityStep, Processable {

    /**
     * The paging constants carry a DEVICELIST_ prefix, so their values differ from the unprefixed
     * NUMBEROFROWS, PAGENUMBER, TOTALPAGES and similar keys in IBOSConnector.
     */
    public static final String IN_DEVICECLASS = "DEVICECLASS";
    public static final String IN_DEVICELIST_PAGENUMBER = "DEVICELIST_PAGENUMBER";
    public static final String IN_DEVICELIST_NUMBEROFROWS = "DEVICELIST_NUMBEROFROWS";
    public static final String IN_DEVICELIST_PAGINGSUPPORT = "DEVICELIST_PAGINGSUPPORT";
    public static final String IN_DEVICETYPE = "DEVICETYPE";
    public static final String OUT_DEVICELIST_HASMOREPAGES = "DEVICELIST_HASMOREPAGES";
    public static final String OUT_DEVICELIST_TOTALPAGES = "DEVICELIST_TOTALPAGES";
    public static final String OUT_DEVICELIST = "DEVICELIST";
    public static final String OUT_DEVICELIST_NOOFROWS = "DEVICELIST_NOOFROWS";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_DEVICECLASS();

    public void setF_IN_DEVICECLASS(String input);

    public Integer getF_IN_DEVICELIST_PAGENUMBER();

    public void setF_IN_DEVICELIST_PAGENUMBER(Integer input);

    public Integer getF_IN_DEVICELIST_NUMBEROFROWS();

    public void setF_IN_DEVICELIST_NUMBEROFROWS(Integer input);

    public String getF_IN_DEVICELIST_PAGINGSUPPORT();

    public void setF_IN_DEVICELIST_PAGINGSUPPORT(String input);

    public String getF_IN_DEVICETYPE();

    public void setF_IN_DEVICETYPE(String input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();

    /**
     * The wrapper type lets this flag hold null as well as true or false.
     */
    public Boolean isF_OUT_DEVICELIST_HASMOREPAGES();

    public void setF_OUT_DEVICELIST_HASMOREPAGES(Boolean input);

    public Integer getF_OUT_DEVICELIST_TOTALPAGES();

    public void setF_OUT_DEVICELIST_TOTALPAGES(Integer input);

    public VectorTable getF_OUT_DEVICELIST();

    public void setF_OUT_DEVICELIST(VectorTable input);

    public Integer getF_OUT_DEVICELIST_NOOFROWS();

    public void setF_OUT_DEVICELIST_NOOFROWS(Integer input);
    @SuppressWarnings("unchecked")
    public Map getOutDataMap();

}
