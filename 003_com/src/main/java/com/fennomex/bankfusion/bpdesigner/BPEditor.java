package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.activitystepeditor.utils.BPDHelper;
import com.fennomex.bankfusion.bpdesigner.edit.GraphicalPartFactory;
import com.fennomex.bankfusion.bpdesigner.edit.NativeDropRequest;
import com.fennomex.bankfusion.bpdesigner.edit.TreePartFactory;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.commands.FatomActionCommand;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.dnd.AbstractTransferDropTargetListener;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.AlignmentAction;
import org.eclipse.gef.ui.actions.MatchHeightAction;
import org.eclipse.gef.ui.actions.MatchWidthAction;
import org.eclipse.gef.ui.actions.ZoomInAction;
import org.eclipse.gef.ui.actions.ZoomOutAction;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.parts.ContentOutlinePage;
import org.eclipse.gef.ui.parts.GraphicalEditorWithPalette;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.gef.ui.parts.TreeViewer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.IPageSite;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * The micro-flow (business process) diagram editor for ".bfg" files, which hold a Java-serialised
 * BPDiagram. The palette on the left offers the activity steps known to the server; the diagram
 * shows the steps, their wires and labels. The editor opens a file in the mode given by the
 * file's "fileMode" session property (view, edit or customise, see BPDConstants); in view mode
 * nothing can be changed, in customise mode only customisations can be added.
 */
public class BPEditor extends GraphicalEditorWithPalette {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    private static final transient Log LOG = LogFactory.getLog(BPEditor.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Id under which the diagram's context menu is registered with the workbench.
     */
    public static final String CONTEXT_MENU_ID = "com.fennomex.bankfusion.bpdesigner.BPEditor.contextmenu"; //$NON-NLS-1$

    /**
     * The zoom levels offered by the zoom actions and the zoom combo.
     */
    private static final double[] ZOOM_LEVELS = {.25, .5, .75, 1.0, 1.5, 2.0, 2.5, 3, 4};

    /**
     * The micro-flow editor most recently activated; null when none is open.
     */
    private static BPEditor activeEditor;

    private BPDiagram bpDiagram;

    private PaletteRoot paletteRoot;

    private KeyHandler sharedKeyHandler;

    private OutlinePage outlinePage;

    /**
     * The mode of the open file, one of BPDConstants.MODE_*.
     */
    private int editorMode = BPDConstants.MODE_READONLY.intValue();

    /**
     * Set for changes made outside the command stack (e.g. step documentation).
     */
    private boolean dirty;

    /**
     * Whether the commands executed since the last save changed the diagram.
     */
    private boolean stackDirty;

    public BPEditor() {
        setEditDomain(new DefaultEditDomain(this));
    }

    /**
     * The micro-flow editor most recently activated, or null if none is open.
     */
    public static BPEditor getBPEditor() {
        return activeEditor;
    }

    /**
     * The diagram shown by this editor.
     */
    public BPDiagram getBPDiagram() {
        return bpDiagram;
    }

    /**
     * Whether the diagram may be changed freely (edit mode).
     */
    public boolean isEditable() {
        return editorMode == BPDConstants.MODE_EDITABLE.intValue();
    }

    /**
     * Whether customisations may be added to the diagram (customise mode).
     */
    public boolean isCustomizable() {
        return editorMode == BPDConstants.MODE_CUSTOMIZABLE.intValue();
    }

    /**
     * Whether nothing may be changed (view mode).
     */
    public boolean isReadOnly() {
        return !isEditable() && !isCustomizable();
    }

    /**
     * The palette viewer of the editor, e.g. to make a step the active tool.
     */
    public PaletteViewer getPaletteViewer() {
        return super.getPaletteViewer();
    }

    /**
     * The palette of the editor, built on first use for the editor's diagram and mode.
     */
    public PaletteRoot getPaletteRoot() {
        // the palette depends on the diagram and its mode, so it is made once the input is read
        if (paletteRoot == null && bpDiagram != null) {
            paletteRoot = BpdesignerPlugin.createPalette(bpDiagram, isEditable(), isCustomizable());
        }
        return paletteRoot;
    }

    /**
     * Marks the editor as changed by something outside the command stack (or as unchanged).
     */
    public void setDirty(boolean dirty) {
        if (this.dirty != dirty) {
            this.dirty = dirty;
            firePropertyChange(PROP_DIRTY);
        }
    }

    public boolean isDirty() {
        return dirty || stackDirty;
    }

    /**
     * The palette of the editor holds the activity steps the server gave at log-in, so the user
     * is logged in first (asked to if needed); the editor does not open when that fails.
     */
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        if (!BpdesignerPlugin.connectToServer(false)) {
            throw new PartInitException("Could not connect to Server"); //$NON-NLS-1$
        }
        super.init(site, input);
    }

    /**
     * The editor takes a new input: the activity step configuration is read if it has not been,
     * the mode of the file is read from its session property (which is then reset to the default
     * mode), the diagram is read from the file and, if the editor is already shown, displayed at
     * once.
     */
    public void setInput(IEditorInput input) {
        super.setInput(input);
        // steps dropped from the palette are configured by the plug-in the activity step
        // configuration names for them (ActivityStepToPluginMap.xml), read once
        BpdesignerPlugin plugin = BpdesignerPlugin.getDefault();
        if (!plugin.isTableCreated()) {
            plugin.createFatomToPluginTable();
        }
        IFile file = ((IFileEditorInput) input).getFile();
        readEditorMode(file);
        bpDiagram = readDiagram(file);
        bpDiagram.setBPEditor(this);
        bpDiagram.setReadOnly(isReadOnly());
        setPartName(file.getName());
        setContentDescription(file.getName() + BPDHelper.buildEditModeDescription(BPDHelper.getEditorModes(editorMode)));
        if (paletteRoot == null) {
            getEditDomain().setPaletteRoot(getPaletteRoot());
        }

        if (getGraphicalViewer() != null) {
            getGraphicalViewer().setContents(bpDiagram);
            if (outlinePage != null) {
                outlinePage.setContents(bpDiagram);
            }
            getCommandStack().flush();
            setDirty(false);
        }
    }

    private void readEditorMode(IFile file) {
        try {
            Object fileMode = file.getSessionProperty(BPDConstants.QN_FILE_MODE);
            editorMode = fileMode != null ? ((Integer) fileMode).intValue() : BPDHelper.getEditorDefaultMode().intValue();
            // the mode is given for one opening only
            file.setSessionProperty(BPDConstants.QN_FILE_MODE, BPDHelper.getEditorDefaultMode());
            file.setSessionProperty(BPDConstants.QN_NEW_FILE, null);
        } catch (CoreException e) {
            LOG.error("Cannot read the mode of " + file.getFullPath(), e); //$NON-NLS-1$
        }
    }

    /**
     * Reads the Java-serialised diagram from the file.
     */
    private static BPDiagram readDiagram(IFile file) {
        InputStream is = null;
        try {
            is = file.getContents(true);
            ObjectInputStream ois = new ObjectInputStream(is);
            return (BPDiagram) ois.readObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the micro-flow " + file.getFullPath() + ": " + e, e); //$NON-NLS-1$ //$NON-NLS-2$
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LOG.warn(e, e);
                }
            }
        }
    }

    /**
     * Registers the actions of the diagram: the GEF standard actions, the step actions of the
     * context menu and toolbar, the parameter actions, the alignment, match size and zoom actions.
     */
    protected void createActions() {
        super.createActions();
        boolean editable = isEditable();
        boolean customizable = isCustomizable();

        String[] stepActions = {FatomAction.MAPPER, FatomAction.MAKE_PAIR, FatomAction.SYNCHRONISE,
                FatomAction.ALTERNATEFLOW, FatomAction.PROPERTIES, FatomAction.EXPRESSIONS_ORDER, FatomAction.EDITOR_MSG,
                FatomAction.USER_SIMPLE_TAG, FatomAction.USER_FORMULA_TAG, FatomAction.FLOW_BREAK,
                FatomAction.FLOW_CONTINUE, FatomAction.RULE_TAG, FatomAction.OFFLINE_MESSAGE};
        for (int i = 0; i < stepActions.length; i++) {
            addSelectionAction(new FatomAction(this, stepActions[i], editable, customizable));
        }
        String[] openActions = {FatomAction.FIND_DEPENDENT_ARTIFACT_MESSAGE, FatomAction.FIND_DEPENDENT_ARTIFACT_MICROFLOW};
        for (int i = 0; i < openActions.length; i++) {
            // the handler takes neither id nor label itself; only one of the two is offered for a
            // step, so both read "Open Resource"
            BankFusionOpenResourceHandler handler = new BankFusionOpenResourceHandler(this, openActions[i]);
            handler.setId(openActions[i]);
            handler.setText(BPDMessages.OpenResource);
            addSelectionAction(handler);
        }
        addSelectionAction(new FatomAttributeAction(this, FatomAttributeAction.PARAM_IN, editable));
        addSelectionAction(new FatomAttributeAction(this, FatomAttributeAction.PARAM_OUT, editable));
        addSelectionAction(new BusinessProcessAction(this, BusinessProcessAction.EDIT, editable));

        addSelectionAction(new AlignmentAction((IWorkbenchPart) this, PositionConstants.LEFT));
        addSelectionAction(new AlignmentAction((IWorkbenchPart) this, PositionConstants.RIGHT));
        addSelectionAction(new AlignmentAction((IWorkbenchPart) this, PositionConstants.TOP));
        addSelectionAction(new AlignmentAction((IWorkbenchPart) this, PositionConstants.BOTTOM));
        addSelectionAction(new AlignmentAction((IWorkbenchPart) this, PositionConstants.CENTER));
        addSelectionAction(new AlignmentAction((IWorkbenchPart) this, PositionConstants.MIDDLE));
        addSelectionAction(new MatchWidthAction(this));
        addSelectionAction(new MatchHeightAction(this));
    }

    private void addSelectionAction(IAction action) {
        getActionRegistry().registerAction(action);
        getSelectionActions().add(action.getId());
    }

    /**
     * The palette is shown on a canvas that scrolls vertically only.
     */
    protected void createPaletteViewer(Composite parent) {
        BPDPaletteViewer viewer = new BPDPaletteViewer();
        BPDFigureCanvas canvas = new BPDFigureCanvas(parent, viewer.getLightweightSystem());
        canvas.getViewport().setContentsTracksWidth(true);
        canvas.getViewport().setContentsTracksHeight(false);
        canvas.setHorizontalScrollBarVisibility(BPDFigureCanvas.NEVER);
        canvas.setVerticalScrollBarVisibility(BPDFigureCanvas.AUTOMATIC);
        viewer.setControl(canvas);
        viewer.installRootFigure();
        setPaletteViewer(viewer);
        configurePaletteViewer();
        hookPaletteViewer();
        initializePaletteViewer();
    }

    protected void configureGraphicalViewer() {
        super.configureGraphicalViewer();
        GraphicalViewer viewer = getGraphicalViewer();

        ScalableFreeformRootEditPart root = new ScalableFreeformRootEditPart();
        ZoomManager zoomManager = root.getZoomManager();
        zoomManager.setZoomLevels(ZOOM_LEVELS);
        List zoomContributions = new ArrayList();
        zoomContributions.add(ZoomManager.FIT_ALL);
        zoomContributions.add(ZoomManager.FIT_HEIGHT);
        zoomContributions.add(ZoomManager.FIT_WIDTH);
        zoomManager.setZoomLevelContributions(zoomContributions);
        IAction zoomIn = new ZoomInAction(zoomManager);
        IAction zoomOut = new ZoomOutAction(zoomManager);
        getActionRegistry().registerAction(zoomIn);
        getActionRegistry().registerAction(zoomOut);

        viewer.setRootEditPart(root);
        viewer.setEditPartFactory(new GraphicalPartFactory());
        viewer.setKeyHandler(new GraphicalViewerKeyHandler(viewer).setParent(getCommonKeyHandler()));

        BPDContextMenuProvider provider = new BPDContextMenuProvider(viewer, getActionRegistry(), isEditable(),
                isCustomizable());
        viewer.setContextMenu(provider);
        getSite().registerContextMenu(CONTEXT_MENU_ID, provider, viewer);
    }

    /**
     * The key handler shared by the diagram and the outline: Delete deletes the selection.
     */
    protected KeyHandler getCommonKeyHandler() {
        if (sharedKeyHandler == null) {
            sharedKeyHandler = new KeyHandler();
            sharedKeyHandler.put(KeyStroke.getPressed(SWT.DEL, 127, 0),
                    getActionRegistry().getAction(ActionFactory.DELETE.getId()));
        }
        return sharedKeyHandler;
    }

    /**
     * Shows the diagram at its saved zoom, takes text dropped from outside, and runs the checks
     * asked for in the preferences.
     */
    protected void initializeGraphicalViewer() {
        GraphicalViewer viewer = getGraphicalViewer();
        viewer.setContents(bpDiagram);
        viewer.addDropTargetListener(new TextDropTargetListener(viewer));

        double zoom = bpDiagram.getZoom();
        if (zoom > 0) {
            getZoomManager().setZoom(zoom);
        }

        boolean changed = false;
        if (BpdesignerPlugin.getStore().getBoolean(BPDPreferencePage.RUN_EXP_CHECK)) {
            changed |= runExprOrderCheck(bpDiagram);
        }
        if (BpdesignerPlugin.getStore().getBoolean(BPDPreferencePage.RUN_MAP_CHECK)) {
            changed |= runMappingCheck(bpDiagram);
        }
        if (changed && !isReadOnly()) {
            setDirty(true);
        }
    }

    private ZoomManager getZoomManager() {
        return ((ScalableFreeformRootEditPart) getGraphicalViewer().getRootEditPart()).getZoomManager();
    }

    public Object getAdapter(Class type) {
        if (type == ZoomManager.class) {
            return getGraphicalViewer() == null ? null : getZoomManager();
        }
        if (type == IContentOutlinePage.class) {
            if (outlinePage == null) {
                outlinePage = new OutlinePage(new TreeViewer());
            }
            return outlinePage;
        }
        return super.getAdapter(type);
    }

    /**
     * Writes the diagram, with its current zoom, to the file.
     */
    public void doSave(IProgressMonitor monitor) {
        if (isReadOnly()) {
            MessageDialog.openInformation(getSite().getShell(), getPartName(),
                    "The micro-flow is open in view mode and cannot be saved.");
            return;
        }
        IFile file = ((IFileEditorInput) getEditorInput()).getFile();
        try {
            bpDiagram.setZoom(getZoomManager().getZoom());
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(bpDiagram);
            oos.close();
            file.setContents(new ByteArrayInputStream(bos.toByteArray()), true, true, monitor);
            getCommandStack().markSaveLocation();
            stackDirty = false;
            setDirty(false);
            firePropertyChange(PROP_DIRTY);
        } catch (Exception e) {
            LOG.error("Cannot save the micro-flow " + file.getFullPath(), e); //$NON-NLS-1$
            MessageDialog.openError(getSite().getShell(), getPartName(), "The micro-flow could not be saved: " + e); //$NON-NLS-1$
        }
    }

    /**
     * The diagram counts as changed when a command executed since the last save changed it; a step
     * command whose dialog was cancelled does not count.
     */
    public void commandStackChanged(EventObject event) {
        CommandStack stack = getCommandStack();
        if (!stack.isDirty()) {
            stackDirty = false;
        } else if (!stackDirty) {
            Command last = stack.getUndoCommand();
            stackDirty = last == null || changesDiagram(last);
        }
        firePropertyChange(PROP_DIRTY);
        super.commandStackChanged(event);
    }

    private static boolean changesDiagram(Command command) {
        if (command instanceof FatomActionCommand) {
            return ((FatomActionCommand) command).isDirty();
        }
        if (command instanceof CompoundCommand) {
            for (Iterator i = ((CompoundCommand) command).getCommands().iterator(); i.hasNext();) {
                if (changesDiagram((Command) i.next())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public void setFocus() {
        activeEditor = this;
        super.setFocus();
    }

    public void createPartControl(Composite parent) {
        activeEditor = this;
        super.createPartControl(parent);
    }

    public void dispose() {
        if (activeEditor == this) {
            activeEditor = null;
        }
        if (bpDiagram != null && bpDiagram.getBpEditor() == this) {
            bpDiagram.setBPEditor(null);
        }
        super.dispose();
    }

    /**
     * Brings the expression order lists ("209") of the diagram's steps in line with their
     * expression tags (the input tags with an expression id "344"): tags no longer there are
     * dropped, new ones are added at the end. Conditional steps keep no order.
     * 
     * @return true if a list was changed
     */
    public static boolean runExprOrderCheck(BPDiagram diagram) {
        boolean changed = false;
        ArrayList bpSteps = new ArrayList();
        diagram.getBpSteps(bpSteps);
        for (Iterator steps = bpSteps.iterator(); steps.hasNext();) {
            Wrapper fatom = (Wrapper) ((Wrapper) steps.next()).getProperty("023"); //$NON-NLS-1$
            if ("ConditionalFatom".equals(fatom.getResourceID())) { //$NON-NLS-1$
                continue;
            }
            Hashtable inTags = (Hashtable) fatom.getProperty("019"); //$NON-NLS-1$
            ArrayList expressions = new ArrayList();
            if (inTags != null) {
                for (Enumeration tags = inTags.elements(); tags.hasMoreElements();) {
                    Attribute attr = (Attribute) tags.nextElement();
                    if (attr.getProperty("344") != null) { //$NON-NLS-1$
                        expressions.add(attr);
                    }
                }
            }
            ArrayList orderList = (ArrayList) fatom.getProperty("209"); //$NON-NLS-1$
            if (orderList == null) {
                if (!expressions.isEmpty()) {
                    fatom.getMetaData().put("209", expressions); //$NON-NLS-1$
                    changed = true;
                }
                continue;
            }
            if (orderList.retainAll(expressions)) {
                changed = true;
            }
            for (Iterator i = expressions.iterator(); i.hasNext();) {
                Object attr = i.next();
                if (!orderList.contains(attr)) {
                    orderList.add(attr);
                    changed = true;
                }
            }
        }
        return changed;
    }

    /**
     * Looks for mappings ("022" of each step) that can no longer be resolved: a source tag that is
     * gone, or a mapped tag without step id, in a step that is gone, no longer in its step or
     * whose origin (for a hidden tag) is gone. The user is shown the list and asked whether to
     * remove them.
     * 
     * @return true if mappings were removed
     */
    public static boolean runMappingCheck(BPDiagram diagram) {
        ArrayList bpSteps = new ArrayList();
        diagram.getBpSteps(bpSteps);
        HashMap stepsByID = new HashMap();
        for (Iterator steps = bpSteps.iterator(); steps.hasNext();) {
            Wrapper fatom = (Wrapper) ((Wrapper) steps.next()).getProperty("023"); //$NON-NLS-1$
            stepsByID.put(fatom.getProperty("027"), fatom); //$NON-NLS-1$
        }

        List invalid = new ArrayList();
        for (Iterator steps = bpSteps.iterator(); steps.hasNext();) {
            Wrapper fatom = (Wrapper) ((Wrapper) steps.next()).getProperty("023"); //$NON-NLS-1$
            Hashtable mapTable = (Hashtable) fatom.getProperty("022"); //$NON-NLS-1$
            if (mapTable == null) {
                continue;
            }
            for (Enumeration keys = mapTable.keys(); keys.hasMoreElements();) {
                Object key = keys.nextElement();
                if (BPDUtil.locateAttribute(key.toString(), fatom) == null) {
                    invalid.add(newInvalidMapping(InvalidMapping.TABLE_KEY, fatom, key, mapTable));
                    continue;
                }
                List mapList = (List) mapTable.get(key);
                for (Iterator i = mapList.iterator(); i.hasNext();) {
                    Attribute attr = (Attribute) i.next();
                    String stepID = attr.getStepID();
                    if (stepID == null) {
                        invalid.add(newInvalidMapping(InvalidMapping.ENTRY_ID, fatom, attr, mapList));
                    } else if (!stepsByID.containsKey(stepID)) {
                        invalid.add(newInvalidMapping(InvalidMapping.ENTRY_FATOM, fatom, attr, mapList));
                    } else if (BPDUtil.locateAttribute(attr.getUniqueKey(), (Wrapper) stepsByID.get(stepID)) == null) {
                        invalid.add(newInvalidMapping(InvalidMapping.ENTRY_TAG, fatom, attr, mapList));
                    } else if (attr.isHidden() && BPDUtil.locateOriginOfHidden(attr, bpSteps) == null) {
                        invalid.add(newInvalidMapping(InvalidMapping.ENTRY_TAG_ORIGIN, fatom, attr, mapList));
                    }
                }
            }
        }
        if (invalid.isEmpty()) {
            return false;
        }

        StringBuffer message = new StringBuffer("The micro-flow holds mappings that cannot be resolved:\n\n"); //$NON-NLS-1$
        for (Iterator i = invalid.iterator(); i.hasNext();) {
            message.append(i.next().toString()).append('\n');
        }
        message.append("\nRemove them?"); //$NON-NLS-1$
        Shell shell = Display.getCurrent() == null ? null : Display.getCurrent().getActiveShell();
        if (!MessageDialog.openQuestion(shell, "Invalid mappings", message.toString())) { //$NON-NLS-1$
            return false;
        }
        for (Iterator i = invalid.iterator(); i.hasNext();) {
            ((InvalidMapping) i.next()).removeMapping();
        }
        return true;
    }

    private static InvalidMapping newInvalidMapping(String type, Wrapper fatom, Object entry, Object container) {
        InvalidMapping mapping = new InvalidMapping(type);
        mapping.addKey(fatom);
        mapping.addKey(entry);
        mapping.addKey(container);
        return mapping;
    }

    /**
     * Text dropped from another application onto the diagram becomes a native drop request
     * carrying the text (a label takes it as its new text).
     */
    private static class TextDropTargetListener extends AbstractTransferDropTargetListener {

        TextDropTargetListener(EditPartViewer viewer) {
            super(viewer, TextTransfer.getInstance());
        }

        protected Request createTargetRequest() {
            return new NativeDropRequest();
        }

        protected void updateTargetRequest() {
            ((NativeDropRequest) getTargetRequest()).setData(getCurrentEvent().data);
        }
    }

    /**
     * The outline of the diagram: its steps as a tree, with the same context menu and actions as
     * the diagram and a selection kept in line with it.
     */
    private class OutlinePage extends ContentOutlinePage {

        OutlinePage(EditPartViewer viewer) {
            super(viewer);
        }

        public void init(IPageSite pageSite) {
            super.init(pageSite);
            ActionRegistry registry = getActionRegistry();
            IActionBars bars = pageSite.getActionBars();
            String id = ActionFactory.UNDO.getId();
            bars.setGlobalActionHandler(id, registry.getAction(id));
            id = ActionFactory.REDO.getId();
            bars.setGlobalActionHandler(id, registry.getAction(id));
            id = ActionFactory.DELETE.getId();
            bars.setGlobalActionHandler(id, registry.getAction(id));
            bars.updateActionBars();
        }

        public void createControl(Composite parent) {
            EditPartViewer viewer = getViewer();
            viewer.createControl(parent);
            viewer.setEditDomain(getEditDomain());
            viewer.setEditPartFactory(new TreePartFactory());
            viewer.setKeyHandler(getCommonKeyHandler());
            BPDContextMenuProvider provider = new BPDContextMenuProvider(viewer, getActionRegistry(), isEditable(),
                    isCustomizable());
            viewer.setContextMenu(provider);
            getSite().registerContextMenu(CONTEXT_MENU_ID + ".outline", provider, getSite().getSelectionProvider()); //$NON-NLS-1$
            getSelectionSynchronizer().addViewer(viewer);
            viewer.setContents(bpDiagram);
        }

        void setContents(BPDiagram diagram) {
            if (getViewer().getControl() != null) {
                getViewer().setContents(diagram);
            }
        }

        public Control getControl() {
            return getViewer().getControl();
        }

        public void dispose() {
            getSelectionSynchronizer().removeViewer(getViewer());
            outlinePage = null;
            super.dispose();
        }
    }
}
