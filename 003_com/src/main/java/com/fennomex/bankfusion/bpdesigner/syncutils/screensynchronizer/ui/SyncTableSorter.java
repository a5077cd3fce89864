/*
 * Orders the rows of the synchronization table shown by SyncInfoDialog. category maps each row's
 * operation name to a fixed rank, and compare sorts by that rank first, then by location, then by
 * component name. Operation names that match none of the listed constants, and elements that are
 * not SyncInfo, get rank 0 and so sort ahead of every recognised operation.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui;

import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ScreenSyncUtils;
import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data.SyncInfo;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * This class sorts the synchronization information grid
 * 
 * 
 */
public class SyncTableSorter extends ViewerSorter {

    /**
     * Lower ranks sort earlier, so removing existing validators is listed first and changing
     * validators last; 0 is shared by every unrecognised operation name.
     */
    private static final int INVALID_ID = 0;
    private static final int REMOVE_CLIENT_VALIDATORS_ID = 1;
    private static final int DELETE_ELEMENT_ID = 2;
    private static final int DELETE_GRID_COLUMN_ID = 3;
    private static final int DELETE_MAPPING_ID = 4;
    private static final int DELETE_ACTION_ID = 5;
    private static final int DELETE_EVENT_ID = 6;
    private static final int UPDATE_DISPLAY_TYPE_ID = 7;
    private static final int REMOVE_CLIENT_VALIDATOR_ID = 8;
    private static final int REPLACE_CLIENT_VALIDATOR_ID = 9;
    private static final int CHANGE_CLIENT_VALIDATORS_ID = 10;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ViewerSorter#category(java.lang.Object)
     */
    public int category(Object rowElement) {

        // Anything other than a SyncInfo falls through to INVALID_ID.
        if (rowElement instanceof SyncInfo) {

            SyncInfo syncInfo = (SyncInfo) rowElement;
            // The operation name must not be null, because equals is called on it below.
            String operationName = syncInfo.getOperationName();

            // Matching is exact and case-sensitive against the ScreenSyncUtils constants, so
            // changing one of those strings changes which rank a row gets.
            if (operationName.equals(ScreenSyncUtils.REMOVE_CLIENT_VALIDATORS_OPERATION)) {// "Remove Existing
                // Validators"
                return REMOVE_CLIENT_VALIDATORS_ID;
            } else if (operationName.equals(ScreenSyncUtils.DELETE_ELEMENT_OPERATION)) {// "Delete Element"
                return DELETE_ELEMENT_ID;
            } else if (operationName.equals(ScreenSyncUtils.DELETE_GRID_COLUMN_OPERATION)) {// "Delete Column"
                return DELETE_GRID_COLUMN_ID;
            } else if (operationName.equals(ScreenSyncUtils.DELETE_MAPPING_OPERATION)) {// "Delete Mapping"
                return DELETE_MAPPING_ID;
            } else if (operationName.equals(ScreenSyncUtils.DELETE_ACTION_OPERATION)) {// "Delete Action"
                return DELETE_ACTION_ID;
            } else if (operationName.equals(ScreenSyncUtils.DELETE_EVENT_OPERATION)) {// "Delete Event"
                return DELETE_EVENT_ID;
            } else if (operationName.equals(ScreenSyncUtils.UPDATE_DISPLAY_TYPE_OPERATION)) {// "Update Display Type"
                return UPDATE_DISPLAY_TYPE_ID;
            } else if (operationName.equals(ScreenSyncUtils.REMOVE_CLIENT_VALIDATOR_OPERATION)) {// "Remove Client
                                                                                                // Validator"
                return REMOVE_CLIENT_VALIDATOR_ID;
            } else if (operationName.equals(ScreenSyncUtils.REPLACE_CLIENT_VALIDATOR_OPERATION)) {// "Replace Client
                                                                                                  // Validator"
                return REPLACE_CLIENT_VALIDATOR_ID;
            } else if (operationName.equals(ScreenSyncUtils.CHANGE_CLIENT_VALIDATORS_OPERATION)) {// "Change Client
                                                                                                  // Validators"
                return CHANGE_CLIENT_VALIDATORS_ID;
            }

        }

        return INVALID_ID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object,
     * java.lang.Object)
     */
    @Override
    public int compare(Viewer viewer, Object rowElement, Object rowElementToCompare) {

        // If either element is not a SyncInfo, 0 is returned and the pair is treated as equal.
        int compareValue = 0;
        if (rowElement instanceof SyncInfo && rowElementToCompare instanceof SyncInfo) {

            SyncInfo syncInfo = (SyncInfo) rowElement;
            SyncInfo syncInfoToCompare = (SyncInfo) rowElementToCompare;

            // compare categories
            int operationId = category(syncInfo);
            int operationIdToCompare = category(syncInfoToCompare);
            // The subtraction cannot overflow because ranks lie between 0 and 10; for example,
            // Delete Element (2) against Delete Event (6) gives -4, so Delete Element comes first.
            compareValue = operationId - operationIdToCompare;

            if (compareValue == 0) {
                // if the operation names are same, compare the location names
                String location = syncInfo.getLocation();
                String locationToCompare = syncInfoToCompare.getLocation();
                // String.compareTo is case-sensitive and compares by character code, so "Grid"
                // sorts before "grid"; both locations must be non-null.
                compareValue = location.compareTo(locationToCompare);

                if (compareValue == 0) {
                    // if locations are same too, compare the component names
                    String name = syncInfo.getComponentName();
                    String nameToCompare = syncInfoToCompare.getComponentName();
                    // This is the last tie-breaker, so rows equal in operation, location and name
                    // compare as 0.
                    compareValue = name.compareTo(nameToCompare);
                }
            }

        }

        return compareValue;
    }

}
