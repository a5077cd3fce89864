package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.model.BPLabel;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.commands.Command;

/**
 * 
 * Direct edit command.
 */
public class BPLabelCommand extends Command {

	/**
	 * CVS Revision number.
	 */
	public static final String cvsRevision = "$Revision: 1.1 $";
	static {
		Tracer.register(cvsRevision);
	}
	// Diagram label
	private BPLabel label;

	// New and old names
	private String newName, oldName;
	


	/**
	 * Public constructor for the command.
	 * 
	 * @param l
	 *            The label to edit
	 * @param newText
	 *            The new text to give to the display label; null is taken as empty
	 */
	public BPLabelCommand(BPLabel l, String newText) {
		label = l;

		// A null text is stored as "", so execute never sets a null label.
		if (null != newText)
			newName = newText;
		else
			newName = "";
	}

	/**
	 * Executes the command, by setting the name, caching the old name. The label of
	 * the BPLabel instance will be changed to the newName String given as name
	 * to the command when constructed.
	 */
	@Override
	public void execute() {
		// The old text is captured at execute time rather than at construction, so undo restores
		// what the label held just before the change.
		oldName = label.getLabelContents();
		label.setLabelContents(newName);
	}

	/**
	 * Undo the command, restoring name from cached name. The label of the
	 * BPlabel instance will be changed to the name cached when executed.
	 */
	@Override
	public void undo() {
		// Undo relies on execute having run first; before that, oldName is still null.
		label.setLabelContents(oldName);
	}
}
