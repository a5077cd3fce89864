package com.fennomex.bankfusion.bpdesigner.model;

import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.geometry.Dimension;

/**
 * Keeps its own label text, separate from the attribute, with the same default as BPLabel.
 */
public class FatomAttributeInput extends FatomAttribute {

	public static final long serialVersionUID = -7829301734363763092L;

	public static final String cvsRevision = "$Revision: 1.8 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	private String filename = BPDMessages.LogicPlugin_Tool_CreationTool_LogicLabel; // represents
																					// the
																					// contents
																					// of
																					// the
																					// label

	/**
	 * @see com.fennomex.bankfusion.bpdesigner.model.BPDiagram#getSize()
	 */
	public Dimension getSize() {
		// Both dimensions are -1, unlike BPLabel, which keeps its width.
		return new Dimension(-1, -1);
	}

	/**
	 * Method toString. For direct editing.
	 * @return String
	 */
	public String toString() {
		return getLabelContents();
	}

	/**
	 * Returns the contents of this label.
	 * @return this label's text contents
	 */
	public String getLabelContents() {
		return filename;
	}

	/**
	 * Sets the contents of the shape.
	 * @param s String containing the new contents
	 */
	public void setLabelContents(String s) {
		filename = s;
		// As in BPLabel, the old value passed to listeners is always "".
		firePropertyChange("labelContents", "", filename); //$NON-NLS-1$ 
	}

}
