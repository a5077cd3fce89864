/*
 * Fetches expression wrappers by ID through synchronous messaging commands and answers property
 * queries for an attribute that refers to an expression. The constructor reads the expression ID
 * from the attribute's "344" property and fetches the wrapper once. Instance lookups then serve
 * four fixed property names from the attribute itself and every other name from the first element
 * of the expression's "006" list. The static overload follows the same rules but fetches the
 * expression on each call, while getExpressionFromDB deserializes the wrapper from stored bytes
 * instead.
 */
package com.fennomex.bankfusion.bpdesigner.expressionbuilder;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Map;

public class ExpressionHelper {

    public static final String cvsRevision = "$Revision: 1.3 $";

    Wrapper expression;

    Attribute attribute;

    public static final String CURRENCY_CODE = "CURRENCY_CODE";

    static {
        Tracer.register(cvsRevision);
    }

    public ExpressionHelper(Attribute attribute) {
        this.attribute = attribute;
        String expressionID = (String) attribute.getProperty("344");
        // The result is null when the attribute has no "344" value or the fetch fails;
        // non-attribute properties then read as null.
        expression = getExpression(expressionID);
    }

    public static com.fennomex.bankfusion.core.Wrapper getExpression(String expressionID) {
        com.fennomex.bankfusion.core.Wrapper expression = null;
        if (expressionID != null) {
            CommandHelper cmdHelper = new CommandHelper(54);
            cmdHelper.getData().put("BONAME", expressionID);
            // Any failure, including a BankFusionException returned as the reply, is caught and
            // printed here, so callers get null instead of an exception.
            try {
                Object obj = MessagingManager.getInstance().executeCommandSync(cmdHelper);
                if (obj instanceof BankFusionException) {
                    throw (BankFusionException) obj;
                }
                // A reply of any other type leaves the result null.
                if (obj instanceof Wrapper) {
                    expression = (Wrapper) obj;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            if (expression == null) {
                String msg = "Error while getting selected expression \"" + expressionID + "\"";

            }
        }
        return expression;
    }

    public static Wrapper getExpressionFromDB(String expressionID) {
        Wrapper expression = null;
        if (expressionID != null) {
            CommandHelper cmdHelper = new CommandHelper(43);
            cmdHelper.getData().put("ID", expressionID);
            cmdHelper.getData().put(
                    "TYPE",
                    new Integer(9));
            // Unlike getExpression, a BankFusionException reply propagates to the caller, and
            // deserialization failures are rethrown as BankFusionException 472.
            try {
                Object obj = MessagingManager.getInstance().executeCommandSync(cmdHelper);
                if (obj instanceof BankFusionException) {
                    throw (BankFusionException) obj;
                }
                // The reply is expected to be a Map whose "RESOURCEDATA" entry holds the
                // serialized Wrapper.
                Map rscData = (Map) obj;
                byte[] rscBytes = (byte[]) rscData.get("RESOURCEDATA");
                expression = (Wrapper) new ObjectInputStream(new ByteArrayInputStream(rscBytes))
                        .readObject();
            }
            catch (IOException ioe) {
                throw new BankFusionException(472, ioe.getLocalizedMessage());
            }
            catch (ClassNotFoundException fnfe) {
                throw new BankFusionException(472, fnfe.getLocalizedMessage());
            }
        }
        return expression;
    }

    /**
     * Returns the property from the attribute itself, or otherwise from the first attribute of
     * the expression.
     */
    public Object getAttributeProperty(String name) {
        if (isAttribProperty(name)) {
            return attribute.getProperty(name);
        }

        // Without a fetched expression, only the attribute-held names can return a value.
        if (expression == null) {
            return null;
        }
        ArrayList rscElements = (ArrayList) expression.getProperty("006");
        // Only the first element is read; an empty list yields null.
        if (rscElements.size() > 0) {
            // only 1 element is expected
            Attribute attr = (Attribute) rscElements.get(0);
            return attr.getProperty(name);
        }
        return null;
    }

    /**
     * Only the four attribute-held names are written, into the attribute's metadata map; any other
     * name is silently ignored.
     */
    public void setAttributeProperty(String name, Object value) {
        if (isAttribProperty(name)) {
            attribute.getMetaData().put(name, value);

        }

    }

    // properties held by the attribute rather than by the referenced expression
    public static boolean isAttribProperty(String name) {
        if (name.equals("113") || name.equals("117")
                || name.equals("027") || name.equals("205")) {
            return true;
        }
        return false;
    }

    public static Object getAttributeProperty(Attribute attribute, String name) {
        String expressionID = (String) attribute.getProperty("344");
        // The expression is fetched before the name is checked, so each call issues the command
        // even for attribute-held names.
        Wrapper expression = getExpression(expressionID);
        if (isAttribProperty(name)) {
            return attribute.getProperty(name);
        }

        if (expression == null) {
            return null;
        }
        ArrayList rscElements = (ArrayList) expression.getProperty("006");
        if (rscElements.size() > 0) {
            // only 1 element is expected
            Attribute attr = (Attribute) rscElements.get(0);
            return attr.getProperty(name);
        }
        return null;
    }

}
