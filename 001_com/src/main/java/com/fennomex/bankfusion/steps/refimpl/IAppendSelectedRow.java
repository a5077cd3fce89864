package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract over three VectorTables: a selected source table, a selected destination table and
 * an updated destination table. Only updatedDesinationTable carries paging inputs and outputs; the
 * two selected tables have no paging parameters. Key strings are used exactly as spelled here, for
 * example "updatedDesinationTable".
 */
public interface IAppendSelectedRow extends IPagableActivityStep,Processable{

    /** Step Input Parameter selectedSourceTable. */
    final static String IN_selectedSourceTable = "selectedSourceTable";

    /** Step Input Parameter operationType. */
    final static String IN_operationType = "operationType";

    /** Step Input Parameter updatedDesinationTable_PAGINGSUPPORT. */
    final static String IN_updatedDesinationTable_PAGINGSUPPORT = "updatedDesinationTable_PAGINGSUPPORT";

    /** Step Input Parameter selectedDestinationTable. */
    final static String IN_selectedDestinationTable = "selectedDestinationTable";

    /** Step Input Parameter defaultZone. */
    final static String IN_defaultZone = "defaultZone";

    /** Step Input Parameter updatedDesinationTable_PAGENUMBER. */
    final static String IN_updatedDesinationTable_PAGENUMBER = "updatedDesinationTable_PAGENUMBER";

    /** Step Input Parameter updatedDesinationTable_NUMBEROFROWS. */
    final static String IN_updatedDesinationTable_NUMBEROFROWS = "updatedDesinationTable_NUMBEROFROWS";

    /** Step Output Parameter updatedDesinationTable_NOOFROWS. */
    final static String OUT_updatedDesinationTable_NOOFROWS = "updatedDesinationTable_NOOFROWS";

    /** Step Output Parameter updatedDesinationTable_TOTALPAGES. */
    final static String OUT_updatedDesinationTable_TOTALPAGES = "updatedDesinationTable_TOTALPAGES";

    /** Step Output Parameter updatedDesinationTable_HASMOREPAGES. */
    final static String OUT_updatedDesinationTable_HASMOREPAGES = "updatedDesinationTable_HASMOREPAGES";

    /** Step Output Parameter updatedDesinationTable. */
    final static String OUT_updatedDesinationTable = "updatedDesinationTable";

    /**
     * Runs the step against the given environment. The only checked exception declared is
     * BankFusionException.
     */
    void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Returns VectorTable object value of step Parameter selectedSourceTable.
     */
    public VectorTable getF_IN_selectedSourceTable();

    /**
     * Sets value for step Parameter selectedSourceTable.
     */
    public void setF_IN_selectedSourceTable(VectorTable F_IN_selectedSourceTable);

    /**
     * Returns String object value of step Parameter operationType.
     */
    public String getF_IN_operationType();

    /**
     * Sets value for step Parameter operationType.
     */
    public void setF_IN_operationType(String F_IN_operationType);

    /**
     * Returns String object value of step Parameter updatedDesinationTable_PAGINGSUPPORT.
     */
    public String getF_IN_updatedDesinationTable_PAGINGSUPPORT();

    /**
     * Sets value for step Parameter updatedDesinationTable_PAGINGSUPPORT.
     */
    public void setF_IN_updatedDesinationTable_PAGINGSUPPORT(String F_IN_updatedDesinationTable_PAGINGSUPPORT);

    /**
     * Returns VectorTable object value of step Parameter selectedDestinationTable.
     */
    public VectorTable getF_IN_selectedDestinationTable();

    /**
     * Sets value for step Parameter selectedDestinationTable.
     */
    public void setF_IN_selectedDestinationTable(VectorTable F_IN_selectedDestinationTable);

    /**
     * Returns String object value of step Parameter defaultZone.
     */
    public String getF_IN_defaultZone();

    /**
     * Sets value for step Parameter defaultZone.
     */
    public void setF_IN_defaultZone(String F_IN_defaultZone);

    /**
     * Returns Integer object value of step Parameter updatedDesinationTable_PAGENUMBER.
     */
    public Integer getF_IN_updatedDesinationTable_PAGENUMBER();

    /**
     * Sets value for step Parameter updatedDesinationTable_PAGENUMBER.
     */
    public void setF_IN_updatedDesinationTable_PAGENUMBER(Integer F_IN_updatedDesinationTable_PAGENUMBER);

    /**
     * Returns Integer object value of step Parameter updatedDesinationTable_NUMBEROFROWS.
     */
    public Integer getF_IN_updatedDesinationTable_NUMBEROFROWS();

    /**
     * Sets value for step Parameter updatedDesinationTable_NUMBEROFROWS.
     */
    public void setF_IN_updatedDesinationTable_NUMBEROFROWS(Integer F_IN_updatedDesinationTable_NUMBEROFROWS);

    /**
     * Input map. operationType and defaultZone are plain Strings, and this type defines no
     * constants for their allowed values.
     */
    public Map getInDataMap();

    /**
     * Returns Integer object value of step Parameter updatedDesinationTable_NOOFROWS.
     */
    public Integer getF_OUT_updatedDesinationTable_NOOFROWS();

    /**
     * Sets value for step Parameter updatedDesinationTable_NOOFROWS.
     */
    public void setF_OUT_updatedDesinationTable_NOOFROWS(Integer F_OUT_updatedDesinationTable_NOOFROWS);

    /**
     * Returns Integer object value of step Parameter updatedDesinationTable_TOTALPAGES.
     */
    public Integer getF_OUT_updatedDesinationTable_TOTALPAGES();

    /**
     * Sets value for step Parameter updatedDesinationTable_TOTALPAGES.
     */
    public void setF_OUT_updatedDesinationTable_TOTALPAGES(Integer F_OUT_updatedDesinationTable_TOTALPAGES);

    /**
     * Returns Boolean object value of step Parameter updatedDesinationTable_HASMOREPAGES.
     */
    public Boolean isF_OUT_updatedDesinationTable_HASMOREPAGES();

    /**
     * Sets value for step Parameter updatedDesinationTable_HASMOREPAGES.
     */
    public void setF_OUT_updatedDesinationTable_HASMOREPAGES(Boolean F_OUT_updatedDesinationTable_HASMOREPAGES);

    /**
     * Returns VectorTable object value of step Parameter updatedDesinationTable.
     */
    public VectorTable getF_OUT_updatedDesinationTable();

    /**
     * Sets value for step Parameter updatedDesinationTable.
     */
    public void setF_OUT_updatedDesinationTable(VectorTable F_OUT_updatedDesinationTable);

    /**
     * Output map. It holds only updatedDesinationTable and its three paging values; the selected
     * source and destination tables have no output keys.
     */
    public Map getOutDataMap();

    /**
     * Extension points are looked up by a String name, and no such names are defined as constants
     * in this type.
     */
    public ExtensionPointHelper getExtensionPoint(String extensionPointName);

    /**
     * Returns a raw Iterator, so elements come back as Object and the caller must cast them.
     */
    public java.util.Iterator getExtensionPointItr();
}
