/*
 * Base step with three inputs (an ExpressionBuilderArrayList and two Boolean expressions) and one
 * Integer RESULT output. The inputs and the output are copied into new HashMaps by getInDataMap
 * and getOutDataMap, keyed by the field names without their prefix. The process body does nothing
 * here, so RESULT keeps its default unless a subclass or caller sets it. Both constructors ignore
 * env and leave the field defaults in place.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractConditionalFatom implements IConditionalFatom {

    public AbstractConditionalFatom() {
        super();
    }

    public AbstractConditionalFatom(BankFusionEnvironment env) {
        super();
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    // Input Accessors
    public ArrayList getF_IN_ExpressionBuilderArrayList() {
        return f_IN_ExpressionBuilderArrayList;
    }

    /**
     * Replaces the list wholesale, so a list of any length or null can arrive here; nothing checks
     * it against the two Boolean inputs.
     */
    public void setF_IN_ExpressionBuilderArrayList(ArrayList f_IN_ExpressionBuilderArrayList) {
        this.f_IN_ExpressionBuilderArrayList = f_IN_ExpressionBuilderArrayList;
    }

    public Boolean isF_IN_Expression_1() {
        return f_IN_Expression_1;
    }

    public void setF_IN_Expression_1(Boolean f_IN_Expression_1) {
        this.f_IN_Expression_1 = f_IN_Expression_1;
    }

    public Boolean isF_IN_Expression_0() {
        return f_IN_Expression_0;
    }

    public void setF_IN_Expression_0(Boolean f_IN_Expression_0) {
        this.f_IN_Expression_0 = f_IN_Expression_0;
    }

    /**
     * Expression_1 and Expression_0 are added separately from the list, so the map carries both
     * the list and the two flags as independent values.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("ExpressionBuilderArrayList", f_IN_ExpressionBuilderArrayList);
        dataInMap.put("Expression_1", f_IN_Expression_1);
        dataInMap.put("Expression_0", f_IN_Expression_0);
        return dataInMap;
    }

    // Output Accessors
    public Integer getF_OUT_RESULT() {
        return f_OUT_RESULT;
    }

    public void setF_OUT_RESULT(Integer f_OUT_RESULT) {
        this.f_OUT_RESULT = f_OUT_RESULT;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("RESULT", f_OUT_RESULT);
        return dataOutMap;
    }

    /**
     * The starting contents come from Utils.newInitialisedArrayList with argument 2.
     */
    private ArrayList f_IN_ExpressionBuilderArrayList = Utils.newInitialisedArrayList(2);
    private Boolean f_IN_Expression_1 = Boolean.FALSE;
    private Boolean f_IN_Expression_0 = Boolean.FALSE;
    /**
     * Starts as CommonConstants.INTEGER_ZERO, so getOutDataMap reports that value until
     * setF_OUT_RESULT is called.
     */
    private Integer f_OUT_RESULT = CommonConstants.INTEGER_ZERO;
}
