/*
 * Declares a step that takes a VectorTable named AnyCollection and a String filter, and returns an
 * Integer countofRecords. The inputs are set through typed setters or a raw Map, and the count is
 * read through getF_OUT_countofRecords or getOutDataMap. process may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface INumberOfRecordsInVector extends Processable {

    /**
     * The filter is a plain String, so any rule for applying it is not fixed by the type.
     */
    public static final String IN_filter = "filter";

    public static final String IN_AnyCollection = "AnyCollection";

    /**
     * The count is a boxed Integer, so it may be null until set; unboxing it into an int would
     * throw NullPointerException.
     */
    public static final String OUT_countofRecords = "countofRecords";

    void process(BankFusionEnvironment env) throws BankFusionException;

    //---------------- Methods to access Input Fields  --------------------------------------

    public String getF_IN_filter();

    public void setF_IN_filter(String filter);

    public VectorTable getF_IN_AnyCollection();

    public void setF_IN_AnyCollection(VectorTable AnyCollection);

    public Map getInDataMap();

    //---------------- Methods to access Output Fields  --------------------------------------

    public Integer getF_OUT_countofRecords();

    public void setF_OUT_countofRecords(Integer countofRecords);

    /**
     * Untyped Map of the outputs; countofRecords comes back as Object.
     */
    public Map getOutDataMap();

}
