package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for BankFusion Fatom: UDDIUnPublishService
 */
public interface IUDDIUnPublishService extends Processable {

    /**
     * A capacity where WebServiceName is captured.
     */
    public static final String IN_WebServiceName = "WebServiceName";

    /**
     * A capacity where Zone is captured.
     */
    public static final String IN_Zone = "Zone";

    /**
     * A capacity where UnPublishStatus is output.
     */
    public static final String OUT_UnPublishStatus = "UnPublishStatus";

    /**
     * Takes WebServiceName and Zone, the same two input keys as IUDDIInquiryService, and sets
     * UnPublishStatus, a boxed Boolean. The status getter is isF_OUT_UnPublishStatus and may
     * return null, so test it before unboxing. Zone uses a capital Z, unlike the zone key of
     * ISetUserZone. May throw BankFusionException.
     */
    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException;

    /**
     * Input Datum: WebServiceName Java attribute name: f_IN_WebServiceName and type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_WebServiceName();

    /**
     * Input Datum: WebServiceName Java attribute name: f_IN_WebServiceName and type:java.lang.String
     * 
     * @param f_IN_WebServiceName
     */
    public void setF_IN_WebServiceName(final String f_IN_WebServiceName);

    /**
     * Input Datum: Zone Java attribute name: f_IN_Zone and type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_Zone();

    /**
     * Input Datum: Zone Java attribute name: f_IN_Zone and type:java.lang.String
     * 
     * @param f_IN_Zone
     */
    public void setF_IN_Zone(final String f_IN_Zone);

    /*
     * Returns the Map of input datums.
     */
    public Map getInDataMap();

    /**
     * Output Datum: UnPublishStatus Java attribute name: f_OUT_UnPublishStatus and type:java.lang.Boolean
     * 
     * @return Boolean
     */
    public Boolean isF_OUT_UnPublishStatus();

    /**
     * Output Datum: UnPublishStatus Java attribute name: f_OUT_UnPublishStatus and type:java.lang.Boolean
     * 
     * @param f_OUT_UnPublishStatus
     */
    public void setF_OUT_UnPublishStatus(final Boolean f_OUT_UnPublishStatus);

    /*
     * Returns the Map of output datums.
     */
    public Map getOutDataMap();
}
