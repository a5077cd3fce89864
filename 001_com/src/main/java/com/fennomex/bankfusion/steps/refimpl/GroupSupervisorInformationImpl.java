/*
 * Turns a table of supervisor group ids into a table of their group names. For each input row it
 * reads SUPERVISORGROUPID and looks up OrganisationGroup records with that boID through a private
 * persistence factory taken from the service manager. It adds one row per match, holding GROUPNAME
 * and SELECT false. Rows follow the input order, and an id with no matching group adds nothing.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Implementation class for GroupSupervisorInformation Native Installable Business Procesor component.
 * 
 */
public class GroupSupervisorInformationImpl extends AbstractGroupSupervisorInformation {

    /**
     * Set when the object is built, so the persistence service must be available by then.
     */
    private final IPersistenceObjectsFactory factory = getFactory();
       
    public GroupSupervisorInformationImpl(BankFusionEnvironment environment) {
        super(environment);
    }

    private IPersistenceObjectsFactory getFactory() {

        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        final IPersistenceService persistenceService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
        return persistenceService.getPrivatePersistenceFactory(true);
    }
    
    /**
     * Description: Queries the OrganisationGroup BO for the group with the given id.
     **/    
    @SuppressWarnings( { "unchecked" })
    private Collection<Object> getGroupName(String groupId) { 
        
      // The group id is bound to this placeholder as a parameter.
      String GROUPNAMEBYGROUPID = " WHERE boID = ?";
      ArrayList params = new ArrayList();
     
      params.add(groupId);
      return factory.findByQuery("OrganisationGroup", GROUPNAMEBYGROUPID, params, null, false);
    }

    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException {
        final VectorTable supervisorGroupIds = getF_IN_groupSupervisors();
        final VectorTable supervisorGroupNames = new VectorTable();
        IBOOrganisationGroup organisationGroup = null;
        Map<String, Object> groupNames = null;
        
        // An empty input table yields an empty output table.
        for (int count = 0; count < supervisorGroupIds.size(); count++) {
            final Map groupIds = supervisorGroupIds.getRowTags(count);
            // The id is cast to String, so this column must hold string values.
            Collection<Object> groupname = getGroupName((String) groupIds.get("SUPERVISORGROUPID")) ;
            Iterator<Object> iterator = groupname.iterator();
        
            while (iterator.hasNext()) {
                groupNames = new HashMap<String, Object>();
                organisationGroup = (IBOOrganisationGroup) iterator.next();
                groupNames.put("GROUPNAME", organisationGroup.getF_GROUPNAME());
                // Every row starts unselected.
                groupNames.put("SELECT", false);
                supervisorGroupNames.addAll(new VectorTable(groupNames));
            }
        }
        setF_OUT_groupSupervisorsDetails(supervisorGroupNames);
    }
}
