package com.fennomex.bankfusion.bpdesigner.mapper;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.StatefulDialogPage;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Base page for the mapper dialog. Subclasses supply the contents area and report unsaved state
 * through isModified.
 */
public abstract class MapperPage extends StatefulDialogPage {

	private static final transient Log LOG = LogFactory.getLog(MapperPage.class.getName());

	private Point size = null;

	private org.eclipse.swt.widgets.Label descriptionLabel;

	private Composite body;

	protected boolean valid;

	private com.fennomex.bankfusion.bpdesigner.mapper.MapperDialog container;

	protected Wrapper stepFatom;

	private ArrayList bpSteps;
	
	private boolean bftcMessage = false;

	private boolean editable = false;

	private boolean customizable = false;

	/**
	 * Constructs a new {@link com.fennomex.bankfusion.bpdesigner.mapper.MapperPage}
	 */
	public MapperPage() {
		super();
	}

	/**
	 * Creates the contents area of this page under the given parent composite.
	 * 
	 * @param parent
	 *            the parent composite
	 * @return the new control
	 */
	protected abstract Composite createContents(Composite parent);

	/**
	 * Called when the OK button was pressed.
	 * <p>
	 * The default implementation only writes an info log entry. Subclasses may override.
	 * </p>
	 */
	protected void okPressed() {
		if (LOG.isInfoEnabled()) {
			LOG.info("");
		}
	}

	/**
	 * Called when the Cancel button was pressed.
	 * <p>
	 * The default implementation only writes an info log entry. Subclasses may
	 * override.
	 * </p>
	 */
	protected void cancelPressed() {
		if (LOG.isInfoEnabled()) {
			LOG.info("");
		}
	}

	/**
	 * Returns <code>true</code> if this page has information that must be saved.
	 * 
	 * @return <code>true</code> if there is dirty state, <code>false</code> otherwise
	 */
	public abstract boolean isModified();

	/**
	 * The container must not be null. The current step, the BFTC flag and the step list are all
	 * taken from it, so stepFatom and bpSteps stay unset until this is called.
	 */
	public void setContainer(MapperDialog container) {
		this.container = container;
		setCurrentFatom(container.getCurrentStep());
		bftcMessage = BPDUtil.hasBFTCMessage(container.getCurrentStep());
		setBpSteps(container.getBpSteps());
	}

	public MapperDialog getContainer() {
		return container;
	}

	/**
	 * Throws NullPointerException if setContainer has not been called yet.
	 */
	public BPDiagram getparent() {
		return container.getParent();
	}

    /**
     * Creates the page control: an optional description label, the contents
     * area from <code>createContents</code> and a button bar filled by
     * <code>contributeButtons</code>.
     * @param parent the parent composite
     */
    public void createControl(Composite parent) {
        Composite content = new Composite(parent, SWT.NONE);
        setControl(content);
        GridLayout layout = new GridLayout();
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        content.setLayout(layout);
        initializeDialogUnits(content);
        descriptionLabel = createDescriptionLabel(content);
        if (descriptionLabel != null) {
            descriptionLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        }
        body = createContents(content);
        if (body != null) {
            body.setLayoutData(new GridData(GridData.FILL_BOTH));
        }
        // Create the button bar as last child of the control's parent
        Composite buttonBar = new Composite(content, SWT.NONE);
        // Starts with zero columns, so contributeButtons must raise numColumns by one for each
        // button it adds.
        layout = new GridLayout();
        layout.numColumns = 0;
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        buttonBar.setLayout(layout);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.END;
        buttonBar.setLayoutData(gridData);

        contributeButtons(buttonBar);

        //reclaim space of buttonBar if it has no children
        if (buttonBar.getChildren().length < 1) {
            buttonBar.dispose();
        }

        // layout.numColumns should equal the number of children of
        // buttonBar/buttons
        // contributed in createControl. Default is zero.
        parent.layout(true);

        // Runs last, after every child exists and the layout is done.
        updateUI();
    }

	protected void updateUI() {
		if (LOG.isInfoEnabled()) {
			LOG.info("");
		}
	}

	/**
	 * Returns the composite used to contain the contents area of this page.
	 * 
	 * @return the contents composite
	 */
	protected Composite getContentArea() {
		return body;
	}

	/**
	 * Contributes additional buttons to the given composite by adding them.
	 * <p>
	 * The default implementation only writes an info log entry. Subclasses may
	 * override.
	 * </p>
	 * 
	 * @param parent
	 *            The parent composite to contribute the buttons to. The
	 *            <code>GridLayout</code> specified in <code>createControl</code>
	 *         has
	 *         <code>numColumns</code> equal to zero initially, and subclasses
	 *         must increase this as required.
	 */
	protected void contributeButtons(Composite parent) {
		if (LOG.isInfoEnabled()) {
			LOG.info("");
		}
	}

	/**
	 * Creates the description message control.
	 *
	 * @param parent
	 *            the parent composite
	 * @return the label, or <code>null</code> if there is no description
	 */
	protected org.eclipse.swt.widgets.Label createDescriptionLabel(Composite parent) {
		Label result = null;
		String description = getDescription();
		if (description != null) {
			result = new Label(parent, SWT.WRAP);
			result.setFont(parent.getFont());
			result.setText(description);
		}
		return result;
	}

	/**
	 * Set the size of the page.
	 * 
	 * @param uiSize
	 *            the size for this page in pixels
	 */
	public void setSize(Point uiSize) {
		// The size is only recorded once a control exists, so a call made before createControl
		// neither resizes anything nor fills the cache used by computeSize.
		Control control = getControl();
		if (control != null) {
			control.setSize(uiSize);
			size = uiSize;
		}
	}

	public void setValid(boolean value) {
		// The container is told to refresh its buttons only when validity actually changes.
		boolean oldValue = valid;
		valid = value;
		if (oldValue != valid && getContainer() != null) {
			getContainer().updateButtons();
		}
	}

	public void setTitle(String title) {
		super.setTitle(title);
		if (getContainer() != null) {
			getContainer().updateTitle();
		}
	}

	/**
	 * Returns whether this page may be left.
	 * <p>
	 * The default implementation returns the value of <code>isValid</code>.
	 * </p>
	 * 
	 * @return <code>true</code> if the page may be left, <code>false</code> otherwise
	 */
	public boolean okToLeave() {
		return isValid();
	}

	public boolean isValid() {
		return valid;
	}

	/**
	 * Returns the dialog page's standard size. Assumes that
	 * <code>createControl</code> has already been called. The result is cached.
	 * 
	 * @return the preferred size
	 */
	public Point computeSize() {
		// The first computed or set size is kept and reused. Before createControl, 0x0 is returned
		// without being cached.
		if (size != null) {
			return size;
		}
		Control control = getControl();
		if (control != null) {
			size = doComputeSize();
			return size;
		}
		return new Point(0, 0);
	}

	protected Point doComputeSize() {
		// Sets the wrapping label's width hint to the body's preferred width, so the label wraps
		// within the body instead of widening the page. The cast relies on createControl having
		// given the label GridData.
		if (descriptionLabel != null && body != null) {

			// Ensure that the 'wrapping' description label takes as little (or
			// as much) horizontal space as the body.

			Point bodySize = body.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
			GridData gridData = (GridData) descriptionLabel.getLayoutData();
			gridData.widthHint = bodySize.x;

			descriptionLabel.getParent().layout(true);
		}
		return getControl().computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
	}

	public void setErrorMessage(String newMessage) {
		super.setErrorMessage(newMessage);
		if (getContainer() != null) {
			getContainer().updateMessage();
		}

	}

	public void setMessage(String newMessage, int newType) {
		super.setMessage(newMessage, newType);
		if (getContainer() != null) {
			getContainer().updateMessage();
		}
	}

	public void setCurrentFatom(Wrapper stepFatom) {
		this.stepFatom = stepFatom;
	}

	public void setBpSteps(ArrayList bpSteps) {
		this.bpSteps = bpSteps;
	}

	public ArrayList getBpSteps() {
		return bpSteps;
	}

	protected Object executeCommand(final CommandHelper commandHelper) throws Exception {
		return MessagingManager.getInstance().executeCommandSync(commandHelper);
	}

	/**
	 * For date and time types, checks that both attributes agree on whether an
	 * undefined value is permitted.
	 * 
	 * @param bpAttr
	 * @param objectAttr
	 * @param event
	 * @return <code>false</code> if the settings differ, <code>true</code> otherwise
	 */
	protected boolean checkPropPermitUndefined(Attribute bpAttr, Attribute objectAttr, DropTargetEvent event) {
		// selectedType has equals called on it, so bpAttr must carry a "009" value. tableType may
		// be null.
		final DataType selectedType = (DataType) bpAttr.getProperty("009");
		final DataType tableType = (DataType) objectAttr.getProperty("009");
		// The check applies only when both attributes have the same type and that type is DATE,
		// TIME, TIMESTAMP or STATIC_DATE. Any other pairing returns true.
		if (selectedType.equals(DataType.DATE) && DataType.DATE.equals(tableType)
				|| (selectedType.equals(DataType.TIME) && DataType.TIME.equals(tableType))
				|| (selectedType.equals(DataType.TIMESTAMP) && DataType.TIMESTAMP.equals(tableType))
				|| (DataType.STATIC_DATE.equals(selectedType) && DataType.STATIC_DATE
						.equals(tableType))) {
			// A missing "358" value counts as FALSE, so a missing value and an explicit FALSE
			// count as equal.
			Object bpAttrObj = bpAttr.getProperty("358");
			if (bpAttrObj == null) {
				bpAttrObj = Boolean.FALSE;
			}
			Object objAttrObj = objectAttr.getProperty("358");
			if (objAttrObj == null) {
				objAttrObj = Boolean.FALSE;
			}
			if (!bpAttrObj.equals(objAttrObj)) {
				return false;
			}
		}
		return true;
	}

	protected boolean isEditable() {
		return editable;
	}

	protected boolean isCustomizable() {
		return customizable;
	}

	/**
	 * If editable and customizable are both disabled, then it is read only.
	 * @return the readOnly
	 */
	public boolean isReadOnly() {
		return !editable && !customizable;
	}

	public boolean hasBFTCMessage() {
		return bftcMessage;
	}

	/**
	 * @param isEditable
	 *            the editable to set
	 */
	public void setEditable(boolean isEditable) {
		this.editable = isEditable;
	}

	/**
	 * @param isCustomizable
	 *            the customizable to set
	 */
	public void setCustomizable(boolean isCustomizable) {
		this.customizable = isCustomizable;
	}

/**
 * Validate the source and destination attributes for Min and Max Occurs
 * 
 * @param sourceAttr
 * @param destAttr
 * @param bpSteps
 * @return boolean
 */
protected boolean validateAttrStep(Attribute sourceAttr, Attribute destAttr, List bpSteps) {
	// Looks for the step whose fatom "027" matches the source attribute's step ID. If the
	// destination's step can be reached through that step's "026" chain, this checks source
	// against destination. Otherwise the arguments are swapped. The first matching step decides
	// the result.
	Iterator steps = null;
	Wrapper tempStep = null;
	Wrapper tempFatom = null;
	steps = bpSteps.iterator();
	while (steps.hasNext()) {
		tempStep = (Wrapper) steps.next();
		tempFatom = (Wrapper) tempStep.getProperty("023");
		if (sourceAttr.getStepID().equals(tempFatom.getProperty("027"))) {
			if (null != (List) tempStep.getProperty("026")) {
				if (checkAttrNextStep(destAttr, (List) tempStep
						.getProperty("026"))) {
					return BPDUtil.validateAttrMinMaxOccurs(sourceAttr, destAttr);
				}
			}
		}
	}
	return BPDUtil.validateAttrMinMaxOccurs(destAttr, sourceAttr);
}

/**
 * Searches depth-first through "026" lists. The search descends into each step that has a
 * "026" list and returns true as soon as a match is found, otherwise it checks the remaining steps.
 * Returns false for a null or empty list.
 */
private static boolean checkAttrNextStep(Attribute destAttr, List furtherSteps) {
	Wrapper tempFatom = null;
	Iterator steps = null;
	Wrapper tempStep = null;
	if (null != furtherSteps) {
		steps = furtherSteps.iterator();

		while (steps.hasNext()) {
			tempStep = (Wrapper) steps.next();
			tempFatom = (Wrapper) tempStep.getProperty("023");
			if (destAttr.getStepID().equals(tempFatom.getProperty("027"))) {
				return true;
			} else if (null != (List) tempStep.getProperty("026")) {
				if (checkAttrNextStep(destAttr, (List) tempStep
						.getProperty("026"))) {
					return true;
				}
			}
		}
	}
	return false;
}
}
