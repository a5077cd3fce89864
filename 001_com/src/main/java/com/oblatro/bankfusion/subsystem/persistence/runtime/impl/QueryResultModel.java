package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.querybuilder.Query;
import com.fennomex.bankfusion.servercommon.fatoms.QueryConnector;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *This class represent the details of Result Vector for the Query Scenario
 *
 *It holds the following information:
 *GrandTotal              -Boolean
 *Subtotal                -Boolean
 *Details                 -Boolean
 *columnDetails           -Map
 *Query                   -Query
 */
public class QueryResultModel implements Serializable {

    /**
     * Keep this fixed while the serialized fields stay compatible, so existing serialized
     * instances can still be read.
     */
    private static final long serialVersionUID = -5749157381084737065L;

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        // Runs once, when the class is loaded.
        Tracer.register(cvsRevision);
    }

    /** logger */
    private static final transient Log logger = LogFactory.getLog(BOResultModel.class.getName());

    private String resultVectorName = null;
    private Map   columnsDetails = null;
    private String mode = null;
    private String method = null;

    private boolean subTotalRequired = false;
    private boolean grandTotalRequired = false;
    private boolean detailsRequired = false;
    private Query query = null;
    private Map inputTags = null;
    private Map outputTags = null;
    private String boTypeID = null;
    private String activityStepName = null;
    private String resourceID = null;


    public QueryResultModel(){
        //Empty constructor
    }

    public QueryResultModel(String resultVectorName){
        this.resultVectorName  = resultVectorName;
    }

    /**
     * Copies the tag maps, flags and step details from the connector. The input tag map must be
     * non-null, and the connector must have an activity step, or this throws.
     */
    public void init(QueryConnector bos){
        this.inputTags = bos.getInputTags();
        this.outputTags = bos.getOutputTags();

        // An absent tag gives false. A tag holding a non-Boolean value throws ClassCastException.
        Boolean tmp = (Boolean)this.inputTags.get("SUBTOTALSTATUS");
        this.subTotalRequired = (tmp == null) ? false : tmp.booleanValue();
        tmp = (Boolean)this.inputTags.get("GRANDTOTALSTATUS");
        this.grandTotalRequired = (tmp == null) ? false : tmp.booleanValue();
        // An absent DETAILSTATUS leaves details on (true), unlike the two total flags.
        tmp = (Boolean)this.inputTags.get("DETAILSTATUS");
        this.detailsRequired = (tmp == null) ? true : tmp.booleanValue();
        // Stored as given, so it is null when the tag is absent.
        this.query = (Query)this.inputTags.get("QueryObject");

        this.mode = bos.getF_IN_mode();
        this.method = bos.getF_IN_method();
        this.boTypeID = bos.getF_IN_BOTYPEID();
        this.activityStepName = bos.getActivityStep().getName();
        this.resourceID = bos.getActivityStep().getResourceID();
    }

    /**
     * This method to set the initialization data for Quer from Filter Wrapper object
     */
    public void initWithFilter(Wrapper filterWrapper){

        // The wrapper must hold the inputs map, and the map must contain all four entries read
        // below, since each Attribute is used without a null check. Here every absent flag value
        // gives false, DETAILSTATUS included.
        Map filterInputs = (Map)filterWrapper.getProperty("019");

        Attribute tmpAttr = (Attribute)filterInputs.get("SUBTOTALSTATUS");
        Boolean tmp = (Boolean)tmpAttr.getProperty("010");
        this.subTotalRequired = (tmp == null) ? false : tmp.booleanValue();

        tmpAttr = (Attribute)filterInputs.get("GRANDTOTALSTATUS");
        tmp = (Boolean)tmpAttr.getProperty("010");
        this.grandTotalRequired = (tmp == null) ? false : tmp.booleanValue();

        tmpAttr = (Attribute)filterInputs.get("DETAILSTATUS");
        tmp = (Boolean)tmpAttr.getProperty("010");
        this.detailsRequired = (tmp == null) ? false : tmp.booleanValue();

        tmpAttr = (Attribute)filterInputs.get("QueryObject");
        this.query = (Query)tmpAttr.getProperty("111");

       // This changes the Query object itself, not a copy. Every call prepends again, so two calls
       // on the same Query give "select * select * ...". The Query must be non-null here.
       String queryString = query.getSelectQueryString();
       queryString = "select * " + queryString;
       query.setSelectQueryString(queryString);

    }

  /**
   * @return Returns the columnsDetails.
   */
  public Map getColumnsDetails() {
      // Returns the live map, so changes made through it show up in this model.
      return columnsDetails;
  }
  /**
   * @param columnsDetails The columnsDetails to set.
   */
  public void setColumnsDetails(Map columnsDetails) {
      this.columnsDetails = columnsDetails;
  }

  /**
   * @return Returns the resultVectorName.
   */
  public String getResultVectorName() {
      return resultVectorName;
  }

  /**
   * @param resultVectorName The resultVectorName to set.
   */
  public void setResultVectorName(String resultVectorName) {
      this.resultVectorName = resultVectorName;
  }

  /**
   *
   * @returns the All the column Names
   */
  public Map getColumnNames(){
      // The result map is created only when there is a key. Both a null and an empty
      // columnsDetails therefore give null, not an empty map. Only the keys carry information;
      // every value is null. For example, columns A and B give {A=null, B=null}.
      Map columnNames = null;
      String colName = null;
      if(columnsDetails != null){
          Iterator iter = columnsDetails.keySet().iterator();
          while(iter.hasNext()){
              if(columnNames == null)
              {
                  columnNames = new HashMap();
              }
              colName = (String)iter.next();
              columnNames.put(colName,null);
          }
          return columnNames;
      }
      return columnNames;
  }

  /**
   *
   * @returns the map containing Table Alias name for each column
   */
  public Map getTableAliasName(){
      // Like getColumnNames, this gives null when there are no columns. A column without an alias
      // maps to null.
      Map tableAliasNames = null;
      ColumnDetail columnDetail = null;
      if(columnsDetails != null){
          Set columnNames = columnsDetails.keySet();
          Iterator iter = columnNames.iterator();
          while(iter.hasNext()){
              if(tableAliasNames == null)
              {
                  tableAliasNames = new HashMap();
              }
              String colName = (String)iter.next();
              columnDetail = (ColumnDetail)columnsDetails.get(colName);
              // Every value in columnsDetails must be a ColumnDetail; a null value throws here.
              tableAliasNames.put(colName,columnDetail.getTableAliasName());
          }
          return tableAliasNames;
      }
      return tableAliasNames;
  }

  /**
   *
   * @returns the short name for each column
   */
  public Map getColumnShortNames()
  {
      // Same shape as getTableAliasName: null when there are no columns, otherwise each column
      // name mapped to its short name, which may be null.
      Map columnShortNames = null;
      ColumnDetail columnDetail = null;
      String colName = null;
      if(columnsDetails != null){
          Set columnNames = columnsDetails.keySet();
          Iterator iter = columnNames.iterator();
          while(iter.hasNext()){
              if(columnShortNames == null)
              {
                  columnShortNames = new HashMap();
              }
              colName = (String)iter.next();
              columnDetail = (ColumnDetail)columnsDetails.get(colName);
              columnShortNames.put(colName,columnDetail.getShortName());
          }
          return columnShortNames;
      }
      return columnShortNames;
  }

  /**
   * Adds a column detail for each column name not yet present.
   * @param columnNames map keyed by column name
   */
  public void setColumnNames(Map columnNames){
      // This only adds columns. An existing column keeps its short name, alias and data type. The
      // values of the argument are ignored, but the argument itself must be non-null.
      String colName = null;
      ColumnDetail currCol = null;
      if(columnsDetails == null)
      {
          columnsDetails = new HashMap();
      }
      Iterator iter = columnNames.keySet().iterator();
      while(iter.hasNext()){
          colName = (String)iter.next();
          if(!columnsDetails.containsKey(colName)){
              currCol = new ColumnDetail(colName,null,null,null);
              columnsDetails.put(colName,currCol);
          }
      }
  }

  /**
   * Sets the short name for each column, adding missing columns.
   * @param columnShortNames map of column name to short name
   */
  public void setColumnShortNames(Map columnShortNames)
  {
      // An existing column gets its short name overwritten, even with null. A new column is
      // created with only the short name set.
      String colName = null;
      ColumnDetail currCol = null;
      if(columnsDetails == null)
      {
          columnsDetails = new HashMap();
      }
      Iterator iter = columnShortNames.keySet().iterator();
      while(iter.hasNext()){
          colName = (String)iter.next();
          if(columnsDetails.containsKey(colName)){
              currCol = (ColumnDetail)columnsDetails.get(colName);
              currCol.setShortName((String)columnShortNames.get(colName));
          }
          else{
              currCol = new ColumnDetail(colName,(String)columnShortNames.get(colName),null,null);
              columnsDetails.put(colName,currCol);
          }
      }
  }

  /**
   * Sets the Table Alias name for each column, adding missing columns.
   * @param tableAliasNames map of column name to table alias name
   */
  public void setTableAliasName(Map tableAliasNames){
      // Works like setColumnShortNames but for the alias: it overwrites existing entries and
      // creates missing ones.
      String colName = null;
      ColumnDetail currCol = null;
      if(columnsDetails == null)
      {
          columnsDetails = new HashMap();
      }
      Iterator iter = tableAliasNames.keySet().iterator();
      while(iter.hasNext()){
          colName = (String)iter.next();
          if(columnsDetails.containsKey(colName)){
              currCol = (ColumnDetail)columnsDetails.get(colName);
              currCol.setTableAliasName((String)tableAliasNames.get(colName));
          }
          else{
              currCol = new ColumnDetail(colName,null,(String)tableAliasNames.get(colName),null);
              columnsDetails.put(colName,currCol);
          }
      }
  }

  /**
   * Sets the data type of columnName in columnDetails map
   */
  public void setColumnDataType(String columnName, DataType dataType){
      // This never creates a column. For an unknown name, or when there is no details map, the
      // call does nothing.
      ColumnDetail columnDetail = null;

      if(columnsDetails != null){
          if(columnsDetails.containsKey(columnName)){
              columnDetail =  (ColumnDetail)columnsDetails.get(columnName);
              columnDetail.setDatatype(dataType);
          }
      }
  }
  /**
   * Sets the short name of columnName in columnDetails map
   */
  public void setColumnShortName(String columnName, String columnShortName){
      ColumnDetail columnDetail = null;

      // Same rule as setColumnDataType: unknown columns are ignored.
      if(columnsDetails != null){
          if(columnsDetails.containsKey(columnName)){
              columnDetail =  (ColumnDetail)columnsDetails.get(columnName);
              columnDetail.setShortName(columnShortName);
          }
      }
  }

  /**
   * Sets the table alias name of columnName in columnDetails map
   */
  public void setTableAliasName(String columnName, String tableAliasName){
      ColumnDetail columnDetail = null;

      // Same rule as setColumnDataType: unknown columns are ignored.
      if(columnsDetails != null){
          if(columnsDetails.containsKey(columnName)){
              columnDetail =  (ColumnDetail)columnsDetails.get(columnName);
              columnDetail.setTableAliasName(tableAliasName);
          }
      }
  }
  /**
   * Adds a new column detail object to the bo model
   * @param columnName The name of the column.
   * @param columnShortName The short name of the column.
   */
  public void addReplaceColumnDetail(String columnName, String columnShortName
                                    ,String tableAlias, DataType dataType){
      // This replaces the whole entry, so fields set earlier for this column are dropped, not
      // merged.
      ColumnDetail columnDetail = null;
      if(columnsDetails == null){
          columnsDetails = new HashMap();
      }
      // This comes after the map is created, because removeColumnDetail needs a non-null map.
      removeColumnDetail(columnName);
      columnDetail = new ColumnDetail(columnName, columnShortName, tableAlias, dataType);
      columnsDetails.put(columnName, columnDetail);
  }

  /**
   * Remove a column detail object from the bo model
   * @param columnName The name of the column.
   */
  public void removeColumnDetail(String columnName) {
      // columnsDetails must be non-null here. An absent name is ignored.
      if(columnsDetails.containsKey(columnName)){
          columnsDetails.remove(columnName);
      }
  }


  /**
   * @param columnName
   * @return DataType of the specified columnName
   */
  public DataType getColumnDataType(String columnName){
      DataType dataType = null;

      // A null name returns null, but columnsDetails must already exist.
      if(columnName != null && columnsDetails.containsKey(columnName)){
          dataType = ((ColumnDetail)columnsDetails.get(columnName)).getDatatype();
      }
      return dataType;
  }

  /**
   * @param columnName
   * @return ShortName of the specified columnName
   */
  public String getColumnShortName(String columnName){
      String shortName = null;

      if(columnName != null && columnsDetails.containsKey(columnName)){
          shortName = ((ColumnDetail)columnsDetails.get(columnName)).getShortName();
      }
      return shortName;
  }

  /**
   * @param columnName
   * @return Table alias name of the specified columnName
   */
  public String getTableAliasName(String columnName){
      String tableAlias = null;

      if(columnName != null && columnsDetails.containsKey(columnName)){
          tableAlias = ((ColumnDetail)columnsDetails.get(columnName)).getTableAliasName();
      }
      return tableAlias;
  }

  /**
   * This is a non-static inner class, so each instance holds a reference to its QueryResultModel.
   * Serializing a ColumnDetail therefore also serializes the owning model.
   */
  public class ColumnDetail implements Serializable {

      private static final long serialVersionUID = -2180025021714782380L;

      /**
       *
       * @param columnName
       * @param columnShortName
       * @param comlumnDatatype
       * @pre param != null
       */
      public ColumnDetail(String columnName, String columnShortName, String tableAliasName, DataType comlumnDatatype){
          // No argument is checked and any may be null. setColumnNames passes null for everything
          // but the name.
          this.name = columnName;
          this.shortName = columnShortName;
          this.datatype = comlumnDatatype;
          this.tableAliasName = tableAliasName;
      }

      /**
       * @return returns tableAliasName
       */
      public String getTableAliasName() {
          return tableAliasName;
      }

      /**
       * @return returns datatype.
       */
      public DataType getDatatype() {
          return datatype;
      }
      /**
       * @param datatype The datatype to set.
       */
      public void setDatatype(DataType datatype) {
          this.datatype = datatype;
      }
      /**
       * @return Returns the name.
       */
      public String getName() {
          return name;
      }
      /**
       * @param name The name to set.
       */
      public void setName(String name) {
          this.name = name;
      }
      /**
       * @return Returns the shortName.
       */
      public String getShortName() {
          return shortName;
      }
      /**
       * @param shortName The shortName to set.
       */
      public void setShortName(String shortName) {
          this.shortName = shortName;
      }

      /**
       * @param TableAliasName name to be set.
       */
      public void setTableAliasName(String tableAliasName) {
          this.tableAliasName = tableAliasName;
      }

      /**
       * The alias name if any, to be used to prefix the columns
       * in this table when building the complete query
       * for the bo model.
       */
      private String tableAliasName = null;

      /**
       * The name of the column.
       */
      private String name = null;

      /**
       * The short name of the field.
       */
      private String shortName = null;

      private DataType datatype = null;

  }

  /**
   * Returns the mode of bo Model.
   * @return String mode.
   */
  public String getMode()
  {
       return mode;
  }

  /**
   * Set the mode of bo Model.
   * @param mode The mode to set.
   */
  public void setMode(String mode)
  {
      this.mode= mode;
  }

  /**
   * @return <code>true</code> if the operation is a Join operation,
   * else it returns <code>false</code>.
   * @post $none
   */
  public boolean isJoin()
  {
      // The match ignores case. The mode must be set first, by init or setMode, or this throws
      // NullPointerException.
      return this.mode.equalsIgnoreCase("Join");
  }

  /**
   * @return A <code>Map</code> containing the inputs to the operation.
   * @post $none
   */
  public Map getInputTags()
  {
      return this.inputTags;
  }

  /**
   * Set the input tags map into the bo model.
   * @param inputs The map containing the input tag objects.
   * @pre input != null
   */
  public void setInputs(Map inputs)
  {
      // The map is kept by reference, not copied.
      this.inputTags = inputs;
  }

  /**
   * @return A <code>Map</code> containing the output from the operation.
   * @post $none
   */
  public Map getOutputTags()
  {
      return this.outputTags;
  }

  public void setOutputTags(Map output)
  {
      this.outputTags = output;
  }

  /**
   * @return A <code>String</code> containing the id of the business object type.
   */
  public String getBoTypeID()
  {
      return this.boTypeID;
  }

  /**
   * @param boTypeID  The business object type ID to set
   */
  public void setBoTypeID(String boTypeID)
  {
      this.boTypeID = boTypeID;
  }

  /**
   * @return A <code>String</code> containing the id of the method.
   */
  public String getMethod()
  {
      return this.method;
  }

  /**
   * @param method  The method to set
   */
  public void setMethod(String method)
  {
      this.method = method;
  }
  /**
   * Returns the activity step name.
   * @return A <code>String</code> containing the activity step name.
   */
  public String getActivityStepName()
  {
      return this.activityStepName;
  }

  /**
   * Set the activity step name.
   * @param activityStepName The activity step name to set.
   */
  public void setActivityStepName(String activityStepName)
  {
      this.activityStepName = activityStepName;
  }

  /**
   * @return A <code>String</code> containing the resource id of the
   * step of activity currently running.
   */
  public String getResourceID()
  {
      return this.resourceID;
  }

  /**
   * Set the resource id.
   * @param resourceID resource id to set.
   */
  public void setResourceID(String resourceID)
  {
      this.resourceID = resourceID;
  }

  /**
   * @return <code>true</code> if details are required,
   * else returns <code>false</code>.
   */
  public boolean isDetailsRequired()
  {
      return this.detailsRequired;
  }

  /**
   * @param detailsRequired flag to create the details vector.
   */
  public void setDetailsRequired(Boolean detailsRequired)
  {
      // null counts as false. This matches initWithFilter, not the default of true in init.
      if(detailsRequired == null){
          this.detailsRequired = false;
      }
      else{
          this.detailsRequired = detailsRequired.booleanValue();
      }
  }

  /**
   * @return <code>true</code> if the grand total is required.
   */
  public boolean isGrandTotalRequired()
  {
      return this.grandTotalRequired;
  }

  /**
   * @param grandTotalRequired flag to create the grand total.
   */
  public void setGrandTotalRequired(Boolean grandTotalRequired)
  {
      // null counts as false.
      if(grandTotalRequired == null) {
          this.grandTotalRequired = false;
      }
      else{
          this.grandTotalRequired = grandTotalRequired.booleanValue();
      }
  }
  /**
   * @return <code>true</code> if sub totals are required.
   */
  public boolean isSubTotalRequired()
  {
      return this.subTotalRequired;
  }

  /**
   * @param subTotalRequired flag to create the sub totals.
   */
  public void setSubTotalRequired(Boolean subTotalRequired)
  {
      // null counts as false.
      if(subTotalRequired == null){
          this.subTotalRequired = false;
      }
      else{
          this.subTotalRequired = subTotalRequired.booleanValue();
      }
  }

  /**
   * @return Returns the Query Object.
   */
  public Query getQuery()
  {
      return query;
  }

  /**
   * @param query The Query Object to set.
   */
  public void setQuery(Query query)
  {
      this.query = query;
  }
}
