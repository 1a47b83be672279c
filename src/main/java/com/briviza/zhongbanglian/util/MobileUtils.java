package com.briviza.zhongbanglian.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import me.pelsatix.android.util.Toaster;

/**
 * Hand-offs to other apps on the phone.
 */
public class MobileUtils {

    /**
     * Opens a QQ chat with the given QQ number. Without a QQ client a toast says so.
     */
    public static void startQQChatAction(Context context, String qqNumber) {
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toaster.show(context, "请先安装QQ");
        }
    }
}
