/*
 * Declares an audit service contract: entries are passed to audit, the service is controlled
 * through start, stop, pause, resume and reStart, and it also exposes rollover, its status, and a
 * detailed-auditing flag.
 */
package com.oblatro.bankfusion.subsystem.audit;

import com.fennomex.bankfusion.services.IServiceImplementation;
import com.fennomex.bankfusion.services.ServiceStatus;

public interface IAuditService extends IServiceImplementation {

    public static final String cvsRevision = "$Revision: 1.3 $";

    public void pause();

    public void resume();

    public void start();

    public void stop();

    public void reStart();

    public void setStatus(ServiceStatus status);

    /**
     * Status is set as a ServiceStatus but read back as a String.
     */
    public String getStatus();

    public void audit(IAuditEntry entry);

    public void rollover();

    public String getAuditConfigLocation();

    public String getAuditLocation();

    public Object getNewInstance();
    
    public boolean getDetailedAuditingRequired();

	public void setDetailedAuditingRequired(boolean detailedAuditingRequired);;

}
