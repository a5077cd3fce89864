/*
 * Two-part key made of a zone and a branch code, with equality and hashing based on both values
 * rather than on identity.
 */
package com.fennomex.bankfusion.bo.refimpl;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class BranchStatusID implements Serializable {
	 private String f_ZONE = "";

	 private String f_BRANCHCODE = "";

	public String getF_ZONE() {
		return f_ZONE;
	}

	public void setF_ZONE(String f_ZONE) {
		this.f_ZONE = f_ZONE;
	}

	public String getF_BRANCHCODE() {
		return f_BRANCHCODE;
	}

	public void setF_BRANCHCODE(String f_BRANCHCODE) {
		this.f_BRANCHCODE = f_BRANCHCODE;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		if (o == this)
			return true;
		// The classes must match exactly, so an instance of a subclass is never equal to this one,
		// even with the same field values.
		if (o.getClass() != getClass())
			return false;
		BranchStatusID rhs = (BranchStatusID) o;
		return new EqualsBuilder().append(this.f_ZONE, rhs.f_ZONE).append(
				this.f_BRANCHCODE, rhs.f_BRANCHCODE).isEquals();
	}

	/**
	 * Hashes the same two fields that equals compares, so equal keys always give equal hashes.
	 */
	public int hashCode() {
		// you pick a hard-coded, randomly chosen, non-zero, odd number
		// ideally different for each class
		return new HashCodeBuilder(17, 31).append(f_ZONE).append(
				f_BRANCHCODE).toHashCode();
	}
}
