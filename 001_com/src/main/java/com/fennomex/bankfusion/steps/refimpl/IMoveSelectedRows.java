/*
 * Declares the fields of a step that takes two VectorTable inputs, rowsOnSide1 and rowsOnSide2,
 * and exposes two VectorTable outputs, finalRowsOnSide1 and finalRowsOnSide2, each output with its
 * own paging controls and paging results. Each IN_ and OUT_ constant holds a field name as a
 * String, and that name is also the suffix of the typed getF_/setF_/isF_ accessors for the field.
 * getInDataMap and getOutDataMap expose the inputs and outputs as raw Maps. process takes a
 * BankFusionEnvironment and reports failure only through the checked BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IMoveSelectedRows extends IPagableActivityStep, Processable {

    /**
     * Each output table has three paging inputs: PAGINGSUPPORT as a String, PAGENUMBER and
     * NUMBEROFROWS as Integer. The side-2 inputs are declared here and on the constants for its
     * NUMBEROFROWS and PAGENUMBER further down.
     */
    public static final String IN_finalRowsOnSide2_PAGINGSUPPORT = "finalRowsOnSide2_PAGINGSUPPORT";

    public static final String IN_finalRowsOnSide1_PAGENUMBER = "finalRowsOnSide1_PAGENUMBER";

    public static final String IN_finalRowsOnSide1_PAGINGSUPPORT = "finalRowsOnSide1_PAGINGSUPPORT";

    public static final String IN_finalRowsOnSide1_NUMBEROFROWS = "finalRowsOnSide1_NUMBEROFROWS";

    public static final String IN_finalRowsOnSide2_NUMBEROFROWS = "finalRowsOnSide2_NUMBEROFROWS";

    public static final String IN_finalRowsOnSide2_PAGENUMBER = "finalRowsOnSide2_PAGENUMBER";

    /**
     * The two source tables are the only VectorTable inputs, and their keys have no final prefix,
     * unlike the paging keys, which are named after the output tables.
     */
    public static final String IN_rowsOnSide2 = "rowsOnSide2";

    public static final String IN_rowsOnSide1 = "rowsOnSide1";

    /**
     * Each output table has three paging results: TOTALPAGES and NOOFROWS as Integer, and
     * HASMOREPAGES as Boolean, which is read through an isF_ accessor instead of a getF_ one.
     */
    public static final String OUT_finalRowsOnSide1_TOTALPAGES = "finalRowsOnSide1_TOTALPAGES";

    public static final String OUT_finalRowsOnSide1_HASMOREPAGES = "finalRowsOnSide1_HASMOREPAGES";

    public static final String OUT_finalRowsOnSide2 = "finalRowsOnSide2";

    public static final String OUT_finalRowsOnSide2_HASMOREPAGES = "finalRowsOnSide2_HASMOREPAGES";

    public static final String OUT_finalRowsOnSide1 = "finalRowsOnSide1";

    public static final String OUT_finalRowsOnSide1_NOOFROWS = "finalRowsOnSide1_NOOFROWS";

    public static final String OUT_finalRowsOnSide2_TOTALPAGES = "finalRowsOnSide2_TOTALPAGES";

    public static final String OUT_finalRowsOnSide2_NOOFROWS = "finalRowsOnSide2_NOOFROWS";

    void process(BankFusionEnvironment env) throws BankFusionException;


    //---------------- Methods to access Input Fields  --------------------------------------

    public String getF_IN_finalRowsOnSide2_PAGINGSUPPORT();

    public void setF_IN_finalRowsOnSide2_PAGINGSUPPORT(String finalRowsOnSide2_PAGINGSUPPORT);

    /**
     * This is a boxed Integer, so an unset page number can come back as null, and unboxing it
     * straight into an int would throw NullPointerException.
     */
    public Integer getF_IN_finalRowsOnSide1_PAGENUMBER();

    public void setF_IN_finalRowsOnSide1_PAGENUMBER(Integer finalRowsOnSide1_PAGENUMBER);

    public String getF_IN_finalRowsOnSide1_PAGINGSUPPORT();

    public void setF_IN_finalRowsOnSide1_PAGINGSUPPORT(String finalRowsOnSide1_PAGINGSUPPORT);

    public Integer getF_IN_finalRowsOnSide1_NUMBEROFROWS();

    public void setF_IN_finalRowsOnSide1_NUMBEROFROWS(Integer finalRowsOnSide1_NUMBEROFROWS);

    public Integer getF_IN_finalRowsOnSide2_NUMBEROFROWS();

    public void setF_IN_finalRowsOnSide2_NUMBEROFROWS(Integer finalRowsOnSide2_NUMBEROFROWS);

    public Integer getF_IN_finalRowsOnSide2_PAGENUMBER();

    public void setF_IN_finalRowsOnSide2_PAGENUMBER(Integer finalRowsOnSide2_PAGENUMBER);

    public VectorTable getF_IN_rowsOnSide2();

    public void setF_IN_rowsOnSide2(VectorTable rowsOnSide2);

    public VectorTable getF_IN_rowsOnSide1();

    public void setF_IN_rowsOnSide1(VectorTable rowsOnSide1);

    /**
     * This is an untyped Map view of the inputs, so values come back as Object and need casting to
     * the types of the typed accessors.
     */
    public Map getInDataMap();

    //---------------- Methods to access Output Fields  --------------------------------------

    public Integer getF_OUT_finalRowsOnSide1_TOTALPAGES();

    public void setF_OUT_finalRowsOnSide1_TOTALPAGES(Integer finalRowsOnSide1_TOTALPAGES);

    /**
     * The result is a Boolean wrapper and may be null, so Boolean.TRUE.equals is a safer test than
     * unboxing it in a condition.
     */
    public Boolean isF_OUT_finalRowsOnSide1_HASMOREPAGES();

    public void setF_OUT_finalRowsOnSide1_HASMOREPAGES(Boolean finalRowsOnSide1_HASMOREPAGES);

    public VectorTable getF_OUT_finalRowsOnSide2();

    public void setF_OUT_finalRowsOnSide2(VectorTable finalRowsOnSide2);

    public Boolean isF_OUT_finalRowsOnSide2_HASMOREPAGES();

    public void setF_OUT_finalRowsOnSide2_HASMOREPAGES(Boolean finalRowsOnSide2_HASMOREPAGES);

    public VectorTable getF_OUT_finalRowsOnSide1();

    public void setF_OUT_finalRowsOnSide1(VectorTable finalRowsOnSide1);

    public Integer getF_OUT_finalRowsOnSide1_NOOFROWS();

    public void setF_OUT_finalRowsOnSide1_NOOFROWS(Integer finalRowsOnSide1_NOOFROWS);

    public Integer getF_OUT_finalRowsOnSide2_TOTALPAGES();

    public void setF_OUT_finalRowsOnSide2_TOTALPAGES(Integer finalRowsOnSide2_TOTALPAGES);

    public Integer getF_OUT_finalRowsOnSide2_NOOFROWS();

    public void setF_OUT_finalRowsOnSide2_NOOFROWS(Integer finalRowsOnSide2_NOOFROWS);

    /**
     * This is the raw Map view of the output fields and pairs with getInDataMap for the inputs.
     */
    public Map getOutDataMap();

}
