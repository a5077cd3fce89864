package com.fennomex.bankfusion.bpdesigner.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.junit.Test;

/**
 * Messages: the properties a message step shows in the properties view, by its data
 * representation.
 */
public class FatomMessageTest {

    /**
     * An e-mail message shows its resource id, representation, direction, e-mail server and type;
     * the e-mail server reads the destination.
     */
    @Test
    public void emailMessageShowsItsServer() {
        MessageDescriptorWrapper md = new MessageDescriptorWrapper();
        md.setDataRepresentation("EMAIL");
        md.setDestination("smtp.example.org");
        FatomMessage message = new FatomMessage(md);

        IPropertyDescriptor[] descriptors = message.getPropertyDescriptors();

        assertEquals(5, descriptors.length);
        for (int i = 0; i < descriptors.length; i++) {
            assertNotNull("descriptor " + i, descriptors[i]);
        }
        assertEquals(FatomMessage.MSG_EMAIL_SERVER, descriptors[3].getId());
        assertEquals("smtp.example.org", message.getPropertyValue(descriptors[3].getId()));
    }
}
