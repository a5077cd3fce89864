/*
 * Abstract BOS connector step that holds paged-query inputs and paging outputs and registers two
 * extension points. Each constructor adds the BOS join helper and then the product BOS connector
 * helper to extPoints. getExtensionPointItr iterates that list in that order, and
 * getExtensionPoint searches the two helpers by name. Callers set the inputs (rows per page, page
 * number, BO type id, method, mode, paging support), process hands control to
 * DynamicTagHolder.process, and results come back through the NOOFROWS, TOTALPAGES and
 * HASMOREPAGES outputs. One PagingHelper lives as long as the instance, while
 * createActivityStepPagingState makes a new state object on each call.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

/**
 * BOSConnector Fatom abstract class 
 */
public abstract class AbstractBOSConnector extends com.fennomex.bankfusion.microflow.DynamicTagHolder implements IBOSConnector {
        ////////////////////////Constructors///////////////////////
        /**
        * Abstract Event Class to be used by CAB Compiler.
        **/

        public AbstractBOSConnector(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
        	// Field initialisers, including both helpers and extPoints, run before this body, so
        	// neither add sees null. The order of these two calls fixes the iterator order.
        	extPoints.add(EP_EP_BOSJOIN);
        	extPoints.add(EP_EP_PRODUCTBOSC);
        }

        public AbstractBOSConnector() {
        	// Same registration as the environment constructor. extPoints is private and only the
        	// constructors add to it, so either constructor leaves exactly these two entries.
        	extPoints.add(EP_EP_BOSJOIN);
        	extPoints.add(EP_EP_PRODUCTBOSC);
        }

        ////////////////////////////Fields/////////////////////////

        private Integer f_IN_NUMBEROFROWS = new Integer(10);

        private String f_IN_PAGINGSUPPORT = "";

        private String f_IN_method = "";

        private String f_IN_BOTYPEID = "";

        private String f_IN_mode = "";

        private Integer f_IN_PAGENUMBER = new Integer(1);

        /**
         * Outputs start at zero rows, zero total pages and no more pages until a setter records
         * results.
         */
        private Integer f_OUT_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

        private Integer f_OUT_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

        private Boolean f_OUT_HASMOREPAGES = Boolean.FALSE;

      /**
       * Built once per instance with this step as its argument, and getPagingHelper returns this
       * same object every time. Its initialiser runs before the extension point fields below are
       * set, so those fields are still null while its constructor executes.
       */
      private com.fennomex.bankfusion.servercommon.fatoms.PagingHelper pagingHelper =
                                new com.fennomex.bankfusion.servercommon.fatoms.PagingHelper(this);	
      
		/**
		 * Created per instance; getExtensionPoint matches it by comparing the requested name with
		 * its getName result.
		 */
		private com.fennomex.bankfusion.core.ExtensionPointHelper EP_EP_BOSJOIN =
    	new com.fennomex.bankfusion.core.ExtensionPointHelper(
        	"128",
        	"com.fennomex.bankfusion.extensionpoints.BOSJoins",
        	"BOS Join");

		private com.fennomex.bankfusion.core.ExtensionPointHelper EP_EP_PRODUCTBOSC =
			new com.fennomex.bankfusion.core.ExtensionPointHelper(
				"127",
				"com.fennomex.bankfusion.extensionpoints.ProductBOSConnector",
				"BOS Connector for Product");

           /**
            * Holds the extension point helpers in registration order; it is empty until a
            * constructor body runs.
            */
           private java.util.List extPoints = new java.util.ArrayList();

        ////////////////////////////Logic//////////////////////////
	public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env,
							    	com.fennomex.bankfusion.microflow.ActivityStep as)
        			throws com.fennomex.bankfusion.core.BankFusionException {
        			super.process(env,as);
        }
        
        ////////////////////////////Accessor Methods/////////////////////////
	public Integer getF_IN_NUMBEROFROWS() {
	    return f_IN_NUMBEROFROWS;
	}
	
	/**
	 * The NUMBEROFROWS.
	 **/
	public void setF_IN_NUMBEROFROWS(Integer param) {
	    this.f_IN_NUMBEROFROWS = param;
	}
	
	public String getF_IN_PAGINGSUPPORT() {
	    return f_IN_PAGINGSUPPORT;
	}
	
	/**
	 * The PAGINGSUPPORT.
	 **/
	public void setF_IN_PAGINGSUPPORT(String param) {
	    this.f_IN_PAGINGSUPPORT = param;
	}
	
	public String getF_IN_method() {
	    return f_IN_method;
	}
	
	/**
	 * The method.
	 **/
	public void setF_IN_method(String param) {
	    this.f_IN_method = param;
	}
	
	public String getF_IN_BOTYPEID() {
	    return f_IN_BOTYPEID;
	}
	
	/**
	 * The BOTYPEID.
	 **/
	public void setF_IN_BOTYPEID(String param) {
	    this.f_IN_BOTYPEID = param;
	}
	
	public String getF_IN_mode() {
	    return f_IN_mode;
	}
	
	/**
	 * The mode.
	 **/
	public void setF_IN_mode(String param) {
	    this.f_IN_mode = param;
	}
	
	public Integer getF_IN_PAGENUMBER() {
	    return f_IN_PAGENUMBER;
	}
	
	/**
	 * The PAGENUMBER.
	 **/
	public void setF_IN_PAGENUMBER(Integer param) {
	    this.f_IN_PAGENUMBER = param;
	}
	
	/**
	 * Returns a new map on each call with six entries keyed by the input names. NUMBEROFROWS and
	 * PAGENUMBER are Integer objects, not strings.
	 */
	public java.util.Map getInDataMap() {
	    java.util.Map dataInMap = new java.util.HashMap();
	    dataInMap.put("NUMBEROFROWS", f_IN_NUMBEROFROWS);
	    dataInMap.put("PAGINGSUPPORT", f_IN_PAGINGSUPPORT);
	    dataInMap.put("method", f_IN_method);
	    dataInMap.put("BOTYPEID", f_IN_BOTYPEID);
	    dataInMap.put("mode", f_IN_mode);
	    dataInMap.put("PAGENUMBER", f_IN_PAGENUMBER);
	    return dataInMap;
	}
	
	public Integer getF_OUT_NOOFROWS() {
	    return f_OUT_NOOFROWS;
	}
	
	/**
	 * The NOOFROWS.
	 **/
	public void setF_OUT_NOOFROWS(Integer param) {
	    this.f_OUT_NOOFROWS = param;
	}
	
	public Integer getF_OUT_TOTALPAGES() {
	    return f_OUT_TOTALPAGES;
	}
	
	/**
	 * The TOTALPAGES.
	 **/
	public void setF_OUT_TOTALPAGES(Integer param) {
	    this.f_OUT_TOTALPAGES = param;
	}
	
	public Boolean isF_OUT_HASMOREPAGES() {
	    return f_OUT_HASMOREPAGES;
	}
	
	/**
	 * The HASMOREPAGES.
	 **/
	public void setF_OUT_HASMOREPAGES(Boolean param) {
	    this.f_OUT_HASMOREPAGES = param;
	}
	
	/**
	 * Mirrors getInDataMap for the three outputs; with no setter called it yields 0, 0 and FALSE.
	 */
	public java.util.Map getOutDataMap() {
	    java.util.Map dataOutMap = new java.util.HashMap();
	    dataOutMap.put("NOOFROWS", f_OUT_NOOFROWS);
	    dataOutMap.put("TOTALPAGES", f_OUT_TOTALPAGES);
	    dataOutMap.put("HASMOREPAGES", f_OUT_HASMOREPAGES);
	    return dataOutMap;
	}
	
    /**
     * Checks the BOS join helper's name first and then the product connector's name, using equals.
     * If both names matched, the join helper would be returned. A name matching neither yields
     * null.
     */
    public com.fennomex.bankfusion.core.ExtensionPointHelper getExtensionPoint(String name) {
        if (EP_EP_BOSJOIN.getName().equals(name))
            return EP_EP_BOSJOIN;
        else if (EP_EP_PRODUCTBOSC.getName().equals(name))
            return EP_EP_PRODUCTBOSC;
        else 
            return null;
    }
    public java.util.Iterator getExtensionPointItr() {
        return extPoints.iterator();
    }

    public com.fennomex.bankfusion.servercommon.fatoms.PagingHelper getPagingHelper() {
        return pagingHelper;
    }
        /**
         * Each call returns a new ActivityStepPagingState bound to this step; unlike pagingHelper,
         * it is not cached.
         */
        public com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState createActivityStepPagingState() {
    com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState pagingState =
        new com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState(this);
    return pagingState;
}
}
