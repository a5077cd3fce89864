package bf.com.oblatro.bankfusion.attributes;

/**
 * The recipients of an e-mail: the to, cc and bcc addresses.
 */
public class EmailDestinations implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<String> _toList = new java.util.ArrayList<String>();

    private java.util.List<String> _ccList = new java.util.ArrayList<String>();

    private java.util.List<String> _bccList = new java.util.ArrayList<String>();

    public EmailDestinations() {
    }

    public void addTo(final String vTo) {
        this._toList.add(vTo);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addTo(final int index, final String vTo) {
        this._toList.add(index, vTo);
    }

    /**
     * @return a copy of the to elements as an array
     */
    public String[] getTo() {
        return this._toList.toArray(new String[0]);
    }

    public void addCc(final String vCc) {
        this._ccList.add(vCc);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addCc(final int index, final String vCc) {
        this._ccList.add(index, vCc);
    }

    /**
     * @return a copy of the cc elements as an array
     */
    public String[] getCc() {
        return this._ccList.toArray(new String[0]);
    }

    public void addBcc(final String vBcc) {
        this._bccList.add(vBcc);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addBcc(final int index, final String vBcc) {
        this._bccList.add(index, vBcc);
    }

    /**
     * @return a copy of the bcc elements as an array
     */
    public String[] getBcc() {
        return this._bccList.toArray(new String[0]);
    }
}
