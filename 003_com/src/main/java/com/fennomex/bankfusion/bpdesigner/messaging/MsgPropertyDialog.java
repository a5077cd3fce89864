package com.fennomex.bankfusion.bpdesigner.messaging;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.TreeItemData;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.FatomMessageLabel;
import com.fennomex.bankfusion.bpdesigner.util.ImageHolder;
import com.fennomex.bankfusion.bpdesigner.util.StatefulDialog;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.jface.dialogs.DialogMessageArea;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceColors;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.osgi.framework.Bundle;

public class MsgPropertyDialog extends StatefulDialog {
    public static final String cvsRevision = "$Revision: 1.4 $";

    private static ImageHolder SHELL_IMAGE_HOLDER;

    public static final String MSG_DLG_TITLE_IMG = "msg_dlg_title_img";

    static {
	// Runs once when the class loads; the title area looks up the image under MSG_DLG_TITLE_IMG.
	Tracer.register(cvsRevision);
	SHELL_IMAGE_HOLDER = FatomMessageLabel.ICON_HOLDER;
	ImageRegistry reg = JFaceResources.getImageRegistry();
	reg.put(MSG_DLG_TITLE_IMG, ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/msg_dlg_title_img.gif"));
    }

    /** The last shell size */
    protected Point lastShellSize;

    /** The tree viewer */
    private TreeViewer treeViewer;

    /** The tree width last recorded */
    private int lastTreeWidth = 150;

    protected Composite titleArea;

    /** The title image label */
    private Label titleImage;

    /** The title message label */
    private DialogMessageArea messageArea;

    private boolean showingError;

    protected MsgPropertyPage currentPage;

    /** The minimum allowable size of the page */
    protected Point minimumPageSize = new Point(400, 200);

    protected Composite pageContainer;

    /**
     * Supplies both the tree's content and its root input.
     */
    private MsgPluginContentProvider pluginContentProvider = new MsgPluginContentProvider();

    private final String ellipsis = "..."; //$NON-NLS-1$

    private Button okButton;

    private TreeItemData preferedPlugin;

    private Wrapper stepFatom;

    private BPDiagram bpDiagram;

    private ArrayList descriptors;

    /** Pages already created, keyed by their extension. */
    private final Map pages = new HashMap();

    /**
     * Holds flag to setting whether the mapper should be opened or not.
     */
    boolean openMapperOnFinish = true;

    public MsgPropertyDialog(Shell parentShell) {
        super(parentShell);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        final Composite composite = (Composite) super.createDialogArea(parent);
        ((GridLayout) composite.getLayout()).numColumns = 3;

        final Control treeControl = createTreeAreaContents(composite);

        // Build a Sash
        final Sash sash = new Sash(composite, SWT.VERTICAL);
        sash.setLayoutData(new GridData(GridData.FILL_VERTICAL));
        sash.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                // Drag events only move the sash outline; the width is applied once, when the sash
                // is released.
                if (event.detail == SWT.DRAG) { // Only render the outline
                    return;
                }

                // Calculate the delta and add it to the tree content.
                final int diff = event.x - sash.getBounds().x;
                final GridData data = (GridData) treeControl.getLayoutData();

                // Ensure entire dialog is still within bounds.
                final int newWidthHint = data.widthHint + diff;
                // Widths under 20 pixels are ignored so the tree cannot be dragged shut.
                if (newWidthHint < 20) {
                    return;
                }

                // Check if the dialog is custom size
                Point dialogSize = MsgPropertyDialog.this.getShell().computeSize(-1, -1);
                final Point currentDialogSize = MsgPropertyDialog.this.getShell().getSize();
                final boolean dialogCustomized = !dialogSize.equals(currentDialogSize);

                // Update the tree content size
                data.widthHint = newWidthHint;
                MsgPropertyDialog.this.setLastTreeWidth(newWidthHint);
                composite.layout(true);

                // Determine the desired size of the shell
                dialogSize = MsgPropertyDialog.this.getShell().computeSize(-1, -1);

                // Respect customized size
                if (dialogCustomized) {
                    // A user-resized dialog never gets narrower than it is now.
                    dialogSize.x = Math.max(dialogSize.x, currentDialogSize.x);
                }

                // Ensure compliance with minimum contents height
                dialogSize.y = Math.max(dialogSize.y, currentDialogSize.y);
                // Skips setBounds when the size would not change.
                if (dialogSize.equals(currentDialogSize)) { // no shell size
                    // change
                    return;
                }

                // Update the shell size
                MsgPropertyDialog.this.setShellSize(dialogSize.x, dialogSize.y);

                // Recording the new size makes showPage treat it as a size the dialog chose, not
                // one the user set, so later page growth can still enlarge the shell.
                MsgPropertyDialog.this.lastShellSize = MsgPropertyDialog.this.getShell().getSize();
            }
        });

        // Build the plugin page container area
        final Composite pageAreaComposite = new Composite(composite, SWT.NONE);

        // Content area should grab all excess space
        pageAreaComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout(1, true);
        layout.marginHeight = 0;
        layout.marginWidth = 10;
        pageAreaComposite.setLayout(layout);

        // Build the title area and separator line

        // The title area
        final Composite titleComposite = new Composite(pageAreaComposite, SWT.NONE);
        layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.verticalSpacing = 0;
        layout.horizontalSpacing = 0;
        titleComposite.setLayout(layout);
        titleComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        createTitleArea(titleComposite);

        // Add the page holder
        pageContainer = createPageContainer(pageAreaComposite);
        pageContainer.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Add a separator line
        final Label separator = new Label(pageAreaComposite, SWT.HORIZONTAL | SWT.SEPARATOR);
        final GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        separator.setLayoutData(gd);

        return composite;
    }

    @Override
    protected Control createButtonBar(Composite parent) {

        // create composite to contain the button bar and buttons
        final Composite c = createComposite(parent, 2, 1, -1, -1, true, false);

        final Composite c1 = createComposite(c, 1, 1, -1, -1, true, true);
        // set the layout
        final GridLayout layout = (GridLayout) c1.getLayout();
        layout.marginWidth = convertHorizontalDLUsToPixels(7);
        layout.marginHeight = convertVerticalDLUsToPixels(7);
        layout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
        layout.verticalSpacing = convertVerticalDLUsToPixels(4);

        createOpenMapperButton(c1);
        final Composite composite = new Composite(c, SWT.NONE);
        setButtonBarLayoutData(composite, parent.getFont());

        // add the buttons to the button bar parent composite
        createButtonsForButtonBar(composite);
        return c;
    }

    /** Sets the layout, layout data and font of the button bar composite. */
    private void setButtonBarLayoutData(Composite composite, Font font) {
        // Create the layout
        final GridLayout layout = new GridLayout();
        // Starts at zero because Dialog.createButton adds one column for each button it creates in
        // this composite.
        layout.numColumns = 0;
        layout.makeColumnsEqualWidth = true;
        layout.marginWidth = convertHorizontalDLUsToPixels(7);
        layout.marginHeight = convertVerticalDLUsToPixels(7);
        layout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
        layout.verticalSpacing = convertVerticalDLUsToPixels(4);
        composite.setLayout(layout);

        final GridData data = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_CENTER);
        composite.setLayoutData(data);
        composite.setFont(font);
    }

    /**
     * A layout that sizes every page to fill the page container.
     */
    class PageLayout extends Layout {

        /**
         * With both hints given they are returned unchanged. Otherwise the size is the larger of
         * minimumPageSize and every child's preferred size, and then any single given hint
         * replaces its axis. For example, children of 350x250 with no hints give 400x250.
         */
        public Point computeSize(Composite composite, int wHint, int hHint, boolean force) {
            if (wHint != SWT.DEFAULT && hHint != SWT.DEFAULT) {
                return new Point(wHint, hHint);
            }

            int x = MsgPropertyDialog.this.minimumPageSize.x;
            int y = MsgPropertyDialog.this.minimumPageSize.y;

            final Control[] children = composite.getChildren();
            for (int i = 0; i < children.length; i++) {
                final Point size = children[i].computeSize(SWT.DEFAULT, SWT.DEFAULT, force);
                x = Math.max(x, size.x);
                y = Math.max(y, size.y);
            }

            if (wHint != SWT.DEFAULT) {
                x = wHint;
            }

            if (hHint != SWT.DEFAULT) {
                y = hHint;
            }

            return new Point(x, y);
        }

        /**
         * Every page is stacked at the full client area, so only visibility decides which page
         * shows; showPage hides all the others.
         */
        public void layout(Composite composite, boolean force) {
            final Rectangle rect = composite.getClientArea();
            final Control[] children = composite.getChildren();
            for (int i = 0; i < children.length; i++) {
                children[i].setSize(rect.width, rect.height);
            }
        }
    }

    // Util for convenience creation of composites
    // numColumns is the number of columns
    // span is how many horizontal cells the composite will span
    // use SWT.DEFAULT for defaults
    // grabHoriz and grabVertical
    private Composite createComposite(Composite parent, int numColumns, int span, int widthHint, int heightHint,
            boolean grabHoriz, boolean grabVertical) {
        // Create the layout
        final Composite composite = new Composite(parent, SWT.NONE);
        final GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.numColumns = numColumns;
        composite.setLayout(layout);
        // Create the layout data
        final GridData data = new GridData();
        // SWT.DEFAULT for span or a hint leaves that GridData field at its default.
        if (span != SWT.DEFAULT) {
            data.horizontalSpan = span;
        }
        if (heightHint != SWT.DEFAULT) {
            data.heightHint = heightHint;
        }
        if (widthHint != SWT.DEFAULT) {
            data.widthHint = widthHint;
        }
        data.grabExcessHorizontalSpace = grabHoriz;
        data.grabExcessVerticalSpace = grabVertical;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;

        composite.setLayoutData(data);
        return composite;
    }

    private Button createOpenMapperButton(Composite parent) {
        final Button button = new Button(parent, SWT.CHECK);
        button.setText("Open Mapper when done");
        button.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                openMapperOnFinish = button.getSelection();
            }

        });

        final GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        button.setLayoutData(data);
        button.setSelection(openMapperOnFinish);
        return button;
    }

    /**
     * Creates the contents of this dialog's page container.
     */
    private Composite createPageContainer(Composite parent) {
        final Composite result = new Composite(parent, SWT.NONE);
        result.setLayout(new PageLayout());

        return result;
    }

    /**
     * Create the title area for the dialog.
     */
    private Composite createTitleArea(Composite parent) {
        final int margins = 2;

        // Create the title area which will contain
        // a title, message, and image.
        titleArea = new Composite(parent, SWT.NONE);
        final FormLayout layout = new FormLayout();
        layout.marginHeight = margins;
        layout.marginWidth = margins;
        titleArea.setLayout(layout);

        // Get the title area color
        final Display display = parent.getDisplay();
        final Color background = JFaceColors.getBannerBackground(display);

        // Set the layout and layout data for titleArea
        final GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
        // The title area is as tall as the registered title image plus three margins; a 40-pixel
        // image gives 46. The image must already be registered, which the static block does.
        layoutData.heightHint = JFaceResources.getImage(MSG_DLG_TITLE_IMG).getBounds().height + margins * 3;
        titleArea.setLayoutData(layoutData);

        // Set the background
        titleArea.setBackground(background);

        titleArea.addPaintListener(new PaintListener() {
            public void paintControl(PaintEvent e) {
                e.gc.setForeground(MsgPropertyDialog.this.titleArea.getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
                final Rectangle bounds = MsgPropertyDialog.this.titleArea.getClientArea();
                // drawRectangle covers width+1 by height+1 pixels, so these reductions keep the
                // border inside the client area.
                bounds.height -= 2;
                bounds.width -= 1;
                e.gc.drawRectangle(bounds);
            }
        });

        // Build the message area displaying the title, message, and title image
        this.messageArea = new DialogMessageArea();
        this.messageArea.createContents(this.titleArea);

        // Re-layout if the font changes or the dialog font changes.

        final IPropertyChangeListener fontListener = new IPropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                if (JFaceResources.BANNER_FONT.equals(event.getProperty())) {
                    MsgPropertyDialog.this.updateMessage();
                }
                if (JFaceResources.DIALOG_FONT.equals(event.getProperty())) {
                    MsgPropertyDialog.this.updateMessage();
                    final Font dialogFont = JFaceResources.getDialogFont();
                    MsgPropertyDialog.this.updateTreeFont(dialogFont);
                    // Update the font of the button bar children
                    final Control[] buttonBarChildren = ((Composite) MsgPropertyDialog.this.buttonBar).getChildren();
                    for (int i = 0; i < buttonBarChildren.length; i++) {
                        buttonBarChildren[i].setFont(dialogFont);
                    }
                }
            }
        };

        this.titleArea.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent event) {
                JFaceResources.getFontRegistry().removeListener(fontListener);
            }
        });

        JFaceResources.getFontRegistry().addListener(fontListener);

        // Add the title image
        this.titleImage = new Label(this.titleArea, SWT.LEFT);
        this.titleImage.setBackground(background);

        final FormData imageData = new FormData();
        imageData.right = new FormAttachment(100);
        imageData.top = new FormAttachment(0);
        imageData.bottom = new FormAttachment(100);
        this.titleImage.setLayoutData(imageData);

        // Build the Title Area
        final FormData messageData = this.createMessageAreaData();

        this.messageArea.setTitleLayoutData(messageData);

        // Build the message area
        final FormData messageAreaData = this.createMessageAreaData();
        this.messageArea.setMessageLayoutData(messageAreaData);
        return titleArea;
    }

    /**
     * Creates layout data for the message area based on the bounds of the title image.
     */
    private FormData createMessageAreaData() {
        // Title and message each get their own FormData from this method, since one FormData
        // instance is not shared between controls. Both span from the left edge to the title image
        // and down to its bottom.
        final FormData messageData = new FormData();
        messageData.top = new FormAttachment(0);
        messageData.bottom = new FormAttachment(this.titleImage, 0, SWT.BOTTOM);
        messageData.right = new FormAttachment(this.titleImage, 0);
        messageData.left = new FormAttachment(0);
        return messageData;
    }

    /**
     * Updates the dialog's message from the current page.
     */
    public void updateMessage() {

        // currentPage must be set before this is called; the message type is read only when there
        // is a message.
        String pageMessage = currentPage.getMessage();
        int pageMessageType = IMessageProvider.NONE;
        if (pageMessage != null) {
            pageMessageType = ((IMessageProvider) currentPage).getMessageType();
        }
        // Get the error message from the page
        final String errorMessage = currentPage.getErrorMessage();
        // An error message takes the place of the normal message and forces the ERROR type.
        if (errorMessage != null) {
            pageMessage = errorMessage;
            pageMessageType = IMessageProvider.ERROR;
            // showingError makes the switch to the error appearance and back happen only on a
            // change of state, not on every update.
            if (!this.showingError) {
                // we are now showing the error
                // hide the title image
                this.showingError = true;
                this.titleImage.setImage(null);
                this.titleImage.setBackground(JFaceColors.getErrorBackground(this.titleImage.getDisplay()));
                this.titleImage.setSize(0, 0);
                this.titleImage.getParent().layout();
            }
        } else {
            if (this.showingError) {
                // we are now not showing the error
                this.showingError = false;
                this.titleImage.setImage(null);
                this.titleImage.computeSize(0, 0);
                this.titleImage.getParent().layout();
            }
        }

        this.messageArea.updateText(this.getShortenedString(pageMessage), pageMessageType);
    }

    /**
     * Shortens the text by replacing its middle with an ellipsis so that it fits into the title area.
     */
    private String getShortenedString(String pageMessageText) {
        // A null message stays null.
        if (pageMessageText == null) {
            return null;
        }
        // Shorten long messages.
        final Display display = this.titleArea.getDisplay();
        // The GC holds a native resource, so every return path below disposes it.
        final GC gc = new GC(display);

        // Text must be at least 28 pixels narrower than the title area to be shown unchanged.
        final int maxTitleLength = this.titleArea.getBounds().width - 28;
        if (gc.textExtent(pageMessageText).x < maxTitleLength) {
            gc.dispose();
            return pageMessageText;
        }

        // Characters are cut from the middle, two more on each pass. For a 10-character text the
        // first try keeps 0-4 and 6-9, the next keeps 0-3 and 7-9, until start, ellipsis and end
        // fit.
        final int toCut = pageMessageText.length();
        final int dotsLen = gc.textExtent(this.ellipsis).x;
        // title too long, remove excess characters
        final int halfLen = toCut / 2;
        int middle = halfLen + 1;
        final int last = toCut;
        for (int left = halfLen, right = middle; left >= 0 && right < last; left--, right++) {
            final String start = pageMessageText.substring(0, left);
            final String end = pageMessageText.substring(right, last);
            final int startLen = gc.textExtent(start).x;
            final int endLen = gc.textExtent(end).x;
            if (startLen + dotsLen + endLen < maxTitleLength) {
                gc.dispose();
                return start + this.ellipsis + end;
            }
        }
        // If no cut fits, the full text is returned unshortened.
        gc.dispose();
        return pageMessageText;

    }

    /**
     * Create the tree and button area.
     */
    protected Control createTreeAreaContents(Composite parent) {
        // Create the tree viewer
        this.treeViewer = this.createTreeViewer(parent);
        this.treeViewer.setInput(this.pluginContentProvider.getRoot());
        this.layoutTreeAreaControl(this.treeViewer.getControl());

        return this.treeViewer.getControl();
    }

    /**
     * Layout the tree area control. The tree fills the available vertical space and uses the last recorded width.
     */
    protected void layoutTreeAreaControl(Control control) {
        final GridData gd = new GridData(GridData.FILL_VERTICAL);
        gd.widthHint = this.getLastTreeWidth();
        gd.verticalSpan = 1;
        control.setLayoutData(gd);
    }

    /**
     * Returns the last width hint of the tree content.
     * 
     * @return int
     */
    private int getLastTreeWidth() {
        return this.lastTreeWidth;
    }

    /**
     * Set the last width of the tree content
     * 
     * @param value
     */
    public void setLastTreeWidth(int value) {
        this.lastTreeWidth = value;
    }

    /**
     * Creates the tree viewer.
     * 
     * @param parent
     *            The parent control
     * @return TreeViewer
     */
    protected TreeViewer createTreeViewer(Composite parent) {
        final TreeViewer viewer = new TreeViewer(parent, SWT.BORDER);
        final Tree t = (Tree) viewer.getControl();
        t.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                final ISelection selection = viewer.getSelection();

                // Empty selections are ignored, so deselecting keeps the current page.
                if (selection.isEmpty()) {
                    return;
                }

                MsgPropertyDialog.this.setSelectedPlugin(MsgPropertyDialog.this.getSingleSelection(selection));
            }

        });
        viewer.setLabelProvider(new LabelProvider());
        viewer.setContentProvider(pluginContentProvider);
        return viewer;
    }

    /**
     * Return the single element from a selection object
     * 
     * @param selection
     *            TreeSelection
     * @return Object
     */
    protected TreeItemData getSingleSelection(ISelection selection) {
        // Only the first element of a multi-selection is used; an empty selection gives null.
        if (!selection.isEmpty()) {
            return (TreeItemData) ((IStructuredSelection) selection).getFirstElement();
        }
        return null;
    }

    @Override
    protected Control createContents(final Composite parent) {
        // An array holds the result because the anonymous Runnable cannot assign a local;
        // showWhile runs it on the calling thread before returning.
        final Control[] control = new Control[1];
        BusyIndicator.showWhile(getShell().getDisplay(), new Runnable() {

            public void run() {
                control[0] = doCreateContents(parent);
                // Runs after the contents exist, since selection needs the populated tree.
                selectSavedItem();
            }

        });
        return control[0];
    }

    protected Control doCreateContents(Composite parent) {
        return super.createContents(parent);
    }

    /**
     * Attempts to select the previously selected item from the tree. If this item is not in the tree model, the first
     * item in the tree is selected.
     */
    protected void selectSavedItem() {
        // Only top-level items are searched, and matching is by identity, not equals.
        TreeItem itemToSelect = findItemMatching(this.getPreferedPlugin());

        // Or select the first item in the tree
        if (itemToSelect == null) {
            final Tree tree = this.treeViewer.getTree();
            final TreeItem[] items = tree.getItems();
            if (items.length > 0) {
                itemToSelect = items[0];
            }
        }

        // If not empty, select the item and its plugin
        if (itemToSelect != null) {
            this.getTreeViewer().setSelection(new StructuredSelection(itemToSelect.getData()), true);
            this.getTreeViewer().getControl().setFocus();
            this.setSelectedPlugin((TreeItemData) itemToSelect.getData());
        }
    }

    /**
     * The shell size should be set to the specified width and height.
     * 
     * @param width
     * @param height
     */
    protected void setShellSize(int width, int height) {
        // Set the shell size, ensuring that it is on screen
        final Rectangle preferredSize = this.getShell().getBounds();
        preferredSize.width = width;
        preferredSize.height = height;
        getShell().setBounds(getConstrainedShellBounds(preferredSize));
    }

    protected void setSelectedPlugin(TreeItemData plugin) {
        this.showPage(plugin);
    }

    /**
     * Shows the property page of the given plugin.
     * 
     * @return true if the page was successfully made visible; false otherwise
     */
    private boolean showPage(TreeItemData selectedPlugin) {

        // The tree data must be an IExtension; if its page class cannot be loaded or created,
        // nothing is shown and false is returned.
        MsgPropertyPage newPage = (MsgPropertyPage) this.pages.get(selectedPlugin.getData());
        if (newPage == null) {
            newPage = this.getPage((IExtension) selectedPlugin.getData());
            this.pages.put(selectedPlugin.getData(), newPage);
        }
        if (newPage == null) {
            return false;
        }
        // If the page is the same, do nothing
        if (newPage == this.currentPage) {
            return true;
        }

        // Set new page
        final MsgPropertyPage oldPage = this.currentPage;
        this.currentPage = newPage;

        // initialize page
        this.currentPage.setContainer(this);

        // Create the page if necessary
        if (this.currentPage.getControl() == null) {
            // A one-element array lets the anonymous handler report failure; SafeRunner reports an
            // exception to handleException rather than throwing it here.
            final boolean[] failed = { false };
            final ISafeRunnable r1 = new ISafeRunnable() {

                public void handleException(Throwable t) {
                    failed[0] = true;
                }

                public void run() {
                    MsgPropertyDialog.this.currentPage.createControl(MsgPropertyDialog.this.pageContainer);
                }

            };

            SafeRunner.run(r1);
            if (failed[0]) {
                return false;
            }

            // After a successful createControl the page must have a control.
            Assert.isNotNull(this.currentPage.getControl());
        }

        // Calculate the page size
        final Point[] contentSize = new Point[1];
        // (SWT.DEFAULT, SWT.DEFAULT) marks a failed computeSize and makes the switch return false.
        final Point unknownSize = new Point(SWT.DEFAULT, SWT.DEFAULT);

        final ISafeRunnable r2 = new ISafeRunnable() {

            public void handleException(Throwable t) {
                contentSize[0] = unknownSize;
            }

            public void run() {
                contentSize[0] = MsgPropertyDialog.this.currentPage.computeSize();
            }

        };

        SafeRunner.run(r2);
        if (contentSize[0].equals(unknownSize)) {
            return false;
        }

        // Calculate the required shell size
        final Shell shell = this.getShell();
        final Point shellSize = shell.getSize();
        // The first page never resizes the shell.
        if (oldPage != null) {
            // Determine if the current shell size is custom
            final Rectangle clientArea = this.pageContainer.getClientArea();
            final Point oldPageSize = new Point(clientArea.width, clientArea.height);

            final int hdiff = contentSize[0].x - oldPageSize.x;
            final int vdiff = contentSize[0].y - oldPageSize.y;

            // When the new page is larger and the shell is still at the size the dialog last set,
            // the shell grows by the positive differences only; a page 50 wider and 20 shorter
            // grows the shell by 50 in width. A user-sized shell keeps its size and the page is
            // forced to the old page size.
            if (hdiff > 0 || vdiff > 0) { // Page size has grown
                if (shellSize.equals(this.lastShellSize)) {
                    // Increase the shell size if it has not been modified
                    final int adjustedHDiff = Math.max(0, hdiff);
                    final int adjustedVDiff = Math.max(0, vdiff);
                    this.setShellSize(shellSize.x + adjustedHDiff, shellSize.y + adjustedVDiff);
                    this.lastShellSize = shell.getSize();
                } else {
                    // Force the page size (via resize)
                    this.currentPage.setSize(oldPageSize);
                }
            } else if (hdiff < 0 || vdiff < 0) { // Page size has shrunk
                // Force the page size (via resize)
                this.currentPage.setSize(oldPageSize);
            }
        }

        // Make the new page visible
        final Control[] children = this.pageContainer.getChildren();
        final Control currentControl = this.currentPage.getControl();
        for (int i = 0; i < children.length; i++) {
            if (children[i] != currentControl) {
                children[i].setVisible(false);
            }
        }
        this.currentPage.setVisible(true);

        // Hide the old page
        if (oldPage != null) {
            oldPage.setVisible(false);
        }

        // Update the dialog controls
        this.update();

        return true;
    }

    /**
     * Updates this dialog's controls. Subclasses must extend if changes are wanted
     */
    public void update() {
        // Update the window title
        this.updateTitle();
        this.updateMessage();
        this.updateButtons();
        this.setSelectedNode();
    }

    private void setSelectedNode() {
        TreeItemData selectedNode = null;
        final IStructuredSelection selection = (IStructuredSelection) this.getTreeViewer().getSelection();
        // Anything other than exactly one selected node clears the preferred plugin.
        if (selection.size() == 1) {
            selectedNode = (TreeItemData) selection.getFirstElement();
        }
        this.setPreferedPlugin(selectedNode);
    }

    private void setPreferedPlugin(TreeItemData selectedNode) {
        this.preferedPlugin = selectedNode;
    }

    public TreeItemData getPreferedPlugin() {
        return preferedPlugin;
    }

    public void updateTitle() {
        // The title is shown without an image.
        this.messageArea.showTitle(this.currentPage.getTitle(), null);
    }

    /**
     * Updates the enabled state of the dialog's buttons, based on the current page's completion state.
     */
    public void updateButtons() {
        // okButton must already exist; it is created in createButtonsForButtonBar.
        this.okButton.setEnabled(this.isCurrentPageValid());

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    @Override
    public void okPressed() {
        this.currentPage.okPressed();
        // An aborted OK clears the abort flag and returns without closing, so the dialog stays
        // open and the next OK press is judged afresh.
        if (this.currentPage.isAborted()) {
            this.currentPage.setAbort(false);
            return;
        }
        setMsgDescriptors(currentPage.getMessageDescriptors());
        // The descriptors are appended to any list already stored under "101", and a new list is
        // started when none exists, so repeated adds accumulate instead of replacing earlier
        // messages.
        List msgList = (List) this.stepFatom.getProperty("101");
        if (msgList == null) {
            msgList = new ArrayList();
        }
        msgList.addAll(getMsgDescriptors());
        this.stepFatom.getMetaData().put("101", msgList);

        super.okPressed();
    }

    /**
     * Calls <code>cancelPressed</code> on the current page, then closes the dialog.
     * 
     * @see #cancelPressed()
     */
    public void cancelPressed() {
        this.currentPage.cancelPressed();
        super.cancelPressed();
    }

    /**
     * Returns whether the current page is valid.
     * 
     * @return <code>true</code> if the page is valid or the current page is <code>null</code>, <code>false</code>
     *         otherwise.
     */
    protected boolean isCurrentPageValid() {
        // With no page shown, the dialog counts as valid.
        if (this.currentPage == null) {
            return true;
        }
        return this.currentPage.isValid();
    }

    /*
     * (non-Javadoc) Method declared on Dialog.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // OK is stored so updateButtons can enable it, and it becomes the shell's default button.
        this.okButton = this.createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);

        this.getShell().setDefaultButton(this.okButton);

        this.createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    /**
     * Instantiates the property page class declared by the given extension.
     */
    private MsgPropertyPage getPage(IExtension ext) {
        // Only the first configuration element is read; its "propPage" attribute names the page
        // class.
        final IConfigurationElement ce = ext.getConfigurationElements()[0];
        final String propPageClass = ce.getAttribute("propPage");
        // The class is loaded through the contributing bundle, so page classes from other plugins
        // can be found.
        final Bundle pluginBundle = Platform.getBundle(ext.getNamespaceIdentifier());
        MsgPropertyPage propPage = null;
        try {
            final Class c = pluginBundle.loadClass(propPageClass);
            // Needs a public no-argument constructor; any load or instantiation failure is printed
            // and null is returned.
            propPage = (MsgPropertyPage) c.newInstance();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
        return propPage;
    }

    private TreeItem findItemMatching(TreeItemData item) {
        final TreeItem[] items = this.getTreeViewer().getTree().getItems();
        for (int i = 0; i < items.length; i++) {
            final TreeItem ti = items[i];
            final TreeItemData tid = (TreeItemData) ti.getData();
            if (tid == item) {
                return ti;
            }
        }
        return null;
    }

    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText("Add a message");
        newShell.setImage(SHELL_IMAGE_HOLDER.getImage());
        // lastShellSize is set on first activation if constrainShellSize has not set it yet;
        // showPage compares against it to tell whether the user has resized the shell.
        newShell.addShellListener(new ShellAdapter() {

            public void shellActivated(ShellEvent event) {
                if (lastShellSize == null) {
                    lastShellSize = getShell().getSize();
                }
            }

        });
    }

    /**
     * Calculates the size of the dialog to ensure that the entire contents of the dialog can fit on the display.
     * Subclasses can override as necessary.
     */
    protected void constrainShellSize() {
        super.constrainShellSize();
        // Records the constrained size as the baseline that later size changes are compared
        // against.
        if (lastShellSize == null) {
            lastShellSize = getShell().getSize();
        }

    }

    /**
     * The font on the dialog has changed. Update the tree font.
     */
    protected void updateTreeFont(Font dialogFont) {
        this.getTreeViewer().getControl().setFont(dialogFont);

    }

    public TreeViewer getTreeViewer() {
        return treeViewer;
    }

    public void setStepFatom(Wrapper stepFatom) {
        this.stepFatom = stepFatom;
    }

    public Wrapper getStepFatom() {
        return stepFatom;
    }

    public ArrayList getMsgDescriptors() {
        return descriptors;
    }

    public void setMsgDescriptors(ArrayList msgDescriptors) {
        this.descriptors = msgDescriptors;
    }

    public Button getOkButton() {
        return okButton;
    }

    public BPDiagram getBpDiagram() {
        return bpDiagram;
    }

    public void setBpDiagram(BPDiagram bpDiagram) {
        this.bpDiagram = bpDiagram;
    }

    /** (non-Javadoc) Method declared on StatefulDialog. */
    protected IDialogSettings getPluginDialogSettings() {
        return BpdesignerPlugin.getDefault().getDialogSettings();
    }

    /**
     * Returns true if the mapper is to be opened when the configuration is finished.
     * 
     * @return True to open the mapper false otherwise.
     */
    public boolean isOpenMapperOnFinish() {
        return openMapperOnFinish;
    }

}
