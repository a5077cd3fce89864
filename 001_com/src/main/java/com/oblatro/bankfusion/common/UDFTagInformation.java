package com.oblatro.bankfusion.common;

import java.io.Serializable;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Where the value of a user defined field (UDF) of a screen goes: the full path of the attribute
 * it maps to, and whether that attribute is a child of a collection.
 */
public class UDFTagInformation implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private String attrFullPath;

	private Boolean collectionChild = Boolean.FALSE;

	/**
	 * @return the full path of the attribute, e.g. "Customer.Address.Street"
	 */
	public String getAttrFullPath() {
		return attrFullPath;
	}

	public void setAttrFullPath(String attrFullPath) {
		this.attrFullPath = attrFullPath;
	}

	/**
	 * @return whether the attribute is a child of a collection
	 */
	public Boolean isCollectionChild() {
		return collectionChild;
	}

	public void setCollectionChild(Boolean collectionChild) {
		this.collectionChild = collectionChild;
	}
}
