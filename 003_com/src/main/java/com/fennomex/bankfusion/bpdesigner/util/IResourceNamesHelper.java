package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.messaging.core.IMessagingManager;

/**
 * This helper interface is used to obtain resource identifiers and to create fully qualified class
 * names for interfaces, implementations etc based on the resource identifier.
 * 
 */
public interface IResourceNamesHelper {

  /**
   * Determines the resource ID of the step with the given step name.
   * 
   * @param stepName the name of the step to find the resource identifier for.
   * @return the resource identifier, or null if resource not found.
   */
  public abstract String getResourceID(String stepName);

  /**
   * Determines the fully qualified name of the interface for the resource with the supplied ID.
   * The <code>artefactID</code> value, if supplied, is appended to the returned string as an inner
   * class, preceded by $.
   * 
   * @param resourceID the resource identifier to find the interface for
   * @param artefactID the artefact ID suffix to append to the interface name. This is usually a
   *        condition name or event name.
   * @return an interface name, or null if name not found.
   */
  public abstract String getInterfaceFQCN(String resourceID, Object artefactID);

  /**
   * Determines the fully qualified name of the implementation for the resource with the supplied
   * ID.
   * 
   * @param resourceID the resource identifier to find the implementation for
   * @return an implementation name, or null if name not found.
   */
  public abstract String getImplementationFQCN(String resourceID);

  /**
   * Gives the implementation its messaging manager. The lookup methods above report a missing
   * resource or name by returning null.
   */
  public void setMessagingManager(IMessagingManager messageManager);
}
