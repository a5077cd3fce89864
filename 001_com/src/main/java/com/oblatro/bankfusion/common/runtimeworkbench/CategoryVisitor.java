package com.oblatro.bankfusion.common.runtimeworkbench;

import java.util.HashMap;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Work done on each category of a category tree while the tree is walked; the categories are
 * handed to {@link #visit(CategoryDT)} through {@link CategoryDT#accept(CategoryVisitor)}.
 */
public abstract class CategoryVisitor {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Handles one category.
	 * 
	 * @param categoryDetails
	 *            the category
	 */
	public abstract void visit(CategoryDT categoryDetails);

	/**
	 * @return what the walk found, keyed by names the visitor defines
	 */
	public abstract HashMap getResult();
}
