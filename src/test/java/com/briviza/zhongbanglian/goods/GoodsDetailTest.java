package com.briviza.zhongbanglian.goods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.GoodsDetailActivity;
import com.briviza.zhongbanglian.activity.LoginActivity;
import com.briviza.zhongbanglian.fragment.GoodsDetailFragment;
import com.briviza.zhongbanglian.fragment.GoodsImageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The goods detail (GoodsDetailActivity with the detail, image and comment pages) as a tap
 * on a goods opens it: specs and the default product, stock rules and their
 * messages, the own-shop rule, and the rows of points and coupon goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class GoodsDetailTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /** Opens the detail of the goods as a tap on a goods list does, and waits for it. */
    static GoodsDetailActivity open(int goodsId, final String title) {
        // The extra util.JumpUtils.startGoodsDetailAction sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("_id", goodsId);
        final GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The detail header is a row of the page's list: shown once the list is laid out.
        ShopServerRule.idleUntil(() -> text(activity, R.id.id_title_textView).equals(title), 10000);
        return activity;
    }

    static <T extends Fragment> T page(GoodsDetailActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(GoodsDetailActivity activity, int id) {
        View root = page(activity, GoodsDetailFragment.class).getView();
        View view = root == null ? null : root.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    static void click(GoodsDetailActivity activity, int id) {
        page(activity, GoodsDetailFragment.class).getView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void detailShowsSpecsDefaultProductStockAndShop() throws Exception {
        String auth = mShop.login("13800000001", "member123");
        final GoodsDetailActivity activity = open(105, "Oolong Gift Box");
        // Stock of all four products; the first one in stock (250g, Tin) is chosen.
        assertEquals("库存 15", text(activity, R.id.id_stock_count_textView));
        assertTrue(text(activity, R.id.id_select_goods_textView).contains("250g、Tin 1件"));
        assertEquals("￥88.00", text(activity, R.id.id_sale_price_textView));
        assertEquals("Green Tea Shop", text(activity, R.id.id_shop_title_textView));
        assertEquals("全部商品 9", text(activity, R.id.id_shop_goods_count_textView));
        // The image page gets the detail images.
        RecyclerView images = page(activity, GoodsImageFragment.class).getView().findViewById(R.id.id_recyclerView);
        assertEquals(2, images.getAdapter().getItemCount());
        // The view went into the user's history on the server.
        assertEquals("105", mShop.server().getState().history(mShop.server().uidOfAuth(auth)).get(0));

        // In the spec sheet, a product without stock is refused.
        click(activity, R.id.id_select_goods_textView);
        View sheet = page(activity, GoodsDetailFragment.class).getChildFragmentManager().getFragments().get(0).getView();
        ShopServerRule.findText(sheet, "Paper").performClick();
        assertEquals("该规格商品库存空了，请选择其它规格商品，亲", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.id_now_buy_textView).performClick();
        assertEquals("该规格商品库存空了，请选择其它规格商品，亲", ShadowToast.getTextOfLatestToast());
        // 500g Paper has stock: the detail page takes its price.
        ShopServerRule.findText(sheet, "500g").performClick();
        assertEquals("￥150.00", text(activity, R.id.id_sale_price_textView));
    }

    @Test
    public void aRunningFlashSaleGivesEveryProductTheSlotPrice() {
        JSONObject slot = mShop.server().getState().list("seckill").getJSONObject(0);
        slot.put("start", "00:00:00");
        slot.put("end", "23:59:59");
        slot.getJSONArray("goods").add(JSON.parseObject("{\"goods_id\": \"105\", \"price\": \"66.00\", \"total\": \"5\", \"has_num\": \"5\"}"));
        GoodsDetailActivity activity = open(105, "Oolong Gift Box");
        assertEquals("秒杀：￥66.00", text(activity, R.id.id_sale_price_textView));
    }

    @Test
    public void stockRulesGuardTheCounterAndBuyNow() {
        GoodsDetailActivity sampler = open(108, "Honey Sampler");
        click(sampler, R.id.shopping_list_item_add);
        click(sampler, R.id.shopping_list_item_add);
        assertEquals("亲，库存不足了", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(sampler, R.id.shopping_list_item_num));
        // Logged out, buying goods in stock opens the login screen.
        click(sampler, R.id.id_now_buy_textView);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(sampler).getNextStartedActivity().getComponent().getClassName());

        GoodsDetailActivity soldOut = open(109, "Sold Out Tin");
        click(soldOut, R.id.id_now_buy_textView);
        assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sellerCannotBuyFromOwnShop() throws Exception {
        mShop.login("13900000002", "seller123");
        GoodsDetailActivity activity = open(108, "Honey Sampler");
        click(activity, R.id.id_add_cart_textView);
        assertEquals("对不起，您不能购买自己商铺里的商品！", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.id_now_buy_textView);
        assertEquals("对不起，您不能购买自己商铺里的商品！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsAndCouponGoodsShowTheirOwnRows() {
        GoodsDetailActivity points = open(106, "Points Teapot");
        assertEquals("合计：300 积分 + 5.00 元", text(points, R.id.id_integral_exchange_price_textView));
        assertEquals(View.GONE, page(points, GoodsDetailFragment.class).getView()
                .findViewById(R.id.id_bottom_itemView).getVisibility());

        GoodsDetailActivity coupon = open(107, "Tea Voucher 50");
        assertEquals("金额：10.0元", text(coupon, R.id.id_integral_coupon_price_textView));
        assertEquals(View.VISIBLE, page(coupon, GoodsDetailFragment.class).getView()
                .findViewById(R.id.id_integral_coupon_itemView).getVisibility());
    }
}
