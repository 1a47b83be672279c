/*
 * Checks the add-inviter screen for the users Member seeds, where the screen's state depends on
 * the logged-in user's parentId and inviter. In the form path the refusals come in order: the
 * screen itself rejects an empty phone and a short one, then the server rejects three phones,
 * after which parentId must still be "0". A new seller's phone then sets parentId to "1004" and
 * finishes the activity. Logging in again before the screen is reopened refreshes the stored user,
 * so the second screen shows the inviter just added.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.AddInviterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The Mine menu's "add my inviter" by the stored user's parentId: "1" closes with a notice,
 * an inviter is shown, a new seller without one sees "无", a member without one gets the form,
 * whose phone is checked by the screen and by the server before the inviter is set.
 */
@RunWith(RobolectricTestRunner.class)
public class AddInviterTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void addsAnInviterByPhone() throws Exception {
        Member.login(mShop, Member.MEMBER);
        final AddInviterActivity activity = Robolectric.buildActivity(AddInviterActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_inviter_linearLayout).getVisibility());
        EditText phone = activity.findViewById(R.id.id_add_inviter_edittext);
        View add = activity.findViewById(R.id.id_add_inviter_button);

        // The empty and short phones are rejected by the screen, so their toasts are asserted at
        // once without waiting.
        Member.click(add);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("12345");
        Member.click(add);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Each pair holds a phone and the server's refusal: the member's own phone, a phone with
        // no user, and the seller whose inviter is this member, as the second test shows.
        String[][] refused = {{Member.MEMBER, "不能添加自己为邀请人"}, {"13811112222", "该邀请人不存在"},
                {Member.SELLER, "不能添加您邀请的用户为邀请人"}};
        for (String[] inviter : refused) {
            phone.setText(inviter[0]);
            Member.click(add);
            // Server refusals arrive asynchronously, so these toasts are awaited.
            Member.waitForToast(inviter[1]);
        }
        assertEquals("0", Member.user(mShop.server(), Member.MEMBER).getString("parentId"));

        phone.setText(Member.NEW_SELLER);
        Member.click(add);
        Member.waitForToast("添加邀请人成功");
        assertTrue(activity.isFinishing());
        // parentId now holds the id of the user with the new seller's phone.
        assertEquals("1004", Member.user(mShop.server(), Member.MEMBER).getString("parentId"));
        // Now the user has one.
        Member.login(mShop, Member.MEMBER);
        AddInviterActivity again = Robolectric.buildActivity(AddInviterActivity.class).setup().get();
        assertEquals("New Bakery", text(again, R.id.id_inviter_textView));
        assertEquals(Member.NEW_SELLER, text(again, R.id.id_inviter_phone_textView));
    }

    @Test
    public void showsTheInviterByParentId() throws Exception {
        // The LEGACY user's parentId leads the screen to toast and finish during setup, so neither
        // needs a wait.
        Member.login(mShop, Member.LEGACY);
        AddInviterActivity legacy = Robolectric.buildActivity(AddInviterActivity.class).setup().get();
        assertEquals("后台没有您的邀请人信息", ShadowToast.getTextOfLatestToast());
        assertTrue(legacy.isFinishing());

        Member.login(mShop, Member.SELLER);
        AddInviterActivity seller = Robolectric.buildActivity(AddInviterActivity.class).setup().get();
        assertEquals(View.VISIBLE, seller.findViewById(R.id.id_inviterr_show_linearLayout).getVisibility());
        assertEquals("Member One", text(seller, R.id.id_inviter_textView));
        assertEquals(Member.MEMBER, text(seller, R.id.id_inviter_phone_textView));

        // The new seller has no inviter, so the inviter text shows its fallback and the form row
        // is gone.
        Member.login(mShop, Member.NEW_SELLER);
        AddInviterActivity newSeller = Robolectric.buildActivity(AddInviterActivity.class).setup().get();
        assertEquals("无", text(newSeller, R.id.id_inviter_textView));
        assertEquals(View.GONE, newSeller.findViewById(R.id.id_inviter_linearLayout).getVisibility());
    }

    private static String text(AddInviterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
