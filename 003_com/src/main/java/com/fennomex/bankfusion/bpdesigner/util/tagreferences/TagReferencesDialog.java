/*
 * Resizable dialog showing source tags and their references in a tree, with only an OK button. The
 * caller sets the reference table with setReferredAttrs, and optionally a title, before opening.
 * createDialogArea builds a caption, the tree, a separator and a message label, then init attaches
 * a new content provider over the table and expands every node. configureShell applies the stored
 * title and the shared icon when the window is created.
 */
package com.fennomex.bankfusion.bpdesigner.util.tagreferences;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.TreeLabelProvider;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog shows the references of a source tag.
 */
public class TagReferencesDialog extends Dialog {

    /**
     * Created once when the class loads and shared by every dialog instance.
     */
    private static Image SHELL_IMAGE = ImageDescriptor.createFromFile(BpdesignerPlugin.class,
            "icons/refs.gif").createImage();

    /**
     * Read in configureShell, so setTitle only takes effect if called before the dialog opens.
     */
    private String title = "Tag References"; //$NON-NLS-1$

    public static final String cvsRevision = "$Revision: 1.2 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    public TagReferencesDialog(Shell shell) {
        super(shell);

        // Keeps the default shell style bits and adds RESIZE.
        setShellStyle(getShellStyle() | SWT.RESIZE);
    }

    /**
     * Starts with empty text; nothing in this class sets it afterwards.
     */
    private Label msgArea;

    private TreeViewer treeViewer;

    private TagReferencesContentProvider provider;

    /**
     * Must be set before the dialog area is created, because init hands it to the provider, whose
     * getElements reads it straight away.
     */
    private Hashtable attrs;

    protected Control createDialogArea(Composite composite) {
        Composite parent = (Composite) super.createDialogArea(composite);

        // create tree
        int width = convertWidthInCharsToPixels(70);
        // The tree is sized in dialog font units: 70 characters wide through the composite, 15
        // lines high through the tree.
        int height = convertHeightInCharsToPixels(15);
        Composite step1 = createComposite(parent, 1, true, width);
        createLabel(step1, "Tag References:", 1); //$NON-NLS-1$
        // A width hint of -1 lets the tree take spare horizontal space, while the composite's
        // width hint fixes the starting width.
        treeViewer = createTree(step1, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER, 1, -1, height);

        // label below tree
        Label separator = new Label(parent, SWT.HORIZONTAL | SWT.SEPARATOR);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        separator.setLayoutData(gd);
        msgArea = new Label(parent, SWT.NONE);
        msgArea.setText(""); //$NON-NLS-1$

        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        msgArea.setLayoutData(gd);

        // initialize viewer/content provider
        init();

        return parent;
    }

    private void init() {
        provider = new TagReferencesContentProvider();
        provider.setReferredAttrs(attrs);
        // The content provider is set before the input, since setInput asks the provider for the
        // top-level elements.
        treeViewer.setContentProvider(provider);
        treeViewer.setInput(provider.getRoot());
        treeViewer.setLabelProvider(new TreeLabelProvider());
        // Expands after the input is set, so each tag opens with its references visible.
        treeViewer.expandAll();
    }

    private TreeViewer createTree(Composite parent, int style, int span, int wHint, int hHint) {
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.horizontalSpan = span;
        // -1 means no hint: the width then comes from grabbing spare horizontal space instead of a
        // fixed value.
        if (wHint != -1) {
            data.widthHint = wHint;
            data.grabExcessHorizontalSpace = false;
        } else {
            data.grabExcessHorizontalSpace = true;
        }
        // A height of -1 leaves the height to the layout, which still grabs spare vertical space
        // below.
        if (hHint != -1) {
            data.heightHint = hHint;
        }
        data.grabExcessVerticalSpace = true;

        TreeViewer viewer = new TreeViewer(parent, style);
        viewer.getTree().setLayoutData(data);

        return viewer;
    }

    private Composite createComposite(Composite parent, int numColumns, boolean grabHoriz,
            int wHint) {
        Composite composite = new Composite(parent, SWT.NONE);

        GridLayout layout = new GridLayout();
        layout.numColumns = numColumns;
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        composite.setLayout(layout);

        GridData data = new GridData();
        // Applied as given, unlike createTree, so callers must pass a real width.
        data.widthHint = wHint;
        data.grabExcessHorizontalSpace = grabHoriz;
        data.grabExcessVerticalSpace = true;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        composite.setLayoutData(data);

        return composite;
    }

    private Label createLabel(Composite parent, String text, int span) {
        Label label = new Label(parent, SWT.LEFT);
        label.setText(text);
        GridData gd = new GridData();
        gd.horizontalSpan = span;
        gd.horizontalAlignment = GridData.FILL;
        label.setLayoutData(gd);
        return label;
    }

    /*
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        // The title field is read only here, when the shell is first configured.
        shell.setText(title);
        shell.setImage(SHELL_IMAGE);
    }

    /**
     * Set title for dialog via a string
     */
    public void setTitle(String newTitle) {
        // Needs calling before open; later calls do not relabel an already configured shell.
        title = newTitle;
    }

    public void setReferredAttrs(Hashtable referredAttrs) {
        this.attrs = referredAttrs;
    }

    protected void createButtonsForButtonBar(Composite parent) {
        // Only an OK button is created and made the default, so the dialog offers no cancel.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    }

}
