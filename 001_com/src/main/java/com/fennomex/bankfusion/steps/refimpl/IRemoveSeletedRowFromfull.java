/*
 * Declares a pageable, processable step contract. It takes two VectorTable inputs, fullVector and
 * vectorToRemove, and a String column name, and returns a VectorTable under removedVector with
 * paging results. Each paging key is the removedVector stem plus a suffix; for example,
 * removedVector plus _TOTALPAGES gives removedVector_TOTALPAGES. Each key has a typed getter and
 * setter, and process runs with the BankFusionEnvironment and may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract interface for RemoveSeletedRowFromfull.
 */
public interface IRemoveSeletedRowFromfull
        extends IPagableActivityStep, Processable
{

    /**
     * Both table inputs share the VectorTable type, so swapping fullVector and vectorToRemove
     * still compiles.
     */
    public static final String IN_fullVector = "fullVector";

    /**
     * The column is passed by name as a String, so a misspelt name is not caught by the compiler.
     */
    public static final String IN_removingColumn = "removingColumn";

    public static final String IN_vectorToRemove = "vectorToRemove";

    /**
     * The paging inputs are keyed on the output stem removedVector, not on either input table.
     */
    public static final String IN_removedVector_PAGINGSUPPORT = "removedVector_PAGINGSUPPORT";

    public static final String IN_removedVector_NUMBEROFROWS = "removedVector_NUMBEROFROWS";

    public static final String IN_removedVector_PAGENUMBER = "removedVector_PAGENUMBER";

    /**
     * The output has three paging values besides the table: a Boolean more-pages flag, an Integer
     * total page count and an Integer row count.
     */
    public static final String OUT_removedVector_HASMOREPAGES = "removedVector_HASMOREPAGES";

    public static final String OUT_removedVector_TOTALPAGES = "removedVector_TOTALPAGES";

    public static final String OUT_removedVector = "removedVector";

    public static final String OUT_removedVector_NOOFROWS = "removedVector_NOOFROWS";

    public abstract void process( BankFusionEnvironment env ) throws BankFusionException;

    public abstract com.fennomex.bankfusion.core.VectorTable getF_IN_fullVector();

    public abstract void setF_IN_fullVector( com.fennomex.bankfusion.core.VectorTable inFullVector );

    public abstract java.lang.String getF_IN_removingColumn();

    public abstract void setF_IN_removingColumn( java.lang.String inRemovingColumn );

    public abstract com.fennomex.bankfusion.core.VectorTable getF_IN_vectorToRemove();

    public abstract void setF_IN_vectorToRemove( com.fennomex.bankfusion.core.VectorTable inVectorToRemove );

    public abstract java.lang.String getF_IN_removedVector_PAGINGSUPPORT();

    public abstract void setF_IN_removedVector_PAGINGSUPPORT( java.lang.String inRemovedVector_PAGINGSUPPORT );

    /**
     * Rows per page and page number are boxed Integers, so null is possible, and unboxing a null
     * throws NullPointerException.
     */
    public abstract java.lang.Integer getF_IN_removedVector_NUMBEROFROWS();

    public abstract void setF_IN_removedVector_NUMBEROFROWS( java.lang.Integer inRemovedVector_NUMBEROFROWS );

    public abstract java.lang.Integer getF_IN_removedVector_PAGENUMBER();

    public abstract void setF_IN_removedVector_PAGENUMBER( java.lang.Integer inRemovedVector_PAGENUMBER );

    public abstract Map getInDataMap();

    /**
     * This Boolean output is read through an is-prefixed getter, not a get-prefixed one.
     */
    public abstract java.lang.Boolean isF_OUT_removedVector_HASMOREPAGES();

    public abstract void setF_OUT_removedVector_HASMOREPAGES( java.lang.Boolean outRemovedVector_HASMOREPAGES );

    public abstract java.lang.Integer getF_OUT_removedVector_TOTALPAGES();

    public abstract void setF_OUT_removedVector_TOTALPAGES( java.lang.Integer outRemovedVector_TOTALPAGES );

    public abstract com.fennomex.bankfusion.core.VectorTable getF_OUT_removedVector();

    public abstract void setF_OUT_removedVector( com.fennomex.bankfusion.core.VectorTable outRemovedVector );

    public abstract java.lang.Integer getF_OUT_removedVector_NOOFROWS();

    public abstract void setF_OUT_removedVector_NOOFROWS( java.lang.Integer outRemovedVector_NOOFROWS );

    /**
     * Returned as a raw Map, so keys and values are unchecked at compile time and reads need
     * casts.
     */
    public abstract Map getOutDataMap();

}
