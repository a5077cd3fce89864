package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Command 3: gives the designer, right after its login, the activity steps it offers on the
 * palette of the micro-flow editor: the definition (a Wrapper whose property "300" is the step's
 * resource id) of each activity step published in the repository, as its latest publication (the
 * Resource row of type 2 and that artefact id published last) holds it serialised in its resource
 * data; a step published again is offered once, as published last. The reply is an Object[] of
 * those Wrappers in the order of the steps' artefact ids; a step whose latest publication holds no
 * definition is not offered.
 */
public class GetActivityStepsCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Artefact type of an activity step in the Resource table. */
    private static final int ACTIVITY_STEP_TYPE = 2;

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList params = new ArrayList();
        params.add(Integer.valueOf(ACTIVITY_STEP_TYPE));
        List wrappers = new ArrayList();
        Set offered = new HashSet();
        inTransaction(factory, () -> {
            Iterator steps = factory.findByQuery("Resource",
                    " WHERE f_TYPE = ? ORDER BY f_ARTEFACTID, f_LASTPUBLISHED DESC ", params, null, true).iterator();
            while (steps.hasNext()) {
                IBOResource step = (IBOResource) steps.next();
                // the publications of a step come latest first: only the first is offered
                if (!offered.add(step.getF_ARTEFACTID())) {
                    continue;
                }
                byte[] definition = step.getF_RESOURCEDATA();
                if (definition != null && definition.length > 0) {
                    wrappers.add((Wrapper) BankFusionIOSupport.convertFromBytes(definition));
                }
            }
            return null;
        });
        return wrappers.toArray();
    }
}
