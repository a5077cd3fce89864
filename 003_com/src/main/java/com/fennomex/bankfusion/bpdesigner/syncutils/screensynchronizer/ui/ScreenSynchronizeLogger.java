package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui;

import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data.SyncInfo;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is used as the logger for screen and data object synchronization. This is used to dump all the sync information in a user friendly manner before showing them in the
 * GUI and asking the user to confirm synchronization
 * 
 * 
 */
public class ScreenSynchronizeLogger {

    private Set<SyncInfo> syncInfoSet = null;
    private int operationWidth = 0;
    private int itemNameWidth = 0;
    private int locationWidth = 0;
    private int rowLength = 0;

    private static final String SYNC_OPERATION_NAME_HEADER = "Operation Name";
    private static final String SYNC_ITEM_NAME_HEADER = "Item Name";
    private static final String SYNC_LOCATION_HEADER = "Location";

    /* screen synchronization log create logger instance */
    private final transient static Log LOG = LogFactory.getLog(ScreenSynchronizeLogger.class.getName());

    /**
     * @param syncInfoSet
     */
    public ScreenSynchronizeLogger(Set<SyncInfo> syncInfoSet) {
        init(syncInfoSet);
    }

    /**
     * Initialize the data members
     * 
     * @param syncInfoSet
     */
    private void init(Set<SyncInfo> syncInfoSet) {

        this.syncInfoSet = syncInfoSet;

        // initialize column widths
        operationWidth = SYNC_OPERATION_NAME_HEADER.length();
        // Header lengths are the minimum column widths, so headers still fit when every value is
        // shorter or the set is empty. setMetrics only ever widens these fields, so a second
        // logSyncInfo call keeps the earlier maxima.
        itemNameWidth = SYNC_ITEM_NAME_HEADER.length();
        locationWidth = SYNC_LOCATION_HEADER.length();
    }

    /**
     * This method is used to dump the synchronization information into the log
     */
    public void logSyncInfo() {

        // measure column widths and row length
        setMetrics();

        // create buffer object for the contents
        StringBuffer logBuffer = new StringBuffer();

        // create header
        createHeader(logBuffer);

        // create contents
        createContents(logBuffer);

        // create footer
        createFooter(logBuffer);

        // log the contents
        LOG.info(logBuffer.toString());
    }

    /**
     * This method is used to create header
     * 
     * @param header
     */
    private void createHeader(StringBuffer header) {

        // create header seperator
        StringBuffer headerSeperator = repeatString(rowLength, "*");
        // rowLength is 0 until setMetrics runs, so setMetrics must precede this call or the
        // separators and rows come out empty.
        header.append("\n").append(headerSeperator).append("\n");

        // create header row
        StringBuffer headerRowBuffer = new StringBuffer(rowLength);
        // Columns start at 0, operationWidth + 10 and operationWidth + itemNameWidth + 20. With
        // widths 14, 12 and 10, location starts at 46 and the row is 61 long, leaving 5 trailing
        // spaces.
        populateBuffer(headerRowBuffer, rowLength);

        // replace the operation name column
        headerRowBuffer.replace(0, SYNC_OPERATION_NAME_HEADER.length(), SYNC_OPERATION_NAME_HEADER);

        // replace the item name column
        headerRowBuffer.replace(operationWidth + 10, operationWidth + 10 + SYNC_ITEM_NAME_HEADER.length(),
                SYNC_ITEM_NAME_HEADER);

        // replace the location column
        headerRowBuffer.replace(operationWidth + itemNameWidth + 20, operationWidth + itemNameWidth + 20
                + SYNC_LOCATION_HEADER.length(), SYNC_LOCATION_HEADER);

        // painting the header onto the buffer
        header.append(headerRowBuffer).append("\n");

        // append header seperator
        header.append(headerSeperator).append("\n");
    }

    /**
     * This method is used to create contents
     * 
     * @param contents
     */
    private void createContents(StringBuffer contents) {

        for (SyncInfo syncInfo : syncInfoSet) {

            // Null entries are skipped here and in setMetrics alike. Rows follow the set's
            // iteration order; no sorting is done, unlike the dialog.
            if (null != syncInfo) {

                // create a buffer for the row and populate that with spaces
                StringBuffer contentRowBuffer = new StringBuffer(rowLength);
                populateBuffer(contentRowBuffer, rowLength);

                // get and replace operation name in the buffer
                String operationName = syncInfo.getOperationName();
                // replace overwrites exactly value-length spaces. Each value is no longer than its
                // measured width, so the row keeps length rowLength.
                contentRowBuffer.replace(0, operationName.length(), operationName);

                // get and replace componentName name in the buffer
                String itemName = syncInfo.getComponentName();
                contentRowBuffer.replace(operationWidth + 10, operationWidth + 10 + itemName.length(), itemName);

                // get and replace location name in the buffer
                String location = syncInfo.getLocation();
                contentRowBuffer.replace(operationWidth + itemNameWidth + 20, operationWidth + itemNameWidth + 20
                        + location.length(), location);

                // append the content row buffer in to the contents
                contents.append(contentRowBuffer).append("\n");

            }
        }
    }

    /**
     * This method is used to create the footer
     * 
     * @param footer
     */
    private void createFooter(StringBuffer footer) {

        // Same length as the header separator so the box closes evenly.
        StringBuffer footerSeperator = repeatString(rowLength, "*");
        footer.append(footerSeperator).append("\n");
    }

    /**
     * This method measures the parameters of the table and data. Measurements are done regarding the width of each column and the entire row.
     */
    private void setMetrics() {

        // Widths are the maxima over all non-null entries, so every value fits its column in
        // createContents.
        for (SyncInfo syncInfo : syncInfoSet) {

            if (null != syncInfo) {

                // determine operation name length
                String operationName = syncInfo.getOperationName();
                int operationLength = operationName.length();
                operationWidth = operationLength > operationWidth ? operationLength : operationWidth;

                // determine item name length
                String itemName = syncInfo.getComponentName();
                int itemNameLength = itemName.length();
                itemNameWidth = itemNameLength > itemNameWidth ? itemNameLength : itemNameWidth;

                // determine location name length
                String location = syncInfo.getLocation();
                int locationLength = location.length();
                locationWidth = locationLength > locationWidth ? locationLength : locationWidth;
            }

        }

        // column widths plus the gaps between columns and trailing padding

        rowLength = operationWidth + itemNameWidth + locationWidth + 25;

    }

    /**
     * Populates the buffer with capacity number of repetitions of &quot; &quot;
     * 
     * @param buffer
     * @param capacity
     */
    private void populateBuffer(StringBuffer buffer, int capacity) {
        // The spaces are needed because the capacity passed to StringBuffer sets no length, and
        // replace throws when its start offset exceeds the current length.
        StringBuffer tempBuffer = repeatString(capacity, " ");
        buffer.append(tempBuffer);
    }

    /**
     * Return a StringBuffer which has repeated string n times
     * 
     * @param n
     * @param templateString
     * @return
     */
    private StringBuffer repeatString(int n, final String templateString) {
        // n of zero or less gives an empty buffer.
        StringBuffer buffer = new StringBuffer(n);
        for (int i = 0; i < n; i++) {
            buffer.append(templateString);
        }

        return buffer;
    }

}
