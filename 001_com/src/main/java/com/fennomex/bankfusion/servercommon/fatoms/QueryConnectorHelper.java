/*
 * Turns a list of queried business objects into a VectorTable, with optional subtotal and grand
 * total rows placed among the detail rows, and fills the paging and row-count output tags.
 * buildReturnVectorTable walks the objects once. It appends each column's value to a per-column
 * list held in one shared map and records a row type ('D', 'S' or 'G') for each row;
 * populateAllRows then turns these into table rows. A subtotal row is emitted whenever the ORDER
 * BY column values change between consecutive objects, so the input must arrive sorted by those
 * columns. Totals are summed in memory when subtotals are requested without paging, and otherwise
 * fetched with SUM queries by getTotalFromDatabase.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import Zql.ZQuery;
import Zql.ZSelectItem;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.ActivityStepPagingData;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.QueryResultModel;
import com.oblatro.bankfusion.subsystem.persistence.runtime.util.SQLQueryParser;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.querybuilder.Query;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.features.SimpleFeatureImpl;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is a helper class for QueryConnector.
 */
public class QueryConnectorHelper {


    private static final transient Log LOG = LogFactory.getLog(QueryConnectorHelper.class.getName());

  /**
   * Detail values and their 'D' entries are both gated on detailFlag, and each total row adds one
   * value per column together with one 'S' or 'G'. This way the column lists and rowTypes grow
   * together. The table is returned with its first row selected when it has any rows.
   */
  public static VectorTable buildReturnVectorTable(List parentBOList, List extensionBOList, QueryResultModel boResultModel, ActivityStepPagingData activityStepPagingData, IPagingData pagingData,Query query, boolean useExtensionTables,List<IBOUDFInformation> udfList,String boidName){

        VectorTable returnVector = new VectorTable();
        Boolean pagingSupported = (Boolean)activityStepPagingData.getPagingMetaData("PAGINGSUPPORT");
        boolean joinMode = "Join".equalsIgnoreCase(boResultModel.getMode());
        Set columnNames = getColumnNamesSet(boResultModel);
        int rowIndexInEntireResultSet=1;//Idx in the entire result set, so that we can update SRNO field.
        Integer iNumberOfRows=1;                    
                    
        // With paging, SRNO continues across pages: NUMBEROFROWS 10 on page 3 gives 10*(3-1)+1 =
        // 21 for the first row handled here.
        if(pagingSupported){
          
         iNumberOfRows = (Integer)activityStepPagingData.getPagingMetaData("NUMBEROFROWS");
         rowIndexInEntireResultSet = (iNumberOfRows.intValue())*(pagingData.getCurrentPageNumber()-1)+1; 
          
        }
        
        boolean subtotalFlag = boResultModel.isSubTotalRequired();
        boolean grandtotalFlag = boResultModel.isGrandTotalRequired();
        boolean detailFlag = boResultModel.isDetailsRequired();
        boolean compositeBO=false;
        
        ArrayList orderCols = null;
        ArrayList orderAlias = null;
        boolean sumOnTheFly = false;
        
        // A query passed in takes priority; the result model's own query is only the fallback.
        if(query==null){
            query = boResultModel.getQuery();
        }
        
        // Grouping columns come from the query's ORDER BY entries. orderCols holds the table alias
        // name in join mode or the field name otherwise, which are the keys getSubTotalRecord
        // matches against, while orderAlias keeps the attribute name used to read each row's
        // value.
        if(query!=null && subtotalFlag){
            ArrayList arrList = query.getOrder();
            orderCols = new ArrayList(arrList.size());
            orderAlias = new ArrayList(arrList.size());
            Iterator itr = arrList.iterator();
            String attrName = null;

            while (itr.hasNext()) {
                attrName = ((Object[]) itr.next())[0].toString();
                if(joinMode){
                    orderCols.add(boResultModel.getTableAliasName(attrName));
                }else{
                    orderCols.add(CommonConstants.getFieldName(attrName));
                }
                orderAlias.add(attrName);
            }
      
            // With paging, subtotals and grand totals are requested from the database per group
            // instead of summed here. sumOnTheFly can only be true when subtotalFlag is set, so a
            // grand total on its own is always fetched from the database.
            if(!pagingSupported){
                sumOnTheFly=true;
            }
        }
       
        Iterator itr = parentBOList.iterator();
        SimplePersistentObject spo = null;
        Map dataRequired = null;
        Map runningSubTotals = null;
        Map runningGrandTotals = null;
        
        // Both running maps are keyed by field name. They stay null when totals come from the
        // database, in which case getTotalFromDatabase supplies the map before each total row.
        if(sumOnTheFly){
            runningSubTotals = new HashMap();
            runningGrandTotals = new HashMap();
        }
        
        //every Column's data is stored in ArrayList. All the ArrayLists from all the Columns is stored in this HashMap.
        //So a new ArrayList will be newed and added to this HashMap, each time a new Column is encountered.
        Map newHash = new HashMap();
        Map newHash1 = new HashMap(); //this hashMap is used for holding the BOs values for which datamap contains '_'.Ex.:ISSUEDISCDOCUMENT1_F_DOCUMENTNUMBER.
        // Holds the ORDER BY values of the group now being accumulated; it is null until the first
        // row.
        GroupHolder prevSubTotalKey=null;
        String orderTagName=null;
        String fldName = null;
        
        //temporary holder to type of the vector table row. (SubTotal/Detail/Grand Total)
        List rowTypes = new ArrayList();

        while (itr.hasNext()) {
            spo = (SimplePersistentObject) itr.next();
            dataRequired = spo.getDataMap();
           
            if(subtotalFlag){
                
                // Each grouping value is read from the row by the column's short name, falling
                // back to the field name derived from the attribute name.
                ArrayList orderValues = new ArrayList(orderCols.size());
                
                for(int i=0; i<orderCols.size(); i++){
                    orderTagName = orderAlias.get(i).toString();
                    fldName=boResultModel.getColumnShortName(orderTagName);
                    if(fldName==null){
                        fldName=CommonConstants.getFieldName(orderTagName);
                    }
                    orderValues.add(dataRequired.get(fldName));
                }
                                
                GroupHolder newGrp = new GroupHolder(orderCols, orderValues);
                
                // A change in grouping values closes the previous group. Its subtotal is folded
                // into the grand total (in-memory mode) or fetched from the database, then written
                // as an 'S' row before the current row's details are appended.
                if(prevSubTotalKey==null){
                    //this is the first record.
                    prevSubTotalKey=newGrp;
                }else if(!prevSubTotalKey.equals(newGrp)){
                    
                    // new sub total group has come. Record Details and the sub total of previous group.
                    if(grandtotalFlag && sumOnTheFly){
                        addToRunningGTotal(runningSubTotals,runningGrandTotals);
                    }
                    
                    if(!sumOnTheFly){
                        runningSubTotals = getTotalFromDatabase(boResultModel, columnNames, prevSubTotalKey);
                    }
                    
                    getSubTotalRecord(orderCols, prevSubTotalKey, boResultModel, runningSubTotals, detailFlag, subtotalFlag, columnNames,newHash);
                    rowTypes.add(Character.valueOf('S'));

                    //reset prev sub total info
                    prevSubTotalKey=newGrp;
                    // A fresh map starts the new group's sums; the old one was already merged into
                    // the grand totals above.
                    if(sumOnTheFly){
                        runningSubTotals= new HashMap();
                    }
                }
            }
             
            for (Object element : columnNames) {
                String dataKey = element.toString();
                

                // The column matching boidName is collected under the fixed key "BOID"; near the
                // end the same list is also registered under boidName.
                if (dataKey.equalsIgnoreCase(boidName)) {
                    dataKey = "BOID";
                }
                List valueList = (List) newHash.get(dataKey);
                if (valueList == null) {
                    valueList = new ArrayList();
                    newHash.put(dataKey, valueList);
                }

                // SELECT, SRNO and BOTYPEID take no value from the row; SRNO and SELECT are filled
                // separately below.
                if (!(element.equals("SELECT") || element.equals("SRNO") || element
                                .equals("BOTYPEID"))) {
                    // The lookup falls through several keys until one yields a value: the derived
                    // field name, then the column short name, then (when still null, or empty with
                    // an underscore in the key) the text after the last '_', so
                    // ISSUEDISCDOCUMENT1_F_DOCUMENTNUMBER is retried as DOCUMENTNUMBER, and
                    // finally a composite key getter.
                    Object value = dataRequired.get(CommonConstants.getFieldName(dataKey));
                    Object tempValue = null;
                    if(null == value || value.equals("")){
                        tempValue = (dataRequired.get(boResultModel.getColumnShortName(dataKey)));
                        value = (tempValue != null) ?tempValue:value;                   
                    }
                    if(null == value || (value.equals("") && dataKey.contains("_"))){                  
                        // dataKey stays shortened for the rest of this iteration, so the composite
                        // getter and the running-total key use the short name. A key without '_'
                        // is kept whole, because lastIndexOf returns -1 and substring(0) returns
                        // the full string.
                        dataKey  = dataKey.substring(dataKey.lastIndexOf("_")+1);
                        newHash1.put(dataKey, valueList);
                        tempValue = (dataRequired.get(CommonConstants.getFieldName(dataKey)));
                        value = (tempValue != null) ?tempValue:value;
                    }
                                        
                    
                    // For a composite key, reflection calls getF_<dataKey> on the CompositeBoid
                    // object; any failure is logged and the value stays null. Setting compositeBO
                    // stops the BOID list from being registered under boidName later.
                    if(value == null && dataRequired.get("CompositeBoid") != null){
                        compositeBO = true;
                        Object compositeIDObj=dataRequired.get("CompositeBoid");
                        try{
                            Method method=compositeIDObj.getClass().getDeclaredMethod("getF_"+dataKey,null);
                            value=method.invoke(compositeIDObj, null);
                        }catch(Exception exception){
                            LOG.error("Error while retrieving value for a composite key: " + exception.getMessage());
                        }
                    }
                                           
                    // Only BigDecimal values are summed, under the field name that
                    // getSubTotalRecord later looks up in the totals map.
                    if(sumOnTheFly && value instanceof BigDecimal){
                        addToRunningTotal((BigDecimal)value, CommonConstants.getFieldName(dataKey), runningSubTotals );
                    }
                                        
                    // Null values are added too, so the lists keep equal length. The row is
                    // summed above either way, but written only when details are required.
                    if (detailFlag) {
                        valueList.add(value);
                    }
                }
            }

            // adding extra columns
            if (detailFlag && newHash.containsKey("SRNO"))
                ((List) newHash.get("SRNO")).add(rowIndexInEntireResultSet);
            // SRNO above numbers detail rows by their place in the whole result, while total rows
            // get 0 in getSubTotalRecord; SELECT starts as FALSE for every row.
            if (detailFlag && newHash.containsKey("SELECT"))
                ((List) newHash.get("SELECT")).add(Boolean.FALSE);

            //also register the value lists under their shortened column names
            if(!newHash1.isEmpty()){
                // These are the same list objects, so values appended later show under both the
                // full and the shortened column name.
                newHash.putAll(newHash1);
            }

            //used for entire result set
            rowIndexInEntireResultSet++;
            if (detailFlag) {
                rowTypes.add(Character.valueOf('D'));
            }
            
            //last record.
            if((subtotalFlag || grandtotalFlag) && !itr.hasNext() && (!pagingSupported || (pagingSupported && pagingData.getTotalPages()==pagingData.getCurrentPageNumber()) ) ){
                
                if(subtotalFlag){

                    if(!sumOnTheFly){
                        runningSubTotals = getTotalFromDatabase(boResultModel, columnNames, prevSubTotalKey);
                    }
                    getSubTotalRecord(orderCols, prevSubTotalKey, boResultModel, runningSubTotals, detailFlag, subtotalFlag, columnNames,newHash); 
                    rowTypes.add(Character.valueOf('S'));
                }
                // The grand total row reuses getSubTotalRecord with a null group key, so grouping
                // columns show " Grand Total" only when neither details nor subtotals are shown.
                if(grandtotalFlag){

                    // The last group's subtotal is added here, because the group-change branch
                    // only runs when a following group appears.
                    if(sumOnTheFly){
                        addToRunningGTotal(runningSubTotals,runningGrandTotals);
                    }else{
                        runningGrandTotals = getTotalFromDatabase(boResultModel, columnNames, null);                       
                    }
                    // getSubTotalRecord() is used for GrandTotal also. Hence passing no group key.
                    getSubTotalRecord(orderCols, null, boResultModel, runningGrandTotals, detailFlag, subtotalFlag, columnNames,newHash); 
                    rowTypes.add(Character.valueOf('G'));
                }
            }
        }
        
        // UDF values come from the extension BOs when useExtensionTables is set, otherwise from
        // the parent BOs. A null list is skipped. They belong to the detail rows, so they too are
        // written only with the details.
        if(detailFlag){
            addUDFInfoToVector(parentBOList, extensionBOList, useExtensionTables, newHash, udfList);
        }

        // When all three flags are false, nothing is populated and the table stays empty.
        if(detailFlag || subtotalFlag || grandtotalFlag){
            /*
             * We store the value with BOID key in the temporary hashmap when we fetch the values of the columns
             * If we find any value for BOID column then we should not use any other column for setting up the 
             * vector-table. And if we do not get the value for the BOID column then try to get Primary key 
             * field (boid name)
             */
            if(!compositeBO && boidName != null && (newHash.get("BOID")) != null){
            	List origList = (List)newHash.get("BOID");
            	// boidName is given the same list object as BOID, so both keys see the same
            	// values.
            	newHash.put(boidName, origList);
            }
            // Detail rows were collected above only when detailFlag is set.
            returnVector.populateAllRows(newHash,rowTypes);
        }
        if(returnVector.size()>0){
            returnVector.selectRow(0);
        }
        // The result model's output tags map is updated in place.
        Map outputTags = boResultModel.getOutputTags();
        if (pagingSupported) {
            String tableResultName = (String)activityStepPagingData.getPagingMetaData(CommonConstants.TABLERESULTMODEL);
            PagingHelper.setPagingDataForVector(returnVector, tableResultName,
                        pagingData.getCurrentPageNumber(), pagingData.getPageSize(),
                        pagingData.getTotalPages());
            outputTags.put("TOTALPAGES", pagingData.getTotalPages());
            // HASMOREPAGES is false from the last page on.
            if (pagingData.getCurrentPageNumber() >= pagingData.getTotalPages()) {
                outputTags.put("HASMOREPAGES", Boolean.FALSE);
            } else {
                outputTags.put("HASMOREPAGES", Boolean.TRUE);
            }
        }             
        // NOOFROWS counts the business objects received, not the total rows added to the table.
        outputTags.put("NOOFROWS",(parentBOList.size() ) );

        return returnVector;
  
    }
  
    
    /*
     * Adds UDF information to the TableViewBO so that it can be assigned to the Table.
     */    
    private static void addUDFInfoToVector(List parentBOList,List extensionBOList,boolean useExtensionTables,Map newHash,List<IBOUDFInformation> udfList){
        if(!useExtensionTables){
            if(parentBOList != null){
                BOHelper.setUDFInVector(parentBOList, newHash, udfList);
            }
        }else{
            if(extensionBOList != null){
                BOHelper.setUDFInVector(extensionBOList, newHash, udfList);
            }
        }        
    }
    
    /**
     * The column set comes from the column details map when it has entries, otherwise from the
     * column names map; that map's keySet view is returned.
     */
    private static Set getColumnNamesSet(QueryResultModel boResultModel){
        Map columnDetails = boResultModel.getColumnsDetails();
        Set columnNames=null;
        if(columnDetails!=null && !columnDetails.isEmpty()){
            columnNames = columnDetails.keySet();
        }else{  
            columnNames = boResultModel.getColumnNames().keySet();
        }
        return columnNames;
    }
    
    /**
     * A column's total starts with its first value and adds later ones, e.g. 10.50 then 2.25 gives
     * 12.75 under the same key.
     */
    private static void addToRunningTotal(BigDecimal value, Object key, Map runningTotals ){
        Object orgValue = runningTotals.get(key);
        if(orgValue==null){
            runningTotals.put(key, value);
        }else{
            runningTotals.put(key, ((BigDecimal)orgValue).add(value));
        }
    }
    
    /**
     * Folds a finished group's subtotals into the grand totals key by key; keys not yet in the
     * grand totals are copied over as they are.
     */
    private static void addToRunningGTotal(Map runningTotals, Map runningGTotals ){
        Iterator itr = runningTotals.keySet().iterator();
        Object key=null;
        Object orgValue=null;
        BigDecimal value=null;
        while(itr.hasNext()){
            key=itr.next();
            orgValue = runningGTotals.get(key);
            value = (BigDecimal)runningTotals.get(key);
            if(orgValue==null){
                runningGTotals.put(key, value);
            }else{
                runningGTotals.put(key, ((BigDecimal)orgValue).add(value));
            }
        }
    }


    /**
     * Sums every BIGDECIMAL or CURRENCY column using the original query's FROM and WHERE. The sum
     * is narrowed to one group when grpHolder is given, or covers the whole result when it is null
     * for grand totals. Returns the first result row's data map, keyed by field name.
     */
    private static Map getTotalFromDatabase(QueryResultModel boResultModel, Set columnNames, GroupHolder grpHolder) {

        Map inputTags = boResultModel.getInputTags();
        boolean joinMode = "Join".equalsIgnoreCase(boResultModel.getMode());


        ArrayList sumColumns = new ArrayList();
        ArrayList sumTags = new ArrayList();
        Query query = boResultModel.getQuery();
        String fullQuery = query.getSelectQueryString();
        ZQuery zQuery = SQLQueryParser.parseSQLQuery(fullQuery + ";");

        String whereClause = "";
        HashMap aliases = new HashMap();
        Object colAlias = null;
       
        //prepare the columns of which the SUM has to be aggregated.
        for (Object element : columnNames) {

            String columnName = element.toString();
            DataType colDataType = boResultModel.getColumnDataType(columnName);

            if (colDataType.equals(DataType.BIGDECIMAL) || colDataType.equals(DataType.CURRENCY)) {
                sumTags.add(columnName);
                if (joinMode) {
                    // In join mode, the summed expression is the table.column of the select item
                    // whose alias equals the column's short name, or the table alias name if none
                    // matches. aliases maps it to the field name, so the SUM result is keyed the
                    // way getSubTotalRecord reads it.
                    Iterator itr = zQuery.getSelect().iterator();
                    ZSelectItem selItem = null;
                    colAlias = null;

                    while (itr.hasNext()) {
                        selItem = (ZSelectItem) itr.next();
                        if (selItem.getAlias().equals(boResultModel.getColumnShortName(columnName))) {
                            colAlias = selItem.getTable() + "." + selItem.getColumn();
                            break;
                        }
                    }

                    colAlias = (colAlias == null) ? boResultModel.getTableAliasName(columnName)
                                    : colAlias;
                    sumColumns.add(colAlias);
                    aliases.put(colAlias, CommonConstants.getFieldName(columnName));
                } else {
                    sumColumns.add(CommonConstants.getFieldName(columnName));
                }
            }
        }

        // Parameter values are taken from the input tags by the query's parameter names, in
        // placeholder order.
        Vector values = query.getQueryParameters();
        // A missing WHERE clause becomes "1 = 1", so the generated statement always has a
        // condition after WHERE.
        whereClause = zQuery.getWhere() != null ? zQuery.getWhere().toString() : "1 = 1"; 

        ArrayList params = new ArrayList(values.size());
        String paramAttrName = null;

        for (int i = 0; i < values.size(); i++) {

            paramAttrName = values.get(i).toString();
            params.add(inputTags.get(paramAttrName));

        }
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        //count the parameter placeholders in the where clause
        int paramsCount = 0;
        // For example, "A = ? AND B = ?" gives 2; the count is handed to getSubtotalFilter
        // together with params.
        int startidx = 0;
        while (startidx < whereClause.length()) {
            startidx = whereClause.indexOf("?", startidx);
            if (startidx > -1) {
                paramsCount++;
                startidx++;
            } else {
                break;
            }
        }

        List list = null;

        StringBuilder joinsb = null;

        joinsb = new StringBuilder();
        joinsb.append("select ");

        // Join mode sends a hand-built statement such as "select sum(T.X) AS F_X from T WHERE ..."
        // through executeGenericQuery; otherwise aggregateFunction sums by BO type id.
        if (joinMode) {
            Iterator itr = sumColumns.iterator();
            Object sumcol = null;
            while (itr.hasNext()) {
                sumcol = itr.next();
                joinsb.append("sum(").append(sumcol).append(")")
                        .append(" AS ").append(aliases.get(sumcol)).append(itr.hasNext() ? ", " : "");
            }

            list = factory.executeGenericQuery(joinsb.toString() + getFromString(zQuery.getFrom())
                            + " WHERE " + whereClause
                            + ((grpHolder != null) ? grpHolder.getSubtotalFilter(params, paramsCount) : ""), params,
                            null, false);
        } else {
            list = factory.aggregateFunction(boResultModel.getBoTypeID(), " WHERE " + whereClause
                            + ((grpHolder != null) ? grpHolder.getSubtotalFilter(params, paramsCount) : ""),
                            params, null, "sum", sumColumns, false);
        }
       
        // The SUM query yields one row, and its data map holds the totals.
        return ((SimplePersistentObject) list.get(0)).getDataMap();
    }
  

    /**
     * Joins the FROM items with commas, e.g. " from A, B".
     */
    private static String getFromString(Vector vect){
        StringBuilder strBuilder = new StringBuilder(" from ");
        Iterator itr = vect.iterator();
        while(itr.hasNext()){
            strBuilder.append(itr.next()).append(itr.hasNext() ? ", " : "");
        }

        return strBuilder.toString();
    }
    


    /**
     * Appends one value to every column list for a subtotal row (val set) or a grand total row
     * (val null). Grouping columns show the group value, with " Sub Total" appended when details
     * are shown. BIGDECIMAL and CURRENCY columns take their sum from sumHash, STRING and date
     * columns show dashes, and others keep their type's initial value. Columns without their own
     * list write to the "BOID" list. The method expects SRNO and SELECT lists to exist and adds 0
     * and FALSE to them.
     */
    private static void getSubTotalRecord( ArrayList keyColumn, GroupHolder val,
            QueryResultModel tableResultModel, Map sumHash, boolean detailFlag, boolean subTotalFlag, Set columnNames, Map newHash) {

        List valObject = null;
        for (Object element : columnNames) {

            String columnName = element.toString();
            DataType colDataType = tableResultModel.getColumnDataType(columnName);
            Object value = colDataType.getInitialValue();
            String colKey = (tableResultModel.getTableAliasName(columnName));
            
            colKey = (colKey==null) ? CommonConstants.getFieldName(columnName) : colKey;
            
            if (keyColumn != null && keyColumn.contains(colKey)) {
                if (val != null) {
                    if (detailFlag) {
                        value = val.getColVal( colKey) + " Sub Total";
                    } else {
                        value = val.getColVal( colKey);
                    }
                } else {
                    if (!detailFlag && !subTotalFlag) {
                        value = " Grand Total";
                    }
                }
            } else {
            
                if (colDataType.equals(DataType.BIGDECIMAL) || colDataType.equals(DataType.CURRENCY)) {
                    value = sumHash.get(CommonConstants.getFieldName(columnName));
                } else if(colDataType.equals(DataType.STRING) ||colDataType.equals(DataType.DATE) ||DataType.STATIC_DATE.equals(colDataType) ){
                    value = "      ---";
                }           
            }

            if (!(columnName.equals("SELECT") || columnName.equals("SRNO") || columnName
                    .equals("BOTYPEID"))) {

                valObject = (List) newHash.get(columnName);
                if (valObject == null) {
                    valObject = (List) newHash.get("BOID");
                }
                valObject.add(value);
            }
        }
        List valObject_Temp = null;
        valObject_Temp = (List) newHash.get("SRNO");
        valObject_Temp.add(0);

        valObject_Temp = (List) newHash.get("SELECT");
        valObject_Temp.add(Boolean.FALSE);
    }
    
    /**
     * Function to return a map containing the feature attributes and their corresponding values
     * 
     * @param feature The SimpleFeatureImpl corresponding to which the attribute names are required to be returned
     * @param allAttributes The map containing all the attributes in feature context
     * @param filterCols A list to add attribute names, so that they can be used for filtering of query results
     * 
     * @return A map containing the feature's attribute name and the corresponding value
     * 
     */
    public static Map getFeatureAttributes(SimpleFeatureImpl feature, Map allAttributes, Vector filterCols) {
        Map attributesToReturn = new Hashtable();
        Map attributes = feature.getAttributes();
        Iterator itr = attributes.keySet().iterator();
        while (itr.hasNext()) {
            String key = itr.next().toString();

            // BOTYPEID is never returned or added to filterCols.
            if(key.equals("BOTYPEID")){
            	continue;
            }

            String hashKey = "";
            // The BOID entry is looked up by the attribute's own name, e.g. feature "ACC" with a
            // BOID attribute named "ACCID" gives "ACC_ACCID", but it is returned under the key
            // "BOID".
            if(key.equals("BOID")){
            	hashKey = feature.getName() + "_" + ((Attribute) attributes.get(key)).getName();
            }else{
            	hashKey = feature.getName() + "_" + key; 
            }
            // A matched key is returned with the context's Attribute object and is also appended
            // to filterCols.
            if (allAttributes.containsKey(hashKey)) {
                Attribute attribute = (Attribute) allAttributes.get(hashKey);
                attributesToReturn.put(key, attribute);
                filterCols.add(key);
            }
        }
        if(LOG.isDebugEnabled()){
            LOG.debug("\tNo. of attributes in return are : "+ attributesToReturn.size());
        }
        return attributesToReturn;
    }
    
}
