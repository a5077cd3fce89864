package com.fennomex.bankfusion.bpdesigner.syncutils.ui;

import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.syncutils.BPDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.ConversionManager;
import com.fennomex.bankfusion.bpdesigner.syncutils.FatomDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.StepSynchroniser;
import com.fennomex.bankfusion.bpdesigner.syncutils.actions.SynchroniseBP;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.MappingAnalyser;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.BPDiagramSyncObject;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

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
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.ViewPart;

/**
 * This class implements the micro-flow(s) synchronisation view for the BF Designer Workbench.
 * A table is displayed for the changed micro-flow(s). Double-clicking a row synchronises and/or converts
 * the selected micro-flow. Methods / Constructors in this class must be invoked
 * only through the user interface thread (event dispatching thread)
 */
public class BPSyncView extends ViewPart implements ISelectionListener {

	/** Represents the version of the file in CVS. */
	public static final String CVSREVISION = "$Revision: 1.21 $"; //$NON-NLS-1$
	static {
		// Registers this class's revision string with Tracer once, when the class is loaded.
		Tracer.register(CVSREVISION);
	}
	private static final transient Log LOG = LogFactory.getLog(BPSyncView.class.getName());
	public Table table;

	/**
	 * Shared by all views. Maps a file name to a table from each key reported by StepSynchroniser
	 * to its removed mappings. It is replaced as a whole by each run of generateRemvmapAndSave
	 * that gets past the out-of-sync check.
	 */
	private static Hashtable removedMappings;
	/**
	 * Put into the delta's own mapping hash before steps are synchronised, and it stays there
	 * afterwards.
	 */
	private static final String IS_UPDATE = "IsUpdate";
	/**
	 * this constants represents the string 'INPUT TAG'
	 */
	private static final String INPUT_TAG = "INPUT TAG";

	/**
	 * this constants represents the string 'OUTPUT TAG'
	 */
	private static final String OUTPUT_TAG = "OUTPUT TAG";

	/**
	 * This is a callback that will allow us to create the viewer and initialize it.
	 */
	@Override
	public void createPartControl(Composite parent) {
		//Create table which will show the changed micro-flow(s) information
		table = new Table(parent, SWT.BORDER);
		table.setBounds(100, 100, 2000, 2000);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		TableColumn tableColumn = new TableColumn(table, SWT.BORDER, 0);
		tableColumn.setText("Micro-flow ID");
		tableColumn.setWidth(400);
		tableColumn = new TableColumn(table, SWT.BORDER, 1);
		tableColumn.setWidth(100);
		tableColumn.setText("Synchronisation");
		tableColumn = new TableColumn(table, SWT.BORDER, 2);
		tableColumn.setWidth(100);
		tableColumn.setText("Conversion");
		tableColumn = new TableColumn(table, SWT.BORDER, 3);
		tableColumn.setWidth(100);
		tableColumn.setText("Current Status");
		//To Show updated displayName in View for Micro-Flow if user updates displayName of Micro-Flow
		tableColumn = new TableColumn(table, SWT.BORDER, 4);
		tableColumn.setWidth(200);
		tableColumn.setText("Display Name");
		table.addMouseListener(new org.eclipse.swt.events.MouseAdapter() {

			@Override
			public void mouseDoubleClick(MouseEvent mouseEvent) {

				TableItem[] selection = table.getSelection();
				TableItem row = null;
				// With no selection, the topmost visible row is used instead.
				if (selection.length == 0) {
					if (table.getItemCount() == 0) {
						return;
					}
					row = table.getItem(table.getTopIndex());
				} else {
					row = selection[0];
				}
				table.showItem(row);
				Shell shell = Display.getCurrent().getActiveShell();
				// The row data is the BPDelta stored by refresh. clear sets it to null, so
				// double-clicking a cleared row does nothing.
				BPDelta bpdelta = (BPDelta) row.getData();

				if (bpdelta != null) {
					// A delta with an error message is only reported. The resource it names must
					// be synchronised first.
					if (bpdelta.getErrorMessage().length() > 0) {
						//One of the resource used by the changed microflow is out of Sync.. Synchronise that resource then try to synchronise the microflow
						MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), //
								"Error", null, bpdelta.getErrorMessage().toString(), MessageDialog.ERROR, new String[] { "OK" }, 0);
						messageDialog.open();
						return;
					}

					if (bpdelta.isSynchRequired() || bpdelta.isConvRequired()) {
						synchroniseOrConversion(bpdelta, shell, row);
					}
				}
			}
		});
	}

	/**
	 * @param delta
	 */
	protected void updateOpenEditor(BPDelta delta) {
		// Re-sets the input of every open BPEditor on the active page whose file has the same full
		// path, so it shows the saved file. Without an active window nothing happens.
		// getEditor(false) does not restore editors that are not yet instantiated.
		IFile file = delta.getBPResource();
		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (workbenchWindow == null) {
			return;
		}
		IEditorReference[] refs = workbenchWindow.getActivePage().getEditorReferences();
		for (int i = 0; i < refs.length; i++) {
			IEditorPart editor = refs[i].getEditor(false);
			if (editor instanceof BPEditor) {
				BPEditor bpEditor = (BPEditor) editor;
				IFile edFile = ((FileEditorInput) bpEditor.getEditorInput()).getFile();
				if (edFile.getFullPath().toString().equals(file.getFullPath().toString())) {
					bpEditor.setInput(new FileEditorInput(file));
					bpEditor.getBPDiagram().resetTagLabels();
				}

			}
		}

	}

	@Override
	public void setFocus() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.ISelectionListener#selectionChanged(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection sel) {
		LOG.info("");
	}

	/**
	 * @param log
	 */
	public void refresh(ArrayList log) {
		// Rebuilds every row from the list in order; each element must be a BPDelta. The status
		// column takes, in order of precedence: Published, Updated, "Manual update required" when
		// an error message exists, then Not Updated.
		table.removeAll();
		BPDelta bpdelta = null;
		for (int i = 0; i < log.size(); i++) {
			bpdelta = (BPDelta) log.get(i);
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(new String[] { bpdelta.getBPID(), (bpdelta.isSynchRequired() == true ? "Required" : "Not Required"),
					(bpdelta.isConvRequired() == true ? "Required" : "Not Required"),//
					(bpdelta.isPublished() == true ? "Published" : (bpdelta.isUpdated() == true ? "Updated" :
					//One of the resource used by the changed microflow is out of Sync.. Synchronise that resource then try to synchronise the microflow
							(bpdelta.getErrorMessage().length() > 0 ? "Manual update required" : "Not Updated"))),
					bpdelta.getDisplayName() });
			if (bpdelta.isGrabAttention()) {
				item.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_RED));
			} else {
				item.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
			}
			item.setData(bpdelta);

		}
		// Size the columns to their contents
		TableColumn tableColumn;
		// 5 is the number of columns created in createPartControl.
		for (int i = 0; i < 5; i++) {
			tableColumn = table.getColumn(i);
			tableColumn.pack();
		}
	}

	public static Wrapper saveBP(BPDelta bpdelta) {
		// Synchronises and saves in one go. Returns null when a resource is out of sync or any
		// exception occurs.
		return (Wrapper) generateRemvmapAndSave(bpdelta, true);
	}

	/**
	 * Reads the micro-flow, converts it if required, synchronises its changed steps and records the mappings
	 * that get removed. The synchronised micro-flow is saved if isSave is set.
	 * 
	 * @param bpdelta
	 * @param isSave
	 * @return the saved wrapper if isSave is set, otherwise the synchronised diagram; null on failure
	 */
	private static Object generateRemvmapAndSave(BPDelta bpdelta, boolean isSave) {
		// Uses MessageDialog with Display.getCurrent(), so it must run on the UI thread. Every
		// exception is only logged and turned into null, the same result as the out-of-sync case.
		try {
			Hashtable remMap = new Hashtable();
			IFile file = bpdelta.getBPResource();
			InputStream inputStream = file.getContents(false);
			BPDiagram bpDiagram = BPDiagramSyncObject.getBPDiagram(file.getLocation().toString());

			// Read the diagram from the file contents
			bpDiagram = BPDiagramSyncObject.readBpDiagram(inputStream, bpDiagram, file.getLocation().toString());

			// Convert the BP if conversion is required
			if (bpdelta.isConvRequired()) {
				ConversionManager conversionManager = new ConversionManager(BpdesignerPlugin.getDefault().getConvConfig());
				bpDiagram = conversionManager.convertBP(bpDiagram);
			}
			LOG.info("Saving Synchronised Micro-flow " + file.getName());
			ArrayList chList = (ArrayList) bpDiagram.getChildren();
			Hashtable deltaHash = bpdelta.getStepDelta();
			MappingAnalyser mapAnalyser = new MappingAnalyser(bpDiagram);
			mapAnalyser.setIncludeSelfRefs(true);
			mapAnalyser.setBfgResource(file);
			Hashtable mappingHash = bpdelta.getMappingHash();
			// mark the mapping hash as being used for an update
			mappingHash.put(IS_UPDATE, Boolean.TRUE);

			ArrayList<String> errorMsg = new ArrayList<String>();
			GraphFatom gf0;
			Object obj;
			Wrapper bpStepWpr;
			Wrapper fatomWrapper;
			String resouceID;
			// For each micro-flow step, assign the parent display names to the complex input/output tags
			for (int i = 0; i < chList.size(); i++) {
				obj = chList.get(i);
				if (obj instanceof GraphFatom) {
					gf0 = (GraphFatom) chList.get(i);
					bpStepWpr = gf0.getBpStep();
					fatomWrapper = (Wrapper) bpStepWpr.getProperty("023");
					resouceID = (String) fatomWrapper.getProperty("300");
					if ("BusinessProcess".equals(resouceID)) {
						setParentDisplayNameInChild(fatomWrapper);
					}
				}

			}

			// Synchronise each changed step and collect the removed mappings.
			// Resources reported as out of sync are appended to 'errorMsg'.
			// If 'errorMsg' is not empty after looping is complete, then display that information to the user and stop further processing
			for (int i = 0; i < chList.size(); i++) {
				obj = chList.get(i);
				if (obj instanceof GraphFatom) {
					gf0 = (GraphFatom) chList.get(i);
					bpStepWpr = gf0.getBpStep();
					fatomWrapper = (Wrapper) bpStepWpr.getProperty("023");
					String stepID = (String) fatomWrapper.getProperty("004");
					FatomDelta fatomDelta = (FatomDelta) deltaHash.get(stepID);
					// A step is synchronised only if it has a step delta or a mapping-hash entry
					// under its property "004".
					if (fatomDelta != null || mappingHash.containsKey(stepID)) {
						StepSynchroniser stepSynchroniser = new StepSynchroniser(fatomWrapper);
						stepSynchroniser.setMapAnalyser(mapAnalyser);
						stepSynchroniser.setMappingHash(mappingHash);
						if (stepSynchroniser.synchroniseStep()) {
							stepSynchroniser.updateStep();
							// Merges this step's removed mappings into remMap key by key, so
							// repeated keys across steps are combined rather than overwritten.
							Hashtable remMapSS = stepSynchroniser.getRemovedMappings();
							Iterator remMapSSItr = remMapSS.keySet().iterator();
							while (remMapSSItr.hasNext()) {
								String key = (String) remMapSSItr.next();
								String newInfo = (String) remMapSS.get(key);
								storeNewInfoIntoRemoveMap(remMap, key, newInfo);
							}
							stepSynchroniser.setRemovedMappings(new Hashtable());
							// Assign the ID types for the synchronised step
							BPDUtil.assignIdTypeContainer(fatomWrapper);
						}
						// Out-of-sync resources are collected even when synchroniseStep returned
						// false.
						if (!stepSynchroniser.getResourcesOutOfSync().equals("")) {
							errorMsg.add(stepSynchroniser.getResourcesOutOfSync());
						}
					}
				}
			}

			// Any out-of-sync resource stops the run: nothing is saved, and removedMappings keeps
			// its previous contents.
			if (!errorMsg.isEmpty()) {
				StringBuffer message = new StringBuffer(125);
				message.append("Following resource(s) used in microflow \"" + file.getName() + "\" is/are out of sync.\n ");
				for (String msg : errorMsg) {
					message.append(msg).append(" \n ");
				}
				message.append("The resource(s) should be synchronised and re-published first and then this microflow should be synchronised. \n ");
				MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), //
						"Error", null, message.toString(), MessageDialog.ERROR, new String[] { "OK" }, 0);
				messageDialog.open();
				return null;
			}

			Wrapper wrapper;
			// Only the latest file's removed mappings are kept.
			removedMappings = new Hashtable();
			removedMappings.put(file.getName(), remMap);

			if (isSave) {
				wrapper = saveBP(bpdelta, bpDiagram);
				return wrapper;
			} else {
				return bpDiagram;
			}
		} catch (Exception e) {
			LOG.error(e.getMessage());
		}
		return null;
	}

	/**
	 * For each step, the mapping-hash entry keyed by the step wrapper's name replaces the contents
	 * of the step's "022" table. Steps missing either table are left unchanged. The delta flags
	 * are then set, whatever SynchroniseBP.saveBP returns.
	 */
	private static Wrapper saveBP(BPDelta bpdelta, BPDiagram bpDiagram) {
		IFile file = bpdelta.getBPResource();
		Hashtable mappingHash = bpdelta.getMappingHash();
		Hashtable map;
		Hashtable stepMapping;
		ArrayList chList = (ArrayList) bpDiagram.getChildren();
		GraphFatom gf0;
		Object obj;
		Wrapper bpStepWpr;
		Wrapper fatomWrapper;

		for (int i = 0; i < chList.size(); i++) {
			obj = chList.get(i);
			if (obj instanceof GraphFatom) {
				gf0 = (GraphFatom) chList.get(i);
				bpStepWpr = gf0.getBpStep();
				fatomWrapper = (Wrapper) bpStepWpr.getProperty("023");
				map = (Hashtable) mappingHash.get(fatomWrapper.getName());
				stepMapping = (Hashtable) fatomWrapper.getProperty("022");
				if (map != null && stepMapping != null) {
					stepMapping.clear();
					stepMapping.putAll(map);
				}
			}
		}
		// This API saves the BPDiagram to IFile
		Wrapper wrapper = SynchroniseBP.saveBP(file, bpDiagram);

		bpdelta.setUpdated(true);
		bpdelta.setSynchRequired(false);
		bpdelta.setConvRequired(false);
		return wrapper;
	}

	/**
	 * @return the removedMappings
	 */
	public static Hashtable getRemovedMappings() {
		// Created on first access, so callers never receive null.
		if (removedMappings == null) {
			removedMappings = new Hashtable();
		}
		return removedMappings;
	}

	/**
	 * @param removedMappings
	 *            the removedMappings to set
	 */
	public static void setRemovedMappings(Hashtable removedMappings) {
		BPSyncView.removedMappings = removedMappings;
	}

	/**
	 * Builds the confirmation text for each file. A step's comma-separated mappings are listed one
	 * per line with a tab, so "a,b" becomes "\ta\n\tb\n". Returns "" for a null or empty table.
	 */
	public static String viewRemovedMappings(Hashtable table) {
		if (table != null && !table.isEmpty()) {
			StringBuffer sBuffer = new StringBuffer(75);
			String fileName;
			Iterator hashIt = table.keySet().iterator();
			while (hashIt.hasNext()) {
				fileName = (String) hashIt.next();
				sBuffer
						.append("\nFollowing Mappings in ").append(fileName).append(" will be removed/broken: ")
						.append("\n").append("Do you want to continue?").append("\n");
				Hashtable fatoms = (Hashtable) table.get(fileName);
				if (fatoms != null && !fatoms.isEmpty()) {
					Iterator fatomsIt = fatoms.keySet().iterator();
					while (fatomsIt.hasNext()) {
						String fatomName = (String) fatomsIt.next();
						String removedMappings = (String) fatoms.get(fatomName);
						if (removedMappings != null && !removedMappings.equals("")) {
							sBuffer.append("\n").append(fatomName).append("\n");
							String[] strArr = removedMappings.split(",");
							for (String token : strArr) {
								sBuffer.append("\t").append(token).append("\n");
							}
						}
					}
				}

			}
			String mappingsReport = sBuffer.toString();
			// The check runs on the whole report, file and step names included. Without either tag
			// the caller skips the removed-mappings prompt.
			if (!mappingsReport.contains(INPUT_TAG) && !mappingsReport.contains(OUTPUT_TAG)) {
				return "";
			}
			return mappingsReport;
		} else {
			return "";
		}
	}

	/*
	 * This method resets the information of particular row of the changed micro-flow(s) table
	 * 
	 * @param artefactId Micro-flow id
	 */
	public void clear(String artefactId) {
		// Only the first row whose ID matches is blanked and detached. The row itself stays in the
		// table.
		String[] text = new String[] { "", "", "", "", "" };

		TableItem item;
		TableItem[] items = table.getItems();
		for (int i = 0; i < items.length; i++) {
			item = items[i];
			if (item.getText(0).equals(artefactId)) {
				item.setText(text);
				item.setData(null);
				return;
			}
		}
	}

	private void synchroniseOrConversion(BPDelta bpdelta, Shell shell, TableItem row) {
		boolean cancelFlag = false;
		// Deltas marked for attention, and conversion-only deltas, skip the step dialog.
		if (bpdelta.isSynchRequired() && !bpdelta.isGrabAttention()) {
			SynchroniseFatomDialog sfd = new SynchroniseFatomDialog(shell, bpdelta.getStepDelta());
			sfd.setBlockOnOpen(true);
			sfd.open();
			// Proceeds only if OK was pressed and the delta was not already updated. Both operands
			// of & are always evaluated.
			if (!(sfd.getIsOkPressed() & !bpdelta.isUpdated())) {
				cancelFlag = true;
			}
			sfd.close();
		}
		if (!cancelFlag && !bpdelta.isUpdated()) {
			// A first pass without saving, so removed mappings can be shown. The returned diagram
			// is then saved unchanged once the user confirms.
			BPDiagram bpDiagram = (BPDiagram) generateRemvmapAndSave(bpdelta, false);
			if (bpDiagram == null) {
				return;
			}
			String mappingsInfo = viewRemovedMappings(removedMappings);
			boolean continueSave = true;
			// Declining this prompt also skips the save prompt, because && short-circuits.
			if (mappingsInfo != null && !mappingsInfo.equals("")) {
				continueSave = MessageDialog.openQuestion(shell, "Mappings Removed", mappingsInfo);
			}
			if (continueSave
					&& MessageDialog.openQuestion(shell, "Synchronise Micro-flow", "Save changes to " + bpdelta.getBPID())) {

				Wrapper bfb = saveBP(bpdelta, bpDiagram);
				// Null only when SynchroniseBP.saveBP returned null. The delta flags were already
				// set in either case.
				if (bfb != null) {
					row.setText(1, "Not Required");
					row.setText(3, "Updated");
					updateOpenEditor(bpdelta);
				} else {
					MessageDialog.openError(shell, "Synchronise Micro-flow", "failed to update the Micro-flow" + bpdelta.getBPID());
					row.setText(3, "Failed to Update");
				}
			}
		}
	}

	/**
	 * @param remMap
	 * @param key
	 * @param newInfo
	 */
	private static void storeNewInfoIntoRemoveMap(Hashtable remMap, String key, String newInfo) {
		// Merging rule: when the new text contains the old, the new replaces it; when the old
		// contains the new, the old is kept; otherwise they are concatenated without a separator.
		// Old "x", new "xy" gives "xy"; old "xy", new "y" keeps "xy"; old "x", new "z" gives "xz".
		if (remMap.containsKey(key)) {
			String mappings = (String) remMap.get(key);
			if (mappings != null && newInfo != null) {
				if (newInfo.contains(mappings)) {
					mappings = newInfo;
				} else if (!mappings.contains(newInfo)) {
					mappings = new StringBuffer(mappings).append(newInfo).toString();
				}
			} else {
				mappings = newInfo;
			}
			remMap.put(key, mappings);
		} else {
			// For a new key, null info adds nothing.
			if (newInfo != null) {
				remMap.put(key, newInfo);
			}
		}
	}

	/**
	 * This method assigns the display name to the attributes of the complex.
	 * 
	 * @param fatomWrapper
	 */
	private static void setParentDisplayNameInChild(Wrapper fatomWrapper) {
		// Both the "019" and "020" tables must be present. Only COMPLEX attributes are touched,
		// each with its own "018" property passed on as the parent display name.
		Hashtable bpInputTag = (Hashtable) fatomWrapper.getProperty("019");
		Hashtable bpOutputTag = (Hashtable) fatomWrapper.getProperty("020");
		Enumeration attrEnum = null;
		Attribute attribute = null;
		String parentDisplayName;

		attrEnum = bpInputTag.elements();
		while (attrEnum.hasMoreElements()) {
			attribute = (Attribute) attrEnum.nextElement();
			if (attribute.getDataType().equals(DataType.COMPLEX)) {
				parentDisplayName = (String) attribute.getProperty("018");
				BPDUtil.setParentDisplayName(attribute, parentDisplayName, true);
			}
		}

		attrEnum = bpOutputTag.elements();
		while (attrEnum.hasMoreElements()) {
			attribute = (Attribute) attrEnum.nextElement();
			if (attribute.getDataType().equals(DataType.COMPLEX)) {
				parentDisplayName = (String) attribute.getProperty("018");
				BPDUtil.setParentDisplayName(attribute, parentDisplayName, true);
			}
		}
	}

}
