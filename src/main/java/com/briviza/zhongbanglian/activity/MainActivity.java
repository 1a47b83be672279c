/*
 * Hosts the four home pages in a ViewPager under a custom bottom bar. Button clicks and swipes
 * both mark the matching button through selectTab. At start it asks CheckVersionPresenter for the
 * newest release. callBackCheckVersionTask compares that release's version_code with the installed
 * one and, if it is higher, offers a dialog whose confirm button hands download_url to the system
 * DownloadManager. The activity stays registered on the EventBus from onCreate until onDestroy, so
 * a "registerPush" event sets the JPush alias to the current uid. onDestroy also unsubscribes both
 * presenters.
 */
package com.briviza.zhongbanglian.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseActivity;
import com.briviza.zhongbanglian.constant.Constants;
import com.briviza.zhongbanglian.dialog.UpdateDialog;
import com.briviza.zhongbanglian.fragment.HomepageFragment;
import com.briviza.zhongbanglian.fragment.IntegralMallFragment;
import com.briviza.zhongbanglian.fragment.MineFragment;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.presenter.AddLogUserEventPresenter;
import com.briviza.zhongbanglian.presenter.CheckVersionPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.AddLogUserEventTask;
import com.briviza.zhongbanglian.view.CheckVersionTask;

import java.util.Set;

import de.greenrobot.event.EventBus;

import me.pelsatix.android.adapter.TabFragmentAdapter;

/**
 * 主界面：全国、同城、积分商城、我的四个页面，扫码按钮打开扫码。
 * On start it checks for a newer app version and logs the start event; the "registerPush" event
 * posted after a login binds the push alias to the user.
 */
public class MainActivity extends BaseActivity implements CheckVersionTask, AddLogUserEventTask {

    /**
     * Page indices in mViewPager, in the order the pages are added.
     */
    private static final int TAB_NATION = 0;
    /**
     * These indices must match the order of the addFragment calls in onCreate. Reordering one
     * without the other makes the buttons open the wrong page.
     */
    private static final int TAB_LOCAL = 1;
    private static final int TAB_INTEGRAL_MALL = 2;
    private static final int TAB_MINE = 3;

    @BindView(R.id.id_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.id_tab_nation_btn)
    RelativeLayout mTabNationBtn;
    @BindView(R.id.id_tab_local_btn)
    RelativeLayout mTabLocalBtn;
    @BindView(R.id.id_tab_integral_mall_btn)
    RelativeLayout mTabIntegralMallBtn;
    @BindView(R.id.id_tab_mine_btn)
    RelativeLayout mTabMineBtn;
    @BindView(R.id.id_tab_qcode_btn)
    RelativeLayout mTabQcodeBtn;
    @BindView(R.id.id_tab_navigation_view)
    LinearLayout mLinearLayout;

    private TabFragmentAdapter mTabAdapter;
    private CheckVersionPresenter mCheckVersionPresenter;
    private AddLogUserEventPresenter mAddLogUserEventPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab_view);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. Without that unregister, the bus would keep
        // handing events to a destroyed activity.
        EventBus.getDefault().register(this);

        // Nation and local home are the same page fragment, told apart by "_type".
        mTabAdapter = new TabFragmentAdapter(this, getSupportFragmentManager());
        mTabAdapter.addFragment("全国", HomepageFragment.class, buildBundle("_nation"));
        mTabAdapter.addFragment("同城", HomepageFragment.class, buildBundle("_local"));
        mTabAdapter.addFragment("积分商城", IntegralMallFragment.class, new Bundle());
        mTabAdapter.addFragment("我的", MineFragment.class, new Bundle());
        // All pages stay alive, so switching tabs does not reload them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mTabAdapter);
        // Swipes reach the bottom bar only through this listener.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The listener fires only on a change, and page 0 is already shown at start, so the first
        // button is marked directly.
        selectTab(TAB_NATION);

        mCheckVersionPresenter = new CheckVersionPresenter(this, this);
        mCheckVersionPresenter.checkVersonTask();
        mAddLogUserEventPresenter = new AddLogUserEventPresenter(this, this);
        mAddLogUserEventPresenter.setAddLogUserEvent(TAG);
    }

    private Bundle buildBundle(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("_type", type);
        return bundle;
    }

    @OnClick({R.id.id_tab_nation_btn, R.id.id_tab_local_btn, R.id.id_tab_integral_mall_btn,
            R.id.id_tab_mine_btn, R.id.id_tab_qcode_btn})
    public void onButtonClickEvent(RelativeLayout view) {
        switch (view.getId()) {
            case R.id.id_tab_nation_btn:
                // false switches without the slide animation. The page change listener then marks
                // the button.
                mViewPager.setCurrentItem(TAB_NATION, false);
                break;
            case R.id.id_tab_local_btn:
                mViewPager.setCurrentItem(TAB_LOCAL, false);
                break;
            case R.id.id_tab_integral_mall_btn:
                mViewPager.setCurrentItem(TAB_INTEGRAL_MALL, false);
                break;
            case R.id.id_tab_mine_btn:
                mViewPager.setCurrentItem(TAB_MINE, false);
                break;
            case R.id.id_tab_qcode_btn:
                // The scan screen checks the login itself.
                JumpUtils.startScanQrCodeAction(this);
                break;
        }
    }

    /**
     * Marks the tab button of the shown page; setCurrentItem to the shown page fires no page
     * change, so the click path and the swipe path both end here.
     */
    private void selectTab(int position) {
        mTabNationBtn.setSelected(position == TAB_NATION);
        mTabLocalBtn.setSelected(position == TAB_LOCAL);
        mTabIntegralMallBtn.setSelected(position == TAB_INTEGRAL_MALL);
        mTabMineBtn.setSelected(position == TAB_MINE);
    }

    /**
     * The data carries version_code (int), version_name, content and download_url. Only a
     * version_code above the installed one prompts.
     */
    @Override
    public void callBackCheckVersionTask(JSONObject jso) {
        // fastjson returns 0 for a missing key, so a reply without version_code never prompts: 0
        // <= the installed code returns.
        int versionCode = jso.getIntValue("version_code");
        if (versionCode <= getVersionCode()) {
            return;
        }
        // final because the confirm listener reads it after this method has returned.
        final String url = jso.getString("download_url");
        UpdateDialog.Builder builder = new UpdateDialog.Builder(this);
        // A null name or message becomes an empty string, so the dialog never shows the text
        // "null".
        builder.setTitle("发现新版本 " + (jso.getString("version_name") == null ? "" : jso.getString("version_name")));
        builder.setMessage(jso.getString("content") == null ? "" : jso.getString("content"));
        builder.setBackButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setConfirmButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downloadApk(url);
            }
        });
        builder.create().show();
    }

    private int getVersionCode() {
        try {
            // Flag 0 asks for no extra package details. If the lookup fails the result is 0, and
            // then any positive remote version_code prompts.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The new package goes to Download/baihuwang.apk through the system download manager, whose
     * notification opens it when done.
     */
    private void downloadApk(String url) {
        // A null or empty URL skips the download without telling the user.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Saves to the public external directory named by PATH_DOWNLOAD, under the file name
        // APK_FILE_NAME.
        request.setDestinationInExternalPublicDir(Constants.PATH_DOWNLOAD, Constants.APK_FILE_NAME);
        // With the package MIME type, the system opens the file with the installer when it is
        // tapped from the notification.
        request.setMimeType("application/vnd.android.package-archive");
        // The notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // enqueue returns at once and the system downloads in the background. The returned id is
        // not kept.
        manager.enqueue(request);
    }

    /**
     * EventBus事件Handler
     */
    public void onEventMainThread(EventData event) {
        // Events with any other key are ignored here.
        if (TextUtils.equals(event.getKey(), "registerPush")) {
            // The logged-in user's uid becomes the push alias; UserProfileActivity clears it on
            // logout.
            String uid = ApplicationModule.getInstance().getUserData().getUid();
            JPushInterface.setAlias(this, uid, new TagAliasCallback() {
                @Override
                public void gotResult(int code, String alias, Set<String> tags) {
                    // The result code is only logged; a failed alias is not retried.
                    Log.d("alias", "set alias result is" + code);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        mCheckVersionPresenter.unsubscribe();
        mAddLogUserEventPresenter.unsubscribe();
        super.onDestroy();
    }
}
