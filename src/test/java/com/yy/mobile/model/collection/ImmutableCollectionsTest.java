/*
 * Checks that ImmutableSet and ImmutableSparseArray answer reads like the collections they wrap,
 * and that their writes throw UnsupportedOperationException and leave the wrapped data as it was.
 */
package com.yy.mobile.model.collection;

import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ImmutableCollectionsTest {

    @Test
    public void immutableSetReadsThroughAndRefusesWrites() {
        Set<String> inner = new HashSet<>(Arrays.asList("a", "b"));
        ImmutableSet<String> set = new ImmutableSet<>(inner);
        // The set still reports 2 elements after this add, so later changes to inner do not show
        // through it.
        inner.add("c");
        assertEquals(2, set.size());
        assertTrue(set.contains("a"));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), set);
        // Equality and hash code match a plain HashSet with the same elements.
        assertEquals(set.hashCode(), new HashSet<>(Arrays.asList("a", "b")).hashCode());

        assertRefused(() -> set.add("d"));
        assertRefused(() -> set.remove("a"));
        assertRefused(set::clear);
        assertRefused(() -> set.iterator().remove());
    }

    @Test
    public void immutableSparseArrayReadsThroughAndRefusesWrites() {
        SparseArray<String> inner = new SparseArray<>();
        inner.put(3, "three");
        inner.put(7, "seven");
        ImmutableSparseArray<String> array = new ImmutableSparseArray<>(inner);
        assertEquals(2, array.size());
        assertEquals("seven", array.get(7));
        assertEquals("none", array.get(5, "none"));
        // SparseArray keeps its keys sorted, so key 3 is at index 0 and key 7 is at index 1.
        assertEquals(1, array.indexOfKey(7));
        assertEquals(3, array.keyAt(0));
        assertEquals("three", array.valueAt(0));

        assertRefused(() -> array.put(1, "one"));
        assertRefused(() -> array.append(9, "nine"));
        assertRefused(() -> array.delete(3));
        assertRefused(() -> array.remove(3));
        assertRefused(() -> array.removeAt(0));
        assertRefused(() -> array.removeAtRange(0, 1));
        assertRefused(array::clear);
        // The refused writes did not reach the wrapped array.
        assertEquals(2, inner.size());

        // setValueAt is not refused: the test expects the new value to land in inner.
        array.setValueAt(0, "THREE");
        assertEquals("THREE", inner.get(3));
    }

    /**
     * Passes only when the write throws UnsupportedOperationException; if it returns, the test
     * fails, and any other exception propagates.
     */
    private static void assertRefused(Runnable write) {
        try {
            write.run();
            fail("write was not refused");
        } catch (UnsupportedOperationException expected) {
            // refused
        }
    }
}
