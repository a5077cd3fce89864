package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui;

import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data.SyncInfo;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class is used as a label provider for the table holding the data regarding metadata synchronization
 * 
 * 
 */
public class SyncTableLabelProvider implements ITableLabelProvider {

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    public Image getColumnImage(Object data, int columnIndex) {
        // Rows show text only.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    public String getColumnText(Object data, int columnIndex) {

        // Elements that are not SyncInfo, and column indexes other than 0 to 2, show a blank cell.
        // The indexes follow the column order in SyncInfoDialog.
        String columnText = "";

        if (data instanceof SyncInfo) {

            SyncInfo syncInfo = (SyncInfo) data;

            switch (columnIndex) {

                // return operation name column
                case 0:
                    columnText = syncInfo.getOperationName();
                    break;

                // return component name column
                case 1:
                    columnText = syncInfo.getComponentName();
                    break;

                // return location column
                case 2:
                    columnText = syncInfo.getLocation();
                    break;

                // default is blank
                default:
                    columnText = "";
                    break;

            }

        }

        return columnText;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void addListener(ILabelProviderListener listener) {
        // this method will do nothing
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
     */
    public void dispose() {
        // this method will do nothing
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
     */
    public boolean isLabelProperty(Object element, String property) {
        // No property change refreshes individual labels; the viewer has to be refreshed as a
        // whole.
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void removeListener(ILabelProviderListener listener) {
        // this method will do nothing
    }

}
