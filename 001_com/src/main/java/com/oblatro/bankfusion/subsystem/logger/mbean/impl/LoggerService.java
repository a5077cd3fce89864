package com.oblatro.bankfusion.subsystem.logger.mbean.impl;

import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Service "LoggerService": lets the debug messages of chosen microflows be logged while the root
 * logger is at a higher level. A microflow is chosen through {@link #enableMFDebug(String)}; the
 * sub processes it starts are added to the list as they start (see
 * {@link #setMFList(String, String)}), so that their messages are logged too.
 */
public class LoggerService extends AbstractService implements LoggerServiceMBean {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Ids of the microflows whose debug messages are logged. */
    private final List<String> mfList = new CopyOnWriteArrayList<String>();

    @Override
    protected String getServiceName() {
        return "LoggerService";
    }

    public String getRootLogLevel() {
        final Level level = Logger.getRootLogger().getLevel();
        return level == null ? null : level.toString();
    }

    public void setRootLogLevel(String level) {
        Logger.getRootLogger().setLevel(Level.toLevel(level));
    }

    public List<String> getMFList() {
        return mfList;
    }

    /**
     * @return true when the debug messages of the microflow are logged
     */
    public boolean isMFDebugEnabled(String mfId) {
        return mfList.contains(mfId);
    }

    /**
     * Adds a sub process to the list when the microflow that starts it is in the list.
     * 
     * @param mfId
     *            the id of the calling microflow
     * @param subMFId
     *            the id of the sub process it starts
     */
    public void setMFList(String mfId, String subMFId) {
        if (mfList.contains(mfId)) {
            ((CopyOnWriteArrayList<String>) mfList).addIfAbsent(subMFId);
        }
    }

    public void enableMFDebug(String mfId) {
        if (!mfList.contains(mfId)) {
            mfList.add(mfId);
        }
    }

    public void disableMFDebug(String mfId) {
        mfList.remove(mfId);
    }
}
