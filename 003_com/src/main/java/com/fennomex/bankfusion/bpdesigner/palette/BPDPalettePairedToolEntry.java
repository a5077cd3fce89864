/*
 * Palette entry whose tool places two linked steps in one gesture. createTool reads this class's
 * own wrapper and diagram fields, so setWrapper and setBpDiagram must both run before a tool is
 * requested.
 */
package com.fennomex.bankfusion.bpdesigner.palette;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.Tool;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

public class BPDPalettePairedToolEntry extends BPDPaletteToolEntry {
	public static final String cvsRevision = "$Revision: 1.1 $";
	/**
	 * Kept apart from the inherited diagram field; setBpDiagram below writes only this one.
	 */
	private BPDiagram diagram;
	/**
	 * Set only through setWrapper, not by the constructor that takes a wrapper.
	 */
	private Wrapper wrapper;

	static {
		Tracer.register(cvsRevision);
	}

	public BPDPalettePairedToolEntry(Wrapper wrapper, String label, String shortDesc, CreationFactory factory, ImageDescriptor iconSmall,
			ImageDescriptor iconLarge) {
		super(wrapper, label, shortDesc, factory, iconSmall, iconLarge);
	}

	public BPDPalettePairedToolEntry(String label, String shortDesc, CreationFactory factory, ImageDescriptor iconSmall, ImageDescriptor iconLarge) {
		super(label, shortDesc, factory, iconSmall, iconLarge);
	}

	@Override
	public Tool createTool() {
		// A new tool is built on each call. Its constructor reads the diagram's steps and looks up
		// the paired step from the wrapper's resource ID, so neither may be null.
		CreationToolPairedSteps tool = new CreationToolPairedSteps(wrapper, diagram, getLabel());
		return tool;
	}

	@Override
	public void setBpDiagram(BPDiagram diagram) {
		this.diagram = diagram;

	}

	public void setWrapper(Wrapper wrp) {
		wrapper = wrp;
	}
}
