/*
 * Holds one group's day and time settings as a serializable record. It has a group name, an on/off
 * switch, seven independent weekday flags, separate hour and minute ints for a start and an end
 * time, and two optional Integer warning values. Primitive fields start at false or 0 and the
 * Integers at null, so a fresh instance has every day off and both times at 0:00. Nothing here
 * applies the settings; the getters only expose them.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The login day and time restriction of a group: whether it is enabled, the weekdays allowed, the
 * time-in and time-out (hours and minutes) and the warning time and warning interval.
 */
public class ConfigureDayTimeComplex implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _groupName;

    /**
     * Defaults to false. The weekday and time fields keep their values whichever way this is set,
     * so turning it off does not clear them.
     */
    private boolean _enableDayTime;

    private boolean _monday;

    private boolean _tuesday;

    private boolean _wednesday;

    private boolean _thursday;

    private boolean _friday;

    private boolean _saturday;

    private boolean _sunday;

    /**
     * Hours and minutes are separate ints with no range check: 9:30 is stored as 9 and 30, but 25
     * or -1 would be accepted too. Nothing here checks that the start time falls before the end
     * time.
     */
    private int _timeInHrs;

    private int _timeInMins;

    private int _timeOutHrs;

    private int _timeOutMins;

    /**
     * Null until set, which keeps it distinct from a value of 0. Unboxing it while it is null
     * throws NullPointerException.
     */
    private Integer _warningTime;

    private Integer _warningInterval;

    public ConfigureDayTimeComplex() {
    }

    public String getGroupName() {
        return this._groupName;
    }

    public void setGroupName(final String vGroupName) {
        this._groupName = vGroupName;
    }

    public boolean getEnableDayTime() {
        return this._enableDayTime;
    }

    public void setEnableDayTime(final boolean vEnableDayTime) {
        this._enableDayTime = vEnableDayTime;
    }

    public boolean getMonday() {
        return this._monday;
    }

    public void setMonday(final boolean vMonday) {
        this._monday = vMonday;
    }

    public boolean getTuesday() {
        return this._tuesday;
    }

    public void setTuesday(final boolean vTuesday) {
        this._tuesday = vTuesday;
    }

    public boolean getWednesday() {
        return this._wednesday;
    }

    public void setWednesday(final boolean vWednesday) {
        this._wednesday = vWednesday;
    }

    public boolean getThursday() {
        return this._thursday;
    }

    public void setThursday(final boolean vThursday) {
        this._thursday = vThursday;
    }

    public boolean getFriday() {
        return this._friday;
    }

    public void setFriday(final boolean vFriday) {
        this._friday = vFriday;
    }

    public boolean getSaturday() {
        return this._saturday;
    }

    public void setSaturday(final boolean vSaturday) {
        this._saturday = vSaturday;
    }

    public boolean getSunday() {
        return this._sunday;
    }

    public void setSunday(final boolean vSunday) {
        this._sunday = vSunday;
    }

    public int getTimeInHrs() {
        return this._timeInHrs;
    }

    public void setTimeInHrs(final int vTimeInHrs) {
        this._timeInHrs = vTimeInHrs;
    }

    public int getTimeInMins() {
        return this._timeInMins;
    }

    public void setTimeInMins(final int vTimeInMins) {
        this._timeInMins = vTimeInMins;
    }

    public int getTimeOutHrs() {
        return this._timeOutHrs;
    }

    public void setTimeOutHrs(final int vTimeOutHrs) {
        this._timeOutHrs = vTimeOutHrs;
    }

    public int getTimeOutMins() {
        return this._timeOutMins;
    }

    public void setTimeOutMins(final int vTimeOutMins) {
        this._timeOutMins = vTimeOutMins;
    }

    public Integer getWarningTime() {
        return this._warningTime;
    }

    public void setWarningTime(final Integer vWarningTime) {
        this._warningTime = vWarningTime;
    }

    public Integer getWarningInterval() {
        return this._warningInterval;
    }

    public void setWarningInterval(final Integer vWarningInterval) {
        this._warningInterval = vWarningInterval;
    }
}
