package com.fennomex.bankfusion.querybuilder;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * A BO as offered for selection in the designer: its resource ID, its display name and the modes
 * (BO connector modes) it supports. The display name is what the selection lists show.
 */
public class BODetails implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public String resourceID;

    public String boDisplayName;

    public String[] modeList;

    public BODetails() {
    }

    /**
     * @param resourceID
     *            the resource ID of the BO
     * @param boDisplayName
     *            the name shown for the BO
     * @param modeList
     *            the modes of the BO
     */
    public BODetails(String resourceID, String boDisplayName, String[] modeList) {
        this.resourceID = resourceID;
        this.boDisplayName = boDisplayName;
        this.modeList = modeList;
    }

    /**
     * @return the display name
     */
    public String toString() {
        return boDisplayName;
    }
}
