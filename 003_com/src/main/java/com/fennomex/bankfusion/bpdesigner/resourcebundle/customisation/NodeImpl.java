/*
 * Default Node that keeps its children in an ArrayList and gets a generated key when it is built.
 * add() refuses children that report shouldBeAdded() false. By default that is any node with no
 * children, so empty branches never join the tree. setConflict, resetConflicts and
 * mapCustomisations all recurse into the children. setTarget clears the conflicts of the whole
 * subtree before they are worked out again against the new target.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.TargetDoesNotExist;
import com.fennomex.bankfusion.utils.GUIDGen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class NodeImpl implements Node {
	private String key = null;
	private String description = null;
	private Collection<Node> children = new ArrayList<Node>();
	private Node parent = null;
	private Conflict conflict = null; 
	private Object target = null;
	

	/**
	 * The key is set only here and its setter is private, so the GUID stays fixed for the life of
	 * the node and can be used as a lookup key.
	 */
	public NodeImpl() {
        setKey(GUIDGen.getNewGUID());
    }
	
	public String getKey() {
		return this.key;
	}

	private void setKey(String guid) {
		this.key = guid;
	}
	
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Collection<Node> getChildren() {
		return this.children;
	}

	public void add(Node child) {
		// The child's parent link is set only when the child is accepted, so a rejected child
		// keeps its old parent.
		if(!child.shouldBeAdded()) return;
		getChildren().add(child);
		child.setParent(this);
	}
	
	public Node getParent() {
		return this.parent;
	}

	public void setParent(Node parent) {
		this.parent = parent;
	}

	/**
	 * A plain NodeImpl counts as worth keeping only once it has at least one child of its own.
	 */
	public boolean shouldBeAdded() {
		return hasChildren();
	}

	public boolean hasChildren() {
		return getChildren().size() > 0;
	}

	public void mapCustomisations(Map<Object, Customisation> customisationMap) {
		Iterator<Node> iterator = getChildren().iterator();
        Node node = null;
        while (iterator.hasNext()) {
			node = iterator.next();
			node.mapCustomisations(customisationMap);
		}
	}

	public Conflict getConflict() {
		return this.conflict;
	}

	/**
	 * Passing null clears this node only. A non-null conflict is copied down to every descendant
	 * only when it reports isTricklingDown().
	 */
	public void setConflict(Conflict conflict) {
		this.conflict = conflict;
		if (conflict == null ) { return; }
		if (conflict.isTricklingDown()) {
			Iterator<Node> iterator = getChildren().iterator();
			Node node = null;
			while (iterator.hasNext()) {
				node = iterator.next();
				node.setConflict(conflict);
			}
		}
	}
	
	public void resetConflicts() {
		setConflict(null);
		Iterator<Node> iterator = getChildren().iterator();
		Node node = null;
		while (iterator.hasNext()) {
			node = iterator.next();
			node.resetConflicts();
		}
	}
	

	public void setTarget(Object target) {
		this.target = target;
		resetConflicts();
	}
	
	/**
	 * When there is no target, a TargetDoesNotExist conflict is recorded first. If that conflict
	 * is resolvable, the method then returns null instead of throwing.
	 */
	public Object getContext() throws ConflictException {
		if (target == null) {
			handleConflict(new TargetDoesNotExist());
		}
		return target;
	}
	
	/**
	 * The conflict is stored before the check, so it stays on the node even when the exception is
	 * thrown.
	 */
	protected void handleConflict(Conflict conflict) throws ConflictException {
		setConflict(conflict);
		if (!(conflict.isResolvable())) {
			throw new ConflictException(conflict.getDescription());
		}
	}

	public void setChildren(Collection<Node> children) {
		this.children = children;
	}


    public Object getTarget() {
        return target;
    }
}
