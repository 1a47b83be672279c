/*
 * Declares an empty annotation type with no elements.
 */
package com.briviza.zhongbanglian.model;

public @interface OrderType{
}
