package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Splits two collections into matched pairs (customisable), base-only items (missing) and
 * modified-only items (surplus). Items are matched by the key that extract returns.
 */
public abstract class AbstractDeltaAnalyser<V, T> {

    private Map<T, T> customisable = null;

    private Collection<T> surplus = null;

    private Collection<T> missing = null;

    /**
     * Computes the delta at once. calculateDelta calls init itself, so the results are ready after
     * construction.
     */
    public AbstractDeltaAnalyser(Collection<T> base, Collection<T> modified) {        
       calculateDelta(base, modified);
    }

    public AbstractDeltaAnalyser() {
        init();
    }

    protected void init() {
        // Pair order follows baseMap's iteration, which is a HashMap, so it is not the order of
        // the input collection.
        customisable = new LinkedHashMap<T, T>();
        surplus = new LinkedList<T>();
        missing = new LinkedList<T>();
    }

    /**
     * Pull out the identifying key and real value.
     */
    protected abstract PairHolder<V, T> extract(T item);

    public void calculateDelta(Collection<T> base, Collection<T> modified) {
        // Creates fresh result collections on every call, so results never accumulate across
        // calls. Collections handed out earlier keep the old results.
        init();
        Map<V, T> baseMap = convertCollectionToMap(base);
        Map<V, T> modifiedMap = convertCollectionToMap(modified);

        // for each element in base
        // find corresponding one in modified entity
        compareMaps(baseMap, modifiedMap);
    }

    /**
     * Example: base keys {a, b} and modified keys {b, c} give customisable {b -> b'}, missing [a]
     * and surplus [c'].
     */
    protected void compareMaps(Map<V, T> baseMap, Map<V, T> modifiedMap) {
        Set<V> baseKeys = baseMap.keySet();
        T baseObj;
        T modObj;
        for (V key : baseKeys) {
            baseObj = baseMap.get(key);
            modObj = modifiedMap.get(key);
            // A key mapped to null in modifiedMap counts as missing, because get cannot tell it
            // apart from an absent key.
            if (modObj != null) {
                // we've found it!
                customisable.put(baseObj, modObj);
            } else {
                // it is in base but cannot be found in the modified obj.
                missing.add(baseObj);
            }
        }

        // now find the elements in modified which are NOT in the base...
        baseKeys = modifiedMap.keySet();
        for (V key : baseKeys) {
            baseObj = baseMap.get(key);
            modObj = modifiedMap.get(key);
            if (baseObj == null) {
                // not in unmodified obj.
                surplus.add(modObj);
            }
        }

    }

    protected Map<V, T> convertCollectionToMap(Collection<T> list) {

        Map<V, T> map = new HashMap<V, T>();
        PairHolder<V, T> entry = null;
        for (T obj : list) {
            entry = extract(obj);
            // A later item with the same key overwrites an earlier one, so only the last item per
            // key takes part. A null collection throws.
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }

    /**
     * 
     * @return Map<T, T> BaseCollection elements -> modified counterparts
     */
    public Map<T, T> getCustomisable() {
        return customisable;
    }

    /**
     * elements found to be added in the modified collection but not in the
     * base.
     */
    public Collection<T> getSurplus() {
        return surplus;
    }

    /**
     * elements in the base collection but for which there was no matching item
     * found in the modified collection.
     */
    public Collection<T> getMissing() {
        return missing;
    }

}
