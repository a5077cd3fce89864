package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Equality is by identity of the wrapped object, and so is the hash, so identical objects
 * always hash alike.
 */
public class ComparableObjectWrapper implements Comparable {

    public static final String cvsRevision = "$Revision: 1.1 $";
    
    static {
        Tracer.register("$Revision: 1.1 $"); // $NON-NLS-1$
    }

public Object obj = null;
    
    protected ComparableObjectWrapper(Object obj)
        {
            this.obj = obj;
        }
    
    @Override
    public boolean equals(Object obj)
    {
        if(obj instanceof ComparableObjectWrapper)
        {
            ComparableObjectWrapper ow = (ComparableObjectWrapper)obj;
            if(this.obj == ow.obj)
            {
                return true;
            } else
            {
                return false;
            }
        } else
        {
            return false;
        }
    }
    
    @Override
    public String toString()
    {
        // obj must be non-null here, or this throws.
        return obj.toString();
    }

    @Override
    public int compareTo(Object other)
    {
        return 1;
    }

	@Override
	public int hashCode() {
		return System.identityHashCode(obj);
	}  
    
    
}
