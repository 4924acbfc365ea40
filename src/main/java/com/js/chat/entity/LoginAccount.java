/*
 * Login result holding the user id, a token and a new-user flag; Gson fills id from the JSON key
 * "uid".
 */
package com.js.chat.entity;

import com.google.gson.annotations.SerializedName;

public final class LoginAccount {
    @SerializedName("uid")
    private long id;
    private boolean newUser;
    private String token;

    public long getId() {
        return this.id;
    }

    public String getToken() {
        return this.token;
    }

    public boolean isNewUser() {
        return this.newUser;
    }
}
