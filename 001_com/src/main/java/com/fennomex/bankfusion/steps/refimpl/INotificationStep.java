/*
 * Declares a step that takes a NotifySupervisors input and returns a NotificationResponseMessage
 * output. Both types come from the attributes package. The fields can be reached either through
 * the typed getF_/setF_ accessors or as raw Maps, and process may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.NotificationResponseMessage;
import bf.com.oblatro.bankfusion.attributes.NotifySupervisors;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface INotificationStep extends Processable {

    /**
     * The constant values are the field names that also end the typed accessor names,
     * NotifySupervisorsInput for the input and NotificationResult for the output.
     */
    public static final String IN_NotifySupervisorsInput = "NotifySupervisorsInput";

    public static final String OUT_NotificationResult = "NotificationResult";

    void process(BankFusionEnvironment env) throws BankFusionException;

    //---------------- Methods to access Input Fields  --------------------------------------

    public NotifySupervisors getF_IN_NotifySupervisorsInput();

    public void setF_IN_NotifySupervisorsInput(NotifySupervisors NotifySupervisorsInput);

    public Map getInDataMap();

    //---------------- Methods to access Output Fields  --------------------------------------

    public NotificationResponseMessage getF_OUT_NotificationResult();

    public void setF_OUT_NotificationResult(NotificationResponseMessage NotificationResult);

    /**
     * Raw Map of the outputs, so the single NotificationResult value comes back as Object and
     * needs a cast.
     */
    public Map getOutDataMap();

}
