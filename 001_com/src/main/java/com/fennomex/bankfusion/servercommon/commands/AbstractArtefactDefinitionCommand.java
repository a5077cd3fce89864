package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the commands that give the designer the definition of one published artefact of a type
 * (activity step, feature, expression): the request data holds the artefact's id under "BOID" (or
 * the key the command names); the reply is the definition held in the resource data of the
 * artefact's latest publication (the Resource row of that type and artefact id published last),
 * deserialised: a Wrapper whose property "300" is the artefact's id. The reply is null when no
 * publication of the artefact holds a definition.
 */
public abstract class AbstractArtefactDefinitionCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** The publications of an artefact of a type, the latest first. */
    private static final String PUBLICATIONS = " WHERE f_ARTEFACTID = ? AND f_TYPE = ? ORDER BY f_LASTPUBLISHED DESC ";

    /**
     * @return the artefact type (Resource f_TYPE) of the artefacts the command gives
     */
    protected abstract int getArtefactType();

    /**
     * @return the key of the request data that holds the artefact's id
     */
    protected String getArtefactIDKey() {
        return "BOID";
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        String artefactID = (String) commandRequest.getData().get(getArtefactIDKey());
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList params = new ArrayList();
        params.add(artefactID);
        params.add(Integer.valueOf(getArtefactType()));
        List publications = inTransaction(factory,
                () -> factory.findByQuery("Resource", PUBLICATIONS, params, null, true));
        if (publications == null || publications.isEmpty()) {
            return null;
        }
        byte[] definition = ((IBOResource) publications.get(0)).getF_RESOURCEDATA();
        if (definition == null || definition.length == 0) {
            return null;
        }
        return BankFusionIOSupport.convertFromBytes(definition);
    }
}
