package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.runtime.impl.Logout;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 19: logs out the user whose session the header's user locator names. The request data
 * goes to the logout as it came (for example "050" for a teller client and the client's address
 * under "483"). The reply is Boolean.TRUE when the user was signed off, Boolean.FALSE when the
 * user is not known.
 */
public class LogoutCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        ObjectLocator userLocator = new ObjectLocator(commandRequest.getHeader().getUserLocator());
        return new Logout().logout(userLocator, environment, commandRequest.getData());
    }
}
