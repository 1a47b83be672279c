/*
 * Fills the member's cart through the server's add endpoint, then builds the cart screen and waits
 * for its five list items before each test. Tests click rows by child index, idle the main looper
 * so click handlers run, and wait on the server's cart list or on shown text for replies. Totals
 * in the assertions follow from goods at 58 (goods 101), 88 and 18, plus a 6.00 fee.
 */
package com.briviza.zhongbanglian.cart;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.AddOrderActivity;
import com.briviza.zhongbanglian.activity.ShopCartActivity;
import com.briviza.zhongbanglian.model.OrderPayData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The cart (ShopCartActivity): rows by shop and their totals, quantity, spec change, delete,
 * the empty cart and the checkout of the checked rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // room for every row of the cart
public class CartTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    private ShopCartActivity mActivity;
    private RecyclerView mList;

    @Before
    public void setUp() throws Exception {
        String auth = mShop.login(Api.MEMBER_PHONE, Api.MEMBER_PASSWORD);
        // Cart index 0 is goods 101 ×2, index 1 goods 105 with product 51, index 2 goods 201; pid
        // 0 means no spec.
        Api.post(mShop.server(), "shopcart/add.json", auth, "gid", "101", "num", "2", "pid", "0");
        Api.post(mShop.server(), "shopcart/add.json", auth, "gid", "105", "num", "1", "pid", "51");
        Api.post(mShop.server(), "shopcart/add.json", auth, "gid", "201", "num", "1", "pid", "0");
        mActivity = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        mList = mActivity.findViewById(R.id.id_recyclerView);
        waitUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return mList.getAdapter().getItemCount() == 5; // two shop titles, three goods
            }
        });
    }

    private static void waitUntil(ShopServerRule.Condition condition) {
        ShopServerRule.idleUntil(condition, 10000);
    }

    private List<JSONObject> cart() {
        // Cart rows in the server state, read under its monitor; indexes follow the adds in setUp.
        synchronized (mShop.server().getState()) {
            return mShop.server().getState().carts();
        }
    }

    private void assertShown(String text) {
        // The text doubles as the failure message, so a failing check names what was missing.
        assertNotNull(text, ShopServerRule.findText(mActivity.getWindow().getDecorView(), text));
    }

    private void click(int position, int id) {
        // position is a RecyclerView child index; it matches the list item only while every item
        // is laid out, which the tall screen allows.
        mList.getChildAt(position).findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void rowsByShopWithTotalsAndCheckoutOfTheCheckedRows() {
        assertShown("Green Tea Shop");
        assertShown("Noodle House");
        assertShown("250g Tin");
        assertShown("合计：￥228.0"); // 2 × 58 + 88 + 6 fee + 18
        assertShown("运费：￥6.0");

        // Child 1 is goods 101; one plus takes it from 2 to 3, so the total becomes 3 × 58 + 88 +
        // 6 + 18 = 286.
        click(1, R.id.id_compute_plus_textView);
        waitUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return cart().get(0).getIntValue("num") == 3;
            }
        });
        assertShown("合计：￥286.0");

        click(4, R.id.id_selectAll_checkbox); // the noodles stay in the cart
        // The two rows still checked are both from one shop, which is why the order below has one
        // shop with two rows.
        assertShown("结算(2)");
        mActivity.findViewById(R.id.id_waitPay_textView).performClick();
        waitUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                Intent next = shadowOf(mActivity).peekNextStartedActivity();
                return next != null && AddOrderActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
        OrderPayData pay = shadowOf(mActivity).getNextStartedActivity().getParcelableExtra("_data");
        assertEquals(262f, pay.getTotal_money(), 0.001); // 3 × 58 + 88, the fee apart
        assertEquals("6.00", pay.getTransport_fee());
        assertEquals(1, pay.getGoods_list().size());
        assertEquals(2, pay.getGoods_list().get(0).getList().size());
        // Address 1 is the member's seeded address, which the checkout carries.
        assertEquals(1, pay.getAddress().getId());
    }

    @Test
    public void changingTheSpecOfARowInEditMode() {
        shadowOf(mActivity).clickMenuItem(R.id.id_menu_edit);
        shadowOf(getMainLooper()).idle();
        // Child 2 is goods 105; in edit mode its remark text opens the spec sheet.
        click(2, R.id.id_remark_textView);
        final DialogFragment[] sheet = new DialogFragment[1];
        waitUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Each pass overwrites the slot, so the sheet counts only while it is the last
                // fragment in the manager and has a view.
                for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
                    sheet[0] = fragment.getView() != null ? (DialogFragment) fragment : null;
                }
                return sheet[0] != null;
            }
        });
        View sheetView = sheet[0].getView();
        // 500g with Paper is stored as product 54, replacing product 51 on cart row 1.
        ShopServerRule.findText(sheetView, "500g").performClick();
        ShopServerRule.findText(sheetView, "Paper").performClick();
        sheetView.findViewById(R.id.id_confirm_button).performClick();
        waitUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return "54".equals(cart().get(1).getString("product_id"));
            }
        });
        assertShown("500g Paper");
    }

    @Test
    public void deletingEveryRowLeavesTheEmptyCart() {
        shadowOf(mActivity).clickMenuItem(R.id.id_menu_edit);
        shadowOf(getMainLooper()).idle();
        // All rows start checked (one check-all click in the last test leaves none), so delete in
        // edit mode removes all three.
        mActivity.findViewById(R.id.id_delete_textView).performClick();
        waitUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShopServerRule.findText(mActivity.getWindow().getDecorView(), "购物车是空的，快去添加吧") != null;
            }
        });
        assertEquals(0, cart().size());
    }

    @Test
    public void checkoutWithNothingCheckedIsRefused() {
        // One click unchecks every row, as all start checked.
        mActivity.findViewById(R.id.id_checkall_checkbox).performClick();
        shadowOf(getMainLooper()).idle();
        mActivity.findViewById(R.id.id_waitPay_textView).performClick();
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        // No activity is started, so checkout stops at the toast.
        assertEquals(null, shadowOf(mActivity).getNextStartedActivity());
    }
}
