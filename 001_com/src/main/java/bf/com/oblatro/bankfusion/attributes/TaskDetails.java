/*
 * Gathers the settings for raising a task in one serializable bean: plain strings, nested
 * RecipientListDetails and ReferralKeyValueData objects, and a list of RecipientMicroflowName
 * entries. Nested objects are held by reference, so changes made through a getter's result show up
 * here. No setter checks its input, and no field depends on another.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The details of a task to be raised: its name, process type, business microflow, recipients and
 * recipient microflows, comment, timeout (in a number of units or at a date), alert, parking flags
 * and the referral data shown with it.
 */
public class TaskDetails implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _taskName;

    private String _processType;

    private String _businessMicroflowName;

    /**
     * Null until setRecipientList runs; the names and provider ID live inside that object, so
     * callers must check for null before reading them.
     */
    private RecipientListDetails _recipientList;

    /**
     * Created empty with the bean and it has no setter, so it is never null; it grows only through
     * the two add methods.
     */
    private java.util.List<RecipientMicroflowName> _recipientMicroflowNamesList = new java.util.ArrayList<RecipientMicroflowName>();

    private String _comment;

    /**
     * Both timeout fields are object types, so null marks a value that was not given; nothing here
     * stops both from being set at once.
     */
    private Integer _timesOutIn;

    private java.sql.Timestamp _timeOutDate;

    private Integer _alertBefore;

    /**
     * Held as strings rather than booleans; no value is checked or normalised here.
     */
    private String _parkingRequired;

    private String _parkingRequiredImmediately;

    private ReferralKeyValueData _referralKeyValueData;

    public TaskDetails() {
    }

    public String getTaskName() {
        return this._taskName;
    }

    public void setTaskName(final String vTaskName) {
        this._taskName = vTaskName;
    }

    public String getProcessType() {
        return this._processType;
    }

    public void setProcessType(final String vProcessType) {
        this._processType = vProcessType;
    }

    public String getBusinessMicroflowName() {
        return this._businessMicroflowName;
    }

    public void setBusinessMicroflowName(final String vBusinessMicroflowName) {
        this._businessMicroflowName = vBusinessMicroflowName;
    }

    public RecipientListDetails getRecipientList() {
        return this._recipientList;
    }

    public void setRecipientList(final RecipientListDetails vRecipientList) {
        this._recipientList = vRecipientList;
    }

    public void addRecipientMicroflowNames(final RecipientMicroflowName vRecipientMicroflowNames) {
        this._recipientMicroflowNamesList.add(vRecipientMicroflowNames);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addRecipientMicroflowNames(final int index, final RecipientMicroflowName vRecipientMicroflowNames) {
        // Inserting at an index shifts later entries up by one; for a list of 2, index 2 appends
        // and index 3 throws.
        this._recipientMicroflowNamesList.add(index, vRecipientMicroflowNames);
    }

    /**
     * @return a copy of the recipientMicroflowNames elements as an array
     */
    public RecipientMicroflowName[] getRecipientMicroflowNames() {
        // The returned array is new, so resizing or reordering it leaves the list alone, but its
        // elements are the same objects held here.
        return this._recipientMicroflowNamesList.toArray(new RecipientMicroflowName[0]);
    }

    public String getComment() {
        return this._comment;
    }

    public void setComment(final String vComment) {
        this._comment = vComment;
    }

    public Integer getTimesOutIn() {
        return this._timesOutIn;
    }

    public void setTimesOutIn(final Integer vTimesOutIn) {
        this._timesOutIn = vTimesOutIn;
    }

    /**
     * Returns the stored Timestamp itself; Timestamp is mutable, so changing the returned object
     * changes this bean's timeout date.
     */
    public java.sql.Timestamp getTimeOutDate() {
        return this._timeOutDate;
    }

    public void setTimeOutDate(final java.sql.Timestamp vTimeOutDate) {
        this._timeOutDate = vTimeOutDate;
    }

    public Integer getAlertBefore() {
        return this._alertBefore;
    }

    public void setAlertBefore(final Integer vAlertBefore) {
        this._alertBefore = vAlertBefore;
    }

    public String getParkingRequired() {
        return this._parkingRequired;
    }

    public void setParkingRequired(final String vParkingRequired) {
        this._parkingRequired = vParkingRequired;
    }

    public String getParkingRequiredImmediately() {
        return this._parkingRequiredImmediately;
    }

    public void setParkingRequiredImmediately(final String vParkingRequiredImmediately) {
        this._parkingRequiredImmediately = vParkingRequiredImmediately;
    }

    public ReferralKeyValueData getReferralKeyValueData() {
        return this._referralKeyValueData;
    }

    public void setReferralKeyValueData(final ReferralKeyValueData vReferralKeyValueData) {
        this._referralKeyValueData = vReferralKeyValueData;
    }
}
