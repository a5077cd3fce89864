package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.repository.runtime.util.BFRuleReader;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.bo.refimpl.IBORuleScreenAssociation;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for looking up rules and their associations with UDF screens and fields.
 * 
 */
public class RuleHandler extends ArtefactHandler {
    /**
     * Constructor for RuleHandler. Sets the Global Factory responsible for persistence.
     */
    public RuleHandler(IPersistenceObjectsFactory globalFactory) {
        super(globalFactory);
    }

    /**
     * Returns all rules matching the given query, restricted by the configured rule where clause
     */
    public List getAllRules(String boName, String queryWhere, ArrayList params,
                               IPagingData pagingData, List columnList,
                               boolean ignoreFinderException) {
        StringBuffer whereClause = new StringBuffer();
        whereClause.append(BFRuleReader.getWhereClauseWithRules()).append(
                " ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
        // The rule clause and ordering are appended directly after queryWhere, so queryWhere must
        // not be null and must already hold any WHERE it needs.
        String finalWhereClause = queryWhere.concat(whereClause.toString());
        ArrayList<String> ruleParams = BFRuleReader.getParamsList();
        // The caller's params list is changed in place: rule parameters go after the caller's,
        // matching the placeholder order of queryWhere followed by the rule clause.
        for(int index = 0; index < ruleParams.size(); index++){
            params.add(ruleParams.get(index));
        }
        return getFactory().findByQuery(boName, finalWhereClause, params, pagingData, columnList,
                ignoreFinderException);
    }
    
   /** Get rule logic only for the rules that belong to a UDF Screen
    * 
    * @param artefactId
    * @param artefactType
    * @return the rule logic resource
    */
    public IBOResource getRuleLogicFile(String artefactId, int artefactType) {        
        return getArtefact(artefactId, Integer.valueOf(artefactType), true);                       
    }

    /**
     * Method to get the RuleScreenAssociation BO for UDF screens.
     * 
     * @return all rule screen associations
     */
    public List<IBORuleScreenAssociation> getAllUDFRuleScreenAssociation (){
        List<IBORuleScreenAssociation> simpleList = null;
        simpleList = (List<IBORuleScreenAssociation>) getFactory().findAll("RuleScreenAssociation", null, true);
        return simpleList;
    }
    
    /**
     * Method to get the association between a UDF Screen and the associated rule logic file
     * @param udfScreenName
     * @return the rule logic file names
     */
    public List<String> getAssociatedRulesForUDFScreen(String udfScreenName) {
        // Binds the single placeholder in the WHERE clause below.
        ArrayList<String> params = new ArrayList<String>(1);
        params.add(udfScreenName);
        String whereClause = " WHERE f_ARTIFACTNAME= ? ";
        ArrayList<String> columnNames = new ArrayList<String>(1);
        // Only this column is selected, so each element of the result is a file name, not a BO.
        columnNames.add("f_RULELOGICFILENAME");
        return (List<String>) getFactory().findByQuery("RuleScreenAssociation", whereClause, params, null,
                columnNames, true);
    }
    
    /**
     * Method to get the association between the UDF Fields and the rules associated with that udf field. 
     * @param boNames
     * @return rows of UDF BO name, artifact name and rule logic file name
     */
    public List<Object[]> getAssociatedRulesForUDFFields(List boNames) {
        ArrayList<String> params = new ArrayList<String>(boNames.size());
        params.addAll(boNames);
        StringBuffer inParam = new StringBuffer();
        // Builds one placeholder per name: for three names this gives "? ,? , ? ". An empty list
        // still yields one placeholder with nothing to bind, so boNames must not be empty.
        for (int i = 1; i < boNames.size(); i++) {
            inParam.append("? ,");
        }
        inParam.append(" ? ");
        String whereClause = new StringBuilder(" WHERE f_UDFBONAME in ( ").append(inParam.toString()).append(" )").toString();
        // This order fixes the element order in each returned Object[].
        List<String> columnNames = new ArrayList<String>(3);
        columnNames.add("f_UDFBONAME");
        columnNames.add("f_ARTIFACTNAME");
        columnNames.add("f_RULELOGICFILENAME");
        return (List<Object[]>)getFactory().findByQuery("RuleScreenAssociation", whereClause, params, null, columnNames, true);
    }

}
