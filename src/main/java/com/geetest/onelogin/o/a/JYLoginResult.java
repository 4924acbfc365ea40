/*
 * Holds the values of one login result: an Integer result, two token strings, an operator, a
 * fakeMobile string, a long exp and a seq string. Every field has a getter and a setter, and no
 * value is checked, so null or empty values pass through unchanged. Callers can build a full
 * result with the seven-argument constructor or a partial one with the four-argument constructor.
 */
package com.geetest.onelogin.o.a;

public class JYLoginResult {
    private Integer result;
    private String opToken;
    private String token;
    private String operator;
    private String fakeMobile;
    private long exp;
    private String seq;

    /**
     * Prints only opToken, token, operator and fakeMobile, so result, exp and seq never show in
     * logs. StringBuilder writes a null field as the text null, giving for example
     * LoginResult{opToken='null', token='t', operator='o', fakeMobile='m'}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LoginResult{opToken='");
        builder.append(opToken).append('\'').append(", token='");
        builder.append(token).append('\'').append(", operator='");
        builder.append(operator).append('\'').append(", fakeMobile='");
        return builder.append(fakeMobile).append('\'').append('}').toString();
    }

    public JYLoginResult(Integer result, String opToken, String token, String operator, String fakeMobile, long exp, String seq) {
        this.result = result;
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
        this.fakeMobile = fakeMobile;
        this.exp = exp;
        this.seq = seq;
    }

    /**
     * Leaves result null, exp 0 and seq null. Unboxing getResult() into an int then throws
     * NullPointerException, so callers must check it for null first.
     */
    public JYLoginResult(String opToken, String token, String operator, String fakeMobile) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
        this.fakeMobile = fakeMobile;
    }

    public long getExp() {
        return this.exp;
    }

    public String getFakeMobile() {
        return this.fakeMobile;
    }

    public String getOpToken() {
        return this.opToken;
    }

    public String getOperator() {
        return this.operator;
    }

    public Integer getResult() {
        return this.result;
    }

    public String getSeq() {
        return this.seq;
    }

    public String getToken() {
        return this.token;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public void setFakeMobile(String fakeMobile) {
        this.fakeMobile = fakeMobile;
    }

    public void setOpToken(String opToken) {
        this.opToken = opToken;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
