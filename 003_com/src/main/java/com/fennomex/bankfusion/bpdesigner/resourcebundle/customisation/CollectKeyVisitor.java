/*
 * Gathers node keys from a tree by recursion in post-order, so each child subtree's keys come
 * before its parent's. For a root R with children A and B, the list is [A, B, R]; duplicate keys
 * are kept.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import java.util.ArrayList;
import java.util.Collection;

public class CollectKeyVisitor implements NodeVisitor {

    private ArrayList<String> keys;

    public CollectKeyVisitor() {
        keys = new ArrayList<String>();
    }
    
    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.NodeVisitor#visit(com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.Node)
     */
    @Override
    public void visit(Node n) {
        Collection<Node> children = n.getChildren();
        if (children != null) {
            for (Node child : children) {
                visit(child);
            }
        }
        keys.add(n.getKey());
    }

    /**
     * @return Returns the keys.
     */
    public ArrayList<String> getKeys() {
        // Returns the internal list itself, so further visits append to the list the caller
        // already holds.
        return keys;
    }
}
