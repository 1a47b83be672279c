/*
 * Runs the refund request screen for one order, picked by the "_data" intent extra, with "_type"
 * choosing between a new request and a "modify" save. On start it asks one presenter for the order
 * detail and another for the courier list. The detail fills the product list and price rows, and
 * picks what to show: either the tabs for refund only and refund with goods return, or the
 * return-shipping form for an order already waiting for returned goods. A tab click or the detail
 * callback sets `type`, and the submit button uses `type` and `mType` to pick which refund
 * presenter call to send. The reason comes from a dialog, the courier from a picker fragment, and
 * the proof photo from the image picker through the upload presenter; success callbacks close the
 * screen.
 */
package com.briviza.zhongbanglian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.briviza.zhongbanglian.adapter.ImageListAdapter;
import com.briviza.zhongbanglian.adapter.OrderRefundDetailAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.CancelOrderDialog;
import com.briviza.zhongbanglian.fragment.StorePickerExpressFragment;
import com.briviza.zhongbanglian.model.ExpressListData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.ImageData;
import com.briviza.zhongbanglian.model.OrderDetail;
import com.briviza.zhongbanglian.model.SectionData;
import com.briviza.zhongbanglian.presenter.OrderDetailPresenter;
import com.briviza.zhongbanglian.presenter.OrderRefundPresenter;
import com.briviza.zhongbanglian.presenter.StoreDeliveryGoodsPresenter;
import com.briviza.zhongbanglian.presenter.UploadPhotoPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.OrderDetailTask;
import com.briviza.zhongbanglian.view.OrderRefundTask;
import com.briviza.zhongbanglian.view.StoreDeliveryGoodsTask;
import com.briviza.zhongbanglian.view.UploadPhotoTask;
import com.briviza.zhongbanglian.widget.SquareImageView;
import com.briviza.zhongbanglian.widget.UIOrderRefundView;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.view.recyclerview.compat.MergeRecyclerAdapter;
import me.pelsatix.android.view.recyclerview.itemclick.ItemClickSupport;
import me.pelsatix.android.view.recyclerview.itemclick.OnItemClickListener;
import me.pelsatix.imagepicker.util.ImagePicker;

public class OrderRefundActivity extends BaseToolBarActivity implements OrderDetailTask, StoreDeliveryGoodsTask, StorePickerExpressFragment.OnItemChangedListener, OrderRefundTask, UploadPhotoTask {

    /**
     * The three keys below are the only values stored in `type`; the audited key is set only from
     * the order detail, and it skips the reason check and sends the return-after-refund request.
     */
    private static String ORDER_REFUND_AUDITED = "ORDER_REFUND_AUDITED"; //已经审核的订单
    private static String ORDER_RETUND = "ORDER_RETUND"; //仅退款
    private static String ORDER_RETUND_GOODS = "ORDER_RETUND_GOODS"; //退货退款

    @BindView(R.id.id_order_choice_linearLayout) LinearLayout mChoiceLinearLayout; //仅退款/退货退款
    @BindView(R.id.id_widget_order_fill_linearLayout) LinearLayout mFillLinearLayout; // 表格

    @BindView(R.id.id_redund_order_price_textView) TextView mOrderPriceTextView; //商品价格
    @BindView(R.id.id_redund_order_price_express_textView) TextView mRefundPreceExpressTextView; // 运费
    @BindView(R.id.id_redund_order_price_all_textView) TextView mRefungdPriceAllTextView; //退款

    @BindView(R.id.id_refund_express_num_editText) EditText mExpressNumEditText; //物流单号
    @BindView(R.id.id_refund_instructions_editText) EditText mRefundInstructionsEditText; //退货说明
    @BindView(R.id.id_refund_why_textView) TextView mRefundWhyTextView; //退款原因
    @BindView(R.id.id_refund_express_region_textView) TextView mExpressRegionTextView; //物流公司

    @BindView(R.id.id_refund_company_linearLayout) LinearLayout mExpressCompanyLayout; // 填写退货物流公司
    @BindView(R.id.id_refund_express_num_linearLayout) LinearLayout mExpressEditeLayout;//填写退货物流单号
    @BindView(R.id.id_refund_price_linearLayout) LinearLayout mRefundPriceLayout; // 退款金额
    @BindView(R.id.id_refund_instructions_linearLayout) LinearLayout mRefundInstructionsLayout; //退货说明
    @BindView(R.id.id_refund_why_linearLayout) LinearLayout mRefundWhyLayout; //退款原因

    @BindView(R.id.id_refund_photo_linearLayout) LinearLayout mRefundPhotoLayout; //退款凭证图片

    @BindView(R.id.id_refund_sure_button) Button mRefundSureButton; //按钮
    @BindView(R.id.id_refund_order_credentials_imageView) SquareImageView mCredentialsImageView; //拍照
    @BindView(R.id.id_order_refund_recyclerView) RecyclerView mRecyclerView; // 订单商品列表
    @BindView(R.id.id_widget_refungd_recyclerView) RecyclerView mRefundRecyclerView; //照片详情列表
    @BindView(R.id.id_order_refund_relativeLayout) RelativeLayout mRefundRelativeLayout; //仅退款选项卡
    @BindView(R.id.id_order_refund_goods_relativeLayout) RelativeLayout mRefundGoodsRelativeLayout; //退货退款选项卡

    /**
     * Null until an upload callback sets it from the first returned image; it is passed as it
     * stands to the refund requests.
     */
    private String mPhotoUrl; //照片地址
    private String mRemark; //备注
    private String mOrderSN;
    /**
     * Null until the reason dialog is confirmed; submit refuses to send while it is null, unless
     * `type` is the audited key.
     */
    private String mRefundWhy; //退款原因
    private String mExpressNUm; // 退货单号
    /**
     * Taken from the "_type" extra; the value "modify" sends every submit to the save-refund
     * request, whatever `type` holds.
     */
    private String mType;
    private OrderDetailPresenter mPresenter;
    private UIOrderRefundView mRedundView;
    private OrderDetail mOederDetail;
    private StorePickerExpressFragment mPickerFragment;
    private StoreDeliveryGoodsPresenter mExpressPresenter;
    private OrderRefundDetailAdapter mOrderAdapter;
    /**
     * Null until updataExpressListDataTask runs; until then the courier row does nothing.
     */
    private List<ExpressListData> mExpressData; //物流公司列表
    private OrderRefundPresenter mRefundPresenter;

    /**
     * Null until a tab is clicked or the order detail marks the order as audited.
     */
    private String type;
    /**
     * Holds getField() of the picked courier, while getValue() is only displayed; it is sent with
     * the modify and return-after-refund requests.
     */
    private String tvExpressName;
    private String tvExpressNum;

    private UploadPhotoPresenter mPhotoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initializeView and before the requests start, because both the
        // view setup and the detail callback touch bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        mOrderSN = intent.getStringExtra("_data");
        mType = intent.getStringExtra("_type");

        initializeView();

        mPresenter = new OrderDetailPresenter(this, this);
        // The detail reply fills the product list and decides which panel shows; the courier list
        // reply only stores data for the picker.
        mPresenter.obtainOrderDetailTask(mOrderSN);
        mExpressPresenter = new StoreDeliveryGoodsPresenter(this, this);
        mExpressPresenter.obtionExpressListDataTask();

        mRefundPresenter = new OrderRefundPresenter(this, this);
        mPhotoPresenter = new UploadPhotoPresenter(this, this);
    }

    /**
     * Sets up the proof photo grid with five cells per row, and attaches the click listener held
     * in the `listener` field.
     */
    private void initPhoto() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);

        mRefundRecyclerView.setHasFixedSize(true);
        mRefundRecyclerView.setLayoutManager(layoutManager);
        mRefundRecyclerView.setAdapter(new ImageListAdapter(this));

        ItemClickSupport.addTo(mRefundRecyclerView).setOnItemClickListener(listener);

        ImageListAdapter adapter = (ImageListAdapter) mRefundRecyclerView.getAdapter();
    }

    OnItemClickListener listener;

    /**
     * Wraps the product adapter in a merge adapter; mOrderAdapter is kept so updateOrderDetailTask
     * can fill it later.
     */
    private void initializeView() {

        MergeRecyclerAdapter mergeRecyclerAdapter = new MergeRecyclerAdapter();
        LinearLayoutManager giftLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(giftLayoutManager);
        mRecyclerView.setAdapter(mergeRecyclerAdapter);

        mOrderAdapter = new OrderRefundDetailAdapter(this);
        mergeRecyclerAdapter.addAdapter(mOrderAdapter);
    }

    /**
     * The courier and reason rows open their pickers. Each tab hides the choice panel, shows the
     * form, sets `type`, retitles the screen and button, and reveals the reason and instructions
     * rows. Neither tab shows the courier rows; those appear only in the audited branch of
     * updateOrderDetailTask.
     */
    @OnClick({ R.id.id_refund_company_linearLayout, R.id.id_refund_why_linearLayout, R.id.id_order_refund_relativeLayout, R.id.id_order_refund_goods_relativeLayout }) public void onChoice(View view) {
        switch (view.getId()) {
            case R.id.id_refund_company_linearLayout: //物流公司
                initRetundExpress();
                break;
            case R.id.id_refund_why_linearLayout: //退款原因
                initRefundWhy();
                break;
            case R.id.id_order_refund_relativeLayout:
                mFillLinearLayout.setVisibility(View.VISIBLE);
                mChoiceLinearLayout.setVisibility(View.GONE);
                type = ORDER_RETUND;
                mRefundSureButton.setText(getString(R.string.string_dialog_redund_protolo_title_text));
                setTitle(getString(R.string.string_dialog_redund_protolo_title_text));
                initReturn();
                break;
            case R.id.id_order_refund_goods_relativeLayout:
                mFillLinearLayout.setVisibility(View.VISIBLE);
                mChoiceLinearLayout.setVisibility(View.GONE);
                type = ORDER_RETUND_GOODS;
                mRefundSureButton.setText("申请退款退货");
                setTitle("申请退款退货");
                initReturn();
                break;
        }
    }

    /**
     * Reads both text fields fresh on each press, so edits made after an earlier press are picked
     * up.
     */
    @OnClick(R.id.id_refund_sure_button) public void onClickSure(View view) {

        mRemark = mRefundInstructionsEditText.getText().toString();
        mExpressNUm = mExpressNumEditText.getText().toString();

        // A reason is required for the two tab types but not for the audited return step, which
        // sends no reason.
        if (!ORDER_REFUND_AUDITED.equals(type)) {
            if (mRefundWhy == null) {
                Toaster.show(this, "请选择退款原因");
                return;
            }
        }

        // Example: with mType "modify", a press sends save-refund with remark, reason, photo url,
        // tracking number and courier field, even when `type` was never set.
        if ("modify".equals(mType)) {
            mRefundPresenter.obtionSaveRefund(mOrderSN, mRemark, mRefundWhy, mPhotoUrl, mExpressNUm, tvExpressName);
        } else {
            // For example, `type` set to the refund-only key with a reason chosen sends the
            // apply-refund request; the photo url stays null if no upload finished.
            if (type.equals(ORDER_RETUND)) {
                mRefundPresenter.obtionOrderApplyRefund(mOrderSN, mRemark, mRefundWhy, mPhotoUrl);
            } else if (type.equals(ORDER_RETUND_GOODS)) {
                mRefundPresenter.obtionOrderApplyRefundGoods(mOrderSN, mRemark, mRefundWhy, mPhotoUrl);
            } else {
                // Reached for the audited key; it sends the courier field and tracking number
                // instead of the reason and photo.
                mRefundPresenter.obtionApplyRefundAfterReturn(mOrderSN, mRemark, tvExpressName, mExpressNUm);
            }
        }

    }

    @OnClick(R.id.id_refund_order_credentials_imageView) public void onImageViewClick() {
        new ImagePicker.Builder(this).start();

    }

    /**
     * Cancelled or failed picks return early. The request code is not checked, so any OK result
     * that carries an "OutputList" extra is used. Only a non-empty list goes to the upload
     * presenter, tagged "goods".
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        ArrayList<String> resultPhoneList = data.getStringArrayListExtra("OutputList");

        if (resultPhoneList != null && resultPhoneList.size() > 0) {
            mPhotoPresenter.compressBitmapToThumbnail(resultPhoneList, "goods");
        }

    }

    /**
     * Does nothing until the courier list has arrived. One fragment is kept and reused across
     * taps, and its data is reset before each show.
     */
    private void initRetundExpress() {
        if (mExpressData == null) {
            return;
        }
        if (mPickerFragment == null) {
            mPickerFragment = new StorePickerExpressFragment();
        }
        mPickerFragment.setmDataList(mExpressData);
        mPickerFragment.showFragment(getSupportFragmentManager());

    }

    /**
     * Builds a new dialog on each tap with empty button labels. Confirm copies the dialog's text
     * into mRefundWhy and the reason row; cancel only closes it, so any earlier reason is kept.
     */
    private void initRefundWhy() {
        final CancelOrderDialog.Builder mBuilder = new CancelOrderDialog.Builder(this);

        mBuilder.setCancelTextView("", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        mBuilder.setSureTextView("", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {

                String userRemark = mBuilder.getUserRemark();
                DebugLog.i("getUserRemark--->>", userRemark);

                mRefundWhy = userRemark;
                mRefundWhyTextView.setText(userRemark);

                dialogInterface.dismiss();
            }
        });

        mBuilder.create().show();
    }

    /**
     * 初始化退货信息
     */
    private void initReturnGoods() {
        mExpressEditeLayout.setVisibility(View.VISIBLE);
        mExpressCompanyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化退货
     */
    private void initReturn() {
        mRefundWhyLayout.setVisibility(View.VISIBLE);
        mRefundInstructionsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A null detail is ignored. Orders that support dispatch show both tabs; the others show only
     * the refund-only tab.
     */
    @Override public void updateOrderDetailTask(OrderDetail oederDetail) {
        if (oederDetail == null) {
            return;
        }
        mOederDetail = oederDetail;

        if (mOederDetail.is_dispatch()) { //是否支持物流配送
            mRefundRelativeLayout.setVisibility(View.VISIBLE);
            mRefundGoodsRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mRefundRelativeLayout.setVisibility(View.VISIBLE);
        }

        List<SectionData> dataList = new ArrayList<>();
        // Each product is stamped with the order's type and wrapped as a "value" section for the
        // refund list adapter.
        for (GoodsData data : mOederDetail.getGoods_list()) {
            data.setOrder_type(mOederDetail.getOrder_type());
            SectionData sectionData = new SectionData("value", data);
            dataList.add(sectionData);
        }

        mOrderAdapter.setDataList(dataList);
        mOrderAdapter.notifyDataSetChanged();

        // The goods price and the refund total both show getTotal_fee(); the freight row shows
        // getTransport_fee().
        mOrderPriceTextView.setText(getString(R.string.string_store_process_infoemation_goods_price, mOederDetail.getTotal_fee()));

        mRefungdPriceAllTextView.setText(getString(R.string.string_store_redund_item_view_order_price_all_text, mOederDetail.getTotal_fee()));
        mRefundPreceExpressTextView.setText(getString(R.string.string_store_redund_item_view_order_price_express_text, mOederDetail.getTransport_fee()));

        // Example: is_refund() true, refund type "2" and status "refunding" match, as does any
        // refunding order with status "wait_return_goods". The tabs are skipped, the courier and
        // tracking rows are shown, the photo row is hidden, and `type` becomes the audited key.
        if (mOederDetail.is_refund() && ("wait_return_goods".equals(mOederDetail.getRefund_status()) || ("2".equals(mOederDetail.getRefund_type()) && "refunding".equals(mOederDetail.getRefund_status())))) {
            mChoiceLinearLayout.setVisibility(View.GONE);
            mFillLinearLayout.setVisibility(View.VISIBLE);

            mExpressEditeLayout.setVisibility(View.VISIBLE);
            mExpressCompanyLayout.setVisibility(View.VISIBLE);

            mRefundPhotoLayout.setVisibility(View.GONE); //凭证图片

            type = ORDER_REFUND_AUDITED;
            mRefundSureButton.setText("申请退款退货");
            setTitle("申请退款退货");
        }
    }

    @Override public void updataDeliverGoodsTask() {

    }

    /**
     * Only stores the list; initRetundExpress reads it when the courier row is tapped.
     */
    @Override public void updataExpressListDataTask(List<ExpressListData> dataList) {
        mExpressData = dataList;

    }

    /**
     * Stores the courier's field for the request and shows its value in the courier row.
     */
    @Override public void onItemChanged(ExpressListData data) {
        tvExpressName = data.getField();
        mExpressRegionTextView.setText(data.getValue());
    }

    /**
     * Each apply-type success opens the refund message screen for this order, then closes this
     * screen.
     */
    @Override public void callBackApplyRefundTask() {
        JumpUtils.startOrderRefundMessageAction(this, mOrderSN);
        onBackPressed();
    }

    @Override public void callBackApplyRefundGoodsTask() {
        JumpUtils.startOrderRefundMessageAction(this, mOrderSN);
        onBackPressed();
    }

    @Override public void callBackApplyRefundAfterReturnTask() {
        JumpUtils.startOrderRefundMessageAction(this, mOrderSN);
        onBackPressed();
    }

    /**
     * A modify save only shows a toast and closes, with no extra navigation.
     */
    @Override public void callBackSaveRefundTask() {
        Toaster.show(this, "处理成功");
        onBackPressed();
    }

    @Override public void callBackUploadTask(List<ImageData> dataList) {
        // A failed upload gives an empty list and changes nothing.
        if (dataList.isEmpty()) return;
        // Only the first uploaded image is used; its url becomes the proof url and is loaded into
        // the camera tile.
        ImageData imageData = dataList.get(0);
        mPhotoUrl = imageData.getUrl();
        updateUserFaceDataTask(imageData.getUrl());

        Toaster.show(this, "图片上传成功");

    }

    @Override public void callBackOrderReceivedTask() {

    }

    /**
     * Loads the url through the image loader with a colour placeholder, and puts the resulting
     * drawable into the proof image tile.
     */
    private void updateUserFaceDataTask(String faceUrl) {
        ImageLoader.loadImage(Glide.with(this), faceUrl, R.drawable.color_placeholder_drawable, new SimpleTarget<Drawable>() {
            @Override public void onResourceReady(Drawable resource, GlideAnimation glideAnimation) {
                mCredentialsImageView.setImageDrawable(resource);
            }
        });
    }

}
