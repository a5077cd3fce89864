/*
 * Renames metadata keys beginning with PROP_ or EP_ to the String value of the public MetaDataEnum
 * field with the same name, throughout the objects reachable from each GraphFatom step of a
 * diagram. convert hands each step wrapper to traverseMetaData, which recurses through Hashtable,
 * ArrayList, Vector, object arrays, MetaData, ValidatorHelper, Query and QueryLine values. A
 * shared doneMap, keyed by a ComparableObjectWrapper around each container, stops a container from
 * being processed twice, so cyclic references terminate. Renames are collected while a map is
 * iterated and applied only after its iteration ends.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.core.MetaDataEnum;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.querybuilder.Query;
import com.fennomex.bankfusion.querybuilder.QueryLine;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Converts old MetaDataEnum tags to working with new names.
 * 
 */
public class PropertyNameConvertor extends ConvertorImpl {

    public static final String cvsRevision = "$Revision: 1.5 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Instance field shared by every convert call on this object, so a container visited by an
     * earlier call is skipped by later ones.
     */
    private Hashtable doneMap = new Hashtable();

    /**
     * Used only for getClass() in the reflective field lookup.
     */
    private static MetaDataEnum mde = new MetaDataEnum();

    /**
     * Update the Business Process MetaData to replace old MetaData names at each step
     * 
     * @param o
     * @return
     * @throws ConversionException
     */
    @SuppressWarnings("unchecked")
	public Object convert(Object o) throws ConversionException {
        BPDiagram bpDiagram = (BPDiagram) o;
        ArrayList chList = (ArrayList) bpDiagram.getChildren();
        for (int i = 0; i < chList.size(); i++) {
            Object obj = chList.get(i);
            if (obj instanceof GraphFatom) {
                GraphFatom gf0 = (GraphFatom) chList.get(i);
                Wrapper bpStepWpr = gf0.getBpStep();
                traverseMetaData(doneMap, bpStepWpr);
            }
        }

        // The diagram is marked dirty unconditionally, even when no key was renamed.
        setIsDirty(true);
        return bpDiagram;
    }

    /**
     * Returns obj unchanged; its work is renaming keys in place inside every Hashtable and
     * MetaData map found below obj. Null values and objects of other types, primitive arrays
     * included, end the recursion. A ConversionException at any depth aborts the whole traversal,
     * after any maps already renamed have been changed.
     */
    @SuppressWarnings("unchecked")
	public static Object traverseMetaData(Hashtable doneMap, Object obj) throws ConversionException {
        Object retObj = obj;
        if ( (obj != null)
            && ( (obj instanceof Hashtable) || (obj instanceof ArrayList) || (obj instanceof Vector)
                || (obj instanceof MetaData) || (obj instanceof ValidatorHelper) || (obj instanceof Query)
                || (obj instanceof QueryLine) || (obj.getClass().isArray() && !obj.getClass().getComponentType()
                    .isPrimitive()))) {
            ComparableObjectWrapper ow = new ComparableObjectWrapper(obj);
            // Recording the object before descending is what stops infinite recursion when a
            // structure refers back to itself.
            if (!doneMap.containsKey(ow)) {
                doneMap.put(ow, "");
                if (obj instanceof Hashtable) {
                    Hashtable hash = (Hashtable) obj;
                    Enumeration enumeration = hash.keys();
                    int metaSize = hash.size();
                    // using a new Hashtable of metaSize, as entries in this map will be duplicates. Thus why we can
                    // ensure over capacity.
                    Hashtable newKeys = new Hashtable(metaSize);
                    while (enumeration.hasMoreElements()) {
                        Object key = enumeration.nextElement();
                        Object value = hash.get(key);
                        // Keys are cast to String outside the try, so a non-String key throws
                        // ClassCastException that propagates out of convert.
                        String sKey = (String) key;
                        if (sKey.startsWith("PROP_") || sKey.startsWith("EP_")) {
                            try {
                                // For example, a key PROP_X is renamed only if MetaDataEnum has a
                                // public field PROP_X, whose String value becomes the new key. The
                                // sKey argument to get is ignored for a static field.
                                Field fld = mde.getClass().getField(sKey);
                                String newKey = (String) fld.get(sKey);
                                if (newKey != null)
                                    newKeys.put(sKey, newKey);
                                else
                                    System.out.println("No matching new key found for : " + sKey);
                            }
                            catch (NoSuchFieldException nsfe) {
                                // Prefixed keys with no matching field are left as they are.
                                System.out.println("Ignoring " + sKey + " as it is not in MetaDataEnum");
                            }
                            catch (Exception e) {
                                System.out.println("Conversion error on " + sKey);
                                e.printStackTrace();
                                throw new ConversionException("Conversion Exception on Key " + sKey + "->"
                                    + e.getMessage());
                            }
                        }

                        // Values are visited under the old key, whether or not that key will be
                        // renamed.
                        traverseMetaData(doneMap, value);
                    }
                    // old key's are not removed whilst iterating, new keys are added to the metadata.
                    // must perform the old key removal after completion of iteration
                    enumeration = newKeys.keys();
                    while (enumeration.hasMoreElements()) {
                        Object key = enumeration.nextElement();
                        // If the new key already exists in the map, its previous value is
                        // overwritten by the moved one.
                        Object value = hash.remove(key);
                        hash.put(newKeys.get(key), value);
                    }
                }
                else if (obj instanceof ArrayList) {
                    ArrayList list = (ArrayList) obj;
                    for (int i = 0; i < list.size(); i++) {
                        Object value = list.get(i);
                        traverseMetaData(doneMap, value);
                    }
                }
                else if (obj instanceof Vector) {
                    Vector vect = (Vector) obj;
                    for (int i = 0; i < vect.size(); i++) {
                        Object value = vect.get(i);
                        traverseMetaData(doneMap, value);
                    }
                }
                else if (obj instanceof ValidatorHelper) {
                    ValidatorHelper vh = (ValidatorHelper) obj;
                    traverseMetaData(doneMap, vh.getMetaData());
                }
                else if (obj instanceof Query) {
                    Query query = (Query) obj;
                    traverseMetaData(doneMap, query.getCondition());
                    traverseMetaData(doneMap, query.getBOList());
                    traverseMetaData(doneMap, query.getCondition());
                    traverseMetaData(doneMap, query.getOrder());
                    traverseMetaData(doneMap, query.getQueryParameters());
                    traverseMetaData(doneMap, query.getAttrList());
                }
                else if (obj instanceof QueryLine) {
                    QueryLine queryline = (QueryLine) obj;
                    traverseMetaData(doneMap, queryline.getLHS());
                    traverseMetaData(doneMap, queryline.getMappings());
                    traverseMetaData(doneMap, queryline.getRHS());
                }
                else if (obj.getClass().isArray() && !obj.getClass().getComponentType().isPrimitive()) {

                    // The cast holds because the guard excludes primitive arrays, and every
                    // reference array type is a subtype of Object[].
                    Object[] objects = (Object[]) obj;
                    for (int i = 0; i < objects.length; i++) {
                        traverseMetaData(doneMap, objects[i]);
                    }
                }

                else if (obj instanceof MetaData) {

                    // Same renaming as the Hashtable branch, applied through getMetaData(); it
                    // changes the object only if that call returns the object's own map.
                    MetaData metaData = (MetaData) obj;
                    Enumeration enumeration = metaData.getMetaData().keys();
                    int metaSize = metaData.getMetaData().size();
                    // using a new Hashtable of metaSize, as entries in this map will be duplicates. Thus why we can
                    // ensure over capacity.
                    Hashtable newKeys = new Hashtable(metaSize);
                    while (enumeration.hasMoreElements()) {
                        Object key = enumeration.nextElement();
                        String sKey = (String) key;
                        if (sKey.startsWith("PROP_") || sKey.startsWith("EP_")) {
                            try {
                                Field fld = mde.getClass().getField(sKey);
                                String newKey = (String) fld.get(sKey);
                                if (newKey != null)
                                    newKeys.put(sKey, newKey);
                                else
                                    System.out.println("No matching new key found for : " + sKey);
                            }
                            catch (NoSuchFieldException nsfe) {
                                System.out.println("Ignoring " + sKey + " as it is not in MetaDataEnum");
                            }
                            catch (Exception e) {
                                System.out.println("Conversion error on " + sKey);
                                e.printStackTrace();
                                throw new ConversionException("Conversion Exception on Key " + sKey + "->"
                                    + e.getMessage());
                            }
                        }
                        // Unlike the Hashtable branch, the value is read through getProperty
                        // rather than from the map directly.
                        Object value = metaData.getProperty(sKey);
                        traverseMetaData(doneMap, value);
                    }
                    // old key's are not removed whilst iterating, new keys are added to the metadat.
                    // must perform the old key removal after completion of iteration
                    enumeration = newKeys.keys();
                    while (enumeration.hasMoreElements()) {
                        Object key = enumeration.nextElement();
                        // As above, an existing entry under the new key is replaced.
                        Object value = metaData.getMetaData().remove(key);
                        metaData.getMetaData().put(newKeys.get(key), value);
                    }
                }
            }

        }
        // Always the input reference; convert ignores it.
        return retObj;
    }

}
