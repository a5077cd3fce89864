package com.fennomex.bankfusion.expressionbuilder.userinterface;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * The expression of an expression attribute as older designers stored it: the expression text,
 * kept in the attribute in marshalled form and read back when such a file is converted. Newer
 * files hold the text itself.
 */
public class ExpressionHolder implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String expressionStr;

    public String getExpressionStr() {
        return expressionStr;
    }
}
