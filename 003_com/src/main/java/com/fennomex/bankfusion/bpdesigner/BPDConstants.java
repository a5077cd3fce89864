/*
 * Holds the designer's shared constants and three lookups built on them. All colors, icons,
 * QualifiedNames and the config path are created once, in declaration order, when the class is
 * first initialized. The two getIcon overloads map a DataType or an integer artefact code onto the
 * icon fields. getColour picks one of the color fields from an Attribute's properties, metadata
 * and flags. The remaining fields are file names, database type and vendor tokens, editor mode
 * values and action labels used elsewhere in the designer.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.oblatro.bankfusion.resource.BankFusionColorRegistry;
import com.oblatro.bankfusion.resource.BankFusionImageRegistry;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;

import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * A class for storing application-level constants
 * 
 */

public class BPDConstants {

    /** Constants for naming input/output business type (the same as in the designer) */
    public static final String REQUEST = " Request"; //$NON-NLS-1$

    /**
     * Like REQUEST, this starts with a space so it can be appended straight to a name, e.g. "Loan"
     * + RESPONSE gives "Loan Response".
     */
    public static final String RESPONSE = " Response"; //$NON-NLS-1$

    /**
     * SWT's Display.getCurrent() returns the display bound to the calling thread and null on a
     * thread that is not a UI thread, so this field is null unless the class is first initialized
     * on the UI thread.
     */
    public static final Display DISPLAY = Display.getCurrent();

    /** Constants defining colors of the attributes **/
    public static final Color COLOR_EXPRESSION = BankFusionColorRegistry.getColor(0, 153, 153);

    /**
     * COLOR_HIDDEN and COLOR_BACKGROUND reuse draw2d's ColorConstants instead of asking
     * BankFusionColorRegistry for an RGB value.
     */
    public static final Color COLOR_HIDDEN = ColorConstants.lightGray;

    public static final Color COLOR_READONLY = BankFusionColorRegistry.getColor(153, 153, 153);

    public static final Color COLOR_USER = BankFusionColorRegistry.getColor(0, 153, 255);

    public static final Color COLOR_BLACK = BankFusionColorRegistry.getColor(0, 0, 0);

    public static final Color COLOR_RED = BankFusionColorRegistry.getColor(255, 0, 0);

    public static final Color COLOR_OPTIONAL = BankFusionColorRegistry.getColor(204, 153, 0);

    public static final Color COLOR_ATTRIBUTE = BankFusionColorRegistry.getColor(191, 0, 182);
    
    public static final Color COLOR_UDF = BankFusionColorRegistry.getColor(126, 126, 7);

    public static final Color COLOR_BACKGROUND = ColorConstants.listBackground;

    public static final Color COLOR_GHOST = BankFusionColorRegistry.getColor(31, 31, 31);

    /** Constants defining icons of the attributes **/
    public static final Image ICON_TIME = BankFusionImageRegistry.createImage("model/icons/time.bmp", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_TIMESTAMP = BankFusionImageRegistry.createImage("model/icons/timeStamp.bmp", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_DATE = BankFusionImageRegistry.createImage("model/icons/date.gif", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_VECTOR = BankFusionImageRegistry.createImage("model/icons/typeVector.gif", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_EXP = BankFusionImageRegistry.createImage("model/icons/typeExp.gif", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_BOOL = BankFusionImageRegistry.createImage("model/icons/typeBool.gif", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_BIGD = BankFusionImageRegistry.createImage("model/icons/typeBigD.gif", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_INT = BankFusionImageRegistry.createImage("model/icons/typeInt.gif", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_STR = BankFusionImageRegistry.createImage("model/icons/typeString.gif", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_CURR = BankFusionImageRegistry.createImage("model/icons/typeCurr.gif", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_COMPLEX = BankFusionImageRegistry.createImage("model/icons/typeComplex.gif", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_OTHER = BankFusionImageRegistry.createImage("model/icons/typeOther.gif", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_GLOBAL = BankFusionImageRegistry.createImage("model/icons/globalTag.gif", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_USER = BankFusionImageRegistry.createImage("model/icons/individual16.png", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_GROUP = BankFusionImageRegistry.createImage("model/icons/group16.png", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_PERMISSION = BankFusionImageRegistry.createImage("model/icons/permission16.png", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_BO = BankFusionImageRegistry.createImage("model/icons/bo16.png", BPDConstants.class); //$NON-NLS-1$

	/**
	 * Built from the same expression16.png path as ICON_EXPRESSION; getIcon(int) returns this
	 * field for code 30 and ICON_EXPRESSION for code 20.
	 */
	public static final Image ICON_BO_ACCESSPOLICY = BankFusionImageRegistry.createImage(
			"model/icons/expression16.png", BPDConstants.class); //$NON-NLS-1$
	
    public static final Image ICON_COMPOSITE_BO = BankFusionImageRegistry.createImage("model/icons/compositebo16.png", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_MICROFLOW = BankFusionImageRegistry.createImage("model/icons/Microflow16.png", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_ATTRIBUTE_TYPE = BankFusionImageRegistry.createImage("model/icons/attribute16.png", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_FEATURE = BankFusionImageRegistry.createImage("model/icons/Feature16.png", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_FILTER = BankFusionImageRegistry.createImage("model/icons/filter16.png", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_PRODUCT = BankFusionImageRegistry.createImage("model/icons/product16.png", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_RELATIONSHIP = BankFusionImageRegistry.createImage("model/icons/Relationship16.png", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_STEP = BankFusionImageRegistry.createImage("model/icons/Activitystep16.png", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_EXPRESSION = BankFusionImageRegistry.createImage("model/icons/expression16.png", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_BYTESTREAM_MESSAGE = BankFusionImageRegistry.createImage("model/icons/bytestream16.png", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_BFTC_MESSAGE = BankFusionImageRegistry.createImage("model/icons/bftcmessage16.gif", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_FUNAREA = BankFusionImageRegistry.createImage("model/icons/funarea16.gif", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_COLLAPSE = BankFusionImageRegistry.createImage("model/icons/collapseall.gif", //$NON-NLS-1$
            BPDConstants.class);

    public static final Image ICON_EXPAND = BankFusionImageRegistry.createImage("model/icons/expandall.gif", //$NON-NLS-1$
            BPDConstants.class);
    
    public static final Image ICON_JAVA_OBJECT = BankFusionImageRegistry.createImage("model/icons/typeAny.gif", //$NON-NLS-1$
            BPDConstants.class);
    
    public static final Image ICON_IMAGE = BankFusionImageRegistry.createImage("model/icons/imageType.gif", //$NON-NLS-1$
            BPDConstants.class);
    
    /**
     * ICON_RULE is shared by both lookups: getIcon(DataType) returns it for DataType.RULE and
     * getIcon(int) returns it for code 32.
     */
    public static final Image ICON_RULE = BankFusionImageRegistry.createImage("model/icons/ruleType.gif", //$NON-NLS-1$
            BPDConstants.class);
    /**
     * This method returns the icon for a given datatype
     * 
     * @param type
     * @return An image representing the datatype
     */
    public static Image getIcon(DataType type) {
        // Each test calls equals on the DataType constant rather than on the argument, so a null
        // type matches nothing and ends in ICON_OTHER without throwing.
        if (DataType.TIMESTAMP.equals(type)) {
            return ICON_TIMESTAMP;
        } else if (DataType.TIME.equals(type)) {
            return ICON_TIME;
        } else if (DataType.DATE.equals(type) || DataType.STATIC_DATE.equals(type)) {
            return ICON_DATE;
        } else if (DataType.VECTOR.equals(type)) {
            return ICON_VECTOR;
        } else if (DataType.EXPRESSION.equals(type)) {
            return ICON_EXP;
        } else if (DataType.BOOLEAN.equals(type)) {
            return ICON_BOOL;
        } else if (DataType.BIGDECIMAL.equals(type)) {
            return ICON_BIGD;
        } else if (DataType.INTEGER.equals(type)) {
            return ICON_INT;
        } else if (DataType.STRING.equals(type)) {
            return ICON_STR;
        } else if (DataType.CURRENCY.equals(type)) {
            return ICON_CURR;
        } else if (DataType.COMPLEX.equals(type)) {
            return ICON_COMPLEX;
        } else if(DataType.JAVA_OBJECT.equals(type)){
            return ICON_JAVA_OBJECT;
        } else if(DataType.IMAGE.equals(type)){
            return ICON_IMAGE;
        } else if(DataType.RULE.equals(type)){
            return ICON_RULE;
        } else {
            // Reached by null and by any DataType not tested above.
            return ICON_OTHER;
        }
    }
    
    
    /**
     * Returns the icon for a given artefact type code.
     * @param type
     * @return Image
     */
    public static Image getIcon(int type) {
        // Each branch tests a distinct value, so their order does not change the result. Codes 3
        // and 4 both give ICON_PERMISSION, and any code not listed, such as 0, 5 to 9 or 22 to 29,
        // falls through to ICON_OTHER.
        if (type == 1) {
            return ICON_USER;
        } else if (type == 2) {
            return ICON_GROUP;
        } else if (type == 3) {
            return ICON_PERMISSION;
        } else if (type == 4) {
            return ICON_PERMISSION;
        } else if (type == 11) {
            return ICON_BO;
	    }
		else if (type == 30) {
			// Code 30 is handled between 11 and 13, but as with every branch here only the value
			// matters.
			return ICON_BO_ACCESSPOLICY;
        } else if (type == 13) {
            return ICON_COMPOSITE_BO;
        } else if (type == 10) {
            return ICON_MICROFLOW;
        } else if (type == 12) {
            return ICON_ATTRIBUTE_TYPE;
        } else if (type == 14) {
            return ICON_FEATURE;
        } else if (type == 15) {
            return ICON_FILTER;
        } else if (type == 16) {
            return ICON_PRODUCT;
        } else if (type == 17) {
            return ICON_RELATIONSHIP;
        } else if (type == 18) {
            return ICON_STEP;
        } else if (type == 20) {
            return ICON_EXPRESSION;
	    } else if (type == 19){
	    	return ICON_BYTESTREAM_MESSAGE;
	    } else if (type == 21) {
            return ICON_BFTC_MESSAGE;
        } else if (type == 31){
            return ICON_FUNAREA;
        } else if (type == 32){
            return ICON_RULE;
        } else {
            return ICON_OTHER;
        }
    }
    
    /**
     * This method returns the color of an Attribute (dependent on its mapping, data type, UDF flag, optional and attribute flags)
     * @param attr
     * @return
     */
    public static Color getColour(Attribute attr){
    	// The branches are tried in a fixed order and the first match wins: property "041", then
    	// EXPRESSION data type, then metadata "517", optional, attribute flag, property "024", and
    	// finally black. For example, an optional attribute whose "041" property is set to some
    	// other value gets COLOR_READONLY, not COLOR_OPTIONAL. The attribute passed in must not be
    	// null.
    	if (attr.getProperty("041") != null){ //$NON-NLS-1$
    		// The property is compared with exact equals, so "COMPLEX_FIELD_UNMAPPED" gives black
    		// and any other non-null value, including a different letter case, gives
    		// COLOR_READONLY.
    		if (attr.getProperty("041").equals( //$NON-NLS-1$
                    "COMPLEX_FIELD_UNMAPPED")) { //$NON-NLS-1$
                return COLOR_BLACK;
            } else {
                return COLOR_READONLY;
            }
    	}else if (attr.getDataType().equals(DataType.EXPRESSION)) {
            return COLOR_EXPRESSION;
		} else {
			// The metadata value is turned into a string and compared ignoring case, so both a
			// Boolean TRUE and the string "true" give COLOR_UDF. A missing or other value moves on
			// to the flag checks.
			Object isUdfAnyType = attr.getMetaData().get("517"); //$NON-NLS-1$
			if (isUdfAnyType != null && (isUdfAnyType.toString()).equalsIgnoreCase("TRUE")){ //$NON-NLS-1$ 
				return COLOR_UDF;
			} else if (attr.isOptional()) {
				return COLOR_OPTIONAL;
			} else if (attr.isAttribute()) {
				return COLOR_ATTRIBUTE;
			} else if (attr.getProperty("024") != null) { //$NON-NLS-1$
				return COLOR_USER;
			} else {
				return COLOR_BLACK;
			}
		}
    }

/**
 * This field must stay declared above pluginPath, because pluginPath's initializer reads it during
 * class initialization. Reassigning it later has no effect on the path already computed.
 */
public static String remainingPath = "/config/";
/**
 * Computed once through BPDUtil.getPath, passing the same plugin id string twice and remainingPath
 * as the trailing segment.
 */
public static String pluginPath = BPDUtil.getPath("com.fennomex.framework.pde", //$NON-NLS-1$ //$NON-NLS-2$
        "com.fennomex.framework.pde",remainingPath); //$NON-NLS-1$

/**
 * Copies pluginPath's value at initialization, so CONF_PATH keeps that value even if the mutable
 * pluginPath is reassigned later.
 */
public static final String CONF_PATH = pluginPath;
    
    /**
     * These config names are bare file names with no directory part.
     */
    public static final String APP_NAME_CONFIG = "application.properties"; //$NON-NLS-1$
    public static final String APP_ID_TAG = "ApplicationId"; //$NON-NLS-1$
    public static final String SCHEMA_CONFIG = "SchemaConfig.xml"; //$NON-NLS-1$
    public static final String SCHEMA_CONFIG_MAP = "SchemaConfigMapping.xml"; //$NON-NLS-1$
    public static final String COMPARE_CONFIG = "ArtefactCompareTemplate.xml"; //$NON-NLS-1$
    public static final String COMPARE_CONFIG_MAP = "ArtefactCompareTemplateMapping.xml"; //$NON-NLS-1$
    /**
     * Unlike the final constants around it, this is a mutable static, so a reassignment anywhere
     * changes it for every caller.
     */
    public static char underScoreChar='_';
    public static final String ATTR_DT_XML = "AttributeDataTypeMapping.xml"; //$NON-NLS-1$
    
    /**
     * Database column type names are held as upper-case tokens. Comparisons against them depend on
     * the other side using the same case.
     */
    public static final String BLOB_COLUMN_DATABASEDATATYPE = "BLOB"; //$NON-NLS-1$
    public static final String IMAGE_COLUMN_DATABASEDATATYPE = "IMAGE"; //$NON-NLS-1$
    public static final String INTEGER_COLUMN_DATABASEDATATYPE = "INTEGER"; //$NON-NLS-1$
    public static final String DECIMEL_COLUMN_DATABASEDATATYPE = "DECIMAL"; //$NON-NLS-1$
    public static final String SMALLINT_COLUMN_DATABASEDATATYPE = "SMALLINT"; //$NON-NLS-1$
    public static final String BIGINT_COLUMN_DATABASEDATATYPE ="BIGINT"; //$NON-NLS-1$
    public static final String STRING_CONSTANT = "STRING";//$NON-NLS-1$
    
	/** Vendor name Constants. */
	public static final String ORACLE_DBVENDOR = "ORACLE";//$NON-NLS-1$
	/**
	 * Vendor names are upper-case tokens like the column types above.
	 */
	public static final String DB2_DBVENDOR = "DB2"; //$NON-NLS-1$ 
	public static final String SQLSERVER_DBVENDOR = "SQLSERVER"; //$NON-NLS-1$
	
    /** Constants for attribute DataTypes */
	 
	 public static final String FLOAT_CONSTANT = "FLOAT";//$NON-NLS-1$
	 public static final String BIGDECIMAL_CONSTANT = "BIGDECIMAL";//$NON-NLS-1$
	 public static final String DOUBLE_CONSTANT = "DOUBLE";//$NON-NLS-1$
	 public static final String CURRENCY_CONSTANT = "CURRENCY";//$NON-NLS-1$
	 public static final String DATE_CONSTANT = "DATE";//$NON-NLS-1$
	 public static final String TIMESTAMP_CONSTANT = "TIMESTAMP";//$NON-NLS-1$
     public static final String DATETIME_CONSTANT = "DATETIME";//$NON-NLS-1$
     
	 
	 /** Constants for Specific  DataBase types Related To DATE*/
	 
	 public static final  String DB2SQL_TIMESTAMP_DEFAULTVALUE ="1970-01-01-00.00.00.000";//$NON-NLS-1$
	 /**
	  * The DB2 values use a hyphenated date with a dot-separated time and milliseconds. The Oracle
	  * values put day, abbreviated month and year in that order. Each string follows its own
	  * vendor's literal format and is not interchangeable with the other.
	  */
	 public static final String DB2_DATE_DEFAULTVALUE ="1970-01-01";//$NON-NLS-1$
	 public static final String ORACLE_TIMESTAMP_DEFAULTVALUE="01-JAN-1970 01.00.00.000";//$NON-NLS-1$
	 public static final String ORACLE_DATE_DEFAULTVALUE="01-JAN-1970";//$NON-NLS-1$
	 
	
	 
	/** Property for file mode for MF file **/
	public static final QualifiedName QN_FILE_MODE = new QualifiedName(null,"fileMode");//$NON-NLS-1$
	/**
	 * The mode codes 0, 1 and 2 pair with the three MODE_STR suffixes below. Because they are
	 * boxed Integers, they should be compared with equals.
	 */
	public static final Integer MODE_READONLY  = 0;
	public static final Integer MODE_EDITABLE  = 1;
	public static final Integer MODE_CUSTOMIZABLE  = 2;
	/**
	 * Each suffix begins with a space so it can be appended to a title, e.g. "Flow" +
	 * MODE_STR_EDITABLE gives "Flow [Edit]".
	 */
	public static final String MODE_STR_READONLY  = " [View]";//$NON-NLS-1$
	public static final String MODE_STR_EDITABLE = " [Edit]";//$NON-NLS-1$
	public static final String MODE_STR_CUSTOMIZATION = " [Customize]";//$NON-NLS-1$
	
	/** Property for new created file **/
	public static final QualifiedName QN_NEW_FILE = new QualifiedName(null, "isNewFile");//$NON-NLS-1$
	/**
	 * A boxed Boolean that is always true, kept next to QN_NEW_FILE.
	 */
	public static final Boolean IS_NEW_FILE  = true;
	
	
	/**
	 * Extension for Microflow file
	 */
	public static final String MF_EXTENSION = "bfg"; //$NON-NLS-1$
	/**
	 * Extensions are stored without a leading dot, like MF_EXTENSION.
	 */
	public static final String DEVICE_MESSAGE_EXTENSION ="bdm";//$NON-NLS-1$
	
    /**
     * A key with a null qualifier.
     */
    public static final QualifiedName QN_INITIAL_ACCESS_MODIFIER = new QualifiedName(null,
            "initialAccessModifier");//$NON-NLS-1$
    
    /**
     * This has the same local name as QN_INITIAL_ACCESS_MODIFIER but the qualifier "BANKFUSION".
     * QualifiedName equality compares both parts, so the two are distinct keys and a value stored
     * under one is not found under the other.
     */
    public static final QualifiedName QN_INITIAL_ACCESS_MODIFIER_NOTNULL_LOCALNAME = new QualifiedName("BANKFUSION",
            "initialAccessModifier");//$NON-NLS-1$
    
    /** Namespace for Primary Activity Messages **/
    public static final String PRIMARY_NS = "Primary";//$NON-NLS-1$
    
    /** Namespace for Secondary Activity Messages **/
    public static final String SECONDARY_NS = "Secondary";//$NON-NLS-1$

    /** Action for calling a businessprocess from a FATOM */
    public static final String CALL_BUSINESS_PROCESS_ACTION = "Call Business Process"; //$NON-NLS-1$
    
    /** Action for calling a businessprocess from a FATOM Cleanup */
    public static final String CALL_CLEANUP_BUSINESS_PROCESS_ACTION = "Call Cleanup Business Process"; //$NON-NLS-1$
    
    /** Action for Learn from a FATOM Save To Grid*/
    public static final String SAVE_TO_GRID = "Save to grid"; //$NON-NLS-1$
    
    /** Action for Learn from a FATOM SaveAndAdd To Grid*/
    public static final String SAVEANDADD_TO_GRID = "Save and add to grid"; //$NON-NLS-1$
    
}
