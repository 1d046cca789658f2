/*
 * Immutable holder of two values with value-based equality, hashing and a text form. Serializing
 * it succeeds only if both components are serializable.
 */
package e;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Represents a generic pair of two values
 */
public final class Pair<A, B> implements Serializable {
    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        // Identical references are equal at once; otherwise both components are compared through
        // Intrinsics.areEqual.
        if(this != o) {
            if(o instanceof Pair) {
                Pair pair = (Pair)o;
                if(Intrinsics.areEqual(first, pair.first) && Intrinsics.areEqual(second, pair.second)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A null component counts as 0. For hashes 1 and 2 the result is 1*31+2 = 33, and swapping
        // them gives 2*31+1 = 63.
        int hashCode = first != null ? first.hashCode() : 0;
        hashCode = hashCode * 31 + (second != null ? second.hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        // A pair of 1 and 2 prints as (1, 2), and a null component prints as null.
        return '(' + String.valueOf(first) + ", " + String.valueOf(second) + ')';
    }

    public final A first;
    public final B second;
}
