package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.core.Wrapper;

/**
 * Supplies the wizard and wizard dialog classes to use for a wrapper.
 *  
 */
public interface INameSelector
{
	public static final String cvsRevision = "$Revision: 1.3 $";	

    public void setWrapper(Wrapper wrapper);

	/**
	 * Returns Class objects, not instances; the caller instantiates them.
	 */
	public Class getWizardClass();
    
	public Class getWizardDialogClass();
    
}
