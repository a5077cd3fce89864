package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 35: gives the designer the definition of one activity step (artefact type 2), which it
 * places in a micro-flow (a new micro-flow's start and end steps, a step dropped from the palette,
 * the holder of each step, an inserted screen presence step) or compares a placed step with when
 * it synchronises a micro-flow. See {@link AbstractArtefactDefinitionCommand} for the request and
 * the reply.
 */
public class GetActivityStepDefinitionCommand extends AbstractArtefactDefinitionCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected int getArtefactType() {
        return 2;
    }
}
