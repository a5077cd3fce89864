package com.oblatro.bankfusion.command.impl;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.servercommon.commands.AbstractCommand;

import java.util.Iterator;

import org.junit.Test;

/**
 * The command registry of conf/servercommon/commands/command.xml: every command the client sends
 * reaches a handler, and every handler named is a command class of the runtime.
 */
public class CommandRegistryTest {

    /** The commands of the client's requests (commander requests, login and logout). */
    private static final int[] CLIENT_COMMANDS = { 19, 20, 87, 91, 92, 93, 94, 95, 96, 97, 100, 101, 102, 103, 104,
            105, 119, 131, 141, 146 };

    @Test
    public void everyClientCommandIsMappedToACommandClass() throws Exception {
        CommandRegistry registry = CommandRegistryLoader.getInstance().getCommandRegistry();
        for (int id : CLIENT_COMMANDS) {
            assertNotNull("command " + id, registry.getCommandAsMap().get(Integer.valueOf(id)));
        }
        for (Iterator iterator = registry.getCommand().iterator(); iterator.hasNext();) {
            CommandProfile profile = (CommandProfile) iterator.next();
            assertTrue(profile.getCommandClassName(),
                    AbstractCommand.class.isAssignableFrom(Class.forName(profile.getCommandClassName())));
        }
    }
}
