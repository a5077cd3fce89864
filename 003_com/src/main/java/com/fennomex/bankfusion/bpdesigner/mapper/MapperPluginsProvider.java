/*
 * Lists the extensions contributed to the mapper extension point as a flat, sorted list of tree
 * items for a JFace viewer. The constructor reads the registry once, so this instance never sees
 * extensions added later. getElements ignores the viewer input and wraps each stored extension in
 * a TreeItemData labelled from its first configuration element. No element has children or a
 * parent, so the tree is one level deep.
 */
package com.fennomex.bankfusion.bpdesigner.mapper;

import com.fennomex.bankfusion.bpdesigner.TreeItemData;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class MapperPluginsProvider implements ITreeContentProvider {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * A fixed-size list backed by the registry's extension array, set once in the constructor.
     */
    private List plugins;

    public MapperPluginsProvider() {
        plugins = getMapperPlugins();
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    public Object[] getChildren(Object parentElement) {
        return null;
    }

    public Object getParent(Object element) {
        return null;
    }

    public boolean hasChildren(Object element) {
        return false;
    }

    public Object[] getElements(Object inputElement) {
        ArrayList elements = new ArrayList();
        Iterator i = plugins.iterator();
        while (i.hasNext()) {
            TreeItemData element = new TreeItemData();
            IExtension ext = (IExtension) i.next();
            element.setData(ext);
            // Each extension needs at least one configuration element or indexing [0] throws, and
            // only the first element's name attribute is used.
            IConfigurationElement configElement = ext.getConfigurationElements()[0];
            String name = configElement.getAttribute("name"); //$NON-NLS-1$
            if (name == null) {
                name = "Unknow name"; //$NON-NLS-1$
            }
            element.setText(name);
            elements.add(element);
        }
        Object[] sorted = elements.toArray();
        // Sorting relies on the natural ordering of TreeItemData, so the elements must be mutually
        // comparable or Arrays.sort throws ClassCastException.
        Arrays.sort(sorted);
        return sorted;
    }

    /**
     * Returns the raw IExtension objects in registry order, not wrapped or sorted as in
     * getElements.
     */
    public Object[] getRoot() {
        return plugins.toArray();
    }

    public static List getMapperPlugins() {
        return Arrays.asList(getMapperExtensions());
    }

    private static IExtension[] getMapperExtensions() {
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        IExtensionPoint point = reg.getExtensionPoint("com.fennomex.bankfusion.bpdesigner.mappers"); //$NON-NLS-1$
        return point.getExtensions();
    }

}
