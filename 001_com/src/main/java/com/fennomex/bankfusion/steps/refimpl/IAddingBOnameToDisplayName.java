/*
 * Declares a paged step that takes a mapperInput table plus two String values, BOMAPPER_ARTEFACTID
 * and BOMAPPER_DISPLAYNAME, and yields a mapperOutput table. The table's paging is controlled by
 * PAGENUMBER, NUMBEROFROWS and PAGINGSUPPORT inputs and reported by TOTALPAGES, HASMOREPAGES and
 * NOOFROWS outputs. Each value has a name constant equal to its suffix and a typed getter and
 * setter, and the two sides are also available as raw Maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IAddingBOnameToDisplayName extends IPagableActivityStep, Processable {

    public abstract void process(BankFusionEnvironment env)
        throws BankFusionException;

    /**
     * These two String inputs travel alongside the table and are not columns of it.
     */
    public static String IN_BOMAPPER_ARTEFACTID = "BOMAPPER_ARTEFACTID";

    /**
     * The paging inputs are keyed by the output table's name, mapperOutput, not by mapperInput.
     */
    public static String IN_mapperOutput_PAGENUMBER = "mapperOutput_PAGENUMBER";

    public static String IN_BOMAPPER_DISPLAYNAME = "BOMAPPER_DISPLAYNAME";

    public static String IN_mapperOutput_NUMBEROFROWS = "mapperOutput_NUMBEROFROWS";

    public static String IN_mapperOutput_PAGINGSUPPORT = "mapperOutput_PAGINGSUPPORT";

    /**
     * The input table is mapperInput and the result table is mapperOutput, so the two names never
     * collide.
     */
    public static String IN_mapperInput = "mapperInput";

    public static String OUT_mapperOutput_TOTALPAGES = "mapperOutput_TOTALPAGES";

    public static String OUT_mapperOutput_HASMOREPAGES = "mapperOutput_HASMOREPAGES";

    public static String OUT_mapperOutput = "mapperOutput";

    public static String OUT_mapperOutput_NOOFROWS = "mapperOutput_NOOFROWS";

    public java.lang.String getF_IN_BOMAPPER_ARTEFACTID();

    public void setF_IN_BOMAPPER_ARTEFACTID(java.lang.String value);

    public java.lang.Integer getF_IN_mapperOutput_PAGENUMBER();

    public void setF_IN_mapperOutput_PAGENUMBER(java.lang.Integer value);

    public java.lang.String getF_IN_BOMAPPER_DISPLAYNAME();

    public void setF_IN_BOMAPPER_DISPLAYNAME(java.lang.String value);

    public java.lang.Integer getF_IN_mapperOutput_NUMBEROFROWS();

    public void setF_IN_mapperOutput_NUMBEROFROWS(java.lang.Integer value);

    public java.lang.String getF_IN_mapperOutput_PAGINGSUPPORT();

    public void setF_IN_mapperOutput_PAGINGSUPPORT(java.lang.String value);

    public com.fennomex.bankfusion.core.VectorTable getF_IN_mapperInput();

    public void setF_IN_mapperInput(
            com.fennomex.bankfusion.core.VectorTable value);

    public Map getInDataMap();

    public java.lang.Integer getF_OUT_mapperOutput_TOTALPAGES();

    public void setF_OUT_mapperOutput_TOTALPAGES(java.lang.Integer value);

    /**
     * HASMOREPAGES is a boxed Boolean, so a caller testing it directly in an if statement gets a
     * NullPointerException when it is null.
     */
    public java.lang.Boolean isF_OUT_mapperOutput_HASMOREPAGES();

    public void setF_OUT_mapperOutput_HASMOREPAGES(java.lang.Boolean value);

    public com.fennomex.bankfusion.core.VectorTable getF_OUT_mapperOutput();

    public void setF_OUT_mapperOutput(
            com.fennomex.bankfusion.core.VectorTable value);

    public java.lang.Integer getF_OUT_mapperOutput_NOOFROWS();

    public void setF_OUT_mapperOutput_NOOFROWS(java.lang.Integer value);

    public Map getOutDataMap();

}
