/*
 * Declares the setters a FatomConfigWizard subclass must provide for the current method, mode,
 * BODetails, join flags and join list, composite selection and BODetails list, and registers its
 * revision string with Tracer when the class loads.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.querybuilder.BODetails;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

public abstract class BOSWizard extends FatomConfigWizard {

	public static final String CVSREVISION = "$Revision: 1.7 $";
	static {
		Tracer.register(CVSREVISION);
	}

	public abstract void setCurrentMethod(String name);

	public abstract void setCurrentMode(String mode);

	public abstract void setCurrentBODetails(BODetails details);

	public abstract void setIsEditingJoin(boolean flag);

	public abstract void setNeedsJoin(boolean flag);

	public abstract void setJoinBODetailsList(List list);

	public abstract void setCompositeBO(boolean isCompositeBO);

	public abstract void setBODetailsList(List boList);

	public abstract void setSelectedCompositeBO(String boName);

}
