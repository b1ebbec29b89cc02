package com.dordeno.xiaoying.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TodoIDStackTest {

    @Test
    public void nibblesComeOffHighestFirst() {
        TodoIDStack stack = new TodoIDStack(0x123);
        assertEquals(1, stack.peek());
        assertEquals("291", stack.toString());
        assertEquals(1, stack.pop());
        assertEquals(2, stack.pop());
        assertEquals(3, stack.pop());
        assertEquals("0", stack.toString());
    }

    @Test
    public void zeroIsAnEmptyStack() {
        TodoIDStack stack = new TodoIDStack(0);
        assertEquals(0, stack.peek());
        assertEquals(0, stack.pop());
        assertEquals("0", stack.toString());
    }

    @Test(timeout = 10000)
    public void negativeValueFillsAllSixteenNibbles() {
        TodoIDStack stack = new TodoIDStack(-1);
        // Index 15 is the last slot holding 15, and index 16 lies past the end and reads 0.
        assertEquals(15, stack.getStackValue(15));
        assertEquals(0, stack.getStackValue(16));
        assertEquals("-1", stack.toString());
    }
}
