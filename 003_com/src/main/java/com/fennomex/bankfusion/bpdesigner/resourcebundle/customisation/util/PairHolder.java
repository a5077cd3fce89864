package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util;

/**
 * An identifying key together with the value it identifies.
 * 
 * @param <K>
 *            type of the key
 * @param <V>
 *            type of the value
 */
public class PairHolder<K, V> {

    private final K key;

    private final V value;

    public PairHolder(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
