/*
 * Exercises the bank-card screens against the shop server, using a token made as the phone check
 * would make it. changesTheStoredCard opens the account screen, waits for the seeded card, follows
 * its edit button to the form with the same token, changes bank, card number and account type,
 * then checks the saved bank object, that the token is spent, and that the account screen reloads
 * after receiving the result. checksEachField submits a form with a token never issued, filling
 * one field per submit so each screen message appears in order, until only the server's refusal of
 * the token remains and no bank is saved.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.CreditAccountSettingActivity;
import com.briviza.zhongbanglian.activity.EditCreditInfoActivity;
import com.briviza.zhongbanglian.widget.wheel.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The security centre, after the phone check, opens the bank account screen with the check's
 * token; it shows the stored card, and its form, filled from that card, saves a changed card with
 * the token. Each empty field has its message, and the server refuses a bad card number and a
 * spent token.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void changesTheStoredCard() throws Exception {
        Member.login(mShop, Member.MEMBER);
        // The same token travels from the account screen to the form unchanged, as asserted after
        // the edit button is tapped.
        String token = verified(Member.MEMBER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditAccountSettingActivity.class)
                .putExtra("_token", token);
        CreditAccountSettingActivity account = Robolectric.buildActivity(CreditAccountSettingActivity.class, intent).setup().get();
        Member.waitForText(Member.decor(account), "6222000011112222");
        Member.waitForText(Member.decor(account), "Harbour Bank Riverside Branch");

        Member.click(account.findViewById(R.id.id_credit_account_edit_button));
        Intent edit = shadowOf(account).getNextStartedActivity();
        assertEquals(token, edit.getStringExtra("_token"));
        final EditCreditInfoActivity form = Robolectric.buildActivity(EditCreditInfoActivity.class, edit).setup().get();
        final EditText card = form.findViewById(R.id.id_edit_credit_info_card_number_et);
        // The form fills itself from the stored card asynchronously; the card number is awaited as
        // the sign that the load has landed before the other fields are read.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return "6222000011112222".equals(card.getText().toString());
            }
        }, 10000);
        assertEquals("North ProvinceRiversideOld Town", text(form, R.id.id_edit_credit_info_district_text));
        assertEquals("Riverside Branch", text(form, R.id.id_edit_credit_info_bank_branch_et));

        // Position 1 of the three-bank list; the label below shows the chosen bank's name.
        pickBank(form, 1);
        assertEquals("City Commercial Bank", text(form, R.id.id_edit_credit_info_bank_tv));
        card.setText("6222000099998888");
        // The public-account choice is saved as rcvCustType 1, asserted below.
        Member.click(form.findViewById(R.id.id_edit_credit_info_public_account_rb));
        Member.click(form.findViewById(R.id.id_edit_credit_info_submit_button));
        Member.waitForToast("修改成功");
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        JSONObject bank = Member.user(mShop.server(), Member.MEMBER).getJSONObject("bank");
        assertEquals("City Commercial Bank", bank.getString("bank_name"));
        assertEquals("6222000099998888", bank.getString("card_no"));
        assertEquals(1, bank.getIntValue("rcvCustType"));
        // district_id keeps the seeded card's value because the region was not changed in the
        // form.
        assertEquals(10101, bank.getIntValue("district_id"));
        synchronized (mShop.server().getState()) {
            // takeToken returns false for a spent token, showing that the save used up the
            // one-time token.
            assertFalse(mShop.server().getState().takeToken(token, Member.MEMBER));
        }
        // The form and account screen were built separately, so the form's RESULT_OK is handed to
        // the account screen by hand; it then reloads and shows the new card number.
        shadowOf(account).receiveResult(edit, Activity.RESULT_OK, null);
        Member.waitForText(Member.decor(account), "6222000099998888");
    }

    @Test
    public void checksEachField() throws Exception {
        Member.login(mShop, Member.SELLER);
        // A token the server never issued: the form checks everything, then the server refuses it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCreditInfoActivity.class)
                .putExtra("_token", "0000");
        final EditCreditInfoActivity form = Robolectric.buildActivity(EditCreditInfoActivity.class, intent).setup().get();
        // Waits until the form view is shown before the first submit.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return form.findViewById(R.id.id_edit_credit_info_view).isShown();
            }
        }, 10000);
        // SELLER has no stored card, so the bank label starts empty and the first submit stops at
        // the bank check.
        assertEquals("", text(form, R.id.id_edit_credit_info_bank_tv));
        submit(form, "请选择银行名称");
        pickBank(form, 0);
        submit(form, "请选择所在区域");
        // The region picker: South Province, Seaview, Beach Road.
        Member.click(form.findViewById(R.id.id_edit_credit_info_district_text));
        shadowOf(getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("PickerRegionFragment");
        ((WheelView) picker.getView().findViewById(R.id.id_wheel_province)).setCurrentItem(1);
        Member.click(picker.getView().findViewById(R.id.id_confirm_button));
        // Province index 1 with the other wheels at 0; here the label joins all three names, the
        // district's included.
        assertEquals("South ProvinceSeaviewBeach Road", text(form, R.id.id_edit_credit_info_district_text));
        submit(form, "请填写开户支行");
        ((EditText) form.findViewById(R.id.id_edit_credit_info_bank_branch_et)).setText("Seaview Branch");
        submit(form, "请填写公司或持卡人");
        ((EditText) form.findViewById(R.id.id_edit_credit_info_cardholder_et)).setText("Green Tea Shop Ltd");
        submit(form, "请填写卡号");
        ((EditText) form.findViewById(R.id.id_edit_credit_info_card_number_et)).setText("1234");
        // A card number of 1234 passes the empty check but fails the format check.
        submit(form, "请填写正确的卡号");
        ((EditText) form.findViewById(R.id.id_edit_credit_info_card_number_et)).setText("6222000055556666");
        // Every field is now valid, so the request reaches the server, which refuses the token it
        // never issued.
        submit(form, "验证已过期，请重新验证手机");
        assertFalse(form.isFinishing());
        // After the refusal the form stays open and SELLER still has no bank object.
        assertEquals(null, Member.user(mShop.server(), Member.SELLER).getJSONObject("bank"));
    }

    /** A one-time token as common/checkSecurityVerify.json gives it after the SMS code check. */
    private String verified(String phone) {
        synchronized (mShop.server().getState()) {
            // The server state is locked while the token is made, as every token call here does.
            return mShop.server().getState().newToken(phone, "app_security_verify");
        }
    }

    private static void pickBank(EditCreditInfoActivity form, int position) {
        Member.click(form.findViewById(R.id.id_edit_credit_info_bank_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.id_dialog_bank_name_listView);
        // The dialog lists three banks; performItemClick with a null view selects by position, and
        // the position is passed again as the id.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, position, position);
    }

    private static void submit(EditCreditInfoActivity form, String toast) {
        Member.click(form.findViewById(R.id.id_edit_credit_info_submit_button));
        Member.waitForToast(toast);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
