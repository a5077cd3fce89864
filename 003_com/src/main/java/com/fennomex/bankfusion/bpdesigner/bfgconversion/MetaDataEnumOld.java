/*
 * Holds String constants used as property names and extension-point names, plus a revision string
 * registered with Tracer in a static block. It has no methods and keeps no state besides these
 * fields. Most constants hold a value equal to their own name, but a few use shorter values, and
 * two share one value.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Declared final, so it cannot be subclassed; every field is static and read through the class
 * name.
 */
public final class MetaDataEnumOld {
	public final static String cvsRevision = "$Revision: 1.1 $";

	static {
		// Reading any of this class's constant fields, cvsRevision included, is a compile-time
		// constant reference that does not initialise the class, so this call runs only when
		// something else triggers initialisation.
		Tracer.register(cvsRevision);
	}

	/**
	 * Every field here is a compile-time constant, so javac copies its value into each class that
	 * reads it, and a changed value reaches those classes only after they are recompiled.
	 */
	public static final String PROP_CLASSNAME = "PROP_CLASSNAME";
	public static final String PROP_TABLE_NAME = "PROP_TABLE_NAME";
	public static final String PROP_DESCRIPTION = "PROP_DESCRIPTION";
	public static final String PROP_NAME = "PROP_NAME";
	public static final String PROP_DEFAULT_SCREEN_PRESENCE = "PROP_DEFAULT_SCREEN_PRESENCE";
	/**
	 * Values are compared as exact, case-sensitive strings wherever they are used as keys, so code
	 * must use the constant rather than retyping the text.
	 */
	public static final String PROP_ATTRIBUTES = "PROP_ATTRIBUTES";
	public static final String PROP_IS_VECTOR = "PROP_IS_VECTOR";
	public static final String PROP_VALIDATORS = "PROP_VALIDATORS";
	public static final String PROP_DATATYPE = "PROP_DATATYPE";
	public static final String PROP_VALUE = "PROP_VALUE";
	public static final String PROP_DEFAULT_VALUE = "PROP_DEFAULT_VALUE";
	public static final String PROP_READONLY = "PROP_READONLY";
	public static final String PROP_VISIBLE = "PROP_VISIBLE";
	public static final String PROP_DISABLED = "PROP_DISABLED";
	public static final String PROP_HYPERLINK = "PROP_HYPERLINK";
	public static final String PROP_MANDATORY = "PROP_MANDATORY";
	public static final String PROP_FATOM_REFERENCE = "PROP_FATOM_REFERENCE";
	public static final String PROP_DISPLAY_NAME = "PROP_DISPLAY_NAME";
	public static final String PROP_INPUT_TAGS = "PROP_INPUT_TAGS";
	public static final String PROP_OUTPUT_TAGS = "PROP_OUTPUT_TAGS";
	public static final String PROP_EXTENSION_POINTS = "PROP_EXTENSION_POINTS";
	public static final String PROP_MAPPING = "PROP_MAPPING";
	public static final String PROP_FATOM = "PROP_FATOM";
	public static final String PROP_USER_TAGS = "PROP_USER_TAGS";
	public static final String PROP_STEP_MAPPINGS = "PROP_STEP_MAPPINGS";

	/**
	 * Each value here equals its constant's name, so two different names never address the same
	 * key unless the values themselves are equal.
	 */
	public static final String PROP_NEXTSTEP = "PROP_NEXTSTEP";
	public static final String PROP_STEP_ID = "PROP_STEP_ID";
	public static final String PROP_POSSIBLE_NEXT_STEPS = "PROP_POSSIBLE_NEXT_STEPS";
	public static final String PROP_CONDITIONAL_STEP = "PROP_CONDITIONAL_STEP";
	public static final String PROP_STEP_VALIDATED = "PROP_STEP_VALIDATED";

	public static final String PROP_CREATE_METHODS = "PROP_CREATE_METHODS";
	public static final String PROP_UPDATE_METHODS = "PROP_UPDATE_METHODS";
	public static final String PROP_FINDER_METHODS = "PROP_FINDER_METHODS";
	public static final String PROP_DELETE_METHODS = "PROP_DELETE_METHODS";
	public static final String PROP_RELATIONSHIPS = "PROP_RELATIONSHIPS";
	//method parameters
	public static final String PROP_METHOD_PARAMS = "PROP_METHOD_PARAMS";
	
	public static final String PROP_COMMAND_TYPE = "PROP_COMMAND_TYPE";
	public static final String PROP_WRAPPER = "PROP_WRAPPER";
	public static final String PROP_BPSTEP = "PROP_BPSTEP";
	public static final String PROP_STEP_UI = "PROP_STEP_UI";
	public static final String PROP_SHADOWLIST = "PROP_SHADOWLIST";
	public static final String PROP_BPID = "PROP_BPID";
	public static final String PROP_PREVIOUS_STEP = "PROP_PREVIOUS_STEP";
	public static final String PROP_BPM_INSTANCE = "PROP_BPM_INSTANCE";
	public static final String PROP_RUNTIME_BPID = "PROP_RUNTIME_BPID";
    	public static final String PROP_LABEL = "PROP_LABEL";
	public static final String PROP_UIDISPLAY_TYPE = "PROP_UIDISPLAY_TYPE";
	public static final String PROP_LOGIN_NAME = "PROP_LOGIN_NAME";
	/**
	 * Holds only a property name, not a credential value.
	 */
	public static final String PROP_LOGIN_PASSWORD = "PROP_LOGIN_PASSWORD";
	public static final String PROP_IS_FROM_BFTC = "PROP_IS_FROM_BFTC";
	public static final String PROP_URM_INSTANCE = "PROP_URM_INSTANCE";
	public static final String PROP_BFTC_BP_TERMINATE = "PROP_BFTC_BP_TERMINATE";
	public static final String PROP_BFTC_CONFIRM_SCREEN = "PROP_BFTC_CONFIRM_SCREEN";
	public static final String PROP_USM_INSTANCE = "PROP_USM_INSTANCE";
	public static final String PROP_SESSION_TIMEOUT = "PROP_SESSION_TIMEOUT";
	
	
	public static final String PROP_COLUMN_WIDTH = "PROP_COLUMN_WIDTH";
	public static final String PROP_COLUMN_INDEX = "PROP_COLUMN_INDEX";
	public static final String PROP_PARAMETERS = "PROP_PARAMETERS";
	public static final String PROP_OUTPUT_PARAMETERS = "PROP_OUTPUT_PARAMETERS";
    public static final String PROP_VALIDATION_TYPE = "PROP_VALIDATION_TYPE";
    public static final String PROP_INPUT_MASK = "PROP_INPUT_MASK";
    public static final String PROP_OUTPUT_MASK = "PROP_OUTPUT_MASK";
    public static final String PROP_QUERYABLE = "PROP_QUERYABLE";
    public static final String PROP_UPDATABLE = "PROP_UPDATABLE";
    public static final String PROP_DELETABLE = "PROP_DELETABLE";
    public static final String PROP_MANDATORY_FTRS = "PROP_MANDATORY_FTRS";
    public static final String PROP_OPTIONAL_FTRS = "PROP_OPTIONAL_FTRS";
    public static final String PROP_GLOBAL_TAGS = "PROP_GLOBAL_TAGS";
    public static final String PROP_UITABLE_SELECTEDROW = "PROP_UITABLE_SELECTEDROW";
    public static final String PROP_EXECUTE_BP_NOUI = "PROP_EXECUTE_BP_NOUI";
    
    public static final String PROP_CURRENCY_CODE = "PROP_CURRENCY_CODE";
	public static final String PROP_CURRENCY_DISPLAY = "PROP_CURRENCY_DISPLAY";
	public static final String PROP_CURRENCY_PROPERTIES = "PROP_CURRENCY_PROPERTIES";
	
	//Paging Properties
	public static final String PROP_PAGING_TAGS = "PROP_PAGING_TAGS";
	public static final String PROP_NUMBER_OF_PAGES = "PROP_NUMBER_OF_PAGES";
	public static final String PROP_NUMBER_OF_ROWS = "PROP_NUMBER_OF_ROWS";
	public static final String PROP_PAGE_NUMBER = "PROP_PAGE_NUMBER";
	public static final String PROP_PAGING = "PROP_PAGING";
	public static final String PROP_PAGING_ACTION = "PROP_PAGING_ACTION";

    public static final String PROP_TAG_TYPE = "PROP_TAG_TYPE";

    public static final String PROP_EDITABLE_BOWRAPPER = "PROP_EDITABLE_BOWRAPPER";

   	public static final String PROP_FEATURE_INSTANCES = "PROP_FEATURE_INSTANCES";
   
   	public static final String PROP_MODIFIABLE = "PROP_MODIFIABLE";
   	public static final String PROP_POSTING_ENGINE_FEATURE = "PROP_POSTING_ENGINE_FEATURE" ;
   	public static final String PROP_SHORTNAME = "PROP_SHORTNAME";
   
   	public static final String PROP_STATE = "PROP_STATE";
   
   	public static final String PROP_NOTICE_BP_DATA = "PROP_NOTICE_BP_DATA";
   	public static final String PROP_EVALUATED = "PROP_EVALUATED";
   	public static final String PROP_EXPRESSION_RETURN_TYPE = "PROP_EXPRESSION_RETURN_TYPE";
   
   
    public static final String PROP_SUBTOTAL = "PROP_SUBTOTAL";
    public static final String PROP_GRANDTOTAL = "PROP_GRANDTOTAL";
    public static final String PROP_SUBTOTALSUMTABLE = "PROP_SUBTOTALSUMTABLE";
    //Expression pre and post evaluate names.
   	public static final String PROP_EXPRESSION_PRE_EVALUATE = "PROP_EXPRESSION_PRE_EVALUATE";
    public static final String PROP_EXPRESSION_POST_EVALUATE = "PROP_EXPRESSION_POST_EVALUATE";
    
    public static final String PROP_NON_USER_BP = "PROP_NON_USER_BP";
    public static final String PROP_USER_TYPE = "PROP_USER_TYPE";
    
    public static final String PROP_DRAWER_NUMBER = "PROP_DRAWER_NUMBER";
    
    public static final String PROP_BUSINESS_DATE = "PROP_BUSINESS_DATE";
    
    public static final String PROP_BRANCH_NAME = "PROP_BRANCH_NAME";
    
    public static final String PROP_REF_STEP_ID = "PROP_REF_STEP_ID";
    /**
     * Has the same value as PROP_REF_STEP_ID, so in any map either constant reads and writes the
     * same entry.
     */
    public static final String PROP_PARENT_STEP_ID = "PROP_REF_STEP_ID";
    public static final String PROP_IS_STEP_CACHED = "PROP_IS_STEP_CACHED";
    public static final String PROP_IS_NEEDED_IN_BFTC = "PROP_IS_NEEDED_IN_BFTC";
    
    public static final String PROP_SUPPORT_DATA = "PROP_SUPPORT_DATA";
    
    public static final String PROP_MAPPING_DONE = "PROP_MAPPING_DONE";
    
    public static final String PROP_BPD_VERSION = "PROP_BPD_VERSION";
    public static final String PROP_SYNC_VERSION = "PROP_SYNC_VERSION";

    public static final String PROP_ACCOUNT_SUPER = "PROP_ACCOUNT_SUPER";
    public static final String PROP_DBCOLUMN_NAME = "PROP_DBCOLUMN_NAME";
    public static final String PROP_ALL_COLUMNS = "PROP_ALL_COLUMNS";
    
    /**
     * These values do not repeat the constant names, so searching for a key's text must use the
     * short value, for example "PROP_CID" rather than "PROP_CURRENCY_ATTR_ID".
     */
    public static final String PROP_CURRENCY_ATTR_ID = "PROP_CID";
    public static final String PROP_CURRENCYSCALE = "PROP_CS";
    public static final String PROP_MINIMUMUNIT = "PROP_MU";
    public static final String PROP_DECIMALCHAR = "PROP_DC";
    public static final String PROP_CURRINPUTMASK = "PROP_IM";
    public static final String PROP_CURROUTPUTMASK = "PROP_OM";    
    public static final String PROP_SEPARATORCHAR = "PROP_SC";
     
    //Server Validators and Client Validators
    public static final String PROP_SERVER_VALIDATORS = "PROP_SERVER_VALIDATORS";
    public static final String PROP_CLIENT_VALIDATORS = "PROP_CLIENT_VALIDATORS";
    
    public static final String PROP_QUERY = "PROP_QUERY";
    public static final String PROP_EXPRESSION = "PROP_EXPRESSION";
    public static final String PROP_EXPRESSION_ATTRIBUTES = "PROP_EXPRESSION_ATTRIBUTES";
    /**
     * Its value drops letters from the constant's name, so a lookup by the name's text would not
     * find it.
     */
    public static final String PROP_BASEATTRNAME = "PROP_BSATTRNAME";


   //Extension Points

   	public static final String EP_PAGEFULL = "EP_PAGEFULL";
	/**
	 * Extension-point values use the "EP_" prefix instead of "PROP_" and, like most constants
	 * here, repeat their own names.
	 */
	public static final String EP_ADHOC = "EP_ADHOC";
   	public static final String EP_PRINT = "EP_PRINT";
   	public static final String EP_PRODUCTBOSC="EP_PRODUCTBOSC";
   	public static final String EP_BOSJOIN="EP_BOSJOIN";
   	public static final String EP_FIREPREEVENT = "EP_FIREPREEVENT";
  	public static final String EP_FIREPOSTEVENT  = "EP_FIREPOSTEVENT";
   	public static final String EP_IDGENERATOR= "EP_IDGENERATOR" ;
	public static final String EP_VALIDATOR= "EP_VALIDATOR";
}
