/*
 * Holds a byte array that is set by the constructor or by setClassData. getClassData returns that
 * same array reference without copying it, so a change a caller makes to the array is seen by
 * every later reader.
 */
package com.oblatro.bankfusion.common.runtime.util;

import com.oblatro.bankfusion.common.runtime.IClassDataWrapper;
import com.fennomex.bankfusion.core.BankFusionObject;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Stores the class data of the implementingClass
 * 
 */
public class ClassDataWrapper extends BankFusionObject implements IClassDataWrapper {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        // Runs once, when the class is first initialised, and passes the revision string to
        // Tracer.register.
        Tracer.register(cvsRevision);
    }

    private byte[] classData;

    public ClassDataWrapper(byte[] data) {
        classData = data;
    }

    @Override
    public byte[] getClassData() {
        return classData;
    }

    public void setClassData(byte[] data) {
        classData = data;
    }

}
