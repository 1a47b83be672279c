/*
 * Drives the comment page of the goods detail. For goods 101 the test switches the detail pager to
 * that page and waits for the first comment. It then scrolls until a third comment has loaded and
 * taps the second image of the first comment. Both sides of the preview are checked: the intent
 * extras and the ImagePreviewActivity built from that intent. For goods 102 it waits for the empty
 * message on the same page.
 */
package com.briviza.zhongbanglian.goods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.GoodsDetailActivity;
import com.briviza.zhongbanglian.activity.ImagePreviewActivity;
import com.briviza.zhongbanglian.fragment.GoodsCommentFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The comment page of the goods detail, paged, with its empty message; a comment
 * image opens the full-screen preview at that image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class GoodsCommentTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /**
     * Finds the comment fragment by its type, not by pager position, and returns its root view.
     */
    private static View commentPage(GoodsDetailActivity activity) {
        return GoodsDetailTest.page(activity, GoodsCommentFragment.class).getView();
    }

    @Test
    public void commentsArePagedAndAnImageOpensThePreview() {
        // Moving the pager to index 2 with no animation brings on the page whose list the test
        // then waits for.
        final GoodsDetailActivity activity = GoodsDetailTest.open(101, "Spring Green Tea 250g");
        ((ViewPager) activity.findViewById(R.id.id_goods_detail_viewPager)).setCurrentItem(2, false);
        // The comment list loads later; the wait ends when the text of a first-page comment
        // appears.
        ShopServerRule.idleUntil(() -> ShopServerRule.findText(commentPage(activity), "Good value") != null, 10000);
        final RecyclerView list = commentPage(activity).findViewById(R.id.id_recyclerView);
        // Pages of two: the third comment comes with the next page, asked for as the end of the
        // list shows.
        SearchTest.scrollUntil(list, () -> list.getAdapter().getItemCount() == 3);

        // The first comment has two images; the second one opens the preview there.
        RecyclerView images = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_recyclerView);
        // Running the looper lays out the nested image list, so a view holder exists at position 1
        // before it is looked up.
        shadowOf(getMainLooper()).idle();
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the tapped image's index in "_position" and the full URL list in
        // "_data", with the URLs built from the server's base URL.
        assertEquals(1, preview.getIntExtra("_position", 0));
        assertEquals(mShop.server().getBaseUrl() + "files/banner.png", preview.getStringArrayListExtra("_data").get(1));

        // Building the preview from the recorded intent checks the receiving side as well: two
        // pages, opened at index 1.
        ImagePreviewActivity pages = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        ViewPager pager = pages.findViewById(R.id.id_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void goodsWithoutCommentsShowsTheEmptyMessage() {
        // Goods 102 is opened and the pager is not switched; the wait looks only at the comment
        // fragment's view.
        final GoodsDetailActivity activity = GoodsDetailTest.open(102, "Jasmine Tea 100g");
        ShopServerRule.idleUntil(() -> ShopServerRule.findText(commentPage(activity), "暂时没有评价哦~~") != null, 10000);
        // findText only proves that some view carries the text; isShown also needs it and all its
        // ancestors to be visible.
        assertTrue(ShopServerRule.findText(commentPage(activity), "暂时没有评价哦~~").isShown());
    }
}
