/*
 * Declares a step that takes a VectorTable keyed InputHostList and exposes two outputs: one Host
 * object and a String keyed AppURL.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.Host;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetHostComplexFromCollection extends Processable {

    public static final String IN_InputHostList = "InputHostList";

    public static final String OUT_Host = "Host";

    public static final String OUT_AppURL = "AppURL";

    void process(BankFusionEnvironment env) throws BankFusionException;

    VectorTable getF_IN_InputHostList();

    /**
     * The parameter names iNList and oUTList do not match the keys. Callers depend only on the
     * constants and method names.
     */
    void setF_IN_InputHostList(VectorTable iNList);

    Map getInDataMap();

    /**
     * The output is one Host, not a table, so one input collection yields at most one Host value
     * through this contract.
     */
    Host getF_OUT_Host();

    void setF_OUT_Host(Host oUTList);

    String getF_OUT_AppURL();

    void setF_OUT_AppURL(String oUTAppURL);

    Map getOutDataMap();
}
