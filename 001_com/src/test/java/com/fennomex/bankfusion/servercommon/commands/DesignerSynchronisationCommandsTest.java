package com.fennomex.bankfusion.servercommon.commands;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.PASSWORD;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.USER;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.loginOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.map;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.request;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.send;
import static org.junit.Assert.assertEquals;

import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.Hashtable;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * On the runtime's side: synchronising a micro-flow whose step carries an expression tag
 * compares the tag with the expression's definition as the repository holds it (command 43), sent
 * through MessagingManager as the designer sends it. The expression is the one
 * sql/86-designer-editor.sql publishes.
 */
public class DesignerSynchronisationCommandsTest {

    private String userLocator;

    @Before
    public void login() {
        SecurityCommandSupport.start();
        userLocator = loginOrFail(USER, PASSWORD);
    }

    @After
    public void logout() {
        SecurityCommandSupport.logout(userLocator);
    }

    /**
     * The repository's definition of the expression is the one the editor mapped the tag's inputs
     * to (command 54); the expression is not given when asked for as an artefact of another type.
     */
    @Test
    public void expressionDefinitionOfTheRepository() {
        Map reply = (Map) send(request(43, userLocator, map("ID", "MaturityDate", "TYPE", Integer.valueOf(9))));
        Wrapper stored = (Wrapper) BankFusionIOSupport.convertFromBytes((byte[]) reply.get("RESOURCEDATA"));
        Wrapper edited = (Wrapper) send(request(54, userLocator, map("BONAME", "MaturityDate")));
        Attribute storedExpression = (Attribute) ((Hashtable) stored.getProperty("006")).get("Attribute");
        Attribute editedExpression = (Attribute) ((Hashtable) edited.getProperty("006")).get("Attribute");
        assertEquals(editedExpression.getProperty("112"), storedExpression.getProperty("112"));
        assertEquals(((Hashtable) editedExpression.getProperty("113")).keySet(),
                ((Hashtable) storedExpression.getProperty("113")).keySet());

        Object notAStep = send(request(43, userLocator, map("ID", "MaturityDate", "TYPE", Integer.valueOf(2))));
        assertEquals(-2633, ((BankFusionException) notAStep).getMessageNumber());
    }
}
