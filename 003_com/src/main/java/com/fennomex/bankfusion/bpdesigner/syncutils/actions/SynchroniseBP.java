/*
 * Synchronises the business-process files picked in the workbench. Each .bfg file is read into a
 * BPDiagram, converted when the conversion config says so, and checked step by step with
 * StepSynchroniser. The result for each file is a BPDelta, which is added to the shared log. In
 * interactive mode the deltas are shown in BPSyncView after the run. In noninteractive mode
 * changed files are saved directly and text reports are written to the logger. selectionChanged
 * must set files and setActivePart must set the part before run(IAction) is called. run(IAction)
 * then drives run(IProgressMonitor), which uses the instance fields as per-run state.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils.actions;

import com.fennomex.bankfusion.bpd.BusinessProcessValueObject;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.syncutils.BPDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.ConversionManager;
import com.fennomex.bankfusion.bpdesigner.syncutils.FatomDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.StepSynchroniser;
import com.fennomex.bankfusion.bpdesigner.syncutils.SynchroniseArtefactsReport;
import com.fennomex.bankfusion.bpdesigner.syncutils.ui.BPSyncView;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.InternalReSync;
import com.fennomex.bankfusion.bpdesigner.util.LoggerProgressMonitor;
import com.fennomex.bankfusion.bpdesigner.util.MappingAnalyser;
import com.fennomex.bankfusion.categorisation.CategoryManager;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.BPDiagramSyncObject;
import com.fennomex.bankfusion.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Implements both the action delegate and the runnable, so run(IAction) can hand this same
 * instance to a ProgressMonitorDialog and receive the call back in run(IProgressMonitor).
 */
public class SynchroniseBP implements IObjectActionDelegate, IRunnableWithProgress {

    private final static Log LOG = LogFactory.getLog(SynchroniseBP.class);

    /**
     * Set only by selectionChanged. run(IProgressMonitor) reads files.length without a null check,
     * so a structured selection must have arrived before the action runs.
     */
    private IFile[] files;

    /**
     * Assigned only in interactive mode, once the progress dialog has finished, to show the
     * collected log.
     */
    private BPSyncView bpsView;

    /**
     * Used after the run to reach the workbench page that opens BPSyncView.
     */
    private IWorkbenchPart targetPart;

    /**
     * Stays null in silent mode. Otherwise it holds the active shell and is used as the parent of
     * the question and error dialogs.
     */
    private Shell shell = null;

    /**
     * Holds one BPDelta per file that gets past conversion without an exception, including files
     * with out-of-sync resources. It is cleared at the start of each action run.
     */
    private final ArrayList log = new ArrayList();

    /**
     * Static, so it is shared by every instance. It is created only by the noninteractive header
     * setup, filled after each successful save, and set back to null by nonInteractiveReport.
     */
    private static Hashtable removedMappings;

    /**
     * Non-null only in noninteractive mode, between createStrBuffAndHeadersForNIMode and the end
     * of nonInteractiveReport. That is why callers check it for null before appending.
     */
    private StringBuilder sbDetails = null;

    /**
     * Collects one summary row per delta during the loop, in noninteractive mode only.
     * nonInteractiveReport logs it, then rebuilds it from the log.
     */
    private StringBuilder sbSummary = null;

    /**
     * True in silent mode, or when the user answers "no" to the interactive question for a
     * multi-file selection. A single file in non-silent mode is always interactive.
     */
    private boolean noninteractive;

    /**
     * Counts the noninteractive files that needed no synchronisation. When it equals files.length,
     * the details report adds the all-synchronised line.
     */
    private int counter = 0;

    /**
     * Key put into the shared mapping table with value true during the update pass of
     * synchroniseBP.
     */
    private static final String IS_UPDATE = "IsUpdate";

    private static final String INTERACTIVE_MODE_MESSAGE = "Do you want to synchronise in interactive mode?";

    /**
     * Handed by reference to every StepSynchroniser. It stays null unless
     * setUnpublishedResourceMap has been called.
     */
    private HashMap<Short, ArrayList<String>> unpublishedResourceMap;

    /**
     * Problem markers of this type are cleared from each file before it is processed. They are
     * added again on conversion, save or processing errors.
     */
    public static final String MARKER_TYPE_PROBLEM = "com.fennomex.bankfusion.bpdesigner.synchroniseproblem";

    public SynchroniseBP() {
        super();
    }

    /**
     * @see IObjectActionDelegate #setActivePart(IAction, IWorkbenchPart)
     */
    public void setActivePart(IAction action, IWorkbenchPart targetPart) {
        this.targetPart = targetPart;
    }

    /**
     * @see IActionDelegate#run(IAction)
     */
    public void run(IAction action) {
        // clear the log
        log.clear();

        try {
            // The dialog calls run(IProgressMonitor) on this object, so all results end up in this
            // instance's fields.
            final IRunnableWithProgress operation = this;

            // Non-silent runs use a progress dialog and then the sync view. Silent runs go
            // straight to the worker with a logging monitor.
            if (BpdesignerPlugin.getDefault().isSilent() == false) {

                shell = Display.getCurrent().getActiveShell();
                final ProgressMonitorDialog pmd = new ProgressMonitorDialog(shell);
                pmd.setCancelable(true);
                // fork=false runs the operation on the UI thread, which the dialogs inside it
                // need. Because of this, the call returns only after every file has been
                // processed.
                pmd.run(false, true, operation);
                try{
                    // The view is opened only after the run, then given a fresh empty
                    // removed-mappings table and the whole log to display.
                    bpsView = (BPSyncView)targetPart.getSite().getPage().showView("com.fennomex.bankfusion.bpdesigner.syncutils.ui.BPSyncView");
                    bpsView.setRemovedMappings(new Hashtable());
                    bpsView.refresh(log);
                }
                catch(Exception e){
                    // A failure to open or refresh the view is only logged. Any saving already
                    // done by the run is unaffected.
                    LOG.error("Error while synchronising " + e.getMessage());
                }
            } else {
                // Silent mode skips all UI. Progress messages go through LOG instead of a dialog.
                run(new LoggerProgressMonitor(LOG));
            }
        } catch (InterruptedException e) {
            // Raised by the progress dialog's run, for example when the operation is interrupted.
            LOG.error(e.getMessage());
        } catch (Exception e) {
            // Other failures also log total, max and free heap figures to help diagnose memory
            // exhaustion while processing many diagrams.
            LOG.error("Error while synchronising " + e.getMessage());
            LOG.error("Runtime.getRuntime().totalMemory()"+Runtime.getRuntime().totalMemory());
            LOG.error("Runtime.getRuntime().maxMemory()"+Runtime.getRuntime().maxMemory());
            LOG.error("Runtime.getRuntime().freeMemory()"+Runtime.getRuntime().freeMemory());
        }
    }

    public void run(IProgressMonitor progressMonitor) {

        progressMonitor.beginTask("Getting Server Connection ", 1);
        // If no server connection is obtained, the monitor is cancelled and the method returns at
        // once. No file is touched and the log stays empty.
        if (BpdesignerPlugin.connectToServer(false) == false) {
            progressMonitor.setCanceled(true);
            return;
        }
        progressMonitor.done();

        long startTime = System.currentTimeMillis();

        int errorCount = 0;
        // Reset on every run so the all-synchronised check compares only this run's files.
        counter = 0;

        noninteractive = false;

        String SYNCHRONISE_BP = "Synchronise BP";

        if (BpdesignerPlugin.getDefault().isSilent()) {
            noninteractive = true;
        } else {
            // The question is asked only for multi-file selections. Answering "yes" keeps
            // interactive mode, which leaves saving to the view.
            if (files.length > 1) {
                noninteractive = !MessageDialog.openQuestion(shell, SYNCHRONISE_BP, INTERACTIVE_MODE_MESSAGE);
            }
        }

        // Restarted after the connection step and the question, so the reported duration covers
        // only the file loop.
        startTime = System.currentTimeMillis();

        // One unit of work per file. It is reported by worked(1) at the bottom of each loop pass.
        progressMonitor.beginTask("Synchronising Selected BPs ", files.length);

        LOG.info("Synchronising Selected BPs " + files.length);

        // Filled lazily, at most once per run, the first time a changed file lacks a publish ID or
        // display name.
        Hashtable bpList = new Hashtable();
        boolean getBPList = true;
        IFile file = null;

        SynchroniseArtefactsReport report = new SynchroniseArtefactsReport();

        // Must run after noninteractive has been decided, because it creates the report builders
        // only in that mode.
        createStrBuffAndHeadersForNIMode();

        // Held across the whole loop and released after it. Per-file exceptions are caught inside
        // the loop, so processing carries on to the release.
        BPDiagramSyncObject.obtainLock();

        // Cancelling stops the loop before the next file. Files not yet reached get no delta in
        // the log.
        for (int fileCount = 0; fileCount < files.length && progressMonitor.isCanceled() == false; fileCount++) {
            try {

                file = files[fileCount];

                // fileCount is zero-based, so the second of five files is shown as " (1/5)".
                final String fileNo = " (" + fileCount + "/" + files.length + ")";
                progressMonitor.setTaskName("Synchronising BP " + file.getName() + fileNo);

                // Old problem markers are cleared first, so the markers left afterwards describe
                // only this run.
                file.deleteMarkers(MARKER_TYPE_PROBLEM, true, 2);

                progressMonitor.subTask("Reading BP ");

                if (LOG.isDebugEnabled()) {
                    LOG.debug("Synchronising BP " + file.getName());
                }

                InputStream inputStream = file.getContents(false);
                // The cached diagram for the file's location is passed to readBpDiagram along with
                // the file contents, which returns the diagram used from here on.
                BPDiagram bpDiagram = BPDiagramSyncObject.getBPDiagram(file.getLocation().toString());
                bpDiagram = BPDiagramSyncObject.readBpDiagram(inputStream, bpDiagram, file.getLocation().toString());
                MappingAnalyser mapAnalyser = new MappingAnalyser(bpDiagram);
                mapAnalyser.setIncludeSelfRefs(true);
                mapAnalyser.setBfgResource(file);
                
                String publishIDValue = (String) bpDiagram.getPropertyValue("publishid");
                String displayNameValue = (String) bpDiagram.getPropertyValue("publishdname");
                String descriptionValue = (String) bpDiagram.getPropertyValue("publishdesc");

                // Null properties become empty buffers. The later length checks therefore treat
                // missing and empty values alike.
                StringBuffer publishID = new StringBuffer(publishIDValue == null ? "" : publishIDValue);
                StringBuffer displayName = new StringBuffer(displayNameValue == null ? "" : displayNameValue);
                StringBuffer description = new StringBuffer(descriptionValue == null ? "" : descriptionValue);

                // A new ConversionManager is built for each file from the plugin's shared
                // conversion config.
                ConversionManager conversionManager = new ConversionManager(BpdesignerPlugin.getDefault()
                        .getConvConfig());

                boolean updateFlag = false;
                boolean convertFlag = false;

                /*
                 * We should only run the convert if we know conversion is
                 * required.
                 */
                if (conversionManager.isConversionRequired(bpDiagram)) {

                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Upgrading BP " + file.getName());
                    }
                    progressMonitor.subTask("Converting BP ");

                    try {
                        // The converted diagram replaces the original, so synchronisation and
                        // saving work on the upgraded version.
                        bpDiagram = conversionManager.convertBP(bpDiagram);
                        convertFlag = true;
                    } catch (ConversionException ce) {
                        // no need to continue processing
                        BPDUtil.addTasks(MARKER_TYPE_PROBLEM, "Conversion error "
                                + ce.getMessage(), "", file, 4);
                        // A failed conversion adds a marker, counts as an error and skips the file
                        // completely. No delta is logged for it.
                        LOG.error("Failed to run conversion on " + file.getName());
                        errorCount++;
                        continue;
                    }
                }

                progressMonitor.subTask("Synchronising ");

                // These tables and lists are fresh for each file. synchroniseBP fills them and
                // both passes share them.
                Hashtable deltaHash = new Hashtable();
                ArrayList<String> resourcesOutOfSync = new ArrayList<String>();
                ArrayList<String> microflowIds = new ArrayList<String>();
                Hashtable mappingHash = new Hashtable();

                // check if the bpd is synchronised
                updateFlag = synchroniseBP(bpDiagram, file, mappingHash, deltaHash, resourcesOutOfSync, microflowIds,
                        false);

                // The first pass only detects changes. In noninteractive mode a second pass
                // updates each changed step, and its result replaces updateFlag. Step deltas with
                // the same step ID overwrite the first pass's entries, and the string lists skip
                // duplicates.
                if (noninteractive) {
                    //if BP is not synchronised, try synchronise it again
                    updateFlag = synchroniseBP(bpDiagram, file, mappingHash, deltaHash, resourcesOutOfSync, microflowIds,
                            true);
                }

                // The delta starts with the publish ID and display name read from the diagram. The
                // fallback below may replace them.
                final BPDelta bpdelta = new BPDelta(file.getName(), deltaHash, file);
                bpdelta.setDisplayName(displayName.toString());
                bpdelta.setPublishBPID(publishID.toString());
                bpdelta.setMappingHash(mappingHash);

                // The conversion and sync flags are recorded only while the run has not been
                // cancelled.
                if (convertFlag && progressMonitor.isCanceled() == false) {
                    bpdelta.setConvRequired(true);
                }

                if (updateFlag && progressMonitor.isCanceled() == false) {
                    bpdelta.setSynchRequired(true);
                }

                if ((updateFlag || convertFlag) && progressMonitor.isCanceled() == false) {

                    // If either value is missing, the publish ID is replaced by the first
                    // dot-separated token of the delta's BP ID. For example, an ID of "A.B.bfg"
                    // gives "A". An ID with no token makes nextToken throw, and the outer catch
                    // counts that as an error.
                    if (publishID.length() == 0 || displayName.length() == 0) {

                        if (getBPList) {
                            bpList = getAllBPs();
                            getBPList = false;
                        }

                        final StringTokenizer tokenizer = new StringTokenizer(bpdelta.getBPID(), ".");
                        publishID = new StringBuffer(tokenizer.nextToken());
                        if (LOG.isDebugEnabled()) {
                            LOG.debug("Publish BP ID = " + publishID);
                        }

                        // The display name is looked up by the derived ID in the server BP list.
                        // If no entry exists, the display name keeps its previous value, which may
                        // be empty.
                        final BusinessProcessValueObject bpdetails = (BusinessProcessValueObject) bpList.get(publishID.toString());
                        if (bpdetails != null) {
                            displayName = new StringBuffer(bpdetails.getDisplayName());
                        }
                    }

                    bpdelta.setPublishBPID(publishID.toString());
                    bpdelta.setDisplayName(displayName.toString());

                    // java.sql.Date prints as year-month-day, so the description reads like "Batch
                    // converted" followed by that date.
                    bpdelta.setDescription("Batch converted " + new Date(System.currentTimeMillis()));
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("BP " + file.getName() + " has changed !");
                    }
                }
                // The delta is logged before the out-of-sync check, so files blocked below still
                // appear in the view and reports.
                log.add(bpdelta);

                // Any out-of-sync resource blocks saving. The delta is marked as needing sync but
                // not updated and flagged for attention, its report lines are written, and the
                // file is skipped.
                if (!resourcesOutOfSync.isEmpty()) {
                    StringBuffer message = new StringBuffer(120);
                    message
                            .append("Following resource(s) used in microflow \"" + file.getName()
                                    + "\" is/are out of sync:\n\n ");

                    for (String resource : resourcesOutOfSync) {
                        // The last character of each collected entry is dropped before it is
                        // listed.
                        message.append(resource
                                .substring(0, resource.length() - 1) + "\n ");
                    }
                    message
                            .append("\nThe resource(s) should be synchronised and re-published first and then this microflow should be synchronised. \n ");

                    if (!noninteractive) {
                        final MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(),
                                "Artefact(s) out of sync found", null, message.toString(),
                                MessageDialog.ERROR, new String[] { "OK" },
                                MessageDialog.OK);
                        messageDialog.open();
                    } else {
                        // Without a UI, the message goes to the error log in upper case.
                        LOG.error("\n" + message.toString().toUpperCase());
                    }

                    bpdelta.setErrorMessage(message);
                    bpdelta.setSynchRequired(true);
                    bpdelta.setUpdated(false);
                    appendSummary(report, bpdelta);
                    bpdelta.setGrabAttention(true);
                    if (sbDetails != null) {
                        sbDetails.append(report.printdetails(bpdelta));
                    }
                    continue;
                }
                
                // Sub-microflows are only reported. Unlike out-of-sync resources, they do not stop
                // this file from being saved.
                if (!microflowIds.isEmpty()) {
                    StringBuffer message = new StringBuffer(80);
                    message.append("This microflow \"" + file.getName() + "\" has the following microflow(s) in BPstep: \n\n");
                    for (String msg : microflowIds) {
                        message.append(msg).append(" \n");
                    }
                    message.append("\nThese microflow(s) can be out of sync and may require synchronisation. \n\n");

                    if (!noninteractive) {
                        final MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(),
                                "Submicroflow(s) found", null, message.toString(), MessageDialog.INFORMATION, new String[] {
                                        "OK" }, MessageDialog.OK);
                        messageDialog.open();
                    } else {
                        LOG.info("\n" + message.toString().toUpperCase());
                    }
                }
                // Adds the summary row for every delta that reaches this point. appendSummary
                // writes nothing in interactive mode.
                appendSummary(report, bpdelta);
                // Files are saved here only in noninteractive mode and only when a conversion or
                // synchronisation was flagged. In interactive mode saving is left to the sync
                // view.
                if (progressMonitor.isCanceled() == false && noninteractive && (bpdelta.isSynchRequired() || bpdelta.isConvRequired())) {

                    //Append the details to string buffer only if the BP is synchronised
                    if (sbDetails != null) {
                        sbDetails.append(report.printdetails(bpdelta));
                    }

                    progressMonitor.subTask("Saving BP ");
                    // A null result means the save failed. A non-null wrapper marks the delta as
                    // updated.
                    final Wrapper bfb = BPSyncView.saveBP(bpdelta);

                    if (bfb != null) {
                        bpdelta.setGrabAttention(false);
                        bpdelta.setUpdated(true);
                        // Copies the mappings the view recorded as removed during the save into
                        // this run's table.
                        removedMappings.putAll(BPSyncView.getRemovedMappings());
                        if (LOG.isDebugEnabled()) {
                            LOG.debug("Successfully synchronised and saved " + file.getName());
                        }
                    } else {
                        bpdelta.setGrabAttention(true);
                        LOG.error("BP " + file.getName() + " was failed to update");

                        BPDUtil.addTasks(MARKER_TYPE_PROBLEM,
                                "Failed to save changes ", "", file, 4);
                    }
                } else if (progressMonitor.isCanceled() == false && noninteractive && bpdelta.isSynchRequired() == false) {
                    // Only unchanged, non-cancelled noninteractive files reach here. Out-of-sync
                    // files were skipped earlier and are never counted.
                    counter++;
                }

                // reduce the injury
                System.gc();
                // Forces collection and yields between files to limit memory growth across large
                // selections.
                Thread.yield();

            } catch (Exception e) {
                // Any other failure counts as an error for this file only. A marker is added when
                // the file is known, otherwise an Eclipse warning is logged.
                LOG.error("Error while synchronising", e);
                errorCount++;
                if (file != null) {
                    BPDUtil.addTasks(MARKER_TYPE_PROBLEM, "Error while synchronising",
                            "", file, 1);
                } else {
                    BPDUtil.logEclipseWarning("Synchronisation Error " + e.getMessage(), e);
                }
            }

            progressMonitor.worked(1);
        }

        BPDiagramSyncObject.releaseLock();

        // The count reports all selected files, including any skipped or not reached.
        LOG.info("Processed " + files.length + " with " + errorCount + " errors.");
        LOG.info("Process took " + Utils.getDurationText(startTime));

        if (errorCount > 0) {
            if (BpdesignerPlugin.getDefault().isSilent() == false) {
                // The error dialog appears only outside silent mode. In silent mode the errors are
                // only logged.
                MessageDialog.openError(shell, SYNCHRONISE_BP, "Errors encountered please check the log file");
            }
        }
        // Interactive runs print details and summary from the log through the report object.
        // Noninteractive runs use the builders in nonInteractiveReport instead.
        if (LOG.isInfoEnabled() && noninteractive == false) {
            report.printDetailsBP(log);
        }

        if (LOG.isInfoEnabled() && noninteractive == false) {
            report.printSummaryBP(log);
        }
        progressMonitor.done();

        // Called after the monitor is done. It does nothing unless noninteractive mode created the
        // builders.
        nonInteractiveReport(report);
    }

    /**
     * Re-syncs the diagram, stamps the conversion versions, resets the tag labels and clears
     * "version" before saving. A missing display name defaults to the file name before ".bfg", so
     * "Loan.bfg" gives "Loan". A name without ".bfg" makes substring throw, and the method returns
     * null. Any exception also returns null.
     */
    public static Wrapper saveBP(IFile file, BPDiagram bpDiagram) {
        try {

            // Refactor to use a utilities object.
            // would ideally want a change object need to externalise some more
            // Synchronize the BP diagram
            InternalReSync.reSync(bpDiagram);

            // Stamp the verions onto the artefact so we know next time if the
            // conversion/conversions
            // needs to run.
            BpdesignerPlugin.getDefault().stampVersions(bpDiagram);

            // reset the tag labels
            bpDiagram.resetTagLabels();

            // clear the version property
            bpDiagram.setPropertyValue("version", null);

            final String fileName = file.getName();
            if (bpDiagram.getPropertyValue("publishdname") == null
                    || ((String) bpDiagram.getPropertyValue("publishdname")).length() == 0) {
                final int index = fileName.indexOf(".bfg");
                bpDiagram.setPropertyValue("publishdname", fileName.substring(0, index));
            }
            // write the updated file back to the workspace
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The diagram is written with Java serialisation into memory first, then copied into
            // the workspace file.
            final ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(bos));
            out.writeObject(bpDiagram);
            // Closing flushes the buffered stream. toByteArray must not run before this, or it
            // could miss buffered bytes.
            out.close();

            final ByteArrayInputStream bais = new ByteArrayInputStream(bos.toByteArray());
            final BufferedInputStream bis = new BufferedInputStream(bais);
            // force=true writes even if the workspace copy is out of sync with disk.
            // keepHistory=false records no local history entry.
            file.setContents(bis, true, false, null);
            bos.close();
            bais.close();
            bis.close();
            // Updates the cache by location, so later reads through getBPDiagram see the saved
            // diagram.
            BPDiagramSyncObject.setBPDiagram(file.getLocation().toString(), bpDiagram);
            // keep a track of the BPSteps
            final ArrayList bpSteps = new ArrayList();
            bpDiagram.getBpSteps(bpSteps);
            // Fills the plugin's BP wrapper with the diagram's steps and both conversion versions
            // from the config, and returns it as the success value.
            final Wrapper wrapper = BpdesignerPlugin.getBpWrapper();
            wrapper.getMetaData().put("039", bpSteps);
            // store the conversion version data on the meta info stack
            wrapper.getMetaData().put("106",
                    BpdesignerPlugin.getDefault().getConvConfig().getBpdVersion());
            wrapper.getMetaData().put("107",
                    BpdesignerPlugin.getDefault().getConvConfig().getCurrentVersion());
            return wrapper;
        } catch (Exception e) {
            LOG.error("Error while saving the file" + e.getMessage());
        }
        return null;
    }

    /**
     * @see IActionDelegate#selectionChanged(IAction, ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
        // Non-structured selections leave the previous file list in place.
        if (selection instanceof IStructuredSelection) {
            files = BPDUtil.getListStructuredSelection((IStructuredSelection) selection, "bfg");
        }
    }

    private Hashtable getAllBPs() {
        // Maps each process ID to its value object. A null list gives an empty table, and a
        // repeated ID keeps the last entry.
        final Vector bpVect = CategoryManager.getInstance().getBPList();
        final Hashtable bpHash = new Hashtable();

        if (bpVect != null) {
            BusinessProcessValueObject valueObj = null;
            for (int i = 0; i < bpVect.size(); i++) {
                valueObj = (BusinessProcessValueObject) bpVect.get(i);
                bpHash.put(valueObj.getProcessId(), valueObj);
            }
        }
        return bpHash;
    }

    private void createStrBuffAndHeadersForNIMode() {
        // Creates the builders and a new static removed-mappings table only in noninteractive
        // mode. Each builder starts with its header rows.
        if (noninteractive == true) {
            removedMappings = new Hashtable();
            sbDetails = new StringBuilder();
            sbSummary = new StringBuilder();
            sbDetails.append("\n").append("----------------------------------------------------------------- Details of synchronisation ---------------------------------------------------------------- ")
                    .append("\n").append("Step ID                                 Plugin            Type       TagName                           Action     Description                    \t\t\t\t                      ").append("\n");
            sbSummary
                    .append("\n")
                    .append("----------------------------------------------------------------- Summary of synchronisation ----------------------------------------------------------------- ")
                    .append("\n").append("BPID                                   Conversion       Synchronisation      Status                    Published BPID               Display Name\t\t\t\t ").append("\n");
        }
    }

    private void nonInteractiveReport(SynchroniseArtefactsReport report) {
        // Runs only in noninteractive mode with the builders present. It logs the summary built
        // during the loop, then resets that summary to its header and rebuilds it with one row per
        // logged delta. It then logs the details and the rebuilt summary, and releases all three
        // shared objects.
        if (LOG.isInfoEnabled() && noninteractive == true && sbDetails != null && sbSummary != null) {
            // With three selected files that all needed no change, counter reaches 3 and the
            // all-synchronised text is added.
            if (counter == files.length) {
                sbDetails.append("\n").append(report.printAllSynchronised()).append("\n").append("\n");
            }

            sbSummary
                    .append("--------------------------------------------------------------- Summary of synchronisation ends -------------------------------------------------------------- ")
                    .append("\n");
            LOG.info(sbSummary.toString());
            sbSummary.delete(0, sbSummary.length());
            sbSummary
                    .append("\n")
                    .append("----------------------------------------------------------------- Summary of synchronisation ----------------------------------------------------------------- ")
                    .append("\n").append("BPID                                   Conversion       Synchronisation      Status                    Published BPID               Display Name\t\t\t\t ").append("\n");
            for (int i = 0; i < log.size(); i++) {
                BPDelta bpDelta = (BPDelta) log.get(i);
                appendSummary(report, bpDelta);
            }
            sbDetails
                    .append("----------------------------------------------------------------- Details of synchronisation ---------------------------------------------------------------- ")
                    .append("\n");
            LOG.info(sbDetails.toString());

            sbSummary
                    .append("--------------------------------------------------------------- Summary of synchronisation ends -------------------------------------------------------------- ")
                    .append("\n");
            LOG.info(sbSummary.toString());

            //Set all stringBuffer to null
            sbDetails = null;
            sbSummary = null;
            removedMappings = null;
        }
    }

    private void appendSummary(SynchroniseArtefactsReport report, BPDelta bpDelta) {
        // Relies on sbSummary being non-null whenever noninteractive is true, which
        // createStrBuffAndHeadersForNIMode ensures for the run.
        if (noninteractive == true) {
            sbSummary.append(report.printSummary(bpDelta)).append("\n");
        }
    }

    /**
     * @param bpDiagram
     * @param file
     * @param mappingHash
     * @param deltaHash
     * @param resourcesOutOfSync
     * @param microflowIds
     * @return true if the BP is updated
     * @throws Exception
     */
    public boolean synchroniseBP(BPDiagram bpDiagram, IFile file, Hashtable mappingHash, Hashtable deltaHash,
            ArrayList<String> resourcesOutOfSync, ArrayList<String> microflowIds, boolean noninteractive)
            throws Exception {
        // Walks the diagram's direct children. Only GraphFatom children are checked. Each one
        // builds a StepSynchroniser from the wrapper stored under "023" in its step, sharing one
        // analyser, the mapping table and the unpublished-resource map. The noninteractive
        // parameter hides the field and selects update mode. The method returns true when any step
        // reports a change.
        boolean updateFlag = false;
        MappingAnalyser mapAnalyser = new MappingAnalyser(bpDiagram);
        mapAnalyser.setIncludeSelfRefs(true);
        mapAnalyser.setBfgResource(file);

        // step through all of the Fatoms
        final ArrayList chList = (ArrayList) bpDiagram.getChildren();
        for (int i = 0; i < chList.size(); i++) {
            final Object obj = chList.get(i);
            if (obj instanceof GraphFatom) {
                final GraphFatom gf0 = (GraphFatom) chList.get(i);
                final Wrapper bpStepWpr = gf0.getBpStep();
                final Wrapper fatomWrapper = (Wrapper) bpStepWpr.getProperty("023");
                final StepSynchroniser stepSynch = new StepSynchroniser(fatomWrapper);
                stepSynch.setMapAnalyser(mapAnalyser);
                stepSynch.setMappingHash(mappingHash);
                stepSynch.setUnpublishedResourceMap(getUnpublishedResourceMap());
                // The update flag goes into the shared mapping table before the step is checked,
                // and it stays there for the later steps.
                if (noninteractive) {
                    mappingHash.put(IS_UPDATE, true);
                }

                FatomDelta fatomDelta = null;
                // A changed step becomes a FatomDelta keyed by its step ID, so a second pass
                // replaces the first pass's entry rather than adding one.
                if (stepSynch.synchroniseStep()) {
                    fatomDelta = new FatomDelta();
                    fatomDelta.setBPID(file.getName());
                    fatomDelta.setResourceID((String) fatomWrapper.getProperty("300"));
                    fatomDelta.setStepID((String) fatomWrapper.getProperty("004"));
                    fatomDelta.setTagDelta(stepSynch.getDelta());
                    deltaHash.put(fatomDelta.getStepID(), fatomDelta);
                    updateFlag = true;

                    if (noninteractive) {
                        // Steps are updated only in update mode and only after a change has been
                        // detected.
                        stepSynch.updateStep();
                    }
                }
                // An empty string means the step has nothing to report. The contains check keeps
                // each reported string once across steps and passes.
                if(!stepSynch.getResourcesOutOfSync().equals("") && !resourcesOutOfSync.contains(stepSynch.getResourcesOutOfSync())){
                    resourcesOutOfSync.add(stepSynch.getResourcesOutOfSync());
                }
                if(!stepSynch.getMicroflowIds().equals("") && !microflowIds.contains(stepSynch.getMicroflowIds())){
                    microflowIds.add(stepSynch.getMicroflowIds());
                }
            }
        }
        return updateFlag;
    }

    /**
     * @return Returns the unpublishedResourceMap.
     */
    public HashMap<Short, ArrayList<String>> getUnpublishedResourceMap() {
        // Returns the map by reference. Each StepSynchroniser created in synchroniseBP receives
        // this same instance, or null.
        return unpublishedResourceMap;
    }

    /**
     * @param unpublishedResourceMap The unpublishedResourceMap to set.
     */
    public void setUnpublishedResourceMap(HashMap<Short, ArrayList<String>> unpublishedResourceMap) {
        // Takes effect from the next synchroniseBP call, because the map is read once for each
        // step.
        this.unpublishedResourceMap = unpublishedResourceMap;
    }

}
