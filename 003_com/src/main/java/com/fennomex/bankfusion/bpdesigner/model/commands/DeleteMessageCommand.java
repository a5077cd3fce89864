/*
 * Removes a message descriptor from a step's "101" list together with its paired entry, then lets
 * DeleteCommand clean up unused hidden tags and refresh tag labels. setMsgDescriptor must be
 * called first, because execute uses msgDesc throughout.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.DeviceTagHelper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

public class DeleteMessageCommand extends DeleteCommand {
    public static final String cvsRevision = "$Revision: 1.2 $";

    protected MessageDescriptorWrapper msgDesc;

    static {
        Tracer.register(cvsRevision);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.commands.Command#execute()
     */
    public void execute() {
        Wrapper fatom = (Wrapper) gf.getBpStep().getProperty("023");
        ArrayList msgList = (ArrayList) fatom.getProperty("101");

        if (BPDUtil.isDeviceMessage(fatom)) {
            //device and default EIS tag removal logic
            ArrayList bpSteps = new ArrayList();
            getBpDiagram().getBpSteps(bpSteps);

            //remove default EIS tags
            fatom.getMetaData().remove("021");
            fatom.getMetaData().remove("021");
            fatom.getMetaData().remove("021");

            //remove device tags
            if (!DeviceTagHelper.removeDefaultEISTags(fatom, bpSteps)) {
                // When the device tag removal returns false, the message stays in the list and the
                // parent cleanup is skipped.
                return;
            }
        }
        int index = msgList.indexOf(msgDesc);

        // An outgoing request also drops the entry after it, and an incoming response drops the
        // one before it. Example: [req, resp] with req outgoing removes index 1 and then req,
        // leaving [].
        if (!msgDesc.isIncoming() && msgDesc.isRequest()) {
            msgList.remove(index + 1);
        } else if (msgDesc.isIncoming() && msgDesc.isResponse()) {
            msgList.remove(index - 1);
        }

        msgList.remove(msgDesc);

        super.execute();
    }

    public MessageDescriptorWrapper getMsgDescriptor() {
        return msgDesc;
    }

    public void setMsgDescriptor(MessageDescriptorWrapper msgDesc) {
        this.msgDesc = msgDesc;
    }

}
