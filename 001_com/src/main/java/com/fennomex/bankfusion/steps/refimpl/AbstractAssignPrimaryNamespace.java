/*
 * Holds the inputs and outputs of a step that pages through two tables, updatequeryvector1 and
 * updatequeryvector2. Each table has its own PAGINGSUPPORT, PAGENUMBER and NUMBEROFROWS inputs and
 * its own NOOFROWS, TOTALPAGES and HASMOREPAGES outputs, alongside the inputs selectedPS and user
 * and an output flag. Every field has a plain getter and setter, and getInDataMap and
 * getOutDataMap copy the current field references into name-keyed HashMaps. Both constructors
 * build pagingHelper around this object, and nothing else is set up at construction.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

public abstract  class AbstractAssignPrimaryNamespace  implements IAssignPrimaryNamespace, IPagableActivityStep
{

    // Attributes
    private String f_IN_updatequeryvector2_PAGINGSUPPORT = "N";
    /**
     * Paging inputs default per table to PAGINGSUPPORT "N", PAGENUMBER 1 and NUMBEROFROWS 10,
     * while selectedPS and user default to empty strings, so an untouched step reports exactly
     * these values in getInDataMap.
     */
    private String f_IN_selectedPS = "";
    /**
     * new Integer(1) makes a separate boxed object, so comparing it by == with another Integer
     * holding 1 gives false; compare with equals or intValue instead.
     */
    private Integer f_IN_updatequeryvector2_PAGENUMBER = new Integer(1);
    private Integer f_IN_updatequeryvector1_NUMBEROFROWS = new Integer(10);
    private String f_IN_user = "";
    private String f_IN_updatequeryvector1_PAGINGSUPPORT = "N";
    private Integer f_IN_updatequeryvector1_PAGENUMBER = new Integer(1);
    private Integer f_IN_updatequeryvector2_NUMBEROFROWS = new Integer(10);
    /**
     * Outputs start as INTEGER_ZERO, Boolean.FALSE or new empty VectorTable objects, so
     * getOutDataMap holds no null values until a setter stores one.
     */
    private Integer f_OUT_updatequeryvector1_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_updatequeryvector2_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_updatequeryvector2_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_updatequeryvector1_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_updatequeryvector2_HASMOREPAGES = Boolean.FALSE;
    private Boolean f_OUT_flag = Boolean.FALSE;
    private Boolean f_OUT_updatequeryvector1_HASMOREPAGES = Boolean.FALSE;
    private VectorTable f_OUT_updatequeryvector2 = new VectorTable();
    private VectorTable f_OUT_updatequeryvector1 = new VectorTable();

    /**
     * Set in each constructor body, after all field initializers have run, so the helper receives
     * this with every default above already in place.
     */
    private com.fennomex.bankfusion.servercommon.fatoms.PagingHelper pagingHelper;


    // Constructors

    public AbstractAssignPrimaryNamespace(BankFusionEnvironment env) {
          pagingHelper=new com.fennomex.bankfusion.servercommon.fatoms.PagingHelper(this);
    }

    public AbstractAssignPrimaryNamespace() {
          // Same body as the constructor that takes an environment, whose env argument is not
          // read; keep the two alike.
          pagingHelper=new com.fennomex.bankfusion.servercommon.fatoms.PagingHelper(this);
    }


    // process method

    public void process(BankFusionEnvironment env) throws BankFusionException
    {

    }


    // Getters/Setters for input attributes

    public String getF_IN_updatequeryvector2_PAGINGSUPPORT()
    {
          return this.f_IN_updatequeryvector2_PAGINGSUPPORT;
    }
    public void setF_IN_updatequeryvector2_PAGINGSUPPORT(String param)
    {
              // Stores the value as given, with no check against "N" or any other value and no
              // null check.
              this.f_IN_updatequeryvector2_PAGINGSUPPORT = param;
    }


    public String getF_IN_selectedPS()
    {
          return this.f_IN_selectedPS;
    }
    public void setF_IN_selectedPS(String param)
    {
              this.f_IN_selectedPS = param;
    }


    public Integer getF_IN_updatequeryvector2_PAGENUMBER()
    {
          return this.f_IN_updatequeryvector2_PAGENUMBER;
    }
    public void setF_IN_updatequeryvector2_PAGENUMBER(Integer param)
    {
              // Accepts any Integer, including null, zero or negative values; nothing here checks
              // the page number.
              this.f_IN_updatequeryvector2_PAGENUMBER = param;
    }


    public Integer getF_IN_updatequeryvector1_NUMBEROFROWS()
    {
          return this.f_IN_updatequeryvector1_NUMBEROFROWS;
    }
    public void setF_IN_updatequeryvector1_NUMBEROFROWS(Integer param)
    {
              this.f_IN_updatequeryvector1_NUMBEROFROWS = param;
    }


    public String getF_IN_user()
    {
          return this.f_IN_user;
    }
    public void setF_IN_user(String param)
    {
              this.f_IN_user = param;
    }


    public String getF_IN_updatequeryvector1_PAGINGSUPPORT()
    {
          return this.f_IN_updatequeryvector1_PAGINGSUPPORT;
    }
    public void setF_IN_updatequeryvector1_PAGINGSUPPORT(String param)
    {
              this.f_IN_updatequeryvector1_PAGINGSUPPORT = param;
    }


    public Integer getF_IN_updatequeryvector1_PAGENUMBER()
    {
          return this.f_IN_updatequeryvector1_PAGENUMBER;
    }
    public void setF_IN_updatequeryvector1_PAGENUMBER(Integer param)
    {
              this.f_IN_updatequeryvector1_PAGENUMBER = param;
    }


    public Integer getF_IN_updatequeryvector2_NUMBEROFROWS()
    {
          return this.f_IN_updatequeryvector2_NUMBEROFROWS;
    }
    public void setF_IN_updatequeryvector2_NUMBEROFROWS(Integer param)
    {
              this.f_IN_updatequeryvector2_NUMBEROFROWS = param;
    }


	public java.util.Map getInDataMap() {
		// A new HashMap with eight entries on each call, one per input field, keyed by the field
		// name without f_IN_. Lookups are exact and case-sensitive, so the two tables' keys differ
		// only by the digit after updatequeryvector.
		java.util.Map dataInMap = new java.util.HashMap();
		dataInMap.put("updatequeryvector2_PAGINGSUPPORT",f_IN_updatequeryvector2_PAGINGSUPPORT);
		dataInMap.put("selectedPS",f_IN_selectedPS);
		dataInMap.put("updatequeryvector2_PAGENUMBER",f_IN_updatequeryvector2_PAGENUMBER);
		dataInMap.put("updatequeryvector1_NUMBEROFROWS",f_IN_updatequeryvector1_NUMBEROFROWS);
		dataInMap.put("user",f_IN_user);
		dataInMap.put("updatequeryvector1_PAGINGSUPPORT",f_IN_updatequeryvector1_PAGINGSUPPORT);
		dataInMap.put("updatequeryvector1_PAGENUMBER",f_IN_updatequeryvector1_PAGENUMBER);
		dataInMap.put("updatequeryvector2_NUMBEROFROWS",f_IN_updatequeryvector2_NUMBEROFROWS);
		return dataInMap;
	}

    public Integer getF_OUT_updatequeryvector1_NOOFROWS()
    {
          return this.f_OUT_updatequeryvector1_NOOFROWS;
    }
    public void setF_OUT_updatequeryvector1_NOOFROWS(Integer param)
    {
              this.f_OUT_updatequeryvector1_NOOFROWS = param;
    }


    public Integer getF_OUT_updatequeryvector2_TOTALPAGES()
    {
          return this.f_OUT_updatequeryvector2_TOTALPAGES;
    }
    public void setF_OUT_updatequeryvector2_TOTALPAGES(Integer param)
    {
              this.f_OUT_updatequeryvector2_TOTALPAGES = param;
    }


    public Integer getF_OUT_updatequeryvector2_NOOFROWS()
    {
          return this.f_OUT_updatequeryvector2_NOOFROWS;
    }
    public void setF_OUT_updatequeryvector2_NOOFROWS(Integer param)
    {
              this.f_OUT_updatequeryvector2_NOOFROWS = param;
    }


    public Integer getF_OUT_updatequeryvector1_TOTALPAGES()
    {
          return this.f_OUT_updatequeryvector1_TOTALPAGES;
    }
    public void setF_OUT_updatequeryvector1_TOTALPAGES(Integer param)
    {
              this.f_OUT_updatequeryvector1_TOTALPAGES = param;
    }


    public Boolean isF_OUT_updatequeryvector2_HASMOREPAGES()
    {
          // Returns the Boolean object itself; if null was set, unboxing it to boolean throws
          // NullPointerException.
          return this.f_OUT_updatequeryvector2_HASMOREPAGES;
    }
    public void setF_OUT_updatequeryvector2_HASMOREPAGES(Boolean param)
    {
              this.f_OUT_updatequeryvector2_HASMOREPAGES = param;
    }


    public Boolean isF_OUT_flag()
    {
          // Independent of both tables' paging outputs and reported under the key "flag".
          return this.f_OUT_flag;
    }
    public void setF_OUT_flag(Boolean param)
    {
              this.f_OUT_flag = param;
    }


    public Boolean isF_OUT_updatequeryvector1_HASMOREPAGES()
    {
          return this.f_OUT_updatequeryvector1_HASMOREPAGES;
    }
    public void setF_OUT_updatequeryvector1_HASMOREPAGES(Boolean param)
    {
              this.f_OUT_updatequeryvector1_HASMOREPAGES = param;
    }


    public VectorTable getF_OUT_updatequeryvector2()
    {
          return this.f_OUT_updatequeryvector2;
    }
    public void setF_OUT_updatequeryvector2(VectorTable param)
    {
              // Replaces the table reference; a map already returned by getOutDataMap still holds
              // the previous table.
              this.f_OUT_updatequeryvector2 = param;
    }


    public VectorTable getF_OUT_updatequeryvector1()
    {
          return this.f_OUT_updatequeryvector1;
    }
    public void setF_OUT_updatequeryvector1(VectorTable param)
    {
              this.f_OUT_updatequeryvector1 = param;
    }


	public java.util.Map getOutDataMap() {
		 // A new HashMap with nine entries on each call, one per output field, reflecting the
		 // fields as they are at that moment.
		 java.util.Map dataOutMap = new java.util.HashMap();
		 dataOutMap.put("updatequeryvector1_NOOFROWS",f_OUT_updatequeryvector1_NOOFROWS);
		 dataOutMap.put("updatequeryvector2_TOTALPAGES",f_OUT_updatequeryvector2_TOTALPAGES);
		 dataOutMap.put("updatequeryvector2_NOOFROWS",f_OUT_updatequeryvector2_NOOFROWS);
		 dataOutMap.put("updatequeryvector1_TOTALPAGES",f_OUT_updatequeryvector1_TOTALPAGES);
		 dataOutMap.put("updatequeryvector2_HASMOREPAGES",f_OUT_updatequeryvector2_HASMOREPAGES);
		 dataOutMap.put("flag",f_OUT_flag);
		 dataOutMap.put("updatequeryvector1_HASMOREPAGES",f_OUT_updatequeryvector1_HASMOREPAGES);
		 dataOutMap.put("updatequeryvector2",f_OUT_updatequeryvector2);
		 dataOutMap.put("updatequeryvector1",f_OUT_updatequeryvector1);
		return dataOutMap;
	}



	public com.fennomex.bankfusion.servercommon.fatoms.PagingHelper getPagingHelper() {
	
					// Always the helper built in the constructor, never a new one per call.
					return pagingHelper;	
	}

    public ActivityStepPagingState createActivityStepPagingState() {
        // A new paging state on each call, tied to this step; nothing here keeps or reuses it.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment env,  ActivityStepPagingState pcs, java.util.Map inDataMap ) {
       
         
       
    // Returns null and reads none of its arguments.
    return null;
   }	
   
	public String getResourceID(){
		// A fixed identifier: the class name without its Abstract prefix.
		return "AssignPrimaryNamespace";
	}


}
