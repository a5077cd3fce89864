/*
 * Builds, as a StepTraversor walks the steps, a nested tree of step IDs, split holders with one
 * list per route, and merge holders, and records each step's iteration scope. currentList points
 * at the list being filled: it moves into a route at each route start and returns via
 * conditionalStack at each route end. executedBefore then writes out every path to one step and
 * counts how many of them name another step.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class MFTreeHelper extends StepVisitorAdaptor {

	public static final String cvsRevision = "$Revision: 1.14 $";

	/**
	 * Results of executedBefore; toString relies on SOMETIMES being 0 and NEVER being 2.
	 */
	public static final int SOMETIMES = 0;

	public static final int ALWAYS = 1;

	public static final int NEVER = 2;

	static {
		Tracer.register(cvsRevision);
	}

	// each element is either the ID of a step, a holder for the sub-routes
	// of a Conditional Split step, or a holder for the steps after a merge point
	private ArrayList stepTree;
	/**
	 * Lists to return to when a route ends, one per open route.
	 */
	private Stack conditionalStack;
	private ArrayList currentList;
	/**
	 * Step ID to the "027" value of its innermost iteration start, or "" outside loops; DoStep and
	 * WhileStep also use it to tell whether their pair was seen.
	 */
	private HashMap iterationScope;
	private Stack iterationStack;

	/**
	 * Merge step ID to its holder, so every route reaching that merge shares one holder.
	 */
	private HashMap mergeSteps;
	public StepTraversor stepTraversor = null;
	private String currentIterationScope;
    private HashMap allStepsByStepID;
	/**
	 * Each constructor resets state first, since the tree is filled by the visit methods below
	 * during accept.
	 */
	public MFTreeHelper(List bpSteps) {
		init();
		stepTraversor = new StepTraversor(bpSteps);
		stepTraversor.accept(this);
	}

	public MFTreeHelper(Wrapper bpWrapper) {
		init();
		stepTraversor = new StepTraversor(bpWrapper);
		stepTraversor.accept(this);
	}

	public MFTreeHelper(BPDiagram bpDiagram) {
		init();
		stepTraversor = new StepTraversor(bpDiagram);
		stepTraversor.accept(this);
	}

	private void init() {
		stepTree = new ArrayList();
		// Aliased, so top-level steps land directly in stepTree.
		currentList = stepTree;
		conditionalStack = new Stack();
		iterationScope = new HashMap();
		iterationStack = new Stack();
		mergeSteps = new HashMap();
		iterationStack.push("");
		currentIterationScope = "";
        allStepsByStepID = new HashMap();
	}

	public void visit(ComplexIterationStartStep step) {
		processStartIteration(step);
	}

	public void visit(SimpleIterationStartStep step) {
		processStartIteration(step);
	}

	/**
	 * The first step of a pair to be visited opens the scope, because its pair has no recorded
	 * scope yet; the second finds the first one recorded and closes it.
	 */
	public void visit(DoStep step) {
		if (!iterationScope.containsKey(step.getPairStepID())) {
			processStartIteration(step);
		} else {
			processEndIteration(step);
		}
	}

	public void visit(WhileStep step) {
		if (!iterationScope.containsKey(step.getPairStepID())) {
			processStartIteration(step);
		} else {
			processEndIteration(step);
		}
	}

	public void visit(ComplexIterationEndStep step) {
		processEndIteration(step);
	}

	public void visit(SimpleIterationEndStep step) {
		processEndIteration(step);
	}

	/**
	 * The ID is pushed before the step is recorded, so the start step lies inside its own scope.
	 */
	private void processStartIteration(Step step) {
		iterationStack.push(step.getStepWrapper().getProperty("027"));
		currentIterationScope = iterationStack.peek().toString();
		visitAllOther(step);
	}

	/**
	 * The step is recorded before the pop, so it lies inside the scope it closes; popping the
	 * bottom "" empties the stack and the scope falls back to "".
	 */
	private void processEndIteration(Step step) {
		visitAllOther(step);
		if (!iterationStack.isEmpty()) {
			iterationStack.pop();
		}
		if (iterationStack.isEmpty()) {
			currentIterationScope = "";
		} else {
			currentIterationScope = iterationStack.peek().toString();
		}
	}

	/**
	 * The last element of currentList must be the split's CondSplitHolder, or the cast fails. The
	 * route takes the split step's recorded scope. After ConditionalRouteEnd pops back, the holder
	 * is last again for the next route.
	 */
	public void visit(ConditonalRouteStart step) {
		ArrayList route = new ArrayList();
		CondSplitHolder csh = (CondSplitHolder) currentList.get(currentList
				.size() - 1);
		currentIterationScope = iterationScope.get(csh.stepID).toString();
		conditionalStack.push(currentList);
		currentList = csh.routes;
		currentList.add(route);
		currentList = route;
	}

	public void visit(ConditionalRouteEnd step) {
		currentList = (ArrayList) conditionalStack.pop();
	}

	/**
	 * A ConditionalStep, or a step with a non-empty "369" table, is stored as a CondSplitHolder.
	 * At a new merge point, currentList moves into a new MergeHolder, so later steps nest there.
	 * At a repeat, the shared holder is added again and the traversor skips the rest of the route.
	 */
	public void visitAllOther(Step step) {
		final Object stepID = step.getStepWrapper().getProperty("027");
		Hashtable altFlows = (Hashtable) step.getStepWrapper().getMetaData()
				.get("369");
        allStepsByStepID.put(stepID, step.getStepWrapper());
		Object obj = stepID;
		if (step instanceof ConditionalStep
				|| (altFlows != null && altFlows.size() > 0)) {
			CondSplitHolder csh = new CondSplitHolder(step.getStepWrapper()
					.getProperty("027").toString());
			obj = csh;
		}
		if (step.isMergePoint()) {
			if (mergeSteps.containsKey(stepID)) {
				stepTraversor.setSkipRoute(true);
				currentList.add(mergeSteps.get(stepID));
				return;
			}
			MergeHolder mergeHolder = new MergeHolder(stepID.toString());
			mergeSteps.put(stepID, mergeHolder);
			currentList.add(mergeHolder);
			currentList = mergeHolder.steps;
		}
		iterationScope.put(stepID, currentIterationScope);
		currentList.add(obj);
	}

	// returns true if the stop step is found in the tree
	private boolean recursiveDesc(ArrayList startList, String stopStepID,
			int depth, ArrayList routes, String prefix) {
		// The buffer holds the path text: "<Step id>", "Route i" or "Conditional <Step id>". At
		// stopStepID the text is added to routes and this list stops. Sub-lists search on from a
		// copy, so each route reaching the stop, including through a shared merge holder, adds one
		// path.
		StringBuffer stringBuffer = new StringBuffer(prefix);
		CondSplitHolder csh = null;
		MergeHolder mergeHolder = null;
		ArrayList list;
		Object value;
		boolean found = false;
		for (int i = 0; i < startList.size(); i++) {
			value = startList.get(i);
			if (value instanceof String) {
				stringBuffer.append("\n " + tabs(depth) + "<Step " + value.toString() + ">");
				if (stopStepID != null && stopStepID.equals(value)) {
					routes.add(stringBuffer.toString());
					found = true;
					break;
				}
				continue;
			}
			if (value instanceof ArrayList) {
				list = (ArrayList) value;
				stringBuffer.append("\n " + tabs(depth) + "Route " + i);
				depth++;
				found = recursiveDesc(list, stopStepID, depth, routes, stringBuffer.toString());
				depth--;
				continue;
			}
			if (value instanceof CondSplitHolder) {
				csh = (CondSplitHolder) value;
				stringBuffer.append("\n " + tabs(depth) + "Conditional <Step " + csh.stepID + ">");
				if (stopStepID != null && stopStepID.equals(csh.stepID)) {
					found = true;
					routes.add(stringBuffer.toString());
					break;
				}
				depth++;
				recursiveDesc(csh.routes, stopStepID, depth, routes, stringBuffer.toString());
				depth--;
				continue;
			}
			else {
				// Matching a merge holder records the path without any marker for the merge step
				// itself.
				mergeHolder = (MergeHolder) value;
				if (stopStepID != null && stopStepID.equals(mergeHolder.stepID)) {
					found = true;
					routes.add(stringBuffer.toString());
					break;
				}
				depth++;
				recursiveDesc(mergeHolder.steps, stopStepID, depth, routes, stringBuffer.toString());
				depth--;
				continue;
			}

		}
		stringBuffer.delete(0, stringBuffer.length());
		return found;
	}

	private String tabs(int depth) {
		StringBuffer buffer = new StringBuffer();
		String tab = "\t";
		for (int i = 0; i < depth; i++) {
			buffer.append(tab);
		}
		return buffer.toString();
	}

	public int executedBefore(String stepID, String stepIDComparedTo) {
		// Example: split S with routes A and B merging at M gives two paths to M. For A, one path
		// names it, so SOMETIMES. For S, "Conditional <Step S>" is on both, so ALWAYS. An unknown
		// target gives NEVER.
		if (stepID.equals(stepIDComparedTo)) {
			return NEVER;
		}
		ArrayList routes = new ArrayList();
		recursiveDesc(stepTree, stepIDComparedTo, 0, routes, "");
		Iterator itr = routes.iterator();
		String routesTree;
		int possibleRoutes = 0;
		while (itr.hasNext()) {
			routesTree = itr.next().toString();
			// The closing ">" keeps ID 1 from matching 12.
			if (routesTree.indexOf("<Step " + stepID + ">") > -1) {
				++possibleRoutes;
			}
		}
		if (possibleRoutes == 0) {
			return NEVER;
		}
		if (possibleRoutes == routes.size()) {
			return ALWAYS;
		}
		return SOMETIMES;
	}

	public String allPossibleRoutes(String stepID) {
		StringBuffer buffer = new StringBuffer();
		ArrayList routes = new ArrayList();
		// Paths are numbered from 0; the result is empty if stepID is not in the tree.
		recursiveDesc(stepTree, stepID, 0, routes, "");
		String tab = "\t";
		String nextLine = "\n";
		String route = " Possible Route ";
		for (int i = 0; i < routes.size(); i++) {
			buffer.append(nextLine);
			buffer.append(route);
			buffer.append(Integer.toString(i));
			buffer.append(nextLine);
			buffer.append(tab);
			buffer.append(routes.get(i));
		}
		return buffer.toString();
	}

	// returns true if both steps lie in the same iteration scope
	public boolean isSameIteartionScope(String stepID1, String stepID2) {
		// stepID1 must have been recorded, or get returns null and this throws.
		if (iterationScope.get(stepID1).equals(iterationScope.get(stepID2))) {
			return true;
		}
		return false;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer(54);
		Object[] steps = iterationScope.keySet().toArray();
		int answer;
		// Runs a full tree search for every ordered pair of recorded steps.
		for (int i = 0; i < steps.length; i++) {
			buffer.append("\nIteration Scope for " + steps[i] + " = " + iterationScope.get(steps[i]));
			for (int j = 0; j < steps.length; j++) {
				if (i == j) {
					continue;
				}
				answer = executedBefore(steps[i].toString(), steps[j].toString());
				buffer.append("\n" + steps[i] + (answer == 0 ? " sometimes" : answer == 2 ? " never" : " always") + " executed before " + steps[j]);
			}
		}
		return buffer.toString();
	}

    public HashMap getAllStepsByStepID() {
        return allStepsByStepID;
    }

}
