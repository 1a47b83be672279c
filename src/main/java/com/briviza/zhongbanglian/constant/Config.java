/*
 * Base address for backend API requests.
 */
package com.briviza.zhongbanglian.constant;

public class Config {
    public static final String BASE_URL = "https://api.shop-backend.example/";
}
