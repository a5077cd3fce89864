package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.bo.refimpl.IBOBOMapper;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Command 197: gives the designer what the BO mapper (BFTB_BOMAPPER) holds on one business object,
 * for the tag dialog that adds a BO's columns to a vector tag and then lets the tag carry user
 * defined fields only when the BO has them enabled. The request data holds the BO's id under
 * "BONAME". The reply is a list with one ArrayList per mapper row of the BO (none when the BO is
 * not mapped): the BO's id, its base XSD ("" when it has none), the map data (the serialised map of
 * its any-type extensions, a byte[]), whether it maps any-type elements (Boolean), whether user
 * defined fields are enabled (Boolean) and the any-type element that carries them ("" when none).
 */
public class GetBusinessObjectMappingCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final String MAPPINGS_OF_BO = " WHERE boID = ? ";

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        ArrayList params = new ArrayList();
        params.add(commandRequest.getData().get("BONAME"));
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        List mappings = inTransaction(factory,
                () -> factory.findByQuery(IBOBOMapper.BONAME, MAPPINGS_OF_BO, params, null, true));
        ArrayList reply = new ArrayList();
        if (mappings == null) {
            return reply;
        }
        for (Iterator rows = mappings.iterator(); rows.hasNext();) {
            IBOBOMapper mapper = (IBOBOMapper) rows.next();
            ArrayList details = new ArrayList();
            details.add(mapper.getBoID());
            details.add(mapper.getF_BASEXSD() == null ? "" : mapper.getF_BASEXSD());
            details.add(mapper.getF_MAPDATA());
            details.add(Boolean.valueOf(mapper.isF_ANYTYPEMAPFLAG()));
            details.add(Boolean.valueOf(mapper.isF_ISUDFENABLED()));
            details.add(mapper.getF_UDFENABLEDANYTYPE() == null ? "" : mapper.getF_UDFENABLEDANYTYPE());
            reply.add(details);
        }
        return reply;
    }
}
