/*
 * Offers four static run overloads, each forwarding its arguments unchanged to the class of the
 * same name in the common toolkit function package and returning that call's Boolean result. The
 * overloads differ only in whether a query ID attribute name and a BankFusionEnvironment are
 * supplied, so each call reaches the toolkit overload with the matching parameter list.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLOBVectorTableToHashtable {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    private final static transient Log logger = LogFactory.getLog(BLOBVectorTableToHashtable.class.getName());

    /**
     * Private, so code outside the class cannot create instances and uses the static methods
     * instead.
     */
    private BLOBVectorTableToHashtable() {
        super();
    }

    /**
     * Fullest form, passing all six arguments including the attribute name and environment.
     */
    public static Boolean run(String boName, String queryIDAttributeName, String queryIDValue, String blobAttributeName,
            VectorTable vectorTable, BankFusionEnvironment env) {
    	return com.oblatro.bankfusion.common.runtime.toolkit.expression.function.BLOBVectorTableToHashtable.
    			run(boName, queryIDAttributeName, queryIDValue, blobAttributeName, vectorTable, env);
    }
    /**
     * Same as the six-argument form but without the environment.
     */
    public static Boolean run(String boName, String queryIDAttributeName, String queryIDValue, String blobAttributeName,
            VectorTable vectorTable) {
        return com.oblatro.bankfusion.common.runtime.toolkit.expression.function.BLOBVectorTableToHashtable.
        			run(boName, queryIDAttributeName, queryIDValue, blobAttributeName, vectorTable);
    }
    /**
     * Omits queryIDAttributeName, leaving the toolkit overload to work without it.
     */
    public static Boolean run(String boName, String queryIDValue, String blobAttributeName,
            VectorTable vectorTable, BankFusionEnvironment env) {
        return com.oblatro.bankfusion.common.runtime.toolkit.expression.function.BLOBVectorTableToHashtable.
		run(boName, queryIDValue, blobAttributeName, vectorTable, env);
    }
    /**
     * Fewest arguments: neither the attribute name nor the environment.
     */
    public static Boolean run(String boName, String queryIDValue, String blobAttributeName, VectorTable vectorTable) {
        return com.oblatro.bankfusion.common.runtime.toolkit.expression.function.BLOBVectorTableToHashtable.
        			run(boName, queryIDValue, blobAttributeName, vectorTable);
    }
}
