/*
 * Supplies the tree structure for the category views by reading category and artefact data from
 * CategoryManager. The top-level elements depend on the viewer input: the workbench view gets
 * every category in the manager's list, while wizards and dialogs get only user-defined roots.
 * Children of a category are its subcategories followed by the display names of its visible
 * artefacts, unless the provider was built with showArtefacts false.
 */
package com.fennomex.bankfusion.categorisation.view;

import com.oblatro.bankfusion.common.runtimeworkbench.ArtefactDT;
import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.fennomex.bankfusion.categorisation.CategoryManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.ui.internal.ViewSite;

/**
 * Main class responsible for populating the Category treeview. This is done from
 * the Category Manager
 * 
 */
public class ViewContentProvider implements IStructuredContentProvider, ITreeContentProvider {
	public static final String cvsRevision = "$Revision: 1.12 $"; //$NON-NLS-1$
	private static final transient Log logger;

	static {
		Tracer.register(cvsRevision);
		logger = LogFactory.getLog(ViewContentProvider.class.getName());
	}

	private CategoryDT rootNode;
	/**
	 * When false, getChildren lists subcategories only; the no-argument constructor keeps
	 * artefacts shown.
	 */
	private boolean showArtefacts = true;

	public ViewContentProvider() {

	}

	public ViewContentProvider(boolean showArtefacts) {
		this.showArtefacts = showArtefacts;
	}

	/**
	 * Top-level elements: all categories for the view, only user-defined root
	 * categories for wizards and dialogs.
	 */
	public Object[] getElements(Object parent) {
		if (parent instanceof ViewSite) {
			return getRoot();
		} else if (parent instanceof IWizard) {
			return getSingleRoot();
		} else if (parent instanceof Dialog) {
			return getSingleRoot();
		}
		return getChildren(parent);
	}

	public Object[] getSingleRoot() {
		ArrayList listRoots = CategoryManager.getInstance().getCategoryList();
		ArrayList userDef = new ArrayList();
		for (int i = 0; i < listRoots.size(); i++) {
			CategoryDT category = (CategoryDT) listRoots.get(i);
			// User-defined roots are those whose parent id is "-1" and that are not mandatory.
			if (category.getParentId().equals("-1") && !category.isMandatory())
				userDef.add(listRoots.get(i));
		}
		return userDef.toArray();
	}

	public void dispose() {

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public Object[] getChildren(Object parent) {
		if (parent instanceof CategoryDT) {
			ArrayList childCategories = ((CategoryDT) parent).getCategoryList();
			ArrayList childArtefacts = ((CategoryDT) parent)
					.getArtefactList();
			ArrayList tempList = new ArrayList();
			tempList.addAll(childCategories);

			Iterator iter = childArtefacts.iterator();

			ArtefactDT temp = null;
			String tempId = null;
			// Artefact names are inserted at index i, which starts after the subcategories and
			// grows by one per added name. They therefore follow all categories in the artefact
			// list's order.
			int i = childCategories.size();
			while (iter.hasNext() && showArtefacts) {
				tempId = (String) iter.next();
				temp = CategoryManager.getInstance().getArtefact(tempId);

				// Artefacts unknown to the manager or not marked visible are skipped.
				if (temp != null && temp.isVisible()) {
					tempList.add(i, temp.getDisplayName());
					i++;
				}
			}

			return tempList.toArray();

		} else
			return new Object[0];
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		if (element instanceof CategoryDT) {
			CategoryDT ch = (CategoryDT) element;
			// Counts every child category and artefact id without checking visibility or
			// showArtefacts, so an expander can appear on a category whose getChildren result is
			// empty.
			return ch.getArtefactList().size() + ch.getCategoryList().size() > 0 ? true
					: false;
		}
		return false;
	}

	public Object[] getRoot() {
		ArrayList listRoots = CategoryManager.getInstance().getCategoryList();
		return listRoots.toArray();
	}
}
