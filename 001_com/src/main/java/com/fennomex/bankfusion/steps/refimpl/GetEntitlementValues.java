/*
 * Resolves the values of an entitlement type by running a configured microflow. A mapping loaded
 * once from two configuration files gives, for each entitlement type, the microflow id and the
 * input and output tag names. getEntitlementValueList puts the caller's input under the input tag,
 * executes the microflow, and returns whatever the result map holds under the output tag. process
 * only passes the step's input to it and stores the returned list as output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

import com.oblatro.bankfusion.servercommon.entitlement.Entitlement;
import com.oblatro.bankfusion.servercommon.entitlement.EntitlementMicroflowList;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.microflow.BankFusionThreadLocalWrapper;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuterWrapper;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetEntitlementValues extends AbstractGetEntitlementValues {

    private static final long serialVersionUID = 1L;

    private static final transient Log LOG = LogFactory.getLog(GetEntitlementValues.class.getName());

    /**
     * The mapping is loaded when the class is initialised and is shared by every instance and by
     * the static method.
     */
    private static EntitlementMicroflowList entitlementMicroflowList = (EntitlementMicroflowList) BankFusionCastorSupport
            .loadProfile("conf/servercommon/entitlement/entitlementsMapping.xml", "conf/servercommon/entitlement/entitlements.xml");

    public GetEntitlementValues() {

    }

    public GetEntitlementValues(BankFusionEnvironment env) {

    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        final EntitlementInput entitlementInput = getF_IN_entitlementInput();
        final EntitlementValueList valueList = GetEntitlementValues.getEntitlementValueList(entitlementInput, env);
        setF_OUT_valueList(valueList);
    }

    /** Returns EntitlementValueList.
     * @param entitlementInput
     * @return EntitlementValueList
     */
    public static EntitlementValueList getEntitlementValueList(EntitlementInput entitlementInput, BankFusionEnvironment env) {
        // A null or empty id raises business error event 11500141 with the type as its argument.
        // The code after this runs only if that call returns.
        final String mfID = entitlementMicroflowList.getMicroflowId(entitlementInput.getEntitlementType());
        if (mfID == null || mfID.equals("")) {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                    11500141,
                    new Object[] { entitlementInput.getEntitlementType() },
                    LOG, env);
        }
        final HashMap entitlementMap = entitlementMicroflowList.getEntitlementAsMap();
        final Entitlement entitlement = (Entitlement) entitlementMap.get(entitlementInput.getEntitlementType());
        String inputTag = "";
        String outputTag = "";
        // When the type has no mapping entry, both tags stay empty strings, so the input is put
        // and the output is read under the empty key.
        if (entitlement != null) {
            inputTag = entitlement.getInputtagname();
            outputTag = entitlement.getOutputtagname();
        }
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put(inputTag, entitlementInput);
        final MFExecuterWrapper mfExec = new MFExecuterWrapper();
        final BankFusionThreadLocalWrapper bfThreadLocal = new BankFusionThreadLocalWrapper();
        // The environment comes from the thread-local wrapper rather than the env argument, which
        // here serves only the error event.
        final Map result = mfExec.executeMF(mfID, bfThreadLocal.getBankFusionEnvironment(), params, true);
        // A missing output key gives null, which is returned as is.
        final EntitlementValueList valueList = (EntitlementValueList) result.get(outputTag);
        return valueList;
    }

}
