package com.fennomex.bankfusion.composer;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.core.runtime.IAdaptable;

/**
 * This class provides a holder for wrapper objects which can be output to Views which support
 * ContentProviders. This allows the <code>Wrapper</code> to support the <code>IAdaptable</code>
 * interface as this class implements it.
 * 
 */


public abstract class WrapperHolder implements IAdaptable, Comparable
{
    public static final String cvsRevision = "$Revision: 1.2 $";
    static
    {
        Tracer.register(cvsRevision);
    }
	/** The wrapper object */
	protected Wrapper wrapper;
	/** Whether the wrapper is mandatory or not */
	protected String mandatory;

	/**
	 * The constructor prepares contains description of whether wrapper is mandatory or not for the
	 * 
	 * @see WrapperHolder#toString() method.
	 * @param feature
	 */
	public WrapperHolder(Wrapper feature) {
		wrapper = feature;
		// The suffix is fixed here; setWrapper does not recompute it, so the label keeps the
		// mandatory flag of the wrapper passed to the constructor.
		if (feature.isMandatory())
			mandatory = " (Mandatory)";
		else
			mandatory = "";
	}

	/**
	 * @see Object#toString()
	 * @return a String description of the object
	 */
	public String toString() {
        // For example, a mandatory wrapper described as "Fee" is shown as "Fee (Mandatory)".
        return wrapper.getDescription() + mandatory;
	}
	
	/** An accessor */
	public Wrapper getWrapper() {
		return wrapper;
	}
	
	/**
	 * A mutator
	 * 
	 * @param wrapper the wrapper to set
	 */
	public void setWrapper(Wrapper wrapper) {
		this.wrapper = wrapper;
	}
	
	/**
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(Class)
	 */
	public abstract Object getAdapter(Class adapter);
	
	/**
	 * @see java.lang.Comparable#compareTo(Object other)
	 */
	public int compareTo(Object arg0) {
        // Compares this object's full toString text against the other object's full toString
        // text.
        return toString().compareTo(arg0.toString());
	}
	
}
