/*
 * Feeds a flat JFace tree with one entry per message editor extension known to the plugin. The
 * constructor reads the extensions once into the plugins list; getElements then ignores its input,
 * wraps each extension in a TreeItemData whose text comes from its first configuration element,
 * and sorts the result. No entry has children or a parent, and getRoot exposes the raw extensions.
 */
package com.fennomex.bankfusion.bpdesigner.messaging;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.TreeItemData;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class MsgPluginContentProvider implements ITreeContentProvider
{
	
	public static final String cvsRevision = "$Revision: 1.1 $";   //$NON-NLS-1$

	static
	{
		Tracer.register(cvsRevision); 
	}
	
    public MsgPluginContentProvider()
    {
        // Extensions are captured here, at construction, so ones registered later appear only in a
        // provider built afterwards.
        plugins = getMessageEditors(); 
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    public Object[] getChildren(Object parentElement) {
        // Returning null from getChildren and getParent and false from hasChildren keeps every
        // element a top-level leaf.
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    public Object getParent(Object element) {
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    public boolean hasChildren(Object element) {
        return false;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object inputElement) 
    {
        // A new list of TreeItemData wrappers is built on every call, so repeated refreshes do not
        // share wrappers.
        ArrayList elements = new ArrayList();
        
        Iterator i = plugins.iterator();
        while (i.hasNext())
        {
            TreeItemData element = new TreeItemData();
            IExtension ext = (IExtension) i.next();
            element.setData(ext);
            // Only the first configuration element is read, so each extension must declare at
            // least one.
            IConfigurationElement configElement = ext.getConfigurationElements()[0];
            String name = configElement.getAttribute("name"); //$NON-NLS-1$
            String text;
            // The label falls back when name is missing: type "xml" gives "Unknown name, type
            // xml", and no type gives "Unknown name and type".
            if (name != null)
            {
                text = name;
            } else
            {
                text = "Unknown name"; //$NON-NLS-1$
                String type = configElement.getAttribute("type"); //$NON-NLS-1$
                if (type != null)
                {
                    text = text + ", type " + type; //$NON-NLS-1$
                } else
                {
                    text = text + " and type"; //$NON-NLS-1$
                }
            }
            element.setText(text);
            elements.add(element);
        }
        Object sorted[] = elements.toArray();
        // Sorting uses natural order, so the TreeItemData elements must be mutually comparable.
        Arrays.sort(sorted);
        return sorted;
    }
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
    {
    }
    
    public Object[] getRoot()
    {
        // Unlike getElements, returns the extensions themselves, unwrapped and unsorted, in the
        // order the plugin reported them.
        return plugins.toArray();
    }
    
    protected ArrayList getMessageEditors()
    {
        // Copies the plugin's extension array into a list, keeping its order.
        ArrayList editorTypes = new ArrayList(); 
        IExtension extensions[] = BpdesignerPlugin.getDefault().getMessageEditorExtensions();
        for (int i=0;i<extensions.length;i++)
        {
            IExtension ext = extensions[i];
            editorTypes.add(ext);
        }
        return editorTypes;        
    }
    
    private ArrayList plugins;
}
