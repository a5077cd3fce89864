package com.fennomex.bankfusion.bpdesigner.messaging;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;

/**
 * Base of the pages of the "Add a message" dialog. A plug-in that offers a kind of message
 * registers a subclass for the dialog's extension point. The page builds the message descriptors
 * for the step the dialog works on (see its container's getStepFatom and getBpDiagram); when OK
 * is pressed the dialog takes getMessageDescriptors() unless the page aborted the OK.
 */
public abstract class MsgPropertyPage extends DialogPage {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private MsgPropertyDialog container;

    private boolean valid = true;

    private boolean aborted = false;

    /**
     * The size computed or set first; it is kept.
     */
    private Point size;

    /**
     * The message descriptors made by the page, handed to the step on OK.
     */
    public abstract ArrayList getMessageDescriptors();

    public void setContainer(MsgPropertyDialog container) {
        this.container = container;
    }

    public MsgPropertyDialog getContainer() {
        return container;
    }

    /**
     * Called when OK is pressed, before the descriptors are taken. A page that finds it cannot
     * finish calls setAbort(true), which keeps the dialog open. Nothing by default.
     */
    protected void okPressed() {
    }

    /**
     * Called when Cancel is pressed. Nothing by default.
     */
    protected void cancelPressed() {
    }

    /**
     * Whether the page stopped the last OK.
     */
    public boolean isAborted() {
        return aborted;
    }

    public void setAbort(boolean abort) {
        aborted = abort;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Sets whether the page can be finished; the dialog's OK button follows it.
     */
    public void setValid(boolean value) {
        boolean oldValue = valid;
        valid = value;
        if (oldValue != valid && container != null) {
            container.updateButtons();
        }
    }

    public void setTitle(String title) {
        super.setTitle(title);
        if (container != null) {
            container.updateTitle();
        }
    }

    public void setErrorMessage(String newMessage) {
        super.setErrorMessage(newMessage);
        if (container != null) {
            container.updateMessage();
        }
    }

    public void setMessage(String newMessage, int newType) {
        super.setMessage(newMessage, newType);
        if (container != null) {
            container.updateMessage();
        }
    }

    /**
     * The page's preferred size, computed once its control exists and then kept; 0x0 before.
     */
    public Point computeSize() {
        if (size != null) {
            return size;
        }
        Control control = getControl();
        if (control != null) {
            size = control.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
            return size;
        }
        return new Point(0, 0);
    }

    /**
     * Gives the page's control this size (once it exists) and keeps it.
     */
    public void setSize(Point uiSize) {
        Control control = getControl();
        if (control != null) {
            control.setSize(uiSize);
            size = uiSize;
        }
    }
}
