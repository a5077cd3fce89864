package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.util.HiddenTagHelper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.eclipse.gef.commands.Command;

/**
 * Base for step delete commands. Set bpDiagram and gf before execute, because execute uses both to
 * prune hidden tags and refresh gf's tag labels.
 */
public abstract class DeleteCommand extends Command {
    public static final String cvsRevision = "$Revision: 1.2 $"; //$NON-NLS-1$
    protected BPDiagram bpDiagram;
    protected GraphFatom gf;
    protected boolean commandSourceComparator;
    
    static {
        Tracer.register(cvsRevision);
    }   
    
	public void execute() {
        removeUnusedHiddenTags();
        gf.setTagLabels();
	}


    
    /**
     * The step list is rebuilt from the diagram on each call, so the helper sees only the steps
     * still in the diagram.
     */
    protected void removeUnusedHiddenTags(){
        //clean up Hidden tags that are no longer used following this delete
        Wrapper fatom = (Wrapper)gf.getBpStep().getProperty("023");  
        ArrayList bpSteps = new ArrayList();
        bpDiagram.getBpSteps(bpSteps);
        HiddenTagHelper.removeUnusedHiddenTags(fatom, bpSteps);
    }
    
	public BPDiagram getBpDiagram() {
		return bpDiagram;
	}

	public void setBpDiagram(BPDiagram bpDiagram) {
		this.bpDiagram = bpDiagram;
	}
	


	public GraphFatom getGf() {
		return gf;
	}

	public void setGraphFatom(GraphFatom gf) {
		this.gf = gf;
	}

    /**
     * commandSourceComparator is used when the command is called from the Comparator.
     * In this scenario, do not run any pre-condition checks, as the sequence of events may
     * not be the same as if the commands were executed in the GUI.
     */
    public boolean isCommandSourceComparator() {
        return commandSourceComparator;
    }

    public void setCommandSourceComparator(boolean isCommandSourceComparator) {
        this.commandSourceComparator = isCommandSourceComparator;
    }


}
