/*
 * Fetches the task lists of one type, raised by one user and in one status, joined to the Resource
 * row whose artefact ID equals the task list's business process ID and whose type is 1. It leaves
 * out any task list that the same user also has as a "Recall" task in "Open" status. The SQL text
 * is fixed when the object is built. process() rebuilds the six bind values from the inputs, runs
 * the query through the thread's persistence factory, and gives the rows to the query helper,
 * whose parsed result becomes the output table.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.persistence.ISimpleQueryHelper;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractGetTasksByStatus;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetTasksByStatus extends AbstractGetTasksByStatus {
    public static final String CVS_REVISION = "$Revision: 1.4 $";

    private static final transient Log logger = LogFactory.getLog(GetTasksByStatus.class.getName());

    static {
        Tracer.register(CVS_REVISION);
    }

    public GetTasksByStatus() {
    }

    public GetTasksByStatus(BankFusionEnvironment env) {
        super(env);
    }

    /**
     * The query helper is taken from this persistence factory when the object is built.
     * setQueryHelper can replace it before process runs, and only createOutputTags uses it.
     */
    IPersistenceFactory factory = (IPersistenceFactory) SubsystemFactory.getInstance().getSubsystemFactory(111);

    ISimpleQueryHelper queryHelper = factory.getSimpleQueryHelper();

    ArrayList parameters;

    /**
     * These alias fields must stay declared above queryString, because field initializers run in
     * textual order; placed below it, they would still be null when queryString calls toUpperCase
     * on them. Each alias is the table name, an underscore and the column's tag name, and it is
     * upper-cased in the SQL.
     */
    String taskGroupCN = new StringBuilder("TaskListStatusView_").append(CommonConstants.getTagName("f_TASKGROUPID")).toString();
    String taskStatusCN = new StringBuilder("TaskListStatusView_").append(CommonConstants.getTagName("f_TASKSTATUS")).toString();
    String taskTypeCN = new StringBuilder("TaskListStatusView_").append(CommonConstants.getTagName("f_TYPE")).toString();
    String displayNameCN = new StringBuilder("Resource_").append(CommonConstants.getTagName("f_DISPLAYNAME")).toString();
    private static final String Recall = "Recall";
    private static final String TaskStatus = "Open";

    /**
     * The outer query has three placeholders (type, raised-by, status) and the NOT IN subquery has
     * three more in the same order. That makes six in all, which initialiseQueryParams binds in
     * that sequence.
     */
    private String queryString = new StringBuilder("SELECT DISTINCT A.f_TASKLISTID, A.f_TASKGROUPID AS ").append(taskGroupCN.toUpperCase()).append(", ").append("A.")
            .append("f_TASKSTATUS").append(" AS ").append(taskStatusCN.toUpperCase()).append(", ").append("A.").append("f_TYPE").append(" AS ")
            .append(taskTypeCN.toUpperCase()).append(", B.").append("f_DISPLAYNAME").append(" AS ").append(displayNameCN.toUpperCase()).append(" FROM ")
            .append("TaskListStatusView").append(" A,").append("Resource").append(" B").append(" WHERE (A.").append("f_BUSINESSPROCESSID").append("=B.")
            .append("f_ARTEFACTID").append(")").append(" AND (A.").append("f_TYPE").append("=?)").append(" AND (A.").append("f_RAISEDBY").append("=?)")
            .append(" AND (A.").append("f_TASKSTATUS").append("=?)").append(" AND (B.").append("f_TYPE").append("=1)").append(" AND (A.").append("f_TASKLISTID")
            .append(" NOT IN ").append("(").append(" SELECT DISTINCT ").append("A.").append("f_TASKLISTID").append(" FROM ").append("TaskListStatusView")
            .append(" A").append(" WHERE (A.").append("f_TYPE").append("=?)").append(" AND (A.").append("f_RAISEDBY").append("=?)").append(" AND (A.")
            .append("f_TASKSTATUS").append("=?)").append(" ))").toString();

    /**
     * Set the query helper. This supports a plug-able architecture where users
     * can choose the query helper they need and assign it into a fast without
     * having to modify fatom code.
     * 
     * @param queryHelper
     *            [in] The query helper for this fatom.
     */
    public void setQueryHelper(ISimpleQueryHelper queryHelper) {
        this.queryHelper = queryHelper;
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        /** get the query parameters */
        initialiseQueryParams();

        // No ORDER BY is passed, so the rows come back in whatever order the database returns
        // them.
        List queryResult = BankFusionThreadLocal.getPersistanceFactory().executeGenericQuery(queryString, getParameters(), null,
                // no ORDER
                // BY
                // clause
                true);

        createOutputTags(queryResult);
    }

    /**
     * Initialise the arguments required to complete the query.
     */
    private void initialiseQueryParams() {
        String type = this.getF_IN_TaskType();
        String taskStatus = this.getF_IN_TaskStatus();
        String raisedBy = this.getF_IN_RaisedBy();

        // A new list on each call stops values from an earlier process() run from being bound
        // again.
        parameters = new ArrayList();

        // These first three values fill the outer query's placeholders: type, then raised-by, then
        // status. This order matches the SQL, not the order the inputs were read. All six
        // placeholders are always in the query, so every value is bound, even a blank input.
        parameters.add(type);
        parameters.add(raisedBy);
        parameters.add(taskStatus);

        // The subquery's type and status are fixed constants.
        parameters.add(Recall);
        // The subquery reuses the caller's raised-by value, so only that user's recalled open task
        // lists are left out.
        parameters.add(raisedBy);
        parameters.add(TaskStatus);
    }

    private ArrayList getParameters() {
        return parameters;
    }

    private void createOutputTags(List queryResult) {
        // The message text is built before parsing, but it is logged only when the helper returns
        // null.
        String resultTasksMsg = BankFusionMessages.getInstance().getFormattedEventMessage(11500138, null, null, true);

        Iterator resultIterator = queryResult.iterator();
        Object parsedResults = queryHelper.parseResults(resultIterator);

        // This null check must come before the instanceof test: null fails instanceof, and the
        // branch below would then call getClass on it.
        if (parsedResults == null) {
            logger.error(resultTasksMsg);
            parsedResults = new VectorTable();
        }

        if (!(parsedResults instanceof VectorTable)) {
            String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500081,
                    new Object[] { parsedResults.getClass().getName() }, null, true);
            logger.error(message);
            parsedResults = new VectorTable();
        }

        // Either way the output is a VectorTable, and it is empty when the helper's result was
        // null or of another type.
        setF_OUT_Tasks((VectorTable) parsedResults);
    }
}
