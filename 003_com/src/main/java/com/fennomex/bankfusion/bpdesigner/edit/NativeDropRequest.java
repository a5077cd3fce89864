package com.fennomex.bankfusion.bpdesigner.edit;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.Request;

/**
 * Request made when something from outside the editor (text from another application) is dropped
 * on the diagram; it carries the dropped data.
 */
public class NativeDropRequest extends Request {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The request type of a native drop.
     */
    public static final String ID = "$Native Drop Request"; //$NON-NLS-1$

    private Object data;

    public NativeDropRequest() {
        super(ID);
    }

    public NativeDropRequest(Object type) {
        super(type);
    }

    /**
     * The dropped data, e.g. a String for dropped text.
     */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
