/*
 * Parent and child access shared by the tag holder tree nodes.
 */
package com.fennomex.bankfusion.productcomposer;

public interface ITreeItem {
	Object getParent();

	Object[] getChildren();

	void setParent(Object obj);

	void setChildren(Object[] nodes);

	boolean hasChildren();

}
