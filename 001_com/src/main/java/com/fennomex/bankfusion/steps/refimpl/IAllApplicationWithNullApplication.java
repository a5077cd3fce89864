/*
 * Declares a paged step that takes an ApplicationsFromQuery table and yields an OutPutCollection
 * table. Paging is controlled by PAGINGSUPPORT, NUMBEROFROWS and PAGENUMBER inputs and reported by
 * HASMOREPAGES, NOOFROWS and TOTALPAGES outputs. Each value has a name constant equal to its
 * suffix and a typed getter and setter, with raw Maps for the input and output sides.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IAllApplicationWithNullApplication extends IPagableActivityStep, Processable {

    public abstract void process(BankFusionEnvironment env)
        throws BankFusionException;

    /**
     * The paging input names are built on OutPutCollection, the output table, not on the input
     * table.
     */
    public static String IN_OutPutCollection_PAGINGSUPPORT = "OutPutCollection_PAGINGSUPPORT";

    /**
     * The input table is ApplicationsFromQuery; the table returned to callers is OutPutCollection.
     */
    public static String IN_ApplicationsFromQuery = "ApplicationsFromQuery";

    public static String IN_OutPutCollection_NUMBEROFROWS = "OutPutCollection_NUMBEROFROWS";

    public static String IN_OutPutCollection_PAGENUMBER = "OutPutCollection_PAGENUMBER";

    public static String OUT_OutPutCollection = "OutPutCollection";

    public static String OUT_OutPutCollection_HASMOREPAGES = "OutPutCollection_HASMOREPAGES";

    public static String OUT_OutPutCollection_NOOFROWS = "OutPutCollection_NOOFROWS";

    public static String OUT_OutPutCollection_TOTALPAGES = "OutPutCollection_TOTALPAGES";

    public java.lang.String getF_IN_OutPutCollection_PAGINGSUPPORT();

    public void setF_IN_OutPutCollection_PAGINGSUPPORT(java.lang.String value);

    public com.fennomex.bankfusion.core.VectorTable getF_IN_ApplicationsFromQuery();

    public void setF_IN_ApplicationsFromQuery(
            com.fennomex.bankfusion.core.VectorTable value);

    public java.lang.Integer getF_IN_OutPutCollection_NUMBEROFROWS();

    public void setF_IN_OutPutCollection_NUMBEROFROWS(java.lang.Integer value);

    public java.lang.Integer getF_IN_OutPutCollection_PAGENUMBER();

    public void setF_IN_OutPutCollection_PAGENUMBER(java.lang.Integer value);

    public Map getInDataMap();

    public com.fennomex.bankfusion.core.VectorTable getF_OUT_OutPutCollection();

    public void setF_OUT_OutPutCollection(
            com.fennomex.bankfusion.core.VectorTable value);

    /**
     * HASMOREPAGES is a boxed Boolean and may be null as well as true or false.
     */
    public java.lang.Boolean isF_OUT_OutPutCollection_HASMOREPAGES();

    public void setF_OUT_OutPutCollection_HASMOREPAGES(java.lang.Boolean value);

    public java.lang.Integer getF_OUT_OutPutCollection_NOOFROWS();

    public void setF_OUT_OutPutCollection_NOOFROWS(java.lang.Integer value);

    public java.lang.Integer getF_OUT_OutPutCollection_TOTALPAGES();

    public void setF_OUT_OutPutCollection_TOTALPAGES(java.lang.Integer value);

    /**
     * The output side is returned as a raw Map, so values need casting to VectorTable, Boolean or
     * Integer.
     */
    public Map getOutDataMap();

}
