/*
 * Drives the app from SplashActivity to the local tab of MainActivity and checks the city it
 * resolves and the shops listed in its NearBusinessFragment tabs. The location fix comes from the
 * system properties shop.location.lat and shop.location.lng, which forgetLocation clears after
 * each test so one test's fix cannot carry into the next. openLocalTab runs the splash, builds
 * MainActivity from the intent the splash started, and taps the local tab. nearTab then idles
 * until a NearBusinessFragment whose "_data" argument names the wanted type shows a given shop.
 * The second test sets no fix, picks another city in CityListActivity, and waits for the tab to
 * reload with that city's shops.
 */
package com.briviza.zhongbanglian.browse;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.CityListActivity;
import com.briviza.zhongbanglian.activity.MainActivity;
import com.briviza.zhongbanglian.activity.SplashActivity;
import com.briviza.zhongbanglian.activity.StoreListActivity;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.fragment.NearBusinessFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The local tab finds the city of the location fix, shows its page and the shops of the
 * city in the four near-business tabs. A city chosen in the A-Z list reloads the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalHomeTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @After
    public void forgetLocation() {
        System.clearProperty("shop.location.lat");
        System.clearProperty("shop.location.lng");
    }

    /** From the launcher (which takes the location fix) to the local tab. */
    private MainActivity openLocalTab() {
        // The splash takes the fix, so the location properties must be set before this call.
        // Idling 2100 ms lets the splash's delayed start of MainActivity run.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        // MainActivity is built from the exact intent the splash started, so it gets the same
        // extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.id_tab_local_btn).performClick();
        return main;
    }

    /** The view of the near-business tab of this type, once it shows the shop. */
    private static View nearTab(final MainActivity main, final String type, final String shop) {
        // A one-element array, because the anonymous Condition can only write through a final
        // reference; it receives the view of the matching fragment.
        final View[] found = new View[1];
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Scans every fragment on each check, because the tab's fragment may only get its
                // view after later idling. If several fragments match, the last one in list order
                // wins.
                for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof NearBusinessFragment && fragment.getView() != null
                            && type.equals(fragment.getArguments().getString("_data"))
                            && ShopServerRule.findText(fragment.getView(), shop) != null) {
                        found[0] = fragment.getView();
                    }
                }
                return found[0] != null;
            }
        }, 10000);
        // Non-null only if the condition held within the 10000 ms limit given to idleUntil.
        return found[0];
    }

    @Test
    public void localTabShowsTheCityOfTheFixAndItsNearShops() {
        // Near Riverside's centre (31.23, 121.47).
        System.setProperty("shop.location.lat", "31.2");
        // Both properties are set before openLocalTab because the splash reads them.
        System.setProperty("shop.location.lng", "121.45");
        final MainActivity main = openLocalTab();
        View all = nearTab(main, "near_shop_type", "Noodle House");
        // The city name shows in the view pager, and ApplicationModule now holds the city id the
        // test expects for it.
        assertNotNull(ShopServerRule.findText(main.findViewById(R.id.id_viewpager), "Riverside"));
        assertEquals(101, ApplicationModule.getInstance().getmCityID());
        // The "near_shop_type" tab lists every shop of the city whatever its kind, but not Seaview
        // Grill, which the second test shows under Seaview.
        assertNotNull(ShopServerRule.findText(all, "Lucky Lanes"));
        assertNotNull(ShopServerRule.findText(all, "Fresh Laundry"));
        assertNull(ShopServerRule.findText(all, "Seaview Grill"));

        // The "life" tab holds only the life shop; a tap opens the shop.
        String lifeTab = main.getString(R.string.string_local_tab_near_life_text);
        ((View) ShopServerRule.findText(main.findViewById(R.id.id_viewpager), lifeTab).getParent()).performClick();
        // The life tab's fragment is matched by its "life" type once it has loaded after the tap
        // on its label.
        View life = nearTab(main, "life", "Fresh Laundry");
        assertNull(ShopServerRule.findText(life, "Noodle House"));
        // item climbs to the id_item_view row so the click reaches the row's listener. The started
        // intent carries the shop's id in "_id".
        NationHomeTest.item(ShopServerRule.findText(life, "Fresh Laundry")).performClick();
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreListActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(23, shop.getIntExtra("_id", 0));
    }

    @Test
    public void chosenCityReloadsTheLocalTab() {
        // No location properties are set here, yet the tab still shows Riverside, as the label
        // lookup below relies on.
        final MainActivity main = openLocalTab();
        nearTab(main, "near_shop_type", "Noodle House");
        View label = ShopServerRule.findText(main.findViewById(R.id.id_viewpager), "Riverside");
        // Tapping the city label starts CityListActivity, whose intent is built into the list
        // below.
        label.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CityListActivity.class.getName(), next.getComponent().getClassName());

        // A-Z: the letters of the server's cities head their groups.
        final CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, next).setup().get();
        final View root = cities.getWindow().getDecorView();
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return ShopServerRule.findText(root, "Seaview") != null;
            }
        }, 10000);
        assertNotNull(ShopServerRule.findText(root, "Hillcrest"));
        // Picking a city finishes the list. The same MainActivity, without being rebuilt, then
        // reloads its local tab for that city.
        ShopServerRule.findText(root, "Seaview").performClick();
        assertEquals(true, cities.isFinishing());

        // Waits for the reloaded tab to show the new city's shop before checking the label and the
        // stored city id.
        nearTab(main, "near_shop_type", "Seaview Grill");
        assertNotNull(ShopServerRule.findText(main.findViewById(R.id.id_viewpager), "Seaview"));
        assertEquals(201, ApplicationModule.getInstance().getmCityID());
    }
}
