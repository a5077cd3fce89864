/*
 * Maps DataType constants to Java type names, primitive names and unboxing method names, all as
 * strings, and reports which types have a primitive or can be initialised from text. Each mapper
 * tests the argument against DataType constants in a fixed order with equals and returns the
 * string for the first match, or a marker string if nothing matches. getDataTypeList uses
 * reflection to collect the DataType-typed fields declared on DataType. All methods are static and
 * share no mutable state.
 */
package com.fennomex.bankfusion.utils;

import com.fennomex.bankfusion.core.DataType;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataTypeHelper {
	
	 public static final String cvsRevision = "$Revision: 1.4 $";
	    static {
	        Tracer.register(cvsRevision);
	    }
      private final static transient Log logger = LogFactory.getLog(DataTypeHelper.class.getName());
 

	public static final String INTEGER = "Integer";
	public static final String FLOAT = "Float";
	public static final String STRING = "String";
	public static final String DOUBLE = "Double";
	public static final String DATE = "java.sql.Date";
    public static final String BIGDECIMAL = "java.math.BigDecimal";
    public static final String CHAR = "Char";
    /**
     * CURRENCY holds the same text as BIGDECIMAL, so DataType.CURRENCY and DataType.BIGDECIMAL
     * both map to "java.math.BigDecimal".
     */
    public static final String CURRENCY = "java.math.BigDecimal";
    public static final String VECTOR = "java.util.Vector";
    public static final String OBJECT = "Object";
    public static final String BOOLEAN = "Boolean";
    public static final String TIME = "java.sql.Time";
    public static final String TIMESTAMP = "java.sql.Timestamp";
    public static final String ARRAYLIST = "java.util.ArrayList";
    /**
     * getjavatype returns BYTES for both DataType.BYTES and DataType.IMAGE.
     */
    public static final String BYTES = "byte[]";

    
	/**
	 * The first test calls equals on the argument, so a null datatype throws NullPointerException
	 * before the null-tolerant STATIC_DATE check further down is reached.
	 */
	public static String getjavatype(DataType datatype) 		
	{	
       if (datatype.equals(DataType.INTEGER)) return INTEGER;
       if (datatype.equals(DataType.FLOAT)) return FLOAT;
       if (datatype.equals(DataType.STRING)) return STRING;
       if (datatype.equals(DataType.DOUBLE)) return DOUBLE;
       if (datatype.equals(DataType.DATE) || DataType.STATIC_DATE.equals(datatype)) return DATE;
       if (datatype.equals(DataType.BIGDECIMAL)) return BIGDECIMAL;
       if (datatype.equals(DataType.CHAR)) return CHAR;
       if (datatype.equals(DataType.CURRENCY)) return CURRENCY;
       if (datatype.equals(DataType.VECTOR)) return VECTOR;
       if (datatype.equals(DataType.OBJECT)) return OBJECT;
       if (datatype.equals(DataType.BOOLEAN)) return BOOLEAN;
       if (datatype.equals(DataType.TIME)) return TIME;
       if (datatype.equals(DataType.TIMESTAMP)) return TIMESTAMP;
       if (datatype.equals(DataType.BYTES)) return BYTES;
       if (datatype.equals(DataType.ARRAYLIST)) return ARRAYLIST;
       if (datatype.equals(DataType.IMAGE)) return BYTES;
       
		// An unmatched type yields this literal rather than null, so callers must compare against
		// the text.
		return "*Unknown*";
	}
	
	/**
	 * getjavapremitive, hasjavapremitive and getjavapremitivemethod cover the same four types
	 * (INTEGER, FLOAT, DOUBLE, CHAR) and must be kept in step.
	 */
	public static String getjavapremitive(DataType datatype) 		
	{	
       if (datatype.equals(DataType.INTEGER)) return "int";
       if (datatype.equals(DataType.FLOAT)) return "float";
       if (datatype.equals(DataType.DOUBLE)) return "double";
       if (datatype.equals(DataType.CHAR)) return "char";

		return "*Not a premitive data type*";
	}
	
	public static boolean hasjavapremitive(DataType datatype) 		
	{	
       if (
       datatype.equals(DataType.INTEGER) || 
       datatype.equals(DataType.FLOAT) ||
       datatype.equals(DataType.DOUBLE) ||
       datatype.equals(DataType.CHAR)
       ) return true;
       
       return false;
	}
	
	/**
	 * The returned text already includes the call parentheses; for example, INTEGER gives
	 * "intValue()".
	 */
	public static String getjavapremitivemethod(DataType datatype) 		
	{	
       if (datatype.equals(DataType.INTEGER)) return "intValue()";
       if (datatype.equals(DataType.FLOAT)) return "floatValue()";
       if (datatype.equals(DataType.DOUBLE)) return "doubleValue()";
       if (datatype.equals(DataType.CHAR)) return "charValue()";

		return "*Not a premitive data type*";
	}	

	/**
	 * CHAR is accepted here, but DATE, BOOLEAN and the other types are not.
	 */
	public static boolean canInitialisebytext(DataType datatype) 		
	{	
       if (
       datatype.equals(DataType.INTEGER) || 
       datatype.equals(DataType.FLOAT) ||
       datatype.equals(DataType.DOUBLE) ||
       datatype.equals(DataType.STRING) ||
       datatype.equals(DataType.BIGDECIMAL) ||
       datatype.equals(DataType.CHAR)
       ) return true; else return false;
	}

	
	public static Object[] getDataTypeList() {	
		ArrayList<DataType> datatypelist = new ArrayList<DataType>();
		Field flds[];
		try
		{
		flds = DataType.class.getDeclaredFields();
		for (int i = 0; i < flds.length; ++i)
		{
			Field fld = flds[i];
			
			// The type names are compared with compareTo == 0, which is plain string equality, so
			// fields of any other type declared on DataType are skipped.
			if (fld.getType().getName().compareTo(DataType.class.getName()) == 0)
			{
				// Passing null only works for static fields; an instance field would throw and end
				// the loop.
				DataType item = (DataType) fld.get(null);
				datatypelist.add(item);
			} 
		}
		}catch(Exception ex)
		{  
			if (logger.isDebugEnabled()) {
				logger.debug("Error Building Attribute List");
             }
			// Any exception stops the scan, and the entries already gathered are still returned.
			// The error is logged with an empty message.
			logger.error("", ex);
		}
		// The result is an Object[] rather than a DataType[], so callers must cast each element.
		return datatypelist.toArray();
	}
	
}
