package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Holds a package name and a display name, both settable after construction. Either may be null,
 * since the constructor does not check them.
 */
public class MFInfo {

	public static final String cvsRevision = "$Revision: 1.3 $";

	private String pkg;

	private String displayName;

	public MFInfo(String pPkg,String pDisplayName) {
		super();
		pkg=pPkg;
		displayName=pDisplayName;
	}

	/**
	 * @return Returns the displayName.
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @param displayName The displayName to set.
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * @return Returns the pkg.
	 */
	public String getPkg() {
		return pkg;
	}

	/**
	 * @param pkg The pkg to set.
	 */
	public void setPkg(String pkg) {
		this.pkg = pkg;
	}

	static {
		Tracer.register(cvsRevision);
	}

}
