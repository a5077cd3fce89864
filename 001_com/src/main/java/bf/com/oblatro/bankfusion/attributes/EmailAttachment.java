/*
 * A serializable bean for one attachment: two strings plus content typed as Object. Each value has
 * a plain getter and setter, and all three are null until set.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * One attachment of an e-mail: its name, MIME type and content.
 */
public class EmailAttachment implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _attachmentName;

    private String _mimeType;

    /**
     * Typed as Object, so any content can be stored. Because the class is Serializable,
     * serializing an instance throws NotSerializableException when the stored content is not
     * itself serializable.
     */
    private Object _attachmentContent;

    public EmailAttachment() {
    }

    public String getAttachmentName() {
        return this._attachmentName;
    }

    public void setAttachmentName(final String vAttachmentName) {
        this._attachmentName = vAttachmentName;
    }

    public String getMimeType() {
        return this._mimeType;
    }

    public void setMimeType(final String vMimeType) {
        this._mimeType = vMimeType;
    }

    public Object getAttachmentContent() {
        return this._attachmentContent;
    }

    public void setAttachmentContent(final Object vAttachmentContent) {
        this._attachmentContent = vAttachmentContent;
    }
}
