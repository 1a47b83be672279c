/*
 * Empty marker; implementers need only the inherited onError handler.
 */
package com.briviza.zhongbanglian.view;

public interface MainViewTask extends BaseView {

}
