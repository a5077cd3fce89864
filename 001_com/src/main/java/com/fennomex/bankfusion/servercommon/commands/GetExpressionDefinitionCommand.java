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
 * Command 54: gives the designer the definition of one published expression (artefact type 9),
 * which an expression tag of a micro-flow step refers to: the designer shows its return type, text
 * and inputs and maps the micro-flow's tags to the inputs. The request data holds the expression's
 * id under "BONAME"; the reply is the definition held in the resource data of the expression's
 * latest publication (the Resource row of type 9 and that artefact id published last),
 * deserialised: a Wrapper whose property "300" is the expression's id and whose "006" table holds,
 * under "Attribute", the expression's attribute ("089" its return type, "112" its text, "113" its
 * inputs by name). The reply is null when no publication of the expression holds a definition.
 */
public class GetExpressionDefinitionCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Artefact type of an expression in the Resource table. */
    private static final int EXPRESSION_TYPE = 9;

    /** The publications of an artefact of a type, the latest first. */
    private static final String PUBLICATIONS = " WHERE f_ARTEFACTID = ? AND f_TYPE = ? ORDER BY f_LASTPUBLISHED DESC ";

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        String expressionID = (String) commandRequest.getData().get("BONAME");
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList params = new ArrayList();
        params.add(expressionID);
        params.add(Integer.valueOf(EXPRESSION_TYPE));
        factory.beginTransaction();
        try {
            List publications = factory.findByQuery("Resource", PUBLICATIONS, params, null, true);
            factory.commitTransaction();
            if (publications == null || publications.isEmpty()) {
                return null;
            }
            byte[] definition = ((IBOResource) publications.get(0)).getF_RESOURCEDATA();
            if (definition == null || definition.length == 0) {
                return null;
            }
            return BankFusionIOSupport.convertFromBytes(definition);
        } catch (RuntimeException e) {
            factory.rollbackTransaction();
            throw e;
        }
    }
}
