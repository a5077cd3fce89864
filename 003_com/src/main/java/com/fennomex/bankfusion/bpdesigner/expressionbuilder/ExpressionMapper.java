package com.fennomex.bankfusion.bpdesigner.expressionbuilder;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperCommand;
import com.fennomex.bankfusion.bpdesigner.mapper.tags.Reference;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.categorisation.CategoryManager;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeLibrary;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.artefactdependency.common.ArtefactDependencyUtil;
import com.oblatro.bankfusion.common.runtimeworkbench.ArtefactDT;
import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.oblatro.bankfusion.common.runtimeworkbench.CategoryVisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for an expression tag of a step. The tag refers to a published expression ("344" its id,
 * "089" its return type) and maps tags of the micro-flow to the expression's inputs: its "022"
 * table holds, under the unique key of a micro-flow tag, the names of the inputs that take that
 * tag's value. Without a tag given (setAttribute), the dialog makes a new formula tag of the step
 * under the name entered and adds it to the step's input tags and expression order ("209") on OK.
 * The mapping changes are made at once and taken back on Cancel.
 */
public class ExpressionMapper extends Dialog {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Wrapper fatomWrapper;

    protected ArrayList fatomList = new ArrayList();

    protected Attribute attribute;

    protected BPDiagram bpDiagram;

    private boolean newTag;

    private String returnType;

    private ExpressionDetails currentDetails;

    /**
     * The artefact (expression) chosen and its inputs, by name.
     */
    private Wrapper artefact;

    private String artefactId;

    private Hashtable inputs = new Hashtable();

    /**
     * Holds the tag's mapping table under "022", for the map and unmap commands.
     */
    private final MetaDataWrapper mappingWrapper = new MetaDataWrapper();

    private final List<MapperCommand> commands = new ArrayList<MapperCommand>();

    private Text nameText;

    private Text descriptionText;

    private ListViewer artefactList;

    private Label returnTypeLabel;

    private Text expressionText;

    private TableViewer inputTable;

    private ListViewer tagList;

    private Label errorLabel;

    public ExpressionMapper(Shell parentShell) {
        super(parentShell);
        setShellStyle(getShellStyle() | SWT.RESIZE);
    }

    public ExpressionMapper(Shell parentShell, BPDiagram bpDiagram) {
        this(parentShell);
        this.bpDiagram = bpDiagram;
    }

    /**
     * The step the expression tag belongs to.
     */
    public void setFatomWrapper(Wrapper fatomWrapper) {
        this.fatomWrapper = fatomWrapper;
    }

    /**
     * The steps of the micro-flow whose tags can be mapped to the inputs.
     */
    public void setFatomList(ArrayList fatomList) {
        this.fatomList = fatomList == null ? new ArrayList() : fatomList;
    }

    /**
     * The expression tag to edit; without it a new formula tag is made.
     */
    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    /**
     * The tag edited or made (null before OK for a new tag).
     */
    public Attribute getAttribute() {
        return attribute;
    }

    /**
     * Only expressions returning this type (e.g. "Boolean") may be chosen.
     */
    public void preSelectReturnType(String type) {
        this.returnType = type;
    }

    /**
     * The expression shown first: the one of this resource id, or else of this name.
     */
    public void setExpCurrentDetails(ExpressionDetails details) {
        this.currentDetails = details;
    }

    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(getDialogTitle());
        shell.setImage(BPDConstants.ICON_EXP);
    }

    protected String getDialogTitle() {
        return "Expression";
    }

    /**
     * The label of the list of artefacts to choose from.
     */
    protected String getArtefactLabel() {
        return "Expressions";
    }

    public int open() {
        newTag = attribute == null;
        Hashtable mapping = newTag ? null : (Hashtable) attribute.getProperty("022"); //$NON-NLS-1$
        mappingWrapper.setProperty("022", mapping == null ? new Hashtable() : mapping); //$NON-NLS-1$
        return super.open();
    }

    protected Control createDialogArea(Composite parent) {
        Composite area = (Composite) super.createDialogArea(parent);
        GridLayout layout = (GridLayout) area.getLayout();
        layout.numColumns = 2;

        new Label(area, SWT.NONE).setText("Tag Name");
        nameText = new Text(area, SWT.BORDER);
        nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        new Label(area, SWT.NONE).setText("Tag Description");
        descriptionText = new Text(area, SWT.BORDER);
        descriptionText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        if (!newTag) {
            nameText.setText(attribute.getName() == null ? "" : attribute.getName()); //$NON-NLS-1$
            descriptionText.setText(attribute.getDescription() == null ? "" : attribute.getDescription()); //$NON-NLS-1$
            nameText.setEnabled(false);
            descriptionText.setEnabled(false);
        }
        Listener validator = new Listener() {

            public void handleEvent(Event event) {
                validate();
            }
        };
        nameText.addListener(SWT.Modify, validator);

        Label label = new Label(area, SWT.NONE);
        label.setText(getArtefactLabel());
        label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
        artefactList = new ListViewer(area, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.heightHint = convertHeightInCharsToPixels(6);
        gd.widthHint = convertWidthInCharsToPixels(70);
        artefactList.getControl().setLayoutData(gd);
        artefactList.setContentProvider(ArrayContentProvider.getInstance());
        artefactList.setLabelProvider(new LabelProvider());
        artefactList.addSelectionChangedListener(new ISelectionChangedListener() {

            public void selectionChanged(SelectionChangedEvent event) {
                Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
                showArtefact(selected == null ? null : ((ExpressionDetails) selected).getResourceID());
            }
        });

        new Label(area, SWT.NONE).setText("Return Type");
        returnTypeLabel = new Label(area, SWT.NONE);
        returnTypeLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        new Label(area, SWT.NONE).setText("Expression");
        expressionText = new Text(area, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.READ_ONLY);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.heightHint = convertHeightInCharsToPixels(3);
        expressionText.setLayoutData(gd);

        createMappingArea(area);

        errorLabel = new Label(area, SWT.WRAP);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        errorLabel.setLayoutData(gd);

        fillArtefactList();
        return area;
    }

    /**
     * The inputs of the artefact on the left, the tags of the micro-flow on the right, the map and
     * unmap buttons between.
     */
    private void createMappingArea(Composite parent) {
        Composite mapping = new Composite(parent, SWT.NONE);
        GridData gd = new GridData(GridData.FILL_BOTH);
        gd.horizontalSpan = 2;
        mapping.setLayoutData(gd);
        mapping.setLayout(new GridLayout(3, false));

        new Label(mapping, SWT.NONE).setText("Inputs");
        new Label(mapping, SWT.NONE);
        new Label(mapping, SWT.NONE).setText("Micro-flow Tags");

        inputTable = new TableViewer(mapping, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
        Table table = inputTable.getTable();
        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        String[] headers = { "Input", "Type", "Mapped To" };
        for (int i = 0; i < headers.length; i++) {
            TableColumn column = new TableColumn(table, SWT.LEFT);
            column.setText(headers[i]);
            column.setWidth(i == 2 ? 200 : 120);
        }
        gd = new GridData(GridData.FILL_BOTH);
        gd.heightHint = convertHeightInCharsToPixels(10);
        table.setLayoutData(gd);
        inputTable.setContentProvider(ArrayContentProvider.getInstance());
        inputTable.setLabelProvider(new InputLabelProvider());

        Composite buttons = new Composite(mapping, SWT.NONE);
        buttons.setLayout(new GridLayout());
        Button map = new Button(buttons, SWT.PUSH);
        map.setText("< Map");
        map.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        Button unmap = new Button(buttons, SWT.PUSH);
        unmap.setText("Unmap");
        unmap.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        map.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                mapSelected();
            }
        });
        unmap.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                unmapSelected();
            }
        });

        tagList = new ListViewer(mapping, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        tagList.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
        tagList.setContentProvider(ArrayContentProvider.getInstance());
        tagList.setLabelProvider(new LabelProvider() {

            public String getText(Object element) {
                return tagLabel((Attribute) element);
            }
        });
        tagList.setInput(getMicroflowTags());
    }

    /**
     * Lists the artefacts to choose from and selects the current one.
     */
    protected void fillArtefactList() {
        List<ExpressionDetails> details = getExpressionList();
        artefactList.setInput(details);
        String currentId = newTag ? null : (String) attribute.getProperty("344"); //$NON-NLS-1$
        for (ExpressionDetails d : details) {
            boolean current = currentId != null ? currentId.equals(d.getResourceID())
                    : currentDetails != null
                            && (d.getResourceID().equals(currentDetails.getResourceID()) || d.getName().equals(
                                    currentDetails.getName()));
            if (current) {
                artefactList.setSelection(new StructuredSelection(d), true);
                return;
            }
        }
        showArtefact(null);
    }

    /**
     * The published expressions known to the server, by name.
     */
    protected List<ExpressionDetails> getExpressionList() {
        final List<String> ids = new ArrayList<String>();
        CategoryManager.getInstance().traverseCategoryTree(new CategoryVisitor() {

            public void visit(CategoryDT category) {
                for (Iterator i = category.getArtefactList().iterator(); i.hasNext();) {
                    Object id = i.next();
                    if (!ids.contains(id)) {
                        ids.add((String) id);
                    }
                }
            }

            public HashMap getResult() {
                return null;
            }
        });
        List<ExpressionDetails> details = new ArrayList<ExpressionDetails>();
        for (Iterator i = CategoryManager.getInstance().getArtefactList(new ArrayList(ids)).iterator(); i.hasNext();) {
            ArtefactDT artefact = (ArtefactDT) i.next();
            if (artefact.getType() == ArtefactDependencyUtil.TYPE_EXPRESSION) {
                details.add(new ExpressionDetails(artefact.getId(), artefact.getId(), artefact.getDescription(), null,
                        null));
            }
        }
        Collections.sort(details);
        return details;
    }

    /**
     * Fetches the artefact of the id and shows its return type, text and inputs.
     */
    protected void showArtefact(String id) {
        artefactId = id;
        artefact = id == null ? null : fetchArtefact(id);
        Attribute main = getMainAttribute(artefact);
        inputs = getInputs(artefact);
        String artefactReturnType = getArtefactReturnType();
        returnTypeLabel.setText(artefactReturnType == null ? "" : artefactReturnType); //$NON-NLS-1$
        expressionText.setText(main == null || main.getProperty("112") == null ? "" : main.getProperty("112").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        List inputList = new ArrayList(inputs.values());
        inputTable.setInput(inputList);
        returnTypeLabel.getParent().layout();
        validate();
    }

    /**
     * The published artefact of the id, as the server gives it.
     */
    protected Wrapper fetchArtefact(String id) {
        return ExpressionHelper.getExpression(id);
    }

    /**
     * The attribute of an expression that holds its text, return type and inputs.
     */
    private static Attribute getMainAttribute(Wrapper expression) {
        if (expression == null) {
            return null;
        }
        Hashtable attributes = (Hashtable) expression.getProperty("006"); //$NON-NLS-1$
        return attributes == null ? null : (Attribute) attributes.get("Attribute"); //$NON-NLS-1$
    }

    /**
     * The inputs of the artefact by name; the expression's currency code input is set by the
     * expression itself and is left out.
     */
    protected Hashtable getInputs(Wrapper artefact) {
        Hashtable result = new Hashtable();
        Attribute main = getMainAttribute(artefact);
        Hashtable inTags = main == null ? null : (Hashtable) main.getProperty("113"); //$NON-NLS-1$
        if (inTags != null) {
            for (Enumeration e = inTags.keys(); e.hasMoreElements();) {
                Object key = e.nextElement();
                Attribute input = (Attribute) inTags.get(key);
                if (!ExpressionHelper.CURRENCY_CODE.equals(input.getName())) {
                    result.put(key, input);
                }
            }
        }
        return result;
    }

    /**
     * The return type of the artefact shown.
     */
    protected String getArtefactReturnType() {
        Attribute main = getMainAttribute(artefact);
        return main == null || main.getProperty("089") == null ? null : main.getProperty("089").toString(); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * The visible input and output tags of the micro-flow's steps, other than the tag edited.
     */
    private List<Attribute> getMicroflowTags() {
        List<Attribute> tags = new ArrayList<Attribute>();
        for (Iterator steps = fatomList.iterator(); steps.hasNext();) {
            Wrapper fatom = (Wrapper) ((Wrapper) steps.next()).getProperty("023"); //$NON-NLS-1$
            String[] tagTypes = { "019", "020" }; //$NON-NLS-1$ //$NON-NLS-2$
            for (int t = 0; t < tagTypes.length; t++) {
                Hashtable stepTags = (Hashtable) fatom.getProperty(tagTypes[t]);
                if (stepTags == null) {
                    continue;
                }
                for (Enumeration e = stepTags.elements(); e.hasMoreElements();) {
                    Object tag = e.nextElement();
                    if (tag instanceof Attribute && !((Attribute) tag).isHidden() && tag != attribute) {
                        tags.add((Attribute) tag);
                    }
                }
            }
        }
        return tags;
    }

    private String tagLabel(Attribute tag) {
        Wrapper fatom = BPDUtil.getFatomById(tag.getStepID(), fatomList);
        String step = fatom == null ? tag.getStepID() : fatom.getName();
        return step + ": " + tag.getName(); //$NON-NLS-1$
    }

    private Hashtable getMapping() {
        return (Hashtable) mappingWrapper.getProperty("022"); //$NON-NLS-1$
    }

    /**
     * The key of the micro-flow tag mapped to the input, or null if none is.
     */
    private String getMappedKey(String inputName) {
        for (Enumeration keys = getMapping().keys(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            if (((List) getMapping().get(key)).contains(inputName)) {
                return key;
            }
        }
        return null;
    }

    private void mapSelected() {
        Attribute input = (Attribute) ((IStructuredSelection) inputTable.getSelection()).getFirstElement();
        Attribute tag = (Attribute) ((IStructuredSelection) tagList.getSelection()).getFirstElement();
        if (input == null || tag == null) {
            return;
        }
        if (getMappedKey(input.getName()) != null) {
            unmap(input.getName());
        }
        MapperCommand command = new DescriptorMapCommand(mappingWrapper, tag, input);
        command.execute();
        commands.add(command);
        inputTable.refresh();
        validate();
    }

    private void unmapSelected() {
        Attribute input = (Attribute) ((IStructuredSelection) inputTable.getSelection()).getFirstElement();
        if (input != null && getMappedKey(input.getName()) != null) {
            unmap(input.getName());
            inputTable.refresh();
            validate();
        }
    }

    private void unmap(String inputName) {
        MapperCommand command = new UnmapDescriptorRefCommand(new Reference(mappingWrapper, getMappedKey(inputName)),
                inputName);
        command.execute();
        commands.add(command);
    }

    /**
     * Checks the entries: a legal, unused name for a new tag, a chosen artefact of the required
     * return type. OK follows the outcome.
     */
    protected void validate() {
        String error = null;
        if (newTag) {
            String name = nameText.getText().trim();
            Hashtable inTags = fatomWrapper == null ? null : (Hashtable) fatomWrapper.getProperty("019"); //$NON-NLS-1$
            if (!BPDUtil.isNameLegal(name)) {
                error = "Enter a legal tag name";
            } else if (inTags != null && inTags.containsKey(name)) {
                error = "Name already exists";
            }
        }
        if (error == null && artefact == null) {
            error = "Choose an entry from the list";
        }
        if (error == null && returnType != null && !returnType.equalsIgnoreCase(String.valueOf(getArtefactReturnType()))) {
            error = "The chosen entry must return " + returnType;
        }
        if (errorLabel != null && !errorLabel.isDisposed()) {
            errorLabel.setText(error == null ? "" : error); //$NON-NLS-1$
        }
        if (getButton(IDialogConstants.OK_ID) != null) {
            getButton(IDialogConstants.OK_ID).setEnabled(error == null);
        }
    }

    protected Control createButtonBar(Composite parent) {
        Control bar = super.createButtonBar(parent);
        validate();
        return bar;
    }

    /**
     * Writes the choice to the tag, making the tag first when it is new.
     */
    protected void okPressed() {
        if (newTag) {
            attribute = createTag(nameText.getText().trim(), descriptionText.getText().trim());
        }
        applyArtefact(attribute);
        attribute.setProperty("022", getMapping()); //$NON-NLS-1$
        super.okPressed();
    }

    /**
     * Records the chosen artefact on the tag.
     */
    protected void applyArtefact(Attribute tag) {
        tag.setProperty("344", artefactId); //$NON-NLS-1$
        String type = getArtefactReturnType();
        if (type != null) {
            tag.setProperty("089", type); //$NON-NLS-1$
        }
        tag.setProperty("112", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * A new formula tag of the step: an input tag, deletable, added to the step's input tags and to
     * the end of its expression order.
     */
    private Attribute createTag(String name, String description) {
        Attribute tag = AttributeTypeFactory.getAttribute(AttributeLibrary.ATTR_EXPRESSION, name,
                description.length() == 0 ? name : description);
        tag.setProperty("017", fatomWrapper); //$NON-NLS-1$
        tag.setProperty("027", fatomWrapper.getProperty("027")); //$NON-NLS-1$ //$NON-NLS-2$
        tag.setProperty("080", "019"); //$NON-NLS-1$ //$NON-NLS-2$
        tag.setProperty("018", fatomWrapper.getName() + "_" + name); //$NON-NLS-1$ //$NON-NLS-2$
        tag.setProperty("065", Boolean.TRUE); //$NON-NLS-1$
        Hashtable inTags = (Hashtable) fatomWrapper.getProperty("019"); //$NON-NLS-1$
        if (inTags == null) {
            inTags = new Hashtable();
            fatomWrapper.getMetaData().put("019", inTags); //$NON-NLS-1$
        }
        inTags.put(name, tag);
        if (!"ConditionalFatom".equals(fatomWrapper.getResourceID())) { //$NON-NLS-1$
            ArrayList order = (ArrayList) fatomWrapper.getProperty("209"); //$NON-NLS-1$
            if (order == null) {
                order = new ArrayList();
                fatomWrapper.getMetaData().put("209", order); //$NON-NLS-1$
            }
            order.add(tag);
        }
        return tag;
    }

    /**
     * Takes back the mapping changes, newest first.
     */
    protected void cancelPressed() {
        for (int i = commands.size() - 1; i >= 0; i--) {
            commands.get(i).undo();
        }
        commands.clear();
        super.cancelPressed();
    }

    /**
     * Closing the window or pressing Escape cancels as well.
     */
    protected void handleShellCloseEvent() {
        cancelPressed();
    }

    /**
     * Input name, type, and the micro-flow tag mapped to it.
     */
    private class InputLabelProvider extends LabelProvider implements ITableLabelProvider {

        public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }

        public String getColumnText(Object element, int columnIndex) {
            Attribute input = (Attribute) element;
            switch (columnIndex) {
            case 0:
                return input.getName();
            case 1:
                return input.getDataType() == null ? "" : input.getDataType().toString(); //$NON-NLS-1$
            default:
                String key = getMappedKey(input.getName());
                if (key == null) {
                    return ""; //$NON-NLS-1$
                }
                for (Iterator i = ((List) tagList.getInput()).iterator(); i.hasNext();) {
                    Attribute tag = (Attribute) i.next();
                    if (key.equals(tag.getUniqueKey())) {
                        return tagLabel(tag);
                    }
                }
                return key;
            }
        }
    }
}
