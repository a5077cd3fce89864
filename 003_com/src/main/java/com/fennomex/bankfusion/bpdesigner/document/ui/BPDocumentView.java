package com.fennomex.bankfusion.bpdesigner.document.ui;

import com.oblatro.bankfusion.resource.BankFusionFontRegistry;
import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.edit.BPDiagramEditPart;
import com.fennomex.bankfusion.bpdesigner.edit.BPTreeEditPart;
import com.fennomex.bankfusion.bpdesigner.edit.FatomEditPart;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.core.Wrapper;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.ParagraphTextLayout;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class BPDocumentView extends ViewPart implements IPartListener,
		ISelectionListener, FocusListener, ModifyListener {

	private Text textDoc;

	private Label labelTitle;

	private boolean dirty = false;
	
	private boolean keepClean=false;

	protected ISelection lastSelection = null;

	private BPDiagram currentSelection;

	private BPEditor currentEditor;

	private FatomEditPart fatomEditPart;

	private BPDiagramEditPart bpdEditPart;

	public BPDocumentView() {
		super();
	}

	public void createPartControl(Composite parent) {
		Composite composite = createComposite(parent, 1, 1, -1, -1, true, true);
		labelTitle = createLabel(composite, "", 2);
		FontData fontData = new FontData("Courier-New", 13, SWT.BOLD); //$NON-NLS-1$
		Font font = BankFusionFontRegistry.getFont(fontData);
		labelTitle.setFont(font);		

		labelTitle.setAlignment(SWT.CENTER);

		createLabel(composite, "Comment:", 2); //$NON-NLS-1$
		textDoc = createText(composite, 1, -1, -1, SWT.MULTI | SWT.WRAP
				| SWT.V_SCROLL | SWT.BORDER);
		textDoc.setEnabled(false);

		textDoc.addModifyListener(this);
		textDoc.addFocusListener(this);
		getSite().getPage().addSelectionListener(this);
		selectionChanged(null, getSite().getPage().getSelection());

		getSite().getPage().addPartListener(this);
	
	}


	/**
	 * Return a label with specified properties.
	 * 
	 * @param parent
	 * @param text
	 * @param span
	 * @return Label
	 */
	private Label createLabel(Composite parent, String text, int span) {
		Label label = new Label(parent, SWT.LEFT);
		label.setText(text);
		GridData data = new GridData();
		data.horizontalSpan = span;
		data.horizontalAlignment = GridData.FILL;
		label.setLayoutData(data);
		return label;
	}

	/**
	 * Return a Text field, with given properties.
	 * 
	 * @param parent
	 * @param span
	 * @param wHint
	 * @param hHint
	 * @param style
	 * @return Text
	 */
	private Text createText(Composite parent, int span, int wHint, int hHint,
			int style) {
		Text text = new Text(parent, style);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL
				| GridData.GRAB_VERTICAL);
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		if (wHint != -1)
			data.widthHint = wHint;
		if (hHint != -1)
			data.heightHint = hHint;
		data.horizontalSpan = span;
		text.setLayoutData(data);
		return text;

	}

	/**
	 * Returns a composite
	 * 
	 * @param parent
	 * @param numColumns
	 * @param span
	 * @param wHint
	 * @param hHint
	 * @param grabHoriz
	 * @param grabVertical
	 * @return Composite
	 */
	private Composite createComposite(Composite parent, int numColumns,
			int span, int wHint, int hHint, boolean grabHoriz,
			boolean grabVertical) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.numColumns = numColumns;
		composite.setLayout(layout);
		GridData data = new GridData();
		if (span != -1)
			data.horizontalSpan = span;
		if (hHint != -1)
			data.heightHint = hHint;
		if (wHint != -1)
			data.widthHint = wHint;
		data.grabExcessHorizontalSpace = grabHoriz;
		data.grabExcessVerticalSpace = grabVertical;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		composite.setLayoutData(data);

		return composite;
	}

	/**
	 * Load the currently selected element's details. If it is document load
	 * document element if it is a step then load step details for currently
	 * selected step.
	 */
	private void loadDocumentation() {
		String[] documentData;

		if (currentSelection instanceof GraphFatom) {

			documentData = loadStepDoc((GraphFatom) currentSelection);
		} else {
			documentData = loadMicroflowDoc(currentSelection);
		}
	
		if (!labelTitle.isDisposed())
			labelTitle.setText(documentData[0]);
		keepClean=true;
		if (documentData[1] == null) {
			if (!textDoc.isDisposed())
				textDoc.setText(""); //$NON-NLS-1$
		} else {
			if (!textDoc.isDisposed())
				textDoc.setText(documentData[1]);
		}
	
		keepClean=false;
		// set the flag to false as nothing has changed so no need for saving
		// any changes
		dirty = false;
	}

	private String[] getDocumentData() {
		String[] documentData;
		if (currentSelection instanceof GraphFatom) {
			documentData = loadStepDoc((GraphFatom) currentSelection);
		} else {
			documentData = loadMicroflowDoc(currentSelection);
		}
		return documentData;
	}

	/**
	 * 
	 * Load the Descriptive details of document into an array.
	 * 
	 * @param proc_doc
	 * @return
	 */
	private String[] loadMicroflowDoc(BPDiagram proc_doc) {

		String[] documentData = new String[2];
		currentSelection = proc_doc;
		String publishName = (String) (proc_doc
				.getPropertyValue("publishdname")); //$NON-NLS-1$
		// 0- title
		documentData[0] = "Microflow : " + publishName; //$NON-NLS-1$
		// 1- document
		documentData[1] = (String) proc_doc.getPropertyValue("documentation"); //$NON-NLS-1$
		return documentData;
	}

	/**
	 * Load the descriptive details of step into an array.
	 * 
	 * @param fatom
	 * @return
	 */
	private String[] loadStepDoc(GraphFatom fatom) {

		String[] documentData = new String[2];
		Wrapper stepData = (Wrapper) fatom.getBpStep().getProperty("023");
		documentData[0] = "Step : "
				+ (String) stepData.getProperty("004");
		documentData[1] = (String) stepData
				.getProperty("302");

		return documentData;
	}

	protected void disableControls() {
		keepClean=true;
		if (!labelTitle.isDisposed())
			labelTitle.setText(""); //$NON-NLS-1$
		if (!textDoc.isDisposed()) {
			textDoc.setText(""); //$NON-NLS-1$ 
			textDoc.setEnabled(false);
		}
		keepClean=false;
		dirty = false;
	}

	private void enableControls() {
		if (!textDoc.isDisposed())
			textDoc.setEnabled(true);
	}

	private void setCurrentEditor() {

		IEditorPart editor = getSite().getPage().getActiveEditor();
		if (editor instanceof BPEditor) {
			currentEditor = (BPEditor) editor;
		} else {
			currentEditor = null;
		}

	}

	/**
	 * check for the already open bpgui editors. Set the dirty flag of the
	 * current editor if it is among them. Otherwise do nothing.
	 * 
	 */
	private void setEditorDirty() {
		if (currentEditor != null) {
			IWorkbenchWindow ww = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow();
			if (ww == null) {
				return;
			}
			IEditorReference editors[] = ww.getActivePage()
					.getEditorReferences();
			for (int i = 0; i < editors.length; i++) {
				IEditorPart editor = editors[i].getEditor(false);
				if (editor instanceof BPEditor) {
					BPEditor bpEditor = (BPEditor) editor;
					if (bpEditor.equals(currentEditor)) {
						currentEditor.setDirty(true);
						return;
					}
				}
			}

		}

	}

	private void saveDocumentation() {

		// set the flag again to the default i.e. false , as saving operation is
		// done.

		if (dirty) {

			if (currentSelection instanceof GraphFatom) {
				saveStepDoc();
				if (fatomEditPart != null && fatomEditPart.getModel() == currentSelection)
					fatomEditPart.getNodeFigure();

			} else {
				saveMicroflowDoc();
				updateContentToolTip(bpdEditPart);

			}
			setEditorDirty();
		}
		dirty = false;
	}

	private void saveMicroflowDoc() {
		BPDiagram proc_doc;
		proc_doc = this.currentSelection;
		if (!textDoc.isDisposed())
			proc_doc.setDocumentation(textDoc.getText());

	}

	private void saveStepDoc() {

		GraphFatom fatom = ((GraphFatom) this.currentSelection);
		Wrapper stepData = (Wrapper) fatom.getBpStep().getProperty("023");

		if (!textDoc.isDisposed())
			stepData.getMetaData().put("302",
					textDoc.getText());
	}
	private IFigure getToolTip() {

		IFigure tooltip = new RectangleFigure();
		FlowPage page = new FlowPage();

		TextFlow text = new TextFlow();

		StringBuffer toolTip = new StringBuffer();
		String[] documentData = getDocumentData();
		for (int i = 0; i < documentData.length; i++) {
			if (documentData[i] != null) {
				toolTip.append(documentData[i]);
				toolTip.append("\n"); //$NON-NLS-1$
			}

		}

		text.setText(toolTip.toString());
		text.setLayoutManager(new ParagraphTextLayout(text,
				ParagraphTextLayout.WORD_WRAP_SOFT));
		page.add(text);
		StackLayout layout = new StackLayout();
		tooltip.setLayoutManager(layout);

		tooltip.add(page);
		return tooltip;

	}

	public void selectionChanged(IWorkbenchPart arg0, ISelection selection) {

		if (!(selection instanceof IStructuredSelection)) {

			return;
		}
		IStructuredSelection i_selection = (IStructuredSelection) selection;
		Object firstSelection = i_selection.getFirstElement();

		if (selection.equals(lastSelection))  {
			return;
		}



		if (firstSelection instanceof AbstractEditPart) {
			if (firstSelection instanceof BPDiagramEditPart) {

				bpdEditPart = (BPDiagramEditPart) firstSelection;
				BPDiagram bpDiagram = (BPDiagram) bpdEditPart.getModel();
				currentSelection = bpDiagram;
				setCurrentEditor();
				loadDocumentation();
				updateContentToolTip(bpdEditPart);

				enableControls();
			} else if (firstSelection instanceof FatomEditPart) {
				fatomEditPart = (FatomEditPart) firstSelection;
				GraphFatom graphFatom = ((GraphFatom) fatomEditPart.getModel());
			
				saveDocumentation();
				currentSelection = graphFatom;
				setCurrentEditor();
				loadDocumentation();
				fatomEditPart.getNodeFigure();
			
				enableControls();
			} else if (firstSelection instanceof BPTreeEditPart) {
				BPTreeEditPart bptreeEP = (BPTreeEditPart) firstSelection;
				Object treeObj = bptreeEP.getModel();
				if (treeObj instanceof GraphFatom) {
					GraphFatom graphFatom1 = (GraphFatom) treeObj;
					currentSelection = graphFatom1;
					setCurrentEditor();
					loadDocumentation();
					enableControls();
				} else {
					disableControls();
				}

			} else {
				disableControls();
			}
		}

	}

	private void updateContentToolTip(BPDiagramEditPart obj) {
		obj.getContentPane().setToolTip(getToolTip());
	}

	public void setFocus() {
	}

	public void dispose() {
		getSite().getPage().removeSelectionListener(this);
		getSite().getPage().removePartListener(this);
		super.dispose();
	}

	public void focusGained(FocusEvent e) {
		// not required
	}

	/**
	 * 
	 * If the documentation is changed , modifyText method will set the dirty
	 * flag, and if the focus is lost by the textDoc, focusLost method will get
	 * invoked saving the changes made to the documentation of currently edited
	 * bpgui to the model.
	 * 
	 */
	public void focusLost(FocusEvent e) {
		// depending on the current selection, the matching save method is called.
		saveDocumentation();
	}

	public void modifyText(ModifyEvent e) {
		// set the dirty flag to true, if there is change in documentation.
		if (!keepClean)
		   dirty = true;

	}

	public void partBroughtToTop(IWorkbenchPart part) {

	}

	public void partClosed(IWorkbenchPart part) {
		if (part instanceof BPEditor) {
			dirty = false; // discard unsaved changes of the closed editor
			disableControls();
			dirty = false;
		}
	}

	public void partDeactivated(IWorkbenchPart part) {

	}


	public void partOpened(IWorkbenchPart part) {
	}

	public void partActivated(IWorkbenchPart arg0) {

	}
}
