/*
 * Tests commenting on an order waiting for a comment. The setup opens the comment screen and waits
 * until the order's goods row is bound. The helpers then set stars and text, tap the photo grid,
 * and answer the image picker with real PNG files. Submitting uploads the photos and adds the
 * comment to the server state, and the test reads that state under its lock and through two public
 * read endpoints. The second test covers the refusals made on the device.
 */
package com.briviza.zhongbanglian.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.CommentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import javax.imageio.ImageIO;

import shopserver.ShopState;

/**
 * Commenting on a received order (CommentActivity): stars, text, photos through the image
 * picker and the upload; the comment joins the goods comments and the order is complete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CommentTest {

    /**
     * The server rule holds the order, the comment list and the uploaded files checked below.
     */
    @Rule
    public final ShopServerRule mShop = new ShopServerRule();
    /**
     * The temporary folder holds the PNG files returned to the screen as the picker's result.
     */
    @Rule
    public final TemporaryFolder mFolder = new TemporaryFolder();

    /**
     * This is the server's order object; its order number opens the screen and its state is
     * checked after submitting.
     */
    private JSONObject mOrder;
    private CommentActivity mActivity;
    /**
     * The outer list has one row per goods item and a submit footer as its last child.
     */
    private RecyclerView mList;

    @Before
    public void setUp() throws Exception {
        mShop.login(Orders.MEMBER_PHONE, Orders.MEMBER_PASSWORD);
        mOrder = Orders.online(mShop.server(), "wait_comment", 1);
        Intent intent = new Intent().putExtra("_data", mOrder.getString("order_sn"));
        mActivity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        mList = mActivity.findViewById(R.id.id_recyclerView);
        // The row only exists after the order has loaded, so every later step waits for the goods
        // name to appear.
        waitFor(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShopServerRule.findText(mList, "Spring Green Tea 250g") != null;
            }
        });
    }

    /**
     * After the condition holds, a further 100 ms of idling lets posted layout and binding work
     * finish before views are read.
     */
    private static void waitFor(ShopServerRule.Condition condition) {
        ShopServerRule.idleUntil(condition, 10000);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The first row is the single goods item of this order.
     */
    private void type(String text) {
        ((EditText) mList.getChildAt(0).findViewById(R.id.id_content_edittext)).setText(text);
    }

    /** Taps the add tile of the goods' photo grid and returns the picked files as the picker does. */
    private void pickPhotos(int count) throws Exception {
        // This is the row's own photo grid, nested inside the outer list.
        final RecyclerView photos = mList.getChildAt(0).findViewById(R.id.id_recyclerView);
        // The grid takes taps (ItemClickSupport reads touches, not clicks).
        View tile = photos.getChildAt(photos.getChildCount() - 1);
        // The tap lands at the centre of the last tile, which is the add tile.
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        // The down and up events share one down time and are 50 ms apart, so together they form a
        // single tap.
        long now = SystemClock.uptimeMillis();
        photos.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        photos.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The tap must have started the picker for a result; its intent is reused so the reply
        // matches the request.
        Intent picker = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = mFolder.newFile("photo" + i + ".png");
            // Each file is a real 40 by 30 PNG, so the upload has content to send.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            paths.add(file.getAbsolutePath());
        }
        // The picked paths go back under "OutputList", as the screen expects from the picker.
        shadowOf(mActivity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("OutputList", paths));
    }

    @Test
    public void aCommentWithStarsTextAndAPhotoCompletesTheOrder() throws Exception {
        ((RatingBar) mList.getChildAt(0).findViewById(R.id.id_description_ratingBar)).setRating(4);
        ((RatingBar) mList.getChildAt(0).findViewById(R.id.id_seller_service_ratingBar)).setRating(3);
        type("Smells like spring");
        // A single photo is added here.
        pickPhotos(1);
        waitFor(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // The row is bound again: the photo and the add tile.
                RecyclerView photos = mList.getChildAt(0).findViewById(R.id.id_recyclerView);
                // Worked number: 1 picked photo plus the add tile gives a count of 2.
                return photos.getAdapter().getItemCount() == 2;
            }
        });

        mList.getChildAt(mList.getChildCount() - 1).performClick(); // the footer: submit
        waitFor(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // The screen finishes only after the upload and the comment post have both
                // succeeded.
                return mActivity.isFinishing();
            }
        });
        assertEquals(mActivity.getString(R.string.string_comment_order_post_success_text), ShadowToast.getTextOfLatestToast());
        assertEquals("complete", Orders.get(mShop.server(), mOrder, "state"));
        ShopState state = mShop.server().getState();
        // The state is read under its own lock because the server can change it from another
        // thread.
        synchronized (state) {
            List<JSONObject> comments = ShopState.objects(state.list("comments"));
            JSONObject comment = comments.get(comments.size() - 1);
            assertEquals("101", comment.getString("goods_id"));
            assertEquals("Smells like spring", comment.getString("text"));
            assertEquals("Member One", comment.getString("nick_name"));
            assertEquals(4, comment.getIntValue("remark_score"));
            assertEquals(3, comment.getIntValue("service_score"));
            String image = comment.getJSONArray("imgs").getString(0);
            // The uploaded photo is stored under a name with this prefix, and the server keeps its
            // bytes.
            assertTrue(image.startsWith("upload_goods_"));
            assertTrue(state.file(image).length > 0);
        }
        // It is read back by the goods page (newest on the last page) and the seller's comment list.
        assertTrue(get("comment/getAll.json?id=101&page=2").contains("Smells like spring"));
        assertTrue(get("comment/getOrderComment.json?order_sn=" + mOrder.getString("order_sn")).contains("Smells like spring"));
    }

    private String get(String path) throws Exception {
        URL url = new URL(mShop.server().getBaseUrl() + path);
        // The "\A" delimiter makes the scanner return the whole response as one token.
        return new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void emptyOrSpecialTextAndTooManyPhotosAreRefused() throws Exception {
        // Submitting empty text is refused before any request is made.
        mList.getChildAt(mList.getChildCount() - 1).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        // The text holds a character written as a surrogate pair, and the refusal appears on
        // typing alone, without submitting.
        type("Nice \uD83D\uDE00");
        assertEquals("评论内容不能包含特殊字符", ShadowToast.getTextOfLatestToast());

        pickPhotos(6);
        // Six photos exceed the limit of 5 named in the toast, and the order keeps its earlier
        // state.
        assertEquals(mActivity.getString(R.string.string_comment_order_image_count_text, 5), ShadowToast.getTextOfLatestToast());
        assertEquals("wait_comment", Orders.get(mShop.server(), mOrder, "state"));
    }
}
