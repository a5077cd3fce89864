/*
 * Declares a pageable, processable query step contract. It takes one String input,
 * permissionname_input, plus paging controls, and returns a VectorTable under
 * PermissionName_Output together with its paging results. Each paging key is the output name plus
 * a suffix; for example, PermissionName_Output plus _PAGENUMBER gives
 * PermissionName_Output_PAGENUMBER. Each key has a matching typed getter and setter, and process
 * runs against a BankFusionEnvironment and may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract interface for QueryforfindingAllpermissions.
 */
public interface IQueryforfindingAllpermissions
        extends IPagableActivityStep, Processable
{

    /**
     * Paging support is typed as a String, not a Boolean, so its accepted values are not checked
     * at compile time.
     */
    public static final String IN_PermissionName_Output_PAGINGSUPPORT = "PermissionName_Output_PAGINGSUPPORT";

    public static final String IN_PermissionName_Output_NUMBEROFROWS = "PermissionName_Output_NUMBEROFROWS";

    /**
     * This is the only input that is not about paging. Its key is all lower case, unlike the other
     * keys, and string keys are case-sensitive.
     */
    public static final String IN_permissionname_input = "permissionname_input";

    public static final String IN_PermissionName_Output_PAGENUMBER = "PermissionName_Output_PAGENUMBER";

    /**
     * The outputs reuse the PermissionName_Output stem. Renaming that stem means changing seven
     * keys together: three paging inputs, three paging outputs and the table key.
     */
    public static final String OUT_PermissionName_Output_HASMOREPAGES = "PermissionName_Output_HASMOREPAGES";

    public static final String OUT_PermissionName_Output_NOOFROWS = "PermissionName_Output_NOOFROWS";

    public static final String OUT_PermissionName_Output_TOTALPAGES = "PermissionName_Output_TOTALPAGES";

    public static final String OUT_PermissionName_Output = "PermissionName_Output";

    public abstract void process( BankFusionEnvironment env ) throws BankFusionException;

    public abstract java.lang.String getF_IN_PermissionName_Output_PAGINGSUPPORT();

    public abstract void setF_IN_PermissionName_Output_PAGINGSUPPORT( java.lang.String inPermissionName_Output_PAGINGSUPPORT );

    /**
     * Rows per page and page number are boxed Integers and may be null, and unboxing a null throws
     * NullPointerException.
     */
    public abstract java.lang.Integer getF_IN_PermissionName_Output_NUMBEROFROWS();

    public abstract void setF_IN_PermissionName_Output_NUMBEROFROWS( java.lang.Integer inPermissionName_Output_NUMBEROFROWS );

    public abstract java.lang.String getF_IN_permissionname_input();

    public abstract void setF_IN_permissionname_input( java.lang.String inPermissionname_input );

    public abstract java.lang.Integer getF_IN_PermissionName_Output_PAGENUMBER();

    public abstract void setF_IN_PermissionName_Output_PAGENUMBER( java.lang.Integer inPermissionName_Output_PAGENUMBER );

    public abstract Map getInDataMap();

    /**
     * This Boolean output is read through an is-prefixed getter.
     */
    public abstract java.lang.Boolean isF_OUT_PermissionName_Output_HASMOREPAGES();

    public abstract void setF_OUT_PermissionName_Output_HASMOREPAGES( java.lang.Boolean outPermissionName_Output_HASMOREPAGES );

    public abstract java.lang.Integer getF_OUT_PermissionName_Output_NOOFROWS();

    public abstract void setF_OUT_PermissionName_Output_NOOFROWS( java.lang.Integer outPermissionName_Output_NOOFROWS );

    public abstract java.lang.Integer getF_OUT_PermissionName_Output_TOTALPAGES();

    public abstract void setF_OUT_PermissionName_Output_TOTALPAGES( java.lang.Integer outPermissionName_Output_TOTALPAGES );

    public abstract com.fennomex.bankfusion.core.VectorTable getF_OUT_PermissionName_Output();

    public abstract void setF_OUT_PermissionName_Output( com.fennomex.bankfusion.core.VectorTable outPermissionName_Output );

    /**
     * Returned as a raw Map, so keys and values are unchecked at compile time and reads need
     * casts.
     */
    public abstract Map getOutDataMap();

}
