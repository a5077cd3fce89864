/*
 * Builds one audit entry from this step's configured input tags plus every runtime input tag of
 * the activity step, then hands it to the service registered as "AuditService" together with the
 * configured zone. The configured tags supply event type, operation, primary and secondary data
 * and the category. Each runtime tag becomes one audit detail made by a subsystem factory, so the
 * entry holds one detail per in-tag.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.audit.IAuditFactory;
import com.oblatro.bankfusion.subsystem.audit.IDefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.audit.mbean.impl.AuditService;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.DefaultAuditEntry;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.audit.interfaces.IAuditDetail;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractAuditActivityStep;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;
import java.util.Map;

public class AuditActivityStep extends AbstractAuditActivityStep {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        // Registers the revision string with Tracer once, when the class is loaded.
        Tracer.register(cvsRevision);

    }

    public AuditActivityStep(BankFusionEnvironment env) {
        super(env);

    }

    public AuditActivityStep() {
        super();

    }

    public void process(BankFusionEnvironment env, ActivityStep activityStep) {
        Map staticInputTags = getInputTags();
        String eventType = (String) (staticInputTags.get("EVENTTYPE"));
        String operation = (String) (staticInputTags.get("OPERATION"));
        String primaryData = (String) (staticInputTags.get("PRIMARYDATA"));
        String secondaryData = (String) (staticInputTags.get("SECONDARYDATA"));
        String auditCategory = (String) (staticInputTags.get("AUDITCATEGORY"));
        String userZone = (String) (staticInputTags.get("ZONE"));

        // look up the audit service
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        // The cast requires the service registered under this name to be an AuditService.
        AuditService as = (AuditService) sm.getServiceForName("AuditService");

        IDefaultAuditEntry entry = DefaultAuditEntry.create(env);
        // A null, empty or whitespace-only category falls back to "Activitystep"; for example "  "
        // trims to length 0, so the default is used.
        if(auditCategory != null && auditCategory.trim().length() > 0)
            entry.setCategoryName(auditCategory);
        else
            entry.setCategoryName("Activitystep");

        entry.setEventType(eventType);
        entry.setOperation(operation);
        entry.setPrimaryData(primaryData);
        entry.setSecondaryData(secondaryData);
        // Every key in this map must have a non-null value, because toString is called on it
        // below.
        Map dynInputTags = activityStep.getInTags();
        Iterator iter = dynInputTags.keySet().iterator();
        // The factory is fetched once, before the loop, and reused for each detail.
        IAuditFactory factory = (IAuditFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                107);
        while (iter.hasNext()) {
            String key = (String) iter.next();
            String value = dynInputTags.get(key).toString();
            IAuditDetail auditDetail = factory.getAuditDetail(key, value);
            entry.addDetail(auditDetail);
        }

        // The entry is sent only after all details are attached; the zone comes from the static
        // tags, not from env.
        as.audit(entry, userZone);

    }

}
