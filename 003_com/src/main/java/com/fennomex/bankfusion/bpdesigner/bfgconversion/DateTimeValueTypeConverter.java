/*
 * Walks every object reachable from each GraphFatom child of a BPDiagram. Wherever an Attribute's
 * static data type is TIMESTAMP but its "010" value is a plain java.util.Date, it replaces that
 * value with an equal java.sql.Timestamp. convert clears the shared doneMap and starts
 * traverseMetaData at each step's "023" wrapper. traverseMetaData dispatches on the value's type:
 * it recurses into Hashtable, ArrayList, Vector, object-array, Attribute and MetaData contents,
 * and hands everything else to handleGenericObject, which recurses into the results of public
 * no-argument getters. The diagram is changed in place and returned.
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

import java.lang.reflect.Method;
import java.rmi.MarshalledObject;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DateTimeValueTypeConverter extends ConvertorImpl {

    /**
     * Containers already walked in the current convert call, keyed by ComparableObjectWrapper; the
     * values are always null and only the keys matter.
     */
    private HashMap                            doneMap = new HashMap();
    private static final transient Log   LOG     = LogFactory.getLog(DateTimeValueTypeConverter.class.getName());
    

    public Object convert(Object o) {
        // Reset on each call so that objects seen while converting an earlier diagram do not block
        // traversal of this one.
        doneMap.clear();

        BPDiagram bpDiagram = (BPDiagram)o;
        
        ArrayList chList = (ArrayList)bpDiagram.getChildren();
        
        for (int i = 0; i < chList.size(); i++ ) {
            Object obj = chList.get(i);
            
            // Children of any other type are skipped; only GraphFatom steps are searched.
            if (obj instanceof GraphFatom) {
                GraphFatom gf0 = (GraphFatom)chList.get(i);
                Wrapper bpStepWpr = gf0.getBpStep();  //Actually BPStep-Wrapper
                Wrapper fatomWrapper = (Wrapper)bpStepWpr.getProperty("023"); //FATOM Wrapper
                
                traverseMetaData(fatomWrapper.getName(), fatomWrapper);
            }
        }
        
        return bpDiagram;
    }
    
    
    public void traverseMetaData(String name, Object obj) {
        // The skip test uses the raw key before getMetaDesc replaces it, so the "017" and "026"
        // entries and their whole subtrees are never visited; a null value also ends the branch.
        if (obj == null || name.equals("017") || name.equals("026")) {
            return;
        }
        name = getMetaDesc(name);
        
        // Only containers and MetaData are recorded, and each is recorded before its contents are
        // walked. A container reached again, including through a cycle back to itself, therefore
        // returns here instead of recursing without end, as far as ComparableObjectWrapper's
        // equality matches it. Leaf objects are not recorded and may be handled more than once.
        if (obj instanceof Collection || obj instanceof Map || obj instanceof MetaData || obj.getClass().isArray()) {
            ComparableObjectWrapper ow = new ComparableObjectWrapper(obj);
            if (doneMap.containsKey(ow)) {
                return; //already done this
            }
            doneMap.put(ow, null);
        } 
        
        // Branch order matters: Hashtable is tested before MetaData, and Attribute before
        // MetaData, so an object matching several takes the first branch. Other collections and
        // maps, such as a HashMap or LinkedList, match none of these and go to
        // handleGenericObject, which skips them because their class names start with "java".
        if (obj instanceof Hashtable) {
            Hashtable hash = (Hashtable)obj;
            for (Enumeration keys = hash.keys(); keys.hasMoreElements(); ) {
                Object key = keys.nextElement();
                Object value = hash.get(key);
                traverseMetaData(key.toString(), value);
            }
        } else if (obj instanceof ArrayList) {
            ArrayList list = (ArrayList)obj;
            for (int i = 0; i < list.size(); i++) {
                // List elements have no key of their own, so the index, e.g. "[2]", is passed as
                // the name.
                String key = "[" + i + "]";
                Object value = list.get(i);
                traverseMetaData(key, value);
            }
        } else if (obj instanceof Vector) {
            Vector vect = (Vector)obj;
            for (int i = 0; i < vect.size(); i++) {
                String key = "[" + i + "]";
                Object value = vect.get(i);
                traverseMetaData(key, value);
            }
        } else if (obj.getClass().isArray()){
            Class clazz = obj.getClass().getComponentType();
            // Casting a primitive array such as int[] to Object[] would throw ClassCastException,
            // so only arrays of references are walked.
            if (!clazz.isPrimitive()) {    //primitive arrays are not traversed
                Object[] values = (Object[]) obj;
                for (int i = 0; i < values.length; i++) {
                    Object value = values[i];
                    String key = "[" + i + "]";
                    traverseMetaData(key, value);
                }
            }
        } else if (obj instanceof Attribute) {
            handleAttribute((Attribute)obj);
        
        } else if (obj instanceof MetaData) {
            MetaData metaData = (MetaData)obj;
            for (Enumeration enumeration = metaData.getMetaData().keys(); enumeration.hasMoreElements(); ) {
                Object key = enumeration.nextElement();
                Object value = metaData.getProperty((String)key);
                traverseMetaData(key.toString(), value);
            }
        } else {
            handleGenericObject(obj);
        }
    }

    private void handleAttribute(Attribute attribute) {

        DataType dataType = (DataType)attribute.getProperty("009");
        // Only attributes whose data type maps to TIMESTAMP have their value converted; all
        // attributes are still traversed below.
        if (DataType.getStaticDataType(dataType) == DataType.TIMESTAMP) {
            
            //fetch values
            Object value = attribute.getProperty("010");
            // Timestamp is itself a Date subclass, so the first test leaves existing Timestamps
            // untouched. For example, a Date whose getTime() is 1500 becomes new Timestamp(1500),
            // the same instant with nanos set to 500000000 from the millisecond part.
            if (!(value instanceof Timestamp) && value instanceof Date) {
                //do conversion
                Date date = (Date)value;
                long time = date.getTime();
                Timestamp timestamp = new Timestamp(time);
                attribute.setProperty("010", timestamp);
            }
        }
        
        // The attribute's own entries, including any value just replaced, are walked afterwards,
        // so Attributes nested inside them are reached as well.
        for (Enumeration enumeration = attribute.getMetaData().keys(); enumeration.hasMoreElements(); ) {
            Object key = enumeration.nextElement();
            Object value = attribute.getProperty((String)key);
            traverseMetaData(key.toString(), value);
        }
        
    }


    /**
     * Called for BPStep, Process, Expression, wrappers etc
     * @param obj
     */
    private void handleGenericObject(Object obj) {
        // If unmarshalling fails, the stack trace is printed and obj stays the MarshalledObject,
        // whose java.rmi class name makes the next check skip it.
        if (obj instanceof MarshalledObject) {
            try {
                obj = ((MarshalledObject)obj).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String className = obj.getClass().getName();
        if (className.startsWith("java") || className.indexOf("BFUndefined") != -1) {
            // JDK and undefined types are not traversed
        } else {
            // getMethods returns public methods, including inherited ones, so getClass() is
            // invoked too; its result is a java.lang.Class, which is not traversed further.
            Method[] methods = obj.getClass().getMethods();
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().startsWith("get")) {
                    if (methods[i].getParameterTypes().length == 0) {
                        Method method = methods[i];
                        
                        try {
                            if (obj.getClass().getName().endsWith("ValidatorHelper") && methods[i].getName().equals("getValidator")) {
                                // ValidatorHelper.getValidator() is skipped
                            } else {
                                Object value = method.invoke(obj);
                                String key = method.getName() + "()";
                                traverseMetaData(key, value);
                            }
                        } catch (UnsupportedOperationException uoe) {
                            LOG.error(uoe.getMessage());
                        } catch (Exception e) {
                            LOG.error("Error invoking method " + method.getName() + " on type " + obj.getClass().getName());
                        }
                    }
                }
            }
        }
    }
    
    
    private static String getMetaDesc(String key) {
               
        // Translates a metadata key code to its description, keeping the code itself when the
        // lookup answers "UNKNOWN".
        String sKey = MetaDataEnum.getMetaDataDesc(key);
        
        if (sKey.equals("UNKNOWN")) {
            return key;
        } else {
            return sKey;
        }
    }

        
}
