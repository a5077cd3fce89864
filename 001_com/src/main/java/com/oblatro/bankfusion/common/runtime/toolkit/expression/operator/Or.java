/*
 * Implements logical OR as static run overloads for every mix of Boolean and boolean, and each
 * returns a new Boolean.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.operator;

import com.fennomex.bankfusion.utils.Tracer;

public class Or {
  public static final String cvsRevision = "$Revision: 1.3 $";
  static {
    Tracer.register(cvsRevision);
  }

  public static Boolean run(Boolean x1, Boolean x2) {
    // When x1 is true, || skips x2.booleanValue(), so a null x2 throws nothing; a null x1 always
    // throws NullPointerException.
    return new Boolean(x1.booleanValue() || x2.booleanValue());
  }

  public static Boolean run(boolean x1, boolean x2) {
    return new Boolean(x1 || x2);
  }
  public static Boolean run(Boolean x1, boolean x2) {
      return new Boolean(x1.booleanValue() || x2);
    }
  public static Boolean run(boolean x1, Boolean x2) {
      return new Boolean(x1 || x2.booleanValue());
    }

}
