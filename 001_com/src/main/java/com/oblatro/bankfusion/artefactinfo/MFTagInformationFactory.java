/*
 * Creates a new MicroflowTagInformation on each call; loading the class registers its revision
 * constant with Tracer.
 */
package com.oblatro.bankfusion.artefactinfo;

import com.fennomex.bankfusion.utils.Tracer;

public class MFTagInformationFactory implements IMFTagInformationFactory {
    public static final String CVS_REVISION = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(CVS_REVISION);
    }

    @Override
    public IMicroflowTagInformation getMicroflowTagInformation() {

        return new MicroflowTagInformation();
    }
}
