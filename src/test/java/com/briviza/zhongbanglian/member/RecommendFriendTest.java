/*
 * Robolectric test that opens the recommend-friends screen for the member and polls until the link
 * text view is filled from the server's answer. It compares that text with a link built from the
 * server's base URL and the member's phone, checks the referrer label, then clicks copy and reads
 * the system clipboard and the latest toast.
 */
package com.briviza.zhongbanglian.member;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.RecommendFriendActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Mine menu's "recommend friends" shows the user's invite link from the server; copy puts it on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFriendTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();

    @Test
    public void showsAndCopiesTheInviteLink() throws Exception {
        Member.login(mShop, Member.MEMBER);
        final RecommendFriendActivity activity = Robolectric.buildActivity(RecommendFriendActivity.class).setup().get();
        final TextView url = activity.findViewById(R.id.id_url_textView);
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                // Any text at all means the answer has arrived; the exact value is checked below.
                return url.length() > 0;
            }
        }, 10000);
        // The intro code is the member's phone number, so the expected link depends only on the
        // server's base URL.
        String link = mShop.server().getBaseUrl() + "wap/register.html?intro_code=" + Member.MEMBER;
        assertEquals(link, url.getText().toString());
        // The referrer label shows the same phone number.
        assertEquals("您的推荐人：" + Member.MEMBER,
                ((TextView) activity.findViewById(R.id.id_master_code_texxtview)).getText().toString());

        // The clipboard and the toast are read right after the click without waiting, so copying
        // must happen within the click itself.
        Member.click(activity.findViewById(R.id.id_copy_url_linearLayout));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
    }
}
