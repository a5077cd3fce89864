package com.oblatro.bankfusion.subsystem.workingday;

import com.oblatro.bankfusion.subsystem.workingday.runtime.impl.Context;
import com.oblatro.bankfusion.subsystem.workingday.runtime.impl.ContextProvider;
import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.util.Collection;

/**
 * Any implementation must fulfil the
 * <ul>
 * <li> need to provide one object that gets a validity over time that is a contained context
 * <li> (after a DORS command has occurred
 * <li> no context other used in the application than that inherently inherits a profile settings
 * </ul>
 *
 */
public interface IContextProviderPersistence {
	/**
	 * Implicitly static final, like every interface field.
	 */
	public final String cvsRevision = "$Revision: 1.3 $";
	/**
	 * use this method to evaluate the children attached to a profile
	 */
	public Collection getContextSpecificProfiles(Context provider);

	public Context initialiseParent(Context context);
	/**
	 * @return collection of type Context
	 */
	public Collection getContexts(ContextProvider provider);

	/**
	 * Returns the stored form of the given context as a SimplePersistentObject.
	 */
	public SimplePersistentObject getPersistedContext(Context context);

}
