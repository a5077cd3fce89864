/*
 * Callback interface that receives one Node on each visit call.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

public interface NodeVisitor {
	void visit(Node node);
}
