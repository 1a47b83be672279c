/*
 * Drives the Taobao order screens against the shop server held by the rule. The member opens the
 * order list, follows its menu item to the add screen, and submits numbers that are refused or
 * bound. The steps must run in this order, because each later check depends on the state the
 * earlier ones left in the shared server state. That includes the second login, which finds the
 * binding the first user made.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.AddTaobaoOrderActivity;
import com.briviza.zhongbanglian.activity.TaobaoOrderListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import com.alibaba.fastjson.JSONObject;

/**
 * The Mine menu's Taobao orders: the user adds an order number of the affiliate feed; a
 * settled order pays its rebate into the bonus; the list shows it; unknown, empty and already
 * bound numbers are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TaobaoOrderTest {

    /**
     * The rule supplies the server that the screens call and that the assertions read back from.
     */
    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void bindsAnOrderForItsRebate() throws Exception {
        Member.login(mShop, Member.MEMBER);
        TaobaoOrderListActivity list = Robolectric.buildActivity(TaobaoOrderListActivity.class).setup().get();
        // The menu item under this id opens the add screen, and the started intent is handed to it
        // so the add screen gets whatever extras the list put there.
        shadowOf(list).clickMenuItem(R.id.id_menu_withdraw);
        Intent intent = shadowOf(list).getNextStartedActivity();
        AddTaobaoOrderActivity add = Robolectric.buildActivity(AddTaobaoOrderActivity.class, intent).setup().get();
        EditText number = add.findViewById(R.id.id_taobao_order_add_edittext);
        View button = add.findViewById(R.id.id_taobao_order_add_button);

        Member.click(button);
        Member.waitForToast("请输入订单号");
        // This number is unknown to the server, so the refusal arrives as a later toast rather
        // than at once.
        number.setText("1234");
        Member.click(button);
        Member.waitForToast("未找到该订单，请确认订单号");
        // The surrounding spaces are still accepted as this order number, so they are stripped
        // before the lookup.
        number.setText(" 2938475610001 ");
        Member.click(button);
        Member.waitForToast("添加成功!");
        assertTrue(add.isFinishing());
        assertEquals("1,259.95", Member.user(mShop.server(), Member.MEMBER).getString("ecoins"));
        List<JSONObject> log = mShop.server().getState().ecoinsLog();
        assertEquals("淘宝订单返利", log.get(log.size() - 1).getString("origin_text"));

        // The list was built before the binding, so it is reloaded by hand to pick up the new row.
        list.onRefresh();
        View root = Member.decor(list);
        Member.waitForText(root, "订单号:2938475610001");
        Member.waitForText(root, "收益:9.95");
        Member.waitForText(root, "已结算");

        // Nobody can bind it again.
        Member.login(mShop, Member.SELLER);
        // Built without the list's intent, which the add screen evidently does not need.
        AddTaobaoOrderActivity other = Robolectric.buildActivity(AddTaobaoOrderActivity.class).setup().get();
        ((EditText) other.findViewById(R.id.id_taobao_order_add_edittext)).setText("2938475610001");
        Member.click(other.findViewById(R.id.id_taobao_order_add_button));
        Member.waitForToast("该订单已被绑定");
    }
}
