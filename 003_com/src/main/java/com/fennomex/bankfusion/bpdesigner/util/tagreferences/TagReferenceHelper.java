/*
 * Collects references to one tag across a list of process steps by asking every mapper plugin
 * extension for them. For each extension from MapperPluginsProvider, the class named by the first
 * configuration element's mapper_references_class attribute is loaded through the extension's own
 * bundle and instantiated. Its results are appended in plugin order. Extensions whose class cannot
 * be loaded, instantiated or accessed print a stack trace and are skipped.
 */
package com.fennomex.bankfusion.bpdesigner.util.tagreferences;

import com.fennomex.bankfusion.bpdesigner.mapper.MapperPluginsProvider;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperReferences;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class TagReferenceHelper {

    private static final String cvsRevision = "$Revision: 1.21 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @param bpSteps -
     *            list to search for tag references
     * @param tag -
     *            attribute to get references to
     * @return list of references
     */
    public static List getTagReferences(List bpSteps, Attribute tag, boolean checkHiddenTags) {

        ArrayList refs = new ArrayList();

        // If the tag's step id matches no step, an empty list is returned and no plugin is
        // consulted.
        Wrapper fatom = BPDUtil.getFatomById(tag.getStepID(), bpSteps);
        if (fatom == null) {
            return refs;
        }

        refs.addAll(getMapperPluginReferences(bpSteps, tag, checkHiddenTags));
        return refs;
    }
    
    
    
    /**
     * Shorthand that leaves hidden tags unchecked.
     */
    public static List getTagReferences(List bpSteps, Attribute tag) {
    	return getTagReferences(bpSteps, tag, false);
    }

    private static List getMapperPluginReferences(List bpSteps, Attribute tag,
            boolean checkHiddenTags) {
        List refs = new ArrayList();

        List mappers = MapperPluginsProvider.getMapperPlugins();

        Iterator i = mappers.iterator();
        IExtension ext = null;
        MapperReferences tagRefs = null;
        while (i.hasNext()) {
            ext = (IExtension) i.next();
            // A new MapperReferences instance is created for every extension on every call;
            // nothing is cached between calls.
            tagRefs = getTagReferences(ext);
            // Null means the class could not be loaded or created.
            if (tagRefs == null) {
                continue;
            }
            refs.addAll(tagRefs.getTagReferences(bpSteps, tag, checkHiddenTags));
        }

        return refs;
    }

    private static MapperReferences getTagReferences(IExtension ext) {
        // just grab the first config element
        IConfigurationElement ce = ext.getConfigurationElements()[0];

        String tagRefsClass = ce.getAttribute("mapper_references_class"); //$NON-NLS-1$

        // The bundle is looked up by the extension's namespace so the class resolves with that
        // plugin's class loader.
        Bundle pluginBundle = Platform.getBundle(ext.getNamespaceIdentifier());

        Class c = null;
        MapperReferences tagRefs = null;
        try {
            c = pluginBundle.loadClass(tagRefsClass);
            // The class needs an accessible no-argument constructor; the three caught exceptions
            // leave tagRefs null for the caller to skip.
            tagRefs = (MapperReferences) c.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return tagRefs;
    }
    
}
