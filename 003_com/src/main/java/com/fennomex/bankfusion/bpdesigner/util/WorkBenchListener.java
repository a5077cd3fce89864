/*
 * Runnable that sets CategoryManager's connected flag to true and then calls getInstance, so the
 * flag is already set on that first call. It logs a message before and after.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.categorisation.CategoryManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WorkBenchListener implements Runnable{

  
  private static final transient Log LOG = LogFactory.getLog(WorkBenchListener.class);
  /**
   * Default Constructor 
   */
  public WorkBenchListener() {
    super();
  }
  
  /**
   * Marks the category manager as connected and initialises it.
   */
  public void run() {
    LOG.info("WorkbenchListener intializing CategoryManager");
    CategoryManager.setConnected(true);
    CategoryManager.getInstance();
    LOG.info("WorkbenchListener intializing CategoryManager completed"); 
  }
  
  
}
