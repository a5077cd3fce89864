package com.fennomex.bankfusion.persistence.services;

import com.fennomex.bankfusion.servercommon.services.ServiceManager;

/**
 * Adds no behaviour. The constructors only choose which superclass constructor runs.
 */
public class PersistenceService extends com.oblatro.bankfusion.subsystem.persistence.mbean.impl.PersistenceService
{

  /**
   * Default ctor
   */
  public PersistenceService()
  {
  }

  /**
   * Sets up the  {@link ServiceManager}
   * @param serviceManager
   */
  public PersistenceService(ServiceManager serviceManager)
  {
	  // The service manager is handed to the superclass unchanged.
	  super(serviceManager);
  }


}
