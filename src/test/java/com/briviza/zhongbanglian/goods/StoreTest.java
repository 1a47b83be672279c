/*
 * Drives the shop page. Each test builds StoreListActivity for a shop id and waits until the
 * header shows the shop title. One test logs a member in and checks the header time, the paged
 * goods and the price sort. It then toggles collect against the user's collected-shops list in the
 * server state and shares from the extend menu. The other test checks what the address and phone
 * views do for three shops: toasts for missing data or a missing permission, a confirm dialog
 * before the call intent, and the map screen with the shop position.
 */
package com.briviza.zhongbanglian.goods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.StoreListActivity;
import com.briviza.zhongbanglian.adapter.GoodsCommonAdapter;
import com.briviza.zhongbanglian.baidunavi.LocationDemoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop page (StoreListActivity) as JumpUtils.startShopDetailAction opens it: header,
 * goods in pages with sorting, collect and share, call and map with their messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class StoreTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /**
     * The shop id goes in the same "_id" extra the goods detail uses.
     */
    private static StoreListActivity open(int shopId, final String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreListActivity.class).putExtra("_id", shopId);
        final StoreListActivity activity = Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();
        // text returns the view's CharSequence, so contentEquals compares its characters whatever
        // its concrete type; the extra idle that follows runs work still posted after the title
        // appears.
        ShopServerRule.idleUntil(() -> title.contentEquals(text(activity, R.id.id_shop_title_textView)), 10000);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static CharSequence text(StoreListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    private static GoodsCommonAdapter goods(StoreListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.id_goods_recylerView);
        // As in SearchTest, the goods sit in the DelegateAdapter's sub-adapter at index 0.
        return (GoodsCommonAdapter) ((DelegateAdapter) list.getAdapter()).findAdapterByIndex(0);
    }

    /**
     * Idles after the click, so toasts, dialogs and recorded intents are in place when the caller
     * reads them.
     */
    private static void click(StoreListActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void shopPageShowsHeaderPagedSortedGoodsAndCollects() throws Exception {
        // The user id from the login keys the per-user collected-shops list checked below.
        String uid = mShop.server().uidOfAuth(mShop.login("13800000001", "member123"));
        final StoreListActivity activity = open(11, "Green Tea Shop");
        assertEquals("服务时间：09:00-21:00", text(activity, R.id.id_shop_time_count_textView).toString());
        // Nine goods, in pages of four: all of them once scrolled to the end twice.
        ShopServerRule.idleUntil(() -> goods(activity).getItemCount() >= 4, 10000);
        SearchTest.scrollUntil(activity.findViewById(R.id.id_goods_recylerView), () -> goods(activity).getItemCount() == 9);

        click(activity, R.id.id_price_radioButton);
        // The count is checked first, so getItem(0) is not called on an empty list while the
        // resorted page reloads.
        ShopServerRule.idleUntil(() -> goods(activity).getItemCount() > 0
                && "Tea Cup Set".equals(goods(activity).getItem(0).getTitle()), 10000);

        click(activity, R.id.id_collect_textView);
        // The collect request completes later, so the toast is polled instead of asserted right
        // away.
        ShopServerRule.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("11", mShop.server().getState().collectedShops(uid).get(0));
        // A second click removes the shop, and the list checked next must be empty again.
        click(activity, R.id.id_collect_textView);
        ShopServerRule.idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(mShop.server().getState().collectedShops(uid).isEmpty());

        // Share from the extend menu: the share text comes from the server, the share panel
        // stand-in offers no target.
        click(activity, R.id.id_extend_menu_btn);
        // The menu is a PopupWindow, not a view of the activity, so it is reached through the
        // application shadow's latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.id_store_extend_share_btn).performClick();
        shadowOf(getMainLooper()).idle();
        // The share tap dismisses the menu.
        assertTrue(!menu.isShowing());
    }

    @Test
    public void callAndMapFollowThePhoneAndPositionOfTheShop() {
        StoreListActivity tea = open(11, "Green Tea Shop");
        // Shop 11 has no position, so the address row shows a toast instead of starting the map
        // screen.
        click(tea, R.id.id_shop_adress_count_linearLayout);
        assertEquals("暂无店铺位置信息", ShadowToast.getTextOfLatestToast());
        // Without CALL_PHONE granted, the phone tap only shows a toast.
        click(tea, R.id.id_shop_phone_count_textView);
        assertEquals("无法获取打电话权限，请去设置了添加拨打电话权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(tea, R.id.id_shop_phone_count_textView);
        // With the permission granted, a confirm dialog showing the number comes first, and the
        // call starts only after its sure button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(ShopServerRule.findText(confirm.getWindow().getDecorView(), "拨打4000123456 ?") != null);
        confirm.findViewById(R.id.id_dialog_confirm_sure_button).performClick();
        Intent call = shadowOf(tea).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent uses ACTION_CALL with a tel: URI built from the shop's number.
        assertEquals("tel:4000123456", call.getDataString());

        StoreListActivity noodles = open(21, "Noodle House");
        click(noodles, R.id.id_shop_adress_count_linearLayout);
        Intent map = shadowOf(noodles).getNextStartedActivity();
        assertEquals(LocationDemoActivity.class.getName(), map.getComponent().getClassName());
        // Shop 21 has a position, which reaches the map screen in the "mShopPostion" extra as two
        // comma-joined numbers.
        assertEquals("121.472,31.231", map.getStringExtra("mShopPostion"));

        StoreListActivity laundry = open(23, "Fresh Laundry");
        click(laundry, R.id.id_shop_phone_count_textView);
        // The permission granted above still holds, so for shop 23 the tap shows a toast and no
        // confirm dialog.
        assertEquals("该店家没有设置电话", ShadowToast.getTextOfLatestToast());
    }
}
