package com.fennomex.bankfusion.bpdesigner.palette;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.FatomCreateRequest;
import com.fennomex.bankfusion.bpdesigner.edit.CreatePairRequest;
import com.fennomex.bankfusion.bpdesigner.expressionbuilder.ExpressionMapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.commands.CreateStepCommand;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.draw2d.Cursors;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.SharedCursors;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.TargetingTool;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Tool that creates a pair of endpoint steps. Eg LoopStart and LoopEnd
 * 
 */
public class CreationToolPairedSteps extends TargetingTool {

    public static final String cvsRevision = "$Revision: 1.4 $"; 
    
    /**
     * State after the start location has been set.
     */
    protected static final int STATE_STARTED = 64;
    /**
     * Constant indicating the maximum state value that can be reached by this <i>state machine </i>.
     * 
     * @see #setState(int)
     * @see #stateTransition(int, int)
     */
    protected static final int MAX_STATE = STATE_STARTED;
    /**
     * Flag indicating whether source feedback is currently shown.
     */
    private static final int FLAG_SOURCE_FEEDBACK = 64;

    /**
     * The edit part showing source feedback.
     */
    private EditPart sourceEditPart;
    /** The viewer on which this tool was activated. */
    private EditPartViewer viewer;

    /**
     * Step chosen in the palette; endWrp is its partner from getPair.
     */
    private Wrapper startWrp;
    private Wrapper endWrp;
    private CreatePairRequest pairRequest;
    
    /**
     * Filled once at construction and given to the expression editor as the selectable steps.
     */
    private ArrayList bpSteps = new ArrayList();
    
    /**
     * Cleared when handleCreatePair starts and never set back. From then on, losing focus to the
     * dialogs it opens does not cancel the tool.
     */
    private boolean isFocusAware = true;

    private BPDiagram diagram;

    /** Ends the tool when the source edit part is deactivated. */
    private EditPartListener.Stub deactivationListener = new EditPartListener.Stub() {
        // If the start edit part goes away mid-operation, the tool aborts.
        public void partDeactivated(EditPart editpart) {
            handleSourceDeactivated();
        }
    };

    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * Creates a tool that places the given step together with its paired step.
     */
    public CreationToolPairedSteps(Wrapper wrp, BPDiagram diagram, String description) {
        this.startWrp = wrp;
        // Only the four resource IDs handled in getPair have a partner; any other gives null here.
        this.endWrp = getPair(wrp);
  
        this.diagram = diagram;
        
        // diagram must be non-null.
        diagram.getBpSteps(bpSteps);
        
        CreationFactory startFactory = new FatomCreateRequest.SimpleFatomFactory(GraphFatom.class,
        		startWrp,diagram);
        CreationFactory endFactory = new FatomCreateRequest.SimpleFatomFactory(GraphFatom.class,
        		endWrp, diagram);
        // The strings "Set Start Location" and "Select End Location" are both request types and
        // the keys for getNewObject. getCommandName, runWizards and addBreakStatement must use
        // exactly these values.
        pairRequest = new CreatePairRequest("Set Start Location");
        // Both step objects are created once per tool, so every retry reuses the same pair.
        GraphFatom gf1 = (GraphFatom)startFactory.getNewObject();
        GraphFatom gf2 = (GraphFatom)endFactory.getNewObject();
        pairRequest.setPair(gf1,gf2,description);
        pairRequest.setBpDiagram(diagram);
        setDefaultCursor(SharedCursors.CURSOR_TREE_ADD);
        setDisabledCursor(Cursors.NO);
    }

    /**
     * @see org.eclipse.gef.tools.AbstractTool#getCommandName()
     */
    protected String getCommandName() {
    	// With an OR-ed mask, isInState is true if any of the states is current. After the first
    	// click, the request asks the target for the end-location command.
    	if(isInState(STATE_STARTED | STATE_ACCESSIBLE_DRAG_IN_PROGRESS)) {
    		return "Select End Location";
    	} else {
    		return "Set Start Location"; 
    	}
    }

    /**
     * Returns a String representation of this tool.
     * 
     * @return the String representation
     */
    protected String getDebugName() {
        return "Paired steps' creation tool";//$NON-NLS-1$
    }

    /**
     * @see org.eclipse.gef.tools.AbstractTool#calculateCursor()
     */
    protected Cursor calculateCursor() {
        // Before the first click, any available command shows the tree-add cursor instead of the
        // superclass choice.
        if (isInState(STATE_INITIAL) && getCurrentCommand() != null)
            return getDefaultCursor();
        return super.calculateCursor();
    }

    /**
     * Erases source feedback and resets some state data.
     * 
     * @see org.eclipse.gef.Tool#deactivate()
     */
    public void deactivate() {
        // Feedback is erased while sourceEditPart is still known. Clearing it then detaches the
        // deactivation listener before the superclass shuts down.
        eraseSourceFeedback();
        setSourceEditPart(null);
        super.deactivate();
        setState(STATE_TERMINAL);
        viewer = null;
    }

    /**
     * Calls {@link EditPart#eraseSourceFeedback(Request)} and removes a flag. Only performs those
     * operations if source feedback is currently being shown.
     */
    protected void eraseSourceFeedback() {
        if (!isShowingSourceFeedback())
            return;
        // The flag is cleared even when no source part is left to erase from.
        setFlag(FLAG_SOURCE_FEEDBACK, false);
        if (sourceEditPart != null)
            sourceEditPart.eraseSourceFeedback(getSourceRequest());
    }

    /**
     * Sets the current source hover <code>EditPart</code> to <code>editPart</code> and registers a
     * deactivation listener on the <code>EditPart</code>. Any previous <code>EditPart
     * </code> has its listener removed.
     */
    protected void setSourceEditPart(EditPart editPart) {
        // Detaching from the old part first stops its later deactivation from ending this tool.
        if (sourceEditPart != null)
            sourceEditPart.removeEditPartListener(deactivationListener);
        sourceEditPart = editPart;
        if (sourceEditPart != null)
            sourceEditPart.addEditPartListener(deactivationListener);
    }

    /**
     * Returns <code>true</code> if source feedback is currently being shown.
     * 
     * @return <code>true</code> if showing source feedback
     */
    protected boolean isShowingSourceFeedback() {
        return getFlag(FLAG_SOURCE_FEEDBACK);
    }

    /**
     * Returns the request used to show source feedback.
     * 
     * @return the source feedback request
     */
    protected Request getSourceRequest() {
        // The source request and target request are the same object; its type follows the current
        // phase.
        return pairRequest;
    }

    /** Returns the request used to acquire the target EditPart. */
    protected Request createTargetRequest() {
        return pairRequest;
    }

    /**
     * Invalidates the input and calls {@link #handleFinished()}.
     */
    protected void handleSourceDeactivated() {
        // The state is set to invalid first so that handleFinished treats this as an abort.
        setState(STATE_INVALID);
        handleInvalidInput();
        handleFinished();
    }

    /**
     * @see org.eclipse.gef.tools.AbstractTool#handleDrag()
     */
    protected boolean handleDrag() {
        if (isInState(STATE_STARTED))
            return handleMove();
        return false;
    }

    /**
     * @see org.eclipse.gef.tools.AbstractTool#handleDragInProgress()
     */
    protected boolean handleDragInProgress() {
        if (isInState(STATE_ACCESSIBLE_DRAG_IN_PROGRESS))
            return handleMove();
        return false;
    }

    /**
     * If STATE_STARTED then erase feedback and go to invalid state.
     * 
     * @see org.eclipse.gef.tools.AbstractTool#handleFocusLost()
     */
    protected boolean handleFocusLost() {
        // Aborts only while waiting for the end location, and only before creation has begun.
        if (isInState(STATE_STARTED) && getIsFocusAware()) {
            eraseSourceFeedback();
            eraseTargetFeedback();
            setState(STATE_INVALID);
            handleFinished();
        }
        return super.handleFocusLost();
    }

    /**
     * Performs the create request on the target edit part.
     * 
     * @return <code>true</code>
     */
    protected boolean handleCreatePair() {
        setIsFocusAware(false);
        // With no command, nothing is created. The tool is already terminal and finishes on button
        // release.
        if (getCurrentCommand() == null)
            return true;
        // The BREAK condition goes on whichever side is the While step: the end of a Do pair, or
        // the start of a While pair.
        if("WhileFatom".equals(startWrp.getResourceID())) {
        	addBreakStatement("Set Start Location",pairRequest);
        } else if("WhileFatom".equals(endWrp.getResourceID())) {
        	addBreakStatement("Select End Location",pairRequest);
        }
        // A cancelled BREAK editor has deactivated the tool, which clears the current command.
        if (getCurrentCommand() == null)
            return true;
        
        // An error or cancel in either wizard aborts without executing anything.
        if(!runWizards(pairRequest)) {
        	return handleInvalidInput();
        }
        
        eraseSourceFeedback();
        // Runs after the wizards so the command carries their configured wrappers.
        executeCurrentCommand();
        diagram.resetTagLabels();
        return true;
    }
    
    
    private boolean runWizards(CreatePairRequest req) {
    	
        GraphFatom startGf = (GraphFatom)req.getNewObject("Set Start Location");
        Wrapper startFatom = (Wrapper)(startGf.getBpStep()).getProperty("023");
        String startHostId = getHostId("Set Start Location", req);
        // "072" carries the host's "027" value into the step's metadata only while its wizard
        // runs.
        startFatom.getMetaData().put("072", startHostId);
        
        GraphFatom endGf = (GraphFatom)req.getNewObject("Select End Location");
        Wrapper endFatom = (Wrapper)(endGf.getBpStep()).getProperty("023");
        String endHostId = getHostId("Select End Location", req);
        endFatom.getMetaData().put("072", endHostId);     

        // Short-circuit: the end wizard opens only if the start wizard succeeded. Both "072"
        // entries are removed either way.
        boolean result = runWizard(startGf, startFatom) && runWizard(endGf, endFatom);
        startFatom.getMetaData().remove("072");
        endFatom.getMetaData().remove("072");
        return result;
        
    }
    
    private boolean runWizard(GraphFatom gf, Wrapper fatom) {

        	
	        CreationToolHelper helper = new CreationToolHelper(fatom,diagram);
	        int result = helper.openWizard();
	        // NO_WIZARD and OK both continue. Only OK replaces the step's "023" wrapper with the
	        // one the wizard produced.
	        if (result == CreationToolHelper.ERROR
	                || result == WizardDialog.CANCEL) {
	        	return false;
	        }
	        if(result == WizardDialog.OK) {
	        	(gf.getBpStep()).getMetaData().put("023", helper.getFatomWrapper());
	        	gf.setTagLabels();
	        } 
	        return true;
    }
   
    private boolean getIsFocusAware() {
        return isFocusAware;
    }
    
    
    private void setIsFocusAware(boolean b) {
        this.isFocusAware = b;
    }

    /**
     * Calls {@link #handleCreatePair()} if button 1 was pressed.
     * 
     * @see org.eclipse.gef.tools.AbstractTool#handleButtonDown(int)
     */
    protected boolean handleButtonDown(int button) {
        // Second primary click: leaves STATE_STARTED for terminal, recomputes the command at the
        // end location and creates the pair.
        if (button == 1 && stateTransition(STATE_STARTED,
                STATE_TERMINAL)) {
            setCurrentCommand(getCommand());
            return handleCreatePair();
        }
        // First primary click records the start command and edit part in the request. Only a
        // non-null command moves the tool to STATE_STARTED; otherwise it stays initial and keeps
        // tracking.
        if (isInState(STATE_INITIAL) && button == 1) {
            updateTargetRequest();
            updateTargetUnderMouse();
            setSourceEditPart(getTargetEditPart());
            Command command = getCommand();
            pairRequest.setStartCommand(command);
            pairRequest.setStartEditPart(getTargetEditPart());
            if (command != null) {
                setState(STATE_STARTED);
                setCurrentCommand(command);
                viewer = getCurrentViewer();
            }
        }
        // Any other button before the first click aborts.
        if (isInState(STATE_INITIAL) && button != 1) {

            setState(STATE_INVALID);
            handleInvalidInput();
        }
        // Also reached just after the first click, so the request switches to the end location
        // right away.
        if (isInState(STATE_STARTED)) {
            handleDrag();
        }
        return true;
    }

    /**
     * Updates the target and feedback unless the viewer changed after the start location was set.
     * 
     * @see org.eclipse.gef.tools.AbstractTool#handleMove()
     */
    protected boolean handleMove() {
        // Once started, movement in a different viewer is ignored, so both steps land in the
        // viewer of the first click.
        if (isInState(STATE_STARTED) && viewer != getCurrentViewer())
            return false;
        if (isInState(STATE_INITIAL | STATE_ACCESSIBLE_DRAG_IN_PROGRESS | STATE_STARTED)) {
            updateTargetRequest();
            updateTargetUnderMouse();
            showSourceFeedback();
            showTargetFeedback();
            setCurrentCommand(getCommand());
        }
        return true;
    }

    /**
     * @see org.eclipse.gef.tools.TargetingTool#updateTargetRequest()
     */
    protected void updateTargetRequest() {
        pairRequest.setType(getCommandName());
        pairRequest.setLocation(getLocation());
    }

    /**
     * @see org.eclipse.gef.tools.TargetingTool#updateTargetUnderMouse()
     */
    protected boolean updateTargetUnderMouse() {
        // A locked target is kept. Returns whether the target edit part changed.
        if (!isTargetLocked()) {
            Collection exclude = getExclusionSet();
            EditPart editPart = getCurrentViewer().findObjectAtExcluding(getLocation(), exclude, getTargetingConditional());
            if (editPart != null) {
                editPart = editPart.getTargetEditPart(getTargetRequest());
            }
            boolean changed = getTargetEditPart() != editPart;
            setTargetEditPart(editPart);
            return changed;
        }
        return false;
    }

    /**
     * Finishes the tool when in the terminal or invalid state.
     * 
     * @see org.eclipse.gef.tools.AbstractTool#handleButtonUp(int)
     */
    protected boolean handleButtonUp(int button) {
        // Finishes on release after creation completes or an abort.
        if (isInState(STATE_TERMINAL | STATE_INVALID))
            handleFinished();
        return true;
    }

    /**
     * @see org.eclipse.gef.tools.AbstractTool#handleCommandStackChanged()
     */
    protected boolean handleCommandStackChanged() {
        // A command stack change mid-operation aborts. With button 1 still down, the invalid state
        // lets release finish the tool; otherwise it returns to initial for a fresh start.
        if (!isInState(STATE_INITIAL)) {
            if (getCurrentInput().isMouseButtonDown(1))
                setState(STATE_INVALID);
            else
                setState(STATE_INITIAL);
            handleInvalidInput();
            return true;
        }
        return false;
    }

    /**
     * Calls {@link #updateAutoexposeHelper()} when in the {@link #STATE_STARTED} state.
     * 
     * @see org.eclipse.gef.tools.AbstractTool#handleHover()
     */
    protected boolean handleHover() {
        if (isInState(STATE_STARTED))
            updateAutoexposeHelper();
        return true;
    }

    /**
     * Erases source feedback, sets the source edit part to <code>null</code> and calls
     * {@link org.eclipse.gef.tools.AbstractTool#handleInvalidInput()}.
     * 
     * @return <code>true</code>
     */
    protected boolean handleInvalidInput() {
        eraseSourceFeedback();
        setSourceEditPart(null);
        return super.handleInvalidInput();
    }

    /**
     * Shows feedback on the source <code>EditPart</code> and sets a flag so that in the future it
     * knows to remove the feedback.
     */
    protected void showSourceFeedback() {
        if (sourceEditPart != null)
            sourceEditPart.showSourceFeedback(getSourceRequest());
        setFlag(FLAG_SOURCE_FEEDBACK, true);
    }
    
    /**
     * StartSimpleIterator pairs with the for-loop end, StartComplexIterator with the table-loop
     * end, and Do and While pair with each other. Anything else gives null.
     */
    private Wrapper getPair(Wrapper wrapper) {
    	String resourceID = wrapper.getResourceID();
    	if("StartSimpleIterator".equals(resourceID)) {
    		return BpdesignerPlugin.getEndForLoopWrp(); 
    	} else if("StartComplexIterator".equals(resourceID)) {
    		return BpdesignerPlugin.getEndTableLoopWrp();
    	} else if("DoFatom".equals(resourceID)) {
    		return BpdesignerPlugin.getWhileWrp();
    	} else if("WhileFatom".equals(resourceID)) {
    		return BpdesignerPlugin.getDoWrp();
    	} else {
    		return null;
    	}
    }
    
    /**
     * The "027" id of the host of the step placed at location: the start command's host for the
     * start, else the end step's own command's host.
     */
    private String getHostId(String location, CreatePairRequest request) {
        Wrapper host;
        if(location.equals("Set Start Location")) {
        	host = ((CreateStepCommand)request.getStartCommand()).getHostStep();
        } else {
        	// For the end side, the current command must be a CompoundCommand whose second entry
        	// is the end step's CreateStepCommand.
        	CompoundCommand cc = (CompoundCommand)getCurrentCommand();
        	CreateStepCommand c = (CreateStepCommand)cc.getCommands().get(1);
        	host = c.getHostStep();
        }
        return (String)((Wrapper)host.getProperty("023")).getProperty("027");
    }

    /**
     * Opens the expression editor for a Boolean BREAK condition on the While step. Result 0 stores
     * the attribute under "088". Any other result deactivates and finishes the tool.
     */
    private void addBreakStatement(String breakLocation,CreatePairRequest request) {
    	Attribute attr = AttributeTypeFactory.getAttribute(
                AttributeTypeFactory.ATTR_EXPRESSION, "BREAK", "BREAK");
        attr.setProperty("112", "");
        attr.setProperty("065", Boolean.TRUE);
        GraphFatom gFatom = (GraphFatom)request.getNewObject(breakLocation);
        Wrapper fatomWrapper = (Wrapper)(gFatom.getBpStep()).getProperty("023");
        String id = getHostId(breakLocation, request);
       fatomWrapper.getMetaData().put("072", id);
        Shell shell = Display.getCurrent().getActiveShell();
       ExpressionMapper eMapper = new ExpressionMapper(shell);
       eMapper.setFatomWrapper(fatomWrapper);
       eMapper.setFatomList(bpSteps);
       eMapper.setAttribute(attr);
       eMapper.preSelectReturnType("Boolean");
       int i = eMapper.open();
       if(i==0) {
    	   fatomWrapper.getMetaData().put("088", attr);
       }else {
		   deactivate();
		   handleFinished();
       }
       // Removed on both outcomes, so "072" never outlives the editor.
       fatomWrapper.getMetaData().remove("072");
    }

}
