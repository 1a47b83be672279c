/*
 * Shows a seven-day check-in screen and lets the user check in for today. onCreate binds the
 * views, fills the name and avatar from the stored user data, and asks a SineInPresenter for the
 * check-in data. The presenter answers through the SineInTask callbacks: updateDateDataTask fills
 * the day row and the button, and updateSineDataTask fills the two tip lines. Tapping the button
 * asks the presenter to check in, and the result arrives in updateSineInTask, which requests the
 * day data again and may open a dialog. Every request goes through the presenter field, so it must
 * be created before any request is made.
 */
package com.briviza.zhongbanglian.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.SineInDialog;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.presenter.SineInPresenter;
import com.briviza.zhongbanglian.view.SineInTask;

import de.hdodenhof.circleimageview.CircleImageView;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.log.DebugLog;

/**
 * 签到界面
 */
public class SineInActivity extends BaseToolBarActivity implements SineInTask {

    @BindView(R.id.id_sine_in_avatar_imageView)
    CircleImageView mAvatarimageView;
    @BindView(R.id.id_account_name_textview)
    TextView mSineInName;
    @BindView(R.id.id_sine_in_tips1)
    TextView mSineInTips1;
    @BindView(R.id.id_sine_in_tips2)
    TextView mSineInTips2;
    @BindView(R.id.id_sine_in_button)
    TextView mSineInButton;
    /**
     * There are seven day slots, each made of a coin text, a date text and an image, and the digit
     * in each name matches the day number used in updateDateDataTask.
     */
    @BindView(R.id.id_sinein_coin1_text)
    TextView mSineInCoin1;
    @BindView(R.id.id_sinein_coin2_text)
    TextView mSineInCoin2;
    @BindView(R.id.id_sinein_coin3_text)
    TextView mSineInCoin3;
    @BindView(R.id.id_sinein_coin4_text)
    TextView mSineInCoin4;
    @BindView(R.id.id_sinein_coin5_text)
    TextView mSineInCoin5;
    @BindView(R.id.id_sinein_coin6_text)
    TextView mSineInCoin6;
    @BindView(R.id.id_sinein_coin7_text)
    TextView mSineInCoin7;
    @BindView(R.id.id_sinein_day1_text)
    TextView mSineInDay1;
    @BindView(R.id.id_sinein_day2_text)
    TextView mSineInDay2;
    @BindView(R.id.id_sinein_day3_text)
    TextView mSineInDay3;
    @BindView(R.id.id_sinein_day4_text)
    TextView mSineInDay4;
    @BindView(R.id.id_sinein_day5_text)
    TextView mSineInDay5;
    @BindView(R.id.id_sinein_day6_text)
    TextView mSineInDay6;
    @BindView(R.id.id_sinein_day7_text)
    TextView mSineInDay7;
    @BindView(R.id.id_sinein_day1_image)
    ImageView mSineInImage1;
    @BindView(R.id.id_sinein_day2_image)
    ImageView mSineInImage2;
    @BindView(R.id.id_sinein_day3_image)
    ImageView mSineInImage3;
    @BindView(R.id.id_sinein_day4_image)
    ImageView mSineInImage4;
    @BindView(R.id.id_sinein_day5_image)
    ImageView mSineInImage5;
    @BindView(R.id.id_sinein_day6_image)
    ImageView mSineInImage6;
    @BindView(R.id.id_sinein_day7_image)
    ImageView mSineInImage7;
    @BindView(R.id.id_sine_in_line_1)
    View mLineView1;
    @BindView(R.id.id_sine_in_line_2)
    View mLineView2;

    /**
     * Set in onCreate, and every request below goes through it, so no click or callback path can
     * run before onCreate.
     */
    private SineInPresenter presenter;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sine_in);
        // Binding has to come before the presenter starts, because the presenter's callbacks write
        // into these fields.
        ButterKnife.bind(this);

        presenter = new SineInPresenter(this, this);

        // Name and avatar come from the app-wide user data, not from the check-in request.
        UserData userData = ApplicationModule.getInstance().getUserData();
        mSineInName.setText(userData.getNick_name());

        // The avatar is set in the SimpleTarget callback rather than loaded straight into the
        // view, and R.drawable.ic_avatar is passed along with the image URL.
        ImageLoader.loadImage(Glide.with(this), userData.getFace_img(), R.drawable.ic_avatar, new SimpleTarget<Drawable>() {
            @Override public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                mAvatarimageView.setImageDrawable(resource);
            }
        });

        // Starts the first fetch, and the day row and button keep their layout state until
        // updateDateDataTask is called.
        presenter.obtionSineInDataTask();

        initSetTabColor();
    }


    /**
     * Only on API 21 and above does this tint the status bar and toolbar with color_red4 and make
     * the navigation bar black; older devices keep the theme colors, including on the toolbar.
     */
    private void initSetTabColor() {
        int color = getResources().getColor(R.color.color_red4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(color);
            window.setNavigationBarColor(Color.BLACK);
            // 设置工具条颜色
            mToolBar.setBackgroundColor(ContextCompat.getColor(SineInActivity.this, R.color.color_red4));
        }
    }

    /**
     * 刷新签到日期
     *
     * @param dataJson
     */
    @Override
    public void updateDateDataTask(String dataJson, String checkinState) {
        // The array is read as 14 objects, two per day: day N takes its date from element 2N-2 and
        // its check-in flag from element 2N-1, so day 3 reads elements 4 and 5. An array shorter
        // than 14 makes these index reads throw before any view changes.
        JSONArray jsonArray = JSONArray.parseArray(dataJson);
        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
        JSONObject jsonObject2 = jsonArray.getJSONObject(1);
        JSONObject jsonObject3 = jsonArray.getJSONObject(2);
        JSONObject jsonObject4 = jsonArray.getJSONObject(3);
        JSONObject jsonObject5 = jsonArray.getJSONObject(4);
        JSONObject jsonObject6 = jsonArray.getJSONObject(5);
        JSONObject jsonObject7 = jsonArray.getJSONObject(6);
        JSONObject jsonObject8 = jsonArray.getJSONObject(7);
        JSONObject jsonObject9 = jsonArray.getJSONObject(8);
        JSONObject jsonObject10 = jsonArray.getJSONObject(9);
        JSONObject jsonObject11 = jsonArray.getJSONObject(10);
        JSONObject jsonObject12 = jsonArray.getJSONObject(11);
        JSONObject jsonObject13 = jsonArray.getJSONObject(12);
        JSONObject jsonObject14 = jsonArray.getJSONObject(13);

        DebugLog.e("updateDateDataTask", dataJson);

        // The coin text of a checked-in day is drawn in color_red3 and every other day in
        // color_black1.
        int checkedInColor = getResources().getColor(R.color.color_red3);
        int notCheckedInColor = getResources().getColor(R.color.color_black1);


        // If either element of a day's pair is null, that day is skipped and keeps whatever date,
        // color and image state it last showed.
        if (jsonObject1 != null && jsonObject2 != null) {
            String dateString = jsonObject1.getString("date");
            mSineInDay1.setText(dateString);
            String checkInState = jsonObject2.getString("isCheckin");
            // Only the exact string "1" counts as checked in; null, "0" or any other value gives
            // the unchecked color and deselects the image.
            if (TextUtils.equals("1", checkInState)) {
                mSineInCoin1.setTextColor(checkedInColor);
                mSineInImage1.setSelected(true);
            } else {
                mSineInCoin1.setTextColor(notCheckedInColor);
                mSineInImage1.setSelected(false);
            }
        }

        if (jsonObject3 != null && jsonObject4 != null) {
            String dateString = jsonObject3.getString("date");
            mSineInDay2.setText(dateString);
            String checkInState = jsonObject4.getString("isCheckin");
            if (TextUtils.equals("1", checkInState)) {
                mSineInCoin2.setTextColor(checkedInColor);
                mSineInImage2.setSelected(true);
            } else {
                mSineInCoin2.setTextColor(notCheckedInColor);
                mSineInImage2.setSelected(false);
            }
        }

        if (jsonObject5 != null && jsonObject6 != null) {
            String dateString = jsonObject5.getString("date");
            mSineInDay3.setText(dateString);
            String checkInState = jsonObject6.getString("isCheckin");
            if (TextUtils.equals("1", checkInState)) {
                mSineInCoin3.setTextColor(checkedInColor);
                mSineInImage3.setSelected(true);
            } else {
                mSineInCoin3.setTextColor(notCheckedInColor);
                mSineInImage3.setSelected(false);
            }
        }

        if (jsonObject7 != null && jsonObject8 != null) {
            String dateString = jsonObject7.getString("date");
            mSineInDay4.setText(dateString);
            String checkInState = jsonObject8.getString("isCheckin");
            if (TextUtils.equals("1", checkInState)) {
                mSineInCoin4.setTextColor(checkedInColor);
                mSineInImage4.setSelected(true);
            } else {
                mSineInCoin4.setTextColor(notCheckedInColor);
                mSineInImage4.setSelected(false);
            }
        }

        if (jsonObject9 != null && jsonObject10 != null) {
            String dateString = jsonObject9.getString("date");
            mSineInDay5.setText(dateString);
            String checkInState = jsonObject10.getString("isCheckin");
            if (TextUtils.equals("1", checkInState)) {
                mSineInCoin5.setTextColor(checkedInColor);
                mSineInImage5.setSelected(true);
            } else {
                mSineInCoin5.setTextColor(notCheckedInColor);
                mSineInImage5.setSelected(false);
            }
        }

        if (jsonObject11 != null && jsonObject12 != null) {
            String dateString = jsonObject11.getString("date");
            mSineInDay6.setText(dateString);
            String checkInState = jsonObject12.getString("isCheckin");
            if (TextUtils.equals("1", checkInState)) {
                mSineInCoin6.setTextColor(checkedInColor);
                mSineInImage6.setSelected(true);
            } else {
                mSineInCoin6.setTextColor(notCheckedInColor);
                mSineInImage6.setSelected(false);
            }
        }

        // Day 7 updates its coin text color and image state like the other days.
        if (jsonObject13 != null && jsonObject14 != null) {
            String dateString = jsonObject13.getString("date");
            mSineInDay7.setText(dateString);
            String checkInState = jsonObject14.getString("isCheckin");
            if (TextUtils.equals("1", checkInState)) {
                mSineInCoin7.setTextColor(checkedInColor);
                mSineInImage7.setSelected(true);
            } else {
                mSineInCoin7.setTextColor(notCheckedInColor);
                mSineInImage7.setSelected(false);
            }
        }

        // checkinState is today's overall flag, separate from the per-day flags. "1" disables the
        // button, labels it 已签到 and clears its selected state, while anything else, null included,
        // enables it with 签 到 and selects it.
        if (TextUtils.equals("1", checkinState)) {
            mSineInButton.setEnabled(false);
            mSineInButton.setText("已签到");
            mSineInButton.setSelected(false);
        } else {
            mSineInButton.setEnabled(true);
            mSineInButton.setText("签 到");
            mSineInButton.setSelected(true);
        }
    }

    /**
     * 刷新签到数据内容
     */
    @Override
    public void updateSineDataTask(String keyTip1, String keyTip2) {
        // Each key is inserted into a string resource as a format argument and the result is
        // parsed as HTML, so markup in either the resource or the key is rendered rather than
        // shown as text.
        mSineInTips1.setText(Html.fromHtml(getString(R.string.string_sine_in_tip1_text, keyTip1)));
        mSineInTips2.setText(Html.fromHtml(getString(R.string.string_sine_in_tip2_text, keyTip2)));
    }


    /**
     * Clicks arrive here through the binding's debouncing listener, and because the button is
     * disabled once today is checked in, a checked-in day sends no further request.
     */
    @OnClick(R.id.id_sine_in_button)
    public void onClick(View view) {
        presenter.obtionSineInTask();
    }


    /**
     * 签到完成后刷新数据并显示结果
     *
     * @param content
     */
    @Override
    public void updateSineInTask(String content) {
        // The day data is requested again first, so the row and button reflect the new check-in
        // whether or not a dialog follows.
        presenter.obtionSineInDataTask();

        // A null or empty content skips the dialog, leaving only the refresh above.
        if (!TextUtils.isEmpty(content)) {
            SineInDialog.Builder builder = new SineInDialog.Builder(SineInActivity.this);
            builder.setWebViewText(content);
            builder.setSureListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Confirming also leaves the screen through onBackPressed, while the cancel
                    // listener below only dismisses the dialog and keeps the screen open.
                    onBackPressed();
                }
            });

            builder.setCanaleListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
}
