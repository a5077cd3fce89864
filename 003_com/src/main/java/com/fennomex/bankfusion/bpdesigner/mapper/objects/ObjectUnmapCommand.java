/*
 * Undoable command that removes one mapping on execute and adds it back through ObjectMapper.map
 * on undo, whether or not execute found it.
 */
package com.fennomex.bankfusion.bpdesigner.mapper.objects;

import com.fennomex.bankfusion.bpdesigner.mapper.MapperCommand;
import com.fennomex.bankfusion.utils.Tracer;

public class ObjectUnmapCommand extends MapperCommand {
	public static final String cvsRevision = "$Revision: 1.1 $";
	static {
		Tracer.register(cvsRevision);
	}
	private ObjectReference ref;

	public ObjectUnmapCommand(ObjectReference ref) {
		this.ref = ref;
	}

	public void execute() {
		ObjectMapper.unmap(this.ref);
	}

	public void undo() {
		ObjectMapper.map(this.ref);
	}

}
