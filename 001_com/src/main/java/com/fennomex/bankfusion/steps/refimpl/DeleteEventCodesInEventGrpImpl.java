/*
 * Brings the stored associations of one event group into line with a list of selected event codes
 * by deleting each association whose code is not selected. The selected codes come from the
 * EventCodeNumber tag of each row in the input table. The group's current associations are then
 * loaded through the persistence service and compared against them. Selected codes that have no
 * association are not added here. A null or empty group id returns without setting the result
 * output; otherwise the result is set to true whether or not anything was deleted.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.bo.refimpl.IBOEventGrpAssociation;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class - DeleteEventCodesInEventGrpImpl  - is responsible for deleting the already associated event codes with the current event group.
 */
public class DeleteEventCodesInEventGrpImpl extends AbstractDeleteEventCodesInEventGrp {
    public static final String cvsRevision = "$Revision: 1.1 $";
    private static final transient Log logger = LogFactory.getLog(DeleteEventCodesInEventGrpImpl.class.getName());
    
    static {

        Tracer.register(cvsRevision);

    }

    public DeleteEventCodesInEventGrpImpl() {
        super();
    }

    public DeleteEventCodesInEventGrpImpl(BankFusionEnvironment env) {
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // Each row must carry an Integer under EventCodeNumber, because the list is searched with
        // equals against the Integer codes from the associations.
        final VectorTable eventCodes = getF_IN_EventCodes();
        final String eventGrpId = getF_IN_EventGrpId();
        if (eventGrpId == null || "".equals(eventGrpId)) {
            return;
        }
        
        // Get all event codes that are being held by the current group.
        final ArrayList selectedEventCodeList = new ArrayList();
        HashMap attributeMap = null;
        for (int i = 0; i < eventCodes.size(); i++) {
            attributeMap = eventCodes.getRowTags(i);
            final Integer eventCodeNumber = (Integer) attributeMap.get("EventCodeNumber"); 
            selectedEventCodeList.add(eventCodeNumber);
        }
        
        ArrayList params = new ArrayList();
        params.add(eventGrpId);
        // The factory is taken from the PersistenceService found through the service manager, not
        // from BankFusionThreadLocal.
        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        final IPersistenceService persistenceService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
        final IPersistenceObjectsFactory factory = persistenceService.getPersistenceFactory();

        // Loads every association of the group; the null argument and the true flag are passed as
        // they stand.
        final List<IBOEventGrpAssociation> eventGrpAssociations = factory.findByQuery(
                "EventGrpAssociation",
                " WHERE f_EVENTGROUPID =? ", params, null,
                true);
        Integer eventCodeNumber = null;
        if (eventGrpAssociations != null && eventGrpAssociations.size() > 0) {
            for (IBOEventGrpAssociation eventGrpAssociation : eventGrpAssociations) {
                eventCodeNumber = eventGrpAssociation.getF_EVENTCODEID();
                /*
                 * If the event code that is associated with the current group is no longer in
                 * the selected list, delete that event code from the group.
                 */
                if (!selectedEventCodeList.contains(eventCodeNumber)) {
                    // A fresh two-element list is built for each delete, because the lookup list
                    // above holds only the group id.
                    params = new ArrayList();
                    params.add(eventGrpId);
                    params.add(eventCodeNumber);
                    factory
                    .bulkDelete(
                            "EventGrpAssociation",
                            " WHERE f_EVENTGROUPID =?  AND f_EVENTCODEID =? ",
                            params);
                }
            }
        }
        // Set to true even when the group has no associations or none are removed.
        setF_OUT_result(true);
    }
}
