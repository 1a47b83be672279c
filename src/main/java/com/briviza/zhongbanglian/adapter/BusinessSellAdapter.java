/*
 * Shows one header cell with today, month, quarter and year sales figures from the single
 * BusinessCalSaleData given to the constructor, plus two QR-code entries. The item count is fixed
 * at 1 and every bind reads mCalSaleData. The base adapter's item list is not used for binding.
 * When a holder is built, it decides from the current user's shops in ApplicationModule whether to
 * show the collection QR layout. onQrCode then opens JumpUtils.startQrCodeAction with "stor" or
 * "my", depending on which layout was tapped.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.model.BusinessCalSaleData;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.util.JumpUtils;

import java.util.List;

public class BusinessSellAdapter extends BaseLayoutAdapter<BusinessCalSaleData, BusinessSellAdapter.ViewHolder> {


    /**
     * This is the source of every figure. onBindViewHolder calls getToday, getMonth, getQuarter
     * and getYear on it without null checks, so it and those four parts must be non-null.
     */
    private BusinessCalSaleData mCalSaleData;

    public BusinessSellAdapter(Context context, BusinessCalSaleData calSaleData) {
        super(context);
        mCalSaleData = calSaleData;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    /**
     * The count is fixed at one whatever the base adapter holds, so exactly one cell is bound.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int i) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_business_centre_sell_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i, int i1) {
        String today_sell_amount = mCalSaleData.getToday().getSale_amount();
        String month_sell_amount = mCalSaleData.getMonth().getSale_amount();
        String quarter_sell_amount = mCalSaleData.getQuarter().getSale_amount();
        String year_sell_amount = mCalSaleData.getYear().getSale_amount();
        // Each amount goes through checkEmptyData, then into the amount format string, then
        // through Html.fromHtml. Markup in the string resource is therefore rendered as styled
        // text. A null amount shows as "0.00".
        viewHolder.mTodaySellAmount.setText(Html.fromHtml(mContext.getString(R.string.string_business_centre_sell_amount_text, checkEmptyData(today_sell_amount))));
        viewHolder.mMonthSellAmount.setText(Html.fromHtml(mContext.getString(R.string.string_business_centre_sell_amount_text, checkEmptyData(month_sell_amount))));
        viewHolder.mQuarterSellAmount.setText(Html.fromHtml(mContext.getString(R.string.string_business_centre_sell_amount_text, checkEmptyData(quarter_sell_amount))));
        viewHolder.mYearSellAmount.setText(Html.fromHtml(mContext.getString(R.string.string_business_centre_sell_amount_text, checkEmptyData(year_sell_amount))));
        // Counts are formatted exactly as returned; unlike the amounts, they get no default.
        viewHolder.mTodaySellCount.setText(Html.fromHtml(mContext.getString(R.string.string_business_centre_sell_count_text, mCalSaleData.getToday().getSale_count())));
        viewHolder.mMonthSellCount.setText(Html.fromHtml(mContext.getString(R.string.string_business_centre_sell_count_text, mCalSaleData.getMonth().getSale_count())));
        viewHolder.mQuarterSellCount.setText(Html.fromHtml(mContext.getString(R.string.string_business_centre_sell_count_text, mCalSaleData.getQuarter().getSale_count())));
        viewHolder.mYearSellCount.setText(Html.fromHtml(mContext.getString(R.string.string_business_centre_sell_count_text, mCalSaleData.getYear().getSale_count())));
    }

    /**
     * A null or empty value becomes "0.00". Any other value, including "0", is returned unchanged.
     */
    private String checkEmptyData(String data) {
        if (data == null || data.isEmpty()) {
            data = "0.00";
        }
        return data;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These codes tell startQrCodeAction which QR code to open: "my" for the collection layout
         * and "stor" for the store layout.
         */
        private final static String MY_QR_CODE = "my";
        private final static String MY_STOR_CODE = "stor";

        @BindView(R.id.id_business_centre_today_sell_amount)
        TextView mTodaySellAmount;
        @BindView(R.id.id_business_centre_today_sell_count)
        TextView mTodaySellCount;
        @BindView(R.id.id_business_centre_month_sell_amount)
        TextView mMonthSellAmount;
        @BindView(R.id.id_business_centre_month_sell_count)
        TextView mMonthSellCount;
        @BindView(R.id.id_business_centre_quarter_sell_amount)
        TextView mQuarterSellAmount;
        @BindView(R.id.id_business_centre_quarter_sell_count)
        TextView mQuarterSellCount;
        @BindView(R.id.id_business_centre_year_sell_amount)
        TextView mYearSellAmount;
        @BindView(R.id.id_business_centre_year_sell_count)
        TextView mYearSellCount;

        @BindView(R.id.id_center_my_collection_qe_code_layout)
        RelativeLayout mMyQrCodeRelativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // User data is read only once, when the holder is built, so later changes to the
            // user's shops do not update an existing holder. getUserData must not return null
            // here.
            UserData userData = ApplicationModule.getInstance().getUserData();
            List<UserData.ShopsBean> shops = userData.getShops();
            // A null shop list is treated the same as an empty one.
            int shopSize = shops != null ? shops.size() : 0;
            boolean isLocal = false;
            // The collection QR code is shown only when the user owns a local shop
            if (shops != null && shopSize > 0) {
                // isLocal becomes true if any shop reports getIs_local(). The loop does not stop
                // at the first match, but the result is the same.
                for (UserData.ShopsBean shopsBean : shops) {
                    if (shopsBean.getIs_local()) {
                        isLocal = true;
                    }
                }
            }
            // The layout is only ever made visible here. Without a local shop, it keeps whatever
            // visibility the inflated layout gave it.
            if (isLocal) {
                mMyQrCodeRelativeLayout.setVisibility(View.VISIBLE);
            }
        }

        @OnClick({R.id.id_center_store_qe_code_layout, R.id.id_center_my_collection_qe_code_layout})
        public void onQrCode(View view) {
            // Both QR layouts are wired to this handler by the binding, so the tapped view's id
            // picks the code to pass. Any other id does nothing.
            switch (view.getId()) {
                case R.id.id_center_store_qe_code_layout:
                    JumpUtils.startQrCodeAction(view.getContext(), MY_STOR_CODE);
                    break;
                case R.id.id_center_my_collection_qe_code_layout:
                    JumpUtils.startQrCodeAction(view.getContext(), MY_QR_CODE);
                    break;
                default:
                    break;
            }
        }
    }
}
