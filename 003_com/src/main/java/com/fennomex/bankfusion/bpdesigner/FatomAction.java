/*
 * Builds a GEF selection action for fatom nodes in the process diagram, where the action string
 * given to the constructor decides the request, label, icon and enabling rules. The constructor
 * matches that string against the constants below and sets the request type, id, label, tooltip
 * and usually an icon. calculateEnabled walks the selected edit parts, reads each step's fatom
 * wrapper from metadata key "023", and applies the rules for that action, sometimes changing the
 * label as it goes. run sends the same request to every selected edit part and executes the
 * returned commands together, while isVisible separately hides entries for fatom kinds they do not
 * apply to.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.bpdesigner.model.FatomMessageLabel;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPart;

public class FatomAction extends SelectionAction {

    /**
     * Prefix shared by every action id below, so each id is this prefix followed by a name; for
     * example MAPPER is "Fatom Action: Mapper Panel".
     */
    public static final String FATOM_ACTION = "Fatom Action: ";

    public static final String MAPPER = FATOM_ACTION + "Mapper Panel";

    public static final String MAKE_PAIR = FATOM_ACTION + "Make Pair";

    public static final String FIND_DEPENDENT_ARTIFACT_MESSAGE = FATOM_ACTION + "Find Message Dependency";

    public static final String FIND_DEPENDENT_ARTIFACT_MICROFLOW = FATOM_ACTION + "Find SubProcess Dependency";

    /**
     * Matched with startsWith rather than equals throughout, so an action string that begins with
     * this value still gets the message editor behaviour.
     */
    public static final String EDITOR_MSG = FATOM_ACTION + "Add Message";

    public static final String PROPERTIES = FATOM_ACTION + "Properties";

    public static final String EXPRESSIONS_ORDER = FATOM_ACTION + "Expressions Order";

    public static final String SYNCHRONISE = FATOM_ACTION + "Synchronise";

    public static final String ALTERNATEFLOW = FATOM_ACTION+ "AlternateFlow";

    public static final String USER_SIMPLE_TAG = FATOM_ACTION + "Simple Tag";

    public static final String USER_FORMULA_TAG = FATOM_ACTION + "Formula Tag";

    public static final String FLOW_BREAK = FATOM_ACTION + "Flow Break";

    public static final String FLOW_CONTINUE = FATOM_ACTION + "Flow Continue";

    public static final String RULE_TAG = FATOM_ACTION + "Rule Flow";

    public static final String OFFLINE_MESSAGE = FATOM_ACTION + "OffLine Response";

    /**
     * The id given to the constructor; it selects the branch taken in the constructor,
     * canPerformAction and isVisible.
     */
    protected String action;

    /**
     * Sent to each selected edit part in getCommand; it stays null when the action string matches
     * none of the constructor's branches.
     */
    private Request request;

    /**
     * Gates the editing actions (message editor, pairing, expression order); combined with
     * isCustomizable it also gives the read-only flag used by canPerformActionMenu.
     */
    protected boolean isEditable;

    protected boolean isCustomizable; // The micro process is read only and user wants to add customized tags.

    /**
     * Checks the constants in turn and applies the first match; MAKE_PAIR is the only matched
     * action that sets no icon here.
     */
    public FatomAction(IWorkbenchPart part, String action, boolean isEditable, boolean isCustomizable) {
        super(part);
        this.isEditable = isEditable;
        this.isCustomizable = isCustomizable;
        this.action = action;
        if (this.action.equals(MAKE_PAIR)) {
            request = new Request(MAKE_PAIR);
            setText(BPDMessages.FatomAction_MakePair_Text);
            setId(MAKE_PAIR);
            setToolTipText(BPDMessages.FatomAction_MakePair_ToolTip);
        }
        else if (this.action.equals(MAPPER)) {
            request = new Request(MAPPER);
            setText(BPDMessages.FatomAction_Mapper_ActionLabelText);
            setId(MAPPER);
            setToolTipText(BPDMessages.FatomAction_Mapper_ActionToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/mapper.GIF"));
        }

        else if (this.action.equals(SYNCHRONISE)) {
            request = new Request(SYNCHRONISE);
            setText(BPDMessages.FatomAction_Synchronise_ActionLabelText);
            setId(SYNCHRONISE);
            setToolTipText(BPDMessages.FatomAction_Synchronise_ActionToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/sync.GIF"));
        }
        else if (this.action.equals(ALTERNATEFLOW)) {

            request = new Request(ALTERNATEFLOW);
            setText(BPDMessages.FatomAction_AlternateFlow_ActionLabelText);
            setId(ALTERNATEFLOW);
            setToolTipText(BPDMessages.FatomAction_AlternateFlow_ActionToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/flow.gif"));

        }

        else if ( this.action.equals(PROPERTIES)) {
            request = new Request(PROPERTIES);
            setText(BPDMessages.FatomAction_Edit_Property_ActionLabelText);
            setId(PROPERTIES);
            setToolTipText(BPDMessages.FatomAction_Edit_Property_ActionToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/properties.GIF"));
        }
        else if (this.action.equals(EXPRESSIONS_ORDER)) {
            request = new Request(EXPRESSIONS_ORDER);
            setText(BPDMessages.FatomAction_EpressionsOrder_ActionLabelText);
            setId(EXPRESSIONS_ORDER);
            setToolTipText(BPDMessages.FatomAction_EpressionsOrder_ActionToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/exprOrder.gif"));
        }
        else if (this.action.startsWith(EDITOR_MSG)) {
            request = new Request(EDITOR_MSG);
            setId(EDITOR_MSG);
            setText(BPDMessages.FatomAction_MsgEditor_Text);
            setToolTipText(BPDMessages.FatomAction_MsgEditor_ToolTip);
            setImageDescriptor(ImageDescriptor.createFromFile(FatomMessageLabel.class, "icons/fatomMessageLabel.gif"));
        }
        else if (this.action.equals(USER_SIMPLE_TAG)) {
            request = new Request(USER_SIMPLE_TAG);
            setId(USER_SIMPLE_TAG);
            setText(BPDMessages.FatomAction_UserSimpleTag_Text);
            setToolTipText(BPDMessages.FatomAction_UserSimpleTag_ToolTipText);
            setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_OTHER));
        }
        else if (this.action.equals(USER_FORMULA_TAG)) {
            request = new Request(USER_FORMULA_TAG);
            setId(USER_FORMULA_TAG);
            setText(BPDMessages.FatomAction_UserFormulaTag_Text);
            setToolTipText(BPDMessages.FatomAction_UserFormulaTag_ToolTipText);
            setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_EXP));
        }
        else if (this.action.equals(RULE_TAG)) {
            request = new Request(RULE_TAG);
            setId(RULE_TAG);
            setText(BPDMessages.FatomAction_RuleTag_Text);
            setToolTipText(BPDMessages.FatomAction_RuleTag_ToolTipText);
            setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_RULE));
        }
        else if (this.action.equals(FLOW_BREAK)) {
            request = new Request(FLOW_BREAK);
            setId(FLOW_BREAK);
            setText(BPDMessages.FatomAction_FlowBreak_Text);
            setToolTipText(BPDMessages.FatomAction_FlowBreak_ToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/break.gif"));

        }
        else if (this.action.equals(FLOW_CONTINUE)) {
            request = new Request(FLOW_CONTINUE);
            setId(FLOW_CONTINUE);
            setText(BPDMessages.FatomAction_FlowContinue_Text);
            setToolTipText(BPDMessages.FatomAction_FlowContinue_ToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/continue.gif"));
        }
        else if (this.action.equals(OFFLINE_MESSAGE)) {
            request = new Request(OFFLINE_MESSAGE);
            setId(OFFLINE_MESSAGE);
            setText(BPDMessages.FatomAction_OffLineMessage_Text);
            setToolTipText(BPDMessages.FatomAction_OffLineMessage_ToolTipText);
            setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_OTHER));
        }
        // The normal icon doubles as the hover icon, so both stay unset for MAKE_PAIR or for an
        // action string that matched no branch.
        setHoverImageDescriptor(getImageDescriptor());
    }

    /**
     * SelectionAction asks for this when the selection changes; the check can also rewrite the
     * label and tooltip as a side effect.
     */
    @Override
    protected boolean calculateEnabled() {

        return canPerformAction();
    }

    /**
     * Returns false on an empty selection or when a selected item is not an edit part with a
     * GraphFatom model. Before any action rule runs, it copies the step id into the model's "ID"
     * property, so every enablement check also writes to the model. Branches that return from
     * inside the loop decide from the first item alone; the rest move on to the next item, and the
     * method returns true only if no item rejects.
     */
    private boolean canPerformAction() {

        if (getSelectedObjects().isEmpty()) {
            return false;
        }
        List parts = getSelectedObjects();
        for (int i = 0; i < parts.size(); i++) {
            Object partObject = parts.get(i);
            if (!(partObject instanceof EditPart)) {
                return false;
            }
            EditPart part = (EditPart) partObject;
            if (!(part.getModel() instanceof GraphFatom)) {
                return false;
            }

            GraphFatom gFatom = (GraphFatom) part.getModel();
            Wrapper wrapper = gFatom.getBpStep();
            // The fatom wrapper under metadata key "023" carries the resource id that every rule
            // below tests; its "027" metadata value becomes the model's ID.
            Wrapper fatomWrapper = (Wrapper) wrapper.getMetaData().get("023");
            Object stepId = fatomWrapper.getMetaData().get("027");
            gFatom.setPropertyValue("ID", stepId);
            // Properties are offered only for the three resource ids listed; any other fatom kind
            // disables the action.
            if (this.action.equals(PROPERTIES)) {
                if (!("BOSConnector".equals(fatomWrapper.getResourceID())
                    || "ConditionalFatom".equals(fatomWrapper.getResourceID())
                    || "ExtractMarkedTags".equals(fatomWrapper.getResourceID()))) {
                    return false;
                }
            }

            // This action has been added so that different label text can be
            // displayed if the fatom already has messages.
            else if (this.action.startsWith(EDITOR_MSG)) {
                if (!isEditable) {
                    return false;
                }
                // Restores the plain label first, so a step without messages drops the "(Already
                // contains messages)" suffix that a previous check may have left.
                setText(BPDMessages.FatomAction_MsgEditor_Text);
                setToolTipText(BPDMessages.FatomAction_MsgEditor_ToolTip);
                // Only these four step kinds can carry messages; isVisible applies the same list.
                if (!("ExternalInteractionStep".equals(fatomWrapper.getResourceID())
                    || "ScreenPresenceFatom".equals(fatomWrapper.getResourceID())
                    || "StartFatom".equals(fatomWrapper.getResourceID()) 
                    || "EndFatom".equals(fatomWrapper.getResourceID())) ) {
                    return false;
                }
                // Messages are the list under property "101". A non-empty list disables the action
                // and the label becomes the editor text followed by " (Already contains
                // messages)"; a null or empty list leaves it enabled.
                List msgList = (List) fatomWrapper.getProperty("101");
                if (msgList != null && !msgList.isEmpty()) {
                    setText(BPDMessages.FatomAction_MsgEditor_Text + " (Already contains messages)");
                    setToolTipText(BPDMessages.FatomAction_MsgEditor_ToolTip);
                    setEnabled(false);
                    return false;
                }
            }
            else if (this.action.startsWith(MAKE_PAIR)) {
                if (!isEditable) {
                    return false;
                }
                // Needs exactly two selected items, both iterator start or end steps according to
                // isPairable.
                List selection = getSelectedObjects();
                if (selection.size() != 2) {
                    return false;
                }
                // The first item is cast without a check because the loop already verified it at
                // index 0.
                GraphFatom gf0 = (GraphFatom) ((EditPart) selection.get(0)).getModel();
                Object second = selection.get(1);
                if (!(second instanceof EditPart) || !(((EditPart) second).getModel() instanceof GraphFatom)) {
                    return false;
                }
                GraphFatom gf1 = (GraphFatom) ((EditPart) second).getModel();
                if (!isPairable(gf0) || !isPairable(gf1)) {
                    return false;
                }
            }
            else if (this.action.equals(EXPRESSIONS_ORDER)) {
                if (!isEditable) {
                    return false;
                }
                if ("ConditionalFatom".equals(fatomWrapper.getResourceID())) {
                    return false;
                }
                Object fatSteps = fatomWrapper.getProperty("039");
                if (fatSteps != null) {
                    return false;
                }
                // only 1 tag can't be sorted
                ArrayList orderList = (ArrayList) fatomWrapper.getProperty("209");
                if (orderList == null) {
                    return false;
                }
                Iterator iter = orderList.iterator();
                // Stops counting at the second visible tag. For example, a list of hidden,
                // visible, visible returns true on its third element, while hidden, visible ends
                // the loop and returns false.
                int expCount = 0;
                while (iter.hasNext()) {
                    Attribute tag = (Attribute) iter.next();
                    if (!tag.isHidden()) {
                        expCount++;
                    }
                    if (expCount > 1) {
                        return true;
                    }
                }
                return false;
            }
            else if(this.action.equals(ALTERNATEFLOW)) {
                // Disabled for EndFatom and for any resource id listed in the exclusion file; see
                // isAltFlowDisabled.
                if(isAltFlowDisabled("alternateflow/profile/altFlwExclusionList.properties",fatomWrapper.getResourceID())) return false;
            }
            else {
                // Every other action, such as MAPPER, SYNCHRONISE, the tag and flow actions and
                // OFFLINE_MESSAGE, is decided here from the first item. Read-only means the step
                // is neither editable nor customizable.
                return canPerformActionMenu(this.action, fatomWrapper, !isEditable && !isCustomizable, isCustomizable);
            }
        }
        return true;
    }

    /**
     * Each matching branch reapplies the action's label, tooltip and icon and disables it. Only
     * USER_SIMPLE_TAG can be enabled inside a branch, when the step is customizable and
     * BPDUtil.hasBFTCMessage holds. Unmatched actions return true, as do the tag and flow actions
     * when the step is editable and not customizable. For example, with isEditable false and
     * isCustomizable true, FLOW_BREAK is disabled and SYNCHRONISE is enabled.
     */
    private boolean canPerformActionMenu(String action, Wrapper fatomWrapper, boolean isReadOnly, boolean isCustomizable) {
        if (action.equals(SYNCHRONISE) && isReadOnly) {
            setText(BPDMessages.FatomAction_Synchronise_ActionLabelText);
            setToolTipText(BPDMessages.FatomAction_Synchronise_ActionToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/sync.GIF"));
            return false;
        }
        else if (action.equals(USER_SIMPLE_TAG) && (isReadOnly || isCustomizable)) {
            setText(BPDMessages.FatomAction_UserSimpleTag_Text);
            setToolTipText(BPDMessages.FatomAction_UserSimpleTag_ToolTipText);
            setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_OTHER));
            if (BPDUtil.hasBFTCMessage(fatomWrapper) && isCustomizable) {
                return true;
            }
            return false;
        }
        else if (action.equals(USER_FORMULA_TAG) && (isReadOnly || isCustomizable)) {
            setText(BPDMessages.FatomAction_UserFormulaTag_Text);
            setToolTipText(BPDMessages.FatomAction_UserFormulaTag_ToolTipText);
            setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_EXP));
            return false;
        }
        else if (action.equals(RULE_TAG) && (isReadOnly || isCustomizable)) {
            setText(BPDMessages.FatomAction_RuleTag_Text);
            setToolTipText(BPDMessages.FatomAction_RuleTag_ToolTipText);
            setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_RULE));
            return false;
        }
        else if (action.equals(FLOW_BREAK) && (isReadOnly || isCustomizable)) {
            setText(BPDMessages.FatomAction_FlowBreak_Text);
            setToolTipText(BPDMessages.FatomAction_FlowBreak_ToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/break.gif"));
            return false;
        }
        else if (action.equals(FLOW_CONTINUE) && (isReadOnly || isCustomizable)) {
            setText(BPDMessages.FatomAction_FlowContinue_Text);
            setToolTipText(BPDMessages.FatomAction_FlowContinue_ToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/continue.gif"));
            return false;
        }
        else if (action.equals(OFFLINE_MESSAGE) && (isReadOnly || isCustomizable)) {
            setText(BPDMessages.FatomAction_OffLineMessage_Text);
            setToolTipText(BPDMessages.FatomAction_OffLineMessage_ToolTipText);
            setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_OTHER));
            return false;
        }
        return true;
    }

    /**
     * Asks each selected edit part for a command for this action's request and bundles them in
     * selection order. The cast relies on calculateEnabled having rejected selections that are not
     * edit parts. The debug label is the same for every action type.
     */
    private Command getCommand() {

        List editparts = getSelectedObjects();
        CompoundCommand compoundCommand = new CompoundCommand();
        compoundCommand.setDebugLabel("Load/Save micro-flow");
        for (int i = 0; i < editparts.size(); i++) {
            EditPart part = (EditPart) editparts.get(i);
            compoundCommand.add(part.getCommand(request));

        }
        return compoundCommand;
    }

    /**
     * After the message editor runs, enablement is checked again. If messages now exist, that
     * check appends the suffix to the label and calls setEnabled(false) itself. The boolean it
     * returns is ignored.
     */
    @Override
    public void run() {

        execute(getCommand());
        if (action.startsWith(EDITOR_MSG)) {
            calculateEnabled();
        }
    }

    /**
     * True only for the four iterator start and end resource ids of the fatom wrapper held in the
     * step's "023" property.
     */
    private boolean isPairable(GraphFatom graphFatom) {
        Wrapper fatom = (Wrapper) graphFatom.getBpStep().getProperty("023");
        String resourceID = fatom.getResourceID();
        if ("StartSimpleIterator".equals(resourceID) || "StartComplexIterator".equals(resourceID)
            || "EndSimpleIterator".equals(resourceID) || "EndComplexIterator".equals(resourceID)) {
            return true;
        }
        return false;
    }
    
    /**
     * Hides the message editor and offline message entries unless every selected step is one of
     * the four message-capable kinds. ALTERNATEFLOW is decided from the first item alone. Other
     * actions stay visible unless a selected item is not a GraphFatom edit part, and an empty
     * selection returns true.
     */
    public boolean isVisible(){        
        List parts = getSelectedObjects();
        for (int i = 0; i < parts.size(); i++) {
            Object partObject = parts.get(i);
            if (!(partObject instanceof EditPart)) {
                return false;
            }        
            EditPart part = (EditPart) partObject;
            if (!(part.getModel() instanceof GraphFatom)) {
                return false;
            }
            GraphFatom gFatom = (GraphFatom) part.getModel();
            Wrapper wrapper = gFatom.getBpStep();
            Wrapper fatomWrapper = (Wrapper) wrapper.getMetaData().get("023");
            if (this.action.startsWith(EDITOR_MSG) || this.action.startsWith(OFFLINE_MESSAGE)) {
                
                if (!("ExternalInteractionStep".equals(fatomWrapper.getResourceID())
                    || "ScreenPresenceFatom".equals(fatomWrapper.getResourceID())
                    || "StartFatom".equals(fatomWrapper.getResourceID()) 
                    || "EndFatom".equals(fatomWrapper.getResourceID())) ) {
                    return false;
                } 
            }
            else if(this.action.startsWith(ALTERNATEFLOW)) {
                return !isAltFlowDisabled("alternateflow/profile/altFlwExclusionList.properties", fatomWrapper.getResourceID());
            }
        }
        return true;
    }
    
    /**
     * Calls the resource loader on every check. EndFatom is always disabled. Any other id is
     * allowed only when the file loads and has no key equal to resId, so a file that fails to load
     * disables the action for every step. For example, "StartFatom" missing from a loaded file
     * gives false, which means enabled.
     */
    public static boolean isAltFlowDisabled(String altFlwFile,String resId){
        Properties prop = BankFusionResourceSupport.getResourceLoader().load(altFlwFile);
        if("EndFatom".equals(resId)) return true;
        if (prop != null && (prop.getProperty(resId)) == null) return false ;
        return true;
    }
}
