/*
 * Shows one business object name as a tree item in the activity step editor. The name is the
 * item's identity: toString returns it, equals compares it, and remove asks the parent
 * CollectionHolder to drop the child stored under that same name. For the properties view,
 * getAdapter builds a new ASBOProperties over the list, the name, this holder and the editor
 * delegate each time it is asked.
 */
package com.fennomex.bankfusion.activitystepeditor;

import com.fennomex.bankfusion.activitystepeditor.edit.ASBOProperties;
import com.fennomex.bankfusion.composer.CollectionHolder;
import com.fennomex.bankfusion.composer.ItemHolder;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.ui.views.properties.IPropertySource;

public class ASBOHolder extends ItemHolder {

	/**
	 * revision tag
	 */
	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	private String businessObject;
	private List list;
	private AbstractEditorDelegate editorDelegate;

	/**
	 * @param list
	 */
	public ASBOHolder(List list, String bo, AbstractEditorDelegate delegate) {
		super();
		this.businessObject = bo;
		this.list = list;
		this.editorDelegate = delegate;
	}

	public Object getAdapter(Class key) {
		if (key.equals(IPropertySource.class)) {
			return new ASBOProperties(list, businessObject, this,editorDelegate);
		}
		return null;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj instanceof ASBOHolder) {
			ASBOHolder compareHolder = (ASBOHolder) obj;
			// Equality is by name only, so two holders with the same name but different lists or
			// delegates count as equal.
			if (compareHolder.getBusinessObject().compareTo(this.businessObject) == 0) {
				return true;
			}

		}
		return false;
	}

	public String toString() {
		return businessObject;

	}

	/**
	 * @return Returns the businessObject.
	 */
	public String getBusinessObject() {
		return businessObject;
	}

	/**
	 * @param businessObject
	 *            The businessObject to set.
	 */
	public void setBusinessObject(String businessObject) {
		this.businessObject = businessObject;
	}

	public void remove() {
		((CollectionHolder) parent).removeChild(this.toString());

	}

}
