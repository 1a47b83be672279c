/*
 * Drives search from SearchActivity. A word is typed and one of the two buttons is tapped. The
 * recorded intent is then used to build the goods or shop result activity, whose lists the test
 * polls through the shared ShopServerRule helpers. The goods result is checked for paging, for its
 * price and sales tabs by the first item's title, and for the detail intent a tap starts. A Taobao
 * mode is started directly with its own extras. The history words are checked across new
 * SearchActivity instances: one is deleted, then all are cleared.
 */
package com.briviza.zhongbanglian.goods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.GoodsDetailActivity;
import com.briviza.zhongbanglian.activity.SearchActivity;
import com.briviza.zhongbanglian.activity.SearchGoodsActivity;
import com.briviza.zhongbanglian.activity.SearchStoreActivity;
import com.briviza.zhongbanglian.adapter.GoodsCommonAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Search goods and shops by keyword from SearchActivity (hot words, SQLite history), the goods
 * result with its sort tabs and pages, the shop result, and the empty messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class SearchTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /** Types the word into the search screen's title bar and taps "search goods" or "search shops". */
    private static Intent search(SearchActivity activity, String word, int button) {
        ((EditText) activity.findViewById(R.id.id_search_editText)).setText(word);
        // The button chooses the target screen; the word comes from the edit text set above.
        activity.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        // Robolectric records the started activity instead of launching it; the recorded intent is
        // returned so the caller can build the result screen from it.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean shows(Activity activity, String text) {
        TextView view = ShopServerRule.findText(activity.getWindow().getDecorView(), text);
        // findText gives null when no view carries the text; the text must also be visible on
        // screen.
        return view != null && view.isShown();
    }

    /** Scrolls the list to its end, again and again, until the condition holds (a next page came). */
    static void scrollUntil(final RecyclerView list, final ShopServerRule.Condition condition) {
        // Each poll scrolls 2000 pixels down before testing, so a list that asks for its next page
        // as its end shows keeps growing until the condition holds or the 10000 limit passes.
        ShopServerRule.idleUntil(() -> {
            list.scrollBy(0, 2000);
            return condition.holds();
        }, 10000);
    }

    /**
     * Reads the goods of the normal result list; the Taobao test passes its own list id to the
     * overload instead.
     */
    private static GoodsCommonAdapter goods(SearchGoodsActivity activity) {
        return goods(activity, R.id.id_search_goods_recyclerView);
    }

    private static GoodsCommonAdapter goods(SearchGoodsActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // The list's adapter is a vlayout DelegateAdapter; the goods adapter is its sub-adapter at
        // index 0, so counts and items come from that sub-adapter and not from the outer one.
        return (GoodsCommonAdapter) ((DelegateAdapter) list.getAdapter()).findAdapterByIndex(0);
    }

    @Test
    public void goodsSearchFiltersSortsAndPages() {
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShopServerRule.idleUntil(() -> shows(search, "Noodles"), 10000);   // a hot word of the server

        Intent intent = search(search, "tea", R.id.id_search_goods_textView);
        assertEquals(SearchGoodsActivity.class.getName(), intent.getComponent().getClassName());
        // The result screen is built from the recorded intent, so it gets exactly the extras
        // SearchActivity put on it for the word.
        final SearchGoodsActivity result = Robolectric.buildActivity(SearchGoodsActivity.class, intent).setup().get();
        // Five goods have "tea" in their title, in pages of four.
        ShopServerRule.idleUntil(() -> goods(result).getItemCount() >= 4, 10000);
        // Goods 101's title is on screen once the first page has arrived.
        assertTrue(shows(result, "Spring Green Tea 250g"));
        // Scrolling to the end asks for the next page (if the laid-out list has not already).
        scrollUntil(result.findViewById(R.id.id_search_goods_recyclerView), () -> goods(result).getItemCount() == 5);

        // Price tab: highest price first.
        result.findViewById(R.id.id_price_radioButton).performClick();
        // The count is checked first, so getItem(0) is never called on an empty list while the
        // resorted page reloads.
        ShopServerRule.idleUntil(() -> goods(result).getItemCount() > 0
                && "Tea Cup Set".equals(goods(result).getItem(0).getTitle()), 10000);
        // After the resort the list is scrolled again until all five goods are loaded in the new
        // order.
        scrollUntil(result.findViewById(R.id.id_search_goods_recyclerView), () -> goods(result).getItemCount() == 5);
        // Sales tab: most sold first.
        result.findViewById(R.id.id_sell_radioButton).performClick();
        // Under the sales sort, the goods expected first is the one whose id the tap below must
        // send.
        ShopServerRule.idleUntil(() -> goods(result).getItemCount() > 0
                && "Spring Green Tea 250g".equals(goods(result).getItem(0).getTitle()), 10000);

        // A tap on a goods opens its detail.
        shadowOf(getMainLooper()).idle();
        // The looper was idled just before, so the first row has a laid-out view holder to click.
        RecyclerView list = result.findViewById(R.id.id_search_goods_recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_item_view).performClick();
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the goods id as an int extra, which is what the sales-first
        // row resolves to.
        assertEquals(101, detail.getIntExtra("_id", 0));
    }

    @Test
    public void taokePageSearchesTheTaobaoCouponGoods() {
        // A category page named "taoke" (GoodsCategoryAdapter) opens the result screen in its
        // Taobao mode: all the Taobao goods, then those of the keyword typed in its title bar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGoodsActivity.class)
                .putExtra("_id", 0).putExtra("_data", "").putExtra("_pageName", "taoke")
                .putExtra("_goodsTypeName", "Taobao");
        // The "taoke" page name switches the screen to a separate list id, which is why goods is
        // called with that id here.
        final SearchGoodsActivity result = Robolectric.buildActivity(SearchGoodsActivity.class, intent).setup().get();
        ShopServerRule.idleUntil(() -> goods(result, R.id.id_taoke_search_goods_recyclerView).getItemCount() == 2, 10000);

        ((EditText) result.findViewById(R.id.id_search_editText)).setText("mango");
        // This search runs from the result screen's own title bar and button, not through
        // SearchActivity.
        result.findViewById(R.id.id_search_button).performClick();
        ShopServerRule.idleUntil(() -> goods(result, R.id.id_taoke_search_goods_recyclerView).getItemCount() == 1, 10000);
        assertEquals("Dried Mango", goods(result, R.id.id_taoke_search_goods_recyclerView).getItem(0).getTitle());
        // Each Taobao item carries the service type "taoKe", with that exact casing.
        assertEquals("taoKe", goods(result, R.id.id_taoke_search_goods_recyclerView).getItem(0).getService_type());
    }

    @Test
    public void goodsSearchWithoutResultShowsItsMessage() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Intent intent = search(search, "zzz", R.id.id_search_goods_textView);
        final SearchGoodsActivity result = Robolectric.buildActivity(SearchGoodsActivity.class, intent).setup().get();
        // The wait is on the empty message; the zero count after it confirms that no goods arrived
        // as well.
        ShopServerRule.idleUntil(() -> shows(result, "\u6ca1\u6709\u641c\u5230\u76f8\u5173\u5546\u54c1"), 10000);
        assertEquals(0, goods(result).getItemCount());
    }

    @Test
    public void shopSearchListsMatchingShopsOrItsMessage() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The store button sends the word to SearchStoreActivity instead of the goods result.
        Intent intent = search(search, "noodle", R.id.id_search_store_textView);
        assertEquals(SearchStoreActivity.class.getName(), intent.getComponent().getClassName());
        final SearchStoreActivity shops = Robolectric.buildActivity(SearchStoreActivity.class, intent).setup().get();
        ShopServerRule.idleUntil(() -> shows(shops, "Noodle House"), 10000);
        // A shop whose name lacks the word must not show up in the result.
        assertNull(ShopServerRule.findText(shops.getWindow().getDecorView(), "Green Tea Shop"));

        // The same SearchActivity is reused; its next recorded intent belongs to this second
        // search.
        intent = search(search, "zzz", R.id.id_search_store_textView);
        final SearchStoreActivity none = Robolectric.buildActivity(SearchStoreActivity.class, intent).setup().get();
        ShopServerRule.idleUntil(() -> shows(none, "没有搜到相关店铺"), 10000);
    }

    @Test
    public void historyWordsAreDeletedOneByOneOrAllAtOnce() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Both buttons put their word into the history, whichever result screen they lead to.
        search(search, "tea", R.id.id_search_goods_textView);
        search(search, "honey", R.id.id_search_store_textView);

        // A new SearchActivity has to read the history back from storage, so showing both words
        // proves they were saved and not just held by the first instance.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(shows(again, "tea") && shows(again, "honey"));
        // The cross beside a word deletes that word.
        View row = (View) ShopServerRule.findText(again.getWindow().getDecorView(), "tea").getParent();
        // A word's TextView and its delete image share one parent row, so the image is found from
        // the text's parent.
        row.findViewById(R.id.id_imageView).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(ShopServerRule.findText(again.getWindow().getDecorView(), "tea"));
        assertTrue(shows(again, "honey"));

        // The footer clears the rest, also on disk.
        RecyclerView words = again.findViewById(R.id.id_recyclerView);
        // The last adapter position is the footer that clears the whole history.
        words.findViewHolderForAdapterPosition(words.getAdapter().getItemCount() - 1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        // A third instance, built after the clear, has no rows at all, footer included, which
        // shows the clear also reached storage.
        SearchActivity third = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) third.findViewById(R.id.id_recyclerView)).getChildCount());
    }
}
