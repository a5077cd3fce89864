/*
 * Declares a step that takes a VectorTable under processTypeMF, a default microflow name and a
 * selected process type, and yields one String, microflowName. Inputs are set through setters or
 * read through getInDataMap. The result is read through getF_OUT_microflowName or getOutDataMap
 * after process returns.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IFetchMicroflowForProcess extends Processable {

    public static final String IN_processTypeMF = "processTypeMF";

    public static final String IN_defaultMicroflow = "defaultMicroflow";

    public static final String IN_selectedProcessType = "selectedProcessType";

    public static final String OUT_microflowName = "microflowName";

    /**
     * API to execute the step.
     * 
     * @param context
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment context) throws BankFusionException;

    public VectorTable getF_IN_processTypeMF();

    public void setF_IN_processTypeMF(VectorTable inProcessTypeMF);

    /**
     * The default name and the selected type are plain Strings, so either can be null. The
     * interface declares no check on them.
     */
    public String getF_IN_defaultMicroflow();

    public void setF_IN_defaultMicroflow(String inDefaultMicroflow);

    public String getF_IN_selectedProcessType();

    public void setF_IN_selectedProcessType(String inSelectedProcessType);

    public Map getInDataMap();

    /**
     * This is the only output the interface declares.
     */
    public String getF_OUT_microflowName();

    public void setF_OUT_microflowName(String outMicroflowName);

    public Map getOutDataMap();

}
