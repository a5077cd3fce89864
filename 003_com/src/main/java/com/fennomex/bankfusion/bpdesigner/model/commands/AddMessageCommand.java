/*
 * Shows a message property dialog for the inherited step and diagram and, unless it is cancelled,
 * finishes adding the message: device messages get their default EIS tags, the mapper panel opens
 * when the dialog requests it, and the tag labels are refreshed.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.messaging.MsgPropertyDialog;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.DeviceTagHelper;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Code for adding new messages.
 */
public class AddMessageCommand extends MessageCommand {
	
    /**
     * CVS Revision
     */
    public static final String cvsRevision = "$Revision: 1.5 $";
       

	static {
        Tracer.register(cvsRevision);
	}



	/**
     * Executes the command to add a message
     */
    @Override
    public void execute() {
		Shell shell = Display.getCurrent().getActiveShell();
		MsgPropertyDialog c = new MsgPropertyDialog(shell);
		c.setStepFatom(fatom);
		c.setBpDiagram(bpDiagram);
		int result = c.open();
		
		// A cancel leaves the step untouched: no tags are added, the mapper is not opened and the
		// labels are not refreshed.
		if (result == Window.CANCEL) {
			return;
		}
		
		if (BPDUtil.isDeviceMessage(fatom)){
			DeviceTagHelper.addDefaultEISTags(fatom);
		}
		
		
		

		if (c.isOpenMapperOnFinish()){
			openMapperPanel();
        }
		gf.setTagLabels();
    }

}
