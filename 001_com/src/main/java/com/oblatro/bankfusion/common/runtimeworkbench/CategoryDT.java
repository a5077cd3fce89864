package com.oblatro.bankfusion.common.runtimeworkbench;

import java.io.Serializable;
import java.util.ArrayList;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * A category of the artefact categorisation tree: its id, the id of its parent ("-1" for a root
 * category), its display name, whether it is mandatory, its child categories and the ids of the
 * artefacts filed under it.
 */
public class CategoryDT implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private String id;

	private String parentId;

	private String displayName;

	private boolean mandatory;

	private ArrayList categoryList = new ArrayList();

	private ArrayList artefactList = new ArrayList();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the id of the parent category, "-1" for a root category
	 */
	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * @return whether the category is mandatory (it cannot be deleted or hold user artefacts)
	 */
	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	/**
	 * @return the child categories (CategoryDT), the list itself
	 */
	public ArrayList getCategoryList() {
		return categoryList;
	}

	/**
	 * @return the ids of the artefacts in this category, the list itself
	 */
	public ArrayList getArtefactList() {
		return artefactList;
	}

	public void setArtefactList(ArrayList artefactList) {
		this.artefactList = artefactList;
	}

	/**
	 * Adds a child category at the end of the child list.
	 * 
	 * @param category
	 *            the child
	 */
	public void addChildCategory(CategoryDT category) {
		categoryList.add(category);
	}

	/**
	 * Hands this category to a visitor.
	 * 
	 * @param visitor
	 *            the visitor
	 */
	public void accept(CategoryVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * @return the display name
	 */
	public String toString() {
		return displayName;
	}
}
