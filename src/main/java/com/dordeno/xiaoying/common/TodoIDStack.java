/*
 * Breaks a long into 4-bit nibbles kept as a stack, lowest nibble at index 0 and highest non-zero
 * nibble on top. For example, 42 pushes 10 then 2, so peek returns 2, getStackValue(0) returns 10
 * and toString rebuilds "42". Every accessor is synchronized, and empty or out-of-range reads
 * return 0.
 */
package com.dordeno.xiaoying.common;

import java.util.ArrayList;

public class TodoIDStack {
    public static final int STACK_BITS_COUNT = 4;
    private final ArrayList<Long> nibbles;

    public TodoIDStack(long value) {
        nibbles = new ArrayList<>();

        // Unsigned shift ends the loop for negative values after 16 nibbles, while 0 leaves the
        // stack empty.
        for(long tmp = value; tmp != 0L; tmp >>>= STACK_BITS_COUNT) {
            push(tmp);
        }

    }

    public synchronized void push(long value) {
        // Only the low nibble is stored, so push(0x1F) stores 15.
        value &= 15L;
        nibbles.add(value);
    }

    public synchronized long pop() {
        long rt = 0L;
        if(nibbles.size() > 0) {
            rt = nibbles.remove(nibbles.size() - 1).longValue();
        }

        // An empty stack yields 0, the same as a popped zero nibble.
        rt &= 15L;
        return rt;
    }

    public synchronized long peek() {
        long rt = 0L;
        int size = nibbles.size();
        if(size > 0) {
            rt = nibbles.get(size - 1).longValue();
        }

        rt &= 15L;
        return rt;
    }

    public synchronized long getStackValue(int index) {
        long rt = 0L;
        int size = nibbles.size();
        if(size > index && index >= 0) {
            rt = nibbles.get(index).longValue();
        }

        rt &= 15L;
        return rt;
    }

    public synchronized void clear() {
        nibbles.clear();
    }

    @Override
    public synchronized String toString() {
        long value = 0L;

        for(int i = 0; i < nibbles.size(); ++i) {
            // Index i lands at bit i*4, undoing the constructor's split.
            value |= nibbles.get(i).longValue() << i * STACK_BITS_COUNT;
        }

        return String.valueOf(value);
    }
}
