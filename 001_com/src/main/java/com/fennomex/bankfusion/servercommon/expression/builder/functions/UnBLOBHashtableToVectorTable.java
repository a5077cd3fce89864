/*
 * Four static overloads forward their string arguments, and optionally an environment, unchanged
 * to the same-named function class, which builds the VectorTable. They differ only in whether a
 * query ID attribute name and an environment are supplied.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class UnBLOBHashtableToVectorTable {
    /**
     * The private constructor prevents instances; all access is through the static run methods.
     */
    private UnBLOBHashtableToVectorTable() {
    }

    /**
     * This is the fullest form, carrying all five arguments in the same order.
     */
    public static VectorTable run(String boName, String queryIDAttributeName, String queryIDValue,
            String blobAttributeName, BankFusionEnvironment env) {
        return com.oblatro.bankfusion.common.runtime.toolkit.expression.function.UnBLOBHashtableToVectorTable.run(boName, queryIDAttributeName, queryIDValue, blobAttributeName, env);
    }
    
    /**
     * Same as the fullest form, but with no environment argument.
     */
    public static VectorTable run(String boName, String queryIDAttributeName, String queryIDValue,
            String blobAttributeName) {
        return com.oblatro.bankfusion.common.runtime.toolkit.expression.function.UnBLOBHashtableToVectorTable.run(boName, queryIDAttributeName, queryIDValue, blobAttributeName);
    }
    
    /**
     * Omits queryIDAttributeName, leaving its handling to the delegate.
     */
    public static VectorTable run(String boName, String queryIDValue,
            String blobAttributeName, BankFusionEnvironment env) {
        return com.oblatro.bankfusion.common.runtime.toolkit.expression.function.UnBLOBHashtableToVectorTable.run(boName, queryIDValue, blobAttributeName, env);
    }
    
    /**
     * The shortest form, with neither the attribute name nor the environment.
     */
    public static VectorTable run(String boName, String queryIDValue,
            String blobAttributeName) {
        return com.oblatro.bankfusion.common.runtime.toolkit.expression.function.UnBLOBHashtableToVectorTable.run(boName, queryIDValue, blobAttributeName);
    }
}
