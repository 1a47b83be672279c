/*
 * Covers the withdrawal flow from the bonus ledger. The screen rejects bad input itself, so those
 * toasts are read at once. The wrong password is refused by the server, so that toast is awaited.
 * After a valid request the server balance, the withdrawal record and the bonus log are checked.
 * Finally the result is handed back to the ledger screen, which must reload the new balance and
 * show the withdrawal.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.ElectTokenActivity;
import com.briviza.zhongbanglian.activity.WithDrawActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * From the bonus ledger the user withdraws to the bound card: amount and pay password are
 * checked by the screen, the password by the server, and the bonus goes down by the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class WithDrawTest {

    /**
     * The rule holds the server state that both screens talk to and that the assertions inspect.
     */
    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void withdrawsBonusToTheCard() throws Exception {
        Member.login(mShop, Member.MEMBER);
        // The bonus type opens the ledger, which first shows the server balance of 1250.00.
        ElectTokenActivity bonus = ElectTokenTest.open(ElectTokenActivity.ECONT_TYPE);
        Member.waitForText(Member.decor(bonus), "奖金余额：1250.00");
        Member.click(bonus.findViewById(R.id.id_base_toolbar_crord_textView));
        Intent intent = shadowOf(bonus).getNextStartedActivity();
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();
        assertEquals("1250.00", ((TextView) withdraw.findViewById(R.id.id_token_balance_textView)).getText().toString());
        EditText amount = withdraw.findViewById(R.id.id_withdraw_balance_edittext);
        EditText password = withdraw.findViewById(R.id.id_pay_password_editText);

        // The local checks run in a fixed order: missing amount, then missing password, then an
        // amount above the balance.
        Member.click(withdraw.findViewById(R.id.id_withdraw_button));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // A lone decimal point counts as no amount at all.
        amount.setText(".");
        Member.click(withdraw.findViewById(R.id.id_withdraw_button));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("2000");
        Member.click(withdraw.findViewById(R.id.id_withdraw_button));
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        password.setText("123456");
        // 2000 is above the balance of 1250.00, so the request is stopped before it reaches the
        // server.
        Member.click(withdraw.findViewById(R.id.id_withdraw_button));
        assertEquals("提现金额不能大于可提现余额", ShadowToast.getTextOfLatestToast());
        amount.setText("100");
        password.setText("654321");
        Member.click(withdraw.findViewById(R.id.id_withdraw_button));
        // A wrong password is only caught by the server, so the toast comes later and the balance
        // must stay at 1,250.00.
        Member.waitForToast("支付密码错误");
        assertEquals("1,250.00", Member.user(mShop.server(), Member.MEMBER).getString("ecoins"));

        password.setText("123456");
        Member.click(withdraw.findViewById(R.id.id_withdraw_button));
        Member.waitForToast("提现申请已提交");
        assertTrue(withdraw.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        JSONObject user = Member.user(mShop.server(), Member.MEMBER);
        // Worked number: 1,250.00 minus the 100 withdrawn leaves 1,150.00.
        assertEquals("1,150.00", user.getString("ecoins"));
        // The withdrawal is recorded against the member's bound card number.
        assertEquals("6222000011112222", user.getJSONArray("withdrawals").getJSONObject(0).getString("card_no"));
        List<JSONObject> log = mShop.server().getState().ecoinsLog();
        // The newest log entry carries the withdrawal as a negative amount.
        assertEquals("-100.00", log.get(log.size() - 1).getString("ecoins"));

        // The ledger reloads with the new balance and the withdrawal on top.
        shadowOf(bonus).receiveResult(intent, Activity.RESULT_OK, null);
        // The ledger reloads only because it received RESULT_OK for its request.
        Member.waitForText(Member.decor(bonus), "奖金余额：1150.00");
        Member.waitForText(Member.decor(bonus), "-100.00");
    }
}
