package com.fennomex.bankfusion.servercommon.fatoms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bf.com.oblatro.bankfusion.attributes.EmailAttachment;
import bf.com.oblatro.bankfusion.attributes.EmailDestinations;
import bf.com.oblatro.bankfusion.attributes.EmailDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * E-mail: the SendEmail step sends a message with an HTML body and a text attachment through the
 * SMTP server of conf/bankfusion.properties (mail.smtp.host=localhost, port 25), a GreenMail server
 * started here, which receives it.
 */
public class SendEmailTest {

    /**
     * Created once in the BeforeClass method and shared by both tests; nothing in this class
     * purges its received mail between tests.
     */
    private static GreenMail smtp;

    @BeforeClass
    public static void startSmtp() {
        // Port 25 is the SMTP port the step is configured to use. Binding it fails if another
        // server already holds the port, and on Unix-like systems ports below 1024 usually need
        // elevated rights.
        smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        // Builds the service manager before any step is constructed; the returned manager is
        // discarded, so the call is made only for its side effect.
        ServiceManagerFactory.getInstance().getServiceManager();
    }

    @AfterClass
    public static void stopSmtp() {
        smtp.stop();
    }

    @Test
    public void mailReachesTheServer() throws Exception {
        // Built with a null argument; the same instance is passed both to the step's constructor
        // and to process.
        BankFusionEnvironment env = new BankFusionEnvironment(null);
        EmailDestinations destinations = new EmailDestinations();
        destinations.addTo("teller.one@bank.local");
        destinations.addCc("branch.manager@bank.local");
        EmailAttachment attachment = new EmailAttachment();
        attachment.setAttachmentName("statement.txt");
        attachment.setMimeType("text/plain");
        attachment.setAttachmentContent(new ByteArrayInputStream("balance 100.00".getBytes(StandardCharsets.UTF_8)));
        EmailDetails details = new EmailDetails();
        details.setEmailSource("runtime@bank.local");
        details.setEmailDestination(destinations);
        details.setEmailSubject("Statement");
        details.setEmailBody("<p>Your statement is attached.</p>");
        details.addEmailAttachments(attachment);

        SendEmail step = new SendEmail(env);
        step.setF_IN_EmailDetails(details);
        step.process(env);

        // The status code is asserted before waiting for mail, so a wrong code fails the test at
        // once rather than after the wait.
        assertEquals(Integer.valueOf(10600072), step.getF_OUT_StatusCode());
        // Waits up to 5000 ms for two messages because GreenMail delivers one copy per recipient
        // mailbox, here the To and the Cc address.
        assertTrue(smtp.waitForIncomingEmail(5000, 2));
        // Both copies are in the same domain, so index 0 is whichever copy the server lists first;
        // the headers checked below are the same on either copy.
        MimeMessage received = smtp.getReceivedMessagesForDomain("bank.local")[0];
        assertEquals("Statement", received.getSubject());
        assertEquals("runtime@bank.local", received.getFrom()[0].toString());
        assertEquals("teller.one@bank.local", received.getRecipients(Message.RecipientType.TO)[0].toString());
        assertEquals("branch.manager@bank.local", received.getRecipients(Message.RecipientType.CC)[0].toString());
        // The content is a Multipart because an attachment was added. Part 0 carries the HTML body
        // and part 1 carries the attachment, with its file name and text content.
        Multipart parts = (Multipart) received.getContent();
        assertEquals(2, parts.getCount());
        assertTrue(GreenMailUtil.getBody(parts.getBodyPart(0)).contains("Your statement is attached."));
        assertEquals("statement.txt", parts.getBodyPart(1).getFileName());
        assertEquals("balance 100.00", GreenMailUtil.getBody(parts.getBodyPart(1)));
    }

    @Test
    public void aBadToAddressReportsTheInvalidAddressCode() {
        BankFusionEnvironment env = new BankFusionEnvironment(null);
        EmailDestinations destinations = new EmailDestinations();
        // A value with no at-sign and no domain; unlike the first test, no Cc and no attachment
        // are set.
        destinations.addTo("teller.one");
        EmailDetails details = new EmailDetails();
        details.setEmailSource("runtime@bank.local");
        details.setEmailDestination(destinations);
        details.setEmailSubject("Statement");
        details.setEmailBody("<p>Your statement is attached.</p>");

        SendEmail step = new SendEmail(env);
        step.setF_IN_EmailDetails(details);
        try {
            step.process(env);
            // Reached only if process returns without throwing, which fails the test.
            fail("teller.one is no address");
        } catch (BankFusionException e) {
            assertEquals(10600060, e.getMessageNumber());
        }
        // Asserted after the catch: the step must set its status output even though it threw, and
        // with the same number as the exception.
        assertEquals(Integer.valueOf(10600060), step.getF_OUT_StatusCode());
    }
}
