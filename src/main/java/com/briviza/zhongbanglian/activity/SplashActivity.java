/*
 * Runs the start-up screen. After 2000 ms it opens the main screen, unless a stored advert is
 * inside its time window and its image is on disk; then that image replaces the wait with a
 * three-step countdown. All timing goes through one Handler with three message kinds, so moving to
 * the main screen, showing the advert and ticking the countdown are ordered by what is queued and
 * what gets removed. Fresh advert data is requested alongside. callbackAdvertsTask stores it and,
 * unless the same image is already loaded, DownloadAdTask fetches the image into the file that
 * onCreate reads on a later launch.
 */
package com.briviza.zhongbanglian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseActivity;
import com.briviza.zhongbanglian.common.LocationHelper;
import com.briviza.zhongbanglian.model.SplashAdData;
import com.briviza.zhongbanglian.model.SplashData;
import com.briviza.zhongbanglian.preference.AdvertsPreference;
import com.briviza.zhongbanglian.presenter.SplashPresenter;
import com.briviza.zhongbanglian.util.BitmapUtils;
import com.briviza.zhongbanglian.util.DateUtils;
import com.briviza.zhongbanglian.util.FileUtils;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.util.PermisionUtils;
import com.briviza.zhongbanglian.view.SplashAdvertsTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class SplashActivity extends BaseActivity implements SplashAdvertsTask {

    /**
     * Delay before MAIN_ACTION_MSG when no advert takes over; ADVERTS_ACTION_MSG removes that
     * pending message.
     */
    private static final int DEFAULT_WAIT_TIME = 2000;
    /**
     * Request code for the advert web page; onActivityResult uses it to move on to the main screen
     * when that page returns.
     */
    private static final int SPLASH_ACTION_REQUESTCODE = 16;

    /**
     * Message kinds for jumpHandler: go to the main screen, show the advert, and tick the
     * countdown.
     */
    private static final int MAIN_ACTION_MSG = 0x01;
    private static final int ADVERTS_ACTION_MSG = 0x02;
    private static final int JUMP_ACTION_MSG = 0x03;

    @BindView(R.id.id_splash_adverts_view)
    FrameLayout mAdvertsView;
    @BindView(R.id.id_splash_adverts_imageView)
    ImageView mAdImageView;
    @BindView(R.id.id_splash_adverts_jump_btn)
    TextView mJumpBtn;

    /**
     * URL opened when the advert is tapped, taken from the stored advert data in checkAdUpdate.
     */
    private String mAdJumpUrl;
    /**
     * Whether tapping the advert opens mAdJumpUrl; when false a tap on the image has no effect.
     */
    private boolean isJumpAdverts;
    /**
     * Set once the advert is on screen; both handleMessage and DownloadAdTask.onPostExecute check
     * it so the advert is not started twice.
     */
    private boolean isDisplayAd = false;
    /**
     * Seconds left in the countdown; the first tick shows 3, so the main screen opens about 3 s
     * after the advert appears.
     */
    private int mJumpCount = 3;
    private Bitmap mAdBitmap;//广告展示
    private SplashPresenter mPresenter;
    private LocationHelper mLocationHelper;
    /**
     * Advert data read from preferences in onCreate; callbackAdvertsTask stores newer data but
     * does not replace this field.
     */
    private SplashAdData mAdData;
    private Handler jumpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // onDestroy sets the field to null while delayed messages may still be queued, so late
            // messages end here.
            if (jumpHandler == null) return;
            switch (msg.what) {
                case MAIN_ACTION_MSG:
                    // Leaving cancels the countdown and any pending advert, so neither can fire
                    // after finish() and start the main screen again.
                    jumpHandler.removeMessages(JUMP_ACTION_MSG);
                    jumpHandler.removeMessages(ADVERTS_ACTION_MSG);
                    JumpUtils.startMainAction(SplashActivity.this);
                    finish();
                    break;
                case ADVERTS_ACTION_MSG:
                    // Without a bitmap the advert is skipped, and the pending MAIN_ACTION_MSG
                    // still fires at 2000 ms. An advert already shown (the download may finish
                    // before the 500 ms message) is not started again, or two countdowns would run.
                    if (mAdBitmap == null || isDisplayAd) return;
                    isDisplayAd = true;
                    mJumpCount = 3;
                    mAdvertsView.setVisibility(View.VISIBLE);
                    // From here only the countdown or a click leads on to the main screen, since
                    // the 2000 ms default is gone.
                    jumpHandler.removeMessages(MAIN_ACTION_MSG);
                    FrameLayout.LayoutParams paras = new FrameLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    Gravity.TOP | Gravity.LEFT);
                    mAdImageView.setLayoutParams(paras);
                    mAdImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    mAdImageView.setImageBitmap(mAdBitmap);
                    if (mAdBitmap.isRecycled()) {
                        mAdBitmap.recycle();
                        mAdBitmap = null;
                    }
                    // Starts the countdown at once; each JUMP_ACTION_MSG then reposts itself one
                    // second later.
                    jumpHandler.sendEmptyMessage(JUMP_ACTION_MSG);
                    break;
                case JUMP_ACTION_MSG:
                    // Trace from mJumpCount 3: ticks at 0, 1 and 2 s show 3, 2 and 1 and leave the
                    // count at 0; the tick at 3 s finds 0 and sends MAIN_ACTION_MSG.
                    if (mJumpCount == 0) {
                        jumpHandler.sendEmptyMessage(MAIN_ACTION_MSG);
                        return;
                    }
                    mJumpBtn.setText(getString(R.string.string_splash_jump_text, mJumpCount));
                    jumpHandler.sendEmptyMessageDelayed(JUMP_ACTION_MSG, 1000);
                    mJumpCount--;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Location updates start here and are stopped and unregistered in onDestroy.
        mLocationHelper = new LocationHelper(this);
        mLocationHelper.startLocation();
        mPresenter = new SplashPresenter(this, this);
        PermisionUtils.verifyStoragePermissions(this);
        // The advert container stays hidden until ADVERTS_ACTION_MSG.
        mAdvertsView.setVisibility(View.GONE);
        // Same folder and file name that DownloadAdTask writes, so an image downloaded on an
        // earlier run is shown on this one; with no file mAdBitmap stays null and the advert is
        // skipped.
        File bitmapFile = new File(FileUtils.getInstance().getRootPath() + File.separator + "Download", "BaiHuAdvert.jpg");
        if (bitmapFile.exists()) {
            mAdBitmap = BitmapUtils.originalImg(bitmapFile.getAbsolutePath());
        }
        // checkAdUpdate may queue ADVERTS_ACTION_MSG at 500 ms, ahead of the 2000 ms
        // MAIN_ACTION_MSG queued next, so a valid advert gets its turn before the default jump.
        checkAdUpdate();
        jumpHandler.sendEmptyMessageDelayed(MAIN_ACTION_MSG, DEFAULT_WAIT_TIME);
    }

    /**
     * Reads the stored advert, takes its jump flag and URL, and schedules showing it only if the
     * current time is inside its window. With no stored advert nothing is scheduled, but fresh
     * data is requested from the presenter in every case.
     */
    private void checkAdUpdate() {
        mAdData = AdvertsPreference.readAdvertsData(this);
        if (mAdData != null) {
            isJumpAdverts = mAdData.getIs_jump();
            mAdJumpUrl = mAdData.getJump_url();
            if (isValidityAd(mAdData)) {
                jumpHandler.sendEmptyMessageDelayed(ADVERTS_ACTION_MSG, 500);
            }
        }
        mPresenter.obtainAdverts();
    }

    /**
     * True only strictly between start and end: with start 10:00:00 and end 12:00:00, 11:00:00
     * passes while exactly 10:00:00 or 12:00:00 fails. A null advert returns false.
     */
    private boolean isValidityAd(SplashAdData mAdData) {
        if (mAdData == null) return false;
        String startTime = mAdData.getStart_time();
        String endTime = mAdData.getEnd_time();
        long startMM = DateUtils.getDateByFormat(startTime, DateUtils.dateFormatYMDHMS).getTime();
        long endMM = DateUtils.getDateByFormat(endTime, DateUtils.dateFormatYMDHMS).getTime();
        long timeMM = DateUtils.getCurrentTimeInLong();
        return startMM < timeMM && endMM > timeMM;
    }

    @OnClick({R.id.id_splash_adverts_imageView, R.id.id_splash_adverts_jump_btn})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.id_splash_adverts_imageView:
                // Opening the page stops the countdown. MAIN_ACTION_MSG was already removed when
                // the advert appeared, so the screen waits until onActivityResult moves on.
                if (isJumpAdverts) {
                    jumpHandler.removeMessages(JUMP_ACTION_MSG);
                    JumpUtils.startWebViewAction(this, mAdJumpUrl, getString(R.string.app_name), null, SPLASH_ACTION_REQUESTCODE);
                }
                break;
            case R.id.id_splash_adverts_jump_btn:
                // The skip button leaves at once; handling MAIN_ACTION_MSG also clears the pending
                // countdown tick.
                jumpHandler.sendEmptyMessage(MAIN_ACTION_MSG);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so key presses are neither consumed here nor passed
        // to the base class's onKeyDown.
        return false;
    }

    @Override
    protected void onDestroy() {
        mLocationHelper.stopLocation();
        mLocationHelper.unregister();
        // Queued messages may still arrive after this. handleMessage returns early, and
        // DownloadAdTask.onPostExecute skips sending, when the field is null.
        jumpHandler = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the advert page, whatever its resultCode, leads on to the main screen.
        if (requestCode == SPLASH_ACTION_REQUESTCODE) {
            jumpHandler.sendEmptyMessage(MAIN_ACTION_MSG);
        }
    }

    @Override
    public void callbackAdvertsTask(SplashData obj) {
        if (obj.getStartPage() == null || obj.getStartPage().isEmpty()) return;
        SplashAdData advertsData = obj.getStartPage().get(0);
        if (advertsData == null) return;
        AdvertsPreference.storeAdvertsData(this, advertsData);
        String imgUrl = advertsData.getImg_url();
        boolean isDownload = true;
        // The comparison uses mAdData, the data read in onCreate, not the entry just stored.
        if (mAdData != null) {
            String adImageUrl = mAdData.getImg_url();
            //新广告有效 && 图片url一致 && 图片已下载 时不下载
            boolean isCached = isValidityAd(advertsData) && adImageUrl.equalsIgnoreCase(imgUrl) && mAdBitmap != null;
            if (isCached) {
                isDownload = false;
            }
        }
        // isDownload stays true, so the image is fetched, whenever no advert was cached.
        if (isDownload) {
            DownloadAdTask adTask = new DownloadAdTask(this);
            adTask.execute(imgUrl);
        }
    }

    /**
     * Downloads the advert image on a background thread and returns "success", "fail" or "cancel";
     * on success it may ask the activity to show the advert. The WeakReference lets onPostExecute
     * find that the activity is gone and do nothing.
     */
    static class DownloadAdTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private WeakReference<SplashActivity> activityReference;
        /**
         * Partial wake lock held from onPreExecute until onPostExecute.
         */
        private PowerManager.WakeLock mWakeLock;

        public DownloadAdTask(SplashActivity context) {
            this.context = context;
            activityReference = new WeakReference<>(context);
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            File bitmapFile = null;
            try {
                // Only the first URL argument is used.
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "fail";
                }

                // download the file
                bitmapFile = FileUtils.getInstance().createFile("Download", "BaiHuAdvert.jpg");
                input = connection.getInputStream();
                output = new FileOutputStream(bitmapFile);
                // Copies in 4096-byte chunks; a 10000-byte image takes reads of 4096, 4096 and
                // 1808 bytes, then read returns -1.
                byte data[] = new byte[4096];
                int count;
                while ((count = input.read(data)) != -1) {
                    // allow canceling
                    if (isCancelled()) {
                        input.close();
                        return "cancel";
                    }
                    output.write(data, 0, count);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A partly written file is deleted so a later launch does not load a truncated
                // image.
                if (bitmapFile != null) bitmapFile.delete();
                return "fail";
            } finally {
                // Streams are closed and the connection released on every exit, including the
                // early returns above.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                    ignored.printStackTrace();
                }
                if (connection != null)
                    connection.disconnect();
            }
            return "success";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // PARTIAL_WAKE_LOCK keeps the CPU running while the screen may turn off; the class
            // name is the lock tag.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Released before any early return below.
            mWakeLock.release();
            if (activityReference == null) return;
            SplashActivity activity = activityReference.get();
            if (activity == null) return;
            // Nothing to do if the advert is already showing, for example when the image loaded in
            // onCreate was shown at 500 ms.
            if (activity.isDisplayAd) return;
            // On a "success" result the start-up image is shown at once while its advert is inside
            // its time window, provided onDestroy has not cleared the handler.
            if ("success".equalsIgnoreCase(result) && activity.jumpHandler != null && activity.isValidityAd(activity.mAdData)) {
                activity.jumpHandler.sendEmptyMessage(ADVERTS_ACTION_MSG);
            }
        }
    }
}
