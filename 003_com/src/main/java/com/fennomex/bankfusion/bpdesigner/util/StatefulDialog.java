package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog class that keeps its current state across multiple instantiations. This functionality is achieved by locally
 * keeping data attributes that we want to persist and store them by means of a IDialogSettings object provided by the
 * subclass implementors {@link #getPluginDialogSettings()}method. Prior to the creation of the shell for this Dialog
 * type, the configuration is read by the {@link #readConfiguration()} method. Before the Dialog type is eventually
 * closed (as a result for example of hitting the Close button), the configuration is stored by the
 * {@link #storeConfiguration()}method.
 * 
 * 
 */
public abstract class StatefulDialog extends Dialog {

    public final static String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private IDialogSettings dialogSettings;

    private Rectangle boundaries;

    /**
     * The constructor method of the StatefulDialog Remember to call the readConfiguration() method here so that the
     * parameters of the previous session are restored before anything else.
     */
    public StatefulDialog(Shell parentShell) {
        super(parentShell);
        // call this to initialize data attributes with values from previous session
        readConfiguration();
        setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);
    }

    /**
     * This method should be called from subclasses, after they have created their shell and widgets, so as to set the
     * bounds of the shell to those with which this dialog was last closed (read from the dialog settings).
     */
    public void create() {
        // The bounds are applied after super.create so they override the size and location
        // computed during creation. readConfiguration assigns boundaries on both of its paths.
        super.create();
        Shell shell = getShell();
        if (boundaries != null) {
            shell.setBounds(boundaries);
        }
    }

    /**
     * Close method of the Dialog
     */
    public boolean close() {
        // Stored before super.close, because after the shell is disposed its bounds can no longer
        // be read.
        storeConfiguration();
        return super.close();
    }

    /**
     * Returns a new <code>IDialogSettings</code> object for the section of
     * the dialog settings that belongs to this State full dialog.
     * <p>
     * The default implementation looks up the dialog settings for the plugin
     * associated with this dialog. If there is no section with the dialog's
     * name, one is added. This element is returned.
     * Subclasses must implement <code>getPluginDialogSettings()</code>.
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
        if (dialogSettings == null)
            dialogSettings = settings.addNewSection(getClass().getName());
        return dialogSettings;
    }
    
    /**
     * Returns the dialog settings of the plugin, in which this dialog keeps its own section.
     *
     * @return the dialog settings object
     */
    protected abstract IDialogSettings getPluginDialogSettings();


    /**
     * This method reads the dialog boundaries stored in the dialog settings of the previous session. If none are
     * stored, the dialog is placed in the middle of the display, covering half of its width and height. This method is
     * called during the construction of the dialog, prior to the creation of the dialog body.
     */
    protected void readConfiguration() {
        
        // check for values from previous run
        IDialogSettings s = this.getDialogSettings();
        // getInt throws NumberFormatException when a key is missing or holds a non-number, as on
        // the first run. That sends the code to the fallback.
        try {
            int x = s.getInt("x");
            int y = s.getInt("y");
            int width = s.getInt("width");
            int height = s.getInt("height");
            boundaries = new Rectangle(x, y, width, height);
        } catch (NumberFormatException e) {
            // do a best guess
            Rectangle dispBounds = Display.getDefault().getClientArea();
            // Centres the dialog at half the client area. Example: a 1920x1080 area gives x=480,
            // y=270, width=960, height=540.
            int oneFourthWidth = (int) (dispBounds.width / 4.0);
            int oneFourthHeight = (int) (dispBounds.height / 4.0);
            boundaries = new Rectangle(oneFourthWidth, oneFourthHeight, 2 * oneFourthWidth, 2 * oneFourthHeight);
        }

    }

    /**
     * This method gets the current boundaries of the dialog and stores them in the dialog settings for retrieval
     * from a prospective next run.
     */
    protected void storeConfiguration() {
        // retrieve the boundaries of the dialog
        boundaries = getDialogBoundaries();

        IDialogSettings s = this.getDialogSettings();
        s.put("x", boundaries.x);
        s.put("y", boundaries.y);
        s.put("width", boundaries.width);
        s.put("height", boundaries.height);
    }

    /**
     * Once the shell is gone, the bounds read or stored last are returned, so closing again writes
     * the same values back.
     */
    private Rectangle getDialogBoundaries() {
        if (okToUse(getShell())) {
            return getShell().getBounds();
        }

        // return ...when last closed
        return boundaries;
    }

    /**
     * A control can be used only while it exists and is not yet disposed.
     */
    protected boolean okToUse(Control control) {
        return (control != null && !control.isDisposed());
    }

}
