package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractCreateEntityFatom;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A utility fatom that creates a new instance of each of the named BOs from the input tags.
 */
public class CreateEntityFatom extends AbstractCreateEntityFatom {
    public static final String cvsRevision = "$Revision: 1.3 $";
    static  {
        Tracer.register(cvsRevision);
    }
    
    private static final transient Log logger = LogFactory.getLog(CreateEntityFatom.class.getName());

	public CreateEntityFatom(BankFusionEnvironment env) {
	}

	public CreateEntityFatom() {
	}
	
    /**
     * Delegates to {@link #process(ActivityStep)}.
     * 
     * @param    env              the environment
     * @param    activityStep     the context of the unit of work being performed
     */
	@Override
    public void process(BankFusionEnvironment env, ActivityStep activityStep) {
		process(activityStep);
	}
	
   /**
     * Creates each BO named in the comma or space separated BO name input,
     * all sharing the same BO id.
     * 
     * @param    activityStep     the context of the unit of work being performed
     */
	public void process(ActivityStep activityStep) {
		super.process(activityStep);
		SimplePersistentObject po = null;
			
		/* local variables */
		String boName = getF_IN_BOName();
		StringTokenizer stBONames = new StringTokenizer(boName, ", ");
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		String boId = new String();
		Map infoMap = createCreateMap();
		boId = getBOId(infoMap, boName, factory);
			
		while (stBONames.hasMoreElements())
         {
              
							boName = stBONames.nextToken();
							po = factory.getStatelessNewInstance(boName);
							
							po.updateFromMap(infoMap);

							if (boId.length() == 0)
                                 {
                                   factory.create(boName,po);
                                   boId = po.getBoID();
                                 }
							else	
                                 {
                                   po.setBoID(boId);
                                   factory.create(boName,po);
                                 }
           }
 
		
	}
	
		private String getBOId(Map infoMap, String listBO, IPersistenceObjectsFactory factory) {
			String boId = "";
			Set keysBOs = new HashSet();
			//Get the bo list and loop to get the values from map to set final BO
			StringTokenizer stBONames = new StringTokenizer(listBO, ", ");

			while (stBONames.hasMoreElements()) {
                //read the next tokenize of boname
				String boName = stBONames.nextToken(); 
				
				SimplePersistentObject po = factory.getStatelessNewInstance(boName);
                //Get all keys of the BO		
				Map boData = po.getDataMap();
				Set keysAux = boData.keySet();
				keysBOs.addAll(keysAux);
			}
            //Get the keys of the input Map
			Set keysInfo = infoMap.keySet();
			for (Iterator it = keysInfo.iterator(); it.hasNext();) {
				String field = (String) it.next();
				if (!keysBOs.contains(field))
					return (String) infoMap.get(field);
			}
			
			return boId;
		}

		private Map createCreateMap() {
            //input tags
			Map updateMap = new HashMap();
			Map inTags = getInputTags();
			Iterator attrIDs = inTags.keySet().iterator();
			String attrID = null;
			while (attrIDs.hasNext()) {
				attrID = (String) attrIDs.next();
				String afterUnderscore = attrID.substring(attrID.indexOf("_")+1);
				updateMap.put(CommonConstants.getFieldName(afterUnderscore), inTags.get(attrID));
			}

			return updateMap;
	}
}
