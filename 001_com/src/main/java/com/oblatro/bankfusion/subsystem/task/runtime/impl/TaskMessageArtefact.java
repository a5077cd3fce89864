package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.IOption;
import com.oblatro.bankfusion.subsystem.task.ITaskMessageArtefact;
import com.oblatro.bankfusion.subsystem.task.runtime.util.TaskArtefactHelper;

import java.util.Collection;
import java.util.List;

/**
 * Task message artefact whose configured options are resolved from their names.
 */
public class TaskMessageArtefact extends TaskMessage implements ITaskMessageArtefact {
	private List<String> configuredOptionsNames;

	
	/**
	 * @return the configuredOptionsName
	 */
	public List<String> getConfiguredOptionsNames() {
		return configuredOptionsNames;
	}

	
	/**
	 * @param configuredOptionsNames the names of the configured options
	 */
	public void setConfiguredOptionsNames(List<String> configuredOptionsNames) {
		this.configuredOptionsNames = configuredOptionsNames;
	}

	/**
	 * Resolves options from the stored names on every call, so setConfiguredOptions has no effect
	 * on this getter, and getOptions is built from these names.
	 */
	public Collection<IOption> getConfiguredOptions(){
		return TaskArtefactHelper.getArtefactConfiguredOptions(configuredOptionsNames);
	}
}
