package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 34: gives the designer the definition of one product feature (artefact type 4), which
 * it compares the features of a product with when it synchronises the product, and asks for when
 * an activity step of that id is not published. See {@link AbstractArtefactDefinitionCommand} for
 * the request and the reply.
 */
public class GetFeatureDefinitionCommand extends AbstractArtefactDefinitionCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected int getArtefactType() {
        return 4;
    }
}
