/*
 * Writes synchronisation reports for artefacts and business processes as fixed-width text rows,
 * mostly to the commons-logging logger at info level. Each row starts as a run of spaces as long
 * as its header (or up to the header's Description column). Each value is then written over the
 * spaces at the offset where its label appears in that header, so the header strings also define
 * the column positions. The list-level print methods write a banner and header, one row per delta,
 * then a closing banner. The single-delta methods only return strings, which callers may log or
 * show elsewhere.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class SynchroniseArtefactsReport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);

	}

	/**
	 * The column limits below truncate values before they are placed; a value longer than the gap
	 * to the next label spills into that column until the next placement overwrites it.
	 */
	private final static transient Log logger = LogFactory.getLog(SynchroniseArtefactsReport.class.getName());	
	private final static int ARTEFACT_ID_MAXLENGTH = 40;
	private final static int DISPLAYNAME_MAXLENGTH = 30;
	private final static int TAGNAME_MAXLENGTH = 34;
	private final static int PLUGINNAME_MAXLENGTH = 17;
	private final static String PLUGINNAME_APPENDER = "...";
	public final static String SYNCH_SUMMARY_START = "----------------------------------------------------------------- Summary of synchronisation ----------------------------------------------------------------- ";
	public final static String SYNCH_SUMMARY_END = "--------------------------------------------------------------- Summary of synchronisation ends -------------------------------------------------------------- ";
	public final static String SYNCH_DETAILS = "----------------------------------------------------------------- Details of synchronisation ---------------------------------------------------------------- ";
	private final static String ARTEFACT_TYPE = "ArtefactType";
	private final static String SYNCHRONISATION = "Synchronisation";
	private final static String STATUS = "Status";
	private final static String DISPLAY_NAME = "Display Name";
	private final static String TAG_TYPE = "TagType";
	private final static String TAG_NAME = "TagName";
	private final static String ACTION = "Action";
	private final static String ARTEFACT_ID = "ArtefactID";
	private final static String DEFAULT_VALUE = " Default Value ";
	private final static String DESCRIPTION = "Description";
	private final static String PUBLISHED = "Published";
	private final static String UPDATED = "Updated";
	private final static String NOT_UPDATED = "Not Updated";
	private final static String REQUIRED = "Required   ";
	private final static String NOT_REQUIRED = "Not Required";
	/**
	 * Read once when the instance is created, so a later change to the log level does not affect
	 * this report object.
	 */
	private boolean LOGGER_INFO = logger.isInfoEnabled();
	private final static String ALL_SYNCHRONISED = "The Selected Artefacts are up to date and do not require synchronisation.";
	/**
	 * The column offsets come from where each label sits in this string, so changing the spacing
	 * or the label text moves that column in every summary row.
	 */
	public final static String HEADER_SUMMARY = ARTEFACT_ID + "                          " + ARTEFACT_TYPE
			+ "        " + SYNCHRONISATION + "          " + STATUS + "                    " + DISPLAY_NAME + "\t\t\t\t ";
	/**
	 * In detail rows the Description column is not overwritten; rows are padded up to the
	 * Description label and the description is appended, so its length is unbounded.
	 */
	public final static String HEADER_DETAILS = ARTEFACT_ID + "                                 " + TAG_TYPE
			+ "       " + TAG_NAME + "                           " + ACTION + "     " + DESCRIPTION
			+ "                    \t\t\t\t                      ";
	private final static String MANUAL_UPDATION_MESSAGE = "Manual Update Required";
	private final static String STEPID = "Step ID";
	private final static String PLUGIN = "Plugin";
	private final static String TYPE = "Type";
	private final static String BPID = "BPID";
	private final static String CONVERSION = "Conversion";
	private final static String PUBLISHED_BPID = "Published BPID";
	public final static String BPSUMMARY_HEADER = BPID + "                                   " + CONVERSION + "       "
			+ SYNCHRONISATION + "      " + STATUS + "                    " + PUBLISHED_BPID + "               "
			+ DISPLAY_NAME + "\t\t\t\t ";
	public final static String BPDETAIL_HEADER = STEPID + "                                 " + PLUGIN
			+ "            " + TYPE + "       " + TAG_NAME + "                           " + ACTION + "     "
			+ DESCRIPTION + "                    \t\t\t\t                      ";
	private final static String BPSEPARATOR = "=========================================";
	private boolean LOGGER_DEBUG = logger.isDebugEnabled();

	private void printSummaryHeader() {
		if(LOGGER_INFO) {
			logger.info(SYNCH_SUMMARY_START);
			logger.info(HEADER_SUMMARY);
		}
	}

	private void printSummaryFooter() {
		if(LOGGER_INFO)
		logger.info(SYNCH_SUMMARY_END);
	}

	/**
	 * Writes the details banner before the column header, so the same banner both opens and closes
	 * a details block.
	 */
	private void printDetailsHeader() {
		if(LOGGER_INFO) {
			printDetailsFooter();
			logger.info(HEADER_DETAILS);
		}
	}

	public void printDetailsFooter() {

		if(LOGGER_INFO)
		logger.info(SYNCH_DETAILS);
	}

	/**
	 * Each element must be an ArtefactDelta, or the cast throws ClassCastException; an empty list
	 * still writes the header and footer.
	 */
	public void printSummary(ArrayList rowOfSyncView, boolean triedToSave) {
		printSummaryHeader();
		ArtefactDelta artefactDelta = null;

		// Rows are formatted only when info logging was enabled at construction time.
		for (int i = 0; i < rowOfSyncView.size(); i++) {
			artefactDelta = (ArtefactDelta) rowOfSyncView.get(i);
			if(LOGGER_INFO)
			logger.info(printSummary(artefactDelta, triedToSave));
		}
		printSummaryFooter();
	}

	/**
	 * Builds one summary row whose length is that of HEADER_SUMMARY. A value that reaches past the
	 * end of the buffer does not fail: StringBuffer.replace clips the end index to the current
	 * length, so the row simply grows. For example, a 50-character resource name is cut to its
	 * first 40 characters before being written at offset 0.
	 */
	public String printSummary(ArtefactDelta artefactDelta, boolean triedToSave) {
		
		String blankLineSummary = "";
		int index = HEADER_SUMMARY.length();

		for(int i=0;i<index;i++){
			blankLineSummary = blankLineSummary + " ";
		}
		// The replace calls run left to right, so text that overflows a column is partly
		// overwritten by the next one; reordering them would change which value survives.
		StringBuffer sb = new StringBuffer(blankLineSummary);
		String col = null;

		col = artefactDelta.getArtefactResource().getName().substring(0,
				artefactDelta.getArtefactResource().getName().length() > ARTEFACT_ID_MAXLENGTH ? ARTEFACT_ID_MAXLENGTH
						: artefactDelta.getArtefactResource().getName().length());
		sb.replace(0, col.length(), col);

		String artefactType = artefactDelta.getArtefactType();
		col = artefactType;

		int startingIndex = HEADER_SUMMARY.indexOf(ARTEFACT_TYPE);
		sb.replace(startingIndex, startingIndex + col.length(), col);

		// The decision below works like this. Other types show Updated or Not Updated. The manual
		// types show Updated if updated. If not updated, they show the manual-update message only
		// when a save was attempted and synchronisation is required; otherwise they show Not
		// Updated.
		col = artefactDelta.isSynchRequired() ? REQUIRED : NOT_REQUIRED;

		startingIndex = HEADER_SUMMARY.indexOf(SYNCHRONISATION);
		sb.replace(startingIndex, startingIndex + col.length(), col);

		// These artefact types cannot be synchronised automatically
		boolean conditionForManualUpdate = (artefactType == SynchronisationConstants.BFTC)
				|| (artefactType == SynchronisationConstants.BYTESTREAM)
				|| (artefactType == SynchronisationConstants.XMLMESSAGE);

		if (!conditionForManualUpdate) {
			col = artefactDelta.isUpdated() ? UPDATED : NOT_UPDATED;
		} else {
			if (!artefactDelta.isUpdated()) {
				if (triedToSave && artefactDelta.isSynchRequired()) {
					col = MANUAL_UPDATION_MESSAGE;
				} else {
					col = NOT_UPDATED;
				}
			} else
				col = UPDATED;
		}

		startingIndex = HEADER_SUMMARY.indexOf(STATUS);
		sb.replace(startingIndex, startingIndex + col.length(), col);

		startingIndex = HEADER_SUMMARY.indexOf(DISPLAY_NAME);
		col = artefactDelta.getDisplayName().substring(0,
				artefactDelta.getDisplayName().length() > DISPLAYNAME_MAXLENGTH ? DISPLAYNAME_MAXLENGTH : artefactDelta
						.getDisplayName().length());
		sb.replace(startingIndex, startingIndex + col.length(), col);

		return sb.toString();
	}

	/**
	 * Writes detail rows only for deltas whose synchronisation is required; the banner and header
	 * are still written when none qualify.
	 */
	public void printdetails(ArrayList rowOfSyncView) {

		ArtefactDelta ad = null;
		printDetailsHeader();
		for (int i = 0; i < rowOfSyncView.size(); i++) {
			ad = (ArtefactDelta) rowOfSyncView.get(i);

			if (ad.isSynchRequired()) {
				if(LOGGER_INFO)
				logger.info(printdetails(ad));
			}
		}
		printDetailsFooter();
	}

	/**
	 * Returns one line per tag delta across all steps, each ending in a newline, and an empty
	 * string when the step table is empty. The Hashtable's key enumeration has no defined order,
	 * so the order of steps can differ between runs.
	 */
	public String printdetails(ArtefactDelta artefactDelta) {
		String blankLineDetails = "";
		int index = HEADER_DETAILS.indexOf(DESCRIPTION);
		
		for(int i=0;i<index;i++){
			blankLineDetails = blankLineDetails + " ";
		}
		StringBuffer sbuff = new StringBuffer();
		StringBuffer sb = null;
		Hashtable stepDeltaHash = artefactDelta.getStepDelta();
		String stepID = null;

		Enumeration enumeration = stepDeltaHash.keys();
		FatomTagDelta ftd = null;
		while (enumeration.hasMoreElements()) {
			stepID = (String) enumeration.nextElement();

			FatomDelta fd = (FatomDelta) stepDeltaHash.get(stepID);
			ArrayList al = fd.getTagDelta();
			Iterator itr = al.iterator();
			// The step ID appears only on the first tag row of each step; later rows of the same
			// step keep blanks in that column.
			boolean printStepID = true;
			while (itr.hasNext()) {
				ftd = (FatomTagDelta) itr.next();
				sb = new StringBuffer(blankLineDetails);

				String col = "";
				if (printStepID) {
					printStepID = false;
					col = stepID.substring(0, stepID.length() > ARTEFACT_ID_MAXLENGTH ? ARTEFACT_ID_MAXLENGTH : stepID.length());
					sb.replace(0, col.length(), col);
				}

				// Tag type and action are used as array indexes into the description tables, so a
				// value outside their range throws ArrayIndexOutOfBoundsException.
				col = FatomTagDelta.TYPE_DESC[ftd.getTagType()];
				int startingIndex = HEADER_DETAILS.indexOf(TAG_TYPE);
				sb.replace(startingIndex, startingIndex + col.length(), col);

				col = ftd.getTagName().substring(0,
						ftd.getTagName().length() > TAGNAME_MAXLENGTH ? TAGNAME_MAXLENGTH : ftd.getTagName().length());
				startingIndex = HEADER_DETAILS.indexOf(TAG_NAME);
				sb.replace(startingIndex, startingIndex + col.length(), col);

				col = FatomTagDelta.ACTION_DESC[ftd.getTagAction()];
				startingIndex = HEADER_DETAILS.indexOf(ACTION);
				sb.replace(startingIndex, startingIndex + col.length(), col);

				// Action code 0 shows the tag's default value after a fixed label; every other
				// action shows the delta's description text.
				if (ftd.getTagAction() == 0) {
					col = DEFAULT_VALUE + ftd.getTagDefualtValue();
				} else {
					col = ftd.getDetlaDesc();
				}

				startingIndex = HEADER_DETAILS.indexOf(DESCRIPTION);

				// Appended rather than placed, because the padding already ends at the Description
				// column.
				sb.append(col);
				sbuff.append(sb.toString() + "\n");
			}
		}
		
		return sbuff.toString();
	}
	
	/**
	 * Returns a blank line as long as HEADER_DETAILS with the up-to-date message written from the
	 * TagType column onward; if the message runs past the end, the line grows instead of being
	 * cut.
	 */
	public String printAllSynchronised(){
		
		String blankline = "";
		int index = HEADER_DETAILS.length();
		
		for(int i=0;i<index;i++){
			blankline = blankline + " ";
		}

		StringBuffer sb = new StringBuffer(blankline);
		
		int startingIndex = HEADER_DETAILS.indexOf(TAG_TYPE);
		sb.replace(startingIndex, startingIndex + ALL_SYNCHRONISED.length(), ALL_SYNCHRONISED);
		 
		return sb.toString();
	}

	/**
	 * Returns a complete details block for one artefact, framed by banners and the header; unlike
	 * printdetails(ArrayList), it writes nothing to the log itself.
	 */
	public String printDetailsFromTableItem(ArtefactDelta artefactdelta) {
		StringBuffer sb = new StringBuffer();
		sb.append("\n").append(SYNCH_DETAILS).append("\n");
		sb.append(HEADER_DETAILS).append("\n");
		sb.append(printdetails(artefactdelta));
		sb.append(SYNCH_DETAILS).append("\n");
		return sb.toString();
	}

	/**
	 * Checks the logger directly rather than the cached flag. Every table item's data must be an
	 * ArtefactDelta, or the cast fails.
	 */
	public void printSummaryFromTable(Table table, boolean triedToSave) {
		TableItem[] tab = table.getItems();
		ArtefactDelta ad = null;
		if (logger.isInfoEnabled()) {
			logger.info(SYNCH_SUMMARY_START);
			logger.info(HEADER_SUMMARY);
			for (int i = 0; i < tab.length; i++) {
				ad = (ArtefactDelta) tab[i].getData();
				logger.info(printSummary(ad, triedToSave));
			}
			logger.info(SYNCH_SUMMARY_END);
		}
	}

/**
 * Formats business-process details in the same way as the artefact version. It adds a BPID title
 * and a separator line, and includes a Plugin column.
 */
public String printdetails(BPDelta bpdelta) {
		String blankline = "";

		int index = BPDETAIL_HEADER.indexOf(DESCRIPTION);
		
		for(int i=0;i<index;i++){
			blankline = blankline + " ";
		}

		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("\n" + BPID + ": " + bpdelta.getBPID() +"\n");
		stringBuffer.append(BPSEPARATOR+"\n");

		StringBuffer sb = null;
		Hashtable stepDeltaHash = bpdelta.getStepDelta();
		String stepID = null;

		Enumeration enumeration = stepDeltaHash.keys();
		FatomTagDelta ftd = null;
		while (enumeration.hasMoreElements()) {
			stepID = (String) enumeration.nextElement();
			FatomDelta fd = (FatomDelta) stepDeltaHash.get(stepID);
			ArrayList al = fd.getTagDelta();
			Iterator itr = al.iterator();
			boolean printStepID = true;
			while (itr.hasNext()) {
				ftd = (FatomTagDelta) itr.next();
				sb = new StringBuffer(blankline);

				String col = "";
				if (printStepID) {
					printStepID = false;
					col = stepID.substring(0, stepID.length() > ARTEFACT_ID_MAXLENGTH ? ARTEFACT_ID_MAXLENGTH : stepID.length());
					sb.replace(0, col.length(), col);
				}
				
				col = ftd.getPluginName();
				// Long plugin names are cut to exactly 17 characters including the ellipsis: a
				// 20-character name keeps its first 14 characters and then "...".
				if(col.length() > PLUGINNAME_MAXLENGTH){
					col = col.substring(0, PLUGINNAME_MAXLENGTH-PLUGINNAME_APPENDER.length())+PLUGINNAME_APPENDER;
				}
				
				int startingIndex = BPDETAIL_HEADER.indexOf(PLUGIN);
				sb.replace(startingIndex, startingIndex + col.length(), col);
				
				col = FatomTagDelta.TYPE_DESC[ftd.getTagType()];
				startingIndex = BPDETAIL_HEADER.indexOf(TYPE);
				sb.replace(startingIndex, startingIndex + col.length(), col);

				col = ftd.getTagName().substring(0, ftd.getTagName().length() > TAGNAME_MAXLENGTH ? TAGNAME_MAXLENGTH : ftd.getTagName()
								.length());
				startingIndex = BPDETAIL_HEADER.indexOf(TAG_NAME);
				sb.replace(startingIndex, startingIndex + col.length(), col);

				col = FatomTagDelta.ACTION_DESC[ftd.getTagAction()];
				startingIndex = BPDETAIL_HEADER.indexOf(ACTION);
				sb.replace(startingIndex, startingIndex + col.length(), col);

				if (ftd.getTagAction() == 0) {
					col = DEFAULT_VALUE + ftd.getTagDefualtValue();
				} else {
					col = ftd.getDetlaDesc();
				}
				startingIndex = BPDETAIL_HEADER.indexOf(DESCRIPTION);

				sb.append(col);
				stringBuffer.append(sb.toString()+"\n");
			}
		}
		
		return stringBuffer.toString();
	}

	/**
	 * Builds one row laid out by BPSUMMARY_HEADER. Both the published BPID and the display name
	 * are cut to DISPLAYNAME_MAXLENGTH characters.
	 */
	public String printSummary(BPDelta bpdelta) {
		
		String blankLineSummary = "";
		int index = BPSUMMARY_HEADER.length();
		
		for(int i=0;i<index;i++){
			blankLineSummary = blankLineSummary + " ";
		}
		StringBuffer sb = new StringBuffer(blankLineSummary);
		String col = null;

		col = bpdelta.getBPID().substring(0, bpdelta.getBPID().length() > ARTEFACT_ID_MAXLENGTH ? ARTEFACT_ID_MAXLENGTH : bpdelta
				.getBPID().length());
		sb.replace(0, col.length(), col);

		col = bpdelta.isConvRequired() ? REQUIRED : NOT_REQUIRED;

		int startingIndex = BPSUMMARY_HEADER.indexOf(CONVERSION);
		sb.replace(startingIndex, startingIndex + col.length(), col);

		col = bpdelta.isSynchRequired() ? REQUIRED : NOT_REQUIRED;

		startingIndex = BPSUMMARY_HEADER.indexOf(SYNCHRONISATION);
		sb.replace(startingIndex, startingIndex + col.length(), col);

		// The attention flag takes priority and forces the manual-update message. Otherwise
		// Published replaces Updated or Not Updated whenever the process is published.
		if (bpdelta.isGrabAttention()) {
			col = MANUAL_UPDATION_MESSAGE;
		} else {
			col = bpdelta.isUpdated() ? UPDATED : NOT_UPDATED;
			col = bpdelta.isPublished() ? PUBLISHED : col;
		}

		startingIndex = BPSUMMARY_HEADER.indexOf(STATUS);
		sb.replace(startingIndex, startingIndex + col.length(), col);

		col = bpdelta.getPublishBPID().substring(0,
				bpdelta.getPublishBPID().length() > DISPLAYNAME_MAXLENGTH ? DISPLAYNAME_MAXLENGTH : bpdelta.getPublishBPID().length());
		startingIndex = BPSUMMARY_HEADER.indexOf(PUBLISHED_BPID);
		sb.replace(startingIndex, startingIndex + col.length(), col);
		
		col = bpdelta.getDisplayName().substring(0,
				bpdelta.getDisplayName().length() > DISPLAYNAME_MAXLENGTH ? DISPLAYNAME_MAXLENGTH : bpdelta.getDisplayName().length());
		startingIndex = BPSUMMARY_HEADER.indexOf(DISPLAY_NAME);
		sb.replace(startingIndex, startingIndex + col.length(), col);

		return sb.toString();

	}
	
	/**
	 * Writes the banner and header directly rather than through printDetailsHeader, because the
	 * header here is the business-process one. Only deltas that need synchronisation produce rows.
	 */
	public void printDetailsBP(ArrayList rowOfSyncView) {
		printDetailsFooter();
		if(LOGGER_INFO)
		logger.info(BPDETAIL_HEADER);
		for (Iterator iter = rowOfSyncView.iterator(); iter.hasNext();) {
			BPDelta bpD = (BPDelta) iter.next();

			if (bpD.isSynchRequired()) {
				if(LOGGER_INFO)
				logger.info(printdetails(bpD));
			}
		}
		printDetailsFooter();
	}

	/**
	 * Each element must be a BPDelta. The summary banner and header are written inline rather than
	 * through printSummaryHeader, because the business-process header differs.
	 */
	public void printSummaryBP(ArrayList rowOfSyncView) {
		if(LOGGER_INFO) {
			logger.info(SYNCH_SUMMARY_START);
			logger.info(BPSUMMARY_HEADER);
		}
		for (Iterator iter = rowOfSyncView.iterator(); iter.hasNext();) {
			BPDelta bpDelta = (BPDelta) iter.next();
			if(LOGGER_INFO)
			logger.info(printSummary(bpDelta));
		}
		printSummaryFooter();
	}
}
