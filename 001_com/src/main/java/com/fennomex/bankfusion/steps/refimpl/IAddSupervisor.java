/*
 * Declares the contract for a paged processing step that takes two role tables, AssociatedRoles
 * and UnassociatedRoles, and yields three role tables, OutputAssociatedRoles,
 * OutputUnassociatedRoles and EscalationRoles. Each output table has three paging inputs
 * (PAGENUMBER, NUMBEROFROWS, PAGINGSUPPORT) and three paging outputs (NOOFROWS, TOTALPAGES,
 * HASMOREPAGES). Every value has a String name constant and a typed getter and setter. The F_IN_
 * and F_OUT_ accessors split the values into an input side and an output side. Each side is also
 * offered whole as a raw Map by getInDataMap and getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IAddSupervisor extends IPagableActivityStep, Processable {

    /**
     * The step's work is done here from the supplied BankFusionEnvironment. Because it returns
     * void, results can only come back through the F_OUT_ setters or the output Map, and failure
     * comes back as BankFusionException.
     */
    public abstract void process(BankFusionEnvironment env)
        throws BankFusionException;

    /**
     * Interface fields are implicitly public, static and final even without the final keyword, so
     * none of these name constants can be reassigned. Each value is the constant's name with its
     * IN_ or OUT_ prefix removed.
     */
    public static String IN_OutputUnassociatedRoles_PAGENUMBER = "OutputUnassociatedRoles_PAGENUMBER";

    /**
     * The input table here is named AssociatedRoles, while its output counterpart is
     * OutputAssociatedRoles, so the input and output names are different strings.
     */
    public static String IN_AssociatedRoles = "AssociatedRoles";

    public static String IN_OutputAssociatedRoles_PAGENUMBER = "OutputAssociatedRoles_PAGENUMBER";

    public static String IN_OutputAssociatedRoles_NUMBEROFROWS = "OutputAssociatedRoles_NUMBEROFROWS";

    /**
     * EscalationRoles has paging inputs but no IN_EscalationRoles table constant; the table itself
     * appears only as OUT_EscalationRoles.
     */
    public static String IN_EscalationRoles_PAGENUMBER = "EscalationRoles_PAGENUMBER";

    public static String IN_UnassociatedRoles = "UnassociatedRoles";

    public static String IN_EscalationRoles_PAGINGSUPPORT = "EscalationRoles_PAGINGSUPPORT";

    public static String IN_OutputUnassociatedRoles_NUMBEROFROWS = "OutputUnassociatedRoles_NUMBEROFROWS";

    public static String IN_OutputAssociatedRoles_PAGINGSUPPORT = "OutputAssociatedRoles_PAGINGSUPPORT";

    public static String IN_OutputUnassociatedRoles_PAGINGSUPPORT = "OutputUnassociatedRoles_PAGINGSUPPORT";

    public static String IN_EscalationRoles_NUMBEROFROWS = "EscalationRoles_NUMBEROFROWS";

    /**
     * The Output prefix keeps this name distinct from IN_UnassociatedRoles ("UnassociatedRoles").
     */
    public static String OUT_OutputUnassociatedRoles = "OutputUnassociatedRoles";

    public static String OUT_OutputAssociatedRoles = "OutputAssociatedRoles";

    public static String OUT_OutputUnassociatedRoles_HASMOREPAGES = "OutputUnassociatedRoles_HASMOREPAGES";

    public static String OUT_EscalationRoles_NOOFROWS = "EscalationRoles_NOOFROWS";

    public static String OUT_OutputUnassociatedRoles_NOOFROWS = "OutputUnassociatedRoles_NOOFROWS";

    public static String OUT_OutputUnassociatedRoles_TOTALPAGES = "OutputUnassociatedRoles_TOTALPAGES";

    public static String OUT_EscalationRoles_HASMOREPAGES = "EscalationRoles_HASMOREPAGES";

    public static String OUT_EscalationRoles = "EscalationRoles";

    public static String OUT_EscalationRoles_TOTALPAGES = "EscalationRoles_TOTALPAGES";

    public static String OUT_OutputAssociatedRoles_HASMOREPAGES = "OutputAssociatedRoles_HASMOREPAGES";

    public static String OUT_OutputAssociatedRoles_TOTALPAGES = "OutputAssociatedRoles_TOTALPAGES";

    public static String OUT_OutputAssociatedRoles_NOOFROWS = "OutputAssociatedRoles_NOOFROWS";

    /**
     * Integer is a boxed type, so every paging getter may return null, and unboxing a null into an
     * int throws NullPointerException.
     */
    public java.lang.Integer getF_IN_OutputUnassociatedRoles_PAGENUMBER();

    public void setF_IN_OutputUnassociatedRoles_PAGENUMBER(java.lang.Integer value);

    public com.fennomex.bankfusion.core.VectorTable getF_IN_AssociatedRoles();

    public void setF_IN_AssociatedRoles(
            com.fennomex.bankfusion.core.VectorTable value);

    public java.lang.Integer getF_IN_OutputAssociatedRoles_PAGENUMBER();

    public void setF_IN_OutputAssociatedRoles_PAGENUMBER(
            java.lang.Integer value);

    public java.lang.Integer getF_IN_OutputAssociatedRoles_NUMBEROFROWS();

    public void setF_IN_OutputAssociatedRoles_NUMBEROFROWS(
            java.lang.Integer value);

    public java.lang.Integer getF_IN_EscalationRoles_PAGENUMBER();

    public void setF_IN_EscalationRoles_PAGENUMBER(java.lang.Integer value);

    public com.fennomex.bankfusion.core.VectorTable getF_IN_UnassociatedRoles();

    public void setF_IN_UnassociatedRoles(
            com.fennomex.bankfusion.core.VectorTable value);

    public java.lang.String getF_IN_EscalationRoles_PAGINGSUPPORT();

    public void setF_IN_EscalationRoles_PAGINGSUPPORT(java.lang.String value);

    public java.lang.Integer getF_IN_OutputUnassociatedRoles_NUMBEROFROWS();

    public void setF_IN_OutputUnassociatedRoles_NUMBEROFROWS(
            java.lang.Integer value);

    public java.lang.String getF_IN_OutputAssociatedRoles_PAGINGSUPPORT();

    public void setF_IN_OutputAssociatedRoles_PAGINGSUPPORT(
            java.lang.String value);

    public java.lang.String getF_IN_OutputUnassociatedRoles_PAGINGSUPPORT();

    public void setF_IN_OutputUnassociatedRoles_PAGINGSUPPORT(
            java.lang.String value);

    public java.lang.Integer getF_IN_EscalationRoles_NUMBEROFROWS();

    public void setF_IN_EscalationRoles_NUMBEROFROWS(java.lang.Integer value);

    /**
     * Returns a raw Map, so keys and values come out as Object and callers must cast them
     * themselves.
     */
    public Map getInDataMap();

    public com.fennomex.bankfusion.core.VectorTable getF_OUT_OutputUnassociatedRoles();

    public void setF_OUT_OutputUnassociatedRoles(
            com.fennomex.bankfusion.core.VectorTable value);

    public com.fennomex.bankfusion.core.VectorTable getF_OUT_OutputAssociatedRoles();

    public void setF_OUT_OutputAssociatedRoles(
            com.fennomex.bankfusion.core.VectorTable value);

    /**
     * Boolean flags use an is-prefixed getter but return the boxed Boolean, so a value may be
     * true, false or null.
     */
    public java.lang.Boolean isF_OUT_OutputUnassociatedRoles_HASMOREPAGES();

    public void setF_OUT_OutputUnassociatedRoles_HASMOREPAGES(
            java.lang.Boolean value);

    public java.lang.Integer getF_OUT_EscalationRoles_NOOFROWS();

    public void setF_OUT_EscalationRoles_NOOFROWS(java.lang.Integer value);

    public java.lang.Integer getF_OUT_OutputUnassociatedRoles_NOOFROWS();

    public void setF_OUT_OutputUnassociatedRoles_NOOFROWS(
            java.lang.Integer value);

    public java.lang.Integer getF_OUT_OutputUnassociatedRoles_TOTALPAGES();

    public void setF_OUT_OutputUnassociatedRoles_TOTALPAGES(
            java.lang.Integer value);

    public java.lang.Boolean isF_OUT_EscalationRoles_HASMOREPAGES();

    public void setF_OUT_EscalationRoles_HASMOREPAGES(java.lang.Boolean value);

    public com.fennomex.bankfusion.core.VectorTable getF_OUT_EscalationRoles();

    public void setF_OUT_EscalationRoles(
            com.fennomex.bankfusion.core.VectorTable value);

    public java.lang.Integer getF_OUT_EscalationRoles_TOTALPAGES();

    public void setF_OUT_EscalationRoles_TOTALPAGES(java.lang.Integer value);

    public java.lang.Boolean isF_OUT_OutputAssociatedRoles_HASMOREPAGES();

    public void setF_OUT_OutputAssociatedRoles_HASMOREPAGES(java.lang.Boolean value);

    public java.lang.Integer getF_OUT_OutputAssociatedRoles_TOTALPAGES();

    public void setF_OUT_OutputAssociatedRoles_TOTALPAGES(java.lang.Integer value);

    public java.lang.Integer getF_OUT_OutputAssociatedRoles_NOOFROWS();

    public void setF_OUT_OutputAssociatedRoles_NOOFROWS(java.lang.Integer value);

    /**
     * The output counterpart of getInDataMap, also a raw Map.
     */
    public Map getOutDataMap();

}
