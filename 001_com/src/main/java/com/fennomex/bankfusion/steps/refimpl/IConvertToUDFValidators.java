/*
 * A step whose single input and single output are both UDFInformation and share the key
 * "udfInformation". Each side has its own typed getter, setter and raw Map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IConvertToUDFValidators extends Processable {

    public static final String IN_udfInformation = "udfInformation";

    public static final String OUT_udfInformation = "udfInformation";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public bf.com.oblatro.bankfusion.attributes.UDFInformation getF_IN_udfInformation();

    public void setF_IN_udfInformation(bf.com.oblatro.bankfusion.attributes.UDFInformation udfInformation);

    public java.util.Map getInDataMap();

    /**
     * Input and output share a type and a key, so only the map or accessor used tells them apart.
     * Whether process returns the same instance is not fixed by this contract.
     */
    public bf.com.oblatro.bankfusion.attributes.UDFInformation getF_OUT_udfInformation();

    public void setF_OUT_udfInformation(bf.com.oblatro.bankfusion.attributes.UDFInformation udfInformation);

    public java.util.Map getOutDataMap();

}
