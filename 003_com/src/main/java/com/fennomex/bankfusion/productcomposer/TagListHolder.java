/*
 * Tree node that groups a Hashtable of tags under a fixed label chosen by a type code. Its
 * children are the table's values, sorted again on each request.
 */
package com.fennomex.bankfusion.productcomposer;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Arrays;
import java.util.Hashtable;

public class TagListHolder implements ITreeItem {
	public static final String cvsRevision = "$Revision: 1.3 $";
	static {
		Tracer.register(cvsRevision);
	}
	String tagsType;
	Hashtable tags;
	Object parent;

	public TagListHolder(String type, Hashtable tags) {
		
		this.tags = tags;
		this.tagsType = type;
	}

	public String toString() {
		// "006", "019" and "020" map to fixed labels; any other code shows "**".
		if (tagsType.equals("006"))
			return "Attributes";
		if (tagsType.equals("019"))
			return "Input Tags";
		if (tagsType.equals("020"))
			return "Output Tags";
		return "**";
	}

	public Hashtable getTags() {
		return tags;
	}

	public String getTagsType() {
		return tagsType;
	}

	public Object getParent() {
		return parent;
	}

	public Object[] getChildren() {
		Object [] objarr = tags.values().toArray();
		// Uses natural ordering, so every value must be Comparable with the others, as TagHolder
		// is through its label.
		Arrays.sort(objarr);
		return objarr;
	}

	public void setParent(Object obj) {
		parent= obj;
	}

	public void setChildren(Object[] nodes) {}

	public boolean hasChildren() {
		if (tags.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
}
