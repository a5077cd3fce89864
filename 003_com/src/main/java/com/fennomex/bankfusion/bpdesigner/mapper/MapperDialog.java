package com.fennomex.bankfusion.bpdesigner.mapper;

import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.TreeItemData;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.util.StatefulDialog;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.jface.dialogs.DialogMessageArea;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceColors;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * The mapper of a step: on the left the mappers registered at the extension point
 * "com.fennomex.bankfusion.bpdesigner.mappers" (each extension's first element gives the mapper's
 * "name" and its page "class", a MapperPage), on the right the page of the selected mapper with
 * its title and message. Every page shown works on the same step and list of steps; OK passes on
 * to all pages that were opened, Cancel lets each of them take back its changes.
 */
public class MapperDialog extends StatefulDialog {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    private static final transient Log LOG = LogFactory.getLog(MapperDialog.class.getName());

    /**
     * Key of the dialog's image in the JFace image registry.
     */
    private static final String MAPPER_IMG = "mapper_dlg_img"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
        ImageRegistry reg = JFaceResources.getImageRegistry();
        reg.put(MAPPER_IMG, ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/mapper.GIF")); //$NON-NLS-1$
    }

    private Wrapper currentStep;

    private ArrayList bpSteps;

    private boolean editable;

    private boolean customizable;

    private final MapperPluginsProvider pluginsProvider = new MapperPluginsProvider();

    private TreeViewer treeViewer;

    private DialogMessageArea messageArea;

    private Composite pageContainer;

    private StackLayout pageLayout;

    private Button okButton;

    private MapperPage currentPage;

    /**
     * The pages created so far, by the extension they come from, in order of creation.
     */
    private final Map<IExtension, MapperPage> pages = new LinkedHashMap<IExtension, MapperPage>();

    public MapperDialog(Shell parentShell) {
        super(parentShell);
    }

    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText("Mapper");
        newShell.setImage(JFaceResources.getImage(MAPPER_IMG));
    }

    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);
        SashForm sash = new SashForm(composite, SWT.HORIZONTAL);
        sash.setLayoutData(new GridData(GridData.FILL_BOTH));

        treeViewer = new TreeViewer(sash, SWT.BORDER | SWT.SINGLE);
        treeViewer.setContentProvider(pluginsProvider);
        treeViewer.setLabelProvider(new LabelProvider());
        treeViewer.setInput(pluginsProvider.getRoot());
        treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            public void selectionChanged(SelectionChangedEvent event) {
                IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                // an empty selection keeps the current page
                if (!selection.isEmpty()) {
                    showPage((TreeItemData) selection.getFirstElement());
                }
            }
        });

        Composite pageArea = new Composite(sash, SWT.NONE);
        GridLayout layout = new GridLayout(1, true);
        layout.marginHeight = 0;
        layout.marginWidth = 5;
        pageArea.setLayout(layout);

        Composite titleArea = new Composite(pageArea, SWT.NONE);
        titleArea.setLayout(new GridLayout());
        titleArea.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        titleArea.setBackground(JFaceColors.getBannerBackground(titleArea.getDisplay()));
        messageArea = new DialogMessageArea();
        messageArea.createContents(titleArea);
        messageArea.setTitleLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        messageArea.setMessageLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        pageContainer = new Composite(pageArea, SWT.NONE);
        pageLayout = new StackLayout();
        pageContainer.setLayout(pageLayout);
        pageContainer.setLayoutData(new GridData(GridData.FILL_BOTH));

        Label separator = new Label(pageArea, SWT.HORIZONTAL | SWT.SEPARATOR);
        separator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        sash.setWeights(new int[] {1, 4});
        return composite;
    }

    protected void createButtonsForButtonBar(Composite parent) {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    protected Control createContents(Composite parent) {
        Control contents = super.createContents(parent);
        // the first mapper is opened at once
        Object[] elements = pluginsProvider.getElements(pluginsProvider.getRoot());
        if (elements.length > 0) {
            treeViewer.setSelection(new StructuredSelection(elements[0]), true);
        }
        return contents;
    }

    /**
     * Shows the page of the mapper, creating it on first use.
     */
    private void showPage(TreeItemData item) {
        IExtension extension = (IExtension) item.getData();
        MapperPage page = pages.get(extension);
        if (page == null) {
            page = createPage(extension);
            if (page == null) {
                return;
            }
            pages.put(extension, page);
            currentPage = page;
            page.setEditable(editable);
            page.setCustomizable(customizable);
            page.setContainer(this);
            page.createControl(pageContainer);
            page.readConfiguration();
        }
        currentPage = page;
        pageLayout.topControl = page.getControl();
        pageContainer.layout();
        update();
    }

    /**
     * Creates the page named by the "class" attribute of the extension's first element; null (and
     * an entry in the log) when it cannot be created.
     */
    private MapperPage createPage(IExtension extension) {
        IConfigurationElement element = extension.getConfigurationElements()[0];
        try {
            return (MapperPage) element.createExecutableExtension("class"); //$NON-NLS-1$
        } catch (CoreException e) {
            LOG.error("Mapper page of " + extension.getUniqueIdentifier() + " cannot be created", e); //$NON-NLS-1$ //$NON-NLS-2$
            return null;
        }
    }

    /**
     * Shows the current page's title and message and sets the OK button from its state.
     */
    public void update() {
        updateTitle();
        updateMessage();
        updateButtons();
    }

    public void updateTitle() {
        if (currentPage != null && messageArea != null) {
            messageArea.showTitle(currentPage.getTitle(), null);
        }
    }

    /**
     * Shows the page's error message, or else its message.
     */
    public void updateMessage() {
        if (currentPage == null || messageArea == null) {
            return;
        }
        String message = currentPage.getErrorMessage();
        int type = IMessageProvider.ERROR;
        if (message == null) {
            message = currentPage.getMessage();
            type = currentPage.getMessageType();
        }
        if (message == null) {
            messageArea.restoreTitle();
        } else {
            messageArea.updateText(message, type);
        }
    }

    /**
     * OK is enabled while the current page is valid.
     */
    public void updateButtons() {
        if (okButton != null && !okButton.isDisposed()) {
            okButton.setEnabled(currentPage == null || currentPage.isValid());
        }
    }

    protected void okPressed() {
        for (MapperPage page : pages.values()) {
            page.okPressed();
        }
        super.okPressed();
    }

    protected void cancelPressed() {
        List<MapperPage> createdPages = new ArrayList<MapperPage>(pages.values());
        for (int i = createdPages.size() - 1; i >= 0; i--) {
            createdPages.get(i).cancelPressed();
        }
        super.cancelPressed();
    }

    public boolean close() {
        for (MapperPage page : pages.values()) {
            page.storeConfiguration();
        }
        return super.close();
    }

    /**
     * The step whose tags are mapped.
     */
    public Wrapper getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(Wrapper currentStep) {
        this.currentStep = currentStep;
    }

    /**
     * All steps of the micro-flow.
     */
    public ArrayList getBpSteps() {
        return bpSteps;
    }

    public void setBpSteps(ArrayList bpSteps) {
        this.bpSteps = bpSteps;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setCustomizable(boolean customizable) {
        this.customizable = customizable;
    }

    /**
     * The diagram of the micro-flow editor in use, or null if none is open.
     */
    public BPDiagram getParent() {
        BPEditor editor = BPEditor.getBPEditor();
        return editor == null ? null : editor.getBPDiagram();
    }

    protected IDialogSettings getPluginDialogSettings() {
        return BpdesignerPlugin.getDefault().getDialogSettings();
    }
}
