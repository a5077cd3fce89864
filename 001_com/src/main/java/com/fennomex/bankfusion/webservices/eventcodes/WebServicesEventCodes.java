/*
 * Defines the web-services event codes as int constants and hands out one shared instance through
 * getInstance, typed as IEventCodes. Every code is 116 followed by a five-digit sequence number,
 * from 11600001 to 11600021. That prefix matches the subsystem id the constructor sets, so the
 * code and the subsystem id stay in line.
 */
package com.fennomex.bankfusion.webservices.eventcodes;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;

public final class WebServicesEventCodes extends AbstractEventCodes {

    /**
     * Built eagerly when the class loads. Because the constructor is private, this is the only
     * instance.
     */
    private static WebServicesEventCodes instance = new WebServicesEventCodes();

    public static final int I_LOGOUT_SUCCESSFUL = 11600001;
    public static final int E_WEB_SERVICES_UNAVAILABLE = 11600002;
    public static final int E_MF_ID_REQUIRED = 11600003;
    public static final int E_SOURCE_ID_REQUIRED = 11600004;
    public static final int E_USER_LOCATION_TOKEN_REQUIRED = 11600005;
    public static final int E_UNDEFINED_SERVER_RESPONSE = 11600006;
    public static final int E_WSDL_UNPUBLISH_ERROR = 11600007;
    public static final int E_USER_CREDENTIALS_INVALID = 11600008;
    public static final int E_ERROR_GENERATING_WSDL = 11600009;
    public static final int E_FAILED_TO_EXPOSE_WSDL = 11600010;
    public static final int E_WSDL_FORMAT_ERROR = 11600011;
    public static final int E_INVALID_WEB_SERVICE_ARTEFACT_FILE = 11600012;
    public static final int E_XML_IS_EMPTY = 11600013;
    public static final int E_URL_IS_EMPTY = 11600014;
    public static final int E_MICROFLOWS_ARE_MISSING = 11600015;
    public static final int E_NO_KEYSTORE_PASSWORD_FOUND = 11600016;
    public static final int E_SAME_SERVICE_ON_SAME_PATH = 11600017;
    public static final int E_WSDL_EXCEPTION = 11600018;
    public static final int E_WSDL_OPERATION_EMPTY = 11600019;
    public static final int E_INVALID_WSDL_URL = 11600020;
    public static final int E_UNABLE_TO_PERFORM_OPERATION = 11600021;
      
    /**
     * Private, so callers must use getInstance. Sets the inherited subsystem id and the base name
     * of the message bundle.
     */
    private WebServicesEventCodes() {
        this.subsystemId = 116;
        this.baseName = "bundles/webservices/WebservicesMessages";
    }

    /**
     * Returns the shared instance through the IEventCodes interface rather than the concrete type.
     */
    public static IEventCodes getInstance() {
        return instance;
    }
}
