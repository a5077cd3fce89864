/*
 * Declares a step with one input of type NotifySupervisors and no output fields, so it has no
 * getOutDataMap or OUT_ constants. Its only effect shows through process, which may throw
 * BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.NotifySupervisors;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface INotifyBankFusion extends Processable {

    /**
     * The key string equals both the accessor suffix and the name of the input's type.
     */
    public static final String IN_NotifySupervisors = "NotifySupervisors";

    void process(BankFusionEnvironment env) throws BankFusionException;

    //---------------- Methods to access Input Fields  --------------------------------------

    public NotifySupervisors getF_IN_NotifySupervisors();

    public void setF_IN_NotifySupervisors(NotifySupervisors NotifySupervisors);

    public Map getInDataMap();

}
