/*
 * Rebuilds the COMMENT column of the notifications input. For each task message ID in the data
 * set's column map, it loads that TaskMessage record, deserializes its stored texts provider and
 * puts the provider's long description at the same row position. Data sets without the column map
 * are left as they are, and any exception is logged as a warning rather than thrown.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.task.ITextsProvider;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractManipulateNotifications;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fatom that manipulates the data loaded for notifications.
 * 
 */
public class ManipulateNotifications extends AbstractManipulateNotifications {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final transient Log logger = LogFactory.getLog(ManipulateNotifications.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    public ManipulateNotifications() {
        super();
    }

    public ManipulateNotifications(BankFusionEnvironment env) {
        super();
    }

    @Override
    public void process(BankFusionEnvironment env) {
        try {
            final Map notificationsMetaData = this.getF_IN_Notifications().getMetaData();
            // Entry "222" of the metadata holds the column arrays, keyed by column name.
            final Map vectorColumns = (Map) notificationsMetaData.get("222");

            // check if the dataset supports the columns relevant for this
            // function
            if (vectorColumns == null) {
                return;
            }
            manipulateComments(vectorColumns);
        } catch (Exception exception) {
            logger.warn(exception);
        }
    }

    private void manipulateComments(final Map vectorColumns) {
        final Object[] taskMessageIds = (Object[]) vectorColumns.get("TASKMESSAGEID");
        // The new array has one slot per task message ID, so slot i stays aligned with row i.
        final Object[] revisedComments = new String[taskMessageIds.length];
        String taskMessageId = null;

        for (int counter = 0; counter < taskMessageIds.length; counter++) {
            taskMessageId = (String) taskMessageIds[counter];
            revisedComments[counter] = getRevisedComment(taskMessageId);
        }
        // The column is replaced only after every row succeeds, so a failure partway through
        // leaves the old COMMENT array in place.
        vectorColumns.put("COMMENT", revisedComments);
    }

    private String getRevisedComment(final String taskMessageId) {
        final IBOTaskMessage boTaskMessage = (IBOTaskMessage) getFactory().findByPrimaryKey("TaskMessage", taskMessageId, false);
        // The stored bytes are deserialized into an ITextsProvider, which then reads its long
        // description through the same thread-bound persistence factory.
        final ITextsProvider textsProvider = (ITextsProvider) BankFusionIOSupport.convertFromBytes(boTaskMessage.getF_TEXTSPROVIDER());
        return textsProvider.getLongDescription(getFactory());
    }

    private IPersistenceObjectsFactory getFactory() {
        return BankFusionThreadLocal.getPersistanceFactory();
    }
}
