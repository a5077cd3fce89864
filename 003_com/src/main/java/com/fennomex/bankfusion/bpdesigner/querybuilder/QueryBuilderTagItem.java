/*
 * Tree node for the query builder that pairs a data object with optional display text. Nodes are
 * ordered and compared by a name taken from the data when it is MetaData, and from the text
 * otherwise.
 */
package com.fennomex.bankfusion.bpdesigner.querybuilder;

import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.utils.Tracer;

public class QueryBuilderTagItem implements Comparable {

	public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        Tracer.register(cvsRevision);
    }
	 
	private Object data;

	private String text;

	/**
	 * Compares against obj.toString(), so the other side may be any object. For another item that
	 * is its text, or its MetaData name when the text is null.
	 */
	public int compareTo(Object obj) {
		if(data instanceof MetaData){
			String name = ((MetaData)data).getName();		
			return name.compareTo(obj.toString());
		}
		else{
			return text.compareTo(obj.toString());
			
		}
	}

	public boolean equals(Object obj) {
		if (obj instanceof QueryBuilderTagItem) {
			QueryBuilderTagItem item = (QueryBuilderTagItem) obj;
			if(data instanceof MetaData){
				Object other = item.getData();
				return data == other;
			}
			else{
				return text.equals(item.text);
			}			
		} else {
			// A non-item argument matches only when it is the very object held as data.
			return(data == obj);
		}
	}

	public String toString() {
		if (text != null) {
			return text;
		} else {
			// Requires data to be MetaData whenever no text was set.
			return ((MetaData)data).getName();
		}
	}

	/**
	 * Sets the data.
	 * 
	 * @param data
	 *            The data to set.
	 */
	public void setData(Object data) {
		this.data = data;
	}

	/**
	 * Gets the data.
	 * 
	 * @return Returns the data.
	 */
	public Object getData() {
		return this.data;
	}

	/**
	 * Sets the text.
	 * 
	 * @param txt
	 *            The text to set.
	 */
	public void setText(String txt) {
		this.text = txt;
	}

}
