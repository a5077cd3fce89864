package com.oblatro.bankfusion.subsystem.batch;

import com.fennomex.bankfusion.notification.gateway.interfaces.ITask;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;

import java.util.Observable;
import java.util.Observer;

/**
 *         <p/>
 *         A batch observer holding the update task, the user session and locator and the status shown to the user interface.
 */
public interface IBatchProcessingObserver extends Observer {

    /**
     * @param task
     *            the task to set
     */
    public void setUpdateTask(ITask task);

    /**
     * @return the task
     */
    public ITask getUpdateTask();

    /**
     * @return
     */
    public String getTaskId();

    /**
     * @param taskId
     */
    public void setTaskId(String taskId);

    /**
     * @param observable
     * @param arg
     */
    public void update(Observable observable, Object arg);

    /**
     * 
     * @return
     */
    public BankFusionEnvironment getEnvironment();

    /**
     * @param environment
     */
    public void setEnvironment(BankFusionEnvironment environment);

    /**
     * 
     * @return the user session
     * */
    public IUserSession getUserSession();

    /**
     * sets the user session of the user
     */
    public void setUserSession(IUserSession session);

    /**
     * @return
     */
    public ObjectLocator getUserLocator();

    /**
     * @param userLocator
     */
    public void setUserLocator(ObjectLocator userLocator);

    /**
     * sets the status of the update task for parking on UI
     * 
     * @param status
     */
    public void setStatusMessageCode(String status);

    /**
     * @return
     */
    public String getStatusMessageCode();

    /**
     * @return the parkedOnUI
     */
    public boolean isParkedOnUI();

    /**
     * @param parkedOnUI
     *            the parkedOnUI to set
     */
    public void setParkedOnUI(boolean parkedOnUI);

}
