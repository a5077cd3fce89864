/*
 * Takes a WSDL location and a zone as inputs and holds a publish status as output. They are
 * exposed through accessors and through maps keyed WSDLLocation, Zone and PublishStatus. The
 * inputs start empty and the status starts as Boolean.FALSE. process has no body, so the status
 * stays FALSE until the setter changes it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUDDIPublishService implements IUDDIPublishService {

    public AbstractUDDIPublishService(BankFusionEnvironment env) {
    }

    public AbstractUDDIPublishService() {
    }

    private String f_IN_WSDLLocation = "";

    private String f_IN_Zone = "";

    private Boolean f_OUT_PublishStatus = Boolean.FALSE;

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_WSDLLocation() {
        return f_IN_WSDLLocation;
    }

    public void setF_IN_WSDLLocation(String param) {
        f_IN_WSDLLocation = param;
    }

    public String getF_IN_Zone() {
        return f_IN_Zone;
    }

    public void setF_IN_Zone(String param) {
        f_IN_Zone = param;
    }

    /**
     * Builds a new map on each call, so changes to the returned map do not alter the fields.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("WSDLLocation", f_IN_WSDLLocation);
        dataInMap.put("Zone", f_IN_Zone);
        return dataInMap;
    }

    /**
     * Returns the boxed Boolean as stored, so it is null if the setter was given null.
     */
    public Boolean isF_OUT_PublishStatus() {
        return f_OUT_PublishStatus;
    }

    public void setF_OUT_PublishStatus(Boolean param) {
        f_OUT_PublishStatus = param;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("PublishStatus", f_OUT_PublishStatus);
        return dataOutMap;
    }

}
