/*
 * Static entry points that forward a VectorTable and a column name to the same-named function
 * class, returning its Integer result as is.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class SumOfIntegerColumns {
    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private SumOfIntegerColumns() {};

    /**
     * The environment argument is handed on to the delegate unchanged.
     */
    public static Integer run(VectorTable vectorTable, String columnName, BankFusionEnvironment env) {
        return com.oblatro.bankfusion.common.runtime.toolkit.expression.function.SumOfIntegerColumns.run(vectorTable, columnName, env);
    }

    /**
     * This variant omits the environment and otherwise delegates the same way.
     */
    public static Integer run(VectorTable vectorTable, String columnName) {
        return com.oblatro.bankfusion.common.runtime.toolkit.expression.function.SumOfIntegerColumns.run(vectorTable, columnName);
    }
};
