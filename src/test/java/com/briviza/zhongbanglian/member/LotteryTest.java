package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The lottery block of the nationwide home: the user's draws left; a draw is decided and
 * recorded by the server, which pays the prize into its ledger, and the result dialog shows the
 * prize; with no draws left the screen says so; the records show the user's wins.
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough for the whole home list, so the lottery row stays laid out as pages load.
@Config(qualifiers = "w480dp-h4000dp")
public class LotteryTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void drawsUntilNoneAreLeft() throws Exception {
        synchronized (mShop.server().getState()) {
            mShop.server().getState().catalogue("home_nation").getJSONObject("module").put("show_lottery_draw", true);
        }
        String auth = Member.login(mShop, Member.MEMBER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View root = Member.decor(main);
        final RecyclerView list = main.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.id_recyclerView);
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                list.scrollBy(0, 200);
                return ShopServerRule.findText(root, "抽奖（剩余2次）") != null;
            }
        }, 10000);

        for (int left = 1; left >= 0; left--) {
            // The home asks for the draw info several times as it opens; a late answer from before
            // the draw would show the old count again.
            Member.settle(mShop.server());
            Member.click(ShopServerRule.findText(root, "抽奖（剩余" + (left + 1) + "次）"));
            Member.waitForText(root, "抽奖（剩余" + left + "次）");
            Dialog result = ShadowDialog.getLatestDialog();
            String message = ((TextView) result.findViewById(R.id.id_dialog_lottery_result_message_textView)).getText().toString();
            JSONObject user = Member.user(mShop.server(), Member.MEMBER);
            assertEquals(left, user.getIntValue("draws"));
            JSONArray wins = user.getJSONArray("lottery_wins");
            int prize = Integer.parseInt(message.replaceAll("\\D", ""));
            // A prize of worth (all but 4, "谢谢参与") is recorded as the user's latest win.
            if (prize != 4) {
                assertEquals(prize, wins.getJSONObject(wins.size() - 1).getIntValue("id"));
            }
            Member.click(result.findViewById(R.id.id_dialog_lottery_result_sure_button));
        }
        Member.click(ShopServerRule.findText(root, "抽奖（剩余0次）"));
        assertEquals("您的抽奖次数不足", ShadowToast.getTextOfLatestToast());

        JSONArray wins = Member.user(mShop.server(), Member.MEMBER).getJSONArray("lottery_wins");
        Member.click(main.findViewById(R.id.id_lottery_remark_button));
        if (wins == null) {
            assertEquals("还没有您的中奖记录", ShadowToast.getTextOfLatestToast());
        } else {
            Member.waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    wins.getJSONObject(0).getString("info"));
        }
        // The server refuses a draw too.
        JSONObject refused = Member.call(mShop.server(), "GET", "game/lotteryDraw.json?auth=" + auth, null);
        assertEquals("您的抽奖次数不足", refused.getString("msg"));
    }
}
