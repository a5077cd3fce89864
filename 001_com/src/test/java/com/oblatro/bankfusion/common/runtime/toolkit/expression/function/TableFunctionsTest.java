/*
 * Builds one-column VectorTables and checks the table functions: exact column sums, errors for a
 * missing column or an empty cell, joining two tables row by row, and creating new rows.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

/**
 * Table (VectorTable) functions of expressions: column sums, appended columns, inserted rows.
 */
public class TableFunctionsTest {

    /**
     * The values are passed as the data of the single column, so each value becomes one row.
     */
    private static VectorTable column(String name, Object... values) {
        return VectorTable.addTableData(Arrays.asList(name), new Object[][] { values });
    }

    @Test
    public void sumOfAmountColumnsAddsExactly() {
        VectorTable amounts = column("AMOUNT", new BigDecimal("10.10"), new BigDecimal("0.05"), new BigDecimal("2"));
        // BigDecimal addition keeps the largest scale: 10.10 + 0.05 + 2 = 12.15.
        assertEquals(new BigDecimal("12.15"), SumOfAmountColumns.run(amounts, "AMOUNT"));
    }

    @Test(expected = BankFusionException.class)
    public void sumOfAmountColumnsRaisesAnErrorForAMissingColumn() {
        SumOfAmountColumns.run(column("AMOUNT", new BigDecimal("1")), "BALANCE");
    }

    @Test(expected = BankFusionException.class)
    public void sumOfIntegerColumnsRaisesAnErrorForAnEmptyCell() {
        // A null cell raises an error instead of being skipped or counted as zero.
        SumOfIntegerColumns.run(column("COUNT", Integer.valueOf(1), null), "COUNT");
    }

    @Test
    public void appendColumnToVectorPairsTheRowsByPosition() {
        VectorTable accounts = column("ACCOUNT", "A1", "A2");
        VectorTable balances = column("BALANCE", new BigDecimal("5"), new BigDecimal("7"));
        // The BALANCE column of the second table is copied into the first table under the name
        // AVAILABLE, each row beside the row at the same position.
        VectorTable result = AppendColumnToVector.run(accounts, balances, "AVAILABLE", "BALANCE");
        assertEquals(2, result.size());
        assertEquals("A2", result.getRowTags(1).get("ACCOUNT"));
        assertEquals(new BigDecimal("7"), result.getRowTags(1).get("AVAILABLE"));
    }

    @Test
    public void appendColumnToVectorRefusesTablesOfDifferentSizes() {
        try {
            AppendColumnToVector.run(column("ACCOUNT", "A1", "A2"), column("BALANCE", new BigDecimal("5")),
                    "AVAILABLE", "BALANCE");
            // Reached only if tables of unequal size were joined without an error.
            fail("tables of 2 and 1 rows were joined");
        } catch (BankFusionException expected) {
            // the sizes differ
        }
    }

    @Test
    public void insertRowsToVectorMakesSelectedRowsWithTheValueInTheFirstColumn() {
        // The three null column names add no column, so each row holds only SELECT, NAME and CODE.
        VectorTable rows = InsertRowsToVector.run("NAME", "CODE", null, null, null, "new", 3, null);
        assertEquals(3, rows.size());
        assertEquals(Boolean.TRUE, rows.getRowTags(2).get("SELECT"));
        assertEquals("new", rows.getRowTags(2).get("NAME"));
        // Columns other than the first start as empty text.
        assertEquals("", rows.getRowTags(2).get("CODE"));
        assertEquals(3, rows.getRowTags(0).size());
    }
}
