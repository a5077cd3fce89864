/*
 * Gives every StepVisitor callback a default body, so a subclass overrides only the step kinds it
 * cares about. Each step-kind visit passes through visitAllOther and then, when debug is on,
 * prints the route and step ID through logInfo. The four route and next-step callbacks do nothing
 * by default.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.utils.Tracer;

public abstract class StepVisitorAdaptor implements StepVisitor{
	public static final String cvsRevision = "$Revision: 1.5 $";
    static{
        Tracer.register(cvsRevision);
    }
	boolean debug = false;
	/**
	 * Can be set through setExit and read through isExit, so a visitor can be told to end a visit
	 * early.
	 */
	boolean exit = false;
	
	public void visit(Step step) {
		visitAllOther(step);
		if(debug){
			logInfo(step);
		}
	}

	public void visit(StartStep step) {
		visitAllOther(step);
		if(debug){
			logInfo(step);
		}
	}
	
	public void visit(EndStep step) {
		visitAllOther(step);
		if(debug){
			logInfo(step);
		}
	}

	public void visit(ConditionalStep step) {
		visitAllOther(step);
		if(debug){
			logInfo(step);
		}
	}
	
	public void visit(SimpleIterationStartStep step) {
		visitAllOther(step);
		if(debug){
			logInfo(step);
		}
	}
	
	public void visit(SimpleIterationEndStep step) {
		visitAllOther(step);
		if(debug){
			logInfo(step);
		}
	}
	public void visit(ComplexIterationStartStep step) {
		visitAllOther(step);
		if(debug){
			logInfo(step);
		}
	}
	
	public void visit(ComplexIterationEndStep step) {
		visitAllOther(step);
		if(debug){
			logInfo(step);
		}
	}
	
	public void visit(UserTransactionBeginStep step) {
		visitAllOther(step);
		if(debug){
			logInfo(step);
		}
	}
	
	public void visit(UserTransactionEndStep step) {
		visitAllOther(step);
		if(debug){
			logInfo(step);
		}
	}
    
	public void visit(DoStep step){
    	visitAllOther(step);
		if(debug){
			logInfo(step);
		}
    }
    
    public void visit(WhileStep step){
    	visitAllOther(step);
		if(debug){
			logInfo(step);
		}
    }
	
	/**
	 * Shared hook reached by every step-kind visit; override it to handle all ordinary steps in
	 * one place. The base body only prints the step name, and only when debug is on.
	 */
	public void visitAllOther(Step step) {
		if(debug){
			System.out.println("Visit All Steps " + " stepName: "  + step.getStepWrapper().getName());
		}
	}
	
	/**
	 * Writes to standard output, not to a logger. It prints whatever the step's metadata holds
	 * under key 027.
	 */
	public void logInfo(Step step) {
		System.out.println("RouteID: "+step.getRouteID()+" StepID: " + step.getStepWrapper().getMetaData().get("027") + " stepName: "  + step.getStepWrapper().getName());
	}

	/**
	 * @return Returns the debug.
	 */
	public boolean isDebug() {
		return debug;
	}
	/**
	 * @param b The debug to set.
	 */
	public void setDebug(boolean b) {
		this.debug = b;
	}
	/**
	 * Use to early terminate the visitor
	 * @return Returns the exit.
	 */
	public boolean isExit() {
		return exit;
	}
	/**
	 * @param b The exit to set.
	 */
	public void setExit(boolean b) {
		this.exit = b;
	}

    public void visit(BusinessProcessStep step) {
		visitAllOther(step);
		if(debug){
			logInfo(step);
		}
    }
    

    /**
     * Route markers are not process steps, so these defaults neither call visitAllOther nor log.
     */
    public void visit(ConditonalRouteStart step) {
    }

	public void visit(ConditionalRouteEnd step) {
	}

	public void visit(NextStep step) {
	}

	public void visit(AllConditionalRoutesDone step) {
	}

}
