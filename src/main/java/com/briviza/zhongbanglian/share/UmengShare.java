package com.briviza.zhongbanglian.share;

import android.app.Activity;

import com.briviza.zhongbanglian.dialog.WaitDialog;
import com.umeng.socialize.ShareAction;

/**
 * Shares a web page (link, title, summary and cover image) through the Umeng share panel of the
 * given activity.
 */
public class UmengShare {

    private Activity mActivity;
    /**
     * Wait dialog of the share flow. The activity closes it when the user comes back from a share
     * target.
     */
    private WaitDialog mDialog;

    public UmengShare(Activity activity) {
        this.mActivity = activity;
    }

    public void setDialog(WaitDialog dialog) {
        this.mDialog = dialog;
    }

    /**
     * Opens the share panel for the page and returns it, so the caller can close it (e.g. on a
     * configuration change). The share service is not available in this build: its panel offers
     * no target and takes no page, so no share starts and the wait dialog is not shown.
     */
    public ShareAction openWebShare(String shareUrl, String title, String description, String coverUrl) {
        return new ShareAction(mActivity);
    }
}
