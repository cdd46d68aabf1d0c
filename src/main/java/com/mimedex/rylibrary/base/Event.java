package com.mimedex.rylibrary.base;

/**
 * An EventBus message: subscribers check key, then read value.
 */
public class Event<T> {
    public String key;
    public T value;

    public Event(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
