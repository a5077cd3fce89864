package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*
 *       Defines the contract for the implementation class of the
 *       ConvertPermissionCollectionToComplex step.
 */
public interface IConvertPermissionCollectionToComplex extends Processable {
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_inputCollection = "inputCollection";
    /**
     * An untyped VectorTable input becomes the typed PermissionNames output, so row layout errors
     * surface only at runtime.
     */
    VectorTable getF_IN_inputCollection();
    void setF_IN_inputCollection( VectorTable inputCollection);

    Map getInDataMap();

    /*
     *       Used to pass output from this step.
     */
    public static final String OUT_outputComplexCollection = "outputComplexCollection";
    /**
     * A typed complex output; a caller reading it from the raw output map must cast it to
     * PermissionNames.
     */
    bf.com.oblatro.bankfusion.attributes.PermissionNames getF_OUT_outputComplexCollection();
    void setF_OUT_outputComplexCollection( bf.com.oblatro.bankfusion.attributes.PermissionNames outputComplexCollection);

    Map getOutDataMap();

}
