package com.fennomex.bankfusion.bpdesigner.model;

import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.util.ImageHolder;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.IOException;
import java.io.ObjectInputStream;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Image;

/**
 * A simple class for holding and displaying text.
 */
public class BPLabel extends BPSubpart {
	private static final long serialVersionUID = 124356116810608277L;

	public static final String cvsRevision = "$Revision: 1.8 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	/** Default text for a new Label **/
	public static String DEFAULT_TEXT = BPDMessages.LogicPlugin_Tool_CreationTool_LogicLabel;

	/**
	 * One icon holder is shared by all labels.
	 */
	private static ImageHolder ICON_HOLDER = new ImageHolder(BpdesignerPlugin.class, "icons/label.gif"); //$NON-NLS-1$

	private String filename; // represents the contents of the label

	private String stepId = ""; //$NON-NLS-1$

	/**
	 * Constructs a BPLabel with a default size.
	 */
	public BPLabel() {
		filename = DEFAULT_TEXT;
		// Only the width is given a default. getSize always reports the height as -1.
		size.width = 65;
	}

	/**
	 * Returns the contents of this label.
	 * @return this label's text contents
	 */
	public String getLabelContents() {
		return filename;
	}

	/**
	 * Returns the image icon for this shape.
	 * @return icon image
	 */
	public Image getIconImage() {
		return ICON_HOLDER.getImage();
	}

	/**
	 * @see com.fennomex.bankfusion.bpdesigner.model.BPDiagram#getSize()
	 */
	public Dimension getSize() {
		// The height is reported as -1 whatever size holds, so only the width is fixed.
		return new Dimension(size.width, -1);
	}

	/**
	 * Reads the serialized fields with the default mechanism.
	 * @see java.io.ObjectInputStream#defaultReadObject()
	 */
	private void readObject(java.io.ObjectInputStream s) throws IOException, ClassNotFoundException {
		s.defaultReadObject();
	}

	/**
	 * Sets the size; the height is always left unset (-1).
	 */
	public void setSize(Dimension d) {
		// This changes the caller's Dimension, so its height is -1 after the call.
		d.height = -1;
		super.setSize(d);
	}

	/**
	 * Sets the contents of this shape.
	 * @param s String containing the new contents
	 */
	public void setLabelContents(String s) {
		filename = s;
		// The old value is always "", so listeners cannot read the previous text from the event.
		firePropertyChange("labelContents", "", filename); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/*
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return BPDMessages.LogicPlugin_Tool_CreationTool_LogicLabel + " #" + getID() //$NON-NLS-1$
				+ " " //$NON-NLS-1$
				+ BPDMessages.PropertyDescriptor_Label_Text + "=" + getLabelContents(); //$NON-NLS-1$
	}

	public String getStepId() {
		return stepId;
	}

	public void setStepId(String stepId) {
		this.stepId = stepId;
	}
}
