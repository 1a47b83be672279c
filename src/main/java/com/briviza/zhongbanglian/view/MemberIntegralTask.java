/*
 * A single callback delivering MemberIntegralData, plus inherited onError.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.MemberIntegralData;

public interface MemberIntegralTask extends BaseView {
    void callbackMemberIntegralInfo(MemberIntegralData data);
}
