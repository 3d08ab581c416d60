/*
 * Event payload posted on EventBus, made of an int type code and optional data, which stays null
 * with the one-argument constructor.
 */
package com.model.common;

public class EventBean<T> {
    public int type;
    public T data;

    public EventBean(int type) {
        this.type = type;
    }

    public EventBean(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
