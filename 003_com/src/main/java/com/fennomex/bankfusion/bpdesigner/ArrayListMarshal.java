package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

/**
 * Bean holding a raw ArrayList. setList keeps the caller's list by reference, not a copy.
 */
public class ArrayListMarshal {

	public final static String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}
	private ArrayList list;

	/**
	 * @return Returns the list.
	 */
	public ArrayList getList() {
		return list;
	}

	/**
	 * @param list
	 *            The list to set.
	 */
	public void setList(ArrayList list) {
		this.list = list;
	}

}
