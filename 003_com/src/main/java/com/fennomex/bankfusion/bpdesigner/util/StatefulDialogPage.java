package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.IDialogSettings;

/**
 * Dialog page that keeps a settings section per class. It never calls readConfiguration or
 * storeConfiguration itself, so subclasses or their owners decide when to call them.
 */
public abstract class StatefulDialogPage extends DialogPage {

    public final static String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }
    
    private IDialogSettings dialogSettings;

    /**
     * Fetched once and cached. The section is named after the runtime class, so subclasses do not
     * share settings, and it is created when absent.
     */
    protected IDialogSettings getDialogSettings() {
        // if we haven't fetched the dialog settings yet, do so.
        // This is done so as to leave the task of returning whatever
        // proper IDialogSettings to the subclass implementors. Return
        // those settings then.
        if (dialogSettings != null) {
            return dialogSettings;
        }
        IDialogSettings settings = getPluginDialogSettings();
        dialogSettings = settings.getSection(getClass().getName());
        if (dialogSettings == null) {
            dialogSettings = settings.addNewSection(getClass().getName());
        }
        return dialogSettings;
    }
    
    protected abstract IDialogSettings getPluginDialogSettings();
    

    /**
     * Hook for subclasses to read their configuration; does nothing by default.
     */
    public void readConfiguration() {

    }

    /**
     * Hook for subclasses to store their configuration; does nothing by default.
     */
    public void storeConfiguration() {

    }

}
