/*
 * Holds one payment request's parameters as 24 String fields, with a getter and setter for each
 * and a toString that lists them in declaration order. Nothing here validates, converts or
 * combines values: amounts, dates and times stay exactly the text they were given.
 */
package com.briviza.zhongbanglian.model;

/**
 * With no declared constructor, a new instance has all 24 fields null.
 */
public class WxPayData {
    /**
     * Field names keep a leading capital, while the JavaBeans property names derived from the
     * getters start lowercase; for example, getPartnerId gives partnerId.
     */
    private String PartnerId;

    private String Service;

    private String Version;

    /**
     * The trade's date and time are two separate strings; nothing here joins them or checks one
     * against the other.
     */
    private String TradeDate;

    private String TradeTime;

    private String InputCharset;

    /**
     * Sign and SignType are stored as handed in; this class computes and checks no signature.
     */
    private String Sign;

    private String SignType;

    /**
     * Held as given, with no uniqueness or format check here.
     */
    private String OutTradeNo;

    private String MchId;

    private String AppId;

    private String MchAppId;

    private String MchAppName;

    private String DeviceInfo;

    private String TradeType;

    private String BankCode;

    private String Currency;

    /**
     * The amount is text, so a value such as 100 stays the string 100 and any arithmetic needs
     * parsing by the caller.
     */
    private String TradeAmount;

    private String GoodsName;

    private String Subject;

    /**
     * Start and end times are independent strings; no ordering between them is enforced here.
     */
    private String OrderStartTime;

    private String OrderEndTime;

    private String NotifyUrl;

    private String SpbillCreateIp;

    public String getPartnerId() {
        return PartnerId;
    }

    /**
     * Each setter's parameter starts lowercase and so differs from its capitalised field. That is
     * why a bare assignment like PartnerId = partnerId reaches the field without this.
     */
    public void setPartnerId(String partnerId) {
        PartnerId = partnerId;
    }

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getTradeDate() {
        return TradeDate;
    }

    public void setTradeDate(String tradeDate) {
        TradeDate = tradeDate;
    }

    public String getTradeTime() {
        return TradeTime;
    }

    public void setTradeTime(String tradeTime) {
        TradeTime = tradeTime;
    }

    /**
     * The charset is only recorded as a name; this class encodes nothing with it.
     */
    public String getInputCharset() {
        return InputCharset;
    }

    public void setInputCharset(String inputCharset) {
        InputCharset = inputCharset;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getSignType() {
        return SignType;
    }

    public void setSignType(String signType) {
        SignType = signType;
    }

    public String getOutTradeNo() {
        return OutTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        OutTradeNo = outTradeNo;
    }

    public String getMchId() {
        return MchId;
    }

    public void setMchId(String mchId) {
        MchId = mchId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getMchAppId() {
        return MchAppId;
    }

    public void setMchAppId(String mchAppId) {
        MchAppId = mchAppId;
    }

    public String getMchAppName() {
        return MchAppName;
    }

    public void setMchAppName(String mchAppName) {
        MchAppName = mchAppName;
    }

    public String getDeviceInfo() {
        return DeviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        DeviceInfo = deviceInfo;
    }

    public String getTradeType() {
        return TradeType;
    }

    public void setTradeType(String tradeType) {
        TradeType = tradeType;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getTradeAmount() {
        return TradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        TradeAmount = tradeAmount;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getOrderStartTime() {
        return OrderStartTime;
    }

    public void setOrderStartTime(String orderStartTime) {
        OrderStartTime = orderStartTime;
    }

    public String getOrderEndTime() {
        return OrderEndTime;
    }

    public void setOrderEndTime(String orderEndTime) {
        OrderEndTime = orderEndTime;
    }

    /**
     * A plain String: no URL parsing or format check happens on set.
     */
    public String getNotifyUrl() {
        return NotifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        NotifyUrl = notifyUrl;
    }

    /**
     * The last field; its getter and setter follow the same bare-assignment pattern as the rest.
     */
    public String getSpbillCreateIp() {
        return SpbillCreateIp;
    }

    public void setSpbillCreateIp(String spbillCreateIp) {
        SpbillCreateIp = spbillCreateIp;
    }

    /**
     * Every one of the 24 values is printed in quotes, so a field never set shows as, for example,
     * Sign='null'.
     */
    @Override
    public String toString() {
        return "WxPayData{" +
                "PartnerId='" + PartnerId + '\'' +
                ", Service='" + Service + '\'' +
                ", Version='" + Version + '\'' +
                ", TradeDate='" + TradeDate + '\'' +
                ", TradeTime='" + TradeTime + '\'' +
                ", InputCharset='" + InputCharset + '\'' +
                ", Sign='" + Sign + '\'' +
                ", SignType='" + SignType + '\'' +
                ", OutTradeNo='" + OutTradeNo + '\'' +
                ", MchId='" + MchId + '\'' +
                ", AppId='" + AppId + '\'' +
                ", MchAppId='" + MchAppId + '\'' +
                ", MchAppName='" + MchAppName + '\'' +
                ", DeviceInfo='" + DeviceInfo + '\'' +
                ", TradeType='" + TradeType + '\'' +
                ", BankCode='" + BankCode + '\'' +
                ", Currency='" + Currency + '\'' +
                ", TradeAmount='" + TradeAmount + '\'' +
                ", GoodsName='" + GoodsName + '\'' +
                ", Subject='" + Subject + '\'' +
                ", OrderStartTime='" + OrderStartTime + '\'' +
                ", OrderEndTime='" + OrderEndTime + '\'' +
                ", NotifyUrl='" + NotifyUrl + '\'' +
                ", SpbillCreateIp='" + SpbillCreateIp + '\'' +
                '}';
    }
}
