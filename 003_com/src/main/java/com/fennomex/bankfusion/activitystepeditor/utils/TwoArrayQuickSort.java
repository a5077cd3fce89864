package com.fennomex.bankfusion.activitystepeditor.utils;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Sorts an array of strings and moves the entries of a second array along with them, so that
 * keys[i] and values[i] still belong together after the sort.
 */
public class TwoArrayQuickSort {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private TwoArrayQuickSort() {
    }

    /**
     * Sorts keys in ascending order, in place, and reorders values in the same way.
     * 
     * @param keys
     *            the strings to sort by
     * @param values
     *            the entries that belong to the keys, of the same length
     * @param ignoreCase
     *            whether the comparison ignores case
     */
    public static void sort(String[] keys, Object[] values, boolean ignoreCase) {
        if (keys.length != values.length) {
            throw new IllegalArgumentException("keys and values differ in length"); //$NON-NLS-1$
        }
        if (keys.length > 1) {
            quickSort(keys, values, 0, keys.length - 1, ignoreCase);
        }
    }

    private static int compare(String a, String b, boolean ignoreCase) {
        return ignoreCase ? a.compareToIgnoreCase(b) : a.compareTo(b);
    }

    private static void quickSort(String[] keys, Object[] values, int from, int to, boolean ignoreCase) {
        int left = from;
        int right = to;
        String mid = keys[(from + to) / 2];
        do {
            while (compare(keys[left], mid, ignoreCase) < 0) {
                left++;
            }
            while (compare(mid, keys[right], ignoreCase) < 0) {
                right--;
            }
            if (left <= right) {
                if (left < right) {
                    String key = keys[left];
                    keys[left] = keys[right];
                    keys[right] = key;
                    Object value = values[left];
                    values[left] = values[right];
                    values[right] = value;
                }
                left++;
                right--;
            }
        } while (left <= right);

        if (from < right) {
            quickSort(keys, values, from, right, ignoreCase);
        }
        if (left < to) {
            quickSort(keys, values, left, to, ignoreCase);
        }
    }
}
