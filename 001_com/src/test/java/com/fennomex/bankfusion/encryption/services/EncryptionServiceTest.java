/*
 * Tests the runtime's encryption service, which is looked up by name from the service manager that
 * SecurityCommandSupport.start() returns before each test. Two tests call the service directly:
 * one stores a secret and then retrieves, modifies and deletes it, and one round-trips encrypted
 * strings and user data. The other two run the refimpl steps DeleteEncryptedData and
 * EncryptionServiceFatom against rows stored under the shared identifier. After each test,
 * SecurityCommandSupport.removeTestRows() is called. Assertions on stored state read the
 * BankFusion tables directly through queryValue.
 */
package com.fennomex.bankfusion.encryption.services;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.queryValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import bf.com.oblatro.bankfusion.attributes.DeleteRequest;
import bf.com.oblatro.bankfusion.attributes.StoreRequest;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport;
import com.fennomex.bankfusion.steps.refimpl.DeleteEncryptedData;
import com.fennomex.bankfusion.steps.refimpl.EncryptionServiceFatom;
import com.oblatro.bankfusion.common.util.BankFusionIOSupport;
import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.subsystem.microflow.runtime.exception.MicroflowIsParkedException;
import com.oblatro.bankfusion.subsystem.security.IEncryptionService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.MicroflowRun;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Values encrypted by the runtime's EncryptionService (keys of conf/security/encryption.properties)
 * come back as they were given.
 */
public class EncryptionServiceTest {

    /**
     * Each test that stores a secret uses this one identifier, and the SQL lookups use it as the
     * primary key.
     */
    private static final String IDENTIFIER = "R8TestSecret";

    private IEncryptionService encryptionService;

    @Before
    public void lookUpService() {
        // The service is looked up again before every test, so no test depends on state a previous
        // test left in the field.
        encryptionService = (IEncryptionService) SecurityCommandSupport.start().getServiceForName("EncryptionService");
    }

    @After
    public void removeStoredSecret() {
        // JUnit runs this after every test, even a failed one.
        SecurityCommandSupport.removeTestRows();
    }

    @Test
    public void storedSecretIsKeptEncryptedAndRetrievedModifiedAndDeleted() throws Exception {
        encryptionService.store(IDENTIFIER, "r8user", "first secret");
        // The cipher text is read from the table rather than from the service, so the check is on
        // what was stored.
        String cipherText = (String) queryValue("SELECT BFCIPHERTEXT FROM BANKFUSION.BFTB_ENCRYPTEDDATA WHERE BFIDPK = ?",
                IDENTIFIER);
        // The stored value is used as the assertion message, so a failure shows it. Since "first
        // secret" contains "secret", finding that word means the plain text was stored as it was
        // given.
        assertFalse(cipherText, cipherText.contains("secret"));
        EncryptedData retrieved = encryptionService.retrieve(IDENTIFIER);
        assertEquals("first secret", retrieved.getDecryptedPassword());
        assertEquals("r8user", retrieved.getUserName());

        encryptionService.modify(IDENTIFIER, "second secret");
        assertEquals("second secret", encryptionService.retrieve(IDENTIFIER).getDecryptedPassword());

        encryptionService.delete(IDENTIFIER);
        // After the delete, a lookup of the key must give null, which the test takes to mean that
        // no row is left.
        assertNull(queryValue("SELECT BFIDPK FROM BANKFUSION.BFTB_ENCRYPTEDDATA WHERE BFIDPK = ?", IDENTIFIER));
    }

    @Test
    public void encryptedStringAndUserDataDecryptToTheirPlainText() {
        EncryptedData encrypted = encryptionService.encryptString("plain text");
        assertFalse(encrypted.getCipherText().contains("plain"));
        assertEquals("plain text", encryptionService.decryptString(encrypted));

        EncryptedData userData = encryptionService.encryptUserData("r8user", "r8password");
        assertEquals(Arrays.asList("r8user", "r8password"), encryptionService.decryptUserData(userData));
    }

    @Test
    public void deletingWithThePasswordInOtherLetterCaseIsRefused() throws Exception {
        encryptionService.store(IDENTIFIER, "r8user", "Secret1");
        DeleteRequest request = new DeleteRequest();
        request.setDataIdentifier(IDENTIFIER);
        // This differs from the stored "Secret1" only in letter case, so the request is refused
        // only if the step compares passwords case-sensitively.
        request.setPassWord("secret1");
        DeleteEncryptedData step = new DeleteEncryptedData();
        step.setF_IN_DeleteRequest(request);
        // The environment is built with null, so the step runs without a microflow around it.
        step.process(new BankFusionEnvironment(null));
        assertEquals("Invalid password: Please provide the correct data", step.getF_OUT_Response().getResponse());
        // Retrieving the unchanged secret afterwards shows that the refused request deleted
        // nothing.
        assertEquals("Secret1", encryptionService.retrieve(IDENTIFIER).getDecryptedPassword());
    }

    @Test
    public void theReferralOfAStoreDoesNotCarryThePassword() {
        StoreRequest request = new StoreRequest();
        request.setDataIdentifier(IDENTIFIER);
        request.setUserName("r8user");
        request.setPassWord("stored secret");
        EncryptionServiceFatom step = new EncryptionServiceFatom();
        step.setF_IN_StoreRequest(request);
        MicroflowRun run = new MicroflowRun();
        // The step runs in the MicroflowRun's environment, so any referral it raises belongs to
        // that run and shows up when the run ends.
        step.process(run.getEnvironment());
        String taskId = null;
        try {
            // Ending the run must throw MicroflowIsParkedException. Reaching fail means the store
            // did not park the microflow.
            run.end();
            fail("the referral of the store parks the microflow");
        } catch (MicroflowIsParkedException parked) {
            // The first key of the task comments is taken as the task id, so the test expects
            // exactly one parked task.
            taskId = parked.getTaskComments().keySet().iterator().next();
        }
        // The task's details are stored as serialized bytes in BFDETAILS and are converted back to
        // a Map here.
        Map details = (Map) BankFusionIOSupport.convertFromBytes((byte[]) queryValue(
                "SELECT BFDETAILS FROM BANKFUSION.BFTB_TASK WHERE BFTASKIDPK = ?", taskId));
        assertEquals("r8user", details.get(EncryptionServiceFatom.USERNAME));
        // containsValue checks every entry, so the password may appear under no key at all.
        assertFalse(details.containsValue("stored secret"));
    }
}
