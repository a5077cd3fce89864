/*
 * Static entry points that pass a VectorTable and a column name straight to the same-named
 * function class, returning its BigDecimal result unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.math.BigDecimal;

public class SumOfAmountColumns {
    /**
     * The private constructor blocks instantiation, so callers use only the static run methods.
     */
    private SumOfAmountColumns() {};

    /**
     * This overload passes the BankFusionEnvironment through to the delegate as well.
     */
    public static BigDecimal run(VectorTable vectorTable, String columnName, BankFusionEnvironment env) {
        return com.oblatro.bankfusion.common.runtime.toolkit.expression.function.SumOfAmountColumns.run(vectorTable, columnName, env);
    }

    /**
     * Same delegation as above, but no environment is passed on.
     */
    public static BigDecimal run(VectorTable vectorTable, String columnName) {
        return com.oblatro.bankfusion.common.runtime.toolkit.expression.function.SumOfAmountColumns.run(vectorTable, columnName);
    }
};
