/*
 * Step contract that converts a VectorTable keyed "ServerNamesCollection" into one
 * RadiusServerNames value keyed "ServerNamesComplex", with typed accessors and raw Maps for both
 * sides.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IConvertToRadiusServerNames extends Processable {

    public static final String IN_ServerNamesCollection = "ServerNamesCollection";

    public static final String OUT_ServerNamesComplex = "ServerNamesComplex";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public com.fennomex.bankfusion.core.VectorTable getF_IN_ServerNamesCollection();

    public void setF_IN_ServerNamesCollection(com.fennomex.bankfusion.core.VectorTable ServerNamesCollection);

    public java.util.Map getInDataMap();

    /**
     * The output type is in the attributes.all subpackage rather than attributes, so its qualified
     * name must keep that extra segment.
     */
    public bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames getF_OUT_ServerNamesComplex();

    public void setF_OUT_ServerNamesComplex(bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames ServerNamesComplex);

    public java.util.Map getOutDataMap();

}
