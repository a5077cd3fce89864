/*
 * Loads one entity for each BO named in a comma- or space-separated list, each found by the same
 * id compared without regard to case, and copies their field values into this step's output tags.
 * process first lets the superclass process the step, then gathers the entities in list order and
 * clears every output tag. It then fills each tag from the first entity that has a non-null value
 * for it. The overload that takes an environment ignores it and delegates.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractSelectEntityFatom;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This step returns the selected row data from the specified BO.
 * 
 *  
 */

public class SelectEntityFatom extends AbstractSelectEntityFatom {

    public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

    private static final transient Log logger = LogFactory.getLog(SelectEntityFatom.class.getName());

    static {
        Tracer.register(cvsRevision); //$NON-NLS-1$
    }
    /**
     * Created lazily by addBoIDName and keyed by BO name; a later call for the same name replaces
     * the stored id.
     */
    private HashMap boIDName;

    /**
     * Constructor for SelectEntityFatom.
     * 
     * @param env
     */
    public SelectEntityFatom(BankFusionEnvironment env) {
        super();
    }

    /**
     * Constructor for SelectEntityFatom.
     */
    public SelectEntityFatom() {
        super();
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractSelectEntityFatom#process(BankFusionEnvironment,
     *      com.fennomex.bankfusion.microflow.ActivityStep)
     */
    public void process(BankFusionEnvironment env, ActivityStep activityStep) {
        process(activityStep);
    }

    public void process(ActivityStep activityStep) {
        super.process(activityStep);
        Object fieldValue = null;
        SimplePersistentObject persistedEntity = null;
        String boName = null;
        String boNames = getF_IN_BOName();
        String id = getF_IN_Id();
        // Commas and spaces both split the names, so "A, B" gives "A" and "B". An empty list gives
        // no entities and leaves every output tag null.
        StringTokenizer stBONames = new StringTokenizer(boNames, ", ");
        List persistedEntities = new ArrayList();
        while (stBONames.hasMoreTokens()) {
            boName = stBONames.nextToken();
            ArrayList params = new ArrayList();
            params.add(id);
            // The id is passed as a bind parameter rather than joined into the query text.
            List lst = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
                    boName,
                    " WHERE lower(boID) = lower(?)", params, false);
            // The id is matched ignoring case. When several rows match, the first is taken; when
            // none match, the BO-not-found event is raised, as a find by key does.
            if (lst.isEmpty()) {
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10500001, new Object[] { id, boName }, logger);
            }
            persistedEntity = (SimplePersistentObject) lst.get(0);
            persistedEntities.add(persistedEntity);
        }
        Iterator itPersistedEntities = persistedEntities.iterator();
        stBONames = new StringTokenizer(boNames, ", ");
        // Every tag is reset to null first. This keeps values from an earlier run from surviving,
        // and a null value is what marks a tag as still to be filled below.
        Map outTags = getOutputTags();
        Set keys = outTags.keySet();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            Object key = it.next();
            outTags.put(key, null);
        }
        while (itPersistedEntities.hasNext()) {
            persistedEntity = (SimplePersistentObject) itPersistedEntities.next();
            Map dataMap = persistedEntity.getDataMap();
            Iterator attrIDs = outTags.keySet().iterator();
            String attrID = null;
            while (attrIDs.hasNext()) {
                attrID = (String) attrIDs.next();
                // Only tags that are still null are looked at, so the first listed BO with a value
                // wins and later BOs cannot overwrite it. The field name comes from the tag text
                // after its first "_", so a tag "a_b_c" reads the field mapped from "b_c".
                if (outTags.get(attrID) == null) {
                    fieldValue = dataMap.get(CommonConstants.getFieldName(attrID
                            .substring(attrID.indexOf("_") + 1)));
                    if (fieldValue != null) {
                        outTags.put(attrID, fieldValue);
                    } else if (!itPersistedEntities.hasNext()) {
                        // A tag that no listed BO has a field value for gets the last entity's
                        // BoID, so earlier gaps can still be filled by later BOs.
                        outTags.put(attrID, persistedEntity.getBoID());
                    }
                }
            }
        }
    }

    @Override
    public void addBoIDName(String boName, String boId) {
        // No map exists until the first BO id is recorded.
        if (boIDName == null) {
            boIDName = new HashMap();
        }
        boIDName.put(boName, boId);
    }

}
