package com.fennomex.bankfusion.bpdesigner.mapper.objects;

import com.fennomex.bankfusion.bpdesigner.mapper.MapperCommand;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Undoable command: execute adds the mapping and undo removes it, unless it was already there.
 */
public class ObjectMapCommand extends MapperCommand {
	public static final String cvsRevision = "$Revision: 1.1 $";
	static {
		Tracer.register(cvsRevision);
	}
	private ObjectReference ref;

	private boolean added;

	public ObjectMapCommand(ObjectReference ref) {
		this.ref = ref;
	}

	public void execute() {
		added = ObjectMapper.map(this.ref);
	}

	public void undo() {
		if (added) {
			ObjectMapper.unmap(this.ref);
		}
	}

}
