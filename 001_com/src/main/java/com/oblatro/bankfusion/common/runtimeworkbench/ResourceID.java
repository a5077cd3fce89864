package com.oblatro.bankfusion.common.runtimeworkbench;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Resource ids of the query steps, whose vector outputs carry the paging and status tags of a
 * business object query.
 */
public class ResourceID {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final List IDS = Collections.unmodifiableList(Arrays.asList(new String[] { "BOSConnector",
			"QueryActivityStep" }));

	/**
	 * @return the resource ids of the query steps
	 */
	public static List getIDs() {
		return IDS;
	}
}
