package com.selvara.gome.gcommon.util;

/**
 * An event on the EventBus: a code that subscribers switch on, and its data.
 */
public class EventMessage<T> {
    private int code;
    private T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
