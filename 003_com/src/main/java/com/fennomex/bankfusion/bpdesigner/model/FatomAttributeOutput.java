/*
 * Models an output attribute whose only state is its label text. The text starts as a
 * message-bundle default and is replaced through setLabelContents, which fires a labelContents
 * change event.
 */
package com.fennomex.bankfusion.bpdesigner.model;

import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Image;

public class FatomAttributeOutput extends FatomAttribute {

	public static final long serialVersionUID = 8852046876245314606L;

    public static final String cvsRevision = "$Revision: 1.7 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String filename;

	/**
     * This is the constructor of the <CODE>FatomAttributeOutput</CODE> class.
     */
    public FatomAttributeOutput() {
        super();
        this.filename = BPDMessages.LogicPlugin_Tool_CreationTool_LogicLabel;
    }

    public Dimension getSize() {
        // Builds a new Dimension of -1 by -1 on every call instead of returning a stored size.
        return new Dimension(-1, -1);
    }

    public String toString() {
        return getLabelContents();
    }

    public String getLabelContents() {
        return filename;
    }

	public void setLabelContents(String filename) {
		this.filename = filename;
		firePropertyChange("labelContents", "", this.filename);
    }
	
	public void setIconImage(Image i) {
		// No image is stored here; the call only notifies listeners of the new icon under
		// labelIcon.
		firePropertyChange("labelIcon", "", i);
	}
}
