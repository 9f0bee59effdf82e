package com.bt.smart.truck_broker.utils.localddata;

/**
 * EventBus message with a key saying what it is about and a payload of any type, e.g. the key
 * "updateCarInfo" with the truck's new position.
 */
public class MessageEvent2<K, M> {

    private final K key;
    private final M message;

    public MessageEvent2(K key, M message) {
        this.key = key;
        this.message = message;
    }

    public K getKey() {
        return key;
    }

    public M getMessage() {
        return message;
    }
}
