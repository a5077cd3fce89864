/*
 * A serializable e-mail bean. The single-valued fields use plain getters and setters. The
 * attachments sit in a list that only the two add methods grow, and that is read back as a new
 * array. Nothing checks that a source, destination or subject is present.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * An e-mail to send: the source address, destinations, subject, body and attachments.
 */
public class EmailDetails implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _emailSource;

    /**
     * Starts null, unlike the attachment list, so getEmailDestination returns null until
     * setEmailDestination is called. The object is kept by reference, not copied.
     */
    private EmailDestinations _emailDestination;

    private String _emailSubject;

    private Object _emailBody;

    /**
     * Created at construction so the add methods never meet a null list. No method removes or
     * clears entries, so the list only grows.
     */
    private java.util.List<EmailAttachment> _emailAttachmentsList = new java.util.ArrayList<EmailAttachment>();

    public EmailDetails() {
    }

    public String getEmailSource() {
        return this._emailSource;
    }

    public void setEmailSource(final String vEmailSource) {
        this._emailSource = vEmailSource;
    }

    public EmailDestinations getEmailDestination() {
        return this._emailDestination;
    }

    public void setEmailDestination(final EmailDestinations vEmailDestination) {
        this._emailDestination = vEmailDestination;
    }

    public String getEmailSubject() {
        return this._emailSubject;
    }

    public void setEmailSubject(final String vEmailSubject) {
        this._emailSubject = vEmailSubject;
    }

    public Object getEmailBody() {
        return this._emailBody;
    }

    public void setEmailBody(final Object vEmailBody) {
        this._emailBody = vEmailBody;
    }

    public void addEmailAttachments(final EmailAttachment vEmailAttachments) {
        // Appends at the end. ArrayList accepts null, so a null attachment is kept and later shows
        // up as a null slot in the returned array.
        this._emailAttachmentsList.add(vEmailAttachments);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addEmailAttachments(final int index, final EmailAttachment vEmailAttachments) {
        // Inserting shifts later entries right. For example, with [a, b], calling add(1, c) gives
        // [a, c, b], and an index equal to the size appends.
        this._emailAttachmentsList.add(index, vEmailAttachments);
    }

    /**
     * @return a copy of the emailAttachments elements as an array
     */
    public EmailAttachment[] getEmailAttachments() {
        // The new array has exactly the list's size and is separate from the list, but its
        // elements are the same attachment objects.
        return this._emailAttachmentsList.toArray(new EmailAttachment[0]);
    }
}
