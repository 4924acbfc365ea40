/*
 * Holds three strings from a pre-login step: securityPhone, uiElement and operator. The only
 * constructor sets all three, setters can replace each one, and nothing is validated.
 */
package com.geetest.onelogin.o.a;

public class JYPreLoginResult {
    private String securityPhone;
    private String uiElement;
    private String operator;

    /**
     * Includes all three fields. A null field prints as the text null inside the quotes, for
     * example uiElement='null'.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PreLoginResult{securityPhone='");
        builder.append(securityPhone).append('\'').append(", uiElement='");
        builder.append(uiElement).append('\'').append(", operator='");
        return builder.append(operator).append('\'').append('}').toString();
    }

    public JYPreLoginResult(String securityPhone, String uiElement, String operator) {
        this.securityPhone = securityPhone;
        this.uiElement = uiElement;
        this.operator = operator;
    }

    public String getOperator() {
        return this.operator;
    }

    public String getSecurityPhone() {
        return this.securityPhone;
    }

    public String getUiElement() {
        return this.uiElement;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setSecurityPhone(String phone) {
        this.securityPhone = phone;
    }

    public void setUiElement(String ui) {
        this.uiElement = ui;
    }
}
