/*
 * Collects the fixed strings a BO editor uses: page titles, dialog headings, labels, button
 * captions, error messages, table column headings, resource paths, date patterns and character
 * sets listed for rejecting input. Every field is an interface constant, so it is implicitly
 * public, static and final. A class can use the names unqualified by implementing the interface.
 * The file has no methods or state, so there is no call order to keep.
 */
package com.oblatro.bankfusion.bpdesigner.helper;

/**
 * The String fields are compile-time constants, so Java copies their values into each class that
 * uses them; changing a value here needs those classes recompiled to take effect.
 */
public interface BOEditorConstants {

	// Wizard Constants
	public static final String BO_XML_PREVIEW_PAGE = "XML Preview";
	/**
	 * The same text "Attributes" is also held by BO_COMPLEX_MAPPING_PAGE_ATTRIBUTES, so comparing
	 * titles by value cannot tell these two pages apart.
	 */
	public static final String BO_ATTRIBUTES_PAGE = "Attributes";

	/**
	 * The name is a standard charset name, accepted as written by java.nio.charset.Charset.forName
	 * and String.getBytes.
	 */
	public static final String BO_XML_ENCODING = "UTF-8";

	// Attribute Constants
	public static final String BO_ATTRIBUTES_ADD_HEADING = "Add Attribute";
	public static final String BO_ATTRIBUTES_AMEND_HEADING = "Amend Attribute";
	public static final String BO_ATTRIBUTES_NAME_LABEL = "Attribute Name:";
	public static final String BO_ATTRIBUTES_TYPE_LABEL = "Attribute Type:";
	public static final String BO_ATTRIBUTES_DESCR_LABEL = "Description:";
	public static final String BO_ATTRIBUTES_DEFAULTVALUE_LABEL = "Default Value:";
	public static final String BO_ATTRIBUTES_CURR_LABEL = "Currency Attribute ID:";
	public static final String BO_ATTRIBUTES_PRIMARYKEY_LABEL = "Primary Key";
	public static final String BO_ATTRIBUTES_ALLOWNULL_LABEL = "Allow Null (select this for optional elements)";
	public static final String BO_ATTRIBUTES_READONLY_LABEL = "Read Only";
	/**
	 * Display text for boolean attribute flags.
	 */
	public static final String BO_ATTRIBUTES_YES = "Yes";
	public static final String BO_ATTRIBUTES_NO = "No";

	public static final String BO_ATTRIBUTES_BONAME_LABEL = "BO Name:";
	public static final String BO_ATTRIBUTES_ATTRIBUTE_LABEL = "Attributes:";

	public static final String BO_ATTRIBUTES_ADD_BUTTON = "Add..";
	public static final String BO_ATTRIBUTES_ADD_COMPLEXTYPE_BUTTON = "Add ComplexType..";
	public static final String BO_ATTRIBUTES_UNMAP_BUTTON = "Un Map";
	public static final String BO_ATTRIBUTES_UNMAP_ALL_BUTTON = "Un Map All";
	public static final String COMPLEX_ATTRIBUTES_EXPAND_ALL_BUTTON = "Expand All";
	public static final String COMPLEX_ATTRIBUTES_COLLAPSE_ALL_BUTTON = "Collapse All";
	public static final String BO_ATTRIBUTES_PRIMARY_KEY_BUTTON = "Primary Key";
	public static final String BO_ATTRIBUTES_REMOVE_PRIMARY_KEY_BUTTON = "Remove Primary Key";
	public static final String BO_ATTRIBUTES_VALIDATION_BUTTON = "Validation Errors";

	/**
	 * The prefix ends with a space, so a name "ID" shown with it becomes "(P) ID"; removing the
	 * prefix means removing all four characters.
	 */
	public static final String BO_ATTRIBUTES_PRIMARY_KEY_ENABLED_TEXT = "(P) ";
	/**
	 * The literal names the version attribute, and the next constant is the attribute type that
	 * goes with it.
	 */
	public static final String VERSION_NUM_LITERAL = "VERSIONNUM";
	public static final String VERSION_NUM_ATTRIBUTE_TYPE = "ATTR_VERSION_NO";
	public static final String BO_ATTRIBUTES_AMEND_BUTTON = "Amend..";
	public static final String BO_ATTRIBUTES_DELETE_BUTTON = "Delete";
	public static final String BO_ATTRIBUTES_QUERYMODE = "Query Modes:";
	public static final String BO_ATTRIBUTES_CREATE_QUERYMODE = "Create";
	/**
	 * The value equals the delete button captions, so these strings are equal under equals().
	 */
	public static final String BO_ATTRIBUTES_DELETE_QUERYMODE = "Delete";
	public static final String BO_ATTRIBUTES_UPDATE_QUERYMODE = "Update";
	public static final String BO_ATTRIBUTES_FIND_QUERYMODE = "Find";
	public static final String BO_ATTRIBUTES_JOIN_QUERYMODE = "Join";

	// End of Attribute Constants

	// Binding Constants
	public static final String BO_BINDINGS_TABLE_NAME = "Binding Table:";
	public static final String BO_EXTENSION_BINDINGS_TABLE_NAME = "Extension Binding Table Name:";
	public static final String BO_EXTENSION_TABLE_SUFFIX = "Extension Table Suffix:";
	
	public static final String BO_BINDINGS_DSN_ENTRY = "DSN ENTRY:";
	public static final String BO_BINDINGS_APPLICATION_NAME = "Application:";
	public static final String BO_BINDINGS_TABLE = "Attribute and Destination Provider:";
	
	public static final String BO_EXTENSION_POINTS_LABEL = "Extension Points:";
	public static final String BO_FINDER_METHODS_LABEL = "Finder Methods:";
	

	// End of Binding Constants
	
	// Complex Mapping Page Constants
	public static final String BO_COMPLEX_MAPPING_PAGE_ATTRIBUTES = "Attributes";
	public static final String BO_COMPLEX_MAPPING_PAGE_COMPLEX_TYPES = "Complex Type Elements";
	public static final String BO_COMPLEX_MAPPING_PAGE_MAPPED_ELEMENTS = "Attributes Mapping";
	
	/**
	 * Two spaces on each side of the arrow give eight characters; joining "A" and "B" with it
	 * yields "A  <-->  B".
	 */
	public static final String BO_COMPLEX_MAPPING_PAGE_ATTRIBUTES_SPACING = "  <-->  ";
	public static final String BO_COMPLEX_MAPPING_PAGE_COMPLEX_BUTTON = "Map Attributes";
	

	// Complex Mapping Page Constants Ends
	

	
	
	// Finder Method Page Constants
	public static final String BO_FINDER_METHODS_PAGE = "Finder Methods";
	
	// end of Finder Method Page Constants

	// Hybdrid BO
	public static final String BO_UNIQUEKEYS_PAGE = "Unique Keys";
	public static final String BO_UNIQUE_KEYS_KEYNAME = "Unique Key Name";
	public static final String BO_UNIQUE_KEYS_COLNAMES = "Attribute Name";
	public static final String BO_UNIQUE_KEYS_ADD_HEADING = "Add Unique Keys";
	public static final String BO_UNIQUE_KEYS_AMEND_HEADING = "Amend Unique Keys";
	/**
	 * These mode strings equal the finder-method mode strings, so a mode value alone does not show
	 * which dialog set it.
	 */
	public static final String BO_UNIQUE_KEYS_AMEND_QUERYMODE = "AMEND";
	public static final String BO_UNIQUE_KEYS_ADD_QUERYMODE = "ADD";
	/**
	 * The trailing space makes this caption unequal to the other "Add.." captions even though they
	 * look the same on screen.
	 */
	public static final String BO_UNIQUE_KEYS_ADD_BUTTON = "Add.. ";
	public static final String BO_UNIQUE_KEYS_AMEND_BUTTON = "Amend.. ";
	public static final String BO_UNIQUE_KEYS_DELETE_BUTTON = "Delete";
	public static final String BO_UNIQUE_KEYS_SELECTION_ERROR = "Select uniquekey name to edit!";
	public static final String BO_UNIQUE_KEYS_DELETION_ERROR = "Select uniquekey name to edit!";
	public static final String BO_UNIQUE_KEYS_DIALOG_NEWATTRIBUTE_ADD_BUTTON = "Add to Selected List";
	public static final String BO_UNIQUE_KEYS_DIALOG_AVAILABLE_LIST_LABEL = "Available Attributes Names:";
	public static final String BO_UNIQUE_KEYS_DIALOG_SELECTED_LIST_LABEL = "Selected Attributes Names:";
	/**
	 * Ten prefixes in index order: index n holds "U" followed by n and "_", so index 3 gives
	 * "U3_". Each prefix is three characters long.
	 */
	public static final String[] BO_UNIQUE_KEYS_PREFIX = {
			"U0_", "U1_",
			"U2_", "U3_",
			"U4_", "U5_",
			"U6_", "U7_",
			"U8_", "U9_"};
	
	public static final String BO_BINDING_PAGE = "Binding Page"; 
	   
	// Hybrid BO Finalized
	
	
	

	public static final String BO_FINDER_METHODS_ADD_HEADING = "Add Finder Methods for";
	public static final String BO_FINDER_METHODS_AMEND_HEADING = "Amend Finder Methods for";
	public static final String BO_FINDER_METHODS_AMEND_QUERYMODE = "AMEND";
	public static final String BO_FINDER_METHODS_ADD_QUERYMODE = "ADD";
	public static final String BO_FINDER_METHODS_ADD_BUTTON = "Add..";
	public static final String BO_FINDER_METHODS_AMEND_BUTTON = "Amend..";
	public static final String BO_FINDER_METHODS_DELETE_BUTTON = "Delete";
	public static final String BO_FINDER_METHODS_SELECTION_ERROR = "Select method name to edit!";
	public static final String BO_FINDER_METHODS_DELETION_ERROR = "Select method name to edit!";
	public static final String BO_FINDER_METHODS_FLEX_ATTR_COLOUMN = "Attribute";
	public static final String BO_FINDER_METHODS_FLEX_METHOD_COLOUMN = "Method Name";
	public static final String BO_FINDER_METHODS_FLEX_CLASS_COLOUMN = "Class Name";
	/**
	 * Each character in the string is one listed character, including the final space. The
	 * backtick appears twice, which adds nothing to the set of characters.
	 */
	public static final String BO_FINDER_METHODS_ILLEGAL_TOKENS = "!\"\u00A3$%^&*()+|\\<>?@'~#}]{[.,/:;=``\u00AC- ";

	/**
	 * This set is the method-name set without the dot and with one backtick, so a dotted name such
	 * as com.x.Finder contains none of these characters, while the method-name set would match at
	 * each dot.
	 */
	public static final String BO_FINDER_METHODS_INVALID_TOKENS_FOR_CLASSNAME = "!\"\u00A3$%^&*()+|\\<>?@'~#}]{[,/:;=`\u00AC- ";
	public static final String BO_FINDER_METHODS_INVALID_TOKENS_MESSAGE = "Space or illegal character(s) present in name: ";

	public static final String BO_FINDER_METHODS_DIALOG_METHOD_LABEL = "Method Name:";
	public static final String BO_FINDER_METHODS_DIALOG_CLASS_LABEL = "Class Name:";
	public static final String BO_FINDER_METHODS_DIALOG_ATTRIBUTE_LABEL = "New Attribute Name:";
	public static final String BO_FINDER_METHODS_DIALOG_NEWATTRIBUTE_ADD_BUTTON = "Add to Selected List";
	public static final String BO_FINDER_METHODS_DIALOG_AVAILABLE_LIST_LABEL = "Available Attributes Names:";
	public static final String BO_FINDER_METHODS_DIALOG_SELECTED_LIST_LABEL = "Selected Attributes Names:";
	/**
	 * Two names joined by "|". With String.split the separator must be escaped as "\\|", because a
	 * bare "|" is a regex that matches the empty string and would split between every character.
	 */
	public static final String BO_FINDER_METHODS_DIALOG_DEFAULT_METHOD_NAMES = "findByPrimaryKey|findAll";

	/**
	 * Eight headings in fixed order: index 0 is "Name" and index 7 is "Default Value".
	 */
	public static final String[] BO_ATTRIBUTES_TABLE_COLUMNS = {
			"Name",
			"Type",
			"Description",
			"Read Only",
			"Primary Key",
			"Allow Null",
			"Currency Attribute ID",
			"Default Value"
	};

	/**
	 * Relative paths to two separate properties files, one for attribute names and one for table
	 * names.
	 */
	public static final String ATTR_BUNDLE_NAME = "bo/profile/attrReservedNames.properties";
	public static final String TABLE_BUNDLE_NAME = "bo/profile/tableReservedNames.properties";

	public static final String BO_CASTOR_MAPPING_FILE = "conf/commonsupport/bo/boMapping.xml";
	
	// Extension Point Constants

	public static final String BO_EXTENSIONPOINTS_PAGE = "Extension Points";
	
	/**
	 * Same text as BO_COMPLEX_MAPPING_PAGE_MAPPED_ELEMENTS.
	 */
	public static final String BO_COMPLEX_TYPES_MAPPING_PAGE = "Attributes Mapping";

	public static final String BO_EXTENSIONPOINTNAME_LABEL = "Name";

	public static final String BO_EXTENSIONPOINTCLASSNAME_LABEL = "Class Name";

	public static final String BO_EXTENSIONPOINTDESC_LABEL = "Description";

	/**
	 * Relative paths to a properties file and to a template with the .bod extension.
	 */
	public static final String BO_EXTENSIONPOINT_PROPERTIES_FILE = "bo/profile/extensionpoints.properties";

	public static final String BO_NEW_BO_TEMPLATE = "bo/profile/newbotemplate.bod";

	/**
	 * Three type names, all written in upper case.
	 */
	public static final String[] BO_ATTRIBUTETYPES_TOSKIP = {
			"BLOB",
			"IMAGE",
			"VARBINARY"
	};
	
	/**
	 * Unlike the method-name set, this set leaves out the dot and adds the underscore, so "12.50"
	 * contains none of the listed characters while "1_000" does.
	 */
	public static final String BO_NUMERIC_ATTRIBUTETYPE_DEFAULTVALUE_INVALIDTOKENS = "!\"\u00A3$%^&*()+|\\<>?@'~#}]{[,/:;=``\u00AC_- ";

	public static final String BO_ATTRIBUTES_DATETIME_FORMAT_LABEL = "Format";
	/**
	 * The patterns use java.text.SimpleDateFormat letters: yyyy year, MM numeric month, dd day, HH
	 * hour from 0 to 23, mm minutes, ss seconds, SSS milliseconds.
	 */
	public static final String DEFAULTDATEPATTERN = "yyyy-MM-dd";
	public static final String DEFAULTDATETIMEPATTERN = "yyyy-MM-dd-HH.mm.ss.SSS";
	/**
	 * MMM gives the abbreviated month name, which depends on the locale of the formatter that uses
	 * it.
	 */
	public static final String ORACLE_DEFAULTDATEPATTERN="dd-MMM-yyyy";
	public static final String ORACLE_DEFAULTDATETIMEPATTERN="dd-MMM-yyyy HH.mm.ss.SSS";
	public static final String BO_BINDINGS_SUPERBO_NAME = "Super BO:";
	public static final String BO_COMPLEX_TYPES_NAME = "Complex Types:";
	public static final String BO_COMPLEX_TYPES_ENABLED_CHECK ="Enable Complex Type Result Response:";
	/**
	 * The date pattern is the same as the Oracle one. The datetime pattern separates date and time
	 * with a space and the time fields with colons, unlike both the default and the Oracle
	 * datetime patterns.
	 */
	public static final String SQLSERVER_DEFAULTDATEPATTERN ="dd-MMM-yyyy";
	public static final String SQLSERVER_DEFAULTDATETIMEPATTERN="yyyy-MM-dd HH:mm:ss.SSS";
	public static final String BO_BINDING_GLOBAL_ZONAL = "Bo's Binding (Global or Zonal):";
	/**
	 * The two choices offered under the Global or Zonal binding label.
	 */
	public static final String BO_BINDING_GLOBAL = "Global";
	public static final String BO_BINDING_ZONAL = "Zonal";
	public static final String BO_ATTRIBUTES_CORE_COMPLEX_TYPE_LABEL = "Super BO Comple Type:";
	public static final String BO_UDF_ENABLED_CHECK ="Enable UDF";
	
	
	
}
