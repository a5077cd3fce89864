package com.oblatro.bankfusion.subsystem.persistence;

import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.PagingData;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.transaction.Synchronization;

/**
 * Most finders come in two shapes. The List overload takes an IPagingData and returns one page.
 * The Iterator overload takes an int block size. Many also have a twin further down without the
 * trailing readOnly flag, and this interface does not fix which setting those twins use.
 */
public interface IPersistenceObjectsFactory {

    /**
     * These are the values for the functionCode argument of aggregateFunction, as its
     * documentation lists them. They are lower-case strings.
     */
    String AVG_FUNCTION_CODE = "avg";
    String COUNT_FUNCTION_CODE = "count";
    String MIN_FUNCTION_CODE = "min";
    String MAX_FUNCTION_CODE = "max";
    String SUM_FUNCTION_CODE = "sum";

    /**
     * This method sets the BankFusion Environment on the Persistence Factory.
     * 
     * @param env the BankFusion Environment.
     */
    public void setEnvironment(BankFusionEnvironment env);

    /**
     * This method returns the BankFusion Environment on the Persistence Factory.
     * 
     * @return env the BankFusion Environment.
     */
    public BankFusionEnvironment getEnvironment();

    /**
     * This method starts a transaction.
     * 
     */
    public void beginTransaction();

    /**
     * This method commits a transaction.
     * 
     */
    public void commitTransaction();

    /**
     * This method rolls back a transaction.
     * 
     */
    public void rollbackTransaction();

    /**
     * This method finds a BO by its key.
     * 
     * @param BOName the BO name.
     * @param key the BO key object, or array of key objects in case of composite key.
     * @return the found BO.
     */
    public SimplePersistentObject findByPrimaryKey(String BOName, String key, boolean readOnly);

    /**
     * This method finds a BO by its key.
     * 
     * @param BOName the BO name.
     * @param key the BO key object, or array of key objects in case of composite key.
     * @return the found BO.
     */
    public SimplePersistentObject findByPrimaryKey(String BOName, Serializable key, boolean readOnly);

    /**
     * This method finds all BOs that match a given criteria.
     * 
     * @param BOName the BO name.
     * @param pagingObject Paging specification.
     * @return list of all the matching BOs.
     */
    public List findAll(String BOName, IPagingData pagingObject, boolean readOnlyQuery);

    /**
     * This method finds all BOs that match a given criteria.
     * 
     * @param BOName the BO name.
     * @param batchBlockSize the size of the block retrieved at every time
     * @return list of all the matching BOs.
     */
    public Iterator findAll(String BOName, int batchBlockSize, boolean readOnlyQuery);

    /**
     * This method finds all BOs that match a given query in JBoss QL (EJBQL) syntax.
     * 
     * @param BOName the BO name.
     * @param SQLWhereClause query in JBoss QL (EJBQL) syntax.
     * @param pagingObject Paging specification.
     * @return list of all the matching BOs.
     */
    public List findByQuery(String BOName, String SQLWhereClause, IPagingData pagingObject, boolean readOnly);

    /**
     * This method finds all BOs that match a given query in JBoss QL (EJBQL) syntax.
     * 
     * @param BOName the BO name.
     * @param SQLWhereClause query in JBoss QL (EJBQL) syntax.
     * @param pagingObject Paging specification.
     * @return list of all the matching BOs.
     */
    public List findByQuery(String BOName, String SQLWhereClause, ArrayList parameters,
            IPagingData pagingObject, boolean readOnly);

    /**
     * This method finds all BOs that match a given query in JBoss QL (EJBQL) syntax.
     * 
     * @param BOName the BO name.
     * @param SQLWhereClause query in JBoss QL (EJBQL) syntax.
     * @param batchBlockSize the size of the block retrieved at every time
     * @return list of all the matching BOs.
     */
    public Iterator findByQuery(String BOName, String SQLWhereClause, int batchBlockSize, boolean readOnly);

    /**
     * This method finds all BOs that match a given query in JBoss QL (EJBQL) syntax.
     * 
     * @param BOName the BO name.
     * @param SQLWhereClause query in JBoss QL (EJBQL) syntax.
     * @param batchBlockSize the size of the block retrieved at every time
     * @return list of all the matching BOs.
     */
    public Iterator findByQuery(String BOName, String SQLWhereClause, ArrayList parameters, int batchBlockSize,
            boolean readOnly);

    /**
     * This method finds the first BO that match a given query in JBoss QL (EJBQL) syntax.
     * 
     * @param BOName the BO name.
     * @param SQLWhereClause query in JBoss QL (EJBQL) syntax.
     * @return the first matching BO.
     */
    public SimplePersistentObject findFirstByQuery(String BOName, String SQLWhereClause,
            ArrayList parameters, boolean readOnly);

    /**
     * This method finds the first BO that match a given query. This query does not require JBoss-QL Query (EJBQL) Syntax
     * 
     * @param BOName the BO name.
     * @param SQLWhereClause
     * @return the first matching BO.
     */
    public SimplePersistentObject findFirstBypassQueryTransformation(String BOName, String SQLWhereClause,
            ArrayList parameters, boolean readOnly);

    /**
     * This method finds the first BO that match a given query in JBoss QL (EJBQL) syntax.
     * 
     * @param BOName the BO name.
     * @param SQLWhereClause query in JBoss QL (EJBQL) syntax.
     * @return the first matching BO.
     */
    public SimplePersistentObject findFirstByQuery(String BOName, String SQLWhereClause, boolean readOnly);

    /**
     * This method creates a BO directly from the passed object.
     * 
     * @param actualName the BO name.
     * @param simplePersistObj the BO to be created.
     */
    public void create(String actualName, SimplePersistentObject simplePersistObj);

    /**
     * This method returns a new transient copy of the BO. This allow a given BO to be copied into a different Session
     * 
     * @param bomName The BOs name
     * @return A corresponding Transient Object
     */
    public SimplePersistentObject getStatelessNewInstance(String bomName);

    /**
     * This method removes the object with the given whereClause condition.
     * 
     * @param BOName the BO name.
     * @param whereClause query in JBoss QL (EJBQL) syntax.
     */
    public void remove(String BOName, String whereClause, boolean readOnly);

    /**
     * This method removes the object with the given primary key.
     * 
     * @param bomName This is the combination of model and BO name
     * @param key Primary key object.
     */
    public void remove(String bomName, Serializable key);

    /**
     * This method removes the given SimplePersistentObject
     * 
     * @param bomName This is the combination of modelname and boName
     * @param persObj bankfusion.core.BankFusionObject to be deleted
     */
    public void remove(String bomName, SimplePersistentObject persObj);

    /**
     * This method will send the calls to aggregate function or group by function.
     * 
     * @param boName - specifies the business object name.
     * @param whereCondition - represents where condition given in query 
     * @param pagingObject -object which specifies the page and blocksize.
     * @param functionCode - contains function code i.e (avg, max, min, sum, count).
     * @param fieldsToCompute - contains names of the fields the function is applied to.
     * @param readOnly - specifies wheather call to DB is read only or not.
     * @return returns an list of results either single or multiple row.
     */
    List aggregateFunction(String boName,
            String whereCondition,
            IPagingData pagingObject,
            String functionCode,
            List fieldsToCompute,
            boolean readOnly);
    
    /**
     * This is the same as the overload above, plus a parameters list for the values used in
     * whereCondition.
     */
    List aggregateFunction(String boName,
    		String whereCondition,
    		ArrayList paramteres,
    		IPagingData pagingObject,
    		String functionCode,
    		List fieldsToCompute,
    		boolean readOnly);
    
    /**
     * This one takes a plain int where the List overload takes an IPagingData, and it returns an
     * Iterator instead of a List.
     */
    Iterator aggregateFunction(String boName,
            String whereCondition,
            int batchPagingObject,
            String functionCode,
            List fieldsToCompute,
            boolean readOnly);
    
    /**
     * This is the Iterator form with a parameters list. Here pageSize is in the position
     * batchPagingObject has in the overload above.
     */
    Iterator aggregateFunction(String boName,
            String whereCondition,
            java.util.ArrayList paramteres,
            int pageSize,
            String functionCode,
            List fieldsToCompute,
            boolean readOnly);
    
    /**
     * Bulk operations take no readOnly flag, unlike the finders, and they return an int, not
     * objects. This overload has no whereClause argument at all.
     */
    public int bulkUpdate(String boName, List nameExprVector, List argsVector);
    
    public int bulkUpdate(String boName, String whereClause, List nameExprVector, List argsVector);
    
    /**
     * This is the same as the whereClause overload, plus a parameters list for the values used in
     * whereClause.
     */
    public int bulkUpdate(String boName, String whereClause, java.util.ArrayList paramteres, List nameExprVector, List argsVector);
    
    /**
     * This takes only the BO name. Do not confuse it with bulkDeleteall further down: that name
     * differs only in letter case, takes pk and a list of values, and returns void.
     */
    public int bulkDeleteAll(String boName);
    
    public int bulkDelete(String boName, String whereClause);
    
    public int bulkDelete(String boName, String whereClause, java.util.ArrayList paramteres);

    /**
     * This method finds all BOs that match a given query in JBoss QL (EJBQL) syntax.
     * 
     * @param boName the BO name.
     * @param pagingObject Paging specification.
     * @param flattenFields List of fields to be flatten.
     * @return list of all the matching BOs.
     */
    List findAll(String boName, IPagingData pagingObject, List flattenFields, boolean readOnly);

    /**
     * This method finds all BOs that match a given query in JBoss QL (EJBQL) syntax.
     * 
     * @param boName the BO name.
     * @param batchBlockSize the size of the block retrieved at every time
     * @param flattenFields List of fields to be flatten.
     * @return list of all the matching BOs.
     */
    Iterator findAll(String boName, int batchBlockSize, List flattenFields, boolean readOnly);

    /**
     * This method finds all BOs that match a given query in JBoss QL (EJBQL) syntax.
     * 
     * @param boName the BO name.
     * @param whereClause query in JBoss QL (EJBQL) syntax.
     * @param pagingObject Paging specification.
     * @param flattenFields List of fields to be flatten.
     * @return list of all the matching BOs.
     */
    List findByQuery(String boName, String whereClause, IPagingData pagingObject, List flattenFields,
            boolean readOnly);

    /**
     * This method finds all BOs that match a given query in JBoss QL (EJBQL) syntax.
     * 
     * @param boName the BO name.
     * @param whereClause query in JBoss QL (EJBQL) syntax.
     * @param pagingObject Paging specification.
     * @param flattenFields List of fields to be flatten.
     * @return list of all the matching BOs.
     */
    List findByQuery(String boName, String whereClause, ArrayList parameters, IPagingData pagingObject,
            List flattenFields, boolean readOnly);

    /**
     * This method finds all BOs that match a given query in JBoss QL (EJBQL) syntax.
     * 
     * @param boName the BO name.
     * @param whereClause query in JBoss QL (EJBQL) syntax.
     * @param pageSize the size of the block retrieved at every time
     * @param flattenFields List of fields to be flatten.
     * @return list of all the matching BOs.
     */
    Iterator findByQuery(String boName, String whereClause, int pageSize, List flattenFields, boolean readOnly);

    /**
     * This method finds all BOs that match a given query in JBoss QL (EJBQL) syntax.
     * 
     * @param boName the BO name.
     * @param whereClause query in JBoss QL (EJBQL) syntax.
     * @param pageSize the size of the block retrieved at every time
     * @param flattenFields List of fields to be flatten.
     * @return list of all the matching BOs.
     */
    Iterator findByQuery(String boName, String whereClause, ArrayList parameters, int pageSize,
            List flattenFields, boolean readOnly);

    /**
     * This method executes any query in SQL syntax. OO syntax not supported.
     * 
     * @param query query in SQL syntax.
     * @return the result of the query.
     */
    public List executeGenericQuery(String query, ArrayList parameters, IPagingData pagingData, boolean readOnly);

    /**
     * This method runs a query without query translation
     */
    public List executeGenericBypassQueryTransformation(String query, ArrayList parameters, boolean readOnly);

    /**
     * Same method as the 3 parameter method, just passes extra parameters for the query to Hibernate
     */
    public List executeGenericQuery(String query, ArrayList parameters, PagingData pagingData, Map queryHints);
    
    /**
     * This method executes any query in SQL syntax.
     * 
     * @param query query in SQL syntax.
     * @param pageSize Paging specification.
     * @return the result of the Query.
     */
    public Iterator executeGenericQuery(String query, ArrayList parameters, int pageSize, boolean readOnly);

    /**
     * Same method as the 3 parameter method, just passes extra parameters for the query to Hibernate
     */
    public Iterator executeGenericQuery(String query, ArrayList parameters, int pageSize, Map queryHints);
    
    /**
     * This method is used to get the factory ID
     * @return the factory ID
     */
    public String getFactoryID();
    
    /**
     * Unlike executeGenericQuery, this takes no parameters list, so any values must already be
     * inside SQLQuery.
     */
    public List executePassThroughQuery(String SQLQuery, String pojoName);
    
    /**
     * Parameters are typed List<Object> here, not the raw ArrayList the query methods use. The
     * result is a plain Object that the caller must cast.
     */
    public Object executeStoredProcedure(String procedureName, List<Object> parameters,
            boolean readOnly);

    public Connection getJDBCConnection();

    /**
     * From here down, the overloads repeat earlier methods without the trailing readOnly flag.
     */
    public SimplePersistentObject findByPrimaryKey(String BOName, String key);

    public List findAll(String BOName, IPagingData pagingObject);

    public Iterator findAll(String BOName, int batchBlockSize);

    public List findByQuery(String BOName, String SQLWhereClause, IPagingData pagingObject);

    public List findByQuery(String BOName, String SQLWhereClause, ArrayList parameters,
            IPagingData pagingObject);

    public Iterator findByQuery(String BOName, String SQLWhereClause, int batchBlockSize);

    public Iterator findByQuery(String BOName, String SQLWhereClause, ArrayList parameters, int batchBlockSize);

    public SimplePersistentObject findFirstByQuery(String BOName, String SQLWhereClause,
            ArrayList parameters);

    public SimplePersistentObject findFirstByQuery(String BOName, String SQLWhereClause);

    /**
     * With two String arguments, the second is a key, not a where clause. Removing by where clause
     * is the three-argument remove with readOnly. A String key binds here and never reaches
     * remove(String, Serializable), because Java picks the more specific String overload.
     */
    public void remove(String BOName, String key);

    public List aggregateFunction(String boName, String whereCondition, IPagingData pagingObject,
            String functionCode, List fieldsToCompute);

    public List aggregateFunction(String boName, String whereCondition, ArrayList paramteres, IPagingData pagingObject,
            String functionCode, List fieldsToCompute);
    
    public Iterator aggregateFunction(String boName, String whereCondition, int batchPagingObject,
            String functionCode, List fieldsToCompute);

    public Iterator aggregateFunction(String boName, String whereCondition,
            java.util.ArrayList paramteres, int pageSize, String functionCode, List fieldsToCompute);

    /**
     * These repeat the flattenFields finders without the readOnly flag.
     */
    List findAll(String boName, IPagingData pagingObject, List flattenFields);

    Iterator findAll(String boName, int batchBlockSize, List flattenFields);

    List findByQuery(String boName, String whereClause, IPagingData pagingObject, List flattenFields);

    List findByQuery(String boName, String whereClause, ArrayList parameters, IPagingData pagingObject,
            List flattenFields);

    Iterator findByQuery(String boName, String whereClause, int pageSize, List flattenFields);

    Iterator findByQuery(String boName, String whereClause, ArrayList parameters, int pageSize,
            List flattenFields);

    /**
     * These repeat executeGenericQuery without readOnly. The Map queryHints overloads are separate
     * methods.
     */
    List executeGenericQuery(String query, ArrayList parameters, IPagingData pagingData);

    Iterator executeGenericQuery(String query, ArrayList parameters, int pageSize);

    public void closePrivateSession();
    
    /**
     * This method indicates whether there is a open transcation
     * @return true if a transaction is open
     */
    public boolean isTxOpen();

    /**
     * Method to support case filter queries. 
     * 
     * @param boName
     * @param whereClause
     * @param parameters
     * @param pagingObject
     * @param flattenFields
     * @param b
     * @return
     */
	List findAll(String boName, String whereClause, ArrayList parameters,
			IPagingData pagingObject, List flattenFields, boolean b);
	
	/**
     * Method to support case filter queries. 
     * 
     * @param boName
     * @param whereClause
     * @param parameters
     * @param pageSize
     * @param flattenFields
     * @param b
     * @return
     */
	Iterator findAll(String boName, String whereClause, ArrayList parameters,
			int pageSize, List flattenFields, boolean b);
	
	/**
	 * Indicates whether this is a private persistence factory.
	 * 
	 * @return true if the factory is private.
	 */
	boolean isPrivate();
	
	/**
	 * Check wheather the hibernate session is open or not
	 * 
	 * @return
	 */
	boolean isSessionOpen();
	
	/**
	 * This is a separate method from bulkDeleteAll; the names differ only in the case of one
	 * letter. It takes pk and a list of values, and it returns no count.
	 */
	public void bulkDeleteall(String boName, String pk, List<String> values);
	
	/**
	 * Returns the name of the BO extension of the BO with the given name.
	 * 
	 * @param boName Name of the BO to which the BO extension should be determined.
	 * @return The name of the BO extension of the passed 'boName', if there is one, otherwise 'null'.
	 */
     public String getExtensionBOName(String boName);
   
      /**
       * A javax.transaction.Synchronization gets beforeCompletion before a transaction ends and
       * afterCompletion with the final status after it ends.
       */
      public void registerSynchronization(Synchronization synchroniser);
     
      /**
       * This differs from the five-argument findByQuery with IPagingData only by the trailing
       * nullify flag and by typing parameters as ArrayList<Integer>. A raw ArrayList still
       * compiles here, with an unchecked warning.
       */
      List findByQuery(String boName, String whereClause, ArrayList<Integer> parameters,
    		  IPagingData pagingObject, boolean readOnlyQuery, boolean nullify);

      /**
       * The same as the five-argument findByQuery with IPagingData, for parameters in any List.
       */
      List findByQuery(String boName, String whereClause, List parameters, IPagingData pagingObject,
              boolean readOnly);

      /**
       * The same as the six-argument findByQuery with flatten fields, for parameters in any List.
       */
      List findByQuery(String boName, String whereClause, List parameters, IPagingData pagingObject,
              List flattenFields, boolean readOnly);

      /**
       * The same as the six-argument findByQuery with the nullify flag, for parameters in any List.
       */
      List findByQuery(String boName, String whereClause, List parameters, IPagingData pagingObject,
              boolean readOnlyQuery, boolean nullify);

      /**
       * The same as findFirstByQuery with an ArrayList of parameters, for parameters in any List.
       */
      SimplePersistentObject findFirstByQuery(String boName, String whereClause, List parameters, boolean readOnly);

      /**
       * The same as executeGenericQuery with an ArrayList of parameters, for parameters in any List.
       */
      List executeGenericQuery(String query, List parameters, IPagingData pagingData, boolean readOnly);

      /**
       * The same as bulkDelete with an ArrayList of parameters, for parameters in any List.
       */
      int bulkDelete(String boName, String whereClause, List parameters);

      /**
       * Finds all BOs that match a query with parameters, without paging: the same as the
       * five-argument findByQuery with a null IPagingData. The flag is a variable argument so that
       * a call passing null for the third argument still selects findByQuery with IPagingData;
       * only its first value is read (false when none is given).
       */
      List findByQuery(String boName, String whereClause, List parameters, boolean... readOnly);

      /**
       * Finds all BOs that match a query with parameters, without paging, as the flatten fields
       * ask: the same as the six-argument findByQuery with a null IPagingData. The flag is a
       * variable argument for the same reason as above; only its first value is read.
       */
      List findByQuery(String boName, String whereClause, List parameters, List flattenFields,
              boolean... readOnly);
}
