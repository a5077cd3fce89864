/*
 * Describes one business-object method. Its name, its parameter Attributes and whether it returns
 * a vector are kept as properties of the wrappable base, and parameter classes are derived from
 * those Attributes.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.core.SimpleWrappableImpl;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

public class BOMethod extends SimpleWrappableImpl {

    /**
     * Method name, the params, and whether the method returns a vector or single
     * object.
     * 
     */

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        // Registers the revision string with Tracer when the class loads.
        Tracer.register(cvsRevision);
    }

    public BOMethod() {

    }

    /**
     * The three values are stored under property keys that the getters below read back.
     */
    public BOMethod(String methodName, Attribute[] params, boolean returnsVector) {
        setProperty("004", methodName);
        setProperty("036", params);
        setProperty("007", new Boolean(returnsVector));
    }

    public String getName() {
        return (String) getProperty("004");
    }

    public Attribute[] getParams() {
        return (Attribute[]) getProperty("036");
    }

    public boolean isVector() {
        return ((Boolean) getProperty("007")).booleanValue();
    }

    /**
     * Each parameter's class is the runtime class of its data type's initial value; e.g. a String
     * initial value yields String.class. Parameters must have been set.
     */
    public Class[] getParamClasses() {
        Attribute[] params = getParams();
        int size = params.length;
        Class[] paramClasses = new Class[size];
        for (int i = 0; i < size; i++) {
            paramClasses[i] = params[i].getDataType().getInitialValue().getClass();
        }
        return paramClasses;
    }

    /**
     * Lists the name and each parameter's class, numbered from 0; the vector flag is not shown.
     */
    public String toString() {
        StringBuffer ret = new StringBuffer("BOMethod:\n");
        ret.append("Name: " + getName() + "\n");
        ret.append("Parameters:\n");
        Class[] classes = getParamClasses();
        for (int i = 0; i < classes.length; i++) {
            ret.append("Param " + i + " " + classes[i] + "\n");
        }
        return ret.toString();
    }
}
