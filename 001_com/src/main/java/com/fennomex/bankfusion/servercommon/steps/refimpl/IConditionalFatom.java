/*
 * Describes a Processable step whose inputs are a raw ArrayList and two Boolean expressions,
 * numbered 0 and 1. Its single output, RESULT, is typed as an Integer rather than a Boolean.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.Map;

public interface IConditionalFatom extends Processable {

    /**
     * Each constant's value equals its own name after IN_ or OUT_, so it matches the suffix of the
     * accessor pair for that field.
     */
    public static final String IN_ExpressionBuilderArrayList = "ExpressionBuilderArrayList";
    public static final String IN_Expression_1 = "Expression_1";
    public static final String IN_Expression_0 = "Expression_0";
    public static final String OUT_RESULT = "RESULT";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public ArrayList getF_IN_ExpressionBuilderArrayList();

    public void setF_IN_ExpressionBuilderArrayList(ArrayList input);

    public Boolean isF_IN_Expression_1();

    public void setF_IN_Expression_1(Boolean input);

    public Boolean isF_IN_Expression_0();

    public void setF_IN_Expression_0(Boolean input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();

    /**
     * The Integer wrapper type means the result can also be null.
     */
    public Integer getF_OUT_RESULT();

    public void setF_OUT_RESULT(Integer input);
    @SuppressWarnings("unchecked")
    public Map getOutDataMap();
}
