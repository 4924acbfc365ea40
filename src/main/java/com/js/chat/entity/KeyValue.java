/*
 * Read-only pair of name and data strings, exposed through getters only.
 */
package com.js.chat.entity;

public final class KeyValue {

    private String data;
    private String name;

    public String getData() {
        return data;
    }

    public String getName() {
        return name;
    }
}
