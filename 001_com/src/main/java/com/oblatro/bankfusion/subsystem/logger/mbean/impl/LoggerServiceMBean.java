package com.oblatro.bankfusion.subsystem.logger.mbean.impl;

import com.fennomex.bankfusion.services.Service;

import java.util.List;

/**
 * Management interface of the logger service: the level of the root logger and the microflows
 * whose debug messages are logged whatever that level.
 */
public interface LoggerServiceMBean extends Service {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return the level of the root logger, e.g. "DEBUG" or "INFO"
     */
    public String getRootLogLevel();

    /**
     * Sets the level of the root logger.
     * 
     * @param level
     *            a level name, e.g. "DEBUG" or "INFO"
     */
    public void setRootLogLevel(String level);

    /**
     * @return the ids of the microflows whose debug messages are logged
     */
    public List<String> getMFList();

    /**
     * Logs the debug messages of a microflow (and of the sub processes it calls).
     */
    public void enableMFDebug(String mfId);

    /**
     * Stops logging the debug messages of a microflow.
     */
    public void disableMFDebug(String mfId);
}
