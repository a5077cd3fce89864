/*
 * Moves the target end of a wire to another graph fatom and keeps the step links in line with it.
 * canExecute decides whether the move is allowed. execute rewires the wire, replaces the matching
 * slot in the source step's "026" next-step list, removes the source from the old target's "043"
 * previous-step list and adds it to the new target's list. setWire, setTarget and setDiagram
 * supply the state.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.bpdesigner.traversal.MFTreeHelper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.eclipse.gef.commands.Command;

public class ReconnectTargetCommand extends Command {

	/**
	 * CVS revision string
	 */
	public static final String cvsRevision = "$Revision: 1.6 $";

	static {
		Tracer.register(cvsRevision);
	}

	private Wire wire;

	private GraphFatom graphFatom;

	private BPDiagram bpDiagram;

	/**
	 * Execute this command. Actually rewires the source/target of the wire.
	 * 
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	public void execute() {
		GraphFatom sourceGf = wire.getSource();
		GraphFatom targetGf = wire.getTarget();
		// set target of wire
		wire.detachTarget();
		wire.setTarget(graphFatom);
		wire.attachTarget();
		Wrapper sourceStep = sourceGf.getBpStep();
		Wrapper targetStep = targetGf.getBpStep();
		// set target of bpstep
		Wrapper step = graphFatom.getBpStep();
		ArrayList sNextSteps = (ArrayList) sourceStep
				.getProperty("026");
		// The source terminal is a 1-based string, so terminal "2" replaces slot 1; remove then
		// add at the same index keeps the other slots in their order.
		int idx = Integer.parseInt(wire.getSourceTerminal()) - 1;
		sNextSteps.remove(idx);
		sNextSteps.add(idx, step);
		ArrayList tPrevSteps = (ArrayList) targetStep
				.getProperty("043");
		// remove(Object) drops only the first occurrence of the source step.
		tPrevSteps.remove(sourceStep);
		ArrayList pSteps = (ArrayList) step
				.getProperty("043");
		pSteps.add(sourceStep);

		step.getMetaData().put("043",
				pSteps);
	}

	/**
	 * Set the wire for this command
	 * 
	 * @param wire
	 *            The wire to set.
	 */
	public void setWire(Wire wire) {
		this.wire = wire;
	}

	public void setTarget(GraphFatom graphFatom) {
		this.graphFatom = graphFatom;
	}

	/**
	 * A stored preference allows one unconditional reconnection and is cleared at once. Otherwise
	 * the move needs at least two incoming wires on the current target, the diagram's approval, a
	 * new target id that differs from the source's, an executedBefore result of 2, and the same
	 * iteration scope.
	 */
	public boolean canExecute() {

		if (BpdesignerPlugin.getStore().getBoolean(
				"Always allow reconnection of steps")) {

			BpdesignerPlugin.getStore().setValue(
					"Always allow reconnection of steps", false);
			return true;
		}
		GraphFatom targetGf = wire.getTarget();
		GraphFatom sourceGf = wire.getSource();
		if (targetGf.getInConnections().size() < 2) {
			return false;
		}

		if (targetGf.getInConnections().size() >= 2
				&& !bpDiagram.isOkToReconnect(sourceGf, targetGf)) {
			return false;
		}

		// Both ids are the "027" value of each step's "023" wrapper; an equal pair means the wire
		// would point back at its own step.
		String sourceId = (String) ((Wrapper) sourceGf.getBpStep().getProperty(
				"023")).getProperty(
				"027");
		String newId = (String) ((Wrapper) graphFatom.getBpStep().getProperty(
				"023")).getProperty("027");

		if (sourceId.equals(newId)) {
			return false;
		}

		MFTreeHelper helper = new MFTreeHelper(bpDiagram);
		if (helper.executedBefore(newId, sourceId) != 2) {
			return false;
		}

		String currentId = (String) ((Wrapper) sourceGf.getBpStep().getProperty(
				"023")).getProperty(
				"027");

		if (helper.isSameIteartionScope(newId, currentId)) {
			return true;
		}

		return false;
	}

	public void setDiagram(BPDiagram bpDiagram) {
		this.bpDiagram = bpDiagram;
	}

}
