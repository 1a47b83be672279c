/*
 * Shows a merchant's after-sales refund request for one order and lets the merchant agree to it or
 * reject it. onCreate reads the order number from the launching intent and sets up the goods list.
 * onResume asks StoreRefundMessagePresenter for the order detail each time the screen is shown.
 * callBackOrderDetailTask fills the list and sets the status text, express link and action buttons
 * from the refund type and status. The click handler sends agree or reject through the same
 * presenter, whose success callback closes the screen, so every request uses the order number read
 * in onCreate.
 */
package com.briviza.zhongbanglian.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.briviza.zhongbanglian.presenter.StoreRefundMessagePresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.StoreRefundMessageTask;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.Toaster;

/**
 * 商家售后订单详情
 */
public class StoreOrderRefundActivity extends BaseToolBarActivity implements StoreRefundMessageTask {

    @BindView(R.id.id_store_order_refund_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_store_refund_why_textView)
    TextView mOrderWhyTextView;
    @BindView(R.id.id_order_refund_express)
    TextView mExpressButton;
    @BindView(R.id.id_store_refund_agree_button)
    Button mAgreeButton;
    @BindView(R.id.id_store_refund_unagree_button)
    Button mUnagreeButton;
    @BindView(R.id.id_store_refund_instructions_editText)
    EditText mRemarkEditText;
    @BindView(R.id.id_order_refund_button_layout)
    RelativeLayout mButtonRelativeLayout;
    @BindView(R.id.id_order_refund_remark_linearLayout)
    LinearLayout mRemarkLinearLayout;
    /**
     * Receives a freshly built section list on every detail callback.
     */
    private OrderRefundDetailAdapter mOrderAdapter;
    private StoreRefundMessagePresenter mPresenter;
    /**
     * Order number from the "_data" intent extra, passed unchanged to every presenter call and to
     * the express screen.
     */
    private String mOrderSN;
    /**
     * Remark text, re-read from the edit box on every click.
     */
    private String mRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_order_refund);
        ButterKnife.bind(this);

        mOrderSN = getIntent().getStringExtra("_data");
        mOrderAdapter = new OrderRefundDetailAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mOrderAdapter);
        // Underlines the express text so it reads as a link; whether it is visible is decided
        // later by the refund status.
        mExpressButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mPresenter = new StoreRefundMessagePresenter(this, this);
    }

    @Override
    public void callBackOrderDetailTask(OrderDetail order) {
        // On a null detail nothing is touched, so the list and labels keep their previous
        // contents.
        if (order == null) {
            return;
        }
        List<SectionData> sectionDataList = new ArrayList<>();
        // Each goods item becomes a "value" section and first gets the order's type copied in, so
        // the adapter can draw the row without the order.
        for (GoodsData goods : order.getGoods_list()) {
            goods.setOrder_type(order.getOrder_type());
            sectionDataList.add(new SectionData("value", goods));
        }
        // The whole order is added as a trailing "footer" section only when a refund reason
        // exists, so two goods plus a reason give three sections.
        if (order.getRefund_reson() != null) {
            sectionDataList.add(new SectionData("footer", order));
        }
        mOrderAdapter.setDataList(sectionDataList);
        mOrderAdapter.notifyDataSetChanged();

        // For orders not marked as refunds, the list is filled but the status text, link and
        // buttons stay as the layout declares them.
        if (!order.is_refund()) {
            return;
        }
        // Type "1" always hides the express link. "rejected", "audited" and "finished" each hide
        // the buttons and remark box and set their own text. Any other status keeps the generic
        // refund text with the buttons shown.
        if ("1".equals(order.getRefund_type())) {
            mOrderWhyTextView.setText(getString(R.string.string_dialog_redund_view_refund_text));
            mExpressButton.setVisibility(View.GONE);
            if ("rejected".equals(order.getRefund_status())) {
                mButtonRelativeLayout.setVisibility(View.GONE);
                mRemarkLinearLayout.setVisibility(View.GONE);
                mOrderWhyTextView.setText(getString(R.string.string_dialog_redund_view_refund_unagree_text));
            } else if ("audited".equals(order.getRefund_status())) {
                mButtonRelativeLayout.setVisibility(View.GONE);
                mRemarkLinearLayout.setVisibility(View.GONE);
                mOrderWhyTextView.setText(getString(R.string.string_dialog_redund_view_refund_agree_text));
            } else if ("finished".equals(order.getRefund_status())) {
                mButtonRelativeLayout.setVisibility(View.GONE);
                mRemarkLinearLayout.setVisibility(View.GONE);
                mOrderWhyTextView.setText(getString(R.string.string_dialog_redund_view_refund_finish_text));
            }
        } else if ("2".equals(order.getRefund_type())) {
            // Type "2": for example, "refunding" sets the wait-express title and shows the express
            // link while the buttons stay. "rejected" hides the buttons and remark box, "finished"
            // hides only the buttons, and both goods-return states share one text. Statuses not
            // listed change nothing.
            switch (order.getRefund_status()) {
                case "wait_return_goods":
                    mOrderWhyTextView.setText(getString(R.string.string_dialog_redund_view_goods_text));
                    break;
                case "returning_goods":
                    mOrderWhyTextView.setText(getString(R.string.string_dialog_redund_view_goods_text));
                    break;
                case "refunding":
                    mOrderWhyTextView.setText(getString(R.string.string_store_redund_wait_express_title_text));
                    mExpressButton.setVisibility(View.VISIBLE);
                    break;
                case "rejected":
                    mOrderWhyTextView.setText(getString(R.string.string_store_redund_unagree_title_text));
                    mButtonRelativeLayout.setVisibility(View.GONE);
                    mRemarkLinearLayout.setVisibility(View.GONE);
                    break;
                case "audited":
                    mOrderWhyTextView.setText(getString(R.string.string_store_redund_wait_audited_title_text));
                    break;
                case "finished":
                    mOrderWhyTextView.setText(getString(R.string.string_store_redund_message_finish_text));
                    mButtonRelativeLayout.setVisibility(View.GONE);
                    break;
            }

        }
    }

    @OnClick({R.id.id_order_refund_express, R.id.id_store_refund_agree_button,
            R.id.id_store_refund_unagree_button})
    public void onClick(View view) {
        // The remark is read before the switch, so agree and reject both send whatever is typed at
        // that moment; agree also accepts an empty remark.
        mRemark = mRemarkEditText.getText().toString();
        switch (view.getId()) {
            case R.id.id_order_refund_express:
                // The express screen receives the same order number this screen was opened with.
                JumpUtils.startExpressAction(this, mOrderSN);
                onBackPressed();
                break;
            case R.id.id_store_refund_agree_button:
                mPresenter.obtainRefundAgreeTask(mOrderSN, "agree", mRemark);
                break;
            case R.id.id_store_refund_unagree_button:
                // Rejection needs a reason: an empty remark only shows a toast and sends nothing.
                if (TextUtils.isEmpty(mRemark)) {
                    Toaster.show(this, "请填写拒绝原因");
                    return;
                }
                mPresenter.obtainRefundAgreeTask(mOrderSN, "reject", mRemark);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the detail whenever the screen comes back
        // to the foreground, so status changes made elsewhere show up.
        mPresenter.obtainOrderDetailTask(mOrderSN);
    }

    @Override
    public void callBackRefundAgreeTask() {
        // Runs after an agree or reject request succeeds: confirms with a toast and leaves the
        // screen.
        Toaster.show(this, "处理成功");
        onBackPressed();
    }
}
