package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.repository.runtime.util.BFRuleReader;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;

public class AttributeHandler extends ArtefactHandler {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Constructor to initialize Attribute Handler.
     * 
     * @param globalFactory
     *            The persistence objects factory.
     */
    public AttributeHandler(IPersistenceObjectsFactory globalFactory) {
        super(globalFactory);
    }

    public Iterator getAllAttributeTypes(String queryWhere, String boName, ArrayList param) {
        StringBuffer whereClause = new StringBuffer();
        whereClause.append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID" + " , f_LASTPUBLISHED" + " DESC ");
        queryWhere = queryWhere.concat(whereClause.toString());
        ArrayList ruleParams = BFRuleReader.getParamsList();
        for (int i = 0; i < ruleParams.size(); i++) {
            param.add(ruleParams.get(i));
        }
        return getFactory().findByQuery("Resource", queryWhere, param, 100, false);
    }

    public byte[] getResourceClassData(String classId) {
        return getArtefactClassData(classId);
    }

    /**
     * Method to get the Resource Class Data.
     * 
     * @param classId
     *            - the Id of the class
     * @param classFileLoc
     *            - the class file location.
     * @return byte[] - The class data.
     */
    public byte[] getResourceClassData(String classId, String classFileLoc) {
        return getArtefactClassData(classId, classFileLoc);
    }
}
