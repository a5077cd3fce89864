package com.oblatro.bankfusion.common.command;

import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * The response to a command request, as it is sent back to the requester.
 */
public class CommandResponse implements ICommandResponse, Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private Object data;

    private IMessagingHeader header;

    /**
     * @param data
     *            the result of the command, or the exception that made it fail
     * @param header
     *            the header of the request answered
     */
    public CommandResponse(Object data, IMessagingHeader header) {
        this.data = data;
        this.header = header;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public IMessagingHeader getHeader() {
        return header;
    }

    public void setHeader(IMessagingHeader header) {
        this.header = header;
    }

    public String toString() {
        return "CommandResponse ( data: " + data + ", header: " + header + " )";
    }
}
