/*
 * Focus listener for a Text field that holds a table name. When focus leaves the field, the
 * entered name is checked with BOReservedNameValidatorHelper.TableNameValidation, and an error
 * dialog appears if it reports a reserved name.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.helper.BOReservedNameValidatorHelper;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Text;

public class BOBindingFocus implements FocusListener {
    public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$
    
    BOBindingsPage binding;
    
    public BOBindingFocus() {
    }
    
    public void focusGained(FocusEvent e) {
    }
    
    public void focusLost(FocusEvent e) {
        String name = ((Text) e.getSource()).getText();
        if (BOReservedNameValidatorHelper.TableNameValidation(name) == true) {
            // The dialog has no parent shell, and the focus and the entered text are left as they
            // are; the listener only warns.
            MessageDialog.openError(null, "Error", "Table name should not be same as reserved name");
            return;
        }
    }
    
    static {
        Tracer.register(cvsRevision);
    }
    
    private static final transient Log logger = LogFactory.getLog(BOBindingFocus.class.getName());
}
