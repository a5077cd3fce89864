/*
 * Shows a root Wrapper and its attributes as a multi-select tree in an Eclipse outline page, lets
 * the user add, edit, retype and delete tags from a context menu, and feeds the property sheet.
 * createControl builds the tree from an OutlineContentProvider seeded with the root object, then
 * creates the actions and hooks the menu. Each time the menu opens it is rebuilt, and the enabled
 * state of each action is worked out again from the current tree selection; deleteActionData
 * carries the chosen attributes from that check to the Delete action. Edits go through
 * SingleAttributeSelector dialogs against the root's "019" map, and on OK the tree is reloaded
 * with its expansion kept and the editor is marked dirty. Selection changes reach registered
 * listeners as property sources from the editor, and attributes can be dragged out as text.
 */
package com.fennomex.bankfusion.outlinepage;

import com.fennomex.bankfusion.activitystepeditor.edit.dialogs.SingleAttributeSelector;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.TreeLabelProvider;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.part.Page;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySource;

public class OutlinePage extends Page implements IContentOutlinePage {

	public static final String CVSREVISION = "$Revision: 1.12 $";
    /**
     * Source of property change events is this page; transient keeps it out of Java serialization.
     */
    protected transient PropertyChangeSupport changeListeners = new PropertyChangeSupport(this);

	static {
		// Runs once when the class loads, registering the revision string with Tracer.
		Tracer.register(CVSREVISION);
	}

	/**
	 * Maintain the selected item in the overall tree
	 */
	protected TreeItem selectedTreeItem;

	/**
	 * Outer composite built by createControl and returned by getControl; null until createControl
	 * has run.
	 */
	private Control control;

	/**
	 * SWT tree under treeViewer, read for the current selection by the action, selection and drag
	 * code, so that code must run only after createControl.
	 */
	protected Tree tree;

	private TreeViewer treeViewer;

	/**
	 * Selection listeners added through the ISelectionProvider methods; duplicates are kept, so a
	 * listener added twice is notified twice.
	 */
	private final List listeners = new ArrayList();

	private Wrapper rootObject;

	/**
	 * Feeds the tree; reload seeds it again with rootObject before asking it for the elements.
	 */
	private OutlineContentProvider contentProvider;

	private Action addAction;

	private Action deleteAction;

	private Action editVectorAction;

	protected Action editTagsAction;

	protected Action collapseAction;

	protected Action expandAction;

	public static final String EDITATTRIBUTE = "EDITATTRIBUTE";

	/**
	 * Attributes the Delete action will remove, rebuilt by updateDeleteAction each time the
	 * context menu opens and read by deleteAction.run.
	 */
	private final List deleteActionData = new ArrayList();

	/**
	 * Owns the model: it removes tags, holds the dirty flag and supplies the property sources for
	 * the selection.
	 */
	protected IObjectEditor editor;

	private OutlineLabelProvider outlineLabelProvider;

	private static final String EDIT_TITLE = "Edit Tag";

	/**
	 * Starting enabled state of the Add and Delete actions, and the value isEnabled reports.
	 */
	private static final boolean ENABLED = true;

	/**
	 * Passed to setCustomizable on every SingleAttributeSelector opened by this page.
	 */
	private static final boolean CUSTOMIZABLE = false;

	/**
	 * Defines whether complex or repeating attributes may be dragged from the tree.
	 */
	private boolean allowComplexRootMapping = true;

	/**
	 * When true, updateDeleteAction disables Edit Tag at the end of its general path; Delete is
	 * not affected.
	 */
	protected boolean isFromOtherNamespace = false;

	/**
	 * Constructor
	 */
	public OutlinePage(final IObjectEditor editor, final Wrapper rootObject) {
		super();
		this.outlineLabelProvider = new OutlineLabelProvider();
		this.editor = editor;
		this.rootObject = rootObject;
		this.contentProvider = new OutlineContentProvider();
		// Seeding the provider here lets createControl build the tree straight from rootObject.
		this.contentProvider.setRootObject(rootObject);
		// setEnable and setCustomizable only call their getters and discard the results, so no
		// state changes here.
		setEnable();
		setCustomizable();
	}

	/**
	 * Builds every context menu action. It must run before hookContextMenu, whose listener reads
	 * these fields, and once the page has a site, because makeDeleteAction asks the site for the
	 * shared delete image.
	 */
	protected void makeActions() {
		makeAddAction();
		makeDeleteAction();
		makeEditVectorAction();
		makeEditTagAction();
	    makeCollapseAll();
	    makeExpandAll();
	}

	private void makeCollapseAll() {
	    collapseAction = new Action() {
            @Override
			public void run() {
	            // treeViewer is read when the action runs; createControl sets it before making the
	            // actions.
	            treeViewer.collapseAll();
	        }
	    };
	    collapseAction.setToolTipText("Collapse All");
	    collapseAction.setText("Collapse All");
	    collapseAction.setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_COLLAPSE));
	}
	
	private void makeExpandAll() {
	    expandAction = new Action() {
            @Override
			public void run() {
	            treeViewer.expandAll();
	        }
	    };
	    expandAction.setToolTipText("Expand All");
	    expandAction.setText("Expand All");
	    expandAction.setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_EXPAND));
	}
	
	private void makeAddAction() {
		// Opens the tag selector against the root's "019" map to create a new simple tag; only an
		// OK result reloads the tree and marks the editor dirty, so a cancelled dialog leaves both
		// unchanged.
		this.addAction = new Action() {
            @Override
			public void run() {
				final SingleAttributeSelector tagsDialog = new SingleAttributeSelector(Display.getCurrent().getActiveShell());
				tagsDialog.createUserDefinedTags(false);
				tagsDialog.setFatomWrapper(rootObject);
				tagsDialog.setContainer((Map) rootObject.getProperty("019"));
				tagsDialog.setCustomizable(CUSTOMIZABLE);
				final int result = tagsDialog.open();
				if (result == Window.OK) {
					reload();
					editor.setDirty(true);
				}
			}
		};
		this.addAction.setText("&Add Simple Tag");
		this.addAction.setToolTipText("Create an input tag");
		this.addAction.setEnabled(ENABLED);
		this.addAction.setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_OTHER));
	}

	private void makeEditVectorAction() {
		this.editVectorAction = new Action() {
            @Override
			public void run() {
				// The action is added to the menu only when a single vector attribute is selected,
				// so the dialog normally gets that attribute to edit.
				final Attribute existingAttribute = getAttributeForSingleSelection();
				final SingleAttributeSelector tagsDialog = new SingleAttributeSelector(Display.getCurrent().getActiveShell(),
						existingAttribute);
				tagsDialog.setTitle("Edit Vector Tag");
				tagsDialog.createUserDefinedTags(false);
				tagsDialog.setFatomWrapper(rootObject);
				tagsDialog.setContainer((Map) rootObject.getProperty("019"));
				tagsDialog.setCustomizable(CUSTOMIZABLE);
				final int result = tagsDialog.open();
				if (result == Window.OK) {
					reload();
					editor.setDirty(true);
				}
			}
		};
		this.editVectorAction.setText("&Edit Vector Tag");
		this.editVectorAction.setToolTipText("Edit a Vector Tag");
		this.editVectorAction.setEnabled(true);
		this.editVectorAction.setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_OTHER));
	}

	private void makeEditTagAction() {
		this.editTagsAction = new Action() {
            @Override
			public void run() {
				final Attribute existingAttribute = getAttributeForSingleSelection();
				// Does nothing unless exactly one attribute node is selected.
				if (existingAttribute != null) {
					final SingleAttributeSelector tagsDialog = new SingleAttributeSelector(Display.getCurrent().getActiveShell(),
							existingAttribute);
					// Title, message and label set the dialog up for picking a new type for the
					// existing tag.
					tagsDialog.setTitle(EDIT_TITLE);
					tagsDialog.setMessage("Set New Attributes Type");
					tagsDialog.setUpperListLabel("Select New Type");
					tagsDialog.setChangeTypeAction(true);
					tagsDialog.createUserDefinedTags(false);
					// Tell the dialog the {@link Wrapper} that this tag belongs to
					tagsDialog.setFatomWrapper(rootObject);
					// Tell the dialog the {@link Map} that contains the tag that is
					// being edited
					tagsDialog.setContainer((Map) rootObject.getProperty("019"));
					tagsDialog.setCustomizable(CUSTOMIZABLE);
					final int result = tagsDialog.open();
					if (result == Window.OK) {
						okEditTagAction(existingAttribute, tagsDialog);
					}
				}
			}

			// Takes the dialog's chosen attribute, or its new-tag attribute when none was chosen.
			// With both attributes present, the "303" values are compared and the "345" flag is
			// carried over. The tree is reloaded and the editor marked dirty in every case, even
			// when neither attribute is available.
			private void okEditTagAction(final Attribute existingAttribute, final SingleAttributeSelector tagsDialog) {
				Attribute newSelectedAttribute = tagsDialog.getUserAttribute();
				if (null == newSelectedAttribute) {
					newSelectedAttribute = tagsDialog.getNewTagAttr();
				}
				if (null != newSelectedAttribute && null != existingAttribute) {
					final Hashtable existingAttrTable = existingAttribute.getMetaData();
					final Hashtable newSelectedAttrTable = newSelectedAttribute.getMetaData();
					final String existingAttributeBaseType = (String) existingAttrTable.get("303");
					final String newAttributeBaseType = (String) newSelectedAttrTable.get("303");
					// The existing tag's metadata must hold "303" because its value is
					// dereferenced; a missing "303" on the new tag counts as a change.
					if (!existingAttributeBaseType.equals(newAttributeBaseType)) {
						editor.setDirty(true);
					}
					// carry the length-freeze flag of the existing tag over to the new tag
					if (existingAttrTable.containsKey("345")) {
						// Only ever sets TRUE; the new tag's entry is left alone when the old tag
						// lacks the key.
						newSelectedAttrTable.put("345", Boolean.TRUE);
					}
				}
				reload();
				editor.setDirty(true);
			}
		};
		this.editTagsAction.setText("&Edit Tag");
		this.editTagsAction.setToolTipText("Edit a Tag");
		this.editTagsAction.setEnabled(true);
		this.editTagsAction.setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_OTHER));
	}

	private void makeDeleteAction() {
		// Removes each attribute gathered by updateDeleteAction through the editor; reload and the
		// dirty flag happen once, after the loop, and only if at least one removal returned true.
		this.deleteAction = new Action() {
            @Override
			public void run() {
				final Iterator attrItr = deleteActionData.iterator();
				boolean dirty = false;
				Attribute attr = null;
				while (attrItr.hasNext()) {
					attr = (Attribute) attrItr.next();
					if (editor.removeTag(attr)) {
						dirty = true;
					}
				}
				if (dirty) {
					reload();
					editor.setDirty(dirty);
				}
			}
		};
		this.deleteAction.setText("&Delete");
		this.deleteAction.setToolTipText("Remove selection");
		this.deleteAction.setEnabled(ENABLED);
		this.deleteAction.setImageDescriptor(getSite().getWorkbenchWindow().getWorkbench().getSharedImages()
				.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
	}

	/**
	 * Because setRemoveAllWhenShown is true, the menu is emptied each time it opens and the
	 * listener refills it, so its entries follow the current selection.
	 */
	private void hookContextMenu() {
		final MenuManager menuMgr = new MenuManager("#PopupMenu");
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(final IMenuManager manager) {
				fillContextMenu(manager);
				// Runs after the menu is filled, so the enabled states it sets for Delete and Edit
				// Tag override those set by addEditTagAction.
				updateActions();
			}
		});
		final Menu menu = menuMgr.createContextMenu(this.tree);
		this.tree.setMenu(menu);
		// Registering under the class name lets other plug-ins contribute entries at the
		// MB_ADDITIONS separator.
		getSite().registerContextMenu(getClass().getName(), menuMgr, this);

	}

	private void updateActions() {
		updateDeleteAction();
	}

	/**
	 * Rebuilds deleteActionData from the tree selection and sets Delete and Edit Tag. Any node
	 * that is not an attribute disables both and stops. An attribute under an attribute parent
	 * with "517" metadata reading "true" enables both, becomes the only entry and returns at once;
	 * any other attribute under an attribute parent disables both. Attributes under other parents
	 * are collected.
	 */
	private void updateDeleteAction() {
		this.deleteActionData.clear();
		final TreeItem[] items = this.tree.getSelection();
		TreeItem item = null;
		OutlineItem outlineItem = null;
		Object data = null;
		Attribute attr = null;
		// Can't use getAttributeForSingleSelection because that only works if
		// a single attribute is selected and this handles multiple

		for (int i = 0; i < items.length; i++) {
			item = items[i];
			outlineItem = (OutlineItem) item.getData();
			data = outlineItem.getData();

			if (!(data instanceof Attribute)) {
				disableDeleteAndEditTag();
				return;
			}

			if (data instanceof Attribute) {
				final TreeItem parentItem = item.getParentItem();
				final OutlineItem parent = (OutlineItem) parentItem.getData();
				final Object dataParent = parent.getData();

				// Compared through toString, so a Boolean true and the string "true" both match.
				if (((Attribute) data).getMetaData().get("517") != null
						&& ((Attribute) data).getMetaData().get("517").toString().equals(
								"true")
						&& (dataParent instanceof Attribute)) {
					this.deleteAction.setEnabled(true);
					this.editTagsAction.setEnabled(true);
					this.deleteAction.setImageDescriptor(getSite().getWorkbenchWindow().getWorkbench().getSharedImages()
							.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
					attr = (Attribute) data;
					this.deleteActionData.add(attr);
					// Returning here skips the Edit Tag and namespace checks below, so Edit Tag
					// stays enabled for this child.
					return;
				} else if ((dataParent instanceof Attribute)) {
					disableDeleteAndEditTag();
					return;
				}
				attr = (Attribute) data;
				this.deleteActionData.add(attr);
			}
		}
		// attr is null here only when the selection is empty, since every other pass through the
		// loop either adds an attribute or returns.
		if (attr == null) {
			disableDeleteAndEditTag();
			return;
		}
		this.deleteAction.setEnabled(true);
		this.deleteAction.setImageDescriptor(getSite().getWorkbenchWindow().getWorkbench().getSharedImages()
				.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		// make Edit Tag menu disable in case of complex type tag.
		if (attr.getProperty("009").toString().equals("COMPLEX")) {
			this.editTagsAction.setEnabled(false);
		} else if (((Attribute) data).getMetaData().get("517") != null
				&& ((Attribute) data).getMetaData().get("517").toString().equals("true")) {
			this.editTagsAction.setEnabled(false);
		} else {
			this.editTagsAction.setEnabled(true);
		}
		if (this.isFromOtherNamespace) {
			this.editTagsAction.setEnabled(false);
		}
	}

	/**
	 * Disables Delete, showing its disabled image, and Edit Tag.
	 */
	private void disableDeleteAndEditTag() {
		this.deleteAction.setEnabled(false);
		// Swapping to the disabled image keeps the icon in step with the state; the enabling paths
		// put the normal image back.
		this.deleteAction.setImageDescriptor(getSite().getWorkbenchWindow().getWorkbench().getSharedImages()
				.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
		this.editTagsAction.setEnabled(false);
	}

	protected void fillContextMenu(final IMenuManager manager) {
		// Fixed order: Add, the conditional Edit Vector and Edit Tag entries, Delete, the
		// additions group, then collapse and expand.
		manager.add(this.addAction);
		addEditVectorAction(manager);
		addEditTagAction(manager);
		manager.add(this.deleteAction);
		manager.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		manager.add(this.collapseAction);
		manager.add(this.expandAction);
	}

	/**
	 * Adds Edit Tag only for a single selected attribute that is not a vector and has no "051"
	 * metadata. Example: a single COMPLEX attribute without "051" passes the first test and is
	 * added enabled, then the second test disables it, so it shows greyed out.
	 */
	private void addEditTagAction(final IMenuManager manager) {

		final Attribute attr = getAttributeForSingleSelection();
		Object obj = null;
		if(attr != null)
			obj = attr.getMetaData().get("051");
		if (attr != null && DataType.VECTOR.getType() != attr.getDataType().getType() &&
			obj == null /*to check coll. attribute*/) {
			this.editTagsAction.setEnabled(true);
			manager.add(this.editTagsAction);
		}
		if (attr != null && DataType.COMPLEX.getType() == attr.getDataType().getType() &&
				obj == null /*to check coll. attribute*/) {
				this.editTagsAction.setEnabled(false);
			}
	}

	private void addEditVectorAction(final IMenuManager manager) {
		final Attribute attr = getAttributeForSingleSelection();
		// This is the reverse of the vector test in addEditTagAction, so Edit Vector and Edit Tag
		// never appear together.
		if (attr != null && DataType.VECTOR.getType() == attr.getDataType().getType()) {
			this.editVectorAction.setEnabled(true);
			manager.add(this.editVectorAction);
		}
	}

	/**
	 * Returns the model object only when exactly one node is selected and it holds an Attribute;
	 * an empty or multiple selection, or a Wrapper node, gives null. Every tree item's data is
	 * cast to OutlineItem.
	 */
	private Attribute getAttributeForSingleSelection() {
		final TreeItem[] items = this.tree.getSelection();
		TreeItem item = null;
		OutlineItem outlineItem = null;
		Object data = null;
		if ((items.length == 1)) {
			item = items[0];
			outlineItem = (OutlineItem) item.getData();
			data = outlineItem.getData();
			if (data instanceof Attribute) {
				return (Attribute) data;
			}
		}
		return null;
	}

	/**
	 * Order matters: the tree must exist before the first selection and notification, and the
	 * actions need the tree and the site, so they come next, followed by the menu that shows them.
	 */
	public void createControl(final Composite parent) {
		final Composite comp1 = this.createComposite(parent, 1, true);

		this.treeViewer = this.createTree(comp1, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL, 2, -1, -1);
		this.treeViewer.expandAll();
		this.treeViewer.setSelection(new StructuredSelection(this.rootObject));
		// Tells listeners about the starting selection, so the property sheet is filled when the
		// page first appears.
		fireSelectionChanged();
		this.control = comp1;
		makeActions();
		hookContextMenu();
	}

	/**
	 * A hint of -1 means no fixed size and the tree grabs excess space in that direction; any
	 * other value sets the hint and stops the grab. createControl passes -1 for both, so the tree
	 * fills its cell both ways.
	 */
	private TreeViewer createTree(final Composite parent, final int style, final int span, final int wHint, final int hHint) {
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.horizontalSpan = span;
		if (wHint != -1) {
			data.widthHint = wHint;
			data.grabExcessHorizontalSpace = false;
		} else {
			data.grabExcessHorizontalSpace = true;
		}
		if (hHint != -1) {
			data.heightHint = hHint;
			data.grabExcessVerticalSpace = false;
		} else {
			data.grabExcessVerticalSpace = true;
		}

		final TreeViewer tviewer = new TreeViewer(parent, style);
		tviewer.setContentProvider(this.contentProvider); 
		// The input is the element array from the content provider rather than the root object
		// itself.
		tviewer.setInput(this.contentProvider.getElements(null)); 
		tviewer.setLabelProvider(this.outlineLabelProvider);
		// Each viewer selection change is passed on to this page's own listeners, converted by
		// getSelection.
		tviewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(final SelectionChangedEvent event) {
				fireSelectionChanged();
			}
		});
		this.tree = tviewer.getTree();
		this.tree.setLayoutData(data);
		// Needs this.tree, set just above; the default installs the drag source.
		initOutlineTreeViewer(tviewer);
		return tviewer;
	}

	/**
	 * Makes the tree a copy-only drag source carrying text. dragStart decides whether a drag may
	 * begin and stores the dragged item in selectedTreeItem, and dragSetData then reads that
	 * field, so the two share state through it.
	 */
	protected void initOutlineTreeViewer(final TreeViewer treeviewer) {
		final DragSource source = new DragSource(this.tree, DND.DROP_COPY);
		source.setTransfer(new Transfer[] { TextTransfer.getInstance() });

		source.addDragListener(new DragSourceListener() {
			/*
			 * @see org.eclipse.swt.dnd.DragSourceListener#dragSetData(org.eclipse.swt.dnd.DragSourceEvent)
			 */
			public void dragSetData(final DragSourceEvent event) {

				// Sends a fixed message when dragStart refused the drag or no item was stored.
				if (getSelectedTreeItem() != null) {
					final OutlineItem tid = (OutlineItem) getSelectedTreeItem().getData();
					// The text is the TreeLabelProvider label of the model object, not of the
					// OutlineItem.
					event.data = new TreeLabelProvider().getText(tid.getData());
				} else {
					event.data = "no valid selection";
				}
			}

			/*
			 * @see org.eclipse.swt.dnd.DragSourceListener#dragStart(org.eclipse.swt.dnd.DragSourceEvent)
			 */
			public void dragStart(final DragSourceEvent event) {
				final TreeItem items[] = treeviewer.getTree().getSelection();
				// Only the first selected item is dragged, even when several are selected.
				final TreeItem item = items[0];
				final OutlineItem element = (OutlineItem) item.getData();
				final Object data = element.getData();
				if (data instanceof Attribute) {
					final Attribute attr = (Attribute) data;
					// With complex root mapping off, complex attributes and repeating ones are
					// refused. Example: maxOccurs 1 may be dragged, while 2 or -1 is refused.
					if (isAllowComplexRootMapping() == false
							&& (attr.getDataType().equals(DataType.COMPLEX) || attr.getMaxOccurs() > 1 || attr.getMaxOccurs() == -1)) {
						event.doit = false;
						setSelectedTreeItem(null);
					} else {
						event.doit = true;
						setSelectedTreeItem(item);
					}
				} else {
					// Nodes whose data is not an Attribute can never be dragged.
					event.doit = false;
					setSelectedTreeItem(null);
				}
			}

			/*
			 * @see org.eclipse.swt.dnd.DragSourceListener#dragFinished(org.eclipse.swt.dnd.DragSourceEvent)
			 */
			public void dragFinished(final DragSourceEvent event) {
				// do nothing
			}
		});

	}

	/**
	 * Builds a fresh event for each listener, so getSelection runs once per listener; with no
	 * listeners nothing is computed.
	 */
	private void fireSelectionChanged() {
		final Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			final ISelectionChangedListener listener = (ISelectionChangedListener) iterator.next();
			listener.selectionChanged(new SelectionChangedEvent(this.treeViewer, getSelection()));
		}
	}

	private Composite createComposite(final Composite parent, final int numColumns, final boolean grabHoriz) {
		final Composite composite = new Composite(parent, SWT.NULL);
		final GridLayout layout = new GridLayout();
		// Zero margins keep the tree flush with the page edges.
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.numColumns = numColumns;
		composite.setLayout(layout);
		final GridData data = new GridData();
		data.grabExcessHorizontalSpace = grabHoriz;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		return composite;
	}

	/**
	 * @see org.eclipse.ui.part.IPage#getControl()
	 */
	public Control getControl() {
		return this.control;
	}

	/**
	 * @see org.eclipse.ui.part.IPage#setFocus()
	 */
	public void setFocus() {
		// do nothing
	}

	/**
	 * @see org.eclipse.jface.viewers.ISelectionProvider#getSelection()
	 */
	public ISelection getSelection() {
		// Turns the selected nodes into property sources from the editor rather than returning the
		// model objects. Attributes go through getAttributeProperties and Wrappers through
		// getRootObjectProperties; other nodes and null sources are skipped. The result can hold
		// more entries than nodes, because a flagged attribute can also add its hidden vector
		// entry.
		final TreeItem[] items = this.tree.getSelection();
		TreeItem item = null;
		OutlineItem outlineItem = null;
		Object data = null;
		final List selection = new ArrayList();
		IPropertySource properties = null;

		for (int i = 0; i < items.length; i++) {
			item = items[i];
			outlineItem = (OutlineItem) item.getData();
			data = outlineItem.getData();
			if (data instanceof Attribute) {
				
				/* add attribute properties to property sheet corresponding to hidden vector for selected grid column */
				if (((Attribute) data).getProperty("423") != null
						&& ((Boolean) ((Attribute) data).getProperty("423")).booleanValue()) {
					Object name =  ((Attribute) data).getProperty("422");
					Attribute collection = null;
					if(name != null){
						collection = BPDUtil.getCollectionElement((Map) rootObject.getProperty("019"),
								name.toString());
					}else{
						name =  ((Attribute) data).getProperty("018");
						collection = BPDUtil.getCollectionElement((Map) rootObject.getProperty("019"),
								name.toString());
					}
					
					// Only members that are not collections themselves are mapped; the hidden
					// vector sits in the root's "019" map under the prefix plus the collection's
					// "422" value.
					if (collection != null && !((Attribute) data).isCollection()) {
						final Attribute hiddenAttr = (Attribute) ((Map) rootObject.getProperty("019"))
								.get("_HiddenVector_" + collection.getProperty("422"));
						if (hiddenAttr != null) {
							// The key is the upper-cased name with the collection name and one
							// separator character cut off when the lengths differ. Example: name
							// "ORDER:ITEM" (10) and collection "ORDER" (5) give substring(6) =
							// "ITEM"; equal lengths keep the whole name. Colons then become
							// underscores.
							String key = name.toString().toUpperCase();
							if (collection.getProperty("422").toString().length() != key.length()) {
								key = key.substring(collection.getProperty("422").toString().length() + 1);
							}
								
							// The hidden vector's "006" property is a Hashtable of member
							// attributes keyed this way; no match adds nothing.
							final Object hiddenAttrData = ((Hashtable) hiddenAttr.getProperty("006"))
									.get(key.replaceAll(":", "_"));
							if (hiddenAttrData != null) {
								selection.add(this.editor.getAttributeProperties((Attribute) hiddenAttrData));
							}
						}
					}
				}
				/* add selected attribute properties to property sheet */
				properties = this.editor.getAttributeProperties((Attribute) data);
				if (properties != null) {
					selection.add(properties);
				}
			} else if (data instanceof Wrapper) {
				properties = this.editor.getRootObjectProperties((Wrapper) data);
				if (properties != null) {
					selection.add(properties);
				}
			}
		}

		return new StructuredSelection(selection);
	}

	/**
	 * Reloads the tree from the root object, keeping previously expanded items expanded.
	 */
	public void reload() {
		// Skipped before createControl and after the tree is disposed. Expanded elements are
		// captured before removeAll clears the items.
		if (this.treeViewer != null && okToUse(this.treeViewer.getControl())) {
			final Object[]	previouslyExpanded = this.treeViewer.getExpandedElements();
			this.treeViewer.getTree().removeAll();
			// Seeding again picks up a root set through setRootObject.
			this.contentProvider.setRootObject(this.rootObject);
			this.treeViewer.setInput(this.contentProvider.getElements(null)); 
			
			expandBpTree(previouslyExpanded);
		}
	}

	/**
	 * Resets the tree input and refreshes the viewer, keeping previously expanded items expanded.
	 */
	public void refresh() {
		// Unlike reload, it does not seed the content provider again with rootObject, and it
		// refreshes the viewer after setting the new input.
		if (this.treeViewer != null && okToUse(this.treeViewer.getControl())) {
			final Object[] previouslyExpanded = this.treeViewer.getExpandedElements();
			this.treeViewer.getTree().removeAll();
			this.treeViewer.setInput(this.contentProvider.getElements(null)); 
			this.treeViewer.refresh();
			expandBpTree(previouslyExpanded);
		}
	}
	
	/**
	 * This method expands all tree items which were previously expanded
	 */
	private void expandBpTree(final Object[] previouslyExpanded) {
		
		OutlineItem item;
		
		// Each previously expanded node is reopened one level, looked up by its model data rather
		// than by the old OutlineItem.
		for (int i = 0; i < previouslyExpanded.length; i++) {
			item = (OutlineItem)previouslyExpanded[i];
			this.treeViewer.expandToLevel(item.getData(), 1);	
		}
	}

	/**
	 * @param <code>Control</code>
	 *            control
	 * @return <code>boolean</code> true if the control exists and is not disposed.
	 */
	private boolean okToUse(final Control control) {
		return (control != null && !control.isDisposed());
	}

	/**
	 * @see org.eclipse.jface.viewers.ISelectionProvider#addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void addSelectionChangedListener(final ISelectionChangedListener listener) {
		this.listeners.add(listener);
	}

	/**
	 * @see org.eclipse.jface.viewers.ISelectionProvider#removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void removeSelectionChangedListener(final ISelectionChangedListener listener) {
		this.listeners.remove(listener);
	}

	/**
	 * @see org.eclipse.jface.viewers.ISelectionProvider#setSelection(org.eclipse.jface.viewers.ISelection)
	 */
	public void setSelection(final ISelection selection) {
		//Not Implemented Yet
	}

	/**
	 * Reads the item last stored by dragStart or setSelectedTreeItem, not the current tree
	 * selection; null when none is stored or its data is not an Attribute.
	 */
	public Attribute getSelectedAttr() {
		if (this.selectedTreeItem == null) {
			return null;
		}
		final OutlineItem treeItem = (OutlineItem) this.selectedTreeItem.getData();
		if (treeItem.getData() instanceof Attribute) {
			return (Attribute) treeItem.getData();
		} 
			return null;
		
	}

	public OutlineLabelProvider getOutlineLabelProvider() {
		return this.outlineLabelProvider;
	}

	/**
	 * Only replaces the field; the viewer keeps the label provider given to it in createTree.
	 */
	public void setOutlineLabelProvider(final OutlineLabelProvider outlineLabelProvider) {
		this.outlineLabelProvider = outlineLabelProvider;
	}

	public OutlineContentProvider getContentProvider() {
		return this.contentProvider;
	}

	public void setContentProvider(final OutlineContentProvider contentProvider) {
		this.contentProvider = contentProvider;
	}

	public TreeItem getSelectedTreeItem() {
		return this.selectedTreeItem;
	}

	public void setSelectedTreeItem(final TreeItem selectedTreeItem) {
		this.selectedTreeItem = selectedTreeItem;
	}

	public IObjectEditor getEditor() {
		return this.editor;
	}

	public Wrapper getRootObject() {
		return this.rootObject;
	}

	/**
	 * The tree shows the new root after the next reload; the action dialogs read rootObject when
	 * they run, so they use it at once.
	 */
	public void setRootObject(final Wrapper rootObject) {
		this.rootObject = rootObject;
	}

    /**
     * Adds a listener for property changes.
     * 
     * @param listener
     *            The listener to be added
     */
    public void addPropertyChangeListener(final PropertyChangeListener listener) {
        this.changeListeners.addPropertyChangeListener(listener);
    }

    /**
     * Removes a listener for property changes.
     * 
     * @param listener
     *            The listener to be removed
     */
    public void removePropertyChangeListener(final PropertyChangeListener listener) {
        this.changeListeners.removePropertyChangeListener(listener);
    }

    protected void firePropertyChange(final String prop, final Object old, final Object newValue) {
        // PropertyChangeSupport sends nothing when old and new values are equal and not null.
        this.changeListeners.firePropertyChange(prop, old, newValue);
    }
	public boolean isEnabled()
	{
		return ENABLED;
	}
	
	public void setEnable()
	{
		isEnabled();
	}
	public boolean isCustomizable()
	{
		// Returns true whatever the value of CUSTOMIZABLE, which is what the dialogs receive.
		return true;
	}
	public void setCustomizable()
	{
		isCustomizable();
	}

    /**
     * Returns the allowComplexRootMapping.
     * 
     * @return the allowComplexRootMapping.
     */
    public boolean isAllowComplexRootMapping() {
        return this.allowComplexRootMapping;
    }

    /**
     * Sets the allowComplexRootMapping with the provided value.
     * 
     * @param allowComplexRootMapping
     *            the allowComplexRootMapping to set.
     */
    public void setAllowComplexRootMapping(final boolean allowComplexRootMapping) {
        // dragStart reads this at the start of each drag, so a change applies from the next drag.
        this.allowComplexRootMapping = allowComplexRootMapping;
    }
}
