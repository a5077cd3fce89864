/*
 * Holds the inputs and outputs of a paged step as private fields, each read and written through a
 * plain getter and setter, and gathers them into name-keyed HashMaps through getInDataMap and
 * getOutDataMap, where each key is the field name without its f_IN_ or f_OUT_ prefix. Both
 * constructors do the same two things in the same order: they add the single extension point EP_Id
 * to extPoints, then build pagingHelper around this object. The env argument is not read, and
 * process has an empty body.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

/**
 * The step has extensionPoint <B>Id</B>.
 */

public abstract  class AbstractAppendSelectedRow  implements IAppendSelectedRow, IPagableActivityStep
{

    // Attributes
    private VectorTable f_IN_selectedSourceTable = new VectorTable();
    /**
     * Every input starts non-null: tables as new empty VectorTable objects, strings as empty
     * strings, and counts as the shared INTEGER_ZERO constant. As a result, getInDataMap puts no
     * null values unless a setter has stored one.
     */
    private String f_IN_operationType = "";
    private String f_IN_updatedDesinationTable_PAGINGSUPPORT = "";
    private VectorTable f_IN_selectedDestinationTable = new VectorTable();
    private String f_IN_defaultZone = "";
    private Integer f_IN_updatedDesinationTable_PAGENUMBER = CommonConstants.INTEGER_ZERO;
    private Integer f_IN_updatedDesinationTable_NUMBEROFROWS = CommonConstants.INTEGER_ZERO;
    /**
     * Output defaults follow the same pattern, with HASMOREPAGES starting as Boolean.FALSE;
     * getOutDataMap reports these values until a setter replaces them.
     */
    private Integer f_OUT_updatedDesinationTable_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_updatedDesinationTable_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_updatedDesinationTable_HASMOREPAGES = Boolean.FALSE;
    private VectorTable f_OUT_updatedDesinationTable = new VectorTable();

    // Extension Points
    private com.fennomex.bankfusion.core.ExtensionPointHelper EP_Id = new com.fennomex.bankfusion.core.ExtensionPointHelper("Id", "", "");


    // Extension Point Iterator
    private java.util.List extPoints = new java.util.ArrayList();

    /**
     * Set in each constructor body rather than at its declaration; because field initializers run
     * before a constructor body, the helper receives this only after every field above already
     * holds its default.
     */
    private com.fennomex.bankfusion.servercommon.fatoms.PagingHelper pagingHelper;


    // Constructors

    public AbstractAppendSelectedRow(BankFusionEnvironment env) {
          // Each construction adds EP_Id once, so on a fresh object the iterator from
          // getExtensionPointItr yields EP_Id as its only element.
          extPoints.add(EP_Id);
                    pagingHelper=new com.fennomex.bankfusion.servercommon.fatoms.PagingHelper(this);
    }

    /**
     * Same body as the constructor taking an environment; keep the two alike so both ways of
     * building the step give the same state.
     */
    public AbstractAppendSelectedRow() {
                  extPoints.add(EP_Id);
          pagingHelper=new com.fennomex.bankfusion.servercommon.fatoms.PagingHelper(this);
    }


    // process method

    public void process(BankFusionEnvironment env) throws BankFusionException
    {

    }


    // Getters/Setters for input attributes

    public VectorTable getF_IN_selectedSourceTable()
    {
          return this.f_IN_selectedSourceTable;
    }
    public void setF_IN_selectedSourceTable(VectorTable param)
    {
              // Stores the reference as given, with no copy and no null check; a null stored here
              // reaches getInDataMap as a null map value.
              this.f_IN_selectedSourceTable = param;
    }


    public String getF_IN_operationType()
    {
          return this.f_IN_operationType;
    }
    public void setF_IN_operationType(String param)
    {
              this.f_IN_operationType = param;
    }


    public String getF_IN_updatedDesinationTable_PAGINGSUPPORT()
    {
          return this.f_IN_updatedDesinationTable_PAGINGSUPPORT;
    }
    public void setF_IN_updatedDesinationTable_PAGINGSUPPORT(String param)
    {
              this.f_IN_updatedDesinationTable_PAGINGSUPPORT = param;
    }


    public VectorTable getF_IN_selectedDestinationTable()
    {
          return this.f_IN_selectedDestinationTable;
    }
    public void setF_IN_selectedDestinationTable(VectorTable param)
    {
              this.f_IN_selectedDestinationTable = param;
    }


    public String getF_IN_defaultZone()
    {
          return this.f_IN_defaultZone;
    }
    public void setF_IN_defaultZone(String param)
    {
              this.f_IN_defaultZone = param;
    }


    public Integer getF_IN_updatedDesinationTable_PAGENUMBER()
    {
          return this.f_IN_updatedDesinationTable_PAGENUMBER;
    }
    public void setF_IN_updatedDesinationTable_PAGENUMBER(Integer param)
    {
              this.f_IN_updatedDesinationTable_PAGENUMBER = param;
    }


    public Integer getF_IN_updatedDesinationTable_NUMBEROFROWS()
    {
          return this.f_IN_updatedDesinationTable_NUMBEROFROWS;
    }
    public void setF_IN_updatedDesinationTable_NUMBEROFROWS(Integer param)
    {
              this.f_IN_updatedDesinationTable_NUMBEROFROWS = param;
    }


	public java.util.Map getInDataMap() {
		// A fresh HashMap on each call. It holds the field objects themselves, so later changes
		// inside those tables show through it, while later setter calls leave an already returned
		// map unchanged. Keys are exact strings, including the Desination spelling, so a lookup
		// with any other spelling gets null.
		java.util.Map dataInMap = new java.util.HashMap();
		dataInMap.put("selectedSourceTable",f_IN_selectedSourceTable);
		dataInMap.put("operationType",f_IN_operationType);
		dataInMap.put("updatedDesinationTable_PAGINGSUPPORT",f_IN_updatedDesinationTable_PAGINGSUPPORT);
		dataInMap.put("selectedDestinationTable",f_IN_selectedDestinationTable);
		dataInMap.put("defaultZone",f_IN_defaultZone);
		dataInMap.put("updatedDesinationTable_PAGENUMBER",f_IN_updatedDesinationTable_PAGENUMBER);
		dataInMap.put("updatedDesinationTable_NUMBEROFROWS",f_IN_updatedDesinationTable_NUMBEROFROWS);
		return dataInMap;
	}

    public Integer getF_OUT_updatedDesinationTable_NOOFROWS()
    {
          return this.f_OUT_updatedDesinationTable_NOOFROWS;
    }
    public void setF_OUT_updatedDesinationTable_NOOFROWS(Integer param)
    {
              this.f_OUT_updatedDesinationTable_NOOFROWS = param;
    }


    public Integer getF_OUT_updatedDesinationTable_TOTALPAGES()
    {
          return this.f_OUT_updatedDesinationTable_TOTALPAGES;
    }
    public void setF_OUT_updatedDesinationTable_TOTALPAGES(Integer param)
    {
              this.f_OUT_updatedDesinationTable_TOTALPAGES = param;
    }


    public Boolean isF_OUT_updatedDesinationTable_HASMOREPAGES()
    {
          // Returns the Boolean object itself, which is null if null was set; unboxing it to
          // boolean would then throw NullPointerException.
          return this.f_OUT_updatedDesinationTable_HASMOREPAGES;
    }
    public void setF_OUT_updatedDesinationTable_HASMOREPAGES(Boolean param)
    {
              this.f_OUT_updatedDesinationTable_HASMOREPAGES = param;
    }


    public VectorTable getF_OUT_updatedDesinationTable()
    {
          return this.f_OUT_updatedDesinationTable;
    }
    public void setF_OUT_updatedDesinationTable(VectorTable param)
    {
              this.f_OUT_updatedDesinationTable = param;
    }


	public java.util.Map getOutDataMap() {
		 // Built like the input map, from the four output fields as they stand when this is
		 // called.
		 java.util.Map dataOutMap = new java.util.HashMap();
		 dataOutMap.put("updatedDesinationTable_NOOFROWS",f_OUT_updatedDesinationTable_NOOFROWS);
		 dataOutMap.put("updatedDesinationTable_TOTALPAGES",f_OUT_updatedDesinationTable_TOTALPAGES);
		 dataOutMap.put("updatedDesinationTable_HASMOREPAGES",f_OUT_updatedDesinationTable_HASMOREPAGES);
		 dataOutMap.put("updatedDesinationTable",f_OUT_updatedDesinationTable);
		return dataOutMap;
	}



    /**
     * Returns custom extension points.
     */
    public com.fennomex.bankfusion.core.ExtensionPointHelper getExtensionPoint(String name) {
        // Compares against the name EP_Id reports; any other name, null included, falls through to
        // the null return, so callers must handle a null result.
        if (EP_Id .getName().equals(name)) {
            return EP_Id ;
        }



        return null;
    }

    /**
     * Returns an iterator to all the extension points.
     */
    public java.util.Iterator getExtensionPointItr() {
        // Walks the live list, so calling remove on this iterator would drop EP_Id from the step
        // itself.
        return extPoints.iterator();
    }
	public com.fennomex.bankfusion.servercommon.fatoms.PagingHelper getPagingHelper() {
	
					// Always the helper built in the constructor, never a new one per call.
					return pagingHelper;	
	}

    public ActivityStepPagingState createActivityStepPagingState() {
        // A new paging state on each call, each tied to this step; nothing here keeps or reuses
        // it.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment env,  ActivityStepPagingState pcs, java.util.Map inDataMap ) {
       
         
       
    // Returns null and reads none of its arguments.
    return null;
   }	
   
	public String getResourceID(){
		// A fixed identifier: the class name without its Abstract prefix.
		return "AppendSelectedRow";
	}


}
