/*
 * Builds the filter artefact query: an artefact id and type condition, then the rule clause from
 * BFRuleReader, then ordering by artefact id with the newest publication first. The query runs
 * through the inherited persistence factory.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.repository.runtime.util.BFRuleReader;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FilterHandler extends ArtefactHandler {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    private static final transient Log logger = LogFactory.getLog(FilterHandler.class.getName());
    static {
        Tracer.register(CVS_REVISION);
    }

    public FilterHandler(final IPersistenceObjectsFactory globalFactory) {
        super(globalFactory);
    }

    public List getAllFilters(String boName, ArrayList params) {
        StringBuffer whereClause = new StringBuffer();
        // The two leading placeholders mean the caller's params must already hold the artefact id
        // and type, in that order, before the rule values are appended.
        whereClause.append(" WHERE f_ARTEFACTID = ? AND f_TYPE=?").append(BFRuleReader.getWhereClauseWithRules()).append(
                " ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
        ArrayList<String> ruleParams = BFRuleReader.getParamsList();
        // Appends the rule values in place, so the caller's list is changed and grows with every
        // call that reuses it.
        for (int index = 0; index < ruleParams.size(); index++) {
            params.add(ruleParams.get(index));
        }
		return getFactory().findByQuery(boName, whereClause.toString(), params, null, true);
	}
}
