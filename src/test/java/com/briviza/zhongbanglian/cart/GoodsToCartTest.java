/*
 * Opens the goods detail screen for a goods id, waits for its title, and drives add to cart, buy
 * now and points exchange against the shop server. Outcomes are read from the server's cart list,
 * from toasts, or from the OrderPayData that the started AddOrderActivity receives. Each test logs
 * in first, so the session is in place before the screen loads, and the cart starts empty in each.
 */
package com.briviza.zhongbanglian.cart;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.AddOrderActivity;
import com.briviza.zhongbanglian.activity.GoodsDetailActivity;
import com.briviza.zhongbanglian.model.OrderPayData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * From the goods detail (GoodsDetailActivity as JumpUtils.startGoodsDetailAction opens
 * it): add to cart with and without specs, buy now and the points exchange, and the refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsToCartTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    private GoodsDetailActivity open(int goodsId, final String title) {
        // The goods id travels in the _id extra; the title showing is what marks the detail reply
        // as arrived.
        final GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("_id", goodsId)).setup().get();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShopServerRule.findText(activity.getWindow().getDecorView(), title) != null;
            }
        }, 10000);
        return activity;
    }

    private List<JSONObject> cart() {
        synchronized (mShop.server().getState()) {
            return mShop.server().getState().carts();
        }
    }

    @Test
    public void addingGoodsWithoutSpecsPutsOneInTheCart() throws Exception {
        mShop.login(Api.MEMBER_PHONE, Api.MEMBER_PASSWORD);
        GoodsDetailActivity activity = open(101, "Spring Green Tea 250g");
        // Goods without specs go to the cart as product 0 with quantity 1.
        activity.findViewById(R.id.id_add_cart_textView).performClick();
        ShopServerRule.waitForToast("已加入购物车");
        assertEquals(1, cart().size());
        assertEquals("101", cart().get(0).getString("goods_id"));
        assertEquals("0", cart().get(0).getString("product_id"));
        assertEquals(1, cart().get(0).getIntValue("num"));
    }

    @Test
    public void addingGoodsWithSpecsTakesTheSpecChosenOnTheSheet() throws Exception {
        mShop.login(Api.MEMBER_PHONE, Api.MEMBER_PASSWORD);
        GoodsDetailActivity activity = open(105, "Oolong Gift Box");
        activity.findViewById(R.id.id_select_goods_textView).performClick();
        shadowOf(getMainLooper()).idle();
        View sheet = null;
        // The spec sheet is a DialogFragment in the child manager of the activity's first
        // fragment; the loop keeps the view of the last dialog it meets.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments()) {
            sheet = fragment instanceof DialogFragment ? fragment.getView() : sheet;
        }
        // 500g and Paper together select product 54.
        ShopServerRule.findText(sheet, "500g").performClick();
        ShopServerRule.findText(sheet, "Paper").performClick();
        sheet.findViewById(R.id.id_add_cart_textView).performClick();
        ShopServerRule.waitForToast("已加入购物车");
        assertEquals("54", cart().get(0).getString("product_id"));
    }

    @Test
    public void buyNowOpensTheOrderConfirmationWithTheServersPrices() throws Exception {
        mShop.login(Api.MEMBER_PHONE, Api.MEMBER_PASSWORD);
        GoodsDetailActivity activity = open(101, "Spring Green Tea 250g");
        // Buy now gets its prices from the server and starts AddOrderActivity directly, without a
        // cart row.
        activity.findViewById(R.id.id_now_buy_textView).performClick();
        OrderPayData pay = ShopServerRule.waitForStart(activity, AddOrderActivity.class).getParcelableExtra("_data");
        assertEquals(58f, pay.getTotal_money(), 0.001);
        assertEquals("normal", pay.getGoods_category());
        assertEquals(0, pay.getGoods_list().get(0).getList().get(0).getId()); // not a cart row
        // The detail screen finishes once the order screen starts.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exchangingPointsGoodsCarriesItsPointsPrice() throws Exception {
        mShop.login(Api.MEMBER_PHONE, Api.MEMBER_PASSWORD);
        GoodsDetailActivity activity = open(106, "Points Teapot");
        // The points exchange carries a price of 300 points plus a cash total of 5.
        activity.findViewById(R.id.id_integral_exchange_button).performClick();
        OrderPayData pay = ShopServerRule.waitForStart(activity, AddOrderActivity.class).getParcelableExtra("_data");
        assertEquals("points", pay.getGoods_category());
        assertEquals("300", pay.getPoint_price());
        assertEquals(5f, pay.getTotal_money(), 0.001);
    }

    @Test
    public void goodsOutOfStockAndOwnGoodsStayOutOfTheCart() throws Exception {
        mShop.login(Api.MEMBER_PHONE, Api.MEMBER_PASSWORD);
        // Goods 104 is refused for stock.
        open(104, "Honey Jar 500g").findViewById(R.id.id_add_cart_textView).performClick();
        ShopServerRule.waitForToast("亲，库存不足了");

        mShop.login("13900000002", "seller123"); // the shopkeeper of shop 11
        // Goods 101 belongs to shop 11, so its own shopkeeper is refused; this toast is read
        // without a wait.
        open(101, "Spring Green Tea 250g").findViewById(R.id.id_add_cart_textView).performClick();
        assertEquals("对不起，您不能购买自己商铺里的商品！", ShadowToast.getTextOfLatestToast());
        // Neither refusal added a row.
        assertEquals(0, cart().size());
    }
}
