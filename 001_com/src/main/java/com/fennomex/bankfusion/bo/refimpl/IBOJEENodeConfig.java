/*
 * Declares a persistent configuration record of seven int attributes covering online pool, thread,
 * buffer and polling settings and offline job and processor counts. Each has a key constant and a
 * get/set pair. NODECONFIGID carries the shared boID key.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOJEENodeConfig extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "JEENodeConfig";

    java.lang.String VERSIONNUM = "versionNum";

    java.lang.String MAXOFFLINEJOBS = "f_MAXOFFLINEJOBS";

    java.lang.String ONLINECOREPOOLSIZE = "f_ONLINECOREPOOLSIZE";

    java.lang.String ONLINETHREADKEEPALIVETIME = "f_ONLINETHREADKEEPALIVETIME";

    java.lang.String ONLINEJOBBUFFERSIZE = "f_ONLINEJOBBUFFERSIZE";

    java.lang.String ONLINEJOBMAXTHREADS = "f_ONLINEJOBMAXTHREADS";

    java.lang.String NUMOFFLINEPROCESSORS = "f_NUMOFFLINEPROCESSORS";

    java.lang.String NODECONFIGID = "boID";

    java.lang.String ONLINEQUEUEPOLLINTERVAL = "f_ONLINEQUEUEPOLLINTERVAL";

	/**
	 * Every accessor here uses primitive int, so none of these settings can be null. Nothing in
	 * this interface states their units or ranges, and a getter always yields a number.
	 */
	public int getF_MAXOFFLINEJOBS();
	public void setF_MAXOFFLINEJOBS(int f_MAXOFFLINEJOBS);
	public int getF_ONLINECOREPOOLSIZE();
	public void setF_ONLINECOREPOOLSIZE(int f_ONLINECOREPOOLSIZE);
	public int getF_ONLINETHREADKEEPALIVETIME();
	public void setF_ONLINETHREADKEEPALIVETIME(int f_ONLINETHREADKEEPALIVETIME);
	public int getF_ONLINEJOBBUFFERSIZE();
	public void setF_ONLINEJOBBUFFERSIZE(int f_ONLINEJOBBUFFERSIZE);
	public int getF_ONLINEJOBMAXTHREADS();
	public void setF_ONLINEJOBMAXTHREADS(int f_ONLINEJOBMAXTHREADS);
	public int getF_NUMOFFLINEPROCESSORS();
	public void setF_NUMOFFLINEPROCESSORS(int f_NUMOFFLINEPROCESSORS);
	public int getF_ONLINEQUEUEPOLLINTERVAL();
	public void setF_ONLINEQUEUEPOLLINTERVAL(int f_ONLINEQUEUEPOLLINTERVAL);

}
