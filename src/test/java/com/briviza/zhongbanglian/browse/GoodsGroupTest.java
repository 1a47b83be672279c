/*
 * Opens GoodsGroupActivity with a page name in the "_data" extra and checks which category tabs
 * and goods it shows against the data held by ShopServerRule's server. Both tests go through open,
 * which builds and sets up the activity and then idles in waitFor until every given text is on
 * screen. Before opening the nation page, the nation test counts the server's goods in categories
 * 1 and 3. It then scrolls the goods list to its end until the last such title appears, so paging
 * is checked against the server's own data rather than a fixed number.
 */
package com.briviza.zhongbanglian.browse;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.GoodsGroupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The category page (jump category_more, "_data" = the page name) has a tab per top category
 * of its kind; each tab pages the goods of the category and of the categories below it.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsGroupTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    /**
     * Returns the decor view only once every text has been found, so callers search the whole
     * window of a loaded page.
     */
    private static View open(String pageName, final String... texts) {
        Intent intent = new Intent().putExtra("_data", pageName);
        GoodsGroupActivity activity = Robolectric.buildActivity(GoodsGroupActivity.class, intent).setup().get();
        final View root = activity.getWindow().getDecorView();
        waitFor(root, texts);
        return root;
    }

    private static void waitFor(final View root, final String... texts) {
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // All texts must be present in the same check; with no texts given, the condition
                // holds at the first check.
                for (String text : texts) {
                    if (ShopServerRule.findText(root, text) == null) {
                        return false;
                    }
                }
                return true;
            }
        }, 10000);
    }

    @Test
    public void nationCategoriesPageTheGoodsOfTheirSubCategories() {
        // "Food and Drink" holds Tea (1) and Honey (3); the cups (2) are under "Home".
        int expected = 0;
        String last = null;
        // Walks the server's goods in list order, counting those whose category_id is "1" or "3"
        // and keeping the title of the last one. With no match, expected stays 0 and last stays
        // null.
        for (Object goods : mShop.server().getState().list("goods")) {
            String category = ((JSONObject) goods).getString("category_id");
            if ("1".equals(category) || "3".equals(category)) {
                expected++;
                last = ((JSONObject) goods).getString("title");
            }
        }
        // Copied into a final local because last is reassigned in the loop, and the anonymous
        // Condition can only capture a variable that is not.
        final String lastTitle = last;
        View root = open("_nation", "Food and Drink", "Home", "Spring Green Tea 250g", "Jasmine Tea 100g");
        assertNull(ShopServerRule.findText(root, "Food"));
        View item = ShopServerRule.findText(root, "Jasmine Tea 100g");
        // Climbs from the text view to the row that sits directly under a RecyclerView, so that
        // row's parent is the goods list itself.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        // Scrolling to the end pages on until the server's last page.
        final RecyclerView list = (RecyclerView) item.getParent();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Each check scrolls to the current last row, which makes the list fetch its next
                // page. The condition holds once the last matching title from the server is shown.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return ShopServerRule.findText(list, lastTitle) != null;
            }
        }, 10000);
        // Runs any main-looper work still pending before the row count is compared with the count
        // taken from the server.
        shadowOf(getMainLooper()).idle();
        assertEquals(expected, list.getAdapter().getItemCount());

        ((View) ShopServerRule.findText(root, "Home").getParent()).performClick();
        // Clicking the parent of the "Home" label switches tabs, and that tab's goods include the
        // cup set of category 2.
        waitFor(root, "Tea Cup Set");
    }

    @Test
    public void localCategoriesShowTheirGoodsOrTheEmptyMessage() {
        // Food has the noodle house's goods; Fun has none.
        View root = open("_local", "Food", "Fun", "Life", "Beef Noodles", "没有搜到相关商品");
        assertNull(ShopServerRule.findText(root, "Spring Green Tea 250g"));
    }
}
