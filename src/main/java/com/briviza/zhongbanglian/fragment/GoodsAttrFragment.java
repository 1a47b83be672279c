/*
 * Bottom-sheet dialog where the user picks one spec1 value, one spec2 value and a buy count, then
 * adds the item to the cart or buys it. The host sets the goods data, any preselected attributes,
 * the action-start flag and one of two callback tasks before showing it. onActivityCreated parses
 * the goods' spec detail into a product map keyed "spec1Id|spec2Id" and fills both flex views.
 * Each selection or count change rebuilds the title, looks up the matching ProductData, clamps the
 * count to stock and pushes a summary to the GoodsDetailTask. The mFlag stock state set during
 * that lookup gates the cart, confirm and buy actions through checkGoodsAttrNull.
 */
package com.briviza.zhongbanglian.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.model.GoodsAttrData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.ProductData;
import com.briviza.zhongbanglian.view.AddShopCartTask;
import com.briviza.zhongbanglian.view.GoodsDetailTask;
import com.briviza.zhongbanglian.widget.ComputeEditText;
import com.briviza.zhongbanglian.widget.GoodsAttrFlexView;

import java.util.Map;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.util.Toaster;

/**
 * 商品属性选择底部对话框
 */
public class GoodsAttrFragment extends SinkBottomDialogFragment {

    private static final String TAG = "GoodsAttrFragment";

    @BindView(R.id.id_cover_imageView)
    ImageView mCoverImageView;              // 封面图片
    @BindView(R.id.id_title_textView)
    TextView mTitleTextView;                // 标题
    @BindView(R.id.id_price_textView)
    TextView mPriceTextView;                // 价格
    @BindView(R.id.id_dialog_count_textView)
    TextView mCountTextView;                // 库存
    @BindView(R.id.id_color_textView)
    TextView mColorTextView;                // 颜色
    @BindView(R.id.id_color_flexbox_layout)
    GoodsAttrFlexView mColorFlexView;       // 颜色
    @BindView(R.id.id_attr_textView)
    TextView mAttrTextView;                 // 属性
    @BindView(R.id.id_attr_flexbox_layout)
    GoodsAttrFlexView mAttrFlexView;        // 属性
    @BindView(R.id.id_goods_count_editText)
    ComputeEditText mComputeEditText;       // 购买数量
    @BindView(R.id.id_goods_attr_count_textView)
    TextView mGoodsCountTextView;           // 数量
    @BindView(R.id.id_add_cart_textView)
    TextView mAddCartTextView;              // 加入购物车
    @BindView(R.id.id_now_buy_textView)
    TextView mNowBuyTextView;               // 立即购买
    @BindView(R.id.id_filler_textView)
    TextView mFillerTextView;               // Filler按钮
    @BindView(R.id.id_now_purchase_textView)
    TextView mNowPurchaseTextView;          // 立即抢购
    @BindView(R.id.id_confirm_button)
    Button mConfirmButton;                  // 确定
    @BindView(R.id.id_button_itemView)
    LinearLayout mButtonView;               // 加入购物车和立即购买

    private View mParentView;
    private Context mContext;
    private Activity mActivity;
    private GoodsData mGoodsData;
    private GoodsAttrData mColorAttrData;
    private GoodsAttrData mProductAttrData;
    private GoodsDetailTask mGoodsDetailTask;
    private AddShopCartTask mAddShopCartTask;
    private ProductData mProductData;
    private boolean mFlag;
    /**
     * 商品属性
     */
    private Map<String, ProductData> mProductMapList;

    /**
     * 活动是否已开始
     */
    private boolean is_action_start = false;

    /**
     * Skips show() while the fragment is already added, so a second call does not stack another
     * dialog under the same tag.
     */
    public void showFragment(FragmentManager manager) {
        if (!isAdded()) {
            show(manager, TAG);
        }
    }

    public void setmGoodsData(GoodsData goodsData) {
        this.mGoodsData = goodsData;
    }

    /**
     * Must be set before the dialog is created, because updateGoodsDataTask reads it once. It
     * swaps the cart and buy buttons for the purchase button and, for is_second goods, hides the
     * count input.
     */
    public void isActionStart(boolean flag) {
        this.is_action_start = flag;
    }

    /**
     * When this is left null, onViewCreated hides the cart/buy row and shows the single confirm
     * button, and selection changes push no summary back.
     */
    public void setGoodsDetailTask(GoodsDetailTask task) {
        this.mGoodsDetailTask = task;
    }

    /**
     * A value set here before showing replaces the default product's spec1 id as the initially
     * selected chip; setProductAttrData does the same for spec2.
     */
    public void setColorAttrData(GoodsAttrData attrData) {
        this.mColorAttrData = attrData;
    }

    public void setProductAttrData(GoodsAttrData attrData) {
        this.mProductAttrData = attrData;
    }

    public void setAddShopCartTask(AddShopCartTask task) {
        this.mAddShopCartTask = task;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cached and reused when the view is recreated. onDestroyView
        // detaches it from its old parent so it can be returned here again. Binding happens only
        // on the first inflate.
        if (mParentView == null) {
            mParentView = inflater.inflate(R.layout.fragment_goods_attr_dialog, container, false);
            ButterKnife.bind(this, mParentView);
        }
        return mParentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 商品属性选择监听
        // 颜色
        mColorFlexView.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each chip's tag holds its GoodsAttrData. Replacing the selection refreshes the
                // title, the cover and the price.
                mColorAttrData = (GoodsAttrData) v.getTag();
                updateGoodsTitleTask();
            }
        });
        // X属性
        mAttrFlexView.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProductAttrData = (GoodsAttrData) v.getTag();
                updateGoodsTitleTask();
            }
        });
        // 选择商品数量
        mComputeEditText.setOnTextChangedListener(new ComputeEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence text) {
                // Count edits rerun only the stock and price lookup, which may reset the input to
                // the stock value.
                updateProductDataViewTask();
            }
        });

        if (mGoodsDetailTask == null) {
            mButtonView.setVisibility(View.GONE);
            mConfirmButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has bound the views, so the flex views exist by the time they
        // are filled.
        updateGoodsDataTask();
    }

    /**
     * 更新商品数据
     */
    private void updateGoodsDataTask() {
        if (mGoodsData == null) {
            return;
        }
        updateGoodsCoverViewTask(mGoodsData.getCover());

        Map<String, String> attrList = mGoodsData.getSpecDetail();
        if (attrList != null && attrList.size() > 0) {
            // product_list is a JSON object. Strings of length 2 or less, such as "{}", are
            // skipped and leave mProductMapList null.
            String productListStr = attrList.get("product_list");
            if (productListStr != null && productListStr.length() > 2) {
                mProductMapList = JSON.parseObject(productListStr, new TypeReference<Map<String, ProductData>>() {
                });
            }

            // With no map, or no entry matching the goods' product id, the pair is (0, 0), and
            // that becomes the default id for both flex views.
            Pair<Integer, Integer> productPair = convertDefaultProductTask();
            int defaultColorId = (mColorAttrData != null) ? mColorAttrData.getId() : productPair.first;
            mColorTextView.setText(attrList.get("spec1_name"));
            mColorFlexView.updateProductView(JSON.parseArray(attrList.get("spec1_list"), GoodsAttrData.class), defaultColorId);

            int defaultProductId = (mProductAttrData != null) ? mProductAttrData.getId() : productPair.second;
            mAttrTextView.setText(attrList.get("spec2_name"));
            mAttrFlexView.updateProductView(JSON.parseArray(attrList.get("spec2_list"), GoodsAttrData.class), defaultProductId);

            // 秒杀数据
            if (mGoodsData.is_second() && is_action_start) {
                mGoodsCountTextView.setVisibility(View.GONE);
                mComputeEditText.setVisibility(View.GONE);
            }
        }

        // When is_action_start is true, add-to-cart and buy-now are hidden, and the filler and a
        // selected purchase button are shown; when it is false, the reverse applies.
        mAddCartTextView.setVisibility(is_action_start ? View.GONE : View.VISIBLE);
        mNowBuyTextView.setVisibility(is_action_start ? View.GONE : View.VISIBLE);
        mFillerTextView.setVisibility(is_action_start ? View.VISIBLE : View.GONE);
        mNowPurchaseTextView.setVisibility(is_action_start ? View.VISIBLE : View.GONE);
        mNowPurchaseTextView.setSelected(is_action_start);
    }

    /**
     * 格式化已选择的商品属性文本
     */
    public CharSequence formatGoodsAttr(Context context, String colorData, String attData, int countData) {
        // Builds prefix + "  spec1、" + spec2 + " N件", and the span recolors everything after the
        // prefix. For example, "Red", "XL" and 2 append "  Red、XL 2件". A count of 0, as
        // updateGoodsTitleTask passes, leaves the count out.
        String goodsChoose = context.getString(R.string.string_goods_detail_select_text);
        StringBuilder sb = new StringBuilder(goodsChoose);

        if (colorData != null) {
            sb.append(String.format("  %s、", colorData));
        }
        if (attData != null) {
            sb.append(String.format("%s", attData));
        }
        if (countData > 0) {
            sb.append(String.format(" %d件", countData));
        }

        return formatAttrTextView(goodsChoose, sb.toString(), ContextCompat.getColor(context, R.color.color_dark_gray));
    }

    /**
     * 更新已选择的商品属性文本
     */
    private void updateGoodsTitleTask() {
        String colorAttrStr = null;
        String productAttrStr = null;
        // The spec1 chip's image replaces the cover first. updateProductDataViewTask may then
        // replace it again with the product cover once both specs are chosen.
        if (mColorAttrData != null) {
            updateGoodsCoverViewTask(mColorAttrData.getImg());
            colorAttrStr = mColorAttrData.getSpec_value();
        }
        if (mProductAttrData != null) {
            productAttrStr = mProductAttrData.getSpec_value();
        }

        mTitleTextView.setText(formatGoodsAttr(mContext, colorAttrStr, productAttrStr, 0));
        updateProductDataViewTask();
    }

    /**
     * 更新商品数量、库存和价格
     */
    private void updateProductDataViewTask() {
        // Both specs are needed to form the lookup key. Until then, stock, price and mProductData
        // keep their previous values.
        if (mColorAttrData == null || mProductAttrData == null) {
            return;
        }
        // This key format matches the product_list keys and the split in
        // convertDefaultProductTask; for example, ids 3 and 7 give "3|7".
        String mapKey = String.format("%s|%s", mColorAttrData.getId(), mProductAttrData.getId());
        mProductData = (mProductMapList != null) ? mProductMapList.get(mapKey) : null;

        if (mProductData != null) {
            // The remark joins the two spec values with a space. It is stored on the same
            // ProductData instance that is later handed to the callbacks.
            mProductData.setRemark(mColorAttrData.getSpec_value() + " " + mProductAttrData.getSpec_value());
            updateGoodsCoverViewTask(mProductData.getCover());
            if (String.valueOf(mProductData.getStock()) != null) {
                mCountTextView.setText("库存：" + mProductData.getStock());//库存
            }
            // Zero stock clears mFlag, so checkGoodsAttrNull refuses the actions. It also returns
            // before the price line and the detail callback run.
            if (mProductData.getStock() == 0) {
                mFlag = false;
                Toaster.show(mContext, "该规格商品库存空了，请选择其它规格商品，亲");
                return;
            } else {
                mFlag = true;
            }
            // With stock 5 and an entered count of 8, the buy count becomes 5, the input is reset
            // to 5 and a toast is shown. A count of 3 is kept as it is.
            if (mComputeEditText.getBuyCount() <= mProductData.getStock()) {
                mProductData.setBuyCount(mComputeEditText.getBuyCount());
            } else {
                mProductData.setBuyCount(mProductData.getStock());
                mComputeEditText.setNumberValue(mProductData.getStock());
                Toaster.show(mContext, "亲，库存不足了");
            }

            // For example, price 12.5 and count 2 display "￥12.50 x 2".
            mPriceTextView.setText(String.format("￥%.2f x %d", mProductData.getPrice(), mProductData.getBuyCount()));

            // Sends the colored summary and the selected ProductData back to the detail screen on
            // every successful lookup.
            if (mGoodsDetailTask != null && mProductData.getStock() != 0) {
                CharSequence chooseContent = formatGoodsAttr(mContext, mColorAttrData.getSpec_value(),
                        mProductAttrData.getSpec_value(), mProductData.getBuyCount());
                mGoodsDetailTask.callBackAddGoodsTask(chooseContent, mProductData);
            }
        }
    }

    /**
     * 转化默认商品ID
     *
     * @return 返回默认商品的两个规格ID
     */
    private Pair<Integer, Integer> convertDefaultProductTask() {
        // Scans the map for the entry whose id equals the goods' product id and splits its key, so
        // key "3|7" yields (3, 7). The key must hold two integers separated by '|'.
        if (mProductMapList == null) {
            return Pair.create(0, 0);
        }
        ProductData productData = null;
        for (Map.Entry<String, ProductData> entry : mProductMapList.entrySet()) {
            ProductData valueData = entry.getValue();
            if (valueData.getId() == mGoodsData.getProductId()) {
                productData = valueData;
                break;
            }
        }
        if (productData == null) {
            return Pair.create(0, 0);
        }

        String[] productStrList = productData.getKey().split("\\|");
        return Pair.create(Integer.valueOf(productStrList[0]), Integer.valueOf(productStrList[1]));
    }

    /**
     * 加载商品封面
     */
    private void updateGoodsCoverViewTask(String coverUrl) {
        // A null or empty URL leaves the current cover unchanged.
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }
        ImageLoader.loadImage(Glide.with(getActivity()), coverUrl, R.drawable.color_placeholder_drawable, mCoverImageView);
    }


    /**
     * 为已选择的商品属性文本设置颜色
     */
    private CharSequence formatAttrTextView(String beginStr, String contentStr, int color) {
        // The span starts at the prefix length, so only the appended text is colored.
        // SPAN_EXCLUSIVE_INCLUSIVE also extends the color to text inserted at the end.
        SpannableString spannableString = new SpannableString(contentStr);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannableString.setSpan(span, beginStr.length(), contentStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * The cart and buy paths dismiss only after checkGoodsAttrNull passes, so an invalid choice
     * keeps the dialog open and shows a toast.
     */
    @OnClick({R.id.id_add_cart_textView, R.id.id_confirm_button, R.id.id_now_buy_textView,
            R.id.id_now_purchase_textView, R.id.id_dialog_exit_imageView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_add_cart_textView: {

                if (mGoodsDetailTask != null && checkGoodsAttrNull()) {
                    dismiss();
                    mGoodsDetailTask.handleAddGoodsCartTask();
                }
                break;
            }
            case R.id.id_confirm_button: {
                // The confirm path dismisses first, whatever the check returns. It then passes
                // mProductData to the cart task only when the selection is valid.
                dismiss();
                if (mAddShopCartTask != null && checkGoodsAttrNull()) {
                    mAddShopCartTask.callBackAddGoodsTask(mProductData);
                }
                break;
            }
            case R.id.id_now_buy_textView:
            // Both buy buttons share one handler; is_action_start decides which of them is
            // visible.
            case R.id.id_now_purchase_textView: {
                if (mGoodsDetailTask != null && checkGoodsAttrNull()) {
                    dismiss();
                    mGoodsDetailTask.handleNowBuyGoodsTask();
                }
                break;
            }
            case R.id.id_dialog_exit_imageView:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 判断用户是否选择商品属性
     */
    private boolean checkGoodsAttrNull() {
        // mFlag is false before any lookup has succeeded and after a lookup finds zero stock, so
        // both cases show the out-of-stock toast.
        if (mFlag) {
            if (mColorAttrData == null || mProductAttrData == null) {
                Toaster.show(getActivity(), R.string.string_goods_detail_select_color_size_text);
            } else {
                return true;
            }
        } else {
            Toaster.show(mContext, "该规格商品库存空了，请选择其它规格商品，亲");
        }
        return false;
    }


    /**
     * Detaching the cached root from its old container lets onCreateView hand the same view to a
     * new container.
     */
    @Override
    public void onDestroyView() {
        ((ViewGroup) mParentView.getParent()).removeView(mParentView);
        super.onDestroyView();
    }
}
