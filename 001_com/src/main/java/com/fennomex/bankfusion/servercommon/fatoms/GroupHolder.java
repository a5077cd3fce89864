package com.fennomex.bankfusion.servercommon.fatoms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/*
 * This class holds the order of columns as a HashMap, for result of reports using artefacts in the abstracted form.
 * 
 */
class GroupHolder {

    /*
     * Members of the class uses the column name as key.
     */
    private final HashMap order;

    /*
     * Instantiates the by filling order with keys and values (from keys and values ArrayList respectively)
     */
    GroupHolder(ArrayList keys, ArrayList values) {
        // Keys and values are paired by index, so values must have at least as many entries as
        // keys. When a key repeats, its later value wins.
        order = new HashMap(keys.size());
        for (int i = 0; i < keys.size(); i++)
            order.put(keys.get(i), values.get(i));
    }

    /*
     * Returns the value of the column whose name is key, passed in the method
     */
    protected Object getColVal(Object key) {
        return order.get(key);
    }

    /*
     * Overridden method to check equality of two group holder objects. Compares the column names and their respective values. Two objects are declared as equal
     * if and only if both of their order HashMaps contain same mappings.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GroupHolder))
            return false;
        GroupHolder targetObj = (GroupHolder) obj;
        if (targetObj.order.size() != order.size())
            return false;
        Iterator itr = order.keySet().iterator();
        Object key;
        while (itr.hasNext()) {
            key = itr.next();
            // A null value in this holder matches only a null value stored under the same key in the target.
            if (order.get(key) == null ? targetObj.order.get(key) != null || !targetObj.order.containsKey(key)
                    : !order.get(key).equals(targetObj.order.get(key)))
                return false;
        }
        return true;
    }

    /*
     * Returns the group filter string of the form "and (col1 = ? and col2 = ? and ... and colN = ?)". The respective values are inserted into params starting
     * at startIndex.
     */
    public String getSubtotalFilter(ArrayList params, int startIndex) {
        StringBuilder strBuilder = new StringBuilder();
        Iterator itr = order.keySet().iterator();
        // An empty holder gives "and ()".
        strBuilder.append("and (");
        // Values go into params at consecutive positions starting at startIndex, and existing
        // entries shift right. With params [a, b], startIndex 1 and two columns, the result is [a,
        // v1, v2, b]. The columns and their values come from the same iteration, so they stay in
        // the same order.
        int insertIndex = startIndex++;
        while (itr.hasNext()) {
            Object key = itr.next();
            Object value = order.get(key);
            strBuilder.append(key.toString() + " = ?");
            params.add(insertIndex++, value);
            if (itr.hasNext())
                strBuilder.append(" and ");
        }
        strBuilder.append(")");
        return strBuilder.toString();
    }

    /*
     * Returns the column mappings as a string.
     */
    @Override
    public String toString() {
        return order.toString();
    }
}
