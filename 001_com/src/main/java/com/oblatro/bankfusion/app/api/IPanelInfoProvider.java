package com.oblatro.bankfusion.app.api;

import bf.com.oblatro.bankfusion.attributes.MultiPanelResponse;

/**
 * Provides the data of the panels of a multi-panel screen of an application. The class of the
 * provider is named in conf/bankfusion.properties and created with its no-argument constructor.
 */
public interface IPanelInfoProvider {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @param panelCorrelationID
     *            the id correlating the panels of the screen
     * @return the data of the panels
     */
    public MultiPanelResponse getPanelServiceData(String panelCorrelationID);
}
