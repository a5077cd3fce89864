/*
 * Loads, for one event group, the user-configurable event codes that are associated with it and
 * those that are not, and sets them as two output tables. process runs two queries that differ
 * only by in or not in on the association subquery, and both share one parameter list holding the
 * group id. Each result list goes through copyGenericListToEventList, which builds a VectorTable
 * whose row keys are fixed there. An empty or null group id returns before either query runs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.IGenericPersistentObject;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FetchEventCodesFromAliasCollectionImpl extends AbstractFetchEventCodesFromAliasCollection {
    private static final long serialVersionUID = 1L;
    /**
     * CVS revision indicator
     */
    public final static String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$
    static {
        // Registers the revision string with Tracer once, when the class is loaded.
        Tracer.register(cvsRevision);
    }

    public FetchEventCodesFromAliasCollectionImpl() {
	}

    public FetchEventCodesFromAliasCollectionImpl(BankFusionEnvironment env) {
    }

    /**
     * Reads the event codes that are and are not associated with the given
     * event group and passes them on as the outputs of this step.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String eventGrpId = this.getF_IN_EventGroupId();
        
        // With no group id, nothing is queried and neither output is set by this call.
        if(eventGrpId == null || "".equals(eventGrpId) ){
            return;
        }
        
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        // Selected codes are those whose f_EVENTCODENUMBER appears as f_EVENTCODEID in an
        // association row for the group, limited to f_USERCONFIGURABLE = 1 and sorted by
        // description ascending. The column aliases are the keys read back in
        // copyGenericListToEventList.
        String eventCodesQuery = "SELECT a.boID as EventCodeId, a.f_EVENTCODENUMBER as EventCodeNumber, a.f_DESCRIPTION as description, a.f_HOSTMODULEID as HostModule FROM EventCode as a where a."+"f_EVENTCODENUMBER"
        + " in (select b." + "f_EVENTCODEID" + " from " + "EventGrpAssociation"+" "+" as b where "+" b."+"f_EVENTGROUPID" +"=?) and "
        + "f_USERCONFIGURABLE" +"=1" 
        + " order by "+"f_DESCRIPTION"+" asc";
        
       // This is the same query with not in, so a code can appear in at most one of the two lists.
       String unSelectedEventCodesQuery = "SELECT a.boID as EventCodeId, a.f_EVENTCODENUMBER as EventCodeNumber, a.f_DESCRIPTION as description, a.f_HOSTMODULEID as HostModule FROM EventCode as a where a."+"f_EVENTCODENUMBER"
        + " not in (select b." + "f_EVENTCODEID" + " from " + "EventGrpAssociation"+" "+" as b where "+"  b."+"f_EVENTGROUPID" +" =?) and "
        + "f_USERCONFIGURABLE" +"=1" 
        + " order by "+"f_DESCRIPTION"+" asc";
       
       // One parameter list serves both queries because each has a single placeholder, the group
       // id.
       List<Object> params = new ArrayList<Object>();
       params.add(eventGrpId);
       
       List<GenericPersistentObject> eventList =factory.findByQuery(null,eventCodesQuery, params, true);
       VectorTable selectedEventCodes = copyGenericListToEventList(eventList);
       
       eventList =factory.findByQuery(null,unSelectedEventCodesQuery, params, true);
       VectorTable unSelectedEventCodes = copyGenericListToEventList(eventList);
       setF_OUT_SelectecEventCodes(selectedEventCodes);
       setF_OUT_UnSelectedEventCodes(unSelectedEventCodes);
        
    }
       
        
        /**
         * Turns each result row into a map with the keys the output table uses and appends it; a
         * null list yields an empty table rather than null.
         */
        private VectorTable copyGenericListToEventList(List<GenericPersistentObject> eventCodesList){
            
            VectorTable eventCodes = new VectorTable();
            Map eventCodesMap = null;
            Map<String,Object> dataLis = null;
            if(eventCodesList != null){
                for(IGenericPersistentObject g : eventCodesList){
                    
                    dataLis = g.getDataMap();
                    // Values are read by the query aliases, so renaming an alias in either query
                    // leaves the matching value null here.
                    String eventCodeId = (String)dataLis.get("EventCodeId");
                    Integer eventCodeNumber =  (Integer)dataLis.get("EventCodeNumber");
                    String eventDescrpt = (String)dataLis.get("description");
                    String hostModule = (String)dataLis.get("HostModule");
                    
                    eventCodesMap = new HashMap();                      
                    eventCodesMap.put("EVENTCODENUMBER",eventCodeNumber);
                    // The row id fills both BOID and EVENTCODEID.
                    eventCodesMap.put("BOID",eventCodeId);
                    eventCodesMap.put("EVENTCODEID",eventCodeId);
                    eventCodesMap.put("DESCRIPTION",eventDescrpt);
                    // Fields the query does not read get fixed values: no severity, configurable
                    // as Y, not selected, and a single space for Host.
                    eventCodesMap.put("SEVERITY",null);
                    eventCodesMap.put("USERCONFIGURABLE","Y");
                    eventCodesMap.put("SELECT",false);
                    eventCodesMap.put("HOSTMODULEID",hostModule);
                    eventCodesMap.put("Host"," ");
                    eventCodesMap.put("HOSTMODULE", hostModule);// for EventCodeView
                    // Each row is wrapped in its own single-row VectorTable and appended with
                    // addAll.
                    eventCodes.addAll( new VectorTable(eventCodesMap));
                }
                
                return eventCodes;
            }
            else{
                return eventCodes;
            }
        }
        
}
