package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for BankFusion Fatom: UDDIPublishService
 */
public interface IUDDIPublishService extends Processable {

    /**
     * A capacity where WSDLLocation is captured.
     */
    public static final String IN_WSDLLocation = "WSDLLocation";

    /**
     * A capacity where Zone is captured.
     */
    public static final String IN_Zone = "Zone";

    /**
     * A capacity where PublishStatus is output.
     */
    public static final String OUT_PublishStatus = "PublishStatus";

    /**
     * Takes WSDLLocation and Zone, both Strings, and sets PublishStatus, a boxed Boolean. The
     * status getter is isF_OUT_PublishStatus and may return null, so test it before unboxing.
     * WSDLLocation has no underscore, unlike the WSDL_Location output of IUDDIInquiryService. Zone
     * uses a capital Z. May throw BankFusionException.
     */
    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException;

    /**
     * Input Datum: WSDLLocation Java attribute name: f_IN_WSDLLocation and type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_WSDLLocation();

    /**
     * Input Datum: WSDLLocation Java attribute name: f_IN_WSDLLocation and type:java.lang.String
     * 
     * @param f_IN_WSDLLocation
     */
    public void setF_IN_WSDLLocation(final String f_IN_WSDLLocation);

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
     * Output Datum: PublishStatus Java attribute name: f_OUT_PublishStatus and type:java.lang.Boolean
     * 
     * @return Boolean
     */
    public Boolean isF_OUT_PublishStatus();

    /**
     * Output Datum: PublishStatus Java attribute name: f_OUT_PublishStatus and type:java.lang.Boolean
     * 
     * @param f_OUT_PublishStatus
     */
    public void setF_OUT_PublishStatus(final Boolean f_OUT_PublishStatus);

    /*
     * Returns the Map of output datums.
     */
    public Map getOutDataMap();
}
