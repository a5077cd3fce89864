/*
 * A serializable bean that holds one contents string, null until setContents is called and
 * returned unchanged by getContents.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The contents of a file as text.
 */
public class FileContents implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _contents;

    public FileContents() {
    }

    public String getContents() {
        return this._contents;
    }

    public void setContents(final String vContents) {
        this._contents = vContents;
    }
}
