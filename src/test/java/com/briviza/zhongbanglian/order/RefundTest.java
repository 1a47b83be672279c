/*
 * Covers the refund form for three states of a seeded order: a new refund, the shipment of an
 * audited return, and a changed rejected refund. open starts OrderRefundActivity with the order_sn
 * and a _type, then waits for the maximum-refund text that appears once the order has loaded.
 * waitFor adds a short idle after each wait so work posted for the next frame runs. Each test
 * fills the form through dialogs and pickers, submits, waits for the activity to finish, then
 * reads a copy of the order the server changed.
 */
package com.briviza.zhongbanglian.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.OrderRefundActivity;
import com.briviza.zhongbanglian.activity.OrderRefundMessageActivity;
import com.briviza.zhongbanglian.widget.wheel.WheelView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * Asking for a refund (OrderRefundActivity, opened from the order detail after the refund
 * protocol): reason, note and proof photo; sending the return shipment of an audited return;
 * changing a rejected refund.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RefundTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();
    @Rule
    public final TemporaryFolder mFolder = new TemporaryFolder();

    private OrderRefundActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mShop.login(Orders.MEMBER_PHONE, Orders.MEMBER_PASSWORD);
    }

    private void open(JSONObject order, String type) {
        Intent intent = new Intent().putExtra("_data", order.getString("order_sn")).putExtra("_type", type);
        mActivity = Robolectric.buildActivity(OrderRefundActivity.class, intent).setup().get();
        waitFor(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // The text holds 58.00, the price of the one seeded goods, so it only shows once
                // the order has loaded.
                return ShopServerRule.findText(mActivity.getWindow().getDecorView(), "最多可退￥58.00") != null;
            }
        });
    }

    /**
     * The extra 100 ms idle after the condition holds runs work posted for the next frame, such as
     * layout, before the test touches views.
     */
    private static void waitFor(ShopServerRule.Condition condition) {
        ShopServerRule.idleUntil(condition, 10000);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void click(int id) {
        mActivity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Opens the reason dialog, types the reason into its remark field and confirms it. The dialog
     * is found as the latest one shown, so no other dialog may open between the click and the
     * lookup.
     */
    private void chooseReason(String reason) {
        click(R.id.id_refund_why_linearLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_dialog_cancel_order_remark_editText)).setText(reason);
        dialog.findViewById(R.id.id_dialog_cancel_order_sure_button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The form closes itself once the server accepts the request, so isFinishing marks success.
     * The next started activity must then be the progress screen.
     */
    private void submitAndWaitForMessageScreen() {
        click(R.id.id_refund_sure_button);
        waitFor(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return mActivity.isFinishing();
            }
        });
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(OrderRefundMessageActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Copied under the state lock because the server changed this same object. The assertions then
     * read the copy.
     */
    private JSONObject refundOf(JSONObject order) {
        synchronized (mShop.server().getState()) {
            return (JSONObject) order.clone();
        }
    }

    @Test
    public void aRefundOnlyWithReasonNoteAndProofPhoto() throws Exception {
        JSONObject order = Orders.online(mShop.server(), "wait_send", 1);
        // For a wait_send order the refund-only row is shown and the goods row hidden. Choosing
        // refund-only and submitting with no reason must give the reason toast.
        open(order, "s");
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.id_order_refund_relativeLayout).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.id_order_refund_goods_relativeLayout).getVisibility());
        click(R.id.id_order_refund_relativeLayout);
        click(R.id.id_refund_sure_button);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        chooseReason("Changed my mind");
        assertEquals("Changed my mind", ((TextView) mActivity.findViewById(R.id.id_refund_why_textView)).getText().toString());
        ((EditText) mActivity.findViewById(R.id.id_refund_instructions_editText)).setText("Not opened");
        // The photo tap starts a picker for a result. The test answers it with a 40×30 PNG from
        // the temporary folder, passed by path in the OutputList extra, and waits for the upload
        // success toast before submitting.
        click(R.id.id_refund_order_credentials_imageView);
        Intent picker = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        File photo = mFolder.newFile("proof.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(mActivity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("OutputList", paths));
        waitFor(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return "图片上传成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        submitAndWaitForMessageScreen();
        JSONObject refund = refundOf(order);
        assertEquals("1", refund.getString("refund_type"));
        assertEquals("refunding", refund.getString("refund_status"));
        assertEquals("Changed my mind", refund.getString("refund_reson"));
        assertEquals("Not opened", refund.getString("refund_remark"));
        // The stored proof image name is expected to start with upload_goods_.
        assertTrue(refund.getJSONArray("refund_imgs").getString(0).startsWith("upload_goods_"));
    }

    @Test
    public void anAuditedReturnAsksOnlyForTheShipment() {
        // An audited return (type 2, wait_return_goods) hides the reason choice and the photo row,
        // so only the express company and the tracking number are asked for.
        JSONObject order = Orders.online(mShop.server(), "wait_received", 1);
        order.put("is_refund", true);
        order.put("refund_type", "2");
        order.put("refund_status", "wait_return_goods");
        open(order, "s");
        assertEquals(View.GONE, mActivity.findViewById(R.id.id_order_choice_linearLayout).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.id_refund_photo_linearLayout).getVisibility());

        // The express list may come after the order, and a tap before it does nothing: tap until the picker opens.
        waitFor(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                click(R.id.id_refund_company_linearLayout);
                return mActivity.getSupportFragmentManager().findFragmentByTag("StorePickerExpressFragment") != null;
            }
        });
        // The wheel is moved to index 1 and confirmed. The screen then shows that company's name,
        // and the order is expected to store yuantong as return_exp_name.
        DialogFragment picker = (DialogFragment) mActivity.getSupportFragmentManager()
                .findFragmentByTag("StorePickerExpressFragment");
        View wheelRoot = picker.getDialog().getWindow().getDecorView();
        ((WheelView) wheelRoot.findViewById(R.id.id_store_picker_company_textView)).setCurrentItem(1);
        wheelRoot.findViewById(R.id.id_store_picker_confirm_button).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("圆通速递", ((TextView) mActivity.findViewById(R.id.id_refund_express_region_textView)).getText().toString());
        ((EditText) mActivity.findViewById(R.id.id_refund_express_num_editText)).setText("YT2000");

        submitAndWaitForMessageScreen();
        JSONObject refund = refundOf(order);
        // Sending the shipment moves the refund from wait_return_goods to returning_goods.
        assertEquals("returning_goods", refund.getString("refund_status"));
        assertEquals("yuantong", refund.getString("return_exp_name"));
        assertEquals("YT2000", refund.getString("return_exp_no"));
    }

    @Test
    public void aRejectedRefundIsChangedAndWaitsForTheSellerAgain() {
        // A rejected type-1 refund opened with _type "modify" also shows the goods row. A new
        // reason is chosen and submitted.
        JSONObject order = Orders.online(mShop.server(), "wait_received", 1);
        order.put("is_refund", true);
        order.put("refund_type", "1");
        order.put("refund_status", "rejected");
        order.put("refund_reson", "Too late");
        open(order, "modify");
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.id_order_refund_goods_relativeLayout).getVisibility());
        click(R.id.id_order_refund_relativeLayout);
        chooseReason("Damaged box");
        // submitAndWaitForMessageScreen is not used here. This test checks the toast after the
        // form finishes instead of a started screen, and expects the refund back in refunding with
        // the new reason.
        click(R.id.id_refund_sure_button);
        waitFor(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return mActivity.isFinishing();
            }
        });

        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        JSONObject refund = refundOf(order);
        assertEquals("refunding", refund.getString("refund_status"));
        assertEquals("Damaged box", refund.getString("refund_reson"));
    }
}
