package com.fennomex.bankfusion.messaging.commands.core;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.ServerMessagingHeader;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A command request as the designer sends it: the command id and the caller's session travel in
 * the header, the command's input in the data map. A new request has an empty data map, so
 * callers may fill getData() directly or replace it with setData. It is run with
 * MessagingManager.getInstance().executeCommandSync(...).
 */
public class CommandHelper implements ICommandRequest, Serializable {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /** The command's input data. */
    private HashMap data = new HashMap();

    /** The messaging header: command id, source id, correlation id and user locator. */
    private IMessagingHeader header;

    /**
     * Creates a request for the given command. The header is a new one for the invocation mode
     * the messaging manager runs in (so its source id is, for the designer, the workbench's), with
     * new correlation and application ids. The messaging manager adds the user locator of the
     * logged-in user when it runs the command.
     * 
     * @param commandID the command identifier, as registered in the runtime's command registry
     */
    public CommandHelper(int commandID) {
        header = new ServerMessagingHeader(true, MessagingManager.getInvocationMode());
        header.setCommandID(commandID);
    }

    /**
     * @return the data map itself, not a copy
     */
    public HashMap getData() {
        return data;
    }

    /**
     * Replaces the data map with the given one (not a copy).
     */
    public void setData(HashMap val) {
        data = val;
    }

    /**
     * @return the command identifier, read from the header
     */
    public int getCommandID() {
        return header.getCommandID();
    }

    public IMessagingHeader getHeader() {
        return header;
    }

    public void setHeader(IMessagingHeader mHeader) {
        header = mHeader;
    }

    /**
     * For example "CommandID: 28, Data: {}".
     */
    public String toString() {
        return new StringBuilder("CommandID: ").append(getCommandID()).append(", Data: ").append(data).toString(); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
