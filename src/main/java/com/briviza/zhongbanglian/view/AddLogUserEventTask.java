/*
 * Adds no methods; implementers need only BaseView's onError(Throwable) handler.
 */
package com.briviza.zhongbanglian.view;

public interface AddLogUserEventTask extends BaseView {
}
