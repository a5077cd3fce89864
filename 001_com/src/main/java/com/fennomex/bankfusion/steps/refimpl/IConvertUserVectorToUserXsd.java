/*
 * Step contract keyed "userIN" for input and "userOut" for output, with typed accessors and raw in
 * and out Maps for each side.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

/**
 * The input is a VectorTable and the output is one UserProfile from the bf.com.oblatro.bf.attributes
 * package.
 */
public interface IConvertUserVectorToUserXsd extends Processable {

    public static final String IN_userIN = "userIN";

    public static final String OUT_userOut = "userOut";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public com.fennomex.bankfusion.core.VectorTable getF_IN_userIN();

    public void setF_IN_userIN(com.fennomex.bankfusion.core.VectorTable userIN);

    public java.util.Map getInDataMap();

    /**
     * A table input may hold several rows, but the output type allows only one profile. How any
     * further rows are treated rests with the implementation.
     */
    public bf.com.oblatro.bf.attributes.UserProfile getF_OUT_userOut();

    public void setF_OUT_userOut(bf.com.oblatro.bf.attributes.UserProfile userOut);

    public java.util.Map getOutDataMap();

}
