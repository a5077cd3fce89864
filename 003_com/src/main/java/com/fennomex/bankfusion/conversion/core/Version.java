package com.fennomex.bankfusion.conversion.core;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * A version number such as "4.300": numbers separated by dots, compared number by number from the
 * left. A missing number counts as 0, so "4" equals "4.0". toString gives back the text it was
 * made from.
 */
public class Version implements Comparable, Serializable {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private final String version;

    private final int[] numbers;

    /**
     * @param version the version text, for example "4.300"
     * @throws NumberFormatException if a part between the dots is not a number
     */
    public Version(String version) {
        this.version = version;
        StringTokenizer tokens = new StringTokenizer(version, "."); //$NON-NLS-1$
        numbers = new int[tokens.countTokens()];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = Integer.parseInt(tokens.nextToken().trim());
        }
    }

    /**
     * Compares the versions number by number.
     * 
     * @return -1 if this version is older than the given one, 0 if they are the same, 1 if this
     *         version is newer
     */
    public int compareTo(Object o) {
        int[] other = ((Version) o).numbers;
        int length = Math.max(numbers.length, other.length);
        for (int i = 0; i < length; i++) {
            int mine = i < numbers.length ? numbers[i] : 0;
            int theirs = i < other.length ? other[i] : 0;
            if (mine < theirs) {
                return -1;
            }
            if (mine > theirs) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Whether this version satisfies the given required version, that is whether it is the same
     * or newer.
     */
    public boolean isCompatible(Version required) {
        return compareTo(required) >= 0;
    }

    /**
     * @return the version text this object was made from
     */
    public String toString() {
        return version;
    }
}
