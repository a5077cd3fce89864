/*
 * Wraps a security tree object for the tree viewer, adding a link to its parent wrapper and a flag
 * that records whether its children were fetched from the server. It also acts as an IAdaptable,
 * lazily building a property source for the workbench Properties view.
 */
package com.fennomex.bankfusion.securityGUI.ui;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.IPropertySource;

public class SecurityTreeObjectWrapper implements IAdaptable {

    public static final String cvsRevision = "$Revision: 1.5 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(SecurityTreeObjectWrapper.class.getName());

    private SecurityTreeObject treeObj;
    private SecurityTreeObjectWrapper parent;

    private TreeObjectProperties props;

    /**
     * Stays false until the expand listener has merged a server reply; after that, expansions skip
     * the server.
     */
    private boolean childrenLoaded = false;

    public boolean isChildrenLoaded() {
	return childrenLoaded;
    }

    public void setChildrenLoaded(boolean childrenLoaded) {
	this.childrenLoaded = childrenLoaded;
    }

    /**
     * Only IPropertySource is adapted, and its properties object is created once and then cached;
     * any other adapter type gives null.
     */
    public Object getAdapter(Class adapter) {

	if (adapter == IPropertySource.class) {
	    if (props == null) {
		props = new TreeObjectProperties(this);
	    }
	    return props;
	}

	return null;

    }

    public SecurityTreeObjectWrapper(SecurityTreeObject treeObj) {
	this.treeObj = treeObj;
    }

    private TreeObjectProperties getTreeObjectProps(
	    SecurityTreeObjectWrapper wrapper, int objectTypeId) {
    return null;
    }

    public SecurityTreeObjectWrapper getParent() {
	return parent;
    }

    public void setParent(SecurityTreeObjectWrapper parent) {
	this.parent = parent;
    }

    public TreeObjectProperties getProps() {
	return props;
    }

    public void setProps(TreeObjectProperties props) {
	this.props = props;
    }

    public SecurityTreeObject getTreeObj() {
	return treeObj;
    }

    public void setTreeObj(SecurityTreeObject treeObj) {
	this.treeObj = treeObj;
    }

    /**
     * The label is the name when it is not blank, otherwise the ID; a name of "  " shows the ID.
     */
    public String toString() {
	if(treeObj.getObjectName()!=null && treeObj.getObjectName().length()>0 && !treeObj.getObjectName().trim().equalsIgnoreCase("") )
	    return treeObj.getObjectName();
	else
	    return treeObj.getObjectID();
    }

}
