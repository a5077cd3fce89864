/*
 * Step contract that takes a CustomPropertiesType from the bpc_commontypes package under
 * "HTMCustomProperties" and yields a workflow CustomProperties under "customProperties". It maps
 * between two unrelated types rather than copying one type.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface ICopyCollection extends Processable {

    public static final String IN_HTMCustomProperties = "HTMCustomProperties";

    public static final String OUT_customProperties = "customProperties";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Both types are fully qualified because their packages are not imported here. The input's
     * package path includes the _7._0 segments, which must stay exactly as written for it to
     * compile.
     */
    public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.CustomPropertiesType getF_IN_HTMCustomProperties();

    public void setF_IN_HTMCustomProperties(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.CustomPropertiesType HTMCustomProperties);

    public java.util.Map getInDataMap();

    public bf.com.oblatro.bankfusion.workflow.attributes.CustomProperties getF_OUT_customProperties();

    public void setF_OUT_customProperties(bf.com.oblatro.bankfusion.workflow.attributes.CustomProperties customProperties);

    public java.util.Map getOutDataMap();

}
