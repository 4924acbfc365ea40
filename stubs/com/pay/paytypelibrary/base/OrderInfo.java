// Stand-in for the cashier SDK (com.pay.paytypelibrary): the order the cashier hands back when the
// user has chosen how to pay (for the WeChat mini program, product code 02010005).
package com.pay.paytypelibrary.base;

public class OrderInfo {
    private final String productCode, wxAppId, ghOriId, pathUrl, tokenId, miniProgramType;

    public OrderInfo(String productCode, String wxAppId, String ghOriId, String pathUrl, String tokenId, String miniProgramType) {
        this.productCode = productCode;
        this.wxAppId = wxAppId;
        this.ghOriId = ghOriId;
        this.pathUrl = pathUrl;
        this.tokenId = tokenId;
        this.miniProgramType = miniProgramType;
    }

    public String getProductCode() { return productCode; }
    public String getWxAppId() { return wxAppId; }
    public String getGhOriId() { return ghOriId; }
    public String getPathUrl() { return pathUrl; }
    public String getTokenId() { return tokenId; }
    public String getMiniProgramType() { return miniProgramType; }
}
