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
    private WaitDialog mDialog;

    private String mShareUrl;
    private String mTitle;
    private String mDescription;
    private String mCoverUrl;

    public UmengShare(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The wait dialog of the share flow; the activity closes it when the user comes back from a
     * share target.
     */
    public void setDialog(WaitDialog dialog) {
        this.mDialog = dialog;
    }

    /**
     * Opens the share panel for the page and returns it, so the caller can close it (e.g. on a
     * configuration change). The share service is not available in this build, so the panel
     * offers no target and shows nothing.
     */
    public ShareAction openWebShare(String shareUrl, String title, String description, String coverUrl) {
        this.mShareUrl = shareUrl;
        this.mTitle = title;
        this.mDescription = description;
        this.mCoverUrl = coverUrl;
        return new ShareAction(mActivity);
    }
}
