/*
 * Palette entry whose tool opens a configuration wizard while it places a step. createTool hands
 * the current diagram to both the factory and a new CreationToolWithWizard, so setBpDiagram has to
 * run first.
 */
package com.fennomex.bankfusion.bpdesigner.palette;

import com.fennomex.bankfusion.bpdesigner.CreationToolWithWizard;
import com.fennomex.bankfusion.bpdesigner.FatomCreateRequest;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.Tool;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

public class BPDPaletteWizardToolEntry extends BPDPaletteToolEntry {
	public static final String cvsRevision = "$Revision: 1.2 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * @param wrapper
	 * @param label
	 * @param shortDesc
	 * @param factory
	 * @param iconSmall
	 * @param iconLarge
	 */
	public BPDPaletteWizardToolEntry(Wrapper wrapper, String label, String shortDesc, CreationFactory factory, ImageDescriptor iconSmall,
			ImageDescriptor iconLarge) {
		super(wrapper, label, shortDesc, factory, iconSmall, iconLarge);
	}

	public BPDPaletteWizardToolEntry(String label, String shortDesc, CreationFactory factory, ImageDescriptor iconSmall,
			ImageDescriptor iconLarge) {
		super(label, shortDesc, factory, iconSmall, iconLarge);
	}

	/**
	 * The factory must be a FatomCreateRequest.SimpleFatomFactory, or the cast throws
	 * ClassCastException. The diagram read here is the one set through setBpDiagram and is null
	 * until then.
	 */
	public Tool createTool() {
		((FatomCreateRequest.SimpleFatomFactory) factory).setBpDiagram(diagram);
		return new CreationToolWithWizard(factory, diagram);
	}

}
