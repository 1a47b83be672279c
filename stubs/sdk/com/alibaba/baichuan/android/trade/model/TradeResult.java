/*
 * Stand-in for the Alibaba Baichuan trade SDK's TradeResult: what a finished trade reports. The
 * stand-in SDK finishes no trade, so none is ever made.
 */
package com.alibaba.baichuan.android.trade.model;

public class TradeResult {
}
