/*
 * Abstract wizard for process-element fatoms; subclasses must fill tags from a source wrapper and
 * may override the empty second population hook.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public abstract class PEWizard extends FatomConfigWizard {

public static final String cvsRevision = "$Revision: 1.5 $";
	
	static
	{
		Tracer.register(cvsRevision);
	}
    public abstract void populatePEFatomTags(Wrapper source);
    

    public void populateNewPEFatomTagsFrom25(Wrapper source){
    }
    
}
