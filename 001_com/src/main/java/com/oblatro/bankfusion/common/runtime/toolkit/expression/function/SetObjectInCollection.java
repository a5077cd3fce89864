/*
 * Stores a value in a VectorTable's metadata map under a name. For a dotted name, the segment just
 * before the last dot picks a child VectorTable in that map, creating and storing it if absent,
 * and the value is then stored in that child under the last segment.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;

import java.util.Map;

public class SetObjectInCollection {

    public static VectorTable run(VectorTable v, String name, Object value) throws BankFusionException {
        Map hMap = v.getMetaData();
        int i = name.lastIndexOf('.');
        if (i == -1) {
            hMap.put(name, value);
        } else {
            String key2Store = name.substring(i + 1, name.length());
            String restOfTheString = name.substring(0, i);
            String keyForHashMap = null;

            if (restOfTheString.indexOf('.') == -1) {
                keyForHashMap = restOfTheString;
            } else {
                // Here i equals the prefix length, so for "a.b.c" the prefix "a.b" yields "b" as
                // the child key.
                keyForHashMap = restOfTheString.substring(restOfTheString.lastIndexOf('.') + 1, i);
            }
            VectorTable hashMapHandle = run(keyForHashMap, v);
            run(hashMapHandle, key2Store, value);
        }
        return v;
    }

    /**
     * Returns the child table stored under name, first creating and registering an empty
     * VectorTable when none is there.
     */
    private static VectorTable run(String name, VectorTable v) throws BankFusionException {
        Map hMap = v.getMetaData();
        VectorTable value = (VectorTable) hMap.get(name);
        if (value == null) {
            value = new VectorTable();
            hMap.put(name, value);
        }
        return value;
    }
}
