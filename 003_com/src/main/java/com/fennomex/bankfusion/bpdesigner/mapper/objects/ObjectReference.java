/*
 * Mutable holder for one mapping link: the object Wrapper, the key of its attribute in the "022"
 * table, and the mapped attribute key. ObjectContentProvider builds it, ObjectLabelProvider labels
 * it and ObjectMapper maps or unmaps it.
 */
package com.fennomex.bankfusion.bpdesigner.mapper.objects;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class ObjectReference {
	public static final String cvsRevision = "$Revision: 1.1 $";
	static {
		Tracer.register(cvsRevision);
	}
	private String bpAttrUKey;
	private Wrapper object;
	private String objectAttrUKey;

	public ObjectReference(Wrapper object, String objectAttrUKey, String bpAttrUKey) {
		this.object = object;
		this.objectAttrUKey = objectAttrUKey;
		this.bpAttrUKey = bpAttrUKey;
	}

	/**
	 * Alias of getBPAttrUKey.
	 */
	public String getAttrID() {
		return getBPAttrUKey();
	}

	public String getBPAttrUKey() {
		return this.bpAttrUKey;
	}

	public void setBPAttrUKey(String uKey) {
		this.bpAttrUKey = uKey;
	}

	public Wrapper getObject() {
		return this.object;
	}

	public void setObject(Wrapper object) {
		this.object = object;
	}

	public String getObjectAttrUKey() {
		return this.objectAttrUKey;
	}

	public void setObjectAttrUKey(String mappingKey) {
		this.objectAttrUKey = mappingKey;
	}
}
