/*
 * Holds an event code's two message texts for one locale as a serializable bean. Each setter
 * stores its value as given, unchecked, and every field is null until set.
 */
package bf.com.oblatro.bf.attributes;

/**
 * The design-time and run-time message text of an event code for one locale.
 */
public class EventCodeMsgDetails implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as a plain string; nothing here checks its format.
     */
    private String _LOCALE;
    private String _DESIGNTIMEMESSAGE;
    private String _RUNTIMEMESSAGE;

    public String getLOCALE() {
        return _LOCALE;
    }

    public void setLOCALE(String LOCALE) {
        _LOCALE = LOCALE;
    }

    public String getDESIGNTIMEMESSAGE() {
        return _DESIGNTIMEMESSAGE;
    }

    public void setDESIGNTIMEMESSAGE(String DESIGNTIMEMESSAGE) {
        _DESIGNTIMEMESSAGE = DESIGNTIMEMESSAGE;
    }

    public String getRUNTIMEMESSAGE() {
        return _RUNTIMEMESSAGE;
    }

    public void setRUNTIMEMESSAGE(String RUNTIMEMESSAGE) {
        _RUNTIMEMESSAGE = RUNTIMEMESSAGE;
    }
}
