/*
 * Returns the character count of a string boxed as an Integer; a null string throws
 * NullPointerException.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

public class Length {
  public static final String cvsRevision = "$Revision: 1.3 $";


  static {
    Tracer.register(cvsRevision);
  }

  
  public static Integer run(java.lang.String param) {
    return new Integer(param.length());
  }

}
