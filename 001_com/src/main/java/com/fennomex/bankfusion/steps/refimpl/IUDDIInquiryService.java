package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for BankFusion Fatom: UDDIInquiryService
 */
public interface IUDDIInquiryService extends Processable {

    /**
     * A capacity where WebServiceName is captured.
     */
    public static final String IN_WebServiceName = "WebServiceName";

    /**
     * A capacity where Zone is captured.
     */
    public static final String IN_Zone = "Zone";

    /**
     * A capacity where WSDL_Location is output.
     */
    public static final String OUT_WSDL_Location = "WSDL_Location";

    /**
     * Takes WebServiceName and Zone, both Strings, and sets WSDL_Location, a String. This Zone key
     * begins with a capital Z, while ISetUserZone uses zone in lower case; the two are different
     * keys. The output key WSDL_Location has an underscore, unlike the WSDLLocation input of
     * IUDDIPublishService, so passing one into the other needs an explicit mapping. May throw
     * BankFusionException.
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
     * Output Datum: WSDL_Location Java attribute name: f_OUT_WSDL_Location and type:java.lang.String
     * 
     * @return String
     */
    public String getF_OUT_WSDL_Location();

    /**
     * Output Datum: WSDL_Location Java attribute name: f_OUT_WSDL_Location and type:java.lang.String
     * 
     * @param f_OUT_WSDL_Location
     */
    public void setF_OUT_WSDL_Location(final String f_OUT_WSDL_Location);

    /*
     * Returns the Map of output datums.
     */
    public Map getOutDataMap();
}
