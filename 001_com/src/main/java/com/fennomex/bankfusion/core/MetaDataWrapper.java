package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.common.util.BankFusionClassLoader;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The plain {@link Wrapper}: a property table keyed by metadata ID. The designer builds these
 * directly; the server makes them from runtime objects with {@link #recursiveWrap(Wrappable)} and
 * turns them back into runtime objects with {@link #recursiveUnwrap(Wrapper)}.
 */
public class MetaDataWrapper implements Wrapper {

    private static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * The properties, keyed by metadata ID. A Hashtable, so neither keys nor values may be null.
     */
    private Hashtable metaData = new Hashtable();

    /**
     * The class of the object this wrapper was made from by recursiveWrap, or null for a wrapper
     * built directly. recursiveUnwrap uses it before property "001".
     */
    private String wrappedClassName;

    /**
     * Creates a wrapper with an empty property table.
     */
    public MetaDataWrapper() {
    }

    /**
     * @see MetaData#getMetaData()
     */
    public Hashtable getMetaData() {
        return metaData;
    }

    /**
     * @see MetaData#getProperty(String)
     */
    public Object getProperty(String propName) {
        return metaData.get(propName);
    }

    /**
     * Sets one property. The value must not be null, as the table is a Hashtable.
     * 
     * @param propName
     *            the metadata ID
     * @param value
     *            the property value
     */
    public void setProperty(String propName, Object value) {
        metaData.put(propName, value);
    }

    /**
     * @see MetaData#getName()
     */
    public String getName() {
        return (String) getProperty("004");
    }

    /**
     * @see Wrapper#getClassName()
     */
    public String getClassName() {
        return (String) getProperty("001");
    }

    /**
     * @see Wrapper#getDescription()
     */
    public String getDescription() {
        return (String) getProperty("003");
    }

    /**
     * @see Wrapper#getResourceID()
     */
    public String getResourceID() {
        return (String) getProperty("300");
    }

    /**
     * A missing or non-Boolean "016" reads as false.
     * 
     * @see Wrapper#isMandatory()
     */
    public boolean isMandatory() {
        return Boolean.TRUE.equals(getProperty("016"));
    }

    /**
     * Copies a runtime object into a wrapper. Every property is copied; a Wrappable found in a
     * property, or inside a Hashtable, ArrayList, Vector or object array held by a property, is
     * wrapped in turn, except one that is itself MetaData (a tag or a step), which is kept. The containers are copied, so the runtime object is left unchanged. An
     * object reached twice is wrapped once, so shared references and cycles are kept.
     * 
     * @param wrappable
     *            the runtime object; null gives null
     * @return the wrapper
     */
    public static Wrapper recursiveWrap(Wrappable wrappable) {
        if (wrappable == null) {
            return null;
        }
        return wrap(wrappable, new IdentityHashMap());
    }

    /**
     * Rebuilds the runtime object a wrapper describes: an instance of the wrapped class (the class
     * recorded by recursiveWrap, otherwise property "001") made with its no-argument constructor,
     * whose property table is then replaced by the wrapper's properties, with nested wrappers
     * unwrapped the same way. A wrapper naming no class, or naming a class that is not Wrappable,
     * is returned as it is.
     * 
     * @param wrapper
     *            the wrapper; null gives null
     * @return the runtime object
     * @throws BankFusionException
     *             if the class cannot be loaded or instantiated
     */
    public static Object recursiveUnwrap(Wrapper wrapper) {
        return unwrapValue(wrapper, new IdentityHashMap());
    }

    /**
     * Converts a nested value. Objects that describe themselves (MetaData, such as tags and steps)
     * are kept as they are; other Wrappables are wrapped.
     */
    private static Object wrapValue(Object value, IdentityHashMap done) {
        if ((value == null) || (value instanceof MetaData)) {
            return value;
        }
        Object copy = done.get(value);
        if (copy != null) {
            return copy;
        }
        if (value instanceof Wrappable) {
            return wrap((Wrappable) value, done);
        }
        return copyContainer(value, done, true);
    }

    private static Wrapper wrap(Wrappable wrappable, IdentityHashMap done) {
        Object copy = done.get(wrappable);
        if (copy != null) {
            return (Wrapper) copy;
        }
        MetaDataWrapper wrapper = new MetaDataWrapper();
        wrapper.wrappedClassName = wrappable.getClass().getName();
        done.put(wrappable, wrapper);
        copyEntries(wrappable.getMetaData(), wrapper.getMetaData(), done, true);
        return wrapper;
    }

    private static Object unwrapValue(Object value, IdentityHashMap done) {
        if (value == null) {
            return null;
        }
        Object copy = done.get(value);
        if (copy != null) {
            return copy;
        }
        if (value instanceof Wrapper) {
            Wrapper wrapper = (Wrapper) value;
            String className = null;
            if (wrapper instanceof MetaDataWrapper) {
                className = ((MetaDataWrapper) wrapper).wrappedClassName;
            }
            if (className == null) {
                Object classProperty = wrapper.getProperty("001");
                className = (classProperty instanceof String) ? (String) classProperty : null;
            }
            if (className == null) {
                return wrapper;
            }
            Class wrappedClass = BankFusionClassLoader.forName(className);
            if (!Wrappable.class.isAssignableFrom(wrappedClass)) {
                return wrapper;
            }
            Wrappable wrappable;
            try {
                wrappable = (Wrappable) wrappedClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new BankFusionException(e);
            }
            done.put(value, wrappable);
            wrappable.getMetaData().clear();
            copyEntries(wrapper.getMetaData(), wrappable.getMetaData(), done, false);
            return wrappable;
        }
        return copyContainer(value, done, false);
    }

    private static Object convert(Object value, IdentityHashMap done, boolean wrap) {
        return wrap ? wrapValue(value, done) : unwrapValue(value, done);
    }

    private static void copyEntries(Map source, Map target, IdentityHashMap done, boolean wrap) {
        Iterator entries = source.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            target.put(entry.getKey(), convert(entry.getValue(), done, wrap));
        }
    }

    /**
     * Copies a Hashtable, ArrayList, Vector or object array, converting its elements; any other
     * value is returned unchanged. An array element whose converted form does not fit the array's
     * component type is kept unconverted.
     */
    private static Object copyContainer(Object value, IdentityHashMap done, boolean wrap) {
        if (value instanceof Hashtable) {
            Hashtable source = (Hashtable) value;
            Hashtable target = new Hashtable(Math.max(source.size() * 2, 11));
            done.put(value, target);
            Enumeration keys = source.keys();
            while (keys.hasMoreElements()) {
                Object key = keys.nextElement();
                target.put(key, convert(source.get(key), done, wrap));
            }
            return target;
        }
        if ((value instanceof ArrayList) || (value instanceof Vector)) {
            List source = (List) value;
            List target = (value instanceof Vector) ? (List) new Vector(source.size()) : new ArrayList(source.size());
            done.put(value, target);
            for (int i = 0; i < source.size(); i++) {
                target.add(convert(source.get(i), done, wrap));
            }
            return target;
        }
        if ((value instanceof Object[])) {
            Object[] source = (Object[]) value;
            Class componentType = value.getClass().getComponentType();
            Object[] target = (Object[]) Array.newInstance(componentType, source.length);
            done.put(value, target);
            for (int i = 0; i < source.length; i++) {
                Object element = convert(source[i], done, wrap);
                target[i] = ((element == null) || componentType.isInstance(element)) ? element : source[i];
            }
            return target;
        }
        return value;
    }
}
