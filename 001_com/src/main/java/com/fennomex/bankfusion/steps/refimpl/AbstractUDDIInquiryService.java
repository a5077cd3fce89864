/*
 * Takes a web service name and a zone as inputs and holds a WSDL location as output. Each is
 * exposed through a getter, a setter and a map keyed by the field name without its f_IN_ or f_OUT_
 * prefix. All three strings start empty, and process has no body, so the output stays empty unless
 * set.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUDDIInquiryService implements IUDDIInquiryService {

    public AbstractUDDIInquiryService(BankFusionEnvironment env) {
    }

    public AbstractUDDIInquiryService() {
    }

    private String f_IN_WebServiceName = "";

    private String f_IN_Zone = "";

    private String f_OUT_WSDL_Location = "";

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_WebServiceName() {
        return f_IN_WebServiceName;
    }

    public void setF_IN_WebServiceName(String param) {
        f_IN_WebServiceName = param;
    }

    public String getF_IN_Zone() {
        return f_IN_Zone;
    }

    public void setF_IN_Zone(String param) {
        f_IN_Zone = param;
    }

    /**
     * Builds a new map on each call with keys WebServiceName and Zone, so edits to a returned map
     * never reach the fields.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("WebServiceName", f_IN_WebServiceName);
        dataInMap.put("Zone", f_IN_Zone);
        return dataInMap;
    }

    public String getF_OUT_WSDL_Location() {
        return f_OUT_WSDL_Location;
    }

    public void setF_OUT_WSDL_Location(String param) {
        f_OUT_WSDL_Location = param;
    }

    /**
     * Returns WSDL_Location under a key that drops the f_OUT_ prefix.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("WSDL_Location", f_OUT_WSDL_Location);
        return dataOutMap;
    }

}
