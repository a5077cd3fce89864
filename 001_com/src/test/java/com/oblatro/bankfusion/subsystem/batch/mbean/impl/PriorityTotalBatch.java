package com.oblatro.bankfusion.subsystem.batch.mbean.impl;

import com.fennomex.bankfusion.batch.fatom.AbstractBatchFatom;
import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.batch.fatom.AbstractPersistableFatomContext;
import com.fennomex.bankfusion.batch.process.AbstractBatchProcess;
import com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator;
import com.fennomex.bankfusion.batch.process.IBatchPostProcess;
import com.fennomex.bankfusion.batch.process.IBatchPreProcess;
import com.fennomex.bankfusion.batch.process.engine.BatchStatus;
import com.fennomex.bankfusion.batch.process.engine.IBatchStatus;
import com.fennomex.bankfusion.bo.refimpl.IBOJobRequester;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.batch.IBatchService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A batch as an application writes one, run by the tests over the seeded job requesters
 * (sql/40-tasks.sql): its step starts it in the microflow, one requester a page, each page adds
 * the requester's default priority to the totals, the post process puts the totals in the output
 * tags. A page whose requester is the input tag "failOn" fails, and the failures the batch hands
 * back to the process are kept in {@link #FAILURES} ("id: message"), where an application writes
 * its error table. The definition of the batch is given to the settings as an application's
 * conf/bankfusion.properties gives it.
 */
final class PriorityTotalBatch {

    static final String NAME = "PriorityTotal";

    static final List<String> FAILURES = Collections.synchronizedList(new ArrayList<String>());

    private PriorityTotalBatch() {
    }

    /**
     * Defines the batch in the batch settings (conf/bankfusion.properties): its process, pre and
     * post process classes and the rows it runs over, one a page.
     */
    static void define() {
        String file = "conf/bankfusion.properties";
        BankFusionPropertySupport.setProperty(file, NAME + ".requestedProcessClassName", Process.class.getName());
        BankFusionPropertySupport.setProperty(file, NAME + ".requestedPreprocessClassName",
                PreProcess.class.getName());
        BankFusionPropertySupport.setProperty(file, NAME + ".requestedPostprocessClassName",
                PostProcess.class.getName());
        BankFusionPropertySupport.setProperty(file, NAME + ".requestedBOName", "JobRequester");
        BankFusionPropertySupport.setProperty(file, NAME + ".requestedInitWhereClause", "");
        BankFusionPropertySupport.setProperty(file, NAME + ".requestedPageSize", "1");
    }

    /**
     * The batch step: run in the microflow, waiting for the batch (SYNCHRONISED, DO_NOT_PARK).
     * Its outputs are the totals and the batch's group id ("groupId").
     */
    static class Step extends AbstractBatchFatom {

        private final Map inputs = new HashMap();

        private Map outputs;

        private boolean succeeded;

        Step(String failOn) {
            inputs.put("SYNCHRONISED", Boolean.TRUE);
            inputs.put("DO_NOT_PARK", Boolean.TRUE);
            inputs.put("failOn", failOn);
            setStepName("PriorityTotal");
        }

        protected AbstractFatomContext getFatomContext() {
            Context context = new Context();
            context.setInputTagDataMap(new HashMap(inputs));
            return context;
        }

        protected void processBatch(BankFusionEnvironment env, AbstractFatomContext fatomContext) {
            IBatchService batches = (IBatchService) ServiceManagerFactory.getInstance().getServiceManager()
                    .getServiceForName("BatchService");
            String groupId = batches.runBatchAndGetGroupID(env, fatomContext);
            fatomContext.getOutputTagDataMap().put("groupId", groupId);
        }

        protected void setOutputTags(AbstractFatomContext fatomContext) {
            outputs = fatomContext.getOutputTagDataMap();
            succeeded = fatomContext.getStatus();
        }

        protected Map getInDataMap() {
            return inputs;
        }

        Map getOutputs() {
            return outputs;
        }

        /** Whether the batch reported success to the step. */
        boolean succeeded() {
            return succeeded;
        }
    }

    /**
     * The context of one run: its input and output tags.
     */
    static class Context extends AbstractPersistableFatomContext {

        private static final long serialVersionUID = 1L;

        private String batchProcessName = NAME;

        private Map inputTags = new HashMap();

        private Map outputTags = new HashMap();

        private Object[] additionalParams;

        public boolean isMultiNodeSupported() {
            return true;
        }

        public String getProcessClassName() {
            return loadProcessClassName(getBatchProcessName(), null);
        }

        public void setBatchProcessName(String batchProcessName) {
            this.batchProcessName = batchProcessName;
        }

        public String getBatchProcessName() {
            return batchProcessName;
        }

        public void setOutputTagDataMap(Map outputs) {
            outputTags = outputs;
        }

        public Map getOutputTagDataMap() {
            return outputTags;
        }

        public void setInputTagDataMap(Map params) {
            inputTags = params;
        }

        public Map getInputTagDataMap() {
            return inputTags;
        }

        public void setAdditionalProcessParams(Object[] additionalParams) {
            this.additionalParams = additionalParams;
        }

        public Object[] getAdditionalProcessParams() {
            return additionalParams;
        }
    }

    /**
     * Processes a page of job requesters.
     */
    public static class Process extends AbstractBatchProcess {

        private Totals totals;

        public Process(AbstractPersistableFatomContext context) {
            super(context);
        }

        public void init() {
            initialiseAccumulator();
        }

        protected void initialiseAccumulator() {
            totals = new Totals();
        }

        public AbstractProcessAccumulator getAccumulator() {
            return totals;
        }

        public AbstractProcessAccumulator process(int page) {
            pagingData.setCurrentPageNumber(page);
            // a paged query is read in the order of the keys
            Iterator rows = BankFusionThreadLocal.getPersistanceFactory().findByQuery("JobRequester", "", null,
                    pagingData, false).iterator();
            List<IBOJobRequester> requesters = new ArrayList<IBOJobRequester>();
            List<String> ids = new ArrayList<String>();
            while (rows.hasNext()) {
                IBOJobRequester requester = (IBOJobRequester) rows.next();
                requesters.add(requester);
                ids.add(requester.getBoID());
            }
            BankFusionThreadLocal.setCurrentPageRecordIDs(ids);
            for (IBOJobRequester requester : requesters) {
                BankFusionThreadLocal.setCurrentRecordID(requester.getBoID());
                if (requester.getBoID().equals(inputTags.get("failOn"))) {
                    throw new BankFusionException(40000127, "requester " + requester.getBoID() + " refused");
                }
                totals.accumulateTotals(new Object[] { Integer.valueOf(1),
                        Integer.valueOf(requester.getF_DEFAULTPRIORITY()) });
            }
            return totals;
        }

        public void logException(List<String> unprocessed, String id, Exception e, IPersistenceObjectsFactory factory) {
            FAILURES.add(id + ": " + e.getMessage());
        }
    }

    /**
     * Rows and priorities counted.
     */
    static class Totals extends AbstractProcessAccumulator {

        private static final long serialVersionUID = 1L;

        private int rows;

        private int priorities;

        private transient int[] stored;

        public void accumulateTotals(Object[] values) {
            rows += ((Integer) values[0]).intValue();
            priorities += ((Integer) values[1]).intValue();
        }

        public void addAccumulatorForMerging(AbstractProcessAccumulator other) {
            accumulateTotals(other.getProcessWorkerTotals());
        }

        public Object[] getProcessWorkerTotals() {
            return new Object[] { Integer.valueOf(rows), Integer.valueOf(priorities) };
        }

        public Object[] getMergedTotals() {
            return getProcessWorkerTotals();
        }

        public void mergeAccumulatedTotals(Object[] initialState) {
            accumulateTotals(initialState);
        }

        public void storeState() {
            stored = new int[] { rows, priorities };
        }

        public void restoreState() {
            rows = stored[0];
            priorities = stored[1];
        }

        public void acceptChanges() {
            stored = null;
        }
    }

    /**
     * Clears the output tags of an earlier run.
     */
    public static class PreProcess implements IBatchPreProcess {

        public void init(BankFusionEnvironment environment) {
        }

        public void process(AbstractFatomContext context) {
            context.getOutputTagDataMap().clear();
        }
    }

    /**
     * Gives the totals to the output tags.
     */
    public static class PostProcess implements IBatchPostProcess {

        private AbstractFatomContext context;

        public void init(BankFusionEnvironment environment, AbstractFatomContext fatomContext, IBatchStatus status) {
            context = fatomContext;
        }

        public IBatchStatus process(AbstractProcessAccumulator accumulator) {
            Object[] totals = accumulator.getMergedTotals();
            context.getOutputTagDataMap().put("rows", totals[0]);
            context.getOutputTagDataMap().put("priorities", totals[1]);
            BatchStatus status = new BatchStatus();
            status.setStatus(true);
            return status;
        }
    }
}
