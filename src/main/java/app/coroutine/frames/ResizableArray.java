/*
 * Holds a growable sequence of object slots in an AtomicReferenceArray. The array is swapped for a
 * larger copy when a write lands past its end. Reads at or beyond the current size return null
 * instead of throwing.
 */
package app.coroutine.frames;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.ranges.RangesKt;

public final class ResizableArray {
    /**
     * Volatile so that readers see a newly swapped array. Each method reads it once into a local,
     * so a single call works on one array throughout.
     */
    private volatile AtomicReferenceArray<Object> array;

    public ResizableArray(int capacity) {
        this.array = new AtomicReferenceArray<>(capacity);
    }

    public final int getSize() {
        return this.array.length();
    }

    public final Object getItem(int index) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        // An index at or beyond the size gives null, which callers cannot tell apart from an empty
        // slot.
        if (index < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(index);
        }
        return null;
    }

    public final void setItem(int index, Object obj) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (index < length) {
            atomicReferenceArray.set(index, obj);
            return;
        }
        // Grow to at least double the current size, copying the existing items over
        AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(RangesKt.coerceAtLeast(index + 1, length * 2));
        int i = 0;
        while (i < length) {
            newArray.set(i, atomicReferenceArray.get(i));
            i++;
        }
        newArray.set(index, obj);
        // The new array is published only after the copy and the new write, so a reader never sees
        // it half filled.
        this.array = newArray;
    }
}
