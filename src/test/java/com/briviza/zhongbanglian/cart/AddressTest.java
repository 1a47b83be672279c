/*
 * Drives the shipping-address screens in Robolectric against the shop server that ShopServerRule
 * runs, logged in as the member before each test. Each test acts through the views, then checks
 * both what the screen shows and the member's address rows in the server state. The helpers poll
 * with ShopServerRule.idleUntil because replies arrive asynchronously, and every read of the
 * server state holds the state's monitor. The member starts with one address, so the list first
 * waits for one row and a new address lands at index 1.
 */
package com.briviza.zhongbanglian.cart;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.AddressListActivity;
import com.briviza.zhongbanglian.adapter.AddressListAdapter;
import com.briviza.zhongbanglian.activity.EditAddressActivity;
import com.briviza.zhongbanglian.fragment.PickerRegionFragment;
import com.briviza.zhongbanglian.model.AddressData;
import com.briviza.zhongbanglian.widget.wheel.WheelView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Shipping addresses (AddressListActivity from the Mine menu, EditAddressActivity with the
 * region picker): add, edit, set default, delete, and picking one for an order.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    private String mAuth;

    @Before
    public void setUp() throws Exception {
        // The returned auth is kept for tests that call the server's endpoints directly, as the
        // edit test does to add a second address.
        mAuth = mShop.login(Api.MEMBER_PHONE, Api.MEMBER_PASSWORD);
    }

    /** The member's addresses on the server. */
    private List<JSONObject> addresses() {
        List<JSONObject> list = new ArrayList<>();
        // Keeps only uid 1001, the member logged in above; the order is the state's, so index 0 is
        // the seeded address and later adds follow it.
        synchronized (mShop.server().getState()) {
            for (JSONObject address : mShop.server().getState().addresses()) {
                if ("1001".equals(address.getString("uid"))) {
                    list.add(address);
                }
            }
        }
        return list;
    }

    private static void waitForRows(final RecyclerView list, final int rows) {
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Holds only on an exact count, so a list that grows past the expected number does
                // not satisfy it either.
                return list.getAdapter().getItemCount() == rows;
            }
        }, 10000);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void waitUntilFinished(final Activity activity) {
        ShopServerRule.waitForFinish(activity);
    }

    /** Opens the region picker once the tree has loaded, turns the district wheel, confirms. */
    private static void pickRegion(final EditAddressActivity activity, int district) {
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // The click sits inside the condition and is repeated on every check until the
                // picker exists; each idle lets the click's fragment transaction run.
                activity.findViewById(R.id.id_address_region_editText).performClick();
                shadowOf(getMainLooper()).idle();
                return picker(activity) != null;
            }
        }, 10000);
        // district is a position on the area wheel, not an id: in the first test position 1 is
        // stored by the server as district_id 10102.
        Fragment picker = picker(activity);
        ((WheelView) picker.getView().findViewById(R.id.id_wheel_area)).setCurrentItem(district);
        picker.getView().findViewById(R.id.id_confirm_button).performClick();
        // Idling lets the confirm deliver the chosen region to the editor's field before the
        // caller reads it.
        shadowOf(getMainLooper()).idle();
    }

    private static Fragment picker(EditAddressActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A picker without a view is skipped, whether not yet created or already torn down;
            // returning null makes pickRegion click again.
            if (fragment instanceof PickerRegionFragment && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void addingAnAddressFromTheMineMenuStoresItWithItsRegion() {
        // The mineFragment extra opens the list for managing addresses; without it, as in the last
        // test, a row click picks the address and finishes the screen.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("_data", "mineFragment")).setup().get();
        RecyclerView rows = list.findViewById(R.id.id_recyclerView);
        waitForRows(rows, 1);
        // Add starts the editor for a result; that same intent is handed back to the list below.
        shadowOf(list).clickMenuItem(R.id.id_menu_add);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(EditAddressActivity.class.getName(), intent.getComponent().getClassName());

        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        type(edit, R.id.id_address_consignee_editText, "Bo Lee");
        type(edit, R.id.id_address_mobile_editText, "13911112222");
        pickRegion(edit, 1);
        // The field joins province, city and district with no separator, while the server's
        // full_address below joins them and the street with spaces.
        assertEquals("North ProvinceRiversideHarbour",
                ((TextView) edit.findViewById(R.id.id_address_region_editText)).getText().toString());
        type(edit, R.id.id_address_detail_editText, "3 Dock Street");
        edit.findViewById(R.id.id_address_save_button).performClick();
        waitUntilFinished(edit);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Index 1 is the new address, after the seeded one, and it does not take the default flag.
        JSONObject added = addresses().get(1);
        assertEquals("Bo Lee", added.getString("consignee"));
        assertEquals(10102, added.getIntValue("district_id"));
        assertEquals("North Province Riverside Harbour 3 Dock Street", added.getString("full_address"));
        assertFalse(added.getBooleanValue("is_default"));

        // Delivers the editor's RESULT_OK to the list, which then loads again and shows two rows.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        waitForRows(rows, 2);
    }

    private static void saveExpecting(EditAddressActivity edit, String message) {
        // Idles first so any earlier text change or region confirm has settled before save reads
        // the fields.
        shadowOf(getMainLooper()).idle();
        edit.findViewById(R.id.id_address_save_button).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachMissingFieldHasItsMessage() {
        // Built without extras, so the editor starts as a new address with every field empty.
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        // Each save stops at the first failing check, in this order: consignee, mobile present,
        // mobile format ("12345" fails, the 11-digit number passes), region, detail.
        saveExpecting(edit, "请填写收货人");
        type(edit, R.id.id_address_consignee_editText, "Bo Lee");
        saveExpecting(edit, "请输入手机号码");
        type(edit, R.id.id_address_mobile_editText, "12345");
        saveExpecting(edit, "请输入正确的手机号码");
        type(edit, R.id.id_address_mobile_editText, "13911112222");
        saveExpecting(edit, "请选择所在地区");
        pickRegion(edit, 0);
        saveExpecting(edit, "请填写详细地址");
        // None of the refused saves reached the server, so only the seeded address remains.
        assertEquals(1, addresses().size());
    }

    @Test
    public void editSetDefaultAndDeleteChangeTheServersAddresses() throws Exception {
        // Adds a second address through the endpoint itself so the list starts with two rows.
        Api.post(mShop.server(), "address/add.json", mAuth, "consignee", "Cy", "mobile", "13922223333",
                "province_id", "2", "city_id", "201", "district_id", "20101", "address", "5 Sand Lane");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("_data", "mineFragment")).setup().get();
        RecyclerView rows = list.findViewById(R.id.id_recyclerView);
        waitForRows(rows, 2);

        // Child 1 is the added address; the assert below shows the seeded address loses its flag,
        // leaving a single default.
        rows.getChildAt(1).findViewById(R.id.id_default_checkbox).performClick();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return addresses().get(1).getBooleanValue("is_default");
            }
        }, 10000);
        assertFalse(addresses().get(0).getBooleanValue("is_default"));

        // Idle so the list rebinds after the default change before its children are used again.
        shadowOf(getMainLooper()).idle();
        rows.getChildAt(1).findViewById(R.id.id_address_edit_textView).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("Cy", ((AddressData) intent.getParcelableExtra("_data")).getConsignee());
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Waits until the editor has turned the passed ids 2, 201 and 20101 into names, so
                // the form is complete before save.
                return "South ProvinceSeaviewBeach Road".contentEquals(
                        ((TextView) edit.findViewById(R.id.id_address_region_editText)).getText());
            }
        }, 10000);
        type(edit, R.id.id_address_consignee_editText, "Cy Wu");
        edit.findViewById(R.id.id_address_save_button).performClick();
        waitUntilFinished(edit);
        // The edit updates the same server row, which stays at index 1.
        assertEquals("Cy Wu", addresses().get(1).getString("consignee"));

        shadowOf(getMainLooper()).idle();
        // Row 0 is the seeded address, no longer the default after the change above.
        rows.getChildAt(0).findViewById(R.id.id_address_del_textView).performClick();
        // Robolectric's showDialog calls only onCreateDialog(int); the screen builds its dialog in
        // onCreateDialog(int, Bundle) with the address the delete button put in the bundle, as
        // Android calls it.
        Bundle args = new Bundle();
        args.putParcelable("_data", ((AddressListAdapter) rows.getAdapter()).getItem(0));
        Method create = AddressListActivity.class.getDeclaredMethod("onCreateDialog", int.class, Bundle.class);
        create.setAccessible(true);
        // Id 1000 is the one passed to onCreateDialog for the delete confirmation, together with
        // the bundle built above.
        AlertDialog dialog = (AlertDialog) create.invoke(list, 1000, args);
        dialog.show();
        assertNotNull(ShopServerRule.findText(dialog.getWindow().getDecorView(), "确定要删除这个收货地址吗？"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button the list reloads to one row, and only the edited address is
        // left on the server.
        waitForRows(rows, 1);
        assertEquals(1, addresses().size());
        assertEquals("Cy Wu", addresses().get(0).getString("consignee"));
    }

    @Test
    public void pickingAnAddressForAnOrderReturnsIt() {
        // Without the mineFragment extra the list works as a picker for an order.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.id_recyclerView);
        waitForRows(rows, 1);
        rows.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        AddressData picked = shadowOf(list).getResultIntent().getParcelableExtra("_data");
        // The seeded address comes back whole as AddressData in the result's _data extra.
        assertEquals("North Province Riverside Old Town 12 Mill Lane", picked.getFull_address());
    }
}
