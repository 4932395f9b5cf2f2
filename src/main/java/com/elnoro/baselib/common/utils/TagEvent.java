/*
 * A value object with no setters. Fields a constructor leaves out keep their defaults, null for
 * content and 0 for data2, so a receiver cannot tell 0 from unset.
 */
package com.elnoro.baselib.common.utils;

/**
 * EventBus message: a code in data, with optional text and a second number.
 */
public class TagEvent {

    private int data;
    private String content;
    private int data2;

    public TagEvent(int data) {
        this.data = data;
    }

    public TagEvent(int data, String content) {
        this.data = data;
        this.content = content;
    }

    public TagEvent(int data, String content, int data2) {
        this.data = data;
        this.content = content;
        this.data2 = data2;
    }

    public int getData() {
        return data;
    }

    public String getContent() {
        return content;
    }

    public int getData2() {
        return data2;
    }
}
