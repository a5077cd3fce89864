package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

/*
Mapping types:
key - source attribute not found
id - mapped attribute has no stepId
fatom - mapped attribute refers to a fatom not found
tag - mapped attribute not found
origin - origin of mapped hidden attribute not found
*/
public class InvalidMapping {
	public static final String cvsRevision = "$Revision: 1.1 $";	

    public static final String TABLE_KEY = "key";
    public static final String ENTRY_ID = "id";
    public static final String ENTRY_FATOM = "fatom";
    public static final String ENTRY_TAG = "tag";
    public static final String ENTRY_TAG_ORIGIN = "origin";
    
    String type;
	/**
	 * Layout set by the order of addKey calls: 0 the owning Wrapper, 1 the missing key or
	 * Attribute, 2 its container (a Hashtable for "key", an ArrayList otherwise).
	 */
	ArrayList keys = new ArrayList();
	
	static
    {
        Tracer.register(cvsRevision);
    }
	
	public InvalidMapping(String type){
		this.type = type;
	}
	
	public void addKey(Object key){
		keys.add(key);		
	}
	
	public void removeMapping(){
		// Needs all three entries; removes entry 1 from the container at entry 2.
		if(type.equals("key")) //$NON-NLS-1$
			((Hashtable)keys.get(2)).remove(keys.get(1));
		else
			((ArrayList)keys.get(2)).remove(keys.get(1));
	}
	
	/**
	 * An unknown type gives only the wrapper name followed by a comma.
	 */
	public String toString(){
		String s = ((Wrapper)keys.get(0)).getName() + ", "; //$NON-NLS-1$
		if(type.equals("key")) //$NON-NLS-1$
			s += "source attribute \"" + keys.get(1).toString() + "\" not found";//$NON-NLS-1$ //$NON-NLS-2$
		else if(type.equals("id")) //$NON-NLS-1$
			s += "mapped attribute \"" + ((Attribute)keys.get(1)).getUniqueKey() + "\" has no stepId";//$NON-NLS-1$ //$NON-NLS-2$
		else if(type.equals("fatom")) //$NON-NLS-1$
			s += "mapped attribute \"" + ((Attribute)keys.get(1)).getUniqueKey() + "\" refers to non-existent fatom";//$NON-NLS-1$ //$NON-NLS-2$
		else if(type.equals("tag")) //$NON-NLS-1$
			s += "mapped attribute \"" + ((Attribute)keys.get(1)).getUniqueKey() + "\" is not found";//$NON-NLS-1$ //$NON-NLS-2$
		else if(type.equals("origin")) //$NON-NLS-1$
			s += "origin of mapped hidden attribute \"" + ((Attribute)keys.get(1)).getUniqueKey() + "\" is not found";//$NON-NLS-1$ //$NON-NLS-2$
		
		return s;
	}	
}
