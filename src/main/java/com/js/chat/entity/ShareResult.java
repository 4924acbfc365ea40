/*
 * Outcome of a share: the target channel as a string and a result string, read back as a success
 * flag or a channel number.
 */
package com.js.chat.entity;

public final class ShareResult {

    private String result;
    private String type;

    public String getResult() {
        return result;
    }

    /**
     * For example, "wx" gives 1 and "qq_zone" gives 4; null or any unknown string gives 0, and no
     * string maps to 2.
     */
    public int getShareChannel() {
        if ("wx".equals(type)) {
            return 1;
        }
        if ("qq_session".equals(type)) {
            return 3;
        }
        if ("qq_zone".equals(type)) {
            return 4;
        }
        if ("sinaweibo".equals(type)) {
            return 5;
        }
        return 0;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        // Only the exact string "success" counts; null, "cancel" and "fail" all give false.
        return result != null && result.equals("success");
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setType(String type) {
        this.type = type;
    }
}
