/*
 * Declares a step that takes one UDFInformation value and yields two String outputs, udfName and
 * boName. The values are available through typed accessors, name constants and raw input and
 * output Maps, and process does the work.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IAddUserDefinedFields extends Processable {

    public abstract void process(BankFusionEnvironment env)
        throws BankFusionException;

    public static String IN_UDFInformation = "UDFInformation";

    public static String OUT_udfName = "udfName";

    public static String OUT_boName = "boName";

    public bf.com.oblatro.bankfusion.attributes.UDFInformation getF_IN_UDFInformation();

    public void setF_IN_UDFInformation(
            bf.com.oblatro.bankfusion.attributes.UDFInformation value);

    public Map getInDataMap();

    /**
     * udfName and boName are plain String references, so either may be null until process or a
     * setter assigns it.
     */
    public java.lang.String getF_OUT_udfName();

    public void setF_OUT_udfName(java.lang.String value);

    public java.lang.String getF_OUT_boName();

    public void setF_OUT_boName(java.lang.String value);

    public Map getOutDataMap();

}
