package com.oblatro.bankfusion.subsystem.persistence.runtime.util;

import java.util.Map;

/**
 * A utility class for merging data maps.
 */
public class MetaMapBeanUtil {

    /**
     * Merge {@code java.util.Map}s
     * @param dataMap the {@code java.util.Map} data map, the merge data of which are reflected in it
     * @param otherMap the {@code java.util.Map}
     * @return {@code java.util.Map} the merged data
     */
    public Map mergeDataMaps(final Map dataMap, final Map otherMap) {
        // dataMap is changed in place and returned. On duplicate keys, the value from otherMap
        // wins.
        dataMap.putAll(otherMap);
        return dataMap;
    }
    
}
