package com.oblatro.bankfusion.common.runtimeworkbench;

import java.io.Serializable;
import java.util.Map;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * A step of a microflow as the runtime hands it back after running: the step object, the resource
 * id it was created from and its name, its input and output tags with their tag properties (maps
 * keyed by tag name), the branch taken and whether the flow ends with it.
 */
public class ActivityStep implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private final String resourceID;

	private final Object step;

	private final String name;

	private Map inTags;

	private Map outTags;

	private Map inProps;

	private Map outProps;

	private boolean terminate;

	private Integer branchingNo;

	/**
	 * @param resourceID
	 *            resource id of the step
	 * @param step
	 *            the step object
	 * @param name
	 *            name of the step in its microflow
	 */
	public ActivityStep(String resourceID, Object step, String name) {
		this.resourceID = resourceID;
		this.step = step;
		this.name = name;
	}

	public Object getStep() {
		return step;
	}

	public String getResourceID() {
		return resourceID;
	}

	public String getName() {
		return name;
	}

	public Map getInTags() {
		return inTags;
	}

	public void setInTags(Map inTags) {
		this.inTags = inTags;
	}

	public Map getOutTags() {
		return outTags;
	}

	public void setOutTags(Map outTags) {
		this.outTags = outTags;
	}

	public Map getInProps() {
		return inProps;
	}

	public void setInTagProps(Map inProps) {
		this.inProps = inProps;
	}

	public Map getOutProps() {
		return outProps;
	}

	public void setOutTagProps(Map outProps) {
		this.outProps = outProps;
	}

	public boolean isTerminate() {
		return terminate;
	}

	public void setTerminate(boolean terminate) {
		this.terminate = terminate;
	}

	public Integer getBranchingNo() {
		return branchingNo;
	}

	public void setBranchingNo(Integer branchingNo) {
		this.branchingNo = branchingNo;
	}
}
