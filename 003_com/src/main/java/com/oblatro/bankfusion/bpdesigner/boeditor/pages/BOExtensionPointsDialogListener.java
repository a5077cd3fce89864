/*
 * Fills the dialog's class name field when the extension point name combo loses focus. The field
 * is set to the class name that the shared properties map holds for the selected name. If the
 * combo text is empty, the field is left unchanged.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class BOExtensionPointsDialogListener implements FocusListener {

	/** $Revision: 1.3 $ */
	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Logger for this class.
	 */
	@SuppressWarnings("unused")
	private static final transient Log logger = LogFactory
			.getLog(BOExtensionPointsDialogListener.class.getName());

	Properties extPointsAvailable;
	Text className;
	
	public BOExtensionPointsDialogListener(Properties extensionPointsAvailable, Text className){
		this.extPointsAvailable = extensionPointsAvailable;
		this.className = className;
	}

	public void focusGained(FocusEvent e) {
	}

	/**
	 * This overwrites whatever the user typed in the class name field each time the combo loses
	 * focus with a name chosen.
	 */
	public void focusLost(FocusEvent e) {
		String name = ((Combo)(e.getSource())).getText();
		if(!name.equals(""))
			className.setText((String)extPointsAvailable.get(name));
	}

}
