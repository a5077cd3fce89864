/*
 * Eclipse menu action that synchronises the selected artefact files against the server and reports
 * the changes it finds. run(IAction) runs the pass under a cancellable progress dialog, or under a
 * logging monitor in silent mode, and in the dialog case then opens the sync view with the
 * collected rows. The pass connects to the server and decides the mode. For each file it reads the
 * serialised Wrapper, builds a TypeSynchroniser from tag tables chosen by file extension, and
 * records the result as an ArtefactDelta. In non-interactive mode changed artefacts are saved at
 * once, and report text builds up in two buffers that are logged at the end; run state lives in
 * fields, and artefactType is static, so it is shared by all instances.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils.actions;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.syncutils.ArtefactDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.FatomDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.SynchronisationConstants;
import com.fennomex.bankfusion.bpdesigner.syncutils.SynchroniseArtefactsReport;
import com.fennomex.bankfusion.bpdesigner.syncutils.TypeSynchroniser;
import com.fennomex.bankfusion.bpdesigner.syncutils.ui.TypesSyncView;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.LoggerProgressMonitor;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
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

public class SynchroniseArtefacts implements IObjectActionDelegate, IRunnableWithProgress {

    private static final String INTERACTIVE_MODE_MESSAGE = "Do you want to do the synchronisation in interactive mode?";

    private static final String SYNCHRONISE_ARTEFACT_MESSAGE = "Synchronise Artefact";

    /**
     * Set by selectionChanged; a run reads its length before anything else touches it, so a
     * selection must have arrived before run is called.
     */
    private IFile[] files;

    /**
     * Assigned only in the dialog path of run(IAction); it stays null in silent mode, where no
     * dialog is opened.
     */
    private Shell shell = null;

    private TypesSyncView typesView;

    private IWorkbenchPart targetPart;

    /**
     * One ArtefactDelta per processed file, in file order; cleared at the start of each action run
     * and used by the sync view and both final reports.
     */
    private ArrayList rowOfSyncView = new ArrayList();

    /**
     * Report text for non-interactive mode only: created by createStrBuffAndHeadersForNIMode,
     * logged and then set back to null by nonInteractiveReport.
     */
    private StringBuffer sbDetails = null;

    private StringBuffer sbSummary = null;

    private boolean noninteractive;

    /**
     * Counts files that needed no synchronisation in non-interactive mode; when it reaches
     * files.length the details report says everything was already synchronised.
     */
    private int counter = 0;

    /**
     * Reset at the start of each pass; any value above zero triggers the error dialog in
     * showErrorMessage.
     */
    private int errorCount = 0;

    /**
     * Comma-and-space separated lists merged across all files by appendRestriction, read by
     * showWarningMessage and reset after each pass.
     */
    private String restrictionBase = null;

    private String restrictedType = null;

    /**
     * Set per file by setArtefactType from the extension and read by createTypeSynchroniser and
     * getArtefactDelta, so those calls must follow setArtefactType for the same file.
     */
    private static String artefactType = null;

    private static final transient Log logger = LogFactory.getLog(SynchroniseArtefacts.class.getName());

    public static final String MARKER_TYPE_PROBLEM = "com.fennomex.bankfusion.bpdesigner.synchroniseproblem";

    public void setActivePart(IAction action, IWorkbenchPart targetPart) {
        this.targetPart = targetPart;
    }

    /**
     * The dialog runs this object's run(IProgressMonitor) on the UI thread (fork false) with
     * cancel enabled. Only after that returns is the sync view opened and refreshed with the rows;
     * a failure there is only logged and leaves saved changes in place.
     */
    public void run(IAction action) {
        rowOfSyncView.clear();
        try {
            IRunnableWithProgress op = this;
            if (!BpdesignerPlugin.getDefault().isSilent()) {
                shell = Display.getCurrent().getActiveShell();
                ProgressMonitorDialog pmd = new ProgressMonitorDialog(shell);
                pmd.setCancelable(true);
                pmd.run(false, true, op);

                try {
                    this.typesView = (TypesSyncView) targetPart.getSite().getPage().showView(
                            SynchronisationConstants.TYPES_SYNCVIEW_ID);
                    typesView.refresh(rowOfSyncView);
                } catch (Exception e) {
                    logger.error("Error while synchronising " + e);
                }
            } else {
                // Silent mode: no dialog and no view, and progress messages go to the log.
                run(new LoggerProgressMonitor(logger));
            }
        } catch (InterruptedException e) {
            logger.error("Error while synchronising - Interrupted Exception" + e);

        } catch (Exception e) {
            logger.error("Error while synchronising " + e);
        }

    }

    /**
     * Keeps only the IFile elements of a structured selection, in selection order; a selection
     * that is not structured leaves the previous files unchanged.
     */
    public void selectionChanged(IAction action, ISelection selection) {
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection structuredSelection = (IStructuredSelection) selection;
            Iterator iter = structuredSelection.iterator();
            ArrayList resources = new ArrayList();
            Object res = null;
            while (iter.hasNext()) {
                res = iter.next();
                if (res != null && res instanceof IFile) {
                    IFile file = (IFile) res;
                    resources.add(file);
                }
            }
            if (resources != null) {
                files = (IFile[]) resources.toArray(new IFile[resources.size()]);
            }
        }
    }

    /**
     * One synchronisation pass. If the server connection fails the monitor is cancelled and the
     * method returns, so no counters or reports change.
     */
    public void run(IProgressMonitor pm) throws InvocationTargetException, InterruptedException {
        pm.beginTask("Getting Server Connection ", 1);
        if (!BpdesignerPlugin.connectToServer(false)) {
            pm.setCanceled(true);
            return;
        }
        pm.done();
        // Counters are reset here so the silent path and the dialog path both start from zero.
        errorCount = 0;
        counter = 0;
        // The mode must be known before the buffers are created, because
        // createStrBuffAndHeadersForNIMode creates them only in non-interactive mode.
        noninteractive = isNonInteractive();
        long startTime = System.currentTimeMillis();
        pm.beginTask("Synchronising Selected Artefacts ", files.length);
        logger.info("Synchronising Selected Artefacts " + files.length);
        IFile file = null;
        SynchroniseArtefactsReport report = new SynchroniseArtefactsReport();
        createStrBuffAndHeadersForNIMode();
        iterateAndSynchroniseEachFile(pm, report);
        pm.done();
        logger.info("Processed " + files.length + " with " + errorCount + " errors.");
        logger.info("Process took " + Utils.getDurationText(startTime));
        // The messages and reports come after the loop so they cover every file. The restriction
        // lists and artefact type are cleared only after showWarningMessage has read them.
        showErrorMessage();
        showWarningMessage();
        nonInteractiveReport(report);
        artefactType = null;
        restrictionBase = null;
        restrictedType = null;
        // Interactive passes log a summary of all rows here, at info level only; non-interactive
        // passes have already logged theirs in nonInteractiveReport.
        if (logger.isInfoEnabled() && !noninteractive) {
            report.printSummary(rowOfSyncView, false);
        }
    }

    /**
     * Works through the files in order until all are done or the user cancels. Each file gets a
     * fresh delta table and update flag, so a failing file still gets an empty ArtefactDelta that
     * does not need synchronisation, and the loop goes on.
     */
    private void iterateAndSynchroniseEachFile(IProgressMonitor pm, SynchroniseArtefactsReport report) {
        IFile file = null;

        if (files == null) {
            logger.info("No Files found to Synchronise");
            return;
        }
        for (int fileCount = 0; fileCount < files.length && !pm.isCanceled(); fileCount++) {
            Hashtable deltaHash = new Hashtable();
            boolean updateFlag = false;
            String resourceId = "";
            Wrapper wrapper = null;
            try {
                file = getFile(pm, fileCount);
                pm.subTask("Reading Artefact ");
                if (logger.isDebugEnabled())
                    logger.debug("Synchronising Artefacts " + file.getName());
                if (!BpdesignerPlugin.getDefault().isSilent()) { // Check whether the file's
                                                                 // wrapper is held by an
                                                                 // open editor
                    wrapper = getWrapperFromEditor(file);
                }
                if (wrapper == null) { // wrapper not found in any editor, so read it
                                       // from the file system
                    wrapper = getStepWrapper(file);
                }
                // Identify the Resource ID
                resourceId = (String) wrapper.getProperty("300");
                // Must come before createTypeSynchroniser, which picks its tag sources from the
                // static type set here.
                setArtefactType(file);
                TypeSynchroniser synchroniser = createTypeSynchroniser(resourceId, wrapper);

                // The delta is recorded and the update flag raised only when synchronise() returns
                // true.
                if (synchroniser.synchronise()) {
                    updateFlag = setFatomDeltaAndgetUpdateFlag(deltaHash, resourceId, synchroniser);

                }
                //Array of restrictionBase and restrictedType if not null will be appended to show the warning message to republish the restricted type(s)
                //if there are any change in the restrictionBase
                String restriction = synchroniser.getRestrictionBase();
                String type = synchroniser.getRestrictedType();                
                // Restriction names from every file are merged without duplicates; for example,
                // merging "A" into "A, B" leaves "A, B".
                restrictionBase = appendRestriction(restriction, restrictionBase);
                restrictedType = appendRestriction(type,restrictedType);
            } 
            catch (Exception e) {
                // The error is counted and logged; the steps below still build a row for this
                // file.
                logWarningAndAddTask(file, e);
            }

            // Built even after an exception, so every processed file shows up in the view and the
            // reports.
            ArtefactDelta artefactDelta = getArtefactDelta(pm, 
                                 file, 
                                 deltaHash, 
                                 updateFlag, 
                                 resourceId);
            // The wrapper is null here if reading the file failed.
            artefactDelta.setWrapper(wrapper); // Setting the wrapper


            // Taken before any save, so this summary line shows the state before saving
            // (triedToSave false).
            appendSummary(report, artefactDelta, false);
            nonInteractiveSynchronise(pm, 
                                      file, 
                                      report, 
                                      artefactDelta);

            rowOfSyncView.add(artefactDelta);
            pm.worked(1);
        }
    }

    /**
     * An error with a known file becomes a task entry through BPDUtil.addTasks; without a file
     * only an Eclipse warning is logged.
     */
    private void logWarningAndAddTask(IFile file, Exception e) {
        logger.error("Error while synchronising", e);
        errorCount++;
        if (file != null) {
            BPDUtil.addTasks("", "Error while synchronising", "", file, 1);
        } else {
            BPDUtil.logEclipseWarning("Synchronisation Error " + e.getMessage(), e);
        }
    }

    /**
     * Chooses the input and output tag tables by artefact type. Activity steps take two tables
     * straight from the wrapper metadata. Expressions get an empty output table, and their input
     * table merges each input attribute's own metadata table, with later attributes overwriting
     * equal keys through putAll. For any other type both tables stay null.
     */
    private TypeSynchroniser createTypeSynchroniser(String resourceId, Wrapper wrapper) {
        Hashtable inputTags = null;
        Hashtable outPutTags = null;

        if (artefactType != null && artefactType.equals(SynchronisationConstants.ACTIVITYSTEP)) {
            inputTags = (Hashtable) wrapper.getMetaData().get("019");
            outPutTags = (Hashtable) wrapper.getMetaData().get("020");

        }

        if (artefactType != null && artefactType.equals(SynchronisationConstants.EXPRESSION)) {
            Hashtable inputAttributes = (Hashtable) wrapper.getMetaData().get("006");
            outPutTags = new Hashtable();
            // With no input attributes, the input table stays null while the output table is
            // empty.
            if (inputAttributes != null) {
                inputTags = new Hashtable();
                Set inputTagSet = inputAttributes.keySet();
                Iterator inTagIterator = inputTagSet.iterator();
                while (inTagIterator.hasNext()) {
                    Attribute artefactAttribute = (Attribute) inputAttributes.get(inTagIterator.next());
                    Hashtable attributeTags = (Hashtable) artefactAttribute.getMetaData().get("113");
                    if (attributeTags != null)
                        inputTags.putAll(attributeTags);
                }
            }
        }

        return new TypeSynchroniser(inputTags, outPutTags, resourceId, artefactType);
    }

    /**
     * Does nothing in interactive mode, where sbSummary may be null.
     */
    private void appendSummary(SynchroniseArtefactsReport report, ArtefactDelta artefactDelta, boolean triedToSave) {
        if (noninteractive) {
            sbSummary.append(report.printSummary(artefactDelta, triedToSave) + "\n");
        }
    }

    /**
     * Silent runs skip the dialog; their errors are in the log only.
     */
    private void showErrorMessage() {
        if (errorCount > 0 && !BpdesignerPlugin.getDefault().isSilent()) {
            MessageDialog.openError(shell, SYNCHRONISE_ARTEFACT_MESSAGE,
                    "Errors encountered please check the LOG file");
        }
    }

    private void createStrBuffAndHeadersForNIMode() {
        if (noninteractive) {
            sbDetails = new StringBuffer();
            sbSummary = new StringBuffer();
            sbDetails
                    .append("\n----------------------------------------------------------------- Details of synchronisation ---------------------------------------------------------------- \n"
                            + "ArtefactID                                 TagType       TagName                           Action     Description                    \t\t\t\t                      \n");
            sbSummary
                    .append("\n----------------------------------------------------------------- Summary of synchronisation ----------------------------------------------------------------- \n"
                            + "ArtefactID                          ArtefactType        Synchronisation          Status                    Display Name\t\t\t\t \n");
        }

    }

    /**
     * Runs only at info level in non-interactive mode. The summary built during the loop is
     * logged, then rebuilt from every row with triedToSave true, so the log shows each artefact
     * before and after saving. The buffers are then set to null, and the next non-interactive pass
     * creates new ones.
     */
    private void nonInteractiveReport(SynchroniseArtefactsReport report) {
        if (logger.isInfoEnabled() && noninteractive && sbDetails != null && sbSummary != null) {
            // Equal only when no file needed synchronisation and the pass was not cancelled; for
            // example, 3 unchanged files give counter 3.
            if (counter == files.length) {
                sbDetails.append("\n" + report.printAllSynchronised() + "\n\n");
            }
            sbSummary
                    .append("--------------------------------------------------------------- Summary of synchronisation ends -------------------------------------------------------------- \n");
            logger.info(sbSummary.toString());
            sbSummary.delete(0, sbSummary.length());
            sbSummary
                    .append("\n----------------------------------------------------------------- Summary of synchronisation ----------------------------------------------------------------- \n"
                            + "ArtefactID                          ArtefactType        Synchronisation          Status                    Display Name\t\t\t\t \n");
            for (int i = 0; i < rowOfSyncView.size(); i++) {
                ArtefactDelta artefactDelta = (ArtefactDelta) rowOfSyncView.get(i);
                appendSummary(report, artefactDelta, true);

            }
            sbDetails
                    .append("----------------------------------------------------------------- Details of synchronisation ---------------------------------------------------------------- \n");

            logger.info(sbDetails.toString());
            sbSummary
                    .append("--------------------------------------------------------------- Summary of synchronisation ends -------------------------------------------------------------- \n");
            logger.info(sbSummary.toString());
            sbDetails = null;
            sbSummary = null;
        }
    }

    /**
     * The progress label counts from zero, so the first of 5 files shows " (0/5)". The file's old
     * synchronise problem markers, including those on child resources, are deleted before it is
     * processed again.
     */
    private IFile getFile(IProgressMonitor pm, int fileCount) throws CoreException {
        IFile file = files[fileCount];
        String fileNo = " (" + fileCount + "/" + files.length + ")";
        pm.setTaskName("Synchronising Artefacts " + file.getName() + fileNo); // FileName
                                                                              // and
                                                                              // file
                                                                              // Number
        file.deleteMarkers(MARKER_TYPE_PROBLEM, true, IResource.DEPTH_INFINITE);

        return file;
    }

    /**
     * The delta needs synchronisation only if changes were found and the user has not cancelled;
     * the resource id also serves as the display name.
     */
    private ArtefactDelta getArtefactDelta(IProgressMonitor pm, IFile file, Hashtable deltaHash, boolean updateFlag,
            String resourceId) {
        ArtefactDelta artefactDelta = new ArtefactDelta(resourceId, deltaHash, file);
        artefactDelta.setDisplayName(resourceId);
        artefactDelta.setArtefactType(artefactType);
        if (updateFlag && !pm.isCanceled()) {
            artefactDelta.setSynchRequired(true);
        }
        return artefactDelta;

    }

    /**
     * Silent mode is always non-interactive. With zero or one file the pass is interactive without
     * asking; with several, answering yes to the question picks interactive mode.
     */
    private boolean isNonInteractive() {

        if (BpdesignerPlugin.getDefault().isSilent()) {
            return true;
        }
        if (files.length > 1) {
            return !MessageDialog.openQuestion(shell, SYNCHRONISE_ARTEFACT_MESSAGE, INTERACTIVE_MODE_MESSAGE);
        }
        return false;
    }

    /**
     * In non-interactive mode each changed artefact is saved at once through
     * TypesSyncView.saveArtefact. A null result leaves the delta's flags unchanged. An exception
     * flags the delta for attention and adds a task, while unchanged artefacts only increment
     * counter.
     */
    private void nonInteractiveSynchronise(IProgressMonitor pm, IFile file, SynchroniseArtefactsReport report,
            ArtefactDelta artefactDelta) {
        if (!pm.isCanceled() && noninteractive && artefactDelta.isSynchRequired()) {
            if (sbDetails != null) {
                sbDetails.append(report.printdetails(artefactDelta));
            }
            pm.subTask("Saving Artefact ");
            Wrapper updatedWrapper = null;
            try {
                updatedWrapper = TypesSyncView.saveArtefact(artefactDelta, noninteractive);
                if (updatedWrapper != null) {
                    artefactDelta.setGrabAttention(false);
                    artefactDelta.setUpdated(true);
                    if (!BpdesignerPlugin.getDefault().isSilent()) {
                    }

                    if (logger.isDebugEnabled())
                        logger.debug("Successfully synchronised and saved " + file.getName());
                }
            } catch (Exception e) {
                artefactDelta.setGrabAttention(true);
                logger.error("Artefact " + file.getName() + " was failed to update");
                BPDUtil.addTasks(MARKER_TYPE_PROBLEM, "Failed to save changes ", "", file, 4);
            }
        } else if (!pm.isCanceled() && noninteractive && !artefactDelta.isSynchRequired()) {
            counter++;
        }

    }

    /**
     * Puts the synchroniser's delta list, copied into a new ArrayList, into one FatomDelta keyed
     * by the resource id, which also serves as its step id. Always returns true, as it is only
     * called after synchronise() has returned true.
     */
    private boolean setFatomDeltaAndgetUpdateFlag(Hashtable deltaHash, String resourceId, TypeSynchroniser synchroniser) {
        boolean updateFlag;
        FatomDelta fd = new FatomDelta();
        fd.setResourceID(resourceId);
        fd.setStepID(resourceId);

        ArrayList typedelta = new ArrayList();
        typedelta.addAll(synchroniser.getDelta());
        fd.setTagDelta(typedelta);

        deltaHash.put(fd.getStepID(), fd);
        updateFlag = true;
        return updateFlag;
    }

    private Wrapper getWrapperFromEditor(IFile file) {
        return null;
    }

    /**
     * Reads the file with Java serialisation and returns null if the stored object is not a
     * Wrapper or reading fails; failures are only logged. The input stream is closed in finally in
     * every case.
     */
    private static Wrapper getStepWrapper(IFile file) {

        Wrapper stepWrapper = null;
        InputStream is = null;
        try {
            is = file.getContents(false);
            ObjectInputStream ois = new ObjectInputStream(is);
            Object obj = ois.readObject();
            if (obj instanceof Wrapper) {
                stepWrapper = (Wrapper) obj;
            }

        } catch (Exception e) {
            logger.error("Synchronise Aritfacts :" + e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    logger.error("Synchronise Aritfacts :" + e);

                }
            }
        }
        return stepWrapper;

    }

    /**
     * Serialises the wrapper into memory first, so the file is rewritten only after serialisation
     * has worked. setContents runs with force true and keepHistory false. Returns the same wrapper
     * on success and null on any failure.
     */
    public static Wrapper saveArtefact(IFile file, Wrapper wrapper) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(wrapper);
            out.close();
            file.setContents(new ByteArrayInputStream(bos.toByteArray()), true, false, null);
            bos.close();
        } catch (Exception e) {
            logger.error("Error while saving the artefact:" + e.getMessage());
            return null;
        }
        return wrapper;
    }

    /**
     * Resets the static type first, so a missing or unknown extension gives null, and
     * createTypeSynchroniser then passes null tag tables.
     */
    private static void setArtefactType(IFile file) {
        artefactType = null;
        String extension = file.getFileExtension();
        if (extension != null && extension.equals(SynchronisationConstants.EXPRESSION_EXTENSION)) {
            artefactType = SynchronisationConstants.EXPRESSION;
        }
        if (extension != null && extension.equals(SynchronisationConstants.STEP_EXTENSION)) {
            artefactType = SynchronisationConstants.ACTIVITYSTEP;
        }
    }

    /**
     * Warns only when some base type was recorded: a dialog in interactive mode, otherwise an
     * upper-cased entry in the log.
     */
    private void showWarningMessage() {
            if(restrictionBase!=null && !restrictionBase.equals("")){
                String warningMesString = "You may have to republish the restricted type(s) " +
                                        restrictedType + " as basetype(s) " +
                                        restrictionBase + " might have changed.";
                if (!noninteractive) {
                      MessageDialog.openWarning(shell,
                                                SYNCHRONISE_ARTEFACT_MESSAGE,
                                                warningMesString);
                } else{
                    logger.info("\n\n" + warningMesString.toUpperCase() + "\n");
                }
            }
        }
    
    /**
     * Merges the comma-separated names in the source into the target. Names already in the target,
     * compared after trimming, are skipped, and new ones are joined with ", ". A null or empty
     * source returns the target unchanged, and a null or empty target is replaced by the source as
     * it stands. Example: source "C, A" with target "A, B" gives "A, B, C".
     */
    public static String appendRestriction(String srcRestriction, String targetRestriction){
        String type = null;
        if (srcRestriction != null && !srcRestriction.equals("")) {
            if(targetRestriction != null && !targetRestriction.equals("")){
                    String[] srcTypes = srcRestriction.split(",");
                    String[] targetTypes = targetRestriction.split(",");
                    for(int i=0; i< srcTypes.length; i++) {
                        type = srcTypes[i].trim(); 
                        // append the type only once, when no existing target entry matches it
                        boolean found = false;
                        for(int j=0; j < targetTypes.length; j++ ) {
                            if (type!=null && targetTypes[j]!=null && type.equals(targetTypes[j].trim())) {
                                found = true;
                            }
                        }
                        if (type!=null && !found) {
                            targetRestriction=targetRestriction +", "+type;
                        }
                    }
            }else{
                targetRestriction = srcRestriction;
            }     
        }
        return targetRestriction;
    }
}
