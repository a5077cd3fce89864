/*
 * Models a diagram label whose text lives in this object, while its expanded state is kept on an
 * optional owning GraphFatom, with this label as the key. Setters fire property-change events so
 * listeners can refresh. With no owner, the label reports itself collapsed and ignores expand
 * requests.
 */
package com.fennomex.bankfusion.bpdesigner.model;

import com.fennomex.bankfusion.bpdesigner.util.ImageHolder;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class FatomAttributeLabel extends BPDiagram {

	public static final long serialVersionUID = 759687333870227822L;

	/**
	 * Static, so one holder serves every label: setIconImage on any instance changes the icon for
	 * all of them.
	 */
	private static final ImageHolder LOGIC_LABEL_ICON_HOLDER = new ImageHolder(FatomAttributeLabel.class,
			"icons/label.gif");

	private String filename;

	private GraphFatom graphFatom;

	/**
	 * This is the constructor of the <CODE>FatomAttributeLabel</CODE> class.
	 */
	public FatomAttributeLabel() {
		super();
		filename = null;
	}

	public FatomAttributeLabel(GraphFatom graphFatom) {
		super();
		this.graphFatom = graphFatom;
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		// An empty array, so this label offers no editable properties through its own descriptors.
		return new IPropertyDescriptor[0];
	}

	public Object getPropertyValue(Object propName) {
		return super.getPropertyValue(propName);
	}

	public void setPropertyValue(Object propName, Object value) {
		super.setPropertyValue(propName, value);
	}

	public void resetPropertyValue(Object propId) {
		super.resetPropertyValue(propId);
	}

	public String getLabelContents() {
		return filename;
	}

	public Image getIconImage() {
		return LOGIC_LABEL_ICON_HOLDER.getImage();
	}

	public void setLabelContents(String filename) {
		this.filename = filename;
		// Listeners receive the new text under the property name labelContents.
		firePropertyChange("labelContents", "", this.filename);
	}
	
	public void setIconImage(Image i) {
		LOGIC_LABEL_ICON_HOLDER.setImage(i);
		firePropertyChange("labelIcon", "", i);
	}
	
	public String toString() {
		return getLabelContents();
	}
	
	/**
	 * Without an owning GraphFatom there is nowhere to keep the flag, so false is reported;
	 * setExpanded likewise does nothing in that case.
	 */
	public boolean isExpanded() {
		if (graphFatom == null) {
				return false;
		} else {
			return graphFatom.isExpanded(this);
		}
	}
	
	public void setExpanded(boolean bool) {
		if (graphFatom != null) {
			graphFatom.setExpanded(this, bool);
		}
	}
	
	public GraphFatom getGraphFatom() {
		return graphFatom;
	}
	
	public void setGraphFatom(GraphFatom graphFatom) {
		this.graphFatom = graphFatom;
	}
}
