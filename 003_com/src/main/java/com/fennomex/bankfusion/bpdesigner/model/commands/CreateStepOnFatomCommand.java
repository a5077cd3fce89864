/*
 * Inserts a new step in front of an existing step on the diagram. Each wire entering the host is
 * moved so that it ends at the new step, and the step lists stored under "026" and "043" are
 * rewritten to match. The new step is then wired to the host, once for an ordinary step or once
 * per expression for a ConditionalFatom. Positioning comes from CreateStepCommand.execute, and the
 * new graphic is added to the diagram last.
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
import java.util.Vector;

/**
 * When creating a new step on a step.
 */
public class CreateStepOnFatomCommand extends CreateStepCommand {
    /**
     * CVS Revision number
     */
    public static final String cvsRevision = "$Revision: 1.8 $";


	static {
        Tracer.register(cvsRevision);
	}

	
	   /**
     * Execute the command.
     */
    @Override
    public void execute() {
        super.execute();

        Wrapper hostStep = hostGf.getBpStep();

        ArrayList hostPrev = (ArrayList) hostStep.getProperty("043");

        Wrapper newStep = newGf.getBpStep();
        ArrayList newPrev = new ArrayList();
        newStep.getMetaData().put("043", newPrev);
        ArrayList newNext = new ArrayList();
        newStep.getMetaData().put("026", newNext);
        Wire newWire = null;
        Vector inConnections = hostGf.getInConnections();
        // Stays true only when the host has at least one incoming wire and every one of them is an
        // AlternateFlow; a single plain wire among them makes the out-wires plain too.
        boolean isOutWireAlternateflow = false;
        int size = inConnections.size();
        if (size > 0){
            isOutWireAlternateflow = true;
        }
        
        // Walks backwards so that, if detaching shrinks the host's connection vector, the entries
        // still to visit keep their indices.
        for (int i = size - 1; i >= 0; i--) {
            Wire inWire = (Wire) inConnections.get(i);
            boolean isInWireAlternateFlow = false;
            if (BPDUtil.isAlternateFlow(inWire)){
                isInWireAlternateFlow = true;
            }
            else{
                isOutWireAlternateflow = false;
            }
            
            GraphFatom srcGf = inWire.getSource();
            String srcTerm = inWire.getSourceTerminal();
            Wrapper srcStep = srcGf.getBpStep();

            inWire.detachSource();
            inWire.detachTarget();
            // Terminals are numbered from 1, so source terminal "2" replaces the entry at index 1
            // of the source's "026" list with the new step, keeping the position the old target
            // held.
            int indexToRemoveAndAdd = Integer.parseInt(srcTerm) - 1;
            ArrayList srcNext = (ArrayList) srcStep.getProperty("026");
            srcNext.remove(indexToRemoveAndAdd);
            srcNext.add(indexToRemoveAndAdd, newStep);
            hostPrev.remove(srcStep);
            newPrev.add(srcStep);
            if (isInWireAlternateFlow){
            	AlternateFlow in = (AlternateFlow) inWire;
                newWire = new AlternateFlow(in);
            }
            else{
                newWire = new Wire();
            }
            newWire.setSource(srcGf);
            newWire.setSourceTerminal(srcTerm);
            newWire.setTarget(newGf);
            newWire.setTargetTerminal("A");
            newWire.attachSource();
            newWire.attachTarget();
        }

        Wrapper newFatom = ((Wrapper) newStep.getProperty("023"));
        if (!"ConditionalFatom".equals(newFatom.getProperty("300"))) {
            if (isOutWireAlternateflow){
                // Copies the last in-wire built by the loop, which is the one for index 0.
                newWire = new AlternateFlow((AlternateFlow)newWire);
            }
            else{
                newWire = new Wire();
            }
            newWire.setSource(newGf);
            newWire.setSourceTerminal(GraphFatom.DEFAULT_OUT_TERMINAL);
            newWire.setTarget(hostGf);
            newWire.setTargetTerminal("A");
            newWire.attachSource();
            newWire.attachTarget();
            newNext.add(hostStep);
            hostPrev.add(newStep);
        } else {
            // Each expression gets its own out-terminal and wire to the host, and the new step and
            // the host are added to the lists once per wire, so three expressions leave three
            // entries of each; an empty list leaves the new step with no out-wire.
            Hashtable inputTags = (Hashtable) newFatom.getProperty("019");
            Attribute expListAttr = (Attribute) inputTags.get("ExpressionBuilderArrayList");

            ArrayList expList = (ArrayList) expListAttr.getProperty("011");
            for (int i = 0; i < expList.size(); i++) {
                if (isOutWireAlternateflow){
                    newWire = new AlternateFlow((AlternateFlow)newWire);
                }
                else{
                    newWire = new Wire();
                }
                newWire.setSource(newGf);
                newWire.setSourceTerminal(GraphFatom.TERMINALS_OUT[i]);
                newWire.setTarget(hostGf);
                newWire.setTargetTerminal("A");
                newWire.attachSource();
                newWire.attachTarget();
                hostPrev.add(newStep);
                newNext.add(hostStep);
            }
        }

        diagram.addChild(newGf);
    }
}
