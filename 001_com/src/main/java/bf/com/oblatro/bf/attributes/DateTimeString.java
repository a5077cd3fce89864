package bf.com.oblatro.bf.attributes;

/**
 * A date and time in text form (as Timestamp.toString writes it) together with the ID of the time
 * zone it is shown in.
 */
public class DateTimeString implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _dateTime;
    private String _timeZone;

    public String getDateTime() {
        return _dateTime;
    }

    public void setDateTime(String dateTime) {
        _dateTime = dateTime;
    }

    public String getTimeZone() {
        return _timeZone;
    }

    public void setTimeZone(String timeZone) {
        _timeZone = timeZone;
    }
}
