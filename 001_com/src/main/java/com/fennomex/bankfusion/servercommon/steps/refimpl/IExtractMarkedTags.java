/*
 * Describes a step run with the environment and an ActivityStep, with four inputs and one output.
 * The inputs are an Integer NOOFEMTTAGS, an Integer MODE, a String FILETOPRINT and a VectorTable
 * EMT_VECTOR, and the output is the String GENERATEDDATA. Besides the raw input and output maps,
 * it holds a raw List that is written by setOrder and read by getOrder.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.IDynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.List;
import java.util.Map;

public interface IExtractMarkedTags extends IDynamicTagHolder {

    /**
     * Constant values repeat the names after IN_ or OUT_ and match the accessor suffixes. MODE is
     * an Integer here, unlike the String MODE in IBusinessDateFatom.
     */
    public static final String IN_NOOFEMTTAGS = "NOOFEMTTAGS";
    public static final String IN_MODE = "MODE";
    public static final String IN_FILETOPRINT = "FILETOPRINT";
    public static final String IN_EMT_VECTOR = "EMT_VECTOR";
    public static final String OUT_GENERATEDDATA = "GENERATEDDATA";

    public void process(BankFusionEnvironment env, ActivityStep step) throws BankFusionException;

    public Integer getF_IN_NOOFEMTTAGS();

    public void setF_IN_NOOFEMTTAGS(Integer input);

    public Integer getF_IN_MODE();

    public void setF_IN_MODE(Integer input);

    public String getF_IN_FILETOPRINT();

    public void setF_IN_FILETOPRINT(String input);

    public VectorTable getF_IN_EMT_VECTOR();

    public void setF_IN_EMT_VECTOR(VectorTable input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();

    public String getF_OUT_GENERATEDDATA();

    public void setF_OUT_GENERATEDDATA(String input);
    @SuppressWarnings("unchecked")
    public Map getOutDataMap();
    @SuppressWarnings("unchecked")
    public List getOrder();
    @SuppressWarnings("unchecked")
    public void setOrder(List order);
}
