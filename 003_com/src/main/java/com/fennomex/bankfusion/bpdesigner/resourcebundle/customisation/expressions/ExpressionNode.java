/*
 * Node without a context of its own; getContext returns whatever its parent's getContext gives,
 * including any ConflictException.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.expressions;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.NodeImpl;

public class ExpressionNode extends NodeImpl {

	@Override
	public Object getContext() throws ConflictException {
		return getParent().getContext();
	}
}
