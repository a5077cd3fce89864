/*
 * Declares a step with four String inputs (FromScreen, InputValue, ServiceName and serviceId) and
 * two String outputs (ServiceNameOut and ServiceId). Each value has a key constant matching its
 * accessor suffix, and raw in and out Maps are declared beside the typed accessors.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetImplementationTypeAS extends Processable {

    /**
     * FromScreen and InputValue are plain Strings; the interface sets no allowed values for them.
     */
    public static final String IN_FromScreen = "FromScreen";

    public static final String IN_InputValue = "InputValue";

    public static final String IN_ServiceName = "ServiceName";

    /**
     * The input key serviceId starts with a lower-case s and the output key ServiceId with an
     * upper-case S. They are different strings, so each must be used as written.
     */
    public static final String IN_serviceId = "serviceId";

    public static final String OUT_ServiceNameOut = "ServiceNameOut";

    public static final String OUT_ServiceId = "ServiceId";

    void process(BankFusionEnvironment env) throws BankFusionException;

    String getF_IN_FromScreen();

    void setF_IN_FromScreen(String iNFROMSCREEN);

    String getF_IN_InputValue();

    void setF_IN_InputValue(String iNINPUTVALUE);

    String getF_IN_ServiceName();

    void setF_IN_ServiceName(String iNSERVICENAME);

    String getF_IN_serviceId();

    void setF_IN_serviceId(String iNSERVICEID);

    Map getInDataMap();

    String getF_OUT_ServiceNameOut();

    void setF_OUT_ServiceNameOut(String OUTSERVICENAMEOUT);

    String getF_OUT_ServiceId();

    void setF_OUT_ServiceId(String OUTSERVICEID);

    Map getOutDataMap();
}
