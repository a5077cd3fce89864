package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.common.constant.CommonConstants;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Command 191: tells the designer whether an artefact may be created (or re-implemented) under an
 * id in the user's current namespace, when an artefact of that id may already be published from
 * another namespace. The request data holds the id under "BOID" (the file name the user chose;
 * what follows its first '.' is the file extension, not part of the id), the current namespace
 * under "ArtefactScopeNamespace" and the artefact type (an Integer, 3 for a BO) under
 * "BFARTEFACTS".
 * <p>
 * The reply is a map. "ISALLOWED" is "false" when the latest publication of the artefact (its
 * Resource row of that type) is private to another namespace, "true" otherwise (also when the
 * artefact is not published). "ArtefactScopeAccessModifier" is the access modifier of the
 * published artefact, which the new artefact takes over; it is absent when the artefact is not
 * published or has no access modifier.
 */
public class CheckArtefactSubstitutionCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** The publications of an artefact of a type, the latest first. */
    private static final String PUBLICATIONS = " WHERE f_ARTEFACTID = ? AND f_TYPE = ? ORDER BY f_LASTPUBLISHED DESC ";

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        String fileName = (String) commandRequest.getData().get("BOID");
        String namespace = (String) commandRequest.getData().get("ArtefactScopeNamespace");
        Integer artefactType = (Integer) commandRequest.getData().get("BFARTEFACTS");
        int extension = fileName.indexOf('.');
        String artefactId = extension < 0 ? fileName : fileName.substring(0, extension);

        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList params = new ArrayList();
        params.add(artefactId);
        params.add(artefactType);
        List publications = inTransaction(factory,
                () -> factory.findByQuery("Resource", PUBLICATIONS, params, null, true));

        HashMap reply = new HashMap();
        boolean allowed = true;
        if (publications != null && !publications.isEmpty()) {
            IBOResource published = (IBOResource) publications.get(0);
            String accessModifier = published.getF_ARTFACCESSMODIFIER();
            if (accessModifier != null && accessModifier.trim().length() > 0) {
                reply.put("ArtefactScopeAccessModifier", accessModifier);
            }
            allowed = !(CommonConstants.ACCESS_MODIFIER_PRIVATE.equalsIgnoreCase(accessModifier)
                    && !String.valueOf(published.getF_ARTFNAMESPACE()).equals(namespace));
        }
        reply.put("ISALLOWED", String.valueOf(allowed));
        return reply;
    }
}
