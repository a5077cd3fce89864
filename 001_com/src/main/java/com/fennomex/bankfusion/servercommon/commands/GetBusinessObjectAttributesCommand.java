package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.common.constant.CommonConstants;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Command 130: gives the attributes of the business objects an access policy can be set on, for
 * the designer's dialog that creates one. "RESPONSE" maps each business object's name to a map
 * from each of its attribute names (as a policy names them, e.g. "DESCRIPTION" or "BOID") to the
 * value a new instance holds, whose type tells the dialog how to read the value the user types (a
 * date, a timestamp, a number, text), as the runtime reads it when it applies the policy.
 */
public class GetBusinessObjectAttributesCommand extends AbstractSecurityViewCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected void read(Map data, BankFusionEnvironment environment, IPersistenceObjectsFactory factory, Map reply) {
        HashMap businessObjects = new HashMap();
        for (Iterator names = getBusinessObjectNames(factory).iterator(); names.hasNext();) {
            String name = (String) names.next();
            HashMap attributes = new HashMap();
            Map fields = factory.getStatelessNewInstance(name).getDataMap();
            for (Iterator entries = fields.entrySet().iterator(); entries.hasNext();) {
                Map.Entry field = (Map.Entry) entries.next();
                attributes.put(CommonConstants.getTagName((String) field.getKey()), field.getValue());
            }
            businessObjects.put(name, attributes);
        }
        reply.put(AbstractSecurityCommand.RESPONSE, businessObjects);
    }
}
