/*
 * Declares a persistent record holding four String attributes (resource id, an implementation
 * class name, an interface class name and an application id) and one int artefact type. Each has a
 * key constant and a get/set pair. MAPID carries the shared boID key.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOImplementationMap extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "ImplementationMap";

    java.lang.String RESOURCEID = "f_RESOURCEID";

    java.lang.String FQCNIMPLEMENTATION = "f_FQCNIMPLEMENTATION";

    java.lang.String FQCNINTERFACE = "f_FQCNINTERFACE";

    java.lang.String ARTEFACTTYPE = "f_ARTEFACTTYPE";

    java.lang.String MAPID = "boID";

    java.lang.String APPLICATIONID = "f_APPLICATIONID";

    java.lang.String VERSIONNUM = "versionNum";

	public java.lang.String getF_RESOURCEID();
	public void setF_RESOURCEID(java.lang.String f_RESOURCEID);
	public java.lang.String getF_FQCNIMPLEMENTATION();
	public void setF_FQCNIMPLEMENTATION(java.lang.String f_FQCNIMPLEMENTATION);
	public java.lang.String getF_FQCNINTERFACE();
	public void setF_FQCNINTERFACE(java.lang.String f_FQCNINTERFACE);
	/**
	 * The artefact type is a primitive int, so it can't be null. The interface gives no meaning to
	 * its values.
	 */
	public int getF_ARTEFACTTYPE();
	public void setF_ARTEFACTTYPE(int f_ARTEFACTTYPE);
	public java.lang.String getF_APPLICATIONID();
	public void setF_APPLICATIONID(java.lang.String f_APPLICATIONID);

}
