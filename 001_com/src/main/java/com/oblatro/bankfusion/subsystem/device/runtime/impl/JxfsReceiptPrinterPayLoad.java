package com.oblatro.bankfusion.subsystem.device.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * The payload of a print on a J/XFS receipt printer: the form template to print, the media to
 * print on and the values that fill the fields of the template, in field order.
 */
public class JxfsReceiptPrinterPayLoad implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String templateId;

    private String mediaId;

    private String[] templateData;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * @return the values of the template fields
     */
    public String[] getTemplateData() {
        return templateData;
    }

    public void setTemplateData(String[] templateData) {
        this.templateData = templateData;
    }
}
