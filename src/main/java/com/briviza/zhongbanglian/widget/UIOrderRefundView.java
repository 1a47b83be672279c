package com.briviza.zhongbanglian.widget;

/**
 * Refund part of the order refund screen. OrderRefundActivity declares a field of this type but
 * never creates or calls it, so the class has no members.
 */
public class UIOrderRefundView {
}
