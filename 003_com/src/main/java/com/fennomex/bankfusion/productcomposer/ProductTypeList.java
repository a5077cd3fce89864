/*
 * Container for the product type entries that getProductTypes unmarshals. It starts with an empty
 * list, which setList replaces with the list it is given.
 */
package com.fennomex.bankfusion.productcomposer;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

public class ProductTypeList {
	public static final String cvsRevision = "$Revision: 1.3 $";
	private ArrayList list = new ArrayList();
	static {
		Tracer.register(cvsRevision);
	}
	public void setList(ArrayList list) {
		this.list = list;
	}
	public ArrayList getList() {
		return list;
	}
	public void add(Object type) {
		list.add(type);
	}
}
