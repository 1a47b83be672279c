/*
 * Shows a shopping cart as one flat list of sections: a section keyed "title" holds a shop's
 * ShopCartData, and any other section holds one CartGoodsData row. Selection state lives in two
 * places: the checked flag on each shop and goods object, and mCheckedList, which collects the
 * checked goods and is rebuilt by parseCheckedListTask whenever data is set or select-all changes.
 * Store and goods check box clicks update both, report the list through AddShopCartTask and redraw
 * every row. Quantity edits write the new number into the goods and report it. Edit mode only
 * decides whether tapping a goods' spec opens attribute picking.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.CartGoodsData;
import com.briviza.zhongbanglian.model.SectionData;
import com.briviza.zhongbanglian.model.ShopCartData;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.util.MobileUtils;
import com.briviza.zhongbanglian.view.AddShopCartTask;
import com.briviza.zhongbanglian.widget.ComputeEditText;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.log.DebugLog;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 购物车列表Adapter
 */

public class CartListAdapter extends BaseRecyclerAdapter<SectionData, RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns 0 for sections keyed "title" and 1 for all others.
     */
    private static final int ITEM_TYPE_TITLE = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    /**
     * Number of goods across all shops. Only parseCheckedListTask counts it, and isAllSelect
     * compares it with the checked list's size.
     */
    private int mTotalSize;
    private boolean isEditMode;
    private AddShopCartTask mCartListTask;
    /**
     * The same list object is returned by getCheckGoodsList and passed to callBackGoodsSelectTask,
     * so holders of it see later changes.
     */
    private List<CartGoodsData> mCheckedList;

    public CartListAdapter(Context context, AddShopCartTask cartListTask) {
        super(context);
        mCartListTask = cartListTask;
        mCheckedList = new ArrayList<>();
    }

    /**
     * Read only at bind time and on spec clicks; rows already on screen keep their old spec arrow
     * until they are bound again.
     */
    public void setIsEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    /**
     * 获取选择商品列表
     */
    public List<CartGoodsData> getCheckGoodsList() {
        return mCheckedList;
    }

    private boolean isAllChecked;

    public boolean isAllChecked() {
        return isAllChecked;
    }

    /**
     * Rebuilds mCheckedList at once: true checks every shop and collects all goods, false leaves
     * the list empty. No redraw is requested here.
     */
    public void setAllChecked(boolean allChecked) {
        isAllChecked = allChecked;
        parseCheckedListTask();
    }

    /**
     * Example: with 3 goods in one shop and 2 in another, mTotalSize is 5, so this is true only
     * when exactly 5 goods are checked. Only the count is compared, not which goods.
     */
    public boolean isAllSelect() {
        return mTotalSize == mCheckedList.size();
    }

    @Override
    public void setDataList(List<SectionData> list) {
        // The new list is stored before the recount, because parseCheckedListTask reads
        // getDataList().
        super.setDataList(list);
        parseCheckedListTask();
    }

    /**
     * Resets the count and the list, then walks the title sections in order. No scheduler is set,
     * so this runs synchronously on the calling thread. Each shop takes the isAllChecked flag and
     * adds its goods count to mTotalSize, and its goods join the list only when the flag is true.
     * The goods' own checked flags are not touched here.
     */
    private void parseCheckedListTask() {
        mTotalSize = 0;
        mCheckedList.clear();
        Observable.from(getDataList())
                .filter(new Func1<SectionData, Boolean>() {
                    @Override
                    public Boolean call(SectionData shopData) {
                        return TextUtils.equals(shopData.getKey(), "title");
                    }
                }).map(new Func1<SectionData, ShopCartData>() {
            @Override
            public ShopCartData call(SectionData shopData) {
                // Title sections must carry ShopCartData; any other payload throws
                // ClassCastException here.
                return (ShopCartData) shopData.getData();
            }
        }).subscribe(new Action1<ShopCartData>() {
            @Override
            public void call(ShopCartData shopData) {
                shopData.setChecked(isAllChecked);
                mTotalSize += shopData.getList().size();
                if (isAllChecked) {
                    mCheckedList.addAll(shopData.getList());
                } else {
                    mCheckedList.removeAll(shopData.getList());
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact key "title" makes a header; a null key gives a goods row.
        if (TextUtils.equals(getItem(position).getKey(), "title")) {
            return ITEM_TYPE_TITLE;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_TITLE) {
            return new TitleHolder(inflater.inflate(R.layout.adapter_shopcart_title_item_view, parent, false));
        } else if (viewType == ITEM_TYPE_NORMAL) {
            return new ViewHolder(inflater.inflate(R.layout.adapter_shopcart_list_item_view, parent, false));
        }
        // Not reached for the two types that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {
        SectionData orderData = getItem(position);
        if (viewType == ITEM_TYPE_TITLE) {
            TitleHolder titleHolder = (TitleHolder) holder;
            ShopCartData shopCartData = (ShopCartData) orderData.getData();
            // TitleHolder.onClick reads this tag to get the shop id for the shop page.
            titleHolder.itemView.setTag(shopCartData);
            titleHolder.mStoreTitleTextView.setText(shopCartData.getShop_name());

            // QQ联系方式
            String qq = shopCartData.getQq();
            if (qq != null && !qq.isEmpty()) {
                titleHolder.mStoreQQImage.setImageResource(R.drawable.ic_qq);
                // The QQ number is stored in the icon's tag. A null tag makes TitleHolder.onClick
                // ignore the tap, so the gray icon does nothing.
                titleHolder.mStoreQQImage.setTag(qq);
            } else {
                titleHolder.mStoreQQImage.setImageResource(R.drawable.ic_qq_gray);
                titleHolder.mStoreQQImage.setTag(null);
            }
            // The icon is hidden for local shops, whatever the QQ value.
            titleHolder.mStoreQQImage.setVisibility(shopCartData.is_local() ? View.GONE : View.VISIBLE);

            // 选择框
            titleHolder.mStoreCheckBox.setTag(shopCartData);
            // The position is stored under its own key so it does not replace the ShopCartData tag
            // set just above.
            titleHolder.mStoreCheckBox.setTag(R.id.id_position, position);
            titleHolder.mStoreCheckBox.setSelected(shopCartData.isChecked());
            titleHolder.mStoreCheckBox.setOnClickListener(mCheckedClickListener);
        } else if (viewType == ITEM_TYPE_NORMAL) {
            ViewHolder viewHolder = (ViewHolder) holder;
            CartGoodsData cartData = (CartGoodsData) orderData.getData();
            viewHolder.itemView.setTag(cartData);
            viewHolder.mTitleTextView.setText(cartData.getTitle());
            // The price is shown as given with a yuan sign in front, e.g. 12.50 becomes "￥12.50".
            viewHolder.mPriceTextView.setText(String.format("￥%s", cartData.getPrice()));
            ImageLoader.loadImage(Glide.with(mContext), cartData.getCover(),
                    R.drawable.color_placeholder_drawable, viewHolder.mCoverImageView);
            // 规格
            if (!TextUtils.isEmpty(cartData.getSpec())) {
                viewHolder.mRemarkTextView.setTag(cartData);
                viewHolder.mRemarkTextView.setTag(R.id.id_position, position);
                viewHolder.mRemarkTextView.setText(cartData.getSpec());
                viewHolder.mRemarkTextView.setOnClickListener(mEditClickListener);
                // The right-hand arrow appears only in edit mode, matching the guard in
                // mEditClickListener.
                viewHolder.mRemarkTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        isEditMode ? R.drawable.ic_more : 0, 0);
                viewHolder.mRemarkTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mRemarkTextView.setVisibility(View.GONE);
            }

            // 选择框
            viewHolder.mGoodsAllCheckBox.setTag(cartData);
            viewHolder.mGoodsAllCheckBox.setSelected(cartData.isChecked());
            viewHolder.mGoodsAllCheckBox.setOnClickListener(mCheckedClickListener);
            // 数字改变监听事件
            setOnComputeTextChangedTask(viewHolder, cartData);
        }
    }

    private void setOnComputeTextChangedTask(ViewHolder viewHolder, CartGoodsData cartData) {
        // One listener is cached in each quantity editor's tag, so a recycled row reuses it
        // instead of creating a new one on every bind.
        OnTextChangedListener changedListener = (OnTextChangedListener) viewHolder.mComputeEditText.getTag();
        if (changedListener == null) {
            changedListener = new OnTextChangedListener(cartData);
            viewHolder.mComputeEditText.setTag(changedListener);
        } else {
            // 复用的ViewHolder需指向当前商品
            changedListener.mOrderData = cartData;
        }
        // The listener is detached while the stored count is written back, so filling in a row
        // cannot reach the listener and send an unchanged quantity to the task. It is attached
        // again afterwards.
        viewHolder.mComputeEditText.setOnTextChangedListener(null);
        viewHolder.mComputeEditText.setNumberValue(cartData.getNum());
        viewHolder.mComputeEditText.setOnTextChangedListener(changedListener);
    }

    private View.OnClickListener mEditClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CartGoodsData goodsData = (CartGoodsData) v.getTag();
            // The position comes from the tag set at bind time, so it is the adapter position as
            // of the last bind.
            int mPosition = Integer.valueOf(v.getTag(R.id.id_position).toString());
            if (mCartListTask == null || !isEditMode) {
                return;
            }
            mCartListTask.handlePickGoodsAttrTask(mPosition, goodsData);
        }
    };

    /**
     * The listener is repointed when its row is rebound: mOrderData is swapped so edits land on
     * the goods currently shown.
     */
    private class OnTextChangedListener implements ComputeEditText.OnTextChangedListener {

        private CartGoodsData mOrderData;

        public OnTextChangedListener(CartGoodsData orderData) {
            mOrderData = orderData;
        }

        @Override
        public void onTextChanged(CharSequence text) {
            DebugLog.d("购买商品数目：" + text);
            // Integer.valueOf throws NumberFormatException if the editor passes text that is not a
            // whole number.
            mOrderData.setNum(Integer.valueOf(text.toString()));
            if (mCartListTask != null) {
                // The checked list is reported before the new count is sent for this goods id;
                // both are skipped when no task was given.
                mCartListTask.callBackGoodsSelectTask(getCheckGoodsList());
                mCartListTask.handleGoodsNumForCart(mOrderData.getId(), mOrderData.getNum());
            }
        }
    }

    private View.OnClickListener mCheckedClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id, so one listener serves both the shop and goods
            // check boxes; other ids are ignored.
            switch (v.getId()) {
                case R.id.id_store_selectAll_checkbox:
                    dealWithStoreCheckedTask(v);
                    break;
                case R.id.id_selectAll_checkbox:
                    dealWithGoodsCheckedTask(v);
                    break;
            }
        }
    };

    private void dealWithStoreCheckedTask(View v) {
        ShopCartData shopCartData = (ShopCartData) v.getTag();
        shopCartData.setChecked(!shopCartData.isChecked());
        if (shopCartData.isChecked()) {
            // Removing the shop's goods before adding them keeps each goods in the list once. If A
            // was already checked and the shop has A and B, the list ends with A and B, not with A
            // twice.
            mCheckedList.removeAll(shopCartData.getList());
            mCheckedList.addAll(shopCartData.getList());
        } else {
            mCheckedList.removeAll(shopCartData.getList());
        }
        if (mCartListTask != null) {
            mCartListTask.callBackGoodsSelectTask(getCheckGoodsList());
        }
        // A full refresh, so every row is rebound against the new state.
        notifyDataSetChanged();
    }

    private void dealWithGoodsCheckedTask(View v) {
        CartGoodsData goodsData = (CartGoodsData) v.getTag();
        goodsData.setChecked(!goodsData.isChecked());
        goodsData.getShopData().resetAllChecked();
        if (goodsData.isChecked()) {
            mCheckedList.add(goodsData);
        } else {
            mCheckedList.remove(goodsData);
        }
        if (mCartListTask != null) {
            mCartListTask.callBackGoodsSelectTask(getCheckGoodsList());
        }
        notifyDataSetChanged();
    }

    /**
     * Holds one goods row; ButterKnife.bind in the constructor fills the annotated fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_selectAll_checkbox)
        ImageView mGoodsAllCheckBox;  // 商品复选框
        @BindView(R.id.id_cover_imageView)
        ImageView mCoverImageView;  // 图片
        @BindView(R.id.id_title_textView)
        TextView mTitleTextView;  // 标题
        @BindView(R.id.id_remark_textView)
        TextView mRemarkTextView;  // 规格
        @BindView(R.id.id_price_textView)
        TextView mPriceTextView;  // 价格
        @BindView(R.id.id_compute_editText)
        ComputeEditText mComputeEditText;  // 计算数量
        @BindView(R.id.id_shopcart_score_texyView)
        TextView mScoreTextView;  // 积分

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View v) {
            CartGoodsData goodsData = (CartGoodsData) v.getTag();
            // Taps on goods marked local are ignored; other taps open the detail page by goods id.
            if (goodsData.is_local()) {
                return;
            }
            JumpUtils.startGoodsDetailAction(v.getContext(), goodsData.getGoods_id());
        }
    }

    /**
     * Holds one shop header; clicks on its item view and on its QQ icon both arrive in onClick and
     * are told apart by view id.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_store_selectAll_checkbox)
        ImageView mStoreCheckBox;  // 商店复选框
        @BindView(R.id.id_store_title_textView)
        TextView mStoreTitleTextView;  // 商店标题
        @BindView(R.id.id_store_info_chat_qq_image)
        ImageView mStoreQQImage;  // QQ联系

        TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.id_item_view, R.id.id_store_info_chat_qq_image})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.id_item_view: {
                    ShopCartData shopCartData = (ShopCartData) view.getTag();
                    JumpUtils.startShopDetailAction(view.getContext(), shopCartData.getShop_id());
                }
                break;
                case R.id.id_store_info_chat_qq_image: {
                    String qqNo = (String) view.getTag();
                    // No QQ number was set on this icon at bind time, so the tap does nothing.
                    if (qqNo == null || qqNo.isEmpty()) {
                        return;
                    }
                    MobileUtils.startQQChatAction(view.getContext(), qqNo);
                }
                break;
            }
        }
    }

}
