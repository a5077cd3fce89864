/*
 * Keeps, for each comparison type, the operator choices and the tag names a query condition may
 * use. init fills the six operator lists and seeds each tag list with a "<Tags>" entry.
 * setFieldHash maps each field name to a type key, setTagsHash appends tag names to the list for
 * their type, and getOperators or getTags return the list for a key. The keys "integer", "string",
 * "date", "boolean", "timeStamp" and "time" are the ones setFieldHash writes into getFields, so a
 * field's key can be passed straight to the getters. init must run before the setters and getters
 * because they share the same Vectors.
 */
package com.fennomex.bankfusion.bpdesigner.querybuilder;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class QueryHelper {

    public static final String cvsRevision = "$Revision: 1.8 $";


    static {
        // register the CVS revision
        Tracer.register(cvsRevision);
    }
	/**
	 * One operator list per type key. After init, each begins with an "<Operators>" entry, so
	 * index 0 is not an operator.
	 */
	private Vector operatorsInteger = new Vector();
	private Vector operatorsString = new Vector();
	private Vector operatorsDate = new Vector();
	private Vector operatorsBool = new Vector();
    private Vector operatorstimeStamp = new Vector();
    private Vector operatorsTime = new Vector();
	/**
	 * One tag list per type key. After init, each holds "<Tags>" at index 0, followed by the names
	 * that setTagsHash adds.
	 */
	private Vector tagsInteger = new Vector();  
	private Vector tagsString = new Vector();
	private Vector tagsBoolean = new Vector();
	private Vector tagsDate = new Vector();
    private Vector tagstimeStamp = new Vector();
    /**
     * Receives the keys of hashOrderBy when getOrderBy runs.
     */
    private Vector orderField = new Vector();
    private Vector tagsTime = new Vector();
	private Hashtable hashFields;
	private Hashtable hashTags;
	private Hashtable hashOrderBy;
	
	/**
	 * Maps field names to type keys; it is rebuilt by each setFieldHash call and returned by
	 * getFields, which gives null before the first call.
	 */
	private Hashtable hashFieldNameData;
	
	public void init(){
		//setOperators
		operatorsInteger.add("<Operators>");
		// Numeric types use "<>" for inequality and get "between", but neither "like" nor the "is"
		// checks.
		operatorsInteger.add("<");
		operatorsInteger.add(">");
		operatorsInteger.add("=");
		operatorsInteger.add("<>");
		operatorsInteger.add("<=");
		operatorsInteger.add(">=");
		operatorsInteger.add("between");
		operatorsInteger.add("in");
		
		operatorsString.add("<Operators>");
		// Strings use "!=" instead of "<>" and add "like", "is" and "is not", but have no
		// "between".
		operatorsString.add("!=");
		operatorsString.add("=");
		operatorsString.add("<");
		operatorsString.add(">");
		operatorsString.add("<=");
		operatorsString.add(">=");
		operatorsString.add("like");
		operatorsString.add("in");
		operatorsString.add("is");
		operatorsString.add("is not");
		
		operatorsDate.add("<Operators>");
		operatorsDate.add("<");
		operatorsDate.add(">");
		operatorsDate.add("=");
		operatorsDate.add("<>");
		operatorsDate.add("<=");
		operatorsDate.add(">=");
		operatorsDate.add("between");
		operatorsDate.add("in");
		operatorsDate.add("is");
		operatorsDate.add("is not");
					

		operatorsBool.add("<Operators>");
		// Booleans allow only equality and inequality.
		operatorsBool.add("=");
		operatorsBool.add("!=");
		
        // timeStamp and time get the same operators as date.
        operatorstimeStamp.add("<Operators>");
        operatorstimeStamp.add("<");
        operatorstimeStamp.add(">");
        operatorstimeStamp.add("=");
        operatorstimeStamp.add("<>");
        operatorstimeStamp.add("<=");
        operatorstimeStamp.add(">=");
        operatorstimeStamp.add("between");
        operatorstimeStamp.add("in");
        operatorstimeStamp.add("is");
        operatorstimeStamp.add("is not");
        
        operatorsTime.add("<Operators>");
        operatorsTime.add("<");
        operatorsTime.add(">");
        operatorsTime.add("=");
        operatorsTime.add("<>");
        operatorsTime.add("<=");
        operatorsTime.add(">=");
        operatorsTime.add("between");
        operatorsTime.add("in");
        operatorsTime.add("is");
        operatorsTime.add("is not");
		//Set Tags

		tagsInteger.add("<Tags>");   
		tagsString.add("<Tags>");
		tagsBoolean.add("<Tags>");
		tagstimeStamp.add("<Tags>");
		tagsDate.add("<Tags>");
        tagsTime.add("<Tags>");

	}
	
	public Hashtable getFields(){
		return hashFieldNameData;
		
	}
	public Vector getOperators(String type){
		
		// Matching is exact and case-sensitive, so "timeStamp" works but "timestamp" falls through
		// to the error branch; type must not be null.
		if(type.equals("integer")){
			return operatorsInteger;
		}else if(type.equals("string")){
			return operatorsString;
		}else if(type.equals("date")){
			return operatorsDate;
		}else if(type.equals("boolean")){
			return operatorsBool;
		}else if(type.equals("timeStamp")){
		    return operatorstimeStamp;
		}
        else if(type.equals("time")){
            return operatorsTime;
        }
		else
			{
			//  Create an error MessageDialog
			MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(),
			        "Validation Error",
			        null, // accept the default window icon
			        "Attribute can not be compared",
			        MessageDialog.ERROR,
			        new String[] { "OK"}, 0);
			// Opens a modal error dialog and blocks until it is closed, then returns null, so
			// callers must handle a null list. Display.getCurrent() is null off the UI thread, so
			// this path must run on that thread.
			md.open();
			return null;
			}
	}
	public Vector getTags(String type){
		// Accepts the same keys as getOperators, with the same dialog and null result for any
		// other.
		if(type.equals("integer")){
			return tagsInteger;
		}else if(type.equals("string")){
			return tagsString;
		}else if(type.equals("boolean")){
			return tagsBoolean;
		}else if(type.equals("date")){
			return tagsDate;
		}
        else if(type.equals("timeStamp")){
            return tagstimeStamp;
        }
        else if(type.equals("time")){
            return tagsTime;
        }
		else
		{
		
		//  Create an error MessageDialog
	    MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(),
	        "Validation Error",
	        null, // accept the default window icon
	        "Attribute can not be compared",
	        MessageDialog.ERROR,
	        new String[] { "OK"}, 0);
	    md.open();
		return null;
		}
	}

	public Vector getOrderBy(){
		
	    // hashOrderBy must be set through setOrder first. Its keys are appended to orderField, and
	    // that same Vector is returned.
	    Enumeration enumeration=hashOrderBy.keys();
	    while(enumeration.hasMoreElements()) {   
	      
		  orderField.add(enumeration.nextElement());	
	    	
	    }
		
		return orderField;
	}

	public void setFieldHash(Hashtable field){
		this.hashFields = field;
		this.hashFieldNameData=new Hashtable();
		Attribute myattr;
		String myAtrName;
		String strDataType="";
		DataType dataType;
		
		Enumeration enumField=hashFields.keys();
		while(enumField.hasMoreElements()) {   
		      // Each value is read as an Attribute: its "018" string becomes the key and its
		      // DataType picks the type key. CHAR and CURRENCY fall into the "integer" group with
		      // the numeric types, so they get numeric operators. Types no branch matches, such as
		      // VECTOR, get no entry. A repeated "018" value keeps the last type seen, and a null
		      // one fails because Hashtable rejects null keys.
		      myattr=(Attribute)hashFields.get(enumField.nextElement());
		      myAtrName = (String)myattr.getProperty("018");
		      dataType =(DataType)myattr.getProperty("009");
		      if(dataType.equals(DataType.BIGDECIMAL) || dataType.equals(DataType.CURRENCY) || dataType.equals(DataType.CHAR)
		        	|| dataType.equals(DataType.DOUBLE) || dataType.equals(DataType.FLOAT)
		        	|| dataType.equals(DataType.INTEGER) || dataType.equals(DataType.SHORT) || dataType.equals(DataType.LONG)){
		    	  strDataType = "integer";
		      	  hashFieldNameData.put( myAtrName, strDataType );
		      }
		      else if(dataType.equals(DataType.STRING)){
		    	  strDataType = "string";
	      		  hashFieldNameData.put( myAtrName, strDataType );
		      }
		      else if(dataType.equals(DataType.BOOLEAN)){
		    	  strDataType = "boolean";
	      		  hashFieldNameData.put( myAtrName, strDataType );
		      }
		      else if(dataType.equals(DataType.DATE) || dataType.equals(DataType.STATIC_DATE)){
		    	  strDataType = "date";
	      		  hashFieldNameData.put( myAtrName, strDataType );
		      }
              else if(dataType.equals(DataType.TIMESTAMP)){
                  strDataType = "timeStamp";
                  hashFieldNameData.put( myAtrName, strDataType );
              }
              else if(dataType.equals(DataType.TIME)){
                  strDataType = "time";
                  hashFieldNameData.put( myAtrName, strDataType );
              }
		      
		}//while completed
		
	}
	
	public void setTagsHash(Hashtable tags){
		this.hashTags = tags;
		Attribute myattr;
		String myAtrName;
		Object dataTypeExp;
		DataType dataType;
		
		// Sorts each tag's "018" name into the tag list for its type, using the same groups as
		// setFieldHash. It also places EXPRESSION tags, and it appends to the lists rather than
		// replacing them.
		Enumeration enumTags=hashTags.keys();
		while(enumTags.hasMoreElements()) {   
		      myattr=(Attribute)hashTags.get(enumTags.nextElement());
		      myAtrName = (String)myattr.getProperty("018");
		      dataType =(DataType)myattr.getProperty("009");
		      if(dataType.equals(DataType.BIGDECIMAL) || dataType.equals(DataType.CURRENCY) || dataType.equals(DataType.CHAR)
		        	|| dataType.equals(DataType.DOUBLE) || dataType.equals(DataType.FLOAT)
		        	|| dataType.equals(DataType.INTEGER) || dataType.equals(DataType.SHORT) || dataType.equals(DataType.LONG)){
	    		  tagsInteger.add(myAtrName);
		      	}
		      else if(dataType.equals(DataType.STRING)){
	      		tagsString.add(myAtrName);
		      }
		      else if(dataType.equals(DataType.BOOLEAN)){
		    	tagsBoolean.add(myAtrName);
		      }
		      else if(dataType.equals(DataType.DATE) || dataType.equals(DataType.STATIC_DATE)){
	      		tagsDate.add(myAtrName);
		      }
              else if(dataType.equals(DataType.TIMESTAMP)){
        		  tagstimeStamp.add(myAtrName);
              }
              else if(dataType.equals(DataType.EXPRESSION)){
                  // Classify expressions by their declared result type
             		 dataTypeExp = myattr.getProperty("089");
                     // An EXPRESSION is placed by its "089" value, compared as a string; e.g.
                     // "Long" goes to tagsInteger and "STATIC_DATE" to tagsDate. Null, "Boolean"
                     // or any other unlisted value leaves the tag out of every list.
                     if(dataTypeExp != null){
                      if(dataTypeExp.equals("BigDecimal") || dataTypeExp.equals("Integer") || dataTypeExp.equals("Currency") || dataTypeExp.equals("Short")
                        	|| dataTypeExp.equals("Long") || dataTypeExp.equals("Double")){
                        tagsInteger.add(myAtrName);
                         }
                      else if(dataTypeExp.equals("String")){
                        tagsString.add(myAtrName);
                         }
                      else if(dataTypeExp.equals("Date") || dataTypeExp.equals("STATIC_DATE")){
                        tagsDate.add(myAtrName);
                         }
                      else if(dataTypeExp.equals("TimeStamp")){
                         tagstimeStamp.add(myAtrName);
                         }
                      else if(dataTypeExp.equals("Time")){
                         tagsTime.add(myAtrName);
                         }
                     }
                      
              }
              else if(dataType.equals(DataType.TIME)){
            	  tagsTime.add(myAtrName);
              }
		      
		}//while completed
	}
	
	

	public void setOrder(Hashtable order){
		// Stored as given; getOrderBy reads its keys later.
		hashOrderBy = order;
	}
}
