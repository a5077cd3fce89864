package com.fennomex.bankfusion.composer;

/**
 * @see ItemHolder
 */


public interface IChildItem extends Comparable
{
    /**
     * Returns the parent for this element or <code>null</code> indicating that the parent can't be
     * computed. In this case the tree-viewer can't expand a node since it does not know how to get
     * the children.
     * 
     * @return the parent element
     */
    public Object getParent();

    /**
     * Removes this item.
     */
    public void remove();
}
