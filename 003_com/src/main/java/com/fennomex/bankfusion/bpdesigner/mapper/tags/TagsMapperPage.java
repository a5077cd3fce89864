package com.fennomex.bankfusion.bpdesigner.mapper.tags;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.TreeContentProvider;
import com.fennomex.bankfusion.bpdesigner.TreeItemData;
import com.fennomex.bankfusion.bpdesigner.TreeLabelProvider;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperCommand;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperPage;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperTreeItem;
import com.fennomex.bankfusion.bpdesigner.util.HiddenTagHelper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * The mapper page of a step's tags ("Tags" at the extension point mappers): on the left the steps
 * the current step can take values from, with their input and output tags; on the right the input
 * tags of the current step, each with the tags it is mapped to ("Mappings to") and the tags of
 * other steps that refer to it ("References from"). Dropping a tag of the left onto a tag of the
 * right maps it: the dropped attribute is added to the list that the step's mapping table ("022")
 * keeps under the unique key of the tag (MapCommand). "Unmap" on a mapping takes it back
 * (UnmapMapCommand). Cancel undoes what was done on the page, newest first.
 */
public class TagsMapperPage extends MapperPage {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    private static final String MESSAGE_MAP = "To map, drag a tag of a step onto a tag of this step"; //$NON-NLS-1$

    private static final String MESSAGE_ATTRIBUTES = "Only tags can be mapped"; //$NON-NLS-1$

    private static final String MESSAGE_HIDDEN = "Cannot act on hidden tags"; //$NON-NLS-1$

    private static final String MESSAGE_OWN_TAG = "A tag cannot be mapped to a tag of its own step"; //$NON-NLS-1$

    private final TreeContentProvider stepsContentProvider = new TreeContentProvider();

    private final MapperTreeContentProvider tagsContentProvider = new MapperTreeContentProvider();

    private TreeViewer stepsTree;

    private TreeViewer tagsTree;

    private Label status;

    /** The tag being dragged from the steps tree, or null. */
    private Attribute draggedTag;

    /** The commands run on the page, for Cancel. */
    private final List<MapperCommand> actions = new ArrayList<MapperCommand>();

    public void setCurrentFatom(Wrapper stepFatom) {
        super.setCurrentFatom(stepFatom);
        stepsContentProvider.setCurrentFatom(stepFatom);
        tagsContentProvider.setCurrentFatom(stepFatom);
        setTitle("Tag Mapper for \"" + stepFatom.getName() + "\""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public void setBpSteps(ArrayList bpSteps) {
        super.setBpSteps(bpSteps);
        stepsContentProvider.setSteps(bpSteps);
        tagsContentProvider.setSteps(bpSteps);
    }

    protected Composite createContents(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(2, true));

        stepsTree = new TreeViewer(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        stepsTree.setContentProvider(stepsContentProvider);
        stepsTree.setLabelProvider(new TreeLabelProvider());
        stepsTree.setInput(stepsContentProvider.getRoot());
        stepsTree.getTree().setLayoutData(treeData());

        tagsTree = new TreeViewer(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        tagsTree.setContentProvider(tagsContentProvider);
        tagsTree.setLabelProvider(new MapperTreeLabelProvider());
        tagsTree.setInput(tagsContentProvider.getRoot());
        tagsTree.expandAll();
        tagsTree.getTree().setLayoutData(treeData());

        status = new Label(composite, SWT.NONE);
        GridData statusData = new GridData(GridData.FILL_HORIZONTAL);
        statusData.horizontalSpan = 2;
        status.setLayoutData(statusData);
        status.setText(MESSAGE_MAP);

        if (isEditable()) {
            addDragAndDrop();
            addUnmapMenu();
        }
        return composite;
    }

    private static GridData treeData() {
        GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 300;
        data.heightHint = 300;
        return data;
    }

    /**
     * A visible tag of a step on the left can be dragged; dropped on a tag of the current step it
     * is mapped to it.
     */
    private void addDragAndDrop() {
        Transfer[] types = new Transfer[] {TextTransfer.getInstance()};
        DragSource source = new DragSource(stepsTree.getTree(), DND.DROP_COPY);
        source.setTransfer(types);
        source.addDragListener(new DragSourceAdapter() {

            public void dragStart(DragSourceEvent event) {
                TreeItem[] selection = stepsTree.getTree().getSelection();
                Object data = selection.length == 0 ? null : ((TreeItemData) selection[0].getData()).getData();
                draggedTag = null;
                if (!(data instanceof Attribute)) {
                    status.setText(MESSAGE_ATTRIBUTES);
                } else if (((Attribute) data).isHidden()) {
                    status.setText(MESSAGE_HIDDEN);
                } else {
                    draggedTag = (Attribute) data;
                }
                event.doit = draggedTag != null;
            }

            public void dragSetData(DragSourceEvent event) {
                event.data = draggedTag == null ? "" : draggedTag.getUniqueKey(); //$NON-NLS-1$
            }
        });

        DropTarget target = new DropTarget(tagsTree.getTree(), DND.DROP_COPY | DND.DROP_DEFAULT);
        target.setTransfer(types);
        target.addDropListener(new DropTargetAdapter() {

            public void dragOver(DropTargetEvent event) {
                event.detail = getDropTag(event) == null ? DND.DROP_NONE : DND.DROP_COPY;
            }

            public void drop(DropTargetEvent event) {
                Attribute stepTag = getDropTag(event);
                if (stepTag != null && draggedTag != null) {
                    map(stepTag, draggedTag);
                }
            }
        });
    }

    /**
     * The tag of the current step under the drop, or null.
     */
    private Attribute getDropTag(DropTargetEvent event) {
        if (!(event.item instanceof TreeItem)) {
            return null;
        }
        Object data = ((MapperTreeItem) event.item.getData()).getData();
        return data instanceof Attribute ? (Attribute) data : null;
    }

    /**
     * Maps the tag of another step to the tag of the current step.
     */
    private void map(Attribute stepTag, Attribute sourceTag) {
        if (sourceTag.getStepID() != null && sourceTag.getStepID().equals(stepFatom.getProperty("027"))) { //$NON-NLS-1$
            status.setText(MESSAGE_OWN_TAG);
            return;
        }
        execute(new MapCommand(stepFatom, stepTag, sourceTag));
        status.setText(stepTag.getName() + " <- " + sourceTag.getName()); //$NON-NLS-1$
    }

    /**
     * "Unmap" on a mapping of the right tree takes it back.
     */
    private void addUnmapMenu() {
        Menu menu = new Menu(tagsTree.getTree());
        MenuItem unmap = new MenuItem(menu, SWT.PUSH);
        unmap.setText("Unmap"); //$NON-NLS-1$
        unmap.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                TreeItem[] selection = tagsTree.getTree().getSelection();
                if (selection.length == 0) {
                    return;
                }
                Object data = ((MapperTreeItem) selection[0].getData()).getData();
                TreeItem tagItem = selection[0].getParentItem() == null ? null : selection[0].getParentItem().getParentItem();
                if (data instanceof Reference && tagItem != null) {
                    Attribute stepTag = (Attribute) ((MapperTreeItem) tagItem.getData()).getData();
                    execute(new UnmapMapCommand(stepFatom, stepTag, (Reference) data));
                }
            }
        });
        tagsTree.getTree().setMenu(menu);
    }

    private void execute(MapperCommand command) {
        command.execute();
        actions.add(command);
        tagsTree.setInput(tagsContentProvider.getRoot());
        tagsTree.expandAll();
    }

    /**
     * The page may be left and confirmed at any time.
     */
    protected void updateUI() {
        setValid(true);
        if (getContainer() != null) {
            getContainer().update();
        }
    }

    public boolean isModified() {
        return !actions.isEmpty();
    }

    /**
     * Hidden tags that no longer serve a mapping are dropped from the step.
     */
    protected void okPressed() {
        HiddenTagHelper.removeUnusedHiddenTags(stepFatom, getBpSteps());
    }

    protected void cancelPressed() {
        for (int i = actions.size() - 1; i >= 0; i--) {
            actions.get(i).undo();
        }
        actions.clear();
        super.cancelPressed();
    }

    protected IDialogSettings getPluginDialogSettings() {
        return BpdesignerPlugin.getDefault().getDialogSettings();
    }
}
