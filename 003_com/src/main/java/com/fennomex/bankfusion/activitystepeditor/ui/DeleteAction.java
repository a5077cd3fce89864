/*
 * A JFace "Delete" action removes the selected child item's tag from its parent map holder's
 * Hashtable, then refreshes the tree viewer and marks the editor dirty. `update` must be fed each
 * selection change to choose the target and the enabled state. `setTreeViewer` must be called
 * before `run`. Currency tags and their "_CurrCode" companion entries are removed together.
 */
package com.fennomex.bankfusion.activitystepeditor.ui;

import com.fennomex.bankfusion.activitystepeditor.ASBOHolder;
import com.fennomex.bankfusion.activitystepeditor.ASExtensionPointHolder;
import com.fennomex.bankfusion.activitystepeditor.ASListHolder;
import com.fennomex.bankfusion.activitystepeditor.ASMapHolder;
import com.fennomex.bankfusion.activitystepeditor.ASTagHolder;
import com.fennomex.bankfusion.composer.IChildItem;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;

public class DeleteAction extends Action {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
	Tracer.register(cvsRevision);
    }

    private TreeViewer viewer;

    /**
     * The child item chosen by the last `update`. A later non-child selection disables the action
     * but does not clear this field.
     */
    private IChildItem target;

    private AbstractEditorDelegate editorDelegate;

    public DeleteAction(AbstractEditorDelegate editorDelegate) {
        super("Delete");
        this.editorDelegate = editorDelegate;
    }

    /**
     * Update selection. If the seleced item is a child item then enable the Delete else disable.
     * 
     * @param sel
     *            -The selction to check
     */

    public void update(IStructuredSelection sel) {
	// Enables the action only when the first selected element is an IChildItem, and remembers that
	// element as the delete target.
	Object obj = sel.getFirstElement();

	if (obj != null && obj instanceof IChildItem) {
	    setEnabled(true);
	    target = (IChildItem) obj;
	} else {
	    setEnabled(false);
	}
    }

    /**
     * Run the delete action.
     * 
     */
    public void run() {

	if (target != null) {

	    // Get the row tag object from ASTagHolder

	    Attribute selectedTagAttr = ((ASTagHolder) target).getAttribute();
	    // The tag's data type is read from property "009" to decide whether a paired entry must
	    // also go.
	    DataType type = (DataType) selectedTagAttr.getProperty("009");

	    Hashtable tagsData = ((ASMapHolder) target.getParent()).getData();

	    // For a currency tag "amt", the companion is "amt_CurrCode". Both entries are removed only
	    // when the companion is found.
	    if (DataType.CURRENCY.equals(type)) {
		Attribute currCode = (Attribute) tagsData.get(selectedTagAttr.getName() + "_CurrCode");
		if (currCode != null) {
		    tagsData.remove(selectedTagAttr.getName());
		    tagsData.remove(currCode.getName());
		}

	    } else {
		if (DataType.STRING.equals(type)) {
		    // Deleting a string tag such as "amt_CurrCode" also removes the tag named by the text
		    // before the suffix, "amt", when it exists.
		    int idx = selectedTagAttr.getName().indexOf("_CurrCode");
		    if (idx > -1) {
			Attribute currAttr = (Attribute) tagsData.get(selectedTagAttr.getName().substring(0, idx));
			if (currAttr != null) {
			    tagsData.remove(currAttr.getName());
			}
		    }
		}

		tagsData.remove(selectedTagAttr.getName());
	    }

	    // An extension-point delete refreshes the whole tree and keeps the expanded elements. A
	    // business-object delete refreshes only the grandparent of the list holder. Anything else
	    // gets a plain full refresh.
	    if (target instanceof ASExtensionPointHolder) {
		Object[] elements = getTreeViewer().getExpandedElements();
		getTreeViewer().refresh();
		getTreeViewer().setExpandedElements(elements);
	    } else if (target instanceof ASBOHolder) {
		ASListHolder listHolder = (ASListHolder) ((ASBOHolder) target).getParent();
		Object grandParent = listHolder.getParent();
		getTreeViewer().refresh(grandParent);
	    } else {
		getTreeViewer().refresh();
	    }

	    editorDelegate.setDirty(true);
	}
    }

    public TreeViewer getTreeViewer() {
	return viewer;
    }

    public void setTreeViewer(TreeViewer viewer) {
	this.viewer = viewer;
    }

}
