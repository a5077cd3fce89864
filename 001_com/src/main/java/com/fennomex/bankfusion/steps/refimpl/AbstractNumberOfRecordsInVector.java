package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * Abstract base with a filter string and a collection as inputs and a record count as output. The
 * empty process leaves the count at its default unless a subclass sets it.
 */
public abstract class AbstractNumberOfRecordsInVector
    implements
    INumberOfRecordsInVector
 {


    /**
     * Constructor for the abstract class taking the microflow environment;
     * only called from a concrete descendant.
     */
    public AbstractNumberOfRecordsInVector(BankFusionEnvironment bankfusionenvironment) {
		
    }
	
	/**
	 * This is the default constructor for the abstract class and is only called from
	 * a concrete descendant.
	 */
	public AbstractNumberOfRecordsInVector() {
		
	}

    /**
     * This method makes the microflow environment available to the step.
     * Concrete implementations must override this method in order to access
     * any special classes such as event log, report and document objects.
     *
     */
    public void process(BankFusionEnvironment bankfusionenvironment)
        throws BankFusionException {

    }

    /**
     * Input Dataslot filter
     *
     */
    private String f_IN_filter = "";

    /**
     * Getter method for Input Dataslot f_IN_filter.<br>
     * Input Dataslot filter
     */
    public String getF_IN_filter() {
        // Defaults to the empty string. The setter accepts any value, including null.
        return f_IN_filter;
    }

    /**
     * Setter method for Input Dataslot f_IN_filter.<br>
     * Input Dataslot filter
     */
    public void setF_IN_filter(final String param) {
        this.f_IN_filter = param;
    }

    /**
     * Slot for input of vector
     *
     */
    private VectorTable f_IN_AnyCollection = new VectorTable();

    /**
     * Getter method for Input Dataslot f_IN_AnyCollection.<br>
     * Slot for input of vector
     */
    public VectorTable getF_IN_AnyCollection() {
        return f_IN_AnyCollection;
    }

    /**
     * Setter method for Input Dataslot f_IN_AnyCollection.<br>
     * Slot for input of vector
     */
    public void setF_IN_AnyCollection(final VectorTable param) {
        // The reference is stored as given, with no copy made.
        this.f_IN_AnyCollection = param;
    }

    /**
     * This method returns the input slots of the activity step,
     *   keyed by dataslot name.
     *
     */

    public java.util.Map getInDataMap() {
        // A new map per call with keys "filter" and "AnyCollection", holding the current field
        // objects.
        java.util.Map dataInMap = new java.util.HashMap();

        dataInMap.put("filter", this.f_IN_filter);

        dataInMap.put("AnyCollection", this.f_IN_AnyCollection);
        return dataInMap;
    }

    /**
     * count of records found
     *
     */
    private Integer f_OUT_countofRecords = CommonConstants.INTEGER_ZERO;

    /**
     * Getter method for Output Dataslot f_OUT_countofRecords.<br>
     * count of records found
     */
    public Integer getF_OUT_countofRecords() {
        // Starts at CommonConstants.INTEGER_ZERO. Nothing in this class changes it, so without a
        // subclass the output is always that value.
        return f_OUT_countofRecords;
    }

    /**
     * Setter method for Output Dataslot f_OUT_countofRecords.<br>
     * count of records found
     */
    public void setF_OUT_countofRecords(final Integer param) {
        this.f_OUT_countofRecords = param;
    }

    /**
     * This method returns the output slots of the activity step,
     *   keyed by dataslot name.
     *
     */

    public java.util.Map getOutDataMap() {
        // A new map per call with the count under "countofRecords".
        java.util.Map dataOutMap = new java.util.HashMap();

        dataOutMap.put("countofRecords", this.f_OUT_countofRecords);
        return dataOutMap;
    }

}
