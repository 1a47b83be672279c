/*
 * Drives one join application through its review states. It posts the application straight to the
 * server, passes the login screen's SMS check to reach the status activity, and rebuilds that
 * activity from the same intent after each change the test makes to the stored application. The
 * rejected case also walks the resubmit path through the company and store forms, including a
 * failed load that is then retried. waitForStart polls for the activity the check screen starts
 * for a result, and text reads a TextView.
 */
package com.briviza.zhongbanglian.seller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.BusinessCheckStatusActivity;
import com.briviza.zhongbanglian.activity.BusinessJoinBaseInfoActivity;
import com.briviza.zhongbanglian.activity.BusinessWholeDetailInfoActivity;
import com.briviza.zhongbanglian.activity.ForgetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.URLEncoder;

/**
 * The applicant checks the review of a join application by phone and SMS code ("check
 * apply" on the login screen): waiting, rejected with the back office's remark (resubmitting goes
 * through the forms filled from the application and puts it back under review), passed.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCheckStatusTest {

    private static final String PHONE = "13800000001";

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();
    @Rule
    public final TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void theApplicationsReviewShowsAsTheBackOfficeSetsIt() throws Exception {
        // The store part of the application, sent URL-encoded as the whole field beside the
        // company fields.
        String storeJson = "{\"store_name\":\"Leaf Tea House\",\"category_id\":1,\"store_bief\":\"Teas\",\"store_province\":1,"
                + "\"store_city\":101,\"store_district\":10101,\"link_man\":\"Lee\",\"link_phone\":\"13800000001\","
                + "\"link_qq\":\"12345\",\"platform_percent\":\"10\",\"store_show_img_id\":0}";
        // Posting directly puts an application on the server without going through the join forms,
        // so the test begins at the review.
        JSONObject reply = SellerOrders.postForm(mShop.server(), "seller/addJoin.json", "phone=" + PHONE
                + "&password=member123&industry_id=2&industry_name=Retail&license_id=1&license_name=Company"
                + "&business_name=Leaf+Trading+Ltd&usc_code=91310000MA1FL0001X&business_license_id=7"
                + "&whole=" + URLEncoder.encode(storeJson, "UTF-8"));
        assertEquals("success", reply.getString("msg"));

        // Login's "check apply": phone and SMS code, then the status.
        Intent check = new Intent(RuntimeEnvironment.getApplication(), ForgetActivity.class);
        check.putExtra("_type", "apply");
        // The apply type makes this SMS-code screen lead on to the application status.
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, check).setup().get();
        ((EditText) forget.findViewById(R.id.id_phone_edittext)).setText(PHONE);
        SellerOrders.click(forget, forget.findViewById(R.id.id_get_code_button));
        final ShopServerRule shop = mShop;
        // Waits until the server has recorded a code for this phone, then types that same code in
        // as a user would.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return shop.server().lastSmsCode(PHONE) != null;
            }
        }, 10000);
        ((EditText) forget.findViewById(R.id.id_phone_code_edittext)).setText(mShop.server().lastSmsCode(PHONE));
        SellerOrders.click(forget, forget.findViewById(R.id.id_next_step_button));
        // The next step starts the status screen for a result, so waitForStart looks at for-result
        // starts.
        Intent status = waitForStart(forget);
        assertEquals(BusinessCheckStatusActivity.class.getName(), status.getComponent().getClassName());

        // The status intent is kept and used to build a fresh status activity after each change to
        // the stored application.
        BusinessCheckStatusActivity waiting = Robolectric.buildActivity(BusinessCheckStatusActivity.class, status).setup().get();
        SellerOrders.waitForText(waiting, "审核中");
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.id_business_check_status_wait_scrollView).getVisibility());

        JSONObject whole;
        // The test plays the back office by editing the stored application's whole object under
        // the state lock.
        synchronized (mShop.server().getState()) {
            whole = mShop.server().getState().list("seller_joins").getJSONObject(0).getJSONObject("whole");
            whole.put("status", "rejected");
            whole.put("remark", "Licence photo unreadable");
        }
        BusinessCheckStatusActivity rejected = Robolectric.buildActivity(BusinessCheckStatusActivity.class, status).setup().get();
        SellerOrders.waitForText(rejected, "审核未通过");
        assertEquals("线上店铺申请未通过审核", text(rejected, R.id.id_business_check_status_rejected_title));
        assertEquals("Licence photo unreadable", text(rejected, R.id.id_business_check_status_rejected_cause_tv));
        // Resubmitting opens the company form in edit_join mode, which loads the existing
        // application.
        Intent again = SellerOrders.click(rejected, rejected.findViewById(R.id.id_business_check_status_again_submit_btn));
        assertEquals("edit_join", again.getStringExtra("_type"));
        // While the application cannot be loaded, back leaves the form, and a retry asks again.
        JSONObject join;
        // With another phone on the stored join, loading the application for this phone fails, and
        // both forms show the retry message.
        synchronized (mShop.server().getState()) {
            join = mShop.server().getState().list("seller_joins").getJSONObject(0);
            join.put("phone", "13900000009");
        }
        // Both forms come from the same intent: left checks that back works while the error shows,
        // and edit is the one retried.
        BusinessJoinBaseInfoActivity left = Robolectric.buildActivity(BusinessJoinBaseInfoActivity.class, again).setup().get();
        BusinessJoinBaseInfoActivity edit = Robolectric.buildActivity(BusinessJoinBaseInfoActivity.class, again).setup().get();
        SellerOrders.waitForText(left, "加载失败，点击重试");
        SellerOrders.waitForText(edit, "加载失败，点击重试");
        left.onBackPressed();
        synchronized (mShop.server().getState()) {
            // Restoring the phone lets the next retry find the application again.
            join.put("phone", PHONE);
        }
        // Tapping the failure message reloads; the company name appearing shows that the form was
        // filled from the application.
        SellerOrders.click(edit, edit.findViewById(R.id.empty_message_view));
        SellerOrders.waitForText(edit, "Leaf Trading Ltd");
        assertEquals("Retail", text(edit, R.id.id_business_base_info_profession_text));
        // The resubmission: a new licence photo and store photo, the store renamed; back to review.
        JoinForms.pickPhoto(mFolder, edit, R.id.id_business_base_info_license_imageView);
        Intent storeForm = SellerOrders.click(edit, edit.findViewById(R.id.id_next_step_button));
        final BusinessWholeDetailInfoActivity store = Robolectric.buildActivity(BusinessWholeDetailInfoActivity.class, storeForm).setup().get();
        // The category text is rebuilt from the stored category id as parent and child names.
        assertEquals("Food and Drink/Tea", text(store, R.id.id_business_store_category_text));
        JoinForms.pickPhoto(mFolder, store, R.id.id_business_store_cover_imageView);
        ((EditText) store.findViewById(R.id.id_business_store_name_et)).setText("Leaf Tea Rooms");
        ((EditText) store.findViewById(R.id.id_business_store_platform_percent_et)).setText("10");
        SellerOrders.click(store, store.findViewById(R.id.id_business_store_submit_check_button));
        // Submitting finishes the form, and only then is the stored whole object checked.
        ShopServerRule.waitForFinish(store);
        synchronized (mShop.server().getState()) {
            whole = mShop.server().getState().list("seller_joins").getJSONObject(0).getJSONObject("whole");
            assertEquals("Leaf Tea Rooms", whole.getString("store_name"));
            // The resubmission replaces the store name and puts the status back to wait.
            assertEquals("wait", whole.getString("status"));
        }

        synchronized (mShop.server().getState()) {
            // Setting audited should bring up the passed view on the next status build.
            whole.put("status", "audited");
        }
        BusinessCheckStatusActivity passed = Robolectric.buildActivity(BusinessCheckStatusActivity.class, status).setup().get();
        SellerOrders.waitForText(passed, "审核通过");
        assertEquals(View.VISIBLE, passed.findViewById(R.id.id_business_check_status_pass_scrollView).getVisibility());
    }

    private static Intent waitForStart(final ForgetActivity activity) {
        // A one-element array lets the anonymous condition hand out the intent it found.
        final Intent[] started = new Intent[1];
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Each poll takes the next for-result start from the shadow, so the found intent
                // is kept in the array rather than read a second time.
                ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
                started[0] = next != null ? next.intent : null;
                return started[0] != null;
            }
        }, 10000);
        return started[0];
    }

    /**
     * The id must name a TextView; its text is returned as a String.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
