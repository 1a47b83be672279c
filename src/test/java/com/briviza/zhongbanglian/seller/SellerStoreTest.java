/*
 * Drives a seller through applying for an online store from the Mine tab, then checks both the
 * server's record and what a fresh main screen shows. The seed seller's account is first reshaped
 * under the server state's lock so that it lists only local shop 21 and shop 11 has no shopkeeper.
 * The first MainActivity leads to the store form, which is built as its own activity from the
 * captured intent, then filled and submitted. A second MainActivity reads the pending application
 * back from the server and leads to BusinessCheckStatusActivity with the login token.
 */
package com.briviza.zhongbanglian.seller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.BusinessCheckStatusActivity;
import com.briviza.zhongbanglian.activity.BusinessWholeDetailInfoActivity;
import com.briviza.zhongbanglian.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A seller with only a local shop applies for an online store from the Mine header; the
 * application waits for review, which the header and the status screen then show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SellerStoreTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();
    @Rule
    public final TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void aSellerAppliesForAnOnlineStoreFromTheMineHeader() throws Exception {
        // The state is shared with the server's thread, so edits happen under its lock; uid 1002
        // is the account the submitted application is later expected under.
        synchronized (mShop.server().getState()) {
            JSONArray shops = new JSONArray();
            shops.add(JSONObject.parseObject("{\"id\": \"21\", \"is_local\": true}"));
            mShop.server().getState().userByUid("1002").put("shops", shops);
            // With shop 11 no longer tied to a shopkeeper and only shop 21 in the list, the header
            // is expected to show the local shop (线下店铺) and the apply entry that the test clicks
            // next.
            mShop.server().getState().shopById("11").remove("shopkeeper_id");
        }
        // The token returned by login is kept so it can be compared with the status screen's
        // _token extra.
        String auth = mShop.login(SellerOrders.SELLER_PHONE, SellerOrders.SELLER_PASSWORD);

        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        SellerOrders.click(main, main.findViewById(R.id.id_tab_mine_btn));
        SellerOrders.waitForText(main, "线下店铺");
        // The apply text may appear only after the server replies, so it is waited for before
        // clicking; the form is started for a result, hence getNextStartedActivityForResult.
        SellerOrders.click(main, SellerOrders.waitForText(main, "申请入驻"));
        Intent form = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BusinessWholeDetailInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("add_store", form.getStringExtra("_type"));
        first.pause().stop().destroy(); // the main screen listens on EventBus: it goes with the screen

        // Robolectric records the start but does not run the form, so it is built here from that
        // intent; mFolder is a fresh folder per test from its rule.
        final BusinessWholeDetailInfoActivity store = Robolectric.buildActivity(BusinessWholeDetailInfoActivity.class, form).setup().get();
        JoinForms.fillWholeStore(mFolder, store, "Green Tea Online");
        SellerOrders.click(store, store.findViewById(R.id.id_business_store_submit_check_button));
        // The form finishes after the submit reply, so waiting for that makes the toast and the
        // server's record readable.
        ShopServerRule.waitForFinish(store);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        synchronized (mShop.server().getState()) {
            // The first seller_joins entry is the application just sent; its whole part holds the
            // online store, still waiting for review.
            JSONObject stores = mShop.server().getState().list("seller_joins").getJSONObject(0);
            assertEquals("1002", stores.getString("uid"));
            assertEquals("Green Tea Online", stores.getJSONObject("whole").getString("store_name"));
            assertEquals("wait", stores.getJSONObject("whole").getString("status"));
        }

        // The header now shows the review, and its status screen says so.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity again = second.get();
        SellerOrders.click(again, again.findViewById(R.id.id_tab_mine_btn));
        SellerOrders.click(again, SellerOrders.waitForText(again, "线上店铺审核中"));
        Intent status = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(BusinessCheckStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(auth, status.getStringExtra("_token"));
        second.pause().stop().destroy();
        BusinessCheckStatusActivity check = Robolectric.buildActivity(BusinessCheckStatusActivity.class, status).setup().get();
        // The status screen also loads from the server, so its text is awaited rather than read at
        // once.
        SellerOrders.waitForText(check, "审核中");
    }
}
