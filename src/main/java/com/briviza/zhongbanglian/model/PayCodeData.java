package com.briviza.zhongbanglian.model;

import java.util.List;
import java.util.Map;

/**
 * The pickup / consumption code of an order: the code, its QR image and the lines shown under
 * it. address holds name, contact and address of the place.
 */
public class PayCodeData {

    private String password;
    private String qrcode_url;
    private List<String> info;
    private Map<String, String> address;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public List<String> getInfo() {
        return info;
    }

    public void setInfo(List<String> info) {
        this.info = info;
    }

    public Map<String, String> getAddress() {
        return address;
    }

    public void setAddress(Map<String, String> address) {
        this.address = address;
    }
}
