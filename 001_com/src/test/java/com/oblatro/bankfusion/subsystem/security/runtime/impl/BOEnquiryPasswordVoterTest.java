/*
 * Checks that the enquiry password voter takes out of a returned list each business object whose
 * password extension point does not complete. Two proxy accounts name PasswordCheck for extension
 * point "354". Only the one whose data map holds LOCKED fails that check, so after decide the open
 * account is left alone in the list.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.AuditInformationManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.acegisecurity.ConfigAttributeDefinition;
import org.acegisecurity.ConfigAttributeEditor;
import org.aspectj.lang.JoinPoint;
import org.junit.Test;

/**
 * The enquiry password check: a business object whose password-protection extension point (id
 * "354") does not complete is taken out of a returned list.
 */
public class BOEnquiryPasswordVoterTest {

    /**
     * The same text sets the voter's protected attribute and builds the config attribute given to
     * decide, so the two match.
     */
    private static final String ATTRIBUTE = "BO_ENQUIRY_PASSWORD";

    /** Completes only for an object whose data map does not mark it LOCKED. */
    public static class PasswordCheck implements ExtensionPoint {
        private Map attributes;
        private boolean complete;

        public void setAttributes(Map attribs) {
            attributes = attribs;
        }

        public Map getAttributes() {
            return attributes;
        }

        /**
         * An account with an empty data map completes; one mapping LOCKED to true does not.
         */
        public void process(BankFusionEnvironment env) {
            complete = !attributes.containsKey("LOCKED");
        }

        public boolean isComplete() {
            return complete;
        }

        public void continueProcess() {
        }

        public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager updateLogManager) {
        }
    }

    /**
     * Every method of the proxy returns the answer stored under its name, or null for a name with
     * no answer.
     */
    private static Object object(Class type, final Map<String, Object> answers) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type },
                (proxy, method, args) -> answers.get(method.getName()));
    }

    private static SimplePersistentObject account(String id, boolean locked) {
        Map dataMap = locked ? Map.of("LOCKED", Boolean.TRUE) : Map.of();
        // toString answers with the id, so a failing assertion names the account.
        return (SimplePersistentObject) object(SimplePersistentObject.class, Map.of("getDataMap", dataMap,
                "getExtensionPoints", Map.of("354", PasswordCheck.class.getName()), "toString", id));
    }

    @Test
    public void aListLosesTheObjectsTheirExtensionPointRefuses() {
        BOEnquiryPasswordVoter voter = new BOEnquiryPasswordVoter();
        voter.setProtectAttributesConfig(ATTRIBUTE);
        AuditInformationManager auditManager = new AuditInformationManager();
        auditManager.setAuditInformationProviders(new ArrayList());
        voter.setAuditManager(auditManager);
        ConfigAttributeEditor editor = new ConfigAttributeEditor();
        editor.setAsText(ATTRIBUTE);
        // The join point's only argument is the enquired name, "Account".
        JoinPoint enquiry = (JoinPoint) object(JoinPoint.class, Map.of("getArgs", new Object[] { "Account" }));
        SimplePersistentObject open = account("open", false);
        // Copied into an ArrayList because List.of is unmodifiable and decide removes from this
        // list in place.
        List<SimplePersistentObject> accounts = new ArrayList<SimplePersistentObject>(List.of(open, account("locked", true)));

        voter.decide(new UserPasswordAuthenticationToken("teller", "secret"), enquiry,
                (ConfigAttributeDefinition) editor.getValue(), accounts);

        // Of the two accounts only "open" is left; "locked" was removed.
        assertEquals(1, accounts.size());
        assertSame(open, accounts.get(0));
    }
}
