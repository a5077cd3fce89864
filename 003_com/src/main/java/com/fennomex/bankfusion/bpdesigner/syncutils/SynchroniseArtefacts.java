/*
 * Synchronises a batch of workspace artefact files against server type definitions. It runs under
 * a cancelable progress dialog, or with a logging progress monitor in silent mode. For each file
 * it loads the serialised Wrapper, either from an open editor or from the file bytes. It then
 * picks a TypeSynchroniser by file extension and turns the synchroniser's tag delta into an
 * ArtefactDelta row. In non-interactive mode it also validates and saves each changed artefact
 * straight away. `synchronise` must run first, because it sets the files, part and synchroniser
 * that `run` reads. `artefactType`, `typeSynchroniser` and `bpList` are static and shared by every
 * instance, and the end of a connected `run` resets `artefactType` and `bpList`.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import static com.fennomex.bankfusion.bpdesigner.syncutils.actions.SynchroniseArtefacts.appendRestriction;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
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
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

/**
 * Acts as its own IRunnableWithProgress, so the same instance is handed to the progress dialog and
 * carries per-run state between `execute`, `run` and the reporting helpers.
 */
public class SynchroniseArtefacts implements IRunnableWithProgress {

    private static final String INTERACTIVE_MODE_MESSAGE = "Do you want to do the synchronisation in interactive mode?";
    private static final String SYNCHRONISE_ARTEFACT_MESSAGE = "Synchronise Artefact";
    private static final String SAVE_ARTEFACT_DIALOG_TITLE = "Save Artefact";
    private static final String SAVE_ARTEFACT_DIALOG_MESSAGE = "The artefact must be saved before synchronization. Do you want to save?";
    private IFile[] files;
    private Shell shell = null;
    private TypesSyncView typesView;
    protected IWorkbenchPart targetPart;
    /**
     * One ArtefactDelta per processed file, including files whose synchronisation threw. Files
     * skipped because the user declined to save get no row. It is cleared in `execute`, filled in
     * the file loop, and read by the sync view and the final reports.
     */
    private ArrayList rowOfSyncView = new ArrayList();
    /**
     * Created only in non-interactive mode and nulled after the report is logged. Every append is
     * therefore guarded by a null check or by the `noninteractive` flag.
     */
    protected StringBuffer sbDetails = null;
    private StringBuffer sbSummary = null;
    protected boolean noninteractive;
    /**
     * Counts, in non-interactive mode, files that needed no change. When it reaches
     * `files.length`, the report adds its all-synchronised line.
     */
    protected int counter = 0;
    private int errorCount = 0;
    /**
     * Accumulated across all files through `appendRestriction` and used only to build the
     * republish warning. It is reset at the end of a connected `run`.
     */
    private String restrictionBase = null;
    private String restrictedType = null;

    /**
     * Static and set per file from the extension. `createTypeSynchroniser`, `createArtefactDelta`
     * and `showWarningMessage` read it, so after the loop it reflects the last file processed.
     */
    protected static String artefactType = null;
    protected static AbstractTypeSynchroniser typeSynchroniser = null;
    /**
     * Business process names gathered from BFTC event mappings, kept without duplicates and
     * replaced with a fresh list after a connected run.
     */
    private static ArrayList bpList = new ArrayList();
    
    private static final transient Log logger = LogFactory
            .getLog(SynchroniseArtefacts.class.getName());

    public static final String MARKER_TYPE_PROBLEM = "com.fennomex.bankfusion.bpdesigner.synchroniseproblem"; //$NON-NLS-1$

    /**
     * Stores the inputs in fields (the synchroniser in the shared static) before `execute`,
     * because `run` takes only a progress monitor and reads everything else from this state.
     */
    public void synchronise(IFile[] files, IWorkbenchPart targetPart,
            AbstractTypeSynchroniser typeSynchroniser) {
        SynchroniseArtefacts.typeSynchroniser = typeSynchroniser;
        this.files = files;
        this.targetPart = targetPart;
        execute();
    }

    /**
     * Clears the previous rows, then processes the files either in the UI or silently. Failures
     * are only logged and never rethrown to the caller.
     */
    private void execute() {
        rowOfSyncView.clear();
        try {
            IRunnableWithProgress op = this;
            if (!BpdesignerPlugin.getDefault().isSilent()) {                
                shell = Display.getCurrent()
                        .getActiveShell();
                ProgressMonitorDialog pmd = new ProgressMonitorDialog(shell);
                pmd.setCancelable(true);
                // With fork set to false, `run` executes on the calling UI thread. This is why the
                // MessageDialog calls made inside `run` can use `shell` directly.
                pmd.run(false, true, op);
                try {
                    // Opens the sync view only after the whole batch has finished, so the view
                    // receives the complete row list in one refresh.
                    typesView = getTypesSyncView();
                    typesView.refresh(rowOfSyncView);
                } catch (Exception e) {                    
                    logger
                            .error("Error while synchronising "
                                    + e );
                }
            } else {
                // Silent mode never touches Display or a shell, so `shell` stays null and the
                // dialog helpers are gated by `isSilent` or the `noninteractive` flag.
                run(new LoggerProgressMonitor(logger));
            }
        } catch (InterruptedException e) {            
            logger.error("Error while synchronising - Interrupted Exception"
                    + e );
        } catch (Exception e) {            
            logger.error("Error while synchronising " + e );
        }
    }

    /**
     * `showView` opens or activates the view on the target part's page, and the result is cast to
     * the view class. It is protected so a subclass can supply the view another way.
     */
    protected TypesSyncView getTypesSyncView() throws PartInitException {        
        return ( TypesSyncView ) targetPart.getSite().getPage().showView(SynchronisationConstants.TYPES_SYNCVIEW_ID);
    }

    /**
     * @param typeSynchroniser
     *            The typeSynchroniser to set.
     */
    public static void setTypeSynchroniser(
            AbstractTypeSynchroniser typeSynchroniser) {
        SynchroniseArtefacts.typeSynchroniser = typeSynchroniser;
    }

    /**
     * @return Returns the typeSynchroniser.
     */
    public static AbstractTypeSynchroniser getTypeSynchroniser() {
        return typeSynchroniser;
    }
    
    /**
     * Connects to the server first. On failure the monitor is cancelled and the method returns
     * before any file is touched, leaving the static state from earlier runs in place.
     */
    public void run(IProgressMonitor pm) throws InvocationTargetException,
            InterruptedException {
        pm.beginTask("Getting Server Connection ", 1);
        if (!BpdesignerPlugin.connectToServer(false)) {
            pm.setCanceled(true);
            return;
        }
        pm.done();

        errorCount = 0;
        counter = 0;
        // Must precede `createStrBuffAndHeadersForNIMode`, which allocates the report buffers only
        // when this flag is true. With more than one file it may show a question dialog.
        noninteractive = isNonInteractive();
        long startTime = System.currentTimeMillis();
        pm.beginTask("Synchronising Selected Artefacts ", files.length);
        logger.info("Synchronising Selected Artefacts "
                + files.length );
        IFile file=null;
        SynchroniseArtefactsReport report = new SynchroniseArtefactsReport();
        createStrBuffAndHeadersForNIMode();
        iterateAndSynchroniseEachFile( pm, report );
        pm.done();
        logger.info("Processed " + files.length
                + " with " + errorCount + " errors.");
        logger.info("Process took "
                + Utils.getDurationText(startTime));
        // Warnings are built before the resets below because they read `restrictionBase`,
        // `restrictedType`, `bpList` and `artefactType`.
        showErrorMessage();
        showWarningMessage();
        nonInteractiveReport(report);
        // Clears the per-run shared state so that a later synchronisation does not report
        // restrictions or business processes from this batch.
        artefactType = null;
        restrictionBase = null;
        restrictedType = null;
        bpList = new ArrayList();
        if (logger.isInfoEnabled() && !noninteractive ) 
        	report.printSummary(rowOfSyncView, false );
    }

	/**
	 * Stops early once the monitor is cancelled; files not yet reached get no row. Any exception
	 * while reading or comparing a file is logged, and a row is still added for it with whatever
	 * id and delta were gathered.
	 */
	private void iterateAndSynchroniseEachFile( IProgressMonitor pm, SynchroniseArtefactsReport report ) {
		IFile file=null;
		if ( files == null)
        {
        	logger.info("No Files found to Synchronise");
        	return;
        }       
        for (int fileCount = 0; fileCount < files.length && !pm.isCanceled(); fileCount++) {
            // Fresh per-file values. If reading fails before `getResourceID`, the row is built
            // with an empty resource id and an empty delta table.
            Hashtable deltaHash = new Hashtable();
            boolean updateFlag = false;
            String resourceId = "";
            Wrapper wrapper = null;
            try {
                file = getFile(pm, fileCount);
                boolean isArtefactSaved=isSavedBeforeSynchronization(file,pm);
                // The decline path has already advanced the monitor by one unit, which balances
                // the `pm.worked(1)` that `continue` skips.
                if(isArtefactSaved== false)
                	continue;
                pm.subTask("Reading Artefact ");
                if (logger.isDebugEnabled())
                    logger.debug("Synchronising Artefacts "
                            + file.getName() );
                wrapper = getWrapper(file, wrapper);
                resourceId = getResourceID(wrapper);
                // Must run before `createTypeSynchroniser`, which chooses its branch from the
                // static type set here.
                setArtefactType(file);
                TypeSynchroniser synchroniser = createTypeSynchroniser( resourceId, wrapper);  
                updateFlag = synchronise(deltaHash, updateFlag, resourceId,
                        synchroniser);                
            } catch (Exception e) {                
                logWarningAndAddTask(file, e);
            }
            // Sits outside the try so that a file whose synchronisation threw still produces a row
            // in the view and the reports.
            ArtefactDelta artefactDelta = getArtefactDelta(pm, file,
                    deltaHash, updateFlag, resourceId);
            populateArtefactDelta(file, wrapper, artefactDelta);           
            appendSummary(report, artefactDelta, false);
            nonInteractiveSynchronise(pm, file, report, artefactDelta);                        
            rowOfSyncView.add(artefactDelta);
            pm.worked(1);
        }
    }
    
    
    /**
     * Strips the file extension from the resource name to get a fallback name. For example,
     * "Account.xyz" with extension "xyz" gives "Account". `createArtefactDelta` already set the
     * display name to the resource id, so the fallback replaces it only when that id was null.
     */
    public void populateArtefactDelta(IFile file, Wrapper wrapper,
            ArtefactDelta artefactDelta) {
        artefactDelta.setWrapper(wrapper);
        String resourceName = artefactDelta.getArtefactResource().getName();
        resourceName = resourceName.substring(0, resourceName
                .lastIndexOf("." + file.getFileExtension()));
        if (artefactDelta.getArtefactID() == null) {
            artefactDelta.setArtefactID(resourceName);
        }
        if (artefactDelta.getDisplayName() == null) {
            artefactDelta.setDisplayName(resourceName);
        }
    }
    
    /**
     * The incoming `updateFlag` is returned unchanged unless the synchroniser reports differences.
     * Restriction names are accumulated even when nothing changed.
     */
    private boolean synchronise(Hashtable deltaHash, boolean updateFlag,
            String resourceId, TypeSynchroniser synchroniser) throws CoreException {
        if (synchroniser.synchronise()) {
            updateFlag = setFatomDeltaAndgetUpdateFlag(deltaHash,
                    resourceId, synchroniser);
        }
        String restriction = synchroniser.getRestrictionBase();
        String type = synchroniser.getRestrictedType();
        restrictionBase = appendRestriction(restriction, restrictionBase);
        restrictedType = appendRestriction(type, restrictedType);
        return updateFlag;
    }

    /**
     * Casts the wrapper property directly to String. A wrapper without that property yields null,
     * which later becomes the artefact's display name and id fallback trigger.
     */
    public String getResourceID(Wrapper wrapper) {
    	String resourceId=(String)wrapper
    	.getProperty("300");
    	return resourceId;
    }

    /**
     * In UI mode, prefers the wrapper held by an open editor so its in-memory state is compared.
     * It falls back to deserialising the file when no editor supplies one.
     */
    protected Wrapper getWrapper(IFile file, Wrapper wrapper) {
        if(!BpdesignerPlugin.getDefault().isSilent()) 
        	wrapper = getWrapperFromEditor(file);
        if (wrapper == null)
            wrapper = getStepWrapper(file);
        return wrapper;
    }

    /**
     * Each call raises `errorCount`, which later decides whether the error dialog is shown. A null
     * file means the failure happened before the file was fetched, so an Eclipse warning is logged
     * instead of a task.
     */
    private void logWarningAndAddTask(IFile file, Exception e) {
        logger.error("Error while synchronising" , e);
        errorCount++;
        if (file != null)
            BPDUtil.addTasks("", "Error while synchronising" ,
                    "", file, 1);
        else
            BPDUtil.logEclipseWarning("Synchronisation Error "
                    + e.getMessage(), e);
    }

    /**
     * Builds input and output tag tables by artefact type. Activity steps use their own builder.
     * Expressions merge the tag table of every input attribute. Byte stream, XML and device
     * messages use the wrapper's input table. BFTC artefacts also collect business process names
     * into `bpList`. Any other or null type gets empty tables.
     */
    public TypeSynchroniser createTypeSynchroniser(String resourceId, Wrapper wrapper) {
        Hashtable inputTags = new Hashtable();
        Hashtable outPutTags = new Hashtable();
        if (artefactType != null
                && artefactType.equals(SynchronisationConstants.ACTIVITYSTEP)) {
        	return getActivityStepSynchroniser(resourceId, wrapper);            
        } else if (artefactType != null
                && artefactType.equals(SynchronisationConstants.EXPRESSION)) {
        	Hashtable inputAttributes = (Hashtable) wrapper.getMetaData().get(
                "006");
            // Attributes without a tag table are skipped. With no input attributes at all, the
            // expression synchroniser gets an empty input table.
            if (inputAttributes != null) {
                Set inputTagSet = inputAttributes.keySet();
                Iterator inTagIterator = inputTagSet.iterator();
                while (inTagIterator.hasNext()) {
                    Attribute artefactAttribute = (Attribute) inputAttributes
                            .get(inTagIterator.next());
                    // Input Type                    
                    Hashtable attributeTags = ( Hashtable ) artefactAttribute.getMetaData().get( 
                            "113");                    
                    if (attributeTags != null)
                        inputTags.putAll(attributeTags);
                }
            }
        } else if (artefactType != null
                && (artefactType.equals(SynchronisationConstants.BYTESTREAM)
                    || artefactType.equals(SynchronisationConstants.XMLMESSAGE)
                    || artefactType.equals(SynchronisationConstants.DEVICEMESSAGE))) {       
        	inputTags = (Hashtable) wrapper.getMetaData().get(
                    "019");
            // Only XML and device messages get the wrapper attached. Byte streams fall through to
            // the plain constructor below with the same input table.
            if(artefactType.equals(SynchronisationConstants.XMLMESSAGE) 
            		|| artefactType.equals(SynchronisationConstants.DEVICEMESSAGE))
            {
                TypeSynchroniser synchroniser  = new TypeSynchroniser(inputTags,
                    outPutTags, resourceId, artefactType);
                        synchroniser.setWrapper(wrapper);
                        return synchroniser;
            }
        }
        else if (artefactType != null
                && artefactType.equals(SynchronisationConstants.BFTC)) {       
        	inputTags = (Hashtable) wrapper.getMetaData().get(
                    "019");
        	Hashtable msgDescription = (Hashtable) wrapper.getMetaData().get("212");
        	// Walks each UI step entry, then each event list in its events table, then each
        	// event's process name. The BFTC input tags are compared as usual.
        	if(msgDescription.containsKey("040")){
        		ArrayList stepUIArray = (ArrayList) msgDescription.get("040");
        		for(int i=0;i<stepUIArray.size();i++){
        			Hashtable spfProps = (Hashtable) stepUIArray.get(i);
        			if(spfProps.containsKey("287")){
        				Hashtable propEvents = (Hashtable)spfProps.get("287");
        				Iterator itrEvents = propEvents.keySet().iterator();
        				while(itrEvents.hasNext()){
        					ArrayList eventsList = (ArrayList)propEvents.get(itrEvents.next());
        					for(Object events : eventsList){
        						Hashtable eventDetails = (Hashtable) events;
        						String processName = (String)eventDetails.get("242");
        						// Duplicates are skipped, so a process referenced by several
        						// events is listed once in the warning.
        						if(!bpList.contains(processName))
        							bpList.add(processName);
        					}        					
        				}
        			}
        		}
        	}     
        } 
        return new TypeSynchroniser(inputTags, outPutTags, resourceId, artefactType);
    }

	/**
	 * Activity steps are the only type compared on both input and output tables. The method is
	 * protected so subclasses can build a different synchroniser for steps.
	 */
	protected TypeSynchroniser getActivityStepSynchroniser(String resourceId,
			Wrapper wrapper) {
		Hashtable inputTags;
		Hashtable outPutTags;
		inputTags = (Hashtable) wrapper.getMetaData().get(
		        "019");// Retrieving inputAttributes
		// Hashtable
		outPutTags = (Hashtable) wrapper.getMetaData().get(
		        "020");// Retrieving outputAttributes
		// Hashtable
		return new TypeSynchroniser(inputTags,
		        outPutTags, resourceId, artefactType);
	}

	/**
	 * A no-op in interactive mode, where `sbSummary` is null. `triedToSave` is false during the
	 * loop and true when the rows are summarised again after saving.
	 */
	private void appendSummary( SynchroniseArtefactsReport report, ArtefactDelta artefactDelta, boolean triedToSave ) {
		if ( noninteractive )
			sbSummary.append(report.printSummary(artefactDelta, triedToSave) + "\n");
    }

    /**
     * Only reports that errors happened; the details are in the log entries written by
     * `logWarningAndAddTask`.
     */
    private void showErrorMessage() {
        if (errorCount > 0 && !BpdesignerPlugin.getDefault().isSilent()) {
            MessageDialog.openError(shell, SYNCHRONISE_ARTEFACT_MESSAGE,
                    "Errors encountered please check the LOG file");
        }
    }

    /**
     * Allocates fresh buffers with column headings only in non-interactive mode. In interactive
     * mode they stay null and the appends skip them.
     */
    private void createStrBuffAndHeadersForNIMode() {
        if (noninteractive) {
            sbDetails = new StringBuffer();
            sbSummary = new StringBuffer();
            sbDetails
                    .append("\n"
                            + "----------------------------------------------------------------- Details of synchronisation ---------------------------------------------------------------- \n"
                            + "ArtefactID                                 TagType       TagName                           Action     Description                    "
                            + "\t\t\t\t                      \n");
            sbSummary
                    .append("\n"
                            + "----------------------------------------------------------------- Summary of synchronisation ----------------------------------------------------------------- \n"
                            + "ArtefactID                          ArtefactType        Synchronisation          Status                    Display Name\t\t\t\t \n");
        }
    }

    /**
     * Logs the summary collected during the loop first. It then rebuilds the summary from every
     * row with `triedToSave` true, so rows reflect the updated and warning flags set by the save
     * attempts. Both buffers are nulled at the end, and the next run recreates them.
     */
    private void nonInteractiveReport(SynchroniseArtefactsReport report) {
    	if (logger.isInfoEnabled() && noninteractive && sbDetails != null
                && sbSummary != null) {
            // True only when every file in the batch needed no change. For example, 3 files with
            // no deltas give `counter` 3, which equals `files.length`.
            if ( counter == files.length )
                sbDetails.append("\n" + report.printAllSynchronised()
                            + "\n\n");
            sbSummary
                    .append("--------------------------------------------------------------- Summary of synchronisation ends -------------------------------------------------------------- \n");
            logger.info( sbSummary.toString() );
            sbSummary.delete(0, sbSummary.length());
            sbSummary
            .append("\n"
                            + "----------------------------------------------------------------- Summary of synchronisation ----------------------------------------------------------------- \n"
                            + "ArtefactID                          ArtefactType        Synchronisation          Status                    Display Name\t\t\t\t \n");
            for (int i = 0; i < rowOfSyncView.size(); i++) {
                ArtefactDelta artefactDelta = ( ArtefactDelta ) rowOfSyncView.get(i);                    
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
     * The progress label uses the zero-based index. The first of three files shows " (0/3)".
     */
    private IFile getFile( IProgressMonitor pm, int fileCount ) throws CoreException {
    	IFile file = files[fileCount];
    	String fileNo=" ("+fileCount+"/"+files.length+")";
    	pm.setTaskName("Synchronising Artefacts "
                + file.getName()+fileNo);
        // Clear existing markers on the file
        file.deleteMarkers(MARKER_TYPE_PROBLEM, true,
                IResource.DEPTH_INFINITE);
    	return file;
    }

    /**
     * Marks the row as needing synchronisation only when differences were found and the user has
     * not cancelled. Cancelled rows are still returned for display.
     */
    private ArtefactDelta getArtefactDelta(IProgressMonitor pm,
            IFile file, Hashtable deltaHash, boolean updateFlag, String resourceId) {
        ArtefactDelta artefactDelta = createArtefactDelta(file, deltaHash, resourceId);
        if (updateFlag && !pm.isCanceled()) {            
            artefactDelta.setSynchRequired(true);            
        }
        return artefactDelta;
    }

    public ArtefactDelta createArtefactDelta(IFile file, Hashtable deltaHash,  String resourceId) {
        ArtefactDelta artefactDelta = new ArtefactDelta(
                resourceId, deltaHash, file);
        artefactDelta.setDisplayName(resourceId);
        artefactDelta.setArtefactType(artefactType);
        return artefactDelta;
    }

    /**
     * Silent mode is always non-interactive. With several files the user is asked, and answering
     * yes to interactive mode returns false. A single file is always handled interactively outside
     * silent mode.
     */
    private boolean isNonInteractive() {
        if (BpdesignerPlugin.getDefault().isSilent())
            return true;
        if (files.length > 1) {
            return !MessageDialog.openQuestion(shell,
                    SYNCHRONISE_ARTEFACT_MESSAGE, INTERACTIVE_MODE_MESSAGE);
        } else
            return false;
    }

    /**
     * In non-interactive mode, saves changes immediately instead of leaving them to the view.
     * Validation failure marks the row as a warning needing attention. An exception during
     * validation or saving adds a problem marker on the file.
     */
    protected void nonInteractiveSynchronise( IProgressMonitor pm, IFile file, SynchroniseArtefactsReport report,
                    ArtefactDelta artefactDelta) {
        if (!pm.isCanceled()) {                
        	if (noninteractive && artefactDelta.isSynchRequired()) {
                if (sbDetails != null)
                    sbDetails.append(report.printdetails(artefactDelta));                    
                pm.subTask("Saving Artefact ");
                Wrapper updatedWrapper = null;
                try {
                    if (TypesSyncView.validate(artefactDelta,
                            true, artefactType)) {                        
                        updatedWrapper = TypesSyncView.saveArtefact(
                                artefactDelta, true);
                        // A null result from `saveArtefact` leaves the row's flags untouched, so
                        // the row is neither marked updated nor flagged.
                        if (updatedWrapper != null) {                            
                            artefactDelta.setGrabAttention(false);
                            artefactDelta.setUpdated(true);
                            // Refreshes an open editor with the saved wrapper so it does not keep
                            // showing the pre-synchronisation content.
                            if(!BpdesignerPlugin.getDefault().isSilent())
                            	TypesSyncView.updateOpenEditor(updatedWrapper, false, 
                            		artefactDelta.getArtefactResource());                            
                            if (logger.isDebugEnabled())
                                logger
                                .debug("Successfully synchronised and saved "
                                        + file.getName());                            
                        }
                    }
                    else {                        
                        artefactDelta.setGrabAttention(true);
                        artefactDelta.setUpdated(false);                        
                        artefactDelta.setWarning(true);
                    }
                } catch (Exception e) {                    
                    artefactDelta.setGrabAttention(true);
                    logger.error("Artefact " + file.getName()
                            + " was failed to update");
                    BPDUtil
                            .addTasks(MARKER_TYPE_PROBLEM,
                                    "Failed to save changes ", "", file,
                                    4);
                }                
            } else if (noninteractive && !artefactDelta.isSynchRequired()) {
                counter++;                
            }            
        }
    }
    
    /**
     * Wraps the synchroniser's delta in a single FatomDelta keyed by the resource id, so each
     * file's table holds one entry. The delta list is copied into a new ArrayList. The method
     * returns true on every path.
     */
    private boolean setFatomDeltaAndgetUpdateFlag(Hashtable deltaHash,
            String resourceId, TypeSynchroniser synchroniser) {
        boolean updateFlag;
        FatomDelta fd = new FatomDelta();
        fd.setResourceID(resourceId);
        fd.setStepID(resourceId);
        ArrayList typedelta = new ArrayList();
        typedelta.addAll(synchroniser.getDelta());
        updateFlag = true;
        fd.setTagDelta(typedelta);
        deltaHash.put(fd.getStepID(), fd);
        return updateFlag;
    }

    /**
     * Returns the first non-null wrapper the shared synchroniser finds among the page's editors.
     * `getEditor(false)` does not restore editors that have not been instantiated, so those are
     * passed as null.
     */
    protected Wrapper getWrapperFromEditor(IFile file) {
        Wrapper wrapper = null;
        IEditorReference[] editorRefs = targetPart.getSite().getPage()
                .getEditorReferences();
        for (int i = 0; i < editorRefs.length; i++) {
            IEditorPart editorPart = editorRefs[i].getEditor(false);
            wrapper = typeSynchroniser.getWrapper(editorPart, file);
            if (wrapper != null) {
                break;
            }
        }
        return wrapper;
    }

    /**
     * Reads the file with Java deserialisation. Content that is not a Wrapper, an out-of-sync
     * resource or any read failure yields null after logging. The stream is closed in every case.
     */
    public static Wrapper getStepWrapper(IFile file) {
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
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {                    
                    logger.error("Synchronise Aritfacts :" + e);
                }
        }
        return stepWrapper;
    }    
        
    /**
     * Serialises the wrapper to bytes and replaces the file contents with force set and without
     * local history. It returns the same wrapper on success or null on any failure.
     */
    public static Wrapper saveArtefact(IFile file, Wrapper wrapper) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(wrapper);
            out.close();
            // Save new content to file
            file.setContents(new ByteArrayInputStream(bos.toByteArray()),
                    true, false, null);
            bos.close();
            return wrapper;
        } catch (Exception e) {            
            logger.error("Error while saving the artefact:" + e.getMessage());
            return null;
        }
    }
    
    /**
     * Resets the type first, so an unknown or missing extension leaves it null and
     * `createTypeSynchroniser` falls back to empty tables. The checks are independent, so the last
     * matching extension constant wins.
     */
    public void setArtefactType(IFile file) {
        artefactType = null;
        String extension = file.getFileExtension();
        if (extension != null
                && extension.equals(SynchronisationConstants.EXPRESSION_EXTENSION))
            artefactType = SynchronisationConstants.EXPRESSION;
        if (extension != null
                && extension.equals(SynchronisationConstants.STEP_EXTENSION))
            artefactType = SynchronisationConstants.ACTIVITYSTEP;
        if (extension != null
                && extension.equals(SynchronisationConstants.BFTC_EXTENSION))
            artefactType = SynchronisationConstants.BFTC;
        if (extension != null
                && extension.equals(SynchronisationConstants.BYTESTREAM_EXTENSION))
            artefactType = SynchronisationConstants.BYTESTREAM;
        if (extension != null
                && extension.equals(SynchronisationConstants.XMLMESSAGE_EXTENSION))
            artefactType = SynchronisationConstants.XMLMESSAGE;
        if (extension != null
                && extension.equals(SynchronisationConstants.DEVICE_EXTENSION))
            artefactType = SynchronisationConstants.DEVICEMESSAGE;
    }

    /**
     * Skipped when the last file had no recognised type. Business process names are joined with
     * commas; for example, ["A", "B"] becomes "A, B". When both warnings apply they are separated
     * by blank lines. Interactive runs show a dialog, and non-interactive runs log the text in
     * upper case.
     */
    private void showWarningMessage() {
        if(artefactType!=null)
        {
        	String bpName = null;
        	String warningMesString=null;
        	String bpWarning = null;
        	for(Object bp : bpList)
        	{
        		if(bpName==null)
        			bpName=(String)bp;
        		else
        			bpName = bpName+", "+(String)bp;
        	}
        	bpWarning = "Please check the following BP(s) "+bpName+" mappings in the Events Editor before synchronising as the BP mappings might become invalid if BP was synchronised";
        	if(restrictionBase!=null && !restrictionBase.equals(""))
        		warningMesString = "You may have to republish the restricted type(s) "+restrictedType+" as basetype(s) "
        			+restrictionBase+ " might have changed.";        	        	
        	// `bpName` stays null when no business processes were collected, so the business
        	// process warning, which would otherwise contain "null", is never used in that case.
        	if(bpName!=null && !bpName.equals(""))
        	{
        		if(warningMesString==null||warningMesString.equals(""))
        			warningMesString=bpWarning;
        		else if(bpWarning!=null)
        		{
        			warningMesString=warningMesString+"\n\n\n";
        			warningMesString=warningMesString+bpWarning;
        		}
        	}
        	if(warningMesString!=null && !warningMesString.equals(""))
        	{
        		if (noninteractive == false)
                {
                    MessageDialog.openWarning(shell, SYNCHRONISE_ARTEFACT_MESSAGE, warningMesString);
                }
        		else
        			logger.info("\n\n"+warningMesString.toUpperCase()+"\n");
        	}	
        }        
    }
    
    /**
     * Applies only to BFTC files in UI mode that have unsaved editor changes. Declining skips the
     * file; accepting saves the editor synchronously before the file is read from disk.
     */
    private boolean isSavedBeforeSynchronization(IFile file,
            IProgressMonitor pm) {
        boolean silentMode = BpdesignerPlugin.getDefault().isSilent();
        if (!silentMode && file.getFileExtension().
                equals(SynchronisationConstants.BFTC_EXTENSION)) {
            boolean isSaveRequired = BPDUtil.isSaveRequired(file);
            if (isSaveRequired) {
                boolean response = MessageDialog.openQuestion(shell,
                        SAVE_ARTEFACT_DIALOG_TITLE, SAVE_ARTEFACT_DIALOG_MESSAGE);
                if (response == false) {
                    pm.worked(1);
                    return false;
                } else {
                    IEditorPart editorPart = BPDUtil.getEditorPartForFile(file);
                    editorPart.doSave(null);
                }
            }
        }
        return true;
    }    
}
