package com.oblatro.bankfusion.common;

import java.util.ArrayList;
import java.util.List;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * The schema configuration: the applications whose business objects the platform maps, with the
 * database schema of each.
 */
public class SchemaConfig {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private List<Application> application = new ArrayList<Application>();

	/**
	 * @return the applications, the list itself
	 */
	public List<Application> getApplication() {
		return application;
	}

	public void setApplication(List<Application> application) {
		this.application = application;
	}
}
