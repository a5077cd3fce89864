package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.common.runtime.IClassWrapper;
import com.oblatro.bankfusion.common.runtime.util.ClassWrapper;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.repository.IDynamicClassLoader;
import com.oblatro.bankfusion.subsystem.repository.IExpressionHandler;
import com.oblatro.bankfusion.subsystem.repository.runtime.util.BFRuleReader;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory;
import com.fennomex.bankfusion.servercommon.expression.AbstractExpression;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds expression classes and creates instances of them. The expression id is used as the class
 * name in the universal class loader.
 */
public class ExpressionHandler extends ArtefactHandler implements IExpressionHandler {

	public final static String cvsRevision = "$Revision: 1.3 $";
	
    static{
        Tracer.register(cvsRevision);
    }
    public ExpressionHandler (final IPersistenceObjectsFactory globalFactory){
        super(globalFactory);
    }

    /***
     * Given Expression Artefact ID it returns classWrapper for
     * the associated expression Class. 
     * If the class is not been loaded , loads it from DB and 
     * returns classWrapper of expression class.
     *   
     * @param expressionId
     */
     @Override
     public IClassWrapper getClassWrapper(String expressionId)
     {
     	DynamicClassLoader dcl = ClassLoaderFactory.getUniversalClassLoader();
        byte [] expressionClassData = null;
        Class expressionClass = null;
         
        // The class data is fetched and defined only when the universal loader has not already
        // loaded this name.
        expressionClass = dcl.getLoadedClass(expressionId);
        if(expressionClass == null){
			expressionClassData = getArtefactClassData(expressionId);
			expressionClass = loadClass(expressionId, expressionClassData, dcl);
         }
		return new ClassWrapper(expressionClass);
     }

    
    /***
     * Given Expression Artefact ID it returns classWrapper for
     * the associated expression Class. 
     * If the class is not been loaded , loads it from DB and 
     * returns classWrapper of expression class.
     *
     * @param expressionId 
     * @param classFileLoc
     */
      public IClassWrapper getClassWrapper(String expressionId, String classFileLoc)
      {
     	IDynamicClassLoader dcl = ClassLoaderFactory.getUniversalClassLoader();
         byte [] expressionClassData = null;
         Class expressionClass = null;
          
         expressionClass = dcl.getLoadedClass(expressionId);
         if(expressionClass == null){
 			// Same as the single-argument form, except that the class data is read using
 			// classFileLoc.
 			expressionClassData = getArtefactClassData(expressionId, classFileLoc);
 			expressionClass = loadClass(expressionId, expressionClassData, dcl);
         }
 		return new ClassWrapper(expressionClass);
      }
 	
    /***
     * Given a ClassWrapper, this method create a instance of Abstract Expression
     * and returns the handle.
     *   
     * @param classWrapper Class 
     * Wrapper of expression class
     * @return instance of the expression class
     */
    public AbstractExpression loadExpression(IClassWrapper classWrapper)
    {
    	// The cast throws ClassCastException when the wrapped class does not produce an
    	// AbstractExpression.
    	return (AbstractExpression) BankFusionClassLoader.getInstance(classWrapper.getStaticClass());
    }
    
	/**
	 * @param boName
	 * @param queryWhere
	 * @param params
	 * @param pagingData
	 * @param columnList
	 * @return the expressions matching the query and the rules
	 */
	public List getAllExpressions(java.lang.String boName,
			java.lang.String queryWhere, java.util.ArrayList params,
			com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData pagingData,
			List columnList, boolean ignoreFinderException) {
		StringBuffer whereClause = new StringBuffer();
		// The rule clause and ordering are appended to the caller's clause. Descending
		// f_LASTPUBLISHED puts the newest row of each artefact first.
		whereClause.append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
		// queryWhere must not be null, and it must end where the rule clause can follow directly.
		queryWhere = queryWhere.concat(whereClause.toString());
		ArrayList<String> ruleParams = BFRuleReader.getParamsList();
		// Rule parameters go after the caller's, matching the placeholder order, because the
		// caller's clause comes before the rule clause; the caller's list is changed in place.
		for(int index = 0; index < ruleParams.size(); index++) {
			params.add(ruleParams.get(index));
		}
		return getFactory().findByQuery(boName,queryWhere,params, pagingData, columnList, ignoreFinderException);	
	}
}
