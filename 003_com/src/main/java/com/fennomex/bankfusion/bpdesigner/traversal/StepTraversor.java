package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Walks a process graph from its start step, sending every step to a StepVisitor and wrapping each
 * conditional's routes in start and end events. Route IDs are the route stack's branch indices
 * joined by dots.
 */
public class StepTraversor {
    public static final String cvsRevision = "$Revision: 1.22 $";
    static {
        Tracer.register(cvsRevision);
    }
    private final static transient Log logger = LogFactory.getLog(StepTraversor.class.getName());
    private Wrapper firstStep;

    private StepVisitor visitor;

    private HashMap allStepsByStepID = new HashMap();
    // Routes
    private Stack routeStack;

    // cached routeNumber
    private String currentRoute;

    // Routes
    private boolean newRoute = false;

    private boolean skipRoute;

    /**
     * The first list element must be the start step; an empty list fails at get(0).
     */
    public StepTraversor(List bpSteps) {
        firstStep = (Wrapper) bpSteps.get(0); // Get StartStep
    }

    public StepTraversor(Wrapper bpWrapper) {
        ArrayList alSteps = (ArrayList) bpWrapper.getProperty("039");
        firstStep = (Wrapper) alSteps.get(0); // Get StartStep
    }

    public StepTraversor(BPDiagram bpDiagram) {
        ArrayList chList = (ArrayList) bpDiagram.getChildren();
        firstStep = ((GraphFatom) chList.get(0)).getBpStep(); // Get StartStep
    }

    /**
     * Route state is rebuilt on every call, but allStepsByStepID keeps entries from earlier calls.
     */
    public void accept(StepVisitor visitor) {
        // reinitialize routes
        routeStack = new Stack();
        this.visitor = visitor;
        // initial route
        routeStack.push(CommonConstants.INTEGER_ZERO);

        newRoute = false;
        currentRoute = "0";

        // Each call handles one step and returns the next. Null comes from an end step or a
        // skipped route, and stops the walk.
        for (Wrapper nextStep = firstStep; nextStep != null;) {
            nextStep = recursiveTraverse(nextStep);
        }
    }

    private Wrapper recursiveTraverse(Wrapper nextStep) {
        Wrapper fatom = (Wrapper) nextStep.getProperty("023");
        String resourceID = (String) fatom.getProperty("300");
        // The step is registered before any event fires, so visitors see it and every earlier step
        // in the shared map.
        allStepsByStepID.put(fatom.getProperty("027"), fatom);

        // get CurrentRouteID if a stack has changed add a '.' to the ID
        String routeID = getCurrentRouteID();

        // Cleared for every step, so a setSkipRoute(true) made during a visit only affects the
        // step being visited.
        skipRoute = false;
        boolean isMerge = false;
        ArrayList prevSteps = null;
        Hashtable altFlows = (Hashtable) fatom.getMetaData().get("369");

        // A step with more than one predecessor is flagged as a merge point.
        if (((prevSteps = (ArrayList) nextStep.getProperty("043")) != null) && (prevSteps.size() > 1)) {
            isMerge = true;
        }

        // Every Step except a Conditional or End Step has a NextStep event
        // fired before

        if (!resourceID.equals("ConditionalFatom") && !resourceID.equals("EndFatom") && (altFlows == null || altFlows.size() <= 0)) {
            // This Step would like the Interpreter to know about the Next State

            NextStep nstep = new NextStep((Wrapper) ((ArrayList) nextStep.getProperty("026")).get(0));
            // The NextStep names the first successor and is visited before the step itself.
            // Conditionals instead announce each route's first step in processBranches.
            nstep.setRouteID(routeID);
            visitor.visit(nstep);
        }

        // Each branch builds its own step type so the matching visit overload is chosen.
        if (resourceID.equals("StartFatom")) {
            StartStep step = new StartStep(nextStep);
            step.setAllSteps(allStepsByStepID);
            step.setRouteID(routeID);
            step.setMergePoint(isMerge);
            visitor.visit(step);
        }
        else if (resourceID.equals("EndFatom")) {
            EndStep step = new EndStep(nextStep);
            step.setAllSteps(allStepsByStepID);
            step.setRouteID(routeID);
            step.setMergePoint(isMerge);
            visitor.visit(step);
            // Returning null ends whichever loop is driving, either accept's or a route's.
            return null;
        }
        // Checking for step Iterators
        else if (resourceID.equals("StartSimpleIterator")) {
            SimpleIterationStartStep step = new SimpleIterationStartStep(nextStep);
            step.setAllSteps(allStepsByStepID);
            step.setRouteID(routeID);
            step.setMergePoint(isMerge);
            visitor.visit(step);
        }
        else if (resourceID.equals("EndSimpleIterator")) {
            SimpleIterationEndStep step = new SimpleIterationEndStep(nextStep);
            step.setAllSteps(allStepsByStepID);
            step.setRouteID(routeID);
            step.setMergePoint(isMerge);
            visitor.visit(step);
        }
        // Checking for complex iterators
        else if (resourceID.equals("StartComplexIterator")) {
            ComplexIterationStartStep step = new ComplexIterationStartStep(nextStep);
            step.setAllSteps(allStepsByStepID);
            step.setRouteID(routeID);
            step.setMergePoint(isMerge);
            visitor.visit(step);
        }
        else if (resourceID.equals("EndComplexIterator")) {
            ComplexIterationEndStep step = new ComplexIterationEndStep(nextStep);
            step.setAllSteps(allStepsByStepID);
            step.setRouteID(routeID);
            step.setMergePoint(isMerge);
            visitor.visit(step);
        }
        // Checking for Do Step
        else if (resourceID.equals("DoFatom")) {
            DoStep step = new DoStep(nextStep);
            step.setAllSteps(allStepsByStepID);
            step.setRouteID(routeID);
            step.setMergePoint(isMerge);
            visitor.visit(step);
        }
        else if (resourceID.equals("WhileFatom")) {
            WhileStep step = new WhileStep(nextStep);
            step.setAllSteps(allStepsByStepID);
            step.setRouteID(routeID);
            step.setMergePoint(isMerge);
            visitor.visit(step);
        }
        // End checking for iterators
        else if ((resourceID.equals("ConditionalFatom")) || (altFlows != null && altFlows.size() > 0)) {
            // Generate the Event

            ConditionalStep step = new ConditionalStep(nextStep);
            step.setAllSteps(allStepsByStepID);
            step.setRouteID(routeID);
            step.setMergePoint(isMerge);
            visitor.visit(step);

            // recurse through the conditional if the route is not to be skipped
            if (!skipRoute) {

                ArrayList possibleRoutes = (ArrayList) nextStep.getProperty("026");
                // Every route runs until traversal returns null, so after any route this is null
                // and the walk stops once AllConditionalRoutesDone is sent. A conditional with no
                // routes comes back unchanged and its first successor is followed.
                nextStep = processBranches(nextStep, fatom, routeID, possibleRoutes);

                // Generate All Conditional Done to resume traversal

                AllConditionalRoutesDone acrd = new AllConditionalRoutesDone(nextStep);
                // The routes have been popped by now, so this is the conditional's own route ID
                // again.
                acrd.setRouteID(getCurrentRouteID());
                visitor.visit(acrd);
            }

        }
        else if (resourceID.equals("BeginTransactionFatom")) {

            UserTransactionBeginStep step = new UserTransactionBeginStep(nextStep);
            step.setAllSteps(allStepsByStepID);
            step.setRouteID(routeID);
            step.setMergePoint(isMerge);
            visitor.visit(step);
        }
        else if (resourceID.equals("RollbackTransactionFatom")) {

            UserTransactionEndStep step = new UserTransactionEndStep(nextStep);
            step.setAllSteps(allStepsByStepID);
            step.setRouteID(routeID);
            step.setMergePoint(isMerge);
            visitor.visit(step);
        }
        else if (resourceID.equals("BusinessProcess")) {

            BusinessProcessStep step = new BusinessProcessStep(nextStep);
            step.setAllSteps(allStepsByStepID);
            step.setRouteID(routeID);
            step.setMergePoint(isMerge);
            visitor.visit(step);
        }
        else {
            Step step = new Step(nextStep); // Generic Step
            step.setRouteID(routeID);
            step.setAllSteps(allStepsByStepID);

            step.setMergePoint(isMerge);
            visitor.visit(step);
        }

        // if the skip route flag has been switch just return null and stop execution
        if (skipRoute) {
            // For a conditional, its routes are never entered. At top level the whole walk stops.
            nextStep = null;
        }
        // Next step traverse
        if (nextStep != null) {
            // Only the first successor is followed here; other successors are reached only through
            // a conditional's routes.
            nextStep = (Wrapper) ((ArrayList) nextStep.getProperty("026")).get(0);
        }
        return nextStep;
    }

    /**
     * Walks each route in list order, pushing its index so nested IDs extend the parent's. For
     * example, route 1 of a conditional on route "0" gets "0.1".
     */
    private Wrapper processBranches(Wrapper nextStep, Wrapper fatom, String routeID, ArrayList possibleRoutes) {
        for (int i = 0; i < possibleRoutes.size(); i++) {
            // sign the newRoute so that the routeNumber gets picked up
            newRoute = true;
            routeStack.push(new Integer(i));

            // linked list nextStep is a link to the first step in the route.
            Wrapper firstWrapper = (Wrapper) possibleRoutes.get(i);

            // Pass in the current RouteID. All steps in the current route will be
            // linked

            // This is needed when merge steps occur out side the conditional route.
            NextStep nstep = new NextStep(firstWrapper);
            // Uses the parent's route ID, not the new route's, so the link is recorded where the
            // conditional sits.
            nstep.setRouteID(routeID);
            visitor.visit(nstep);

            // generate a route start to indicate start of a new route
            ConditonalRouteStart crsstep = new ConditonalRouteStart(firstWrapper);
            // Important that this comes after the route push so it picks up
            // correct

            crsstep.setRouteID(getCurrentRouteID());
            crsstep.setRouteNumber(i);

            // handle a case in which the fatom merges at the branches.
            ArrayList pSteps = null;
            // The route's first step is a merge point when it has more than one predecessor.
            crsstep.setMergePoint(((pSteps = (ArrayList) firstWrapper.getProperty("043")) != null) && (pSteps.size() > 1));

            visitor.visit(crsstep);
            // Check the class name
            String stepClassName = null;
            stepClassName = (String) ((Wrapper) firstWrapper.getProperty("023")).getProperty("300");

            // start recursing from there until the route has stopped

            nextStep = recursiveTraverse(firstWrapper);

            // stepClassName always holds the type of the step just traversed. The loop ends once
            // traversal returns null.
            while (nextStep != null && !stepClassName.equals("EndFatom")) {
                if (logger.isInfoEnabled())
                    logger.info("Recursing in a route " + i + " step " + ((Wrapper) nextStep.getProperty("023")).getName());

                stepClassName = (String) ((Wrapper) nextStep.getProperty("023")).getProperty("300");
                nextStep = recursiveTraverse(nextStep);
            }

            if (logger.isInfoEnabled())
                logger.info("Traversal Conditional Route Ended " + i);

            // The route end is tagged with the conditional, not the route's last step, and still
            // carries the route's ID because the pop comes after.
            ConditionalRouteEnd crestep = new ConditionalRouteEnd(fatom);
            crestep.setRouteID(getCurrentRouteID());
            visitor.visit(crestep);
            // Forces the next ID lookup to rebuild from the stack once this route's index is
            // popped.
            newRoute = true;
            routeStack.pop();
        }

        return nextStep;

    }

    /**
     * Rebuilds only after the stack changed, otherwise returns the cached ID. Stack iteration runs
     * bottom to top, so [0, 2, 1] gives "0.2.1".
     */
    private String getCurrentRouteID() {
        if (newRoute) {
            Iterator itr = routeStack.iterator();
            StringBuffer sb = new StringBuffer();
            while (itr.hasNext()) {
                sb.append(itr.next().toString());
                if (itr.hasNext()) {
                    sb.append(".");
                }
            }

            newRoute = false;
            currentRoute = sb.toString();
        }

        return currentRoute;
    }

    /**
     * @return Returns the skipRoute.
     */
    public boolean isSkipRoute() {
        return skipRoute;
    }

    /**
     * @param skipRoute
     *            The skipRoute to set.
     */
    public void setSkipRoute(boolean skipRoute) {
        // Read right after the current step's visit, and cleared again before the next step.
        this.skipRoute = skipRoute;
    }

}
