package com.js.chat.entity;

import d5.b_2;

public final class LoginAccount {
    @b_2("uid")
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
