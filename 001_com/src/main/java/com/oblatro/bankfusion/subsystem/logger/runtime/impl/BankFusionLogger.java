/*
 * Wraps a commons-logging Log whose class is named in commons-logging.properties, and adds
 * BankFusion context to some calls. The constructor builds the wrapped logger by reflection, and
 * every level method delegates to it. Once the service manager reports that services have started,
 * debug and both error methods get a prefix with the microflow ID, the subprocess ID when set, and
 * the user ID from BankFusionThreadLocal. In that state isDebugEnabled can also switch debug on or
 * off per microflow through the LoggerService. Before services start, or when the thread has no
 * microflow ID, calls go straight to the wrapped logger.
 */
package com.oblatro.bankfusion.subsystem.logger.runtime.impl;

import com.oblatro.bankfusion.subsystem.logger.mbean.impl.LoggerService;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.Properties;

import org.apache.commons.logging.Log;

public class BankFusionLogger implements Log,Serializable {

    /**
     * The delegate is built once in the constructor by getLogger, and all level checks and writes
     * end up here.
     */
    private Log logger;

    /**
     * Looked up lazily in isDebugEnabled; because it is transient, it is fetched again on the next
     * check after deserialization.
     */
    private transient LoggerService loggerService;

    private static final String DEBUG = "debug";

    private String MICROFLOW_ID = "[MicroflowID : ";

    private String SUB_MICROFLOW_ID = "[SubProcessID : ";

    private String USER_ID = "[UserID : ";

    private String CLOSE_B = "]";

    private static final String PROPERTIES_FILE_NAME = "commons-logging.properties";

    /**
     * The key in the properties file whose value is the fully qualified name of the Log
     * implementation to instantiate.
     */
    private static final String ACTUAL_LOGGER = "BankFusionActualLogger";

    private String name = null;

    private Properties propFile = null;

    private Class<?>[] logConstructorSignature = null;

    {
        // Instance initializers run before the constructor body, so the (String) signature is
        // ready when the constructor calls getLogger.
        logConstructorSignature = new Class<?>[1];
        logConstructorSignature[0] = String.class;
    }

    public BankFusionLogger(String name) {
        this.name = name;
        logger = getLogger();
    }

    /**
     * Loads the properties from the class path through this class's loader, then builds the named
     * class through its public String constructor, passing the logger name. Any failure here is
     * printed to standard error rather than thrown, and null is returned.
     */
    private Log getLogger() {
        Class<?> c = null;
        Constructor<?> constructor;
        Object[] params = new Object[1];
        params[0] = name;
        // The delegate is built only when none exists yet; the properties are likewise read at
        // most once per instance.
        if (logger == null) {
            if (propFile == null) {
                propFile = new Properties();
                try (InputStream in = this.getClass().getClassLoader()
                        .getResourceAsStream(PROPERTIES_FILE_NAME)) {
                    propFile.load(in);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            try {
                c = Class.forName(propFile.getProperty(ACTUAL_LOGGER));
                constructor = c.getConstructor(logConstructorSignature);
                logger = (Log) constructor.newInstance(params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return logger;
    }

    /**
     * When services have started and the root log level is not debug, a non-empty microflow list
     * in the LoggerService decides alone, and debug is on only if the current ID is enabled. In
     * every other case the wrapped logger's own setting answers.
     */
    public boolean isDebugEnabled() {
        if (ServiceManagerFactory.getInstance().isServicesStarted()) {
            String mfId = "";
            if (loggerService == null) {
                loggerService = (LoggerService) ServiceManager
                        .getService("LoggerService");
            }
            // When the root level is debug, per-microflow filtering is skipped and the delegate
            // decides.
            if (!DEBUG.equalsIgnoreCase(loggerService.getRootLogLevel())) {
                if (BankFusionThreadLocal.getMFId() != null) {
                    mfId = BankFusionThreadLocal.getMFId();
                }
                // A subprocess ID overrides the microflow ID: with MF "M1" and sub "S1" the check
                // is isMFDebugEnabled("S1"), and with neither set the check uses the empty string.
                if (BankFusionThreadLocal.getSubMFId() != null) {
                    mfId = BankFusionThreadLocal.getSubMFId();
                }
                if (loggerService != null && loggerService.getMFList() != null
                        && loggerService.getMFList().size() > CommonConstants.INTEGER_ZERO.intValue()) {
                    if (loggerService.isMFDebugEnabled(mfId)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return logger.isDebugEnabled();
                }
            } else {
                return logger.isDebugEnabled();
            }
        } else {
            return logger.isDebugEnabled();
        }

    }

    public boolean isErrorEnabled() {
        return logger.isErrorEnabled();
    }

    public boolean isFatalEnabled() {
        return logger.isFatalEnabled();
    }

    public boolean isInfoEnabled() {
        return logger.isInfoEnabled();
    }

    public boolean isTraceEnabled() {
        return logger.isTraceEnabled();
    }

    public boolean isWarnEnabled() {
        return logger.isWarnEnabled();
    }

    public void trace(Object message) {
        logger.trace(message);
    }

    public void trace(Object message, Throwable t) {
        logger.trace(message, t);
    }

    /**
     * Example with services started, MF "M1", sub "S1", user "u1" and message "x": the delegate
     * receives "[MicroflowID : M1][SubProcessID : S1][UserID : u1]x". Because the message is
     * concatenated, its toString is called even if the delegate discards the line.
     */
    public void debug(Object message) {

        if (ServiceManagerFactory.getInstance().isServicesStarted()) {
            // A subprocess ID without a microflow ID adds nothing, because a prefix is added only
            // when the microflow ID is set.
            if (BankFusionThreadLocal.getMFId() != null) {
                if (BankFusionThreadLocal.getSubMFId() != null) {
                    logger.debug(MICROFLOW_ID + BankFusionThreadLocal.getMFId()
                            + CLOSE_B + SUB_MICROFLOW_ID
                            + BankFusionThreadLocal.getSubMFId() + CLOSE_B
                            + USER_ID + BankFusionThreadLocal.getUserId() + CLOSE_B
                            + message);
                } else {
                    logger.debug(MICROFLOW_ID + BankFusionThreadLocal.getMFId()
                            + CLOSE_B + USER_ID
                            + BankFusionThreadLocal.getUserId() + CLOSE_B
                            + message);
                }
            } else {
                logger.debug(message);
            }
        } else {
            logger.debug(message);
        }
    }

    /**
     * Unlike debug(Object), this method adds no context prefix.
     */
    public void debug(Object message, Throwable t) {
        logger.debug(message, t);
    }

    public void info(Object message) {
        logger.info(message);
    }

    public void info(Object message, Throwable t) {
        logger.info(message, t);
    }

    public void warn(Object message) {
        logger.warn(message);
    }

    public void warn(Object message, Throwable t) {
        logger.warn(message, t);
    }

    /**
     * Follows the same prefixing rules as debug(Object).
     */
    public void error(Object message) {

        if (ServiceManagerFactory.getInstance().isServicesStarted()) {
            if (BankFusionThreadLocal.getMFId() != null) {
                if (BankFusionThreadLocal.getSubMFId() != null) {
                    logger.error(MICROFLOW_ID + BankFusionThreadLocal.getMFId()
                            + CLOSE_B + SUB_MICROFLOW_ID
                            + BankFusionThreadLocal.getSubMFId() + CLOSE_B
                            + USER_ID + BankFusionThreadLocal.getUserId() + CLOSE_B
                            + message);
                } else {
                    logger.error(MICROFLOW_ID + BankFusionThreadLocal.getMFId()
                            + CLOSE_B + USER_ID
                            + BankFusionThreadLocal.getUserId() + CLOSE_B
                            + message);
                }
            } else {
                logger.error(message);
            }
        } else {
            logger.error(message);
        }
    }

    /**
     * Prefixes the message as in error(Object) and passes the throwable through unchanged.
     */
    public void error(Object message, Throwable t) {
        if (ServiceManagerFactory.getInstance().isServicesStarted()) {
            if (BankFusionThreadLocal.getMFId() != null) {
                if (BankFusionThreadLocal.getSubMFId() != null) {
                    logger.error(MICROFLOW_ID + BankFusionThreadLocal.getMFId()
                            + CLOSE_B + SUB_MICROFLOW_ID
                            + BankFusionThreadLocal.getSubMFId() + CLOSE_B
                            + USER_ID + BankFusionThreadLocal.getUserId() + CLOSE_B
                            + message, t);
                } else {
                    logger.error(MICROFLOW_ID + BankFusionThreadLocal.getMFId()
                            + CLOSE_B + USER_ID
                            + BankFusionThreadLocal.getUserId() + CLOSE_B
                            + message, t);
                }
            } else {
                logger.error(message, t);
            }
        } else {
            logger.error(message, t);
        }
    }

    public void fatal(Object message) {
        logger.fatal(message);
    }

    public void fatal(Object message, Throwable t) {
        logger.fatal(message, t);
    }
}
