/*
 * Reads the platform namespace from PublishAttribute.properties through the PropertiesHelper
 * passed in; the other helpers use it to build qualified names.
 */
package com.fennomex.bankfusion.utils.attributes;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XSDUtils {

  public static final String cvsRevision = "$Revision: 1.1 $";

  static {
    Tracer.register(cvsRevision);
  }

  private static final transient Log logger = LogFactory.getLog(XSDUtils.class.getName());

  /**
   * Returns null when the platform_namespace key is absent; the initial value is always replaced
   * by the map lookup.
   */
  public static String getProprietaryNameSpace(PropertiesHelper propertiesHelper) {
    String pnamespace = "";
    HashMap propertiesMap = propertiesHelper.getPropertyElements("PublishAttribute.properties");
    pnamespace = (String) propertiesMap.get("platform_namespace");
    return pnamespace;
  }
}
