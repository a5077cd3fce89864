/*
 * Runs one context action on a selected diagram step, picking the branch by matching the command's
 * label in execute(). Callers set the owning diagram with setParent and the step with setChild
 * before executing. execute reads the step's Wrapper and the nested Wrapper stored in its metadata
 * under "023", then opens the matching dialog or wizard. Most branches write the edited values
 * back into those wrappers and set the dirty flag only when the user confirms. The
 * conditional-step and alternate-flow branches also rebuild the step's outgoing Wire objects so
 * the drawn graph matches the edited next-step lists.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.oblatro.bankfusion.bpdesigner.alternateflows.AltFlowEventData;
import com.oblatro.bankfusion.bpdesigner.alternateflows.AlternateFlowDialog;
import com.fennomex.bankfusion.activitystepeditor.edit.dialogs.OffLineMessageAttributeSelector;
import com.fennomex.bankfusion.activitystepeditor.edit.dialogs.SingleAttributeSelector;
import com.fennomex.bankfusion.bpdesigner.BOSWizard;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.FatomConfigWizard;
import com.fennomex.bankfusion.bpdesigner.INameSelector;
import com.fennomex.bankfusion.bpdesigner.expressionbuilder.ExpressionMapper;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperDialog;
import com.fennomex.bankfusion.bpdesigner.model.AlternateFlow;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPSubpart;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.ConditionalStepConfiguratorDialog;
import com.fennomex.bankfusion.bpdesigner.util.ExpressionOrderDialog;
import com.fennomex.bankfusion.bpdesigner.util.emt.ExtractMardedTagsDialog;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeLibrary;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.querybuilder.BODetails;
import com.fennomex.bankfusion.querybuilder.Query;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.gef.commands.Command;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.part.FileEditorInput;

/**
 * A GEF Command whose label also selects the action. The string given to the constructor becomes
 * both the command label and actionCmd.
 */
public class FatomActionCommand extends Command {

    /**
     * Prefix for the error dialog text; the failing wizard class's toString() is appended to it.
     */
    private static final String UNABLE_TO_INSTANTIATE_WIZARD = "Unable to instantiate wizard:\n";

    /**
     * Title of every error MessageDialog opened here. It is protected so subclasses can reuse it.
     */
    protected static final String ERROR = "Error";

    private static final Log LOG = LogFactory.getLog(FatomActionCommand.class.getName());
    /**
     * A label that makes execute only set the dirty flag. That branch returns before parent or
     * child is read, so it works even when neither has been set.
     */
    public static final String NON_EXECUTABLE = "Non-executable command";

    /**
     * Most labels are compared with equals, but Add Message, Expressions Order and OffLine
     * Response use startsWith, so those labels may carry extra text after the prefix.
     */
    protected String actionCmd;

    /**
     * The step the action applies to, held as a GraphFatom.
     */
    private GraphFatom child = null;

    /**
     * The diagram that owns child. Most branches dereference it without a null check, so it must
     * be set before execute runs.
     */
    private BPDiagram parent = null;

    /**
     * Set to true only when an action has changed something, or for NON_EXECUTABLE. Nothing in
     * this class resets it to false.
     */
    private boolean dirty = false;

    public FatomActionCommand(String action) {
        super(action);
        actionCmd = action;
    }

    /**
     * Returns the same field as getParent; this public accessor exists alongside the protected
     * one.
     */
    public BPDiagram getDiagram() {
        return parent;
    }

    protected BPDiagram getParent() {
        return parent;
    }

    public void setParent(BPDiagram diagram) {
        parent = diagram;
    }

    protected GraphFatom getChild() {
        return child;
    }

    /**
     * Casts on assignment, so passing a BPSubpart that is not a GraphFatom fails here with
     * ClassCastException rather than later in execute.
     */
    public void setChild(BPSubpart child) {
        this.child = (GraphFatom) child;
    }

    /**
     * Requires parent and its editor to be non-null; only the Mapper Panel branch guards against a
     * missing editor.
     */
    protected boolean isEditorCustomizable() {
        return parent.getBpEditor().isCustomizable();
    }

    /**
     * Same precondition as isEditorCustomizable; used to decide whether the alternate-flow dialog
     * allows edits.
     */
    protected boolean isEditorEditable() {
        return parent.getBpEditor().isEditable();
    }

    /**
     * A label that matches no branch still reads parent and child before doing nothing, and it
     * leaves dirty unchanged.
     */
    @Override
    public void execute() {

        if (actionCmd.equals(NON_EXECUTABLE)) {
            setDirty(true);
            return;
        }
        // parent fills this fresh list with the diagram's steps. The list is the candidate set
        // handed to the mappers and dialogs, and it is also what getPreviousFatomList and
        // locateEmtVectorOrigin scan.
        ArrayList bpSteps = new ArrayList();
        parent.getBpSteps(bpSteps);
        Wrapper wrapper = child.getBpStep();
        // The nested wrapper under "023" is the object most dialogs edit. Every branch except
        // NON_EXECUTABLE relies on it being present.
        Wrapper fatomWrapper = (Wrapper) wrapper.getMetaData().get("023");

        if (actionCmd.equals("Fatom Action: Flow Break")) {
            // An existing attribute is reused so the mapper shows the earlier expression.
            // Otherwise a new BREAK expression is built, with "112" set to an empty string and
            // "065" set to TRUE.
            Attribute attr = (Attribute) fatomWrapper.getProperty("088");
            if (attr == null) {
                attr = AttributeTypeFactory.getAttribute(AttributeLibrary.ATTR_EXPRESSION, "BREAK", "BREAK");
                attr.setProperty("112", "");
                attr.setProperty("065", Boolean.TRUE);
            }
            Shell shell = Display.getCurrent().getActiveShell();
            ExpressionMapper eMapper = new ExpressionMapper(shell);
            eMapper.setFatomWrapper(fatomWrapper);
            eMapper.setFatomList(bpSteps);
            eMapper.setAttribute(attr);

            // Restricts the expression to a Boolean result before the dialog opens.
            eMapper.preSelectReturnType("Boolean");
            int action = eMapper.open();
            // Only on OK is the attribute stored in metadata under "088". On cancel, a newly built
            // attribute is simply dropped.
            if (action == Window.OK) {
                fatomWrapper.getMetaData().put("088", attr);
                setDirty(true);
            }
        } else if (actionCmd.equals("Fatom Action: Flow Continue")) {
            // Mirrors the Flow Break branch but uses key "087" and a CONTINUE expression.
            Attribute attr = (Attribute) fatomWrapper.getProperty("087");
            if (attr == null) {
                attr = AttributeTypeFactory.getAttribute(AttributeLibrary.ATTR_EXPRESSION, "CONTINUE", "CONTINUE");
                attr.setProperty("112", "");
                attr.setProperty("065", Boolean.TRUE);
            }
            Shell shell = Display.getCurrent().getActiveShell();
            ExpressionMapper eMapper = new ExpressionMapper(shell);
            eMapper.setFatomWrapper(fatomWrapper);
            eMapper.setFatomList(bpSteps);
            eMapper.setAttribute(attr);

            eMapper.preSelectReturnType("Boolean");
            int action = eMapper.open();
            if (action == Window.OK) {
                fatomWrapper.getMetaData().put("087", attr);
                setDirty(true);
            }
        } else if (actionCmd.equals("Fatom Action: Simple Tag")) {
            Shell shell = Display.getCurrent().getActiveShell();
            SingleAttributeSelector tagsDialog = new SingleAttributeSelector(shell);
            tagsDialog.setFatomWrapper(fatomWrapper);
            // The map under "019" is the same input-tag container that the Properties branch later
            // reads as a Hashtable.
            tagsDialog.setContainer((Map) fatomWrapper.getProperty("019"));
            tagsDialog.setCustomizable(isEditorCustomizable());
            int result = tagsDialog.open();
            if (result == Dialog.OK) {
                // Tag labels across the diagram are rebuilt because the selector may have changed
                // tags that other steps display.
                parent.resetTagLabels();
                setDirty(true);
            }
        } else if (actionCmd.equals("Fatom Action: Formula Tag")) {
            // Unlike the break and continue branches, no attribute or return type is preset here;
            // the mapper works on the wrapper alone.
            Shell shell = Display.getCurrent().getActiveShell();
            ExpressionMapper eMapper = new ExpressionMapper(shell);
            eMapper.setFatomWrapper(fatomWrapper);
            eMapper.setFatomList(bpSteps);
            int result = eMapper.open();
            if (result == Dialog.OK) {
                setDirty(true);
            }
        } else if (actionCmd.startsWith("Fatom Action: Add Message")) {
            // AddMessageCommand runs directly rather than through a command stack. Its outcome is
            // not checked, so dirty is always set.
            AddMessageCommand addMessageCommand = new AddMessageCommand();
            addMessageCommand.setGraphFatom(child);
            addMessageCommand.setBPDiagram(parent);
            addMessageCommand.execute();
            setDirty(true);
        } else if (actionCmd.startsWith("Fatom Action: Expressions Order")) {
            Shell shell = Display.getCurrent().getActiveShell();
            ExpressionOrderDialog eoDialog = new ExpressionOrderDialog(shell);
            // Offers only the steps that come before this one in bpSteps, as computed by
            // getPreviousFatomList.
            eoDialog.setPreviousFatomList(getPreviousFatomList(bpSteps, fatomWrapper));
            eoDialog.setFatomWrapper(fatomWrapper);
            int result = eoDialog.open();
            if (result == Dialog.OK) {
                setDirty(true);
            }
        } else if (actionCmd.startsWith("Fatom Action: OffLine Response")) {
            Shell shell = Display.getCurrent().getActiveShell();
            OffLineMessageAttributeSelector tagsDialog = new OffLineMessageAttributeSelector(shell);
            tagsDialog.setFatomWrapper(fatomWrapper);
            tagsDialog.setContainer((Map) fatomWrapper.getProperty("019"));
            tagsDialog.setCustomizable(isEditorCustomizable());
            int result = tagsDialog.open();
            if (result == Dialog.OK) {
                parent.resetTagLabels();
                setDirty(true);
            }
        } else if (actionCmd.equals("Fatom Action: Properties")) {

            // The Properties branch dispatches on the nested wrapper's resource ID; any other ID
            // does nothing and leaves dirty unchanged.
            if ("BOSConnector".equals(fatomWrapper.getResourceID())) {

                // The BOTYPEID, mode and method attributes must all exist in the "019" table,
                // because their "010" (and for BOTYPEID also "003") properties are read without
                // null checks.
                Hashtable inputTags = (Hashtable) fatomWrapper.getProperty("019");
                Attribute attribute = (Attribute) inputTags.get("BOTYPEID");
                String className = (String) attribute.getProperty("010");
                String boName = (String) attribute.getProperty("003");
                attribute = (Attribute) inputTags.get("mode");
                String mode = (String) attribute.getProperty("010");
                attribute = (Attribute) inputTags.get("method");
                String method = (String) attribute.getProperty("010");

                FatomConfigWizard wizard = null;
                // For Join with a class name, the stored mode attribute is rewritten to "Find"
                // before the single-BO wizard opens. The local mode variable still holds "Join",
                // and that value is what the wizard receives.
                if (mode.equals("Join")) {
                    if (!className.equals("")) {
                        attribute = (Attribute) inputTags.get("mode");
                        attribute.setProperty("010", "Find");
                        wizard = initBOSWizard(fatomWrapper, className, boName, mode, method);
                    } else {
                        // With an empty class name, the BO list comes from the Query stored under
                        // "111" on the QueryObject attribute. Each entry must be a String[] of at
                        // least three elements, as convert expects.
                        Attribute qryAttr = (Attribute) inputTags.get("QueryObject");
                        Query query = (Query) qryAttr.getProperty("111");
                        ArrayList selectedBOs = query.getBOList();
                        wizard = initBOSJoinWizard(fatomWrapper, selectedBOs, true, false);
                    }
                } else if (mode.equals("Composite")) {
                    attribute = (Attribute) inputTags.get("RELATIONSHIP");
                    attribute = (Attribute) inputTags.get("COMPOSITEBO");
                    String compositeBOID = (String) attribute.getProperty("010");
                    wizard = initBOSCompositeWizard(fatomWrapper, compositeBOID);
                } else {
                    wizard = initBOSWizard(fatomWrapper, className, boName, mode, method);
                }
                // Each init method returns null on a setup failure or a cancelled dialog; the step
                // is then left untouched and dirty is not set.
                if (wizard == null) {
                    return;
                }
                // The wizard's wrapper replaces the "023" entry of the step's metadata, and the
                // child's labels are rebuilt afterwards so the diagram shows the new
                // configuration.
                Wrapper fatom = wizard.getFatomWrapper();
                child.getBpStep().getMetaData().put("023", fatom);
                child.setTagLabels();
                child.makeTextAsTextLabels(fatomWrapper);
                setDirty(true);
            } else if ("ConditionalFatom".equals(fatomWrapper.getResourceID())) {

                // The next-step list under "026" is read from the outer step wrapper, not the
                // nested one. An empty or missing list shows an information box and returns
                // without changes.
                ArrayList nextStepList = (ArrayList) wrapper.getProperty("026");
                if (nextStepList == null || nextStepList.size() < 1) {
                    MessageDialog md0 = new MessageDialog(Display.getCurrent().getActiveShell(), "Information", null,
                            "Provide all connections before editing properties", MessageDialog.INFORMATION, new String[] {
                                    "OK" }, 0);
                    md0.open();
                    return;
                }
                ConditionalStepConfiguratorDialog cscDialog = 
                    new ConditionalStepConfiguratorDialog(Display.getCurrent().getActiveShell());
                cscDialog.setWrapper(fatomWrapper);
                cscDialog.setNextStepList(nextStepList);
                cscDialog.setPreviousFatomList(getPreviousFatomList(bpSteps, fatomWrapper));
                int action = cscDialog.open();
                if (action != Dialog.OK) {
                    return;
                }
                // The dialog's list is stored back under "026". changeConnections then rebuilds
                // the out wires in that order, so each wire's terminal number follows its list
                // position.
                nextStepList = cscDialog.getStepList();
                wrapper.getMetaData().put("026", nextStepList);
                changeConnections(nextStepList, child);
                child.setTagLabels();
                setDirty(true);

            } else if ("ExtractMarkedTags".equals(fatomWrapper.getResourceID())) {

                // The EMT_VECTOR input attribute is first traced back to the step that maps it, so
                // the dialog lists the attributes of that originating attribute.
                Hashtable intagD1 = (Hashtable) fatomWrapper.getProperty("019");
                Attribute emtVector = (Attribute) intagD1.get("EMT_VECTOR");

                Attribute originalAttr = locateEmtVectorOrigin(emtVector, bpSteps);
                ArrayList orderList = synchroniseEmtOrder(originalAttr, fatomWrapper);
                // A null order list means the origin has no "006" attribute table, or an empty
                // one, so there is nothing to order and the dialog is skipped.
                if (orderList == null) {
                    return;
                }
                ExtractMardedTagsDialog extractMardedTagsDialog = 
                    new ExtractMardedTagsDialog(Display.getCurrent().getActiveShell(), originalAttr);
                extractMardedTagsDialog.setList(orderList);
                extractMardedTagsDialog.setListEntryName("Marked Tags");
                int result = extractMardedTagsDialog.open();
                if (result != Dialog.OK) {
                    return;
                }
                // The edited order is stored under "226", the same key synchroniseEmtOrder reads
                // the next time this action runs.
                fatomWrapper.getMetaData().put("226", extractMardedTagsDialog.getList());
                setDirty(true);
            }
        } else if (actionCmd.equals("Fatom Action: Mapper Panel")) {
            MapperDialog mapper = new MapperDialog(Display.getCurrent().getActiveShell());
            // This is the only branch that tolerates a missing diagram or editor, falling back to
            // a read-only mapper. Its OK path still calls parent.resetTagLabels.
            if (parent!= null && parent.getBpEditor() != null) {
                mapper.setCustomizable(parent.getBpEditor().isCustomizable());
                mapper.setEditable(parent.getBpEditor().isEditable());
            } else {
                mapper.setCustomizable(false);
                mapper.setEditable(false);
            }
            mapper.setCurrentStep(fatomWrapper);
            mapper.setBpSteps(bpSteps);
            int action = mapper.open();
            if (action == Window.OK) {
                parent.resetTagLabels();
                setDirty(true);
            }
        } else if (actionCmd.equals("Fatom Action: AlternateFlow")) {

            // maintainAlternateFlows sets dirty itself, and only when the dialog returns OK.
            maintainAlternateFlows(wrapper, fatomWrapper);
        }
    }

    /**
     * Returns the file behind the editor input, or null when the diagram has no editor. The cast
     * requires the input to be a FileEditorInput.
     */
    protected IFile getMicroflowResource() {
        return parent.getBpEditor() != null
                ? ((FileEditorInput) parent.getBpEditor().getEditorInput()).getFile()
                : null;
    }

    /**
     * The table under metadata key "369" maps alternate-flow IDs to AltFlowEventData, and the
     * dialog edits it directly. On OK, existing wires are updated first, then deleted flows are
     * removed and their remaining terminals compacted, then new flows are added. Deleting before
     * adding means addAlternateFlows numbers new terminals from the out-connection count after
     * removed wires are disconnected.
     */
    protected void maintainAlternateFlows(Wrapper wrapper, Wrapper fatomWrapper) {
        AlternateFlowDialog altFlowDialog = new AlternateFlowDialog(Display.getCurrent().getActiveShell());
        altFlowDialog.setEditable(isEditorEditable());
        Hashtable alternateFlows = (Hashtable) fatomWrapper.getMetaData().get("369");
        if (alternateFlows == null) {
            // A fresh table is created when none exists; it is stored in metadata only if the
            // dialog returns OK.
            alternateFlows = new Hashtable();
        }

        altFlowDialog.setAltFlowHash(alternateFlows);
        altFlowDialog.setFatom(child);
        int altFlowDialogReturn = altFlowDialog.open();

        if (altFlowDialogReturn == Window.OK) {

            updateAlternateFlows(alternateFlows);

            ArrayList deletedAltFlowIDs = altFlowDialog.getDeletedList();
            if (deletedAltFlowIDs != null && !deletedAltFlowIDs.isEmpty()) {
                deleteAlternateFlows(alternateFlows, deletedAltFlowIDs);
            }

            ArrayList altFlowAdded = altFlowDialog.getAddedList();
            if (altFlowAdded != null && !altFlowAdded.isEmpty()) {
                addAlternateFlows(wrapper, alternateFlows, altFlowAdded);
            }

            fatomWrapper.getMetaData().put("369", alternateFlows);
            // The nested wrapper is put back under "023", and the child is removed from and
            // re-added to the diagram before parent.update() and the label reset run.
            wrapper.getMetaData().put("023", fatomWrapper);
            parent.removeChild(child);
            parent.addChild(child);
            parent.update();
            parent.resetTagLabels();
            setDirty(true);
        }
    }

    /**
     * For each table entry, this scans every out wire of child and copies the name and
     * default-flow flag onto alternate-flow wires with the same ID. The cost is entries times
     * wires. Entries without a wire are skipped; addAlternateFlows creates wires for newly added
     * flows afterwards.
     */
    private void updateAlternateFlows(Hashtable alternateFlows) {
        Enumeration enumeration = alternateFlows.keys();
        while (enumeration.hasMoreElements()) {
            Object key = enumeration.nextElement();
            AltFlowEventData altflow = (AltFlowEventData) alternateFlows.get(key);
            Vector outConnections = child.getOutConnections();
            Iterator itr = outConnections.iterator();
            while (itr.hasNext()) {

                Wire wire = (Wire) itr.next();

                if (BPDUtil.isAlternateFlow(wire)) {
                    if (((AlternateFlow) wire).getAlternateFlowId().equals(altflow.getAltFlowID())) {

                        ((AlternateFlow) wire).setAlternateFlowName(altflow.getName());
                        ((AlternateFlow) wire).setDefaultFlow(altflow.isDefaultFlow());
                    }

                }
            }
        }

    }

    /**
     * Needs a non-empty "026" list on the step. For each added flow, the first next-step wrapper
     * is appended to "026" again and this step is appended to that wrapper's "043" list, so both
     * lists hold one entry per connection, duplicates included.
     */
    private void addAlternateFlows(Wrapper wrapper, Hashtable alternateFlows, ArrayList altFlowAdded) {
        ArrayList sNextSteps = (ArrayList) wrapper.getProperty("026");
        Wrapper nextFatomWrapper = (Wrapper) sNextSteps.get(0);
        ArrayList tPrevSteps = (ArrayList) nextFatomWrapper.getProperty("043");

        List children = parent.getChildren();
        // The drawn target defaults to the diagram's second child and is replaced by the target of
        // the first out wire that is not an AlternateFlow, if there is one.
        GraphFatom next = (GraphFatom) children.get(1);
        Vector outConnections = child.getOutConnections();
        int connections = outConnections.size();

        Iterator ocI = outConnections.iterator();
        while (ocI.hasNext()) {
            Wire outWire = (Wire) ocI.next();

            if (!(outWire instanceof AlternateFlow)) {
                next = outWire.getTarget();
                break;
            }
        }

        for (int i = 0; i < altFlowAdded.size(); i++) {
            AltFlowEventData altFlow = (AltFlowEventData) altFlowAdded.get(i);
            sNextSteps.add(nextFatomWrapper);
            tPrevSteps.add(wrapper);
            AlternateFlow alternateFlow = new AlternateFlow(altFlow);
            alternateFlow.setSource(child);
            // Terminals come from GraphFatom.TERMINALS_OUT, indexed by the running connection
            // count. For example, with 2 existing out wires, two new flows get TERMINALS_OUT[2]
            // and TERMINALS_OUT[3]; the array must be long enough or an
            // ArrayIndexOutOfBoundsException is thrown.
            alternateFlow.setSourceTerminal(GraphFatom.TERMINALS_OUT[connections]);
            alternateFlow.setTarget(next);
            alternateFlow.setTargetTerminal("A");
            alternateFlow.attachSource();
            alternateFlow.attachTarget();
            connections++;
            // Registering the flow under its ID lets updateAlternateFlows and deleteAlternateFlows
            // find it on later edits.
            alternateFlows.put(altFlow.getAltFlowID(), altFlow);
        }

    }

    /**
     * Collects child's alternate-flow wires and sorts them with Collections.sort, which needs the
     * wires to be mutually Comparable. It then walks them in sorted order, deleting the listed IDs
     * and shifting the survivors' source terminals down.
     */
    private void deleteAlternateFlows(Hashtable altHash, ArrayList deletedAltFlowIDs) {
        ArrayList deletedSourceTerminal = new ArrayList();
        Wrapper step = child.getBpStep();
        Vector outConnections = child.getOutConnections();
        Vector AlternateConnections = new Vector();
        Iterator outConnectionItr = outConnections.iterator();
        while (outConnectionItr.hasNext()) {
            Wire outWire = (Wire) outConnectionItr.next();
            if (BPDUtil.isAlternateFlow(outWire)) {
                AlternateConnections.add(outWire);
            }
        }
        Collections.sort(AlternateConnections);
        ArrayList arrayList = new ArrayList();
        Iterator alternateConnectionItr = AlternateConnections.iterator();
        while (alternateConnectionItr.hasNext()) {
            Wire alternateFlow = (AlternateFlow) alternateConnectionItr.next();
            // ArrayList.remove(Object) drops only the first equal element. That removes exactly
            // one of the duplicate entries that addAlternateFlows appends for each connection.
            if (deletedAltFlowIDs.contains(((AlternateFlow) alternateFlow).getAlternateFlowId())) {

                GraphFatom target = alternateFlow.getTarget();
                Wrapper targetStep = target.getBpStep();
                ArrayList trgPrevSteps = (ArrayList) targetStep.getProperty("043");
                trgPrevSteps.remove(step);

                GraphFatom source = alternateFlow.getSource();
                Wrapper sourceStep = source.getBpStep();
                ArrayList srcNextSteps = (ArrayList) sourceStep.getProperty("026");
                srcNextSteps.remove(targetStep);

                altHash.remove(((AlternateFlow) alternateFlow).getAlternateFlowId());
                arrayList.add(alternateFlow);

                // Source Terminal id needs to be updated for all link terminal numbers greater than the deleted alternate flow
                // in order to avoid gaps in Alternate Flow Link Terminals
                deletedSourceTerminal.add(alternateFlow.getSourceTerminal());
            } else {
                // The list acts as a queue of free terminals. Example with T1, T2, T3, T4 and T1
                // and T3 deleted: T1 frees [T1]; T2 takes T1, leaving [T2]; T3 frees [T2, T3]; T4
                // takes T2, leaving [T3, T4]. The survivors end up as T1 and T2.
                if (!deletedSourceTerminal.isEmpty()) {
                    String currentSourceTerminal = alternateFlow.getSourceTerminal();
                    alternateFlow.setSourceTerminal((String) deletedSourceTerminal.get(0));
                    deletedSourceTerminal.remove(0);
                    deletedSourceTerminal.add(currentSourceTerminal);
                }
            }

        }

        // Deleted wires are detached and disconnected only after the renumbering pass, so that
        // pass still sees every alternate wire in its sorted position.
        for (int i = 0; i < arrayList.size(); i++) {
            Wire outWire = (Wire) arrayList.get(i);
            outWire.detachTarget();
            child.disconnectOutput(outWire);

        }

    }

    /**
     * Builds the single-BO editing wizard. The plugin supplies a name selector for the wrapper,
     * and the selector supplies the wizard and dialog classes. A missing selector shows the
     * plugin's error message, or a default text, while missing classes return null silently. The
     * wizard class needs an accessible no-argument constructor, and the instance must be a
     * BOSWizard. Returns the wizard unless the user cancels or a step fails.
     */
    private FatomConfigWizard initBOSWizard(Wrapper wrapper, String boClassName, String boName, String mode, String method) {
        INameSelector nameSelector = BpdesignerPlugin.getDefault().getNameSelector(wrapper);
        if (nameSelector == null) {
            String error = BpdesignerPlugin.getDefault().getFatomConfigErrorMessage();
            if (error == null) {
                error = "Error while initialising wizard.";
            }
            MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR, null, error,
                    MessageDialog.ERROR, new String[] {
                        "OK" }, 0);
            messageDialog.open();
            return null;
        }
        nameSelector.setWrapper(wrapper);
        Class wizardClass = nameSelector.getWizardClass();
        Class wizardDialogClass = nameSelector.getWizardDialogClass();
        if (wizardClass == null || wizardDialogClass == null) {
            return null;
        }
        Object wiz = null;
        try {
            wiz = wizardClass.newInstance();
        } catch (InstantiationException instantiationException) {
            LOG.error(instantiationException.getLocalizedMessage(), instantiationException);
        } catch (IllegalAccessException illegalAccessException) {
            LOG.error(illegalAccessException.getLocalizedMessage(), illegalAccessException);
        }
        if (wiz == null) {
            MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR, null,
                    UNABLE_TO_INSTANTIATE_WIZARD + wizardClass.toString(), MessageDialog.ERROR, new String[] {
                        "OK" }, 0);
            messageDialog.open();
            return null;
        }

        BOSWizard bosW = (BOSWizard) wiz;
        // The wizard receives a BODetails carrying exactly one mode, the one passed in.
        String[] modeList = { mode };

        BODetails boDetails = new BODetails(boClassName, boName, modeList);
        bosW.setCurrentBODetails(boDetails);
        bosW.setCurrentMethod(method);
        bosW.setCurrentMode(mode);
        bosW.setIsEditing(true);
        bosW.setBPDiagram(parent);
        bosW.setFatomWrapper(wrapper);
        // An init status of false shows an error dialog here; the join and composite variants
        // return null silently instead.
        boolean tempStat = bosW.getInitStatus();
        if (!tempStat) {
            MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR, null,
                    UNABLE_TO_INSTANTIATE_WIZARD + wizardClass.toString(), MessageDialog.ERROR, new String[] {
                        "OK" }, 0);
            messageDialog.open();
            return null;
        }
        WizardDialog wDialog = null;
        Constructor[] constructors = wizardDialogClass.getConstructors();

        // Uses the first public constructor, which must accept (Shell, wizard). The JDK does not
        // specify the order of getConstructors, so the dialog class should declare exactly one
        // public constructor. With none, indexing throws ArrayIndexOutOfBoundsException.
        Constructor constructor = constructors[0];
        try {
            wDialog = (WizardDialog) constructor.newInstance(Display.getCurrent().getActiveShell(), wiz);
        } catch (IllegalArgumentException illegalArgumentException) {
            LOG.error(illegalArgumentException.getLocalizedMessage(), illegalArgumentException);
        } catch (InstantiationException instantiationException) {
            LOG.error(instantiationException.getLocalizedMessage(), instantiationException);
        } catch (IllegalAccessException illegalAccessException) {
            LOG.error(illegalAccessException.getLocalizedMessage(), illegalAccessException);
        } catch (InvocationTargetException invocationTargetException) {
            LOG.error(invocationTargetException.getLocalizedMessage(), invocationTargetException);
        }
        if (wDialog == null) {
            MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR, null,
                    "Unable to instantiate wizard dialog:\n" + wizardDialogClass.toString(), MessageDialog.ERROR,
                    new String[] { "OK" }, 0);
            messageDialog.open();
            return null;
        }
        int userChoice = wDialog.open();
        // Any result other than CANCEL counts as accepted and returns the configured wizard.
        if (userChoice == Window.CANCEL) {
            return null;
        }
        return bosW;
    }

    /**
     * Same construction as initBOSWizard, but it configures join editing with a list of BODetails.
     * The only caller passes needsJoin=true and isComposite=false.
     */
    @SuppressWarnings("unchecked")
    private FatomConfigWizard initBOSJoinWizard(Wrapper wrapper, ArrayList selectedBODetails, boolean needsJoin,
            boolean isComposite) {
        INameSelector nameSelector = BpdesignerPlugin.getDefault().getNameSelector(wrapper);
        if (nameSelector == null) {
            String error = BpdesignerPlugin.getDefault().getFatomConfigErrorMessage();
            if (error == null) {
                error = "Error while initialising wizard.";
            }
            MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR, null, error,
                    MessageDialog.ERROR, new String[] {
                        "OK" }, 0);
            messageDialog.open();
            return null;
        }
        nameSelector.setWrapper(wrapper);
        Class wizardClass = nameSelector.getWizardClass();
        Class wizardDialogClass = nameSelector.getWizardDialogClass();
        if (wizardClass == null || wizardDialogClass == null) {
            return null;
        }
        Object wiz = null;
        try {
            wiz = wizardClass.newInstance();
        } catch (InstantiationException instantiationException) {
            LOG.error(instantiationException.getLocalizedMessage(), instantiationException);
        } catch (IllegalAccessException illegalAccessException) {
            LOG.error(illegalAccessException.getLocalizedMessage(), illegalAccessException);
        }
        if (wiz == null) {
            MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR, null,
                    UNABLE_TO_INSTANTIATE_WIZARD + wizardClass.toString(), MessageDialog.ERROR, new String[] {
                        "OK" }, 0);
            messageDialog.open();
            return null;
        }

        BOSWizard wizard = (BOSWizard) wiz;
        wizard.setIsEditingJoin(true);
        wizard.setNeedsJoin(needsJoin);
        wizard.setBPDiagram(parent);
        wizard.setCompositeBO(isComposite);
        wizard.setFatomWrapper(wrapper);

        // Turns the query's String[] entries into BODetails before handing them to the wizard.
        List boDetails = convert(selectedBODetails);
        wizard.setJoinBODetailsList(boDetails);
        boolean tempStat = wizard.getInitStatus();
        if (!tempStat) {
            return null;
        }
        WizardDialog wDialog = null;
        Constructor[] constructors = wizardDialogClass.getConstructors();

        Constructor constructor = constructors[0];
        try {
            wDialog = (WizardDialog) constructor.newInstance(Display.getCurrent().getActiveShell(), wiz);
        } catch (IllegalArgumentException illegalArgumentException) {
            LOG.error(illegalArgumentException.getLocalizedMessage(), illegalArgumentException);
        } catch (InstantiationException instantiationException) {
            LOG.error(instantiationException.getLocalizedMessage(), instantiationException);
        } catch (IllegalAccessException illegalAccessException) {
            LOG.error(illegalAccessException.getLocalizedMessage(), illegalAccessException);
        } catch (InvocationTargetException invocationTargetException) {
            LOG.error(invocationTargetException.getLocalizedMessage(), invocationTargetException);
        }
        if (wDialog == null) {
            MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR, null,
                    "Unable to instantiate wizard dialog:\n" + wizardDialogClass.toString(), MessageDialog.ERROR,
                    new String[] { "OK" }, 0);
            messageDialog.open();
            return null;
        }
        int userChoice = wDialog.open();
        if (userChoice == Window.CANCEL) {
            return null;
        }
        return wizard;
    }

    /**
     * Same construction as initBOSWizard, but it sets composite mode and the selected composite BO
     * ID. A false init status returns null without a message.
     */
    private FatomConfigWizard initBOSCompositeWizard(Wrapper wrapper, String selectedCompositeBOID) {
        INameSelector nameSelector = BpdesignerPlugin.getDefault().getNameSelector(wrapper);
        if (nameSelector == null) {
            String error = BpdesignerPlugin.getDefault().getFatomConfigErrorMessage();
            if (error == null) {
                error = "Error while initialising wizard.";
            }
            MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR, null, error,
                    MessageDialog.ERROR, new String[] {
                        "OK" }, 0);
            messageDialog.open();
            return null;
        }
        nameSelector.setWrapper(wrapper);
        Class wizardClass = nameSelector.getWizardClass();
        Class wizardDialogClass = nameSelector.getWizardDialogClass();
        if (wizardClass == null || wizardDialogClass == null) {
            return null;
        }
        Object wiz = null;
        try {
            wiz = wizardClass.newInstance();
        } catch (InstantiationException instantiationException) {
            LOG.error(instantiationException.getLocalizedMessage(), instantiationException);
        } catch (IllegalAccessException illegalAccessException) {
            LOG.error(illegalAccessException.getLocalizedMessage(), illegalAccessException);
        }
        if (wiz == null) {
            MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR, null,
                    UNABLE_TO_INSTANTIATE_WIZARD + wizardClass.toString(), MessageDialog.ERROR, new String[] {
                        "OK" }, 0);
            messageDialog.open();
            return null;
        }

        BOSWizard wizard = (BOSWizard) wiz;
        wizard.setIsEditingJoin(true);
        wizard.setBPDiagram(parent);
        wizard.setCompositeBO(true);
        wizard.setFatomWrapper(wrapper);
        wizard.setSelectedCompositeBO(selectedCompositeBOID);

        boolean tempStat = wizard.getInitStatus();
        if (!tempStat) {
            return null;
        }
        WizardDialog wDialog = null;
        Constructor[] constructors = wizardDialogClass.getConstructors();

        Constructor constructor = constructors[0];
        try {
            wDialog = (WizardDialog) constructor.newInstance(Display.getCurrent().getActiveShell(), wiz);
        } catch (IllegalArgumentException illegalArgumentException) {
            LOG.error(illegalArgumentException.getLocalizedMessage(), illegalArgumentException);
        } catch (InstantiationException instantiationException) {
            LOG.error(instantiationException.getLocalizedMessage(), instantiationException);
        } catch (IllegalAccessException illegalAccessException) {
            LOG.error(illegalAccessException.getLocalizedMessage(), illegalAccessException);
        } catch (InvocationTargetException invocationTargetException) {
            LOG.error(invocationTargetException.getLocalizedMessage(), invocationTargetException);
        }
        if (wDialog == null) {
            MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR, null,
                    "Unable to instantiate wizard dialog:\n" + wizardDialogClass.toString(), MessageDialog.ERROR,
                    new String[] { "OK" }, 0);
            messageDialog.open();
            return null;
        }
        int userChoice = wDialog.open();
        if (userChoice == Window.CANCEL) {
            return null;
        }
        return wizard;
    }

    /**
     * Each element must be a String[] read as {class name, BO name, mode}; the single mode becomes
     * a one-element mode array. An element shorter than three throws
     * ArrayIndexOutOfBoundsException.
     */
    private List convert(ArrayList selectedBODetails) {
        List boDetailList = new ArrayList();
        Iterator boDetailsList = selectedBODetails.iterator();
        while (boDetailsList.hasNext()) {
            String[] details = (String[]) boDetailsList.next();

            BODetails boDetails = new BODetails(details[0], details[1], new String[] { details[2] });
            boDetailList.add(boDetails);
        }

        return boDetailList;
    }

    /**
     * Returns the non-null entries that appear before the first entry equal to wrapper, keeping
     * list order. If no entry is equal, every non-null entry is returned; an empty list yields an
     * empty result.
     */
    private ArrayList getPreviousFatomList(ArrayList fatomList, Wrapper wrapper) {
        ArrayList previousFatomList = new ArrayList();
        Iterator fatoms = fatomList.iterator();
        while (fatoms.hasNext()) {
            Wrapper prevWrapper = (Wrapper) fatoms.next();
            if (prevWrapper == null) {
                continue;
            }
            if (prevWrapper.equals(wrapper)) {
                break;
            }
            previousFatomList.add(prevWrapper);
        }
        return previousFatomList;
    }

    /**
     * Reconciles the stored order under "226" with the origin's "006" attribute table, keeping
     * only attributes whose "013" flag is TRUE. Example: stored [a, b, c], table with b visible, c
     * hidden and d visible. The first pass removes a (missing) and c (hidden), giving [b], and the
     * append pass adds d, giving [b, d]. When no order is stored, visible IDs are collected in
     * Hashtable enumeration order, which is unspecified.
     */
    private ArrayList synchroniseEmtOrder(Attribute originalAttr, Wrapper fatomWrapper) {
        Hashtable attrs = (Hashtable) originalAttr.getProperty("006");
        if (attrs == null || attrs.isEmpty()) {
            return null;
        }

        Enumeration elements = attrs.elements();

        ArrayList orderList = (ArrayList) fatomWrapper.getProperty("226");
        if (orderList == null) {
            orderList = new ArrayList();
            while (elements.hasMoreElements()) {
                Attribute attr = (Attribute) elements.nextElement();
                Boolean visible = (Boolean) attr.getProperty("013");
                if (visible == null || !visible.booleanValue()) {
                    continue;
                }
                orderList.add(attr.getID());
            }
        } else {
            Iterator iterator = orderList.iterator();
            // Removals are gathered first and applied after the loop, because removing from
            // orderList while its iterator is live would throw ConcurrentModificationException.
            ArrayList toBeRemoved = new ArrayList();
            while (iterator.hasNext()) {
                String attrId = (String) iterator.next();
                Attribute attr = (Attribute) attrs.get(attrId);
                if (attr == null) {
                    toBeRemoved.add(attrId);
                    continue;
                }
                Boolean visible = (Boolean) attr.getProperty("013");
                if (visible == null || !visible.booleanValue()) {
                    toBeRemoved.add(attrId);
                }
            }
            iterator = toBeRemoved.iterator();
            while (iterator.hasNext()) {
                orderList.remove(iterator.next());
            }

            while (elements.hasMoreElements()) {
                Attribute attr = (Attribute) elements.nextElement();
                Boolean visible = (Boolean) attr.getProperty("013");
                if (visible == null || !visible.booleanValue()) {
                    continue;
                }
                if (!orderList.contains(attr.getID())) {
                    orderList.add(attr.getID());
                }
            }

        }
        return orderList;
    }

    /**
     * Searches each step's nested "023" wrapper for a "022" mapping list containing emtVector; the
     * first match wins. BPDUtil then resolves the attribute for that key on the matching wrapper.
     * With no match, emtVector itself is returned. Every step must have both "023" and "022" set,
     * since neither is null-checked.
     */
    private Attribute locateEmtVectorOrigin(Attribute emtVector, ArrayList bpSteps) {
        Iterator iterator = bpSteps.iterator();
        Wrapper originalFatom = null;
        String originalKey = null;
        while (iterator.hasNext()) {
            Wrapper fatom = (Wrapper) iterator.next();
            fatom = (Wrapper) fatom.getProperty("023");
            Hashtable mappings = (Hashtable) fatom.getProperty("022");
            Enumeration keys = mappings.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                ArrayList tagMappings = (ArrayList) mappings.get(key);
                if (tagMappings.contains(emtVector)) {
                    originalKey = key;
                    originalFatom = fatom;
                    break;
                }
            }
            if (originalKey != null) {
                break;
            }
        }

        if (originalKey == null) {
            return emtVector;
        }
        return BPDUtil.locateAttribute(originalKey, originalFatom);
    }

    /**
     * Rebuilds cGf's out wires in nextStepList order, numbering their source terminals "1", "2",
     * and so on. Each target and target terminal is copied from the existing wire to that step,
     * and alternate flows are recreated from their old AlternateFlow. Example: old wires 1→S1 and
     * 2→S2 with list [S2, S1] become 1→S2 and 2→S1. Every listed step must already be the target
     * of an out wire, and the new wires are built before any old one is detached because
     * getStepWire reads the old wires.
     */
    protected static void changeConnections(ArrayList nextStepList, GraphFatom cGf) {
        Vector outs = cGf.getOutConnections();
        ArrayList newWires = new ArrayList();
        Iterator iterator = nextStepList.iterator();
        int termCount = 0;
        while (iterator.hasNext()) {
            Wrapper fatom = (Wrapper) iterator.next();
            Wire alternateWire = getStepWire(fatom, outs);
            Wire wire;
            if (BPDUtil.isAlternateFlow(alternateWire)) {
                AlternateFlow wFlow = (AlternateFlow) alternateWire;
                AlternateFlow wireFlow = new AlternateFlow(wFlow);
                wire = wireFlow;
            } else {
                wire = new Wire();
            }
            wire.setSource(cGf);
            termCount++;
            wire.setSourceTerminal(String.valueOf(termCount));
            wire.setTarget(alternateWire.getTarget());
            wire.setTargetTerminal(alternateWire.getTargetTerminal());
            newWires.add(wire);
        }
        // Walks outs from the end so that, if detaching removes a wire from this same vector, the
        // indices still to be visited stay valid.
        for (int j = outs.size() - 1; j >= 0; j--) {
            Wire wire = (Wire) outs.get(j);
            wire.detachSource();
            wire.detachTarget();
        }
        iterator = newWires.iterator();
        while (iterator.hasNext()) {
            Wire wire = (Wire) iterator.next();
            wire.attachSource();
            wire.attachTarget();
        }
        // Refreshes the step once all old wires are detached and all new wires are attached.
        cGf.update();
    }

    /**
     * Returns the first out wire whose target step equals fatom, or null when none does. If
     * several wires lead to the same step, the earliest one in the vector is always returned.
     */
    private static Wire getStepWire(Wrapper fatom, Vector cGfOuts) {
        Iterator iterator = cGfOuts.iterator();
        while (iterator.hasNext()) {
            Wire wire = (Wire) iterator.next();
            GraphFatom graphFatom = wire.getTarget();
            Wrapper wrapper = graphFatom.getBpStep();
            if (wrapper.equals(fatom)) {
                return wire;
            }
        }

        return null;
    }

    /**
     * Reports whether the last execute changed anything; the flag stays set for the life of the
     * command.
     */
    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
