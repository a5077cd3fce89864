/*
 * Advances one step of a loop over either an object array or a VectorTable of rows, exposing the
 * current item as output tags and raising the current-iteration counter. process lets the
 * superclass run first. If the result-collection input is anything but the empty string, it hands
 * off to processCollections; otherwise it reads rows from the result vector. When only selected
 * items are wanted, the iteration count is computed on a call where it is still zero, by reading
 * each row's or object's select flag. On the collection path the selected objects found then are
 * kept in selectedObjects and indexed on later calls.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFld;

import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractStartComplexIterator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StartComplexIterator extends AbstractStartComplexIterator {
    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 12345L;
    private final static transient Log LOG = LogFactory.getLog(StartComplexIterator.class
            .getName());
    /**
     * The BankFusion Environment instance.
     */
    private BankFusionEnvironment env;
    /**
     * List of objects selected.
     */
    private ArrayList<Object> selectedObjects = null;

    /**
     * Default Constructor.
     */
    public StartComplexIterator() {
        super();
    }

    /**
     * @param env
     * Constructor to initialise env
     */
    public StartComplexIterator(BankFusionEnvironment env) {
        this.env = env;
    }

    /**
     * Process method for the basic iterator.
     * 
     * @param env
     *            The basic iterator environment
     * @param activityStep
     * Store in temporary Activity Step
     */
    @Override
    public void process(BankFusionEnvironment env, ActivityStep activityStep) {
        // The iteration runs before env is stored.
        process(activityStep);
        this.env = env;
    }

    /**
     * Process method for the basic iterator.
     * 
     * @param activityStep
     *            The activity step being iterated
     */
    public void process(ActivityStep activityStep) {
        super.process(activityStep);
        int currentIteration = getF_OUT_CURRENTITERATION();
        // The collection input counts as unset only when it equals the empty string; any other
        // value is cast to Object[].
        if (!getF_IN_RESULTCOLLECTION().equals("")) {
            processCollections((Object[]) getF_IN_RESULTCOLLECTION(), currentIteration, activityStep);
            return;
        }

        VectorTable vectTable = getF_IN_RESULTVECTOR();
        if (isF_IN_LOOPSELECTEDITEMSONLY()) {
            int numIterations = 0;
            // Zero means not yet counted, so the count is taken once and kept for later calls. If
            // no row is selected, the count stays zero and is taken again on each call.
            if (getF_OUT_NUMBEROFITERATIONS().intValue() == 0) {
                for (int i = 0; i < vectTable.size(); i++) {
                    Map attributes = vectTable.getRowTags(i);
                    // The flag is read under SELECT first; when that exact key is absent, the keys
                    // are scanned for a case-insensitive match such as select. The value must be a
                    // Boolean, or the cast below throws.
                    Object selectValue = attributes.get("SELECT");
                    if (selectValue == null) {
                        Iterator itr = attributes.keySet().iterator();
                        while (itr.hasNext()) {
                            String columnKey = (String) itr.next();
                            if (columnKey.equalsIgnoreCase("SELECT")) {
                                selectValue = attributes.get(columnKey);
                                break;
                            }
                        }
                    }
                    if (selectValue != null && ((Boolean) selectValue).booleanValue()) {
                        numIterations++;
                    }
                }
                setF_OUT_NUMBEROFITERATIONS(numIterations);
            }
        } else
            setF_OUT_NUMBEROFITERATIONS(vectTable.size());
        if (vectTable.size() > 0) {
            Map attributes = null;
            if (isF_IN_LOOPSELECTEDITEMSONLY()) {
                attributes = vectTable.getSelectedRow(currentIteration);
            } else {
                attributes = vectTable.getRowTags(currentIteration);
            }
            if (attributes != null) {
                Iterator itr = attributes.keySet().iterator();
                UserDefinedFields userDefinedFields = new UserDefinedFields();
                String boName = "";
                while (itr.hasNext()) {
                    Object boKey = itr.next();
                    // Keys starting with UDF_ go into a UserDefinedFields object instead of output
                    // tags. The key is split on #, with the first part as the field name and the
                    // second as the business object name, which is taken from the first UDF key
                    // met. For example, UDF_COLOR#Account gives field UDF_COLOR and name Account.
                    // That first key must contain #, or udfData[1] throws.
                    if (boKey.toString().startsWith("UDF_")) {

                        UserDefinedFld fld = new UserDefinedFld();
                        String[] udfData = boKey.toString().split("#");
                        fld.setFieldName(udfData[0]);
                        fld.setFieldValue(attributes.get(boKey));
                        userDefinedFields.addUserDefinedField(fld);
                        if (boName.isEmpty()) {
                            boName = udfData[1];
                        }
                    } else {
                        // If the output declares the key only in upper case, the value is copied
                        // to that name. Otherwise, when the key is not an output and isPrimaryKey
                        // holds, the value is copied to BOID, so the first such key met fills
                        // BOID.
                        if (!getOutputTags()
                                .containsKey(boKey)
                                && getOutputTags().containsKey(boKey.toString().toUpperCase())) {
                            getOutputTags().put(boKey.toString().toUpperCase(), attributes.get(boKey));
                        } else if (!getOutputTags().containsKey(boKey)
                                && (isPrimaryKey(boKey))) {
                            getOutputTags().put("BOID", attributes.get(boKey));
                        }
                        // A list value is reduced to its first element, so it must not be empty.
                        // The raw key is written in every case, besides any upper-case or BOID
                        // copy.
                        if (attributes.get(boKey) instanceof ArrayList) {
                            getOutputTags().put(boKey, ((ArrayList) attributes.get(boKey)).get(0));
                        } else {
                            getOutputTags().put(boKey, attributes.get(boKey));
                        }
                    }

                }
                // Set for every row; a row with no UDF_ keys gives an empty field list and an
                // empty name.
                userDefinedFields.setAssociatedBoName(boName);
                getOutputTags().put("CustomProperties", userDefinedFields);
            }
        }

        setF_OUT_CURRENTITERATION(new Integer(currentIteration + 1));

    }

    /**
     * True only while no BOID output exists and the key is neither SRNO nor SELECT, ignoring case.
     */
    private boolean isPrimaryKey(Object boKey) {
        return !(getOutputTags().containsKey("BOID")
                || boKey.toString().equalsIgnoreCase("SRNO") || boKey.toString().equalsIgnoreCase(
                "SELECT"));
    }

    /**
     * Iterates over a collection input, exposing the object of the current iteration as the
     * OutputType output.
     * @param collection 
     * - Collection of objects.
     * @param currentIteration
     * - Current iteration being run
     * @param activityStep
     * - Temporary activity step
     */
    private void processCollections(Object[] collection, int currentIteration,
            ActivityStep activityStep) {
        // An empty array ends the step without touching the outputs or the counter.
        if (collection.length == 0 && currentIteration >= collection.length) {
            return;
        }
        Object currentCollectionObject = null;
        if (isF_IN_LOOPSELECTEDITEMSONLY()) {
            // Counted once, as for rows: objects pass through getSelected, and the chosen ones are
            // kept in selectedObjects for later calls.
            if (getF_OUT_NUMBEROFITERATIONS().intValue() == 0) {
                selectedObjects = new ArrayList<Object>();
                for (int i = 0; i < collection.length; i++) {
                    Object tempObject = collection[i];
                    boolean selected = getSelected(tempObject);
                    if (selected) {
                        selectedObjects.add(tempObject);
                    }
                }
                setF_OUT_NUMBEROFITERATIONS(Integer.valueOf(selectedObjects.size()));
            }

            if (!selectedObjects.isEmpty() || currentIteration < selectedObjects.size()) {
                currentCollectionObject = selectedObjects.get(currentIteration);
            } else {
                return;
            }
        } else {
            // Without selection, the object is taken by index straight from the array, and the
            // count is reset to the array length on every call.
            currentCollectionObject = collection[currentIteration];
            setF_OUT_NUMBEROFITERATIONS(Integer.valueOf(collection.length));
        }
        // A null element leaves the counter unchanged, so the next call sees the same index.
        if (currentCollectionObject != null) {
            getOutputTags().put("OutputType", currentCollectionObject);
            setF_OUT_OutputType(currentCollectionObject);
            activityStep.setOutTag("OutputType", currentCollectionObject);
            setF_OUT_CURRENTITERATION(new Integer(currentIteration + 1));
        }
    }

    /**
     * Find the property '_select' for the POJO passed in. Return the select property value if
     * present.
     * @param collectionObject
     * - The job Object
     * @return - TRUE if SELECT is selected or not present, else FALSE.
     */
    private boolean getSelected(Object collectionObject) {
        // Only fields declared on the object's own class are searched, for the name _select in any
        // case. An object without that field counts as selected. If reading it fails, for example
        // because it holds null, the error is logged and the object counts as not selected.
        Field selectField = null;
        boolean isSelected = false;
        boolean hasSelectColumn = false;
        Field selectFields[] = collectionObject.getClass().getDeclaredFields();
        for (Field field : selectFields) {
            if (field.getName().compareToIgnoreCase("_select") == 0) {
                hasSelectColumn = true;
                try {
                    field.setAccessible(true);
                    selectField = field;
                    isSelected = ((Boolean) selectField.get(collectionObject)).booleanValue();
                } catch (Exception excp) {
                    LOG.error("Error occurred while accessing SELECT column "
                            + excp.getLocalizedMessage());
                }
                break;
            }
        }
        if (hasSelectColumn) {
            return isSelected;
        } else {
            return true;
        }

    }

}
