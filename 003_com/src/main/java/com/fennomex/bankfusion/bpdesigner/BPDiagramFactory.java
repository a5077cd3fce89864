package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.eclipse.draw2d.geometry.Point;

/**
 * Factory class to create a new Business process model.
 */

public class BPDiagramFactory {

	public static final String cvsRevision = "$Revision: 1.6 $";

	static {
		Tracer.register(cvsRevision);
	}

	/** The business process diagram model. */
	private com.fennomex.bankfusion.bpdesigner.model.BPDiagram root;

	/**
	 * Creates a skeleton(model) with designated default start and end fatoms of business process.
	 * 
	 * @return The Object created .
	 */

	public static Object createModel() {
		BPDiagram root = new BPDiagram();

		// StartFatom
		GraphFatom start = new GraphFatom(BpdesignerPlugin.getStartFatomWrapper(), root);
		// The start is placed three of its widths right and one height down.
		start.setLocation(new Point(start.getSize().width * 3, start.getSize().height));

		// EndFatom
		GraphFatom end = new GraphFatom(BpdesignerPlugin.getEndFatomWrapper(), root);
		// The end shares the start's x and sits four start heights lower. For a 40x30 start, the
		// start is at (120,30) and the end at (120,150).
		end.setLocation(new Point(start.getLocation().x, start.getLocation().y
				+ (start.getSize().height * 4)));

		Wire w = new Wire();
		w.setSource(start);
		w.setSourceTerminal(GraphFatom.DEFAULT_OUT_TERMINAL);
		w.setTarget(end);
		w.setTargetTerminal("A");

		start.connectOutput(w);
		end.connectInput(w);

		// The start records the end and the end records the start under these keys, mirroring the
		// wire.
		ArrayList nSteps = new ArrayList();
		nSteps.add(end.getBpStep());
		start.getBpStep().getMetaData().put("026", nSteps);

		ArrayList pSteps = new ArrayList();
		pSteps.add(start.getBpStep());
		end.getBpStep().getMetaData().put("043", pSteps);

		// fill the BPDiagram model
		root.addChild(start);
		root.addChild(end);

		return root;
	}

	/**
	 * Returns the Root element of the model.
	 * 
	 * @return The element created.
	 */
	public Object getRootElement() {
		// The model is built on first request and then reused.
		if (root == null) { // create sample model
			root = (BPDiagram) createModel();
		}
		return root;
	}

}
