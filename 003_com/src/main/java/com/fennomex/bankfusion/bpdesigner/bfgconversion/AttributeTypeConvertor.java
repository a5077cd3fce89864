/*
 * Walks the whole object graph of every step in a business-process diagram and, for each Attribute
 * found, stores under key 303 the attribute type id that AttributeTypeFactory derives from the
 * data type under key 009. traverseMetaData recurses through Hashtables, ArrayLists, Vectors,
 * object arrays and MetaData entries. As a last resort it walks public no-argument getters via
 * reflection. The doneMap field is shared by the whole recursion and cleared at the start of each
 * convert call. It records containers already visited, so shared or cyclic references are walked
 * once.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.core.MetaDataEnum;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.lang.reflect.Method;
import java.rmi.MarshalledObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *  
 *  Conversion for datatype, value constraint
 *  
 */

public class AttributeTypeConvertor extends ConvertorImpl {
    private final static transient Log LOG = LogFactory.getLog(AttributeTypeConvertor.class
            .getName());

    /**
     * Keys are ComparableObjectWrapper instances around visited containers; values are always
     * null, so the map serves as a set.
     */
    private HashMap doneMap = new HashMap();

    /**
     *this method will iterate through the all diagram object and
     * call traverseMetadata method.
     *  
     */

    public Object convert(Object object) {
        // Clearing first stops containers seen during an earlier call from being skipped in this
        // one.
        doneMap.clear();
        BPDiagram bDiag = (BPDiagram) object;
        ArrayList ch = (ArrayList) bDiag.getChildren();
        for (int i = 0; i < ch.size(); i++) {
            Object obj = ch.get(i);
            if (obj instanceof GraphFatom) {
                GraphFatom gf = (GraphFatom) ch.get(i);
                Wrapper bpe = gf.getBpStep();
                Wrapper fatom = (Wrapper) bpe.getProperty("023");
                traverseMetaData(fatom.getName(), fatom);
            }
        }
        return bDiag;
    }

    public void traverseMetaData(String name, Object value) {
        //Breaking the conversion at some nodes to prevent infinite
        // recursion explosion.
        // NOTE: this can only be done for this class because we know what are
        // we traversing in the MetaData. This is strictly application specific
        // stuff.
        if (value == null || name.equals("017") || name.equals("026")) {
            return;
        }

        name = getMetaDesc(name);
        // Only collections, maps, MetaData and arrays are recorded; any other value reached twice
        // is processed again.
        if (value instanceof Collection || value instanceof Map
                || value instanceof MetaData || value.getClass().isArray()) {
            ComparableObjectWrapper ow = new ComparableObjectWrapper(value);
            if (doneMap.containsKey(ow)) {
                //we've already done this guy
                return;
            }

            doneMap.put(ow, null);
        }
        // Only Hashtable, ArrayList and Vector are walked element by element. Another Map or
        // Collection type, such as a HashMap, is recorded above and then reaches
        // handleGenericObject.
        if (value instanceof Hashtable) {
            Hashtable attr = (Hashtable) value;
            Enumeration _enum = attr.keys();
            while (_enum.hasMoreElements()) {
                Object key = _enum.nextElement();
                value = attr.get(key);
                traverseMetaData(key.toString(), value);
            }
        } else if (value instanceof ArrayList) {
            ArrayList list = (ArrayList) value;
            for (int i = 0; i < list.size(); i++) {
                String key = "[" + i + "]";
                value = list.get(i);

                traverseMetaData(key, value);
            }
        } else if (value instanceof Vector) {
            Vector vect = (Vector) value;
            for (int i = 0; i < vect.size(); i++) {
                String key = "[" + i + "]";
                value = vect.get(i);

                traverseMetaData(key, value);
            }
        } else if (value.getClass().isArray()) {
            Class elemType = value.getClass().getComponentType();
            // Arrays of primitives are skipped because the Object[] cast below only works for
            // arrays of references.
            if (!elemType.isPrimitive()) {
                Object objs[] = (Object[]) value;
                for (int i = 0; i < objs.length; i++) {
                    value = objs[i];
                    String key = "[" + i + "]";
                    traverseMetaData(key, value);
                }
            }

        } else if (value instanceof Attribute) {
            Attribute attr = (Attribute) value;
            handleAttribute(attr);
        } else if (value instanceof MetaData) {
            MetaData metaData = (MetaData) value;

            //first let's do metadata
            Enumeration mdE = metaData.getMetaData().keys();
            while (mdE.hasMoreElements()) {
                Object key = mdE.nextElement();
                Object newVal = metaData.getProperty((String) key);
                traverseMetaData(key.toString(), newVal);
            }
        } else {
            handleGenericObject(value);
        }
    }

    private void handleAttribute(Attribute attr) {
        // The type id comes from the DataType under key 009 and is written under key 303. The
        // attribute's metadata values are then walked for nested attributes.
        DataType dataType = (DataType) attr.getProperty("009");

        String attrTypeID = AttributeTypeFactory.getAttributeTypeID(dataType);

        attr.setProperty("303", attrTypeID);
        Enumeration mdE = attr.getMetaData().keys();
        while (mdE.hasMoreElements()) {
            Object key = mdE.nextElement();
            Object newVal = attr.getProperty((String) key);
            traverseMetaData(key.toString(), newVal);
        }
    }

    private void handleGenericObject(Object value) {
        //if we can't find anything else, let's look check for java beans:
        Object instance = value;
        // A MarshalledObject is unwrapped first. If that fails, the stack trace is printed and the
        // wrapper itself is inspected, and its java.rmi class name then stops the walk at the next
        // check.
        if (value instanceof MarshalledObject) {
            try {
                instance = ((MarshalledObject) instance).get();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Any class whose name starts with java, such as java.lang.String, is a leaf. This also
        // stops the walk at the java.lang.Class value returned by getClass().
        if (instance.getClass().getName().startsWith("java")) {
            return;
        }

        Method[] methodArr = instance.getClass().getMethods();
        for (int i = 0; i < methodArr.length; i++) {
            if (methodArr[i].getName().startsWith("get") && methodArr[i].getParameterTypes().length == 0) {
                Method method = methodArr[i];
                try {
                    // getValidator is never called on a class whose name ends in ValidatorHelper,
                    // so those validators are not walked.
                    if (instance.getClass().getName().endsWith("ValidatorHelper")
                            && methodArr[i].getName().equals("getValidator")) {
                        continue;
                    }
                    Object value1 = method.invoke(instance, new Object[] {});
                    // The getter name plus () becomes the node name, for example getName().
                    String key = method.getName() + "()";
                    traverseMetaData(key, value1);

                } catch (UnsupportedOperationException uoe) {
                    LOG.error(uoe.getMessage());
                } catch (Exception e) {
                    LOG.error("Error invoking method " + method.getName() + " on type "
                            + instance.getClass().getName());
                }
            }
        }
    }

    /**
     * returns the string which gives the metadata description
     * @param key
     * @return
     */
    private static String getMetaDesc(String key) {
        // Keys that MetaDataEnum reports as UNKNOWN come back unchanged; others are replaced by
        // their description.
        String desc = MetaDataEnum.getMetaDataDesc(key);
        if (desc.equals("UNKNOWN")) {
            return key;
        } else {
            return desc;
        }
    }
}
