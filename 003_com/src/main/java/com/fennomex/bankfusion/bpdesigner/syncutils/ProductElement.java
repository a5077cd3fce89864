/*
 * Holds an ID, name, description and optional wrapper map for one product item, which is displayed
 * as "id - name" and ordered by that same text.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

public class ProductElement implements Comparable {

    private String name = "";
    private String id = "";
    private String description = "";
    private HashMap wrapper = null;
    private boolean hasWrapper = false;
	
	public String getId() {
		
		return id;
	}
	
	public String getName() {
		
		return name;
	}

	public void setId(String id) {
		
		this.id = id;
	}
	
	public void setName(String name) {
		
		this.name = name;
	}

	/**
	 * Gets the description.
	 * @return Returns a String
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Sets the description.
	 * @param description The description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
    public String toString() {
		
		return id + " - " + getName();
	}

    public static final String cvsRevision = "$Revision: 1.5 $";

    static {
        Tracer.register(cvsRevision);
    }
    
	public HashMap getWrapper() {

		return wrapper;
	}
	
	public void setWrapper(HashMap map) {
		
		wrapper = map;
	}
	
	/**
	 * True exactly when a wrapper map has been set, judged from the map itself; setWrapper(null)
	 * makes it false again.
	 */
	public boolean hasWrapper() {
		
		if (wrapper != null) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object arg0) {
		
		// Compares the "id - name" strings as text, so IDs order lexically: "10 - A" sorts before
		// "9 - B".
		return toString().compareTo(arg0.toString());
	}



}
