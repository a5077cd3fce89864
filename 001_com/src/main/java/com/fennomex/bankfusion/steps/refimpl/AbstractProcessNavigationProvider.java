/*
 * Builds a default multi-panel navigation response and collects user-defined-field data for each
 * business object name, then hands both out through getOutDataMap. The constructors set
 * structureChanged from the string "false" and fill the response with one group. That group holds
 * one service link, and the response also gets one service-data entry, all built from empty-string
 * values. setUDFData records each name once in upper case and stores its fields under a derived
 * key. getOutDataMap returns the response together with that live list and map. process has an
 * empty body, so the output holds only what the constructors and setters put there.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MultiPanelResponse;
import bf.com.oblatro.bankfusion.attributes.ProcessNavigationLinks;
import bf.com.oblatro.bankfusion.attributes.RequestDataEntries;
import bf.com.oblatro.bankfusion.attributes.RequestDataEntry;
import bf.com.oblatro.bankfusion.attributes.ServiceLink;
import bf.com.oblatro.bankfusion.attributes.ServiceLinkGroup;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Sample navigation link response structure populated
 */
@SuppressWarnings({ "unused", "rawtypes" })
public abstract class AbstractProcessNavigationProvider implements IProcessNavigationProvider {

    // Builds the tree bottom-up. A request-data entry goes into a RequestDataEntries, which
    // becomes the link's request data; the link is added at index 0 of the group, the group at
    // index 0 of the navigation links, and those links are set on the response. The response
    // field's initializer has already run when this body starts. The no-argument constructor
    // repeats the same steps, so a change to the default tree must be made in both.
    public AbstractProcessNavigationProvider(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
        // model refs default initialization
        f_OUT_MultiPanelResponse.setStructureChanged(com.fennomex.bankfusion.utils.Utils.getBOOLEANValue("false"));
        ProcessNavigationLinks multipanelResponseNavigationLinks = new ProcessNavigationLinks();
        ServiceLinkGroup processnavigationLinksgroups_0 = new ServiceLinkGroup();
        processnavigationLinksgroups_0.setStatus(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        processnavigationLinksgroups_0.setGroupDisplayName(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        ServiceLink servicelinkgroupslinks_0 = new ServiceLink();
        servicelinkgroupslinks_0.setStatus(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        RequestDataEntries servicelinkrequestData = new RequestDataEntries();
        RequestDataEntry requestdataentriesrequestData_0 = new RequestDataEntry();
        requestdataentriesrequestData_0.setKey(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        requestdataentriesrequestData_0.setValue(com.fennomex.bankfusion.utils.Utils.getJAVA_OBJECTValue(""));
        servicelinkrequestData.addRequestData(0, requestdataentriesrequestData_0);
        servicelinkgroupslinks_0.setRequestData(servicelinkrequestData);
        // Index, enabled and active flag are all derived from the empty string through the Utils
        // converters, so their defaults depend on how those converters treat empty input.
        servicelinkgroupslinks_0.setIndex(com.fennomex.bankfusion.utils.Utils.getINTEGERValue(""));
        servicelinkgroupslinks_0.setEnabled(com.fennomex.bankfusion.utils.Utils.getBOOLEANValue(""));
        servicelinkgroupslinks_0.setIsActive(com.fennomex.bankfusion.utils.Utils.getBOOLEANValue(""));
        servicelinkgroupslinks_0.setServiceName(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        servicelinkgroupslinks_0.setServiceDisplayName(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        processnavigationLinksgroups_0.addLinks(0, servicelinkgroupslinks_0);
        processnavigationLinksgroups_0.setGroupName(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        multipanelResponseNavigationLinks.addGroups(0, processnavigationLinksgroups_0);
        f_OUT_MultiPanelResponse.setNavigationLinks(multipanelResponseNavigationLinks);
        // Service data is a second, independent RequestDataEntries with its own single entry; it
        // shares no objects with the link's request data.
        RequestDataEntries multipanelResponseserviceData = new RequestDataEntries();
        RequestDataEntry requestdataentriesserviceData_0 = new RequestDataEntry();
        requestdataentriesserviceData_0.setKey(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        requestdataentriesserviceData_0.setValue(com.fennomex.bankfusion.utils.Utils.getJAVA_OBJECTValue(""));
        multipanelResponseserviceData.addRequestData(0, requestdataentriesserviceData_0);
        f_OUT_MultiPanelResponse.setServiceData(multipanelResponseserviceData);
    }

    public AbstractProcessNavigationProvider() {
        // model refs default initialization
        f_OUT_MultiPanelResponse.setStructureChanged(com.fennomex.bankfusion.utils.Utils.getBOOLEANValue("false"));
        ProcessNavigationLinks multipanelResponseNavigationLinks = new ProcessNavigationLinks();
        ServiceLinkGroup processnavigationLinksgroups_0 = new ServiceLinkGroup();
        processnavigationLinksgroups_0.setStatus(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        processnavigationLinksgroups_0.setGroupDisplayName(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        ServiceLink servicelinkgroupslinks_0 = new ServiceLink();
        servicelinkgroupslinks_0.setStatus(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        RequestDataEntries servicelinkrequestData = new RequestDataEntries();
        RequestDataEntry requestdataentriesrequestData_0 = new RequestDataEntry();
        requestdataentriesrequestData_0.setKey(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        requestdataentriesrequestData_0.setValue(com.fennomex.bankfusion.utils.Utils.getJAVA_OBJECTValue(""));
        servicelinkrequestData.addRequestData(0, requestdataentriesrequestData_0);
        servicelinkgroupslinks_0.setRequestData(servicelinkrequestData);
        servicelinkgroupslinks_0.setIndex(com.fennomex.bankfusion.utils.Utils.getINTEGERValue(""));
        servicelinkgroupslinks_0.setEnabled(com.fennomex.bankfusion.utils.Utils.getBOOLEANValue(""));
        servicelinkgroupslinks_0.setIsActive(com.fennomex.bankfusion.utils.Utils.getBOOLEANValue(""));
        servicelinkgroupslinks_0.setServiceName(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        servicelinkgroupslinks_0.setServiceDisplayName(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        processnavigationLinksgroups_0.addLinks(0, servicelinkgroupslinks_0);
        processnavigationLinksgroups_0.setGroupName(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        multipanelResponseNavigationLinks.addGroups(0, processnavigationLinksgroups_0);
        f_OUT_MultiPanelResponse.setNavigationLinks(multipanelResponseNavigationLinks);
        RequestDataEntries multipanelResponseserviceData = new RequestDataEntries();
        RequestDataEntry requestdataentriesserviceData_0 = new RequestDataEntry();
        requestdataentriesserviceData_0.setKey(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
        requestdataentriesserviceData_0.setValue(com.fennomex.bankfusion.utils.Utils.getJAVA_OBJECTValue(""));
        multipanelResponseserviceData.addRequestData(0, requestdataentriesserviceData_0);
        f_OUT_MultiPanelResponse.setServiceData(multipanelResponseserviceData);
    }

    public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env)
            throws com.fennomex.bankfusion.core.BankFusionException {
    }

    // Distinct upper-case business object names, in the order setUDFData first saw them.
    private ArrayList<String> udfBoNames = new ArrayList<String>();
    // Maps "NAME:customProperties" keys to the UserDefinedFields last stored for that name. It is
    // a raw type, so it accepts any key and value.
    private HashMap udfStateData = new HashMap();

    // Outputs

    private MultiPanelResponse f_OUT_MultiPanelResponse = new MultiPanelResponse();

    public MultiPanelResponse getF_OUT_MultiPanelResponse() {
        return this.f_OUT_MultiPanelResponse;
    }

    // Replacing the response drops the default tree the constructor built; getOutDataMap then
    // returns whatever was passed in, null included.
    public void setF_OUT_MultiPanelResponse(MultiPanelResponse param) {
        this.f_OUT_MultiPanelResponse = param;
    }

    // A null boName throws NullPointerException at toUpperCase. Names that differ only in case
    // count as one entry: calling with "Loan" and then "loan" adds LOAN to the list once and
    // stores both under "LOAN:customProperties", where the second call replaces the first one's
    // fields.
    public void setUDFData(String boName, UserDefinedFields udfDetails) {
        if (!udfBoNames.contains(boName.toUpperCase())) {
            udfBoNames.add(boName.toUpperCase());
        }
        String key = boName.toUpperCase() + ":" + "customProperties";
        udfStateData.put(key, udfDetails);
    }

    // output ref
    public Map getOutDataMap() {
        // The list and map are put in as the same objects this instance keeps. Later setUDFData
        // calls, or changes made through the returned map's values, therefore show up in both.
        Map dataOutMap = new HashMap();
        dataOutMap.put("MultiPanelResponse", this.f_OUT_MultiPanelResponse);
        dataOutMap.put("UDF_BONAMES", this.udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", this.udfStateData);
        return dataOutMap;
    }
}
