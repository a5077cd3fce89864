package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.fennomex.bankfusion.editor.EditMode;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The "Attributes Mapping" page of a BO whose attributes are mapped to the elements of a complex
 * type. Above the mapping lists it shows the complex type the BO is bound to, which the user can
 * choose with "Add Complex Type...". When the page is created it checks whether the complex type
 * still holds every element the BO attributes are mapped to; complexXSDModified tells when it
 * does not, i.e. the type's schema changed since the mapping was made.
 */
public class BOComplexElementsMappingPage extends BOComplexTagsMappingPage {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * True when a BO attribute is mapped to an element the complex type no longer has.
	 */
	public boolean complexXSDModified = false;

	private Label complexTypeLabel;

	@Override
	public boolean createPage(final Composite composite, final BOConfig boConfig) {
		composite.setLayout(new GridLayout(1, false));

		Composite typeBar = new Composite(composite, SWT.NONE);
		typeBar.setLayout(new GridLayout(2, false));
		typeBar.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		complexTypeLabel = new Label(typeBar, SWT.LEFT);
		complexTypeLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		showComplexType(boConfig);
		Button addComplexType = new Button(typeBar, SWT.PUSH);
		addComplexType.setText("Add Complex Type...");
		addComplexType.setEnabled(!EditMode.READ_ONLY.equals(getEditMode()));
		addComplexType.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				chooseComplexType(composite, boConfig);
			}
		});

		Composite mappingArea = new Composite(composite, SWT.NONE);
		mappingArea.setLayoutData(new GridData(GridData.FILL_BOTH));
		boolean created = super.createPage(mappingArea, boConfig);
		complexXSDModified = hasMappingsToMissingElements(boConfig);
		return created;
	}

	private void showComplexType(BOConfig boConfig) {
		String type = boConfig.getRootComplexType();
		complexTypeLabel.setText("Complex Type: " + (type == null ? "(none)" : type));
	}

	/**
	 * Lets the user choose the complex type of the BO and shows its elements for mapping.
	 */
	private void chooseComplexType(Composite composite, BOConfig boConfig) {
		BOComplexTypeSelectionDialog dialog = new BOComplexTypeSelectionDialog(composite.getShell(), this);
		if (dialog.open() != Window.OK || dialog.getExtensionComplexAttribute() == null) {
			return;
		}
		boConfig.setRootComplexType(dialog.getExtensionComplexAttribute());
		showComplexType(boConfig);
		complexTypeLabel.getParent().layout();
		onComplexTypeSelection(boConfig);
		setDirty(true);
	}

	/**
	 * Whether an attribute of the BO is mapped to an element that the parsed complex type does not
	 * hold.
	 */
	private boolean hasMappingsToMissingElements(BOConfig boConfig) {
		if (boConfig.getRootComplexType() == null) {
			return false;
		}
		Hashtable attributes = boConfig.getAttributes();
		if (attributes == null) {
			return false;
		}
		for (Enumeration entries = attributes.elements(); entries.hasMoreElements();) {
			Object entry = entries.nextElement();
			if (!(entry instanceof ColumnEntry)) {
				continue;
			}
			String element = ((ColumnEntry) entry).getComplextypeElementName();
			if (element != null && element.length() > 0 && !fullyQualifiedComplexNames.contains(element)
					&& !complexNames.contains(element)) {
				return true;
			}
		}
		return false;
	}
}
