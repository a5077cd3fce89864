/*
 * Declares the state held for one microflow run: three keyed data stores (init, dynamic and UDF),
 * each read with peek, removed with pop and written with store, plus the execution point, the last
 * execution point and boolean flags such as finished, break-out and restartable.
 */
package com.oblatro.bankfusion.subsystem.microflow;

import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFStepState;

import java.util.List;
import java.util.Map;

public interface IMFState {

    public Object popInitData(Object key);

    public Object peekInitData(Object key);

    public Object storeInitData(Object key, Object value);

    public void clearInitData();

    /**
     * The dynamic store has pop, peek and store but, unlike the init and UDF stores, no clear
     * method.
     */
    public Object popDynamicData(Object key);

    public Object peekDynamicData(Object key);

    public Object storeDynamicData(Object key, Object value);

    public Object popUdfData(Object key);

    public Object peekUdfData(Object key);

    public Object storeUdfData(Object key, Object value);

    /**
     * Bulk overload that takes a whole map of key to List in one call instead of a single key and
     * value.
     */
    public void storeUdfData(Map<Object, List> udfData);

    public void clearUdfData();

    public int getExecutionPoint();

    public void setExecutionPoint(int executionPoint);

    /**
     * Redeclaring toString adds no obligation, since every Java object already inherits one.
     */
    public String toString();

    public String getMfID();

    public void setMfID(String mfID);

    public String getSubProcessID();

    public void setSubProcessID(String subProcessID);

    public boolean isFinished();

    public void setFinished(boolean finished);

    public boolean isWithUI();

    public void setWithUI(boolean withUI);

    public boolean isBreakOut();

    public void setBreakOut(boolean breakOut);

    public int getContinueIteration();

    public void setContinueIteration(int continueIteration);

    public int getLastExecutionPoint();

    public void setLastExecutionPoint(int lastExecutionPoint);

    public boolean isRunningAsSubProcess();

    public void setRunningAsSubProcess(boolean runningAsSubProcess);

    public boolean isRestartable();

    public void setRestartable(boolean restartable);

    public boolean isSubstitutionRequired();

    public void setSubstitutionRequired(boolean substitutionRequired);

    public boolean isSubstitutionRequiredForSubprocess();

    public void setSubstitutionRequiredForSubProcess(boolean substitutionRequiredForSubProcess);

    public MFStepState getMFStepState();
}
