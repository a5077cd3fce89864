/*
 * Declares a query step that extends IQueryService instead of Processable. Its process takes an
 * ActivityStep as well as the environment. Besides the NAMED_QUERY input it has configuration
 * setters for a boid name, result columns and their DataType, table aliases and a for-update flag.
 * It has a single result getter, getF_OUT_Result, which returns Object, and it has no output Map
 * or output setter.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IQueryService;

import java.util.Map;

public interface IQueryActivityStep extends IQueryService {

    public static final String IN_NAMED_QUERY = "NAMED_QUERY";

    void process(BankFusionEnvironment env, ActivityStep activityStep) throws BankFusionException;

    //---------------- Methods to access Input Fields  --------------------------------------

    public String getF_IN_NAMED_QUERY();

    public void setF_IN_NAMED_QUERY(String NAMED_QUERY);

    public Map getInDataMap();

    /**
     * These setters configure the query rather than set fields in the input Map. addColumnName
     * adds one column per call, while setColumnDataType and setTableAliasName each take a column
     * or table name.
     */
    public void setBoidName(String boidName);

    public void addColumnName(String columnName);

    public void setColumnDataType(String columnName, DataType dataType);

    public void setTableAliasName(String tableName, String aliasName);

    /**
     * forUpdate takes a primitive boolean, so, unlike the boxed Boolean fields, it can never be
     * null.
     */
    public void setForUpdate(boolean forUpdateValue);

    //---------------- Methods to access Output Fields  --------------------------------------

    public Object getF_OUT_Result();

}
