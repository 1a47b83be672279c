package com.briviza.zhongbanglian.browse;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.GoodsGroupActivity;
import com.briviza.zhongbanglian.activity.MainActivity;
import com.briviza.zhongbanglian.activity.SearchGoodsActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The nationwide home tab shows the server's slides, categories and modules (the flash-sale
 * block with its four slots); scrolling to the end fetches the next page of modules until is_end;
 * a category tap navigates by its jump.
 */
@RunWith(RobolectricTestRunner.class)
public class NationHomeTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void nationHomeShowsModulesPagesOnAndNavigates() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View nation = main.findViewById(R.id.id_viewpager);
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShopServerRule.findText(nation, "Honey") != null
                        && ShopServerRule.findText(nation, "08:00") != null;
            }
        }, 10000);
        // The "second" module shows the server's four slots of today.
        assertTrue(ShopServerRule.findText(nation, "21:00") != null);

        // Page 2 holds the remaining modules (page_size 3 of 5); the end of the list asks for it.
        final RecyclerView list = main.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.id_recyclerView);
        final Set<String> seen = new HashSet<>();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                list.scrollBy(0, 1);
                for (String text : new String[]{"Nationwide picks", "Everything else", "Jasmine Tea"}) {
                    if (ShopServerRule.findText(list, text) != null) {
                        seen.add(text);
                    }
                }
                return seen.size() == 3;
            }
        }, 10000);
        // Page 2 was the last (is_end): the end of the list asks for no more.
        int count = list.getAdapter().getItemCount();
        list.scrollToPosition(count - 1);
        list.scrollBy(0, 1);
        shadowOf(getMainLooper()).idle();
        assertEquals(count, list.getAdapter().getItemCount());

        // A category jumps to its goods; "All" (category_more) opens the category page.
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        item(ShopServerRule.findText(nation, "Tea")).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchGoodsActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("_id", 0));
        assertEquals("searchClass", search.getStringExtra("_goodsTypeClass"));
        shadowOf(getMainLooper()).idle();
        item(ShopServerRule.findText(nation, "All")).performClick();
        Intent group = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsGroupActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("_nation", group.getStringExtra("_data"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The list item (id_item_view) holding a view. */
    static View item(View view) {
        while (view.getId() != R.id.id_item_view) {
            view = (View) view.getParent();
        }
        return view;
    }
}
