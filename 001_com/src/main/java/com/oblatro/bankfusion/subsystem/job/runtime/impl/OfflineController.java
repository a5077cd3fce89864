/*
 * Singleton switch that records whether offline processing is on and forwards turnOn and turnOff
 * to an IOfflineRetriever, which by default is OfflineRetriever.getInstance(). turnOn does nothing
 * while the switch is already on, whereas turnOff always forwards and then clears the flag.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IOfflineController;
import com.oblatro.bankfusion.subsystem.job.IOfflineRetriever;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OfflineController implements IOfflineController {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
       Tracer.register(CVS_REVISION);
    }
    
    private static final transient Log logger = LogFactory.getLog(OfflineController.class
                        .getName());
      
    /**
     * Can be replaced through the protected setter, for example with a test retriever.
     */
    private IOfflineRetriever offlineRetriever = OfflineRetriever.getInstance();

    private boolean running = false;

    private static IOfflineController offlineController =  null;

    protected OfflineController() {
    }
    
    private IOfflineRetriever getOfflineRetriever(){
        return this.offlineRetriever;
    }
    
    protected void setOfflineRetriever(IOfflineRetriever offlineRetriever){
        this.offlineRetriever = offlineRetriever;
    }
    
    public boolean isRunning() {
        return running;
    }

    private void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Synchronized, so concurrent first calls share a single instance.
     */
    public static synchronized IOfflineController getInstance() {
        if (offlineController == null) {
            offlineController = new OfflineController();
        }
        return offlineController;
    }

    public void turnOn(ObjectLocator userLocator) {
        if (this.isRunning()) {
            return;
        }
        logger.info("Turning on Offline Controller ");

        // The flag is set before the retriever is started, so a later turnOn call returns early.
        this.setRunning(true);

        this.getOfflineRetriever().turnOn(userLocator);    
    }

    /**
     * Has no running check, so calling it while the switch is off still forwards to the retriever.
     */
    public void turnOff() {
        this.getOfflineRetriever().turnOff();
        this.setRunning(false);
        logger.info("Turned off Offline Controller ");
    }
}
