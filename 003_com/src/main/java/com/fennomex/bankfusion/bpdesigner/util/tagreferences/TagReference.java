/*
 * Holds one reference to a tag as a type code plus an untyped key list, and turns it into a line
 * of display text. The type decides which key positions are read. Mapping, expression, query and
 * rule references expect a Wrapper at index 0. Web service references expect an operation name and
 * a Boolean input flag there instead. getStepId reads a property from the Wrapper at index 0, so
 * it only fits the Wrapper-based types.
 */
package com.fennomex.bankfusion.bpdesigner.util.tagreferences;

import com.fennomex.bankfusion.bpdesigner.mapper.IMapperReference;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

/**
 * This is data container object used by
 * <code>TagReferencesContentProvider</code> to keep data about tag references
 */
public class TagReference implements IMapperReference {
    public static final String cvsRevision = "$Revision: 1.9 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Type codes that toString compares against refType with equals; anything else falls through
     * to the generic text.
     */
    public static String REF_TYPE_MAPPING = "MAP";
    public static String REF_TYPE_EXP = "EXP";
    public static String REF_TYPE_QUERY = "QUE";
    public static String REF_TYPE_WEB_SERVICE = "WSDL";
    public static String REF_TYPE_RULE = "RULE";

    /**
     * Must be set before toString is called, since equals is invoked on it directly.
     */
    public String refType;

    /**
     * Starts empty; callers fill it in the layout the type expects, e.g. a query reference needs
     * at least three entries because the line number is read from index 2.
     */
    public ArrayList keys = new ArrayList(0);

    public String toString() {
        if (refType.equals(REF_TYPE_MAPPING)) {
            Wrapper fatom = (Wrapper)keys.get(0);
            String attrKey = (String)keys.get(1);
            return fatom.getName() + ", mapped to tag \"" + attrKey + "\"";
        } else if (refType.equals(REF_TYPE_EXP)) {
            Wrapper fatom = (Wrapper)keys.get(0);
            String attrName = (String)keys.get(1);
            return fatom.getName() + ", used in expression of tag \"" + attrName + "\"";
        } else if (refType.equals(REF_TYPE_QUERY)) {
            Wrapper fatom = (Wrapper)keys.get(0);
            // Query and rule references skip index 1 and take their detail from index 2.
            Integer line = (Integer)keys.get(2);
            return fatom.getName() + ", used by query on line \"" + line + "\"";
        } else if (refType.equals(REF_TYPE_RULE)) {
            Wrapper fatom = (Wrapper)keys.get(0);
            String attrName = (String)keys.get(2);
            return fatom.getName() + ", used in rule on tag \"" + attrName + "\"";
        } else if (refType.equals(REF_TYPE_WEB_SERVICE)) {
            // Example: keys ["submit", Boolean.TRUE] yield: Used by web service in input of
            // operation "submit".
            String operationName = (String)keys.get(0);
            Boolean isInput = ((Boolean)keys.get(1));
            String msg = "Used by web service in ";
            msg += (isInput.booleanValue() ? "input" : "output");
            msg += " of operation \"" + operationName + "\"";
            return msg;
        } else {
            // Unrecognised types list the raw type code and the keys' own toString.
            return "Ref Type: " + refType + " keys" + keys;
        }
    }

    /**
     * This method returns the step id for this reference
     * 
     * @return - Returns the step id string
     */
    public String getStepId() {
        // Needs a Wrapper at index 0, so web service references, whose first key is a String,
        // cannot be used here.
        Wrapper destWrp = (Wrapper)keys.get(0);
        String stepId = (String)destWrp.getProperty("027");
        return stepId;
    }
}
