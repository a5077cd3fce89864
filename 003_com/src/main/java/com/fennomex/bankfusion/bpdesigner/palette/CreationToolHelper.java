/*
 * Opens the configuration wizard for a step's wrapper and reports the outcome as an int: ERROR,
 * NO_WIZARD, or whatever the wizard dialog's open returns. The plugin supplies a name selector for
 * the wrapper, and that selector names a wizard class and a dialog class. Both classes are built
 * by reflection, the wizard is given the diagram and wrapper, and then the dialog opens. After
 * openWizard has created a wizard, getFatomWrapper reads the configured wrapper back from it.
 */
package com.fennomex.bankfusion.bpdesigner.palette;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.FatomConfigWizard;
import com.fennomex.bankfusion.bpdesigner.INameSelector;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class CreationToolHelper {
	private static final transient Log LOG = LogFactory.getLog(CreationToolHelper.class.getName());
	private final Wrapper wrapper;
	private final BPDiagram diagram;
	private FatomConfigWizard wizard;

	/**
	 * 2 and 3 differ from Window.OK (0) and Window.CANCEL (1), so callers can test a dialog result
	 * and these codes on the same int.
	 */
	public static final int ERROR = 2;
	public static final int NO_WIZARD = 3;

	public CreationToolHelper(Wrapper wrapper, BPDiagram diagram) {
		this.wrapper = wrapper;
		this.diagram = diagram;
	}


	public int openWizard() {

		INameSelector nameSelector = BpdesignerPlugin.getDefault().getNameSelector(wrapper);
		// If there is no selector for this wrapper, the plugin's configuration error is shown when
		// one exists, and the method fails either way.
		if (nameSelector == null) {
			String error = BpdesignerPlugin.getDefault().getFatomConfigErrorMessage();
			if (error != null) {
				MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), "Error", null, error,
						MessageDialog.ERROR, new String[] { "OK" }, 0);
				messageDialog.open();
			}
			return ERROR;
		}
		nameSelector.setWrapper(wrapper);
		Class wizardClass = nameSelector.getWizardClass();
		Class wizardDialogClass = nameSelector.getWizardDialogClass();
		// A wizard runs only when both classes are given. Otherwise the else branch just creates
		// the BO tags.
		if (wizardClass != null && wizardDialogClass != null) {
			Object wiz = null;
			try {
				wiz = wizardClass.newInstance();
			} catch (InstantiationException e) {
				LOG.error(e.getMessage(), e);
			} catch (IllegalAccessException e) {
				LOG.error(e.getMessage(), e);
			}
			// Instantiation failures above are only logged and leave wiz null. This check turns
			// that into a message and ERROR.
			if (wiz == null) {
				MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), "Error", null, "Unable to instantiate wizard:\n"
						+ wizardClass, MessageDialog.ERROR, new String[] { "OK" }, 0);
				messageDialog.open();
				return ERROR;
			}

			// configure the wizard
			wizard = (FatomConfigWizard) wiz;
			wizard.setBPDiagram(diagram);
			wizard.setFatomWrapper(wrapper);
			// A wizard that fails to initialise returns ERROR without showing any message.
			boolean stat = wizard.getInitStatus();
			if (stat == false)
				return ERROR;
			WizardDialog wDialog = null;
			Constructor[] constructors = wizardDialogClass.getConstructors();
			// Takes the first public constructor and calls it with the active shell and the
			// wizard. A dialog class with no public constructor throws
			// ArrayIndexOutOfBoundsException here.
			Constructor constructor = constructors[0];
			try {
				wDialog = (WizardDialog) constructor.newInstance(new Object[] { Display.getCurrent().getActiveShell(), wiz });
			} catch (IllegalArgumentException e) {
				LOG.error(e.getMessage(), e);
			} catch (InstantiationException e) {
				LOG.error(e.getMessage(), e);
			} catch (IllegalAccessException e) {
				LOG.error(e.getMessage(), e);
			} catch (InvocationTargetException e) {
				LOG.error(e.getMessage(), e);
			}
			if (wDialog == null) {
				MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), "Error", null, "Unable to instantiate wizard:\n"
						+ wizardDialogClass, MessageDialog.ERROR, new String[] { "OK" }, 0);
				messageDialog.open();

				return ERROR;
			}

			/*
			 * No wizard dialog is opened for the Tasks.readxmlconfiguration wizard.
			 */
			if (wizard.getWindowTitle().equalsIgnoreCase("Tasks.readxmlconfiguration")) {
				// For this one wizard title the dialog is built but never opened.
				return NO_WIZARD;
			} else {
				// Returns the dialog's own result, OK or CANCEL, which callers compare against
				// WizardDialog's constants.
				return wDialog.open();
			}
		} else {
			// With no wizard, the tags are created directly, and a failure there gives ERROR.
			if (BPDUtil.createBOTags(wrapper) == false) {
				return ERROR;
			}
			return NO_WIZARD;
		}
	}

	public Wrapper getFatomWrapper() {
		// wizard is assigned only after openWizard creates one. Before that, or after the
		// selector-missing or no-wizard paths, this call throws NullPointerException.
		return wizard.getFatomWrapper();
	}
}
