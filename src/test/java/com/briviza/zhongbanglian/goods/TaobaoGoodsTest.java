package com.briviza.zhongbanglian.goods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.TaobaoGoodsActivity;
import com.briviza.zhongbanglian.adapter.TaobaoGoodsAdapter;
import com.briviza.zhongbanglian.fragment.TaobaoGoodsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The Taobao / Tmall / JD coupon-goods channel (a "tbk", "tm" or "jd" jump opens
 * TaobaoGoodsActivity): carousel and goods of the platform by tab or typed keyword, a tab tapped
 * after a search showing its category again, the all-goods
 * search, and the message when nothing is found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class TaobaoGoodsTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    static TaobaoGoodsActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaobaoGoodsActivity.class).putExtra("_type", type);
        return Robolectric.buildActivity(TaobaoGoodsActivity.class, intent).setup().get();
    }

    /** The goods list of the page made for the tab title or keyword. */
    static RecyclerView list(TaobaoGoodsActivity activity, String data) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TaobaoGoodsFragment && fragment.getView() != null
                    && data.equals(fragment.getArguments().getString("_data"))) {
                return fragment.getView().findViewById(R.id.id_recyclerView);
            }
        }
        return null;
    }

    static TaobaoGoodsAdapter goods(TaobaoGoodsActivity activity, String data) {
        RecyclerView list = list(activity, data);
        return list == null ? null : (TaobaoGoodsAdapter) list.getAdapter();
    }

    static void waitForItems(final TaobaoGoodsActivity activity, final String data, final int count) {
        ShopServerRule.idleUntil(() -> goods(activity, data) != null && goods(activity, data).getItemCount() == count, 10000);
    }

    private static void search(TaobaoGoodsActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.id_search_editText)).setText(word);
        activity.findViewById(R.id.id_search_button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void platformGoodsByTabAndKeyword() {
        TaobaoGoodsActivity taobao = open("tbk");
        // The carousel row, then the platform's two goods.
        waitForItems(taobao, "全部", 3);
        assertEquals("Linen Dress", goods(taobao, "全部").getItem(1).getTitle());
        // The second tab lists its category.
        waitForItems(taobao, "女装", 2);

        search(taobao, "mango");
        waitForItems(taobao, "mango", 2);
        assertEquals("Dried Mango", goods(taobao, "mango").getItem(1).getTitle());
        // A tapped tab leaves the search: its page lists its category again.
        TabLayout tabs = taobao.findViewById(R.id.id_store_tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        waitForItems(taobao, "女装", 2);

        search(taobao, "kettle");   // a JD goods: not on Taobao
        ShopServerRule.idleUntil(() -> "未搜索到相关商品！！".equals(ShadowToast.getTextOfLatestToast()), 10000);

        TaobaoGoodsActivity jd = open("jd");
        waitForItems(jd, "全部", 2);
        assertEquals("JD Kettle", goods(jd, "全部").getItem(1).getTitle());
    }

    @Test
    public void allGoodsSearchCoversEveryPlatform() {
        TaobaoGoodsActivity taobao = open("tbk");
        waitForItems(taobao, "全部", 3);
        taobao.findViewById(R.id.id_button_store_allgoods).performClick();
        shadowOf(getMainLooper()).idle();
        search(taobao, "tea");
        // All platforms: the Tmall green tea, with its price after the coupon.
        waitForItems(taobao, "tea", 2);
        assertEquals("Tmall Green Tea", goods(taobao, "tea").getItem(1).getTitle());
        assertEquals("49.00", goods(taobao, "tea").getItem(1).getCoupon_price());
        // The Taobao channel leaves out shops of type "C" here: the linen dress is not listed.
        search(taobao, "linen");
        waitForItems(taobao, "linen", 1);
    }
}
