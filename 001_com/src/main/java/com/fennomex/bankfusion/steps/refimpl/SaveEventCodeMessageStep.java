/*
 * Edits an in-memory list of per-locale event code messages. Depending on its inputs it deletes
 * rows marked SELECT, updates the messages of rows matching a locale when a message ID is given,
 * or appends a new locale row. process picks the path from the process name, the locale and the
 * message ID. It reports problems as business error or warning events through
 * BusinessEventSupport, and returns the resulting table in EventCodeMsgOut.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SaveEventCodeMessageStep extends AbstractSaveEventCodeMessageStep {

	private static final long serialVersionUID = 1L;
	/**
	 * A process name equal to this value, ignoring case, sends process to the delete path.
	 */
	public static final String DELETE_EVENTOCDE_MESSAGE = "DeleteEventCodeMessage";
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(SaveEventCodeMessageStep.class
            .getName());

    public SaveEventCodeMessageStep() {
        super();
    }

    public SaveEventCodeMessageStep(BankFusionEnvironment env) {
        super();
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        VectorTable eventCodeMSgList = getF_IN_EventCodeMSgListIN();
        VectorTable eventCodeMSgListOut = new VectorTable();
        String eventCodeMessageId = getF_IN_EventCodeMessageId();
        String eventCodeId = getF_IN_EventCodeId();
        String locale = getF_IN_Locale();
        String designTimeMessage = getF_IN_DesignTimeMessage();
        String runTimeMessage = getF_IN_RunTimeMessage();
        String processName = getF_IN_ProcessName();

        if (processName.equalsIgnoreCase(DELETE_EVENTOCDE_MESSAGE)) {

            deleteEventCodeMessage(env);
            return;
        }

        Object[] objects = new Object[] {};

        // A null or empty locale raises business error 11500154 instead of editing the list.
        if (null == locale || "".equals(locale)) {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                    11500154, objects, logger, env);
        } else {
            HashMap<String, Object> row = null;
            String tempLocale = null;
            // With a message ID, every row is copied to a new output table. Rows whose LOCALE
            // matches ignoring case, for example "en_GB" against "EN_GB", get the new design-time
            // and run-time messages.
            if (null != eventCodeMessageId && !"".equals(eventCodeMessageId)) {
                // update the messages of the row with the given locale

                for (int i = 0; i < eventCodeMSgList.size(); i++) {
                    row = eventCodeMSgList.getRowTags(i);
                    tempLocale = row.get("LOCALE").toString();
                    if (tempLocale.equalsIgnoreCase(locale)) {
                        row.put("DESIGNTIMEMESSAGE", designTimeMessage);
                        row.put("RUNTIMEMESSAGE", runTimeMessage);
                    }
                    eventCodeMSgListOut.addAll(new VectorTable(row));

                }
                setF_OUT_EventCodeMsgOut(eventCodeMSgListOut);
            } else {
                // Check if the locale is already in the list
                for (int i = 0; i < eventCodeMSgList.size(); i++) {
                    row = eventCodeMSgList.getRowTags(i);
                    tempLocale = row.get("LOCALE").toString();
                    if (tempLocale.equalsIgnoreCase(locale)) {
                        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                                11500153, objects, logger, env);
                    }
                }

                // The new row starts unselected. Its SRNO is the list size before appending, so a
                // list of 3 rows gives SRNO 3.
                row = new HashMap<String, Object>();
                row.put("DESIGNTIMEMESSAGE", designTimeMessage);
                row.put("RUNTIMEMESSAGE", runTimeMessage);
                row.put("LOCALE", locale);
                row.put("SELECT", new Boolean(false));
                row.put("EVENTCODEID", eventCodeId);
                row.put("BOID", new Integer(123));
                row.put("SRNO", new Integer(eventCodeMSgList.size()));
                // The row is appended to the input table itself, and that table is returned. Only
                // this path sets result to true.
                eventCodeMSgList.addAll(new VectorTable(row));

                setF_OUT_result(true);
                setF_OUT_EventCodeMsgOut(eventCodeMSgList);

            }
        }
    }

    /**
     * Keeps only the rows whose SELECT is false. If any row was selected, it raises warning
     * 11500149 with the argument "message". For example, rows with SELECT false, true, false
     * produce two output rows and one warning. Each SELECT must hold a non-null Boolean because it
     * is unboxed.
     */
    private void deleteEventCodeMessage(BankFusionEnvironment env) {
        VectorTable eventCodeMSgList = getF_IN_EventCodeMSgListIN();
        HashMap row = null;
        VectorTable eventCodeMSgListOut = new VectorTable();
        boolean isSelected = false;
        int flag = 0;

        for (int i = 0; i < eventCodeMSgList.size(); i++) {
            row = eventCodeMSgList.getRowTags(i);
            isSelected = (Boolean) row.get("SELECT");
            if (isSelected) {
                flag = 1;
            } else {
                eventCodeMSgListOut.addAll(new VectorTable(row));

            }
        }

        Object[] objects = new Object[] { "message" };
        if (flag == 1) {

            BusinessEventSupport.getInstance().raiseBusinessWarningEvent(
                    11500149, objects, logger, env);
        }
        setF_OUT_EventCodeMsgOut(eventCodeMSgListOut);
    }
}
