/*
 * A CountDownTimer that formats the remaining time with a pattern on each tick and writes it into
 * a TextView it creates itself, clearing the text on finish. Callers configure it through chained
 * setters, then get the view from getmDateTv, which also starts the countdown. Each tick runs
 * DateUtils.getStringByFormat and then setBackgroundSpan, which parses digits and separators from
 * the first string only and reapplies text size and strike-through. Padding is converted from dp
 * to pixels when set; span colours and size are stored for initBackSpanStyle to copy onto a
 * MikyouBackgroundSpan.
 */
package com.briviza.zhongbanglian.widget.countdowntime;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.briviza.zhongbanglian.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description：继承CountDownTimer
 * 在onTick和onFinish时更新显示的文本
 */
public class MikyouCountDownTimer extends CountDownTimer {

    /**
     * 倒计时字体大小
     */
    private int mSpanTextSize;
    /**
     * This default and values passed to setTextSize are used as is by TextView.setTextSize.
     */
    private int mTextSize = 24;
    /**
     * 背景的左边距
     */
    private int mSpanPaddingLeft;
    /**
     * 背景的右边距
     */
    private int mSpanPaddingRight;
    /**
     * 背景的上边距
     */
    private int mSpanPaddingTop;
    /**
     * 背景的下边距
     */
    private int mSpanPaddingBottom;
    /**
     * 倒计时字体颜色
     */
    private int mSpanTextColor;
    /**
     * 分隔符字体颜色
     */
    protected int mGapSpanColor;
    /**
     * 需要显示的view
     */
    protected TextView mDateTv;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 背景drawable
     */
    private int mDrawableId;

    /**
     * 时间字符串中的数字和分隔符
     */
    protected String[] numbers;
    /**
     * Filled by initSpanData from the first formatted string only.
     */
    protected char[] nonNumbers;
    /**
     * 整个倒计时的总时间
     */
    private long mGapTime;
    /**
     * 倒计时的时间间隔时间
     */
    private long mCount = 1000;
    /**
     * 倒计时的格式
     */
    private String mTimePattern = "HH:mm:ss";
    /**
     * 显示的时间字符串
     */
    private String mTimeStr;
    /**
     * 用于产生背景图片
     */
    protected List<MikyouBackgroundSpan> mBackSpanList;
    /**
     * 用于设置文本的颜色
     */
    protected List<ForegroundColorSpan> mTextColorSpanList;

    /**
     * 使用MikyouCountDownTimer的时候，只执行一次(因为onTick方法是循环调用的)
     */
    private boolean flag = false;
    /**
     * 此方法用于是否显示删除线的定义，默认不显示
     */
    private boolean isShowDeleteLine = false;

    /**
     * 构造器,类似CountTimer的
     *
     * @param gapTime           整个倒计时的总时间
     * @param countDownInterval 倒计时的时间间隔时间
     */
    public MikyouCountDownTimer(Context context, long gapTime, int countDownInterval,
                                String setToFormat, int backRes) {
        // The superclass runs the actual countdown with these values; the fields below keep copies
        // for formatting.
        super(gapTime, countDownInterval);
        this.mContext = context;
        this.mGapTime = gapTime;
        this.mCount = countDownInterval;
        this.mDrawableId = backRes;
        this.mTimePattern = setToFormat;

        //初始化data
        mBackSpanList = new ArrayList<>();
        mTextColorSpanList = new ArrayList<>();
        // The view is created here rather than supplied, so callers have to add the result of
        // getmDateTv to their own layout.
        mDateTv = new TextView(context, null);
    }

    /**
     * 构造器，倒计时间隔默认为1000毫秒
     *
     * @param gapTime 总的倒计时时间
     */
    public MikyouCountDownTimer(Context context, long gapTime, String setToFormat, int backRes) {
        this(context, gapTime, 1000, setToFormat, backRes);
    }

    /**
     * 设置倒计时数字的字体大小
     */
    public MikyouCountDownTimer setTimerTextSize(int spanTextSize) {
        this.mSpanTextSize = spanTextSize;
        return this;
    }

    /**
     * 设置文字大小,单位:dp
     */
    public MikyouCountDownTimer setTextSize(int size) {
        mTextSize = size;
        return this;
    }


    /**
     * 此方法用于是否显示删除线
     */
    public MikyouCountDownTimer isShowDeleteLine(boolean isDeleteLine) {
        // Read on every setBackgroundSpan call, so a change shows on the next tick.
        isShowDeleteLine = isDeleteLine;
        return this;
    }

    /**
     * 设置时间显示的内边距(dp)
     */
    public MikyouCountDownTimer setTimerPadding(int spanPaddingLeft, int spanPaddingTop,
                                                int spanPaddingRight, int spanPaddingBottom) {
        // Converted to pixels immediately through dip2px, so the stored values are already in px.
        this.mSpanPaddingLeft = dip2px(spanPaddingLeft);
        this.mSpanPaddingBottom = dip2px(spanPaddingBottom);
        this.mSpanPaddingRight = dip2px(spanPaddingRight);
        this.mSpanPaddingTop = dip2px(spanPaddingTop);
        return this;
    }

    /**
     * 设置字符串显示字体颜色
     */
    public MikyouCountDownTimer setTimerTextColor(int spanTextColor) {
        this.mSpanTextColor = spanTextColor;
        return this;
    }

    /**
     * 设置分隔符的颜色
     */
    public MikyouCountDownTimer setTimerGapColor(int spanGapColor) {
        this.mGapSpanColor = spanGapColor;
        return this;
    }

    //对外公共方法，设置样式并，给TextView添加text
    public void setBackgroundSpan(String data) {
        //仅做一次初始化
        if (!flag) {
            //初始化 -- 解析分隔符和数字
            initSpanData(data);
            // Set after parsing so later ticks skip it; numbers and nonNumbers therefore reflect
            // only the first string, even if later strings differ in length.
            flag = true;
        }
        //显示数据
        mDateTv.setText(data);
        //设置字体大小
        mDateTv.setTextSize(mTextSize);
        if (isShowDeleteLine) {
            // Only the strike-through flag is added; the other paint flags are kept.
            mDateTv.setPaintFlags(mDateTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Clearing with & ~ removes only the strike-through bit and keeps the other paint
            // flags.
            mDateTv.setPaintFlags(mDateTv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * 初始化数字样式,用于解析传入的字符串
     */
    public void initSpanData(String data) {
        //解析出时间字符串中的数字
        numbers = TimerUtils.getNumInTimerStr(data);
        //除数字外的分割符
        nonNumbers = TimerUtils.getNonNumInTimerStr(data);
    }

    protected void initBackSpanStyle(MikyouBackgroundSpan backSpan) {
        // Copies the configured padding, text colour and span text size onto the given span.
        backSpan.setTimerPadding(mSpanPaddingLeft, mSpanPaddingTop, mSpanPaddingRight, mSpanPaddingBottom);
        backSpan.setTimerTextColor(mSpanTextColor);
        backSpan.setTimerTextSize(mSpanTextSize);
    }


    // countdowntimer 倒计时 函数
    @Override
    public void onTick(long millisUntilFinished) {
        // Zero or negative remaining time is skipped, leaving the last text until onFinish clears
        // it.
        if (millisUntilFinished > 0) {
            //转换成需要的时间格式进行显示UI
            mTimeStr = DateUtils.getStringByFormat(millisUntilFinished, mTimePattern);
            //update the text showed
            setBackgroundSpan(mTimeStr);
        }
    }

    @Override
    public void onFinish() {
        // The display is cleared rather than showing a zero time.
        mDateTv.setText("");
    }

    public TextView getmDateTv() {
        // Each call starts the countdown again from the full total, because CountDownTimer.start
        // restarts from the configured duration.
        startTimer();
        return mDateTv;
    }

    public void cancelTimer() {
        cancel();
    }


    public void startTimer() {
        start();
    }

    public String getmTimeStr() {
        return mTimeStr;
    }

    /**
     * 单位转换
     */
    int dip2px(float dpValue) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

}
