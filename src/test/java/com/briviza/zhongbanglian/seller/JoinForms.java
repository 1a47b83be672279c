/*
 * Static helpers that work the join forms' pickers through their views as a user would. Each one
 * idles the main looper until the server-filled lists, dialogs or uploads are ready. openPicker
 * opens a tagged dialog fragment, and pickCategory uses it for the two-level category dialog.
 * pickName picks from the newest plain dialog's list, and pickPhoto answers the image picker with
 * a generated PNG and waits for the upload toast. fillWholeStore chains these to fill an online
 * store form without submitting it.
 */
package com.briviza.zhongbanglian.seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;

import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** The pickers of the merchant join forms, used as a user does. */
final class JoinForms {

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private JoinForms() {
    }

    /** Fills the online store form completely (server category and region, an uploaded head photo). */
    static void fillWholeStore(TemporaryFolder folder, FragmentActivity store, String name) throws Exception {
        ((EditText) store.findViewById(R.id.id_business_store_name_et)).setText(name);
        // The category and region are picked in the same order the join tests use when filling the
        // form by hand.
        pickCategory(store, 0, 0);
        ((EditText) store.findViewById(R.id.id_business_store_bief_et)).setText("Green and black teas");
        DialogFragment region = openPicker(store, R.id.id_business_store_district_text, "PickerRegionFragment");
        SellerOrders.click(store, region.getDialog().findViewById(R.id.id_confirm_button));
        pickPhoto(folder, store, R.id.id_business_store_cover_imageView);
        ((EditText) store.findViewById(R.id.id_business_store_linkman_et)).setText("Lee");
        ((EditText) store.findViewById(R.id.id_business_store_phone_et)).setText("13900000002");
        ((EditText) store.findViewById(R.id.id_business_store_chat_num_et)).setText("12345");
        ((EditText) store.findViewById(R.id.id_business_store_platform_percent_et)).setText("10");
    }

    /** Opens a name list (filled from the server) and picks an entry. */
    static void pickName(Activity activity, int field, final int position) {
        SellerOrders.click(activity, activity.findViewById(field));
        // The list dialog is taken as the newest one shown, so the tap must open it before any
        // other dialog appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        final ListView list = dialog.findViewById(R.id.id_dialog_bank_name_listView);
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Waits until the list holds the wanted index, because the entries can arrive
                // after the dialog opens.
                return list.getAdapter().getCount() > position;
            }
        }, 10000);
        // A null view is passed, so only the position and id reach the click listener.
        list.performItemClick(null, position, position);
        // Runs what the click posted to the main looper before returning.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The category dialog: a top category, then one of its children, as the server lists them. */
    static void pickCategory(FragmentActivity activity, int parent, final int child) {
        DialogFragment dialog = openPicker(activity, R.id.id_business_store_category_text, "GoodsGroupSelectFragment");
        final ListView top = dialog.getDialog().findViewById(R.id.id_goods_group_select_listView);
        final ListView children = dialog.getDialog().findViewById(R.id.id_goods_group_select_child_listView);
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return top.getAdapter().getCount() > 0;
            }
        }, 10000);
        // Choosing a top entry loads its children, so the child list is waited on separately.
        top.performItemClick(null, parent, parent);
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return children.getAdapter().getCount() > child;
            }
        }, 10000);
        children.performItemClick(null, child, child);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static DialogFragment openPicker(final FragmentActivity activity, final int field, final String tag) {
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                SellerOrders.click(activity, activity.findViewById(field));
                // The tap is repeated on every poll until a fragment with this tag exists, so a
                // tap that opens nothing yet is retried.
                return activity.getSupportFragmentManager().findFragmentByTag(tag) != null;
            }
        }, 10000);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the photo, returns a picked file as the picker does and waits for the upload. */
    static void pickPhoto(TemporaryFolder folder, Activity activity, int view) throws Exception {
        SellerOrders.click(activity, activity.findViewById(view));
        // The photo tap starts the picker for a result, and this intent is the one the result
        // below answers.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = folder.newFile();
        // Writes a 40 by 30 RGB PNG into the temporary folder as the picked file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // Clearing the toasts first keeps an upload toast from an earlier photo from ending the
        // wait at once.
        ShadowToast.reset();
        // The path list goes back under OutputList, the extra the activity reads for picked files.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("OutputList", paths));
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return "图片上传成功".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000);
    }
}
