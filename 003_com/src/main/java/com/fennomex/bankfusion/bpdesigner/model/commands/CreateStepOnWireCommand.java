/*
 * Splits an existing wire by inserting a new step between its source and target. setHostWire must
 * be called first when a wire is wanted, and it also makes the wire's target the host. execute
 * positions the new graphic through CreateStepCommand and replaces the host wire with a wire from
 * the source into the new step. It adds one or more wires from the new step to the original target
 * terminal and updates the "026" and "043" lists of the source, the target and the new step.
 * Without a host wire the step is only positioned and added.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.model.AlternateFlow;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

public class CreateStepOnWireCommand extends CreateStepCommand {
        
    /**
     * CVS Revision number
     */
    public static final String cvsRevision = "$Revision: 1.8 $";


	static {
        Tracer.register(cvsRevision);
	}

	
	
	/**
	 * The wire that the New step is being inserted onto.
	 */
	private Wire hostWire;
	
	
	public CreateStepOnWireCommand() {
	 
	}
	
	@Override
    public void execute() {
		super.execute();
		if (hostWire != null) {
			Wrapper step = newGf.getBpStep();
			GraphFatom source = hostWire.getSource();
			Wrapper sourceStep = source.getBpStep();
			String sourceTerminal = hostWire.getSourceTerminal();
			GraphFatom target = hostWire.getTarget();
			Wrapper targetStep = target.getBpStep();
			String targetTerminal = hostWire.getTargetTerminal();

			this.hostWire.detachSource();
			this.hostWire.detachTarget();

			ArrayList sNextSteps = (ArrayList) sourceStep.getProperty("026");
			// The source terminal is 1-based, so terminal "1" swaps the new step into index 0 of
			// the source's list and the other branches keep their order.
			sNextSteps.remove(Integer.parseInt(sourceTerminal) - 1);
			sNextSteps.add(Integer.parseInt(sourceTerminal) - 1, step);

			ArrayList tPrevSteps = (ArrayList) targetStep.getProperty("043");
			// List.remove(Object) drops only the first occurrence of the source step.
			tPrevSteps.remove(sourceStep);

			ArrayList pSteps = new ArrayList();
			pSteps.add(sourceStep);
			step.getMetaData().put("043", pSteps);

			ArrayList nSteps = new ArrayList();
			
			Wire newGfInWire = null;
			
			// Alternate-flow wires keep that kind, because both new wires are built as copies of
			// the host wire.
			boolean isAlternatPath = BPDUtil.isAlternateFlow(hostWire);
			
			if (isAlternatPath){
				newGfInWire = new AlternateFlow((AlternateFlow)hostWire);
			}
			else{
                newGfInWire = new Wire();
			}
			
			newGfInWire.setSource(source);
			newGfInWire.setSourceTerminal(sourceTerminal);
			newGfInWire.setTarget(newGf);
			 newGfInWire.setTargetTerminal("A");
			newGfInWire.attachSource();
			newGfInWire.attachTarget();

			Wrapper fatom = (Wrapper) step.getProperty("023");
			if (!"ConditionalFatom".equals(fatom.getProperty("300"))) {
				tPrevSteps.add(step);
				nSteps.add(targetStep);
				
				
				Wire newGfOutWire;
				if (isAlternatPath){
					newGfOutWire = new AlternateFlow((AlternateFlow)hostWire);
				}
				else{
					newGfOutWire = new Wire();
				}
				newGfOutWire.setSource(newGf);
				newGfOutWire.setSourceTerminal(GraphFatom.DEFAULT_OUT_TERMINAL);
				newGfOutWire.setTarget(target);
				// The out-wire reuses the host wire's target terminal, so the target is fed on the
				// same input as before.
				newGfOutWire.setTargetTerminal(targetTerminal);
				newGfOutWire.attachSource();
				newGfOutWire.attachTarget();

			} else {
				Hashtable inputTags = (Hashtable) fatom.getProperty("019");
				Attribute expListAttr = (Attribute) inputTags.get("ExpressionBuilderArrayList");
				ArrayList expList = (ArrayList) expListAttr.getProperty("011");
				// A ConditionalFatom gets one out-wire per expression on successive out-terminals,
				// each ending at the same target terminal, and both lists gain one entry per wire.
				for (int i = 0; i < expList.size(); i++) {
					tPrevSteps.add(step);
					nSteps.add(targetStep);
					
					Wire newGfOutWire;
					if (isAlternatPath){
					    newGfOutWire = new AlternateFlow((AlternateFlow)hostWire);
					}
					else{
						newGfOutWire = new Wire();
					}
					newGfOutWire.setSource(newGf);
					newGfOutWire.setSourceTerminal(GraphFatom.TERMINALS_OUT[i]);
					newGfOutWire.setTarget(target);
					newGfOutWire.setTargetTerminal(targetTerminal);
					newGfOutWire.attachSource();
					newGfOutWire.attachTarget();
				}
			}

			step.getMetaData().put("026", nSteps);
		}

		diagram.addChild(newGf);
    }
 
	/**
	 * @param w The hostWire to set.
	 */
	public void setHostWire(Wire w) {
		this.hostWire = w;
		this.hostGf = w.getTarget();
	}
	
	/**
	 * @return Returns the hostWire.
	 */
	public Wire getHostWire(){
	    return hostWire;
    }
	
}
