/*
 * Builds a receipt printer payload from the step's template id, media id and template data inputs
 * and sets it as the step's output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.device.runtime.impl.JxfsReceiptPrinterPayLoad;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class JXFSReceiptPrinterPayloadGen extends AbstractJXFSReceiptPrinterPayloadGen {

    /**
     * constructor
     */
    public JXFSReceiptPrinterPayloadGen() {
        super();
    }

    /**
     * constructor
     * 
     * @param env
     */
    public JXFSReceiptPrinterPayloadGen(BankFusionEnvironment env) {
        super();
    }

    public void process(BankFusionEnvironment env) {
    	JxfsReceiptPrinterPayLoad receiptPrinterPayload = new JxfsReceiptPrinterPayLoad();
    	receiptPrinterPayload.setTemplateId(this.getF_IN_TEMPLATEID());
    	receiptPrinterPayload.setMediaId(this.getF_IN_MEDIAID());
    	// The template data input is cast to a String array, so any other runtime type fails here
    	// with a ClassCastException.
    	receiptPrinterPayload.setTemplateData((String[]) this.getF_IN_TEMPLATEDATA());
        setF_OUT_JXFSRECEIPTPRINTERPAYLOAD(receiptPrinterPayload);
    }

}
