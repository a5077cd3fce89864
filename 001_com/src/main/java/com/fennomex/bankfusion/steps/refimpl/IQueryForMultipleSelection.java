/*
 * Declares the contract for a step that is both pageable and processable. It takes paging controls
 * and a user-name list as inputs, and it exposes a result table, paging results and a permission
 * list as outputs. Each IN_ or OUT_ constant holds a key string equal to its own name with that
 * prefix removed. Each key has a typed getter and setter pair. process runs against a
 * BankFusionEnvironment and may throw BankFusionException, and the values are also exposed as raw
 * input and output maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract interface for QueryForMultipleSelection.
 */
public interface IQueryForMultipleSelection
        extends IPagableActivityStep, Processable
{

    /**
     * Requested rows per page. The output row count uses the separate key ResultSet_NOOFROWS, so
     * the two keys must not be mixed up.
     */
    public static final String IN_ResultSet_NUMBEROFROWS = "ResultSet_NUMBEROFROWS";

    public static final String IN_ResultSet_PAGINGSUPPORT = "ResultSet_PAGINGSUPPORT";

    public static final String IN_ResultSet_PAGENUMBER = "ResultSet_PAGENUMBER";

    public static final String IN_UserNameForMultiple = "UserNameForMultiple";

    /**
     * The output paging keys share the ResultSet_ stem with the paging inputs and with the
     * ResultSet table key below.
     */
    public static final String OUT_ResultSet_HASMOREPAGES = "ResultSet_HASMOREPAGES";

    public static final String OUT_ResultSet_TOTALPAGES = "ResultSet_TOTALPAGES";

    public static final String OUT_ResultSet = "ResultSet";

    public static final String OUT_ListOfPermissions = "ListOfPermissions";

    public static final String OUT_ResultSet_NOOFROWS = "ResultSet_NOOFROWS";

    public abstract void process( BankFusionEnvironment env ) throws BankFusionException;

    /**
     * The paging values are boxed Integer and Boolean, so null is a legal value, and unboxing a
     * null throws NullPointerException.
     */
    public abstract java.lang.Integer getF_IN_ResultSet_NUMBEROFROWS();

    public abstract void setF_IN_ResultSet_NUMBEROFROWS( java.lang.Integer inResultSet_NUMBEROFROWS );

    public abstract java.lang.String getF_IN_ResultSet_PAGINGSUPPORT();

    public abstract void setF_IN_ResultSet_PAGINGSUPPORT( java.lang.String inResultSet_PAGINGSUPPORT );

    public abstract java.lang.Integer getF_IN_ResultSet_PAGENUMBER();

    public abstract void setF_IN_ResultSet_PAGENUMBER( java.lang.Integer inResultSet_PAGENUMBER );

    /**
     * The user-name list is a UserNameListforMultipleusers object rather than a String, so callers
     * must build that attribute type.
     */
    public abstract bf.com.oblatro.bankfusion.attributes.UserNameListforMultipleusers getF_IN_UserNameForMultiple();

    public abstract void setF_IN_UserNameForMultiple( bf.com.oblatro.bankfusion.attributes.UserNameListforMultipleusers inUserNameForMultiple );

    public abstract Map getInDataMap();

    /**
     * This Boolean output is read through an is-prefixed getter, not a get-prefixed one.
     */
    public abstract java.lang.Boolean isF_OUT_ResultSet_HASMOREPAGES();

    public abstract void setF_OUT_ResultSet_HASMOREPAGES( java.lang.Boolean outResultSet_HASMOREPAGES );

    public abstract java.lang.Integer getF_OUT_ResultSet_TOTALPAGES();

    public abstract void setF_OUT_ResultSet_TOTALPAGES( java.lang.Integer outResultSet_TOTALPAGES );

    /**
     * The main result is a VectorTable stored under the key ResultSet, which is the stem the
     * paging keys extend.
     */
    public abstract com.fennomex.bankfusion.core.VectorTable getF_OUT_ResultSet();

    public abstract void setF_OUT_ResultSet( com.fennomex.bankfusion.core.VectorTable outResultSet );

    public abstract bf.com.oblatro.bankfusion.attributes.ListOfPermissions getF_OUT_ListOfPermissions();

    public abstract void setF_OUT_ListOfPermissions( bf.com.oblatro.bankfusion.attributes.ListOfPermissions outListOfPermissions );

    public abstract java.lang.Integer getF_OUT_ResultSet_NOOFROWS();

    public abstract void setF_OUT_ResultSet_NOOFROWS( java.lang.Integer outResultSet_NOOFROWS );

    /**
     * Returned as a raw Map, so the compiler checks neither key nor value types, and reads need
     * casts.
     */
    public abstract Map getOutDataMap();

}
