/*
 * Callbacks for a walk over a process's steps, with one visit overload per step kind.
 * StepTraversor builds a step object of the matching concrete type and hands it to the visitor, so
 * Java picks the overload from that type when the call is compiled.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

public interface StepVisitor {
    public final static String cvsRevision = "$Revision: 1.5 $";
    public void visit(Step step);

    public void visit(StartStep step);

    public void visit(EndStep step);

    public void visit(ConditionalStep step);

    public void visit(SimpleIterationStartStep step);

    public void visit(SimpleIterationEndStep step);

    public void visit(ComplexIterationStartStep step);

    public void visit(ComplexIterationEndStep step);
   
	public void visit(UserTransactionBeginStep step);
   
	public void visit(UserTransactionEndStep step);
    
    //Process to do step
    public void visit(DoStep step);
    // process while step
	public void visit(WhileStep step);
    
    // Additional step for Sub_Processes
    public void visit (BusinessProcessStep step);

    // Additional steps for Routes
	public void visit(ConditonalRouteStart step);

	public void visit(ConditionalRouteEnd step);

	/**
	 * StepTraversor sends this before most steps, and before each conditional branch, carrying the
	 * step that comes next.
	 */
	public void visit(NextStep step);

	public void visit(AllConditionalRoutesDone step);

}
