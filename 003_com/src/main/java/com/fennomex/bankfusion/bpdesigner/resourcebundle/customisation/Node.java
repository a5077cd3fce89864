/*
 * Interface for a node in a tree of customisation differences. Each node has a key, a description,
 * a parent and children, and can carry a target object and a conflict. It also has operations to
 * gather customisations into a map and to clear conflicts across the node.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import java.util.Collection;
import java.util.Map;

public interface Node {
	public abstract String getKey();

	public abstract String getDescription();

	public abstract void setDescription(String description);

	public abstract void add(Node child);

	public abstract Collection<Node> getChildren();

	public abstract boolean hasChildren();

	public abstract boolean shouldBeAdded();

	public abstract void mapCustomisations(Map<Object, Customisation> customisationMap);

	public abstract Node getParent();

	public abstract void setParent(Node parent);

	public abstract Conflict getConflict();

	public abstract void setTarget(Object target);
	
	public abstract Object getTarget();

	public abstract Object getContext()throws ConflictException;

	public abstract void setConflict(Conflict conflict);
	
	public abstract void resetConflicts();
}
