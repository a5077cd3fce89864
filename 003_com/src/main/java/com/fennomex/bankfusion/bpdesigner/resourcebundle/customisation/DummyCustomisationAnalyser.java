/*
 * Fallback analyser that CustomisationAnalyserFactory returns for unrecognised file extensions.
 * Its search does nothing, so it adds no customisation nodes of its own.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.core.resources.IFile;

public class DummyCustomisationAnalyser extends AbstractCustomisationAnalyser {

    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {                                                                              
        Tracer.register(CVS_REVISION);                                                    
    }                                                                                     
                                                                                          
    /**
     * No file content is read; the two IFile handles go to the superclass as they are.
     */
    public DummyCustomisationAnalyser(IFile baseFile, IFile customomisedFile) {
        super(baseFile, customomisedFile);
    }
    
    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.AbstractCustomisationAnalyser#searchForCustomisations()
     */
    @Override
    protected void searchForCustomisations() {
        // do nothing
    }

}
