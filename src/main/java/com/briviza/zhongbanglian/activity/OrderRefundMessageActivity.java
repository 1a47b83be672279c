/*
 * Shows the state of one order's refund. It loads the order detail for the order number passed as
 * the "_data" extra, lists the goods and the refund reason in a RecyclerView, and sets titles and
 * messages by refund type and status. A Handler-driven runnable counts down to the refund end time
 * once a second. The countdown is stopped for the audited and finished statuses, after a cancel,
 * and in onDestroy. Cancelling goes through OrderRefundCancelPresenter and comes back in
 * callBackRefundCancelTask, while the modify click and the wait_return_goods status hand off to
 * the refund activity and close this one.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.OrderRefundDetailAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.OrderDetail;
import com.briviza.zhongbanglian.model.SectionData;
import com.briviza.zhongbanglian.presenter.OrderDetailPresenter;
import com.briviza.zhongbanglian.presenter.OrderRefundCancelPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.OrderDetailTask;
import com.briviza.zhongbanglian.view.OrderRefundCancelTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderRefundMessageActivity extends BaseToolBarActivity implements OrderDetailTask,OrderRefundCancelTask {

    @BindView(R.id.id_recyclerView)RecyclerView mRecyclerView;
    @BindView(R.id.id_refund_messages_button_RelativeLayout)RelativeLayout mRelativeLayout;
    @BindView(R.id.id_refund_message_title_textView)TextView mTitleTextView;//标题
    @BindView(R.id.id_refund_message_title_type_textView)TextView mTitleTypeTextView;//标题
    @BindView(R.id.id_refund_message_time_textView)TextView mTimeTextView;//时间
    @BindView(R.id.id_refund_message_textView)TextView mMesageTextView;//内容
    @BindView(R.id.id_refund_messages_textView)TextView mMesagesTextView;//提示
    @BindView(R.id.id_order_refund_modify_button)Button mModifyButton;//修改
    private OrderRefundDetailAdapter mOrderAdapter;
    private OrderDetailPresenter mPresenter;
    private OrderRefundCancelPresenter mCancelPresenter;
    /**
     * Order number taken from the launching intent; it is reused for the detail request, the
     * cancel request and both jumps to the refund activity.
     */
    private String mOrderSN;
    private String mFinishTime;//退款结束时间
    /**
     * Milliseconds from now to mFinishTime, minus BEIJING_TIME; the runnable adds that offset back
     * as d.
     */
    private long countdownTime;
    /**
     * Eight hours in milliseconds; it is subtracted when the countdown starts and added back on
     * each tick.
     */
    private long BEIJING_TIME = 8*60*60*1000;
    private long ONE_DAY_TIME = 24*60*60*1000;
    private long ONE_HOUR_TIME = 60*60*1000;
    private long ONE_MINITE_TIME = 60*1000;
    private long ONE_SECOND_TIME = 1000;
    private long chaoshitime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund_message);
        // Binding must come before initializeView, which uses mRecyclerView.
        ButterKnife.bind(this);
        initializeView();
        mOrderSN = getIntent().getStringExtra("_data");
        mPresenter = new OrderDetailPresenter(this,this);
        mPresenter.obtainOrderDetailTask(mOrderSN);
        // Created after the detail request has been issued, but still before any click can reach
        // the undo case in onClick.
        mCancelPresenter = new OrderRefundCancelPresenter(this,this);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.id_order_refund_undo_button,R.id.id_order_refund_modify_button})
    public void onClick(View view){
        // Both buttons share this handler, and the id of the bound view selects the action.
        switch (view.getId()){
            case R.id.id_order_refund_undo_button:
                //撤销
                mCancelPresenter.obtionRefundCancel(mOrderSN);
                break;
            case R.id.id_order_refund_modify_button:
                //修改
                JumpUtils.startOrderRefundAction(this,mOrderSN,"modify");
                // Leaves this screen through onBackPressed right after starting the refund
                // activity in "modify" mode.
                this.onBackPressed();
                break;
        }
    }

    /**
     * 初始化
     */
    private void initializeView() {
        mOrderAdapter = new OrderRefundDetailAdapter(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mOrderAdapter);
    }

    @Override
    public void updateOrderDetailTask(OrderDetail data) {
        // A null detail leaves the screen unchanged and starts no countdown.
        if (data == null){
            return;
        }
        // The end time is read and the countdown posted before the status switch, so the audited
        // and finished cases below cancel a runnable that was only just posted, before its first
        // tick.
        mFinishTime = data.getRefund_end_time();
        initTimeDuring();
        List<SectionData> dataList = new ArrayList<>();
        // Each goods item becomes a "value" section and gets the order's type copied into it;
        // getGoods_list must not be null here.
        for (GoodsData detail:data.getGoods_list()){
            detail.setOrder_type(data.getOrder_type());
            SectionData sectionData = new SectionData("value",detail);
            dataList.add(sectionData);
        }
        // A "footer" section carrying the whole detail is added only when a refund reason exists,
        // and it always comes after all goods sections.
        if (data.getRefund_reson() != null){
            SectionData sectionData = new SectionData("footer",data);
            dataList.add(sectionData);
        }
        mOrderAdapter.setDataList(dataList);
        mOrderAdapter.notifyDataSetChanged();
        // Titles and status texts are set only when is_refund is true; otherwise only the list
        // changes.
        if (data.is_refund()){
            // Refund types "1" and "2" pick different title, subtitle and prompt strings; any
            // other type keeps the layout's own text.
            if ("1".equals(data.getRefund_type())){
                setTitle(getString(R.string.string_dialog_redund_protolo_title_text));
                mTitleTextView.setText(getString(R.string.string_store_redund_message_order_text));
                mTitleTypeTextView.setText("(" + getString(R.string.string_dialog_redund_view_refund_text) + ")");
                mMesagesTextView.setText(getString(R.string.string_store_redund_text));
            }else if ("2".equals(data.getRefund_type())){
                setTitle(getString(R.string.string_dialog_redund_protolo_title2_text));
                mTitleTextView.setText(getString(R.string.string_store_redund_message_order_text));
                mTitleTypeTextView.setText("(" + getString(R.string.string_dialog_redund_view_goods_text) + ")");
                mMesagesTextView.setText(getString(R.string.string_store_redund_goods_text));
            }
            // A switch on a null String throws NullPointerException, so getRefund_status must not
            // be null; statuses not listed change no further views.
            switch (data.getRefund_status()){
                //等待审核
                case "refunding":
                    if ("1".equals(data.getRefund_type())){
                        mMesageTextView.setText(getString(R.string.string_store_redund_message_refunding_text));
                    }else {
                        // For any type other than "1", the button row and the prompt are hidden
                        // while the refund is waiting.
                        mMesageTextView.setText(getString(R.string.string_store_redund_message_refunding_goods_text));
                        mRelativeLayout.setVisibility(View.GONE);
                        mMesagesTextView.setVisibility(View.GONE);
                    }
                    break;
                //审核通过，退货
                case "wait_return_goods":
                    // For this status the screen hands off to the refund activity with mode "s"
                    // and closes itself.
                    JumpUtils.startOrderRefundAction(this,mOrderSN,"s");
                    this.onBackPressed();
                    break;
                // 退货中
                case "returning_goods":
                    mMesageTextView.setText(getString(R.string.string_store_redund_message_refunding_text));
                    break;
                //拒绝
                case "rejected":
                    // The rejected case relabels mModifyButton and hides the time view.
                    mMesageTextView.setText(getString(R.string.string_store_redund_message_rejected_text));
                    mTitleTextView.setText(getString(R.string.string_store_redund_message_order_over_text));
                    mModifyButton.setText(getString(R.string.string_store_redund_modify_button_text));
                    mTimeTextView.setVisibility(View.GONE);
                    break;
                //  商户待收货
                case "audited":
                    handler.removeCallbacks(runable);
                    mRelativeLayout.setVisibility(View.GONE);
                    mTitleTextView.setText(getString(R.string.string_store_redund_message_order_over1_text));
                    mMesagesTextView.setVisibility(View.GONE);
                    mTitleTypeTextView.setVisibility(View.GONE);
                    mMesageTextView.setText(getString(R.string.string_store_redund_message_returning_goods2_text));
                    if (!TextUtils.isEmpty(data.getRefund_complete_time())){
                        mTimeTextView.setVisibility(View.VISIBLE);
                        mTimeTextView.setText(data.getRefund_complete_time());
                    }
                    break;
                case "finished":
                    handler.removeCallbacks(runable);
                    // Here the time view shows the raw end-time string instead of a countdown.
                    mTimeTextView.setText(data.getRefund_end_time());
                    mTitleTextView.setText(getString(R.string.string_store_redund_message_finish_text));
                    mMesageTextView.setText(getString(R.string.string_store_redund_message_message_finish_text));
                    mRelativeLayout.setVisibility(View.GONE);
                    mMesageTextView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 初始化时间
     */
    private void initTimeDuring(){
        // With no end time, no countdown is posted.
        if (mFinishTime == null){
            return;
        }
        // The end time is parsed in the device's default time zone; an unparseable string is only
        // logged, and no countdown starts.
        SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date  mDate1 = sdf.parse(mFinishTime);
            // Example: for an end time 2 h 5 min ahead, this gives 7,500,000 − 28,800,000 =
            // −21,300,000 ms.
            countdownTime = mDate1.getTime() - new Date().getTime() - BEIJING_TIME;
            // The first tick comes after one second; from then on the runnable reposts itself.
            handler.postDelayed(runable, 1000);//每秒执行一次runnable.
        } catch (ParseException exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Created while the activity is constructed on the main thread, so it posts to the main looper
     * and the runnable may touch views.
     */
    Handler handler = new Handler();
    Runnable runable = new Runnable() {
        @Override
        public void run() {
            // Each tick subtracts one second, and d then approximates the true remaining time, the
            // end time minus now.
            countdownTime = countdownTime - ONE_SECOND_TIME;
            long d = countdownTime + BEIJING_TIME;
            String FORMAT_SECOND = "ss秒";
            String FORMAT_MINUTE = "mm分ss秒";
            String FORMAT_HOUR = "HH时mm分ss秒";
            String FORMAT_DAY = "dd天HH时mm分ss秒";
            // The formats print countdownTime as an instant in the default zone; in a UTC+8 zone,
            // that instant's clock fields equal d's hours, minutes and seconds. For example, d =
            // 7,500,000 ms (2 h 5 min) picks the hour branch and shows 02时05分00秒.
            SimpleDateFormat sck=new SimpleDateFormat(FORMAT_SECOND);
            SimpleDateFormat fck=new SimpleDateFormat(FORMAT_MINUTE);
            SimpleDateFormat dfs=new SimpleDateFormat(FORMAT_HOUR);
            SimpleDateFormat df=new SimpleDateFormat(FORMAT_DAY);
            String  HMS = "";
            if(d < ONE_MINITE_TIME && d >= 0){
                HMS=sck.format(countdownTime);
            }else if( d >= ONE_MINITE_TIME && d < ONE_HOUR_TIME){
                HMS=fck.format(countdownTime);
            }else if( d >= ONE_HOUR_TIME && d < ONE_DAY_TIME){
                HMS=dfs.format(countdownTime );
            }else if( d >= ONE_DAY_TIME){
                // Day-of-month starts at 1, so one day is subtracted first; for d of 1 day and 3
                // h, this shows 01天03时00分00秒.
                HMS=df.format(countdownTime - ONE_DAY_TIME);
            }
            // When d is negative no branch above matched, so HMS is empty and the view is blanked
            // without the prefix.
            if (d >= 0){
                mTimeTextView.setText("还剩下" + HMS);
            }else {
                mTimeTextView.setText(HMS);
            }
            // Reposting keeps the countdown running, past zero as well, until removeCallbacks is
            // called.
            handler.postDelayed(this, 1000);//每秒执行一次runnable.
        }
    };

    /**
     * 撤销退款
     */
    @Override
    public void callBackRefundCancelTask() {
        // Called through OrderRefundCancelTask; it stops the countdown and shows the current local
        // time as the close time.
        handler.removeCallbacks(runable);
        long l = new Date().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        mTitleTextView.setText(getString(R.string.string_store_redund_message_close_text));
        mMesageTextView.setText(getString(R.string.string_store_redund_message_message_close_text));
        mTimeTextView.setText(sdf.format(l));
        mTimeTextView.setVisibility(View.VISIBLE);
        mRelativeLayout.setVisibility(View.GONE);
        mMesagesTextView.setVisibility(View.GONE);
    }

    @Override
    public void callBackOrderReceivedTask() {

    }

    @Override
    protected void onDestroy() {
        // Removing the runnable keeps it from touching views once the activity is gone and drops
        // the handler's reference to it.
        handler.removeCallbacks(runable);
        super.onDestroy();
    }

}
