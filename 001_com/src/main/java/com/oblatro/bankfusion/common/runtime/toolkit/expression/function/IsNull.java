package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Currently there is no way to write null checks in any of the toolkit 
 * expressions so the following functions has been written.  
 * <p> You will get a 
 * compiler error if you invoke one of these functions with a null value.    
 * 
 */
public class IsNull {

  public static final String CVS_REVISION            = "$Revision: 1.3 $";

  static {
    Tracer.register(CVS_REVISION);
  }  

  /**
   * Determines if the input value is null or not.
   * 
   * @param param any java.util.Date value
   * @return true if param is null
   */
  public static Boolean run(Date param) {
  	// The overloads let a typed date, timestamp or time argument select its own method. The result
  	// is true exactly when the argument is null.
  	return new Boolean(param == null);  
  }
  
   /**
   * Determines if the input value is null or not.
   * 
   * @param param any java.sql.Timestamp value
   * @return true if param is null
   */
  public static Boolean run(Timestamp param) {
  	return new Boolean(param == null);  
  }
  
   /**
   * Determines if the input value is null or not.
   * 
   * @param param any java.sql.Time value
   * @return true if param is null
   */
  public static Boolean run(Time param) {
  	return new Boolean(param == null);  
  }
	
}
