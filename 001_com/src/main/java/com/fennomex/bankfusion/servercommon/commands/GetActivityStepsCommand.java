package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Command 3: gives the designer, right after its login, the activity steps it offers on the
 * palette of the micro-flow editor: the definition (a Wrapper whose property "300" is the step's
 * resource id) of each activity step published in the repository, that is each Resource row of
 * type 2 that holds its serialised definition in its resource data. The reply is an Object[] of
 * those Wrappers in the order of the steps' artefact ids; steps published without a definition
 * are not offered.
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
        factory.beginTransaction();
        try {
            Iterator steps = factory.findByQuery("Resource", " WHERE f_TYPE = ? ORDER BY f_ARTEFACTID ", params,
                    null, true).iterator();
            while (steps.hasNext()) {
                byte[] definition = ((IBOResource) steps.next()).getF_RESOURCEDATA();
                if (definition != null && definition.length > 0) {
                    wrappers.add((Wrapper) BankFusionIOSupport.convertFromBytes(definition));
                }
            }
            factory.commitTransaction();
        } catch (RuntimeException e) {
            factory.rollbackTransaction();
            throw e;
        }
        return wrappers.toArray();
    }
}
