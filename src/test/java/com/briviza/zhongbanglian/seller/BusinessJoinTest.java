/*
 * Covers the merchant join flow in two tests. The first writes a join cache for the phone, then
 * walks the store-type screen, the company form and the online store form. After each field it
 * taps submit to check that the form names the first thing still missing, and at the end it reads
 * the application the server stored. The second seeds the cache with the company details and goes
 * straight to the local store form, where the position comes from the location picker and an
 * address is required. expectToast is the tap-and-check step that both tests repeat.
 */
package com.briviza.zhongbanglian.seller;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.BusinessJoinBaseInfoActivity;
import com.briviza.zhongbanglian.activity.BusinessLocalDetailInfoActivity;
import com.briviza.zhongbanglian.activity.BusinessWholeDetailInfoActivity;
import com.briviza.zhongbanglian.activity.StoreAttrActivity;
import com.briviza.zhongbanglian.model.BusinessJoinData;
import com.briviza.zhongbanglian.util.FileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A member joins as a merchant with an online store: the store type, the company form
 * (industry and licence lists from the server, the licence photo uploaded) and the store form
 * (category and region from the server, head photo, contacts, service fee); each form names what
 * is missing; the server keeps the application waiting for review.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessJoinTest {

    private static final String PHONE = "13800000001";

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();
    @Rule
    public final TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void aMemberJoinsWithAnOnlineStoreThatWaitsForReview() throws Exception {
        // What the register screen's merchant path leaves: the join cache named by the phone,
        // with the token of the checked SMS code.
        BusinessJoinData cache = new BusinessJoinData();
        cache.setPhone(PHONE);
        cache.setPassword("member123");
        synchronized (mShop.server().getState()) {
            // The token is issued by the server state for this phone with app_seller_join, and is
            // read under the state lock.
            cache.setToken(mShop.server().getState().newToken(PHONE, "app_seller_join"));
        }
        // The cache is stored under the phone, which the _data extra below names so the forms can
        // find it.
        FileUtils.getInstance().writeObjectToFile("cache", PHONE, cache, false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreAttrActivity.class);
        intent.putExtra("_data", PHONE);
        intent.putExtra("_type", "normal");
        StoreAttrActivity attr = Robolectric.buildActivity(StoreAttrActivity.class, intent).setup().get();
        // Choosing the online store passes _type whole on to the company form.
        Intent next = SellerOrders.click(attr, attr.findViewById(R.id.id_store_attr_online_check));
        assertEquals("whole", next.getStringExtra("_type"));

        BusinessJoinBaseInfoActivity base = Robolectric.buildActivity(BusinessJoinBaseInfoActivity.class, next).setup().get();
        // Each tap on next shows the first missing field, so filling the fields one by one in this
        // order walks the form's checks; another order would meet a different toast.
        expectToast(base, R.id.id_next_step_button, "请选择所属行业");
        JoinForms.pickName(base, R.id.id_business_base_info_profession_text, 1);   // Retail
        expectToast(base, R.id.id_next_step_button, "请选择企业性质");
        JoinForms.pickName(base, R.id.id_business_base_info_property_text, 0);     // Company
        expectToast(base, R.id.id_next_step_button, "请填写企业名称");
        ((EditText) base.findViewById(R.id.id_business_base_info_designation_et)).setText("Leaf Trading Ltd");
        expectToast(base, R.id.id_next_step_button, "请填写统一社会信息代码");
        ((EditText) base.findViewById(R.id.id_business_base_info_credit_code_et)).setText("91310000MA1FL0001X");
        expectToast(base, R.id.id_next_step_button, "请上传营业执照图片");
        JoinForms.pickPhoto(mFolder, base, R.id.id_business_base_info_license_imageView);
        // With every field set and the photo uploaded, next opens the online store form instead of
        // showing a toast.
        next = SellerOrders.click(base, base.findViewById(R.id.id_next_step_button));
        assertEquals(BusinessWholeDetailInfoActivity.class.getName(), next.getComponent().getClassName());

        final BusinessWholeDetailInfoActivity store = Robolectric.buildActivity(BusinessWholeDetailInfoActivity.class, next).setup().get();
        // The store form checks its fields in this order: name, category, introduction, region,
        // head photo, contact name, phone, QQ and service fee.
        expectToast(store, R.id.id_business_store_submit_check_button, "请填写店铺名称");
        ((EditText) store.findViewById(R.id.id_business_store_name_et)).setText("Leaf Tea House");
        expectToast(store, R.id.id_business_store_submit_check_button, "请选择所属分类");
        JoinForms.pickCategory(store, 0, 0);                                          // Food and Drink / Tea
        expectToast(store, R.id.id_business_store_submit_check_button, "请选填写店铺简介");
        ((EditText) store.findViewById(R.id.id_business_store_bief_et)).setText("Green and black teas");
        expectToast(store, R.id.id_business_store_submit_check_button, "请选择所在地区");
        DialogFragment region = JoinForms.openPicker(store, R.id.id_business_store_district_text, "PickerRegionFragment");
        // Confirming the picker as it opens keeps its first region, which is stored as district
        // 10101 below.
        SellerOrders.click(store, region.getDialog().findViewById(R.id.id_confirm_button));
        expectToast(store, R.id.id_business_store_submit_check_button, "请上传店铺头像");
        JoinForms.pickPhoto(mFolder, store, R.id.id_business_store_cover_imageView);
        expectToast(store, R.id.id_business_store_submit_check_button, "请选填写联系人姓名");
        ((EditText) store.findViewById(R.id.id_business_store_linkman_et)).setText("Lee");
        expectToast(store, R.id.id_business_store_submit_check_button, "请选填写联系电话");
        ((EditText) store.findViewById(R.id.id_business_store_phone_et)).setText(PHONE);
        expectToast(store, R.id.id_business_store_submit_check_button, "请选填写联系QQ");
        ((EditText) store.findViewById(R.id.id_business_store_chat_num_et)).setText("12345");
        expectToast(store, R.id.id_business_store_submit_check_button, "请输入服务费比例");
        ((EditText) store.findViewById(R.id.id_business_store_platform_percent_et)).setText("3");
        expectToast(store, R.id.id_business_store_submit_check_button, "请输入正确的服务费比例");
        ((EditText) store.findViewById(R.id.id_business_store_platform_percent_et)).setText("10");
        SellerOrders.click(store, store.findViewById(R.id.id_business_store_submit_check_button));
        // Submitting finishes the activity, and the success toast is then the latest one.
        ShopServerRule.waitForFinish(store);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        synchronized (mShop.server().getState()) {
            // The company fields sit at the top level of the stored application, and the store
            // fields sit under whole.
            JSONObject join = mShop.server().getState().list("seller_joins").getJSONObject(0);
            assertEquals(PHONE, join.getString("phone"));
            assertEquals("Retail", join.getString("industry_name"));
            assertEquals("Leaf Trading Ltd", join.getString("business_name"));
            JSONObject whole = join.getJSONObject("whole");
            assertEquals("Leaf Tea House", whole.getString("store_name"));
            // getString is used on every value, so numbers from the form compare as strings;
            // category 1 is what child 0 of top entry 0 gave.
            assertEquals("1", whole.getString("category_id"));
            assertEquals("10101", whole.getString("store_district"));
            assertEquals("10", whole.getString("platform_percent"));
            assertEquals("wait", whole.getString("status"));
        }
    }


    @Test
    public void aLocalStoreTakesItsPositionFromTheLocationAndNeedsAnAddress() throws Exception {
        // What the company form leaves in the join cache before the local store form.
        BusinessJoinData cache = new BusinessJoinData();
        cache.setPhone(PHONE);
        cache.setPassword("member123");
        cache.setIndustry_id(1);
        cache.setIndustry_name("Food and Drink");
        cache.setLicense_id(2);
        cache.setLicense_name("Sole Trader");
        cache.setBusiness_name("Noodle Corner");
        cache.setUsc_code("92310000MA1NC0002Y");
        cache.setBusiness_license_id(7);
        cache.setOther_license_id("");
        // The cache is keyed by the phone, and the intent below names it again through _data, with
        // type local.
        FileUtils.getInstance().writeObjectToFile("cache", PHONE, cache, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessLocalDetailInfoActivity.class);
        intent.putExtra("_data", PHONE);
        intent.putExtra("_type", "local");
        final BusinessLocalDetailInfoActivity store = Robolectric.buildActivity(BusinessLocalDetailInfoActivity.class, intent).setup().get();

        // The position comes from the location fix (there is no place search here).
        final DialogFragment position = JoinForms.openPicker(store, R.id.id_business_store_position_text, "PickerPositionFragment");
        // The result line fills in once the location is resolved, so the test waits for any text
        // before it confirms.
        final TextView found = position.getDialog().findViewById(R.id.id_local_position_search_result_tv);
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return found.getText().length() > 0;
            }
        }, 10000);
        // Confirming copies the found address into the form's position field.
        SellerOrders.click(store, position.getDialog().findViewById(R.id.id_local_position_enter_search_result_btn));
        assertEquals("北京市东城区东长安街", ((TextView) store.findViewById(R.id.id_business_store_position_text)).getText().toString());

        ((EditText) store.findViewById(R.id.id_business_store_name_et)).setText("Noodle Corner");
        JoinForms.pickCategory(store, 0, 0);                                 // Food / Noodle Bars
        ((EditText) store.findViewById(R.id.id_business_store_bief_et)).setText("Hand-pulled noodles");
        DialogFragment region = JoinForms.openPicker(store, R.id.id_business_store_district_text, "PickerRegionFragment");
        SellerOrders.click(store, region.getDialog().findViewById(R.id.id_confirm_button));
        JoinForms.pickPhoto(mFolder, store, R.id.id_business_store_cover_imageView);
        ((EditText) store.findViewById(R.id.id_business_store_linkman_et)).setText("Wu");
        ((EditText) store.findViewById(R.id.id_business_store_phone_et)).setText(PHONE);
        ((EditText) store.findViewById(R.id.id_business_store_chat_num_et)).setText("54321");
        // Every other required field is set, so the missing address is the first thing the check
        // reports.
        expectToast(store, R.id.id_business_store_submit_check_button, "请选填写详细地址");
        ((EditText) store.findViewById(R.id.id_business_store_address_et)).setText("9 River Road");
        ((EditText) store.findViewById(R.id.id_business_store_platform_percent_et)).setText("3");
        expectToast(store, R.id.id_business_store_submit_check_button, "请输入正确的服务费比例");
        ((EditText) store.findViewById(R.id.id_business_store_platform_percent_et)).setText("4");
        SellerOrders.click(store, store.findViewById(R.id.id_business_store_submit_check_button));
        ShopServerRule.waitForFinish(store);

        synchronized (mShop.server().getState()) {
            JSONObject join = mShop.server().getState().list("seller_joins").getJSONObject(0);
            assertEquals("Noodle Corner", join.getString("business_name"));
            JSONObject local = join.getJSONObject("local");
            // The same picks 0 and 0 store 51 here, where the online form stored 1, so this form
            // gets another category list.
            assertEquals("51", local.getString("category_id"));
            assertEquals("9 River Road", local.getString("store_address"));
            // The located address is kept apart from the typed store_address.
            assertEquals("北京市东城区东长安街", local.getString("store_baidu_address"));
            // The latitude comes back as a string and is compared as a double within 1e-6.
            assertEquals(39.915, Double.parseDouble(local.getString("store_lat")), 1e-6);
            assertEquals("wait", local.getString("status"));
            // A local application has no whole object.
            assertEquals(null, join.getJSONObject("whole"));
        }
    }

    /**
     * Taps the button and compares the newest toast; a tap that shows no toast leaves an older one
     * to be compared.
     */
    private static void expectToast(Activity activity, int button, String text) {
        SellerOrders.click(activity, activity.findViewById(button));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
