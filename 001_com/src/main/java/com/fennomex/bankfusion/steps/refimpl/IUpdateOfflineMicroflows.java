package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for BankFusion Fatom: UpdateOfflineMicroflows
 */
public interface IUpdateOfflineMicroflows extends Processable {

    /**
     * A capacity where inputVector is captured.
     */
    public static final String IN_inputVector = "inputVector";

    /**
     * A capacity where success is output.
     */
    public static final String OUT_success = "success";

    /**
     * Takes inputVector, a VectorTable, and sets success, a boxed Boolean. The getter is
     * isF_OUT_success and may return null, so test it before unboxing. inputVector is the only
     * input. May throw BankFusionException.
     */
    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException;

    /**
     * Input Datum: inputVector Java attribute name: f_IN_inputVector and type:VectorTable
     * 
     * @return VectorTable
     */
    public VectorTable getF_IN_inputVector();

    /**
     * Input Datum: inputVector Java attribute name: f_IN_inputVector and type:VectorTable
     * 
     * @param f_IN_inputVector
     */
    public void setF_IN_inputVector(final VectorTable f_IN_inputVector);

    /*
     * Returns the Map of input datums.
     */
    public Map getInDataMap();

    /**
     * Output Datum: success Java attribute name: f_OUT_success and type:java.lang.Boolean
     * 
     * @return Boolean
     */
    public Boolean isF_OUT_success();

    /**
     * Output Datum: success Java attribute name: f_OUT_success and type:java.lang.Boolean
     * 
     * @param f_OUT_success
     */
    public void setF_OUT_success(final Boolean f_OUT_success);

    /*
     * Returns the Map of output datums.
     */
    public Map getOutDataMap();
}
