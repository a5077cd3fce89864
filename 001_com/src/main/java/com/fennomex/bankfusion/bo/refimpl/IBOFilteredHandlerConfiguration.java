/*
 * Declares a persistent record holding two String class-name attributes, a filter class and a
 * handler class, with key constants and get/set pairs.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOFilteredHandlerConfiguration extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "FilteredHandlerConfiguration";

    java.lang.String ID = "boID";

    /**
     * Unlike the other constants, this one is written in mixed case, so callers must use
     * FilterClass exactly, though its value still follows the f_ pattern.
     */
    java.lang.String FilterClass = "f_FilterClass";

    java.lang.String HANDLERCLASS = "f_HANDLERCLASS";

    java.lang.String VERSIONNUM = "versionNum";

	public java.lang.String getF_FilterClass();
	public void setF_FilterClass(java.lang.String f_FilterClass);
	public java.lang.String getF_HANDLERCLASS();
	public void setF_HANDLERCLASS(java.lang.String f_HANDLERCLASS);
}
