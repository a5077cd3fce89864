/*
 * Shows artefact deltas in a five-column SWT table inside an Eclipse view and lets the user
 * synchronise one row by double-clicking it. refresh builds one row per ArtefactDelta and stores
 * the delta as the row's data. The double-click handler reads that data back, opens a
 * SynchroniseFatomDialog, may ask for confirmation, and then goes through save and saveArtefact
 * before rewriting the row and pushing the new wrapper into open editors. saveArtefact applies tag
 * deltas through either a BPDScreenSyncController or a TypeSynchroniser, depending on artefact
 * type, and validate sends checking to the type synchroniser with the matching open editor when
 * there is one. createPartControl must run before refresh or clear, because both use the table it
 * creates.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils.ui;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.syncutils.ArtefactDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.FatomDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.SynchronisationConstants;
import com.fennomex.bankfusion.bpdesigner.syncutils.SynchroniseArtefacts;
import com.fennomex.bankfusion.bpdesigner.syncutils.SynchroniseArtefactsReport;
import com.fennomex.bankfusion.bpdesigner.syncutils.TypeSynchroniser;
import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.BPDScreenSyncController;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;

import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Registers as an ISelectionListener, but selectionChanged has an empty body, so selection events
 * leave the view unchanged.
 */
public class TypesSyncView extends ViewPart implements ISelectionListener {

    private final static transient Log LOG = LogFactory.getLog(TypesSyncView.class.getName());

    private static final String NOT_UPDATED_MESSAGE = "Not Updated";
    private static final String PUBLISHED_MESSAGE = "Published";
    private static final String REQUIRED_MESSAGE = "Required";
    private static final String DESCRIPTION = "Description";
    private static final String DEFAULT_VALUE = "Default Value";
    private static final String ACTION = "Action";
    private static final String TAG_NAME = "Tag Name";
    private static final String TAG_TYPE = "Tag Type";
    private static final String DISPLAY_NAME = "Display Name";
    private static final String CURRENT_STATUS = "Current Status";
    private static final String SYNCHRONISATION = "Synchronisation";
    private static final String ARTEFACT_TYPE = "Artefact Type";
    private static final String ARTEFACT_ID = "Artefact ID";
    private static final String FAILED_TO_UPDATE_MESSAGE = "Failed to update ";
    private static final String NOT_REQUIRED_MESSAGE = "Not Required";
    private static final String UPDATED_MESSAGE = "Updated";
    private static final String SAVE_CONFIRMATION_MESSAGE = "Do you wish to save changes to the file ";
    private static final String SYNCHRONISE_ARTEFACT = "Synchronise Artefact";
    /**
     * Created in createPartControl, with columns 0 to 4 holding ID, type, synchronisation, current
     * status and display name; synchronizeArtefact writes to indexes 2 and 3 by position, so the
     * column order must stay fixed.
     */
    private Table table;
    private static final String QUESTION_MARK_MESSAGE = " ?";
    private static final String COLON_APPENDER = " : ";
    /**
     * Shown in the status column only for BFTC, BYTESTREAM and XMLMESSAGE rows whose delta carries
     * the warning flag.
     */
    private static final String MANUAL_UPDATION_MESSAGE = "Manual Update Required - remove the tags to be synchronised";

    public void createPartControl(Composite parent) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(" Creating the sync view started");
        }
        // SINGLE selection means getSelection returns at most one item, which is why the
        // double-click handler only looks at index 0.
        table = new Table(parent, SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER);

        table.setBounds(100, 100, 2000, 2000);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        // The five columns must match the five strings that refresh writes per row and the five
        // columns its pack loop visits.
        TableColumn tableColumn = new TableColumn(table, SWT.BORDER, 0);
        tableColumn.setText(ARTEFACT_ID);
        tableColumn.setWidth(400);

        tableColumn = new TableColumn(table, SWT.BORDER, 1);
        tableColumn.setWidth(100);
        tableColumn.setText(ARTEFACT_TYPE);

        tableColumn = new TableColumn(table, SWT.BORDER, 2);
        tableColumn.setWidth(100);
        tableColumn.setText(SYNCHRONISATION);

        tableColumn = new TableColumn(table, SWT.BORDER, 3);
        tableColumn.setWidth(100);
        tableColumn.setText(CURRENT_STATUS);

        tableColumn = new TableColumn(table, SWT.BORDER, 4);
        tableColumn.setWidth(200);
        tableColumn.setText(DISPLAY_NAME);

        this.table.addMouseListener(new MouseAdapter() {


            public void mouseDoubleClick(MouseEvent e) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug(" Mouse Double clicked on TypeSyncView");
                }
                TableItem[] currentSelection = table.getSelection();
                // Checked before any getItem call, so double-clicking an empty table does nothing.
                if (table.getItemCount() == 0) {
                    return;
                }
                // With no selection the handler falls back to the topmost visible row, so if the
                // table is scrolled with row 7 at the top, that row is synchronised.
                TableItem ti = (currentSelection.length == 0) ? table.getItem(table.getTopIndex()) : currentSelection[0];
                table.showItem(ti);
                Shell shell = Display.getCurrent().getActiveShell();
                // Starts false; syncArtefact receives it by value, so whatever that method assigns
                // stays local to it.
                boolean cancelFlag = false;
                // Rows cleared by clear() carry null data and are skipped, as are rows whose delta
                // no longer needs synchronisation.
                ArtefactDelta artefactdelta = (ArtefactDelta) ti.getData();
                SynchroniseArtefactsReport report = new SynchroniseArtefactsReport();
                if (artefactdelta != null && artefactdelta.isSynchRequired()) {
                    syncArtefact(cancelFlag, report, artefactdelta, ti, shell);
                }

            }


        });
        if (LOG.isDebugEnabled()) {
            LOG.debug("Creating the sync view completed successfully");
        }
    }

    /**
     * Runs the dialog and confirmation steps for one row; its cancelFlag parameter is overwritten
     * here and never read back by the caller.
     */
    private void syncArtefact(boolean cancelFlag, SynchroniseArtefactsReport report, ArtefactDelta artefactdelta, TableItem ti, Shell shell) {
        String[] columnHeaders = { ARTEFACT_ID, TAG_TYPE, TAG_NAME, ACTION, DEFAULT_VALUE, DESCRIPTION };
        SynchroniseFatomDialog sfd = new SynchroniseFatomDialog(shell, artefactdelta.getStepDelta(), columnHeaders,
                artefactdelta.getArtefactResource().getName(), false);
        if (LOG.isInfoEnabled()) {
            LOG.info(report.printDetailsFromTableItem(artefactdelta));
        }
        sfd.setBlockOnOpen(true);
        sfd.open();
        // Counts as accepted only when OK was pressed and the delta is not yet updated; pressing
        // OK on an already updated delta gives true & false, so the flow cancels.
        if (!(sfd.getIsOkPressed() & !artefactdelta.isUpdated())) {
            cancelFlag = true;
        }
        sfd.close();
        if (!cancelFlag) {
            if (!artefactdelta.isUpdated()) {
                String artefactType = artefactdelta.getArtefactType();
                // BFTC artefacts are synchronised without a question and with setIsDirty true for
                // the editor; every other type first asks to save, and passes false if the user
                // agrees.
                if (artefactType != null && artefactType.equals(SynchronisationConstants.BFTC)) {
                    synchronizeArtefact(true, artefactdelta, ti, report, shell);
                } else if (MessageDialog.openQuestion(shell, SYNCHRONISE_ARTEFACT, SAVE_CONFIRMATION_MESSAGE + artefactdelta.getArtefactID()
                        + QUESTION_MARK_MESSAGE)) {
                    synchronizeArtefact(false, artefactdelta, ti, report, shell);
                }
            }
        }

    }

    /**
     * A null wrapper from save leaves the row untouched; on an exception the error is shown and
     * only the status column changes, so the synchronisation column still reads Required.
     */
    private void synchronizeArtefact(boolean setIsDirty, ArtefactDelta artefactdelta, TableItem ti, SynchroniseArtefactsReport report, Shell shell) {
        Wrapper wrapper = null;
        try {
            wrapper = save(artefactdelta);
            if (wrapper != null) {
                ti.setText(3, UPDATED_MESSAGE);
                ti.setText(2, NOT_REQUIRED_MESSAGE);
                updateOpenEditor(wrapper, setIsDirty, artefactdelta.getArtefactResource());
                // Runs after the row cells are rewritten, so the report reads the new status text.
                report.printSummaryFromTable(table, true);
            }
        } catch (Exception e) {
            MessageDialog.openError(shell, SYNCHRONISE_ARTEFACT, FAILED_TO_UPDATE_MESSAGE + artefactdelta.getArtefactID() + COLON_APPENDER
                    + e.getMessage());
            ti.setText(3, FAILED_TO_UPDATE_MESSAGE);
        }
    }

    /**
     * Always asks for a save; saveArtefact can still switch that off for a BFTC artefact whose
     * editor is open, and subclasses may override this hook.
     */
    protected Wrapper save(ArtefactDelta artefactdelta) throws Exception {
        boolean isSave = true;
        Wrapper wrapper = saveArtefact(artefactdelta, isSave);
        return wrapper;
    }

    /**
     * Gives every editor reference's part to the type synchroniser, which must pick the one
     * matching fileResource; getEditor(false) can give null for an editor that has not been
     * restored, and that null is passed on as well.
     */
    public static void updateOpenEditor(Wrapper wrapper, boolean isDirty, IFile fileResource) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Updating the artefact editor " + fileResource.getFullPath().toOSString());
        }
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // Without an active workbench window there are no editors to update, so the method
        // returns.
        if (window == null) {
            return;
        }
        IEditorReference[] editorRefs = window.getActivePage().getEditorReferences();
        for (int i = 0; i < editorRefs.length; i++) {
            IEditorPart ed = editorRefs[i].getEditor(false);
            SynchroniseArtefacts.getTypeSynchroniser().updateWrapper(ed, fileResource, wrapper, isDirty);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("Updating the artefact editor " + fileResource.getFullPath().toOSString() + " completed");
        }
    }

    public void setFocus() {}

    public void selectionChanged(IWorkbenchPart part, ISelection sel) {}

    /**
     * Replaces all rows with one per list entry in list order; each entry must be an
     * ArtefactDelta, or the cast fails partway through filling the table.
     */
    public void refresh(ArrayList rowOfSyncView) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Updating the sync view started");
        }
        table.removeAll();
        for (int i = 0; i < rowOfSyncView.size(); i++) {
            ArtefactDelta artefactdelta = (ArtefactDelta) rowOfSyncView.get(i);
            TableItem ti = new TableItem(table, SWT.NONE);
            // For these three types the status checks published, then updated, then warning; a
            // delta that is not published, not updated and has a warning shows the manual-update
            // message here but Not Updated under the other branch.
            if (artefactdelta.getArtefactType() != null && (artefactdelta.getArtefactType().equals(SynchronisationConstants.BFTC) || artefactdelta.getArtefactType().equals(SynchronisationConstants.BYTESTREAM) || artefactdelta.getArtefactType().equals(SynchronisationConstants.XMLMESSAGE))) {
                ti.setText(new String[] {
                        artefactdelta.getArtefactID(),
                        artefactdelta.getArtefactType(),
                        artefactdelta.isSynchRequired() ? REQUIRED_MESSAGE : NOT_REQUIRED_MESSAGE,
                        artefactdelta.isPublished() ? PUBLISHED_MESSAGE : artefactdelta.isUpdated() ? UPDATED_MESSAGE : artefactdelta.isWarning() ? MANUAL_UPDATION_MESSAGE : NOT_UPDATED_MESSAGE,
                        artefactdelta.getDisplayName() });
            } else {
                ti.setText(new String[] {
                        artefactdelta.getArtefactID(),
                        artefactdelta.getArtefactType(),
                        artefactdelta.isSynchRequired() ? REQUIRED_MESSAGE : NOT_REQUIRED_MESSAGE,
                        artefactdelta.isPublished() ? PUBLISHED_MESSAGE : artefactdelta.isUpdated() ? UPDATED_MESSAGE : NOT_UPDATED_MESSAGE,
                        artefactdelta.getDisplayName() });
            }

            // Flagged deltas are drawn dark red; the colour is set on every row so that colours
            // from earlier contents do not carry over.
            if (artefactdelta.isGrabAttention()) {
                ti.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_RED));
            } else {
                ti.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
            }
            // This stored delta is what the double-click handler later casts back and
            // synchronises.
            ti.setData(artefactdelta);

            IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            if (window != null) {
                // Called once per row while a workbench window is active; the body below is empty,
                // so only subclasses that override it add behaviour.
                getExpressionview(window);
            }

        }
        // Packs all five columns to their content after filling, replacing the widths given in
        // createPartControl.
        for (int i = 0; i < 5; i++) {
            TableColumn tableColumn = table.getColumn(i);
            tableColumn.pack();
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("Updating the sync view completed");
        }
    }

    protected void getExpressionview(IWorkbenchWindow window) {

    }

    /**
     * Blanks the text of rows whose ID equals artefactID, but drops the data of every row, so no
     * row responds to a double-click until refresh runs again.
     */
    public void clear(String artefactID) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Clear the sync view started");
        }
        String[] text = { "", "", "", "", "" };
        TableItem[] row = table.getItems();
        for (int i = 0; i < row.length; i++) {
            TableItem ti = row[i];
            if (ti.getText(0).equals(artefactID)) {
                ti.setText(text);
            }
            ti.setData(null);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("Clear the sync view completed");
        }
    }

    /**
     * Applies the delta for the wrapper's resource ID (property "300") to the wrapper's tag tables
     * and returns either the saved result or the unsaved wrapper; exceptions are logged and
     * rethrown to the caller.
     */
    public static Wrapper saveArtefact(ArtefactDelta artefactdelta, boolean isSave) throws Exception {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Synchronising and updating the aretefact " + artefactdelta.getArtefactID());
        }
        try {
            IFile file = artefactdelta.getArtefactResource();
            Wrapper fatomWrapper = artefactdelta.getWrapper();
            String artefactType = artefactdelta.getArtefactType();
            Hashtable outPutTags = new Hashtable();
            Hashtable inputTags = new Hashtable();
            String fatomResourceID = (String) fatomWrapper.getProperty("300");
            // Activity steps use both metadata entries "019" and "020"; BFTC, BYTESTREAM,
            // XMLMESSAGE and DEVICEMESSAGE use only "019"; any other type keeps two empty tables.
            if (artefactType != null && artefactType.equals(SynchronisationConstants.ACTIVITYSTEP)) {
                inputTags = (Hashtable) fatomWrapper.getMetaData().get("019");
                outPutTags = (Hashtable) fatomWrapper.getMetaData().get("020");
            } else if (artefactType != null && ((artefactType.equals(SynchronisationConstants.BFTC)) || (artefactType.equals(SynchronisationConstants.BYTESTREAM)) || (artefactType.equals(SynchronisationConstants.XMLMESSAGE)) || (artefactType.equals(SynchronisationConstants.DEVICEMESSAGE)))) {
                inputTags = (Hashtable) fatomWrapper.getMetaData().get("019");
            }
            Hashtable stdelta = artefactdelta.getStepDelta();
            FatomDelta fatom = (FatomDelta) stdelta.get(fatomResourceID);
            // When the step delta has no entry for this ID, no synchroniser runs, yet the delta is
            // still marked updated and the wrapper is saved below.
            ArrayList td = fatom != null ? fatom.getTagDelta() : null;
            TypeSynchroniser ts;
            if (fatom != null) {
                if (artefactType != null && artefactType.equals(SynchronisationConstants.BFTC)) {
                    // The screen controller replaces fatomWrapper with its screen metadata;
                    // outside silent mode, an open editor for the file turns off isSave, so the
                    // file is not written and the wrapper goes back for the editor to take.
                    BPDScreenSyncController bpdScreenSyncController = new BPDScreenSyncController(td, fatomWrapper, artefactType, file);
                    bpdScreenSyncController.synchronize();
                    fatomWrapper = bpdScreenSyncController.getScreenMetadata();
                    boolean isSilent = BpdesignerPlugin.getDefault().isSilent();
                    if (!isSilent) {
                        boolean editorOpen = BPDUtil.checkIfEditorOpenForFile(artefactdelta.getArtefactResource());
                        if (editorOpen) {
                            isSave = false;
                        }
                    }
                } else {
                    // Non-BFTC types hand their tag tables, resource ID and type to a
                    // TypeSynchroniser together with the tag delta list.
                    ts = new TypeSynchroniser(inputTags, outPutTags, fatomResourceID, artefactType);
                    ts.setDelta(td);
                    ts.update();
                }
            }
            // For message types, the input tag table is put back under "019" and the wrapper is
            // pushed to updateWrapper with no editor and no dirty flag.
            if (artefactType != null && (artefactType.equals(SynchronisationConstants.XMLMESSAGE) || artefactType.equals(SynchronisationConstants.DEVICEMESSAGE))) {
                fatomWrapper.getMetaData().put("019", inputTags);
                SynchroniseArtefacts.getTypeSynchroniser().updateWrapper(null, file, fatomWrapper, false);
            }
            // fatomWrapper can only be null here if the screen controller returned null; then the
            // delta flags stay unchanged and null is returned, which synchronizeArtefact treats as
            // nothing to show.
            if (fatomWrapper != null) {
                artefactdelta.setSynchRequired(false);
                artefactdelta.setUpdated(true);
                if (isSave) {
                    // Returning here skips the completion debug log below.
                    return SynchroniseArtefacts.saveArtefact(file, fatomWrapper);
                }
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("Synchronising and updating the aretefact " + artefactdelta.getArtefactID() + " completed successfully.");
            }
            return fatomWrapper;

        } catch (Exception e) {
            LOG.error("Error updating the aretefact " + artefactdelta.getArtefactID() + " after synchronisation. " + e.getMessage());
            throw e;
        }
    }

    /**
     * Returns whether the check passed. In silent mode only XMLMESSAGE and BYTESTREAM are checked
     * and every other type passes. With no active window the result is false. Otherwise an editor
     * whose input name equals the artefact file name is checked with that editor, and if no editor
     * matches, the check runs without one.
     */
    public static boolean validate(ArtefactDelta artefactdelta, boolean isNonInteractive, String artefactType) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Checking the attribute references ");
        }
        boolean isConfirmedToIgnoreErrors = true;
        boolean isSilent = BpdesignerPlugin.getDefault().isSilent();
        if (isSilent) {
            if (SynchronisationConstants.XMLMESSAGE.equals(artefactType) || SynchronisationConstants.BYTESTREAM.equals(artefactType)) {
                return SynchroniseArtefacts.getTypeSynchroniser().validate(null, artefactdelta, isNonInteractive, false);
            } else {
                return true;
            }
        }
        boolean isOpen = false;
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (window == null) {
            return false;
        }
        IEditorReference[] editorRefs = window.getActivePage().getEditorReferences();
        if (editorRefs.length == 0) {
            isConfirmedToIgnoreErrors = SynchroniseArtefacts.getTypeSynchroniser().validate(null, artefactdelta, isNonInteractive, false);
        } else {
            for (int i = 0; i < editorRefs.length; i++) {
                IEditorPart ed = editorRefs[i].getEditor(false);
                if (ed != null) {
                    // Editors are matched by file name only, not full path; when several match,
                    // each call overwrites the flag, so the last matching editor decides the
                    // result.
                    if (ed.getEditorInput().getName().equals(artefactdelta.getArtefactResource().getName())) {
                        isOpen = true;
                        isConfirmedToIgnoreErrors = SynchroniseArtefacts.getTypeSynchroniser().validate(ed, artefactdelta, isNonInteractive, true);
                    }
                }

            }
            if (isOpen == false) {
                isConfirmedToIgnoreErrors = SynchroniseArtefacts.getTypeSynchroniser().validate(null, artefactdelta, isNonInteractive, false);
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("Checking the attribute references completed");
        }
        return isConfirmedToIgnoreErrors;
    }

}
