/*
 * Builds the settings list of the mine page from SettingData entries, where a null entry stands
 * for a divider row. Each normal row is a TextView whose id comes from the entry's id name, so one
 * shared click listener can route by view id. Each row also gets a left icon looked up by name and
 * a trailing arrow. The listener sends a logged-out user to login and otherwise opens the page
 * matching the id. A footer position is counted only while isAddFooterView is true.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.model.SettingData;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.util.ResourceUtils;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.log.DebugLog;

public class SettingListAdapter extends BaseRecyclerAdapter<SettingData, RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_NORMAL = 0;
    private static final int ITEM_TYPE_DIVIDE = 1;
    private static final int ITEM_TYPE_FOOTER = 2;

    private Context mContext;
    private boolean isAddFooterView = false;
    /**
     * Shared by all rows. The switch works because binding gives each row the resource id named by
     * its data, so an id name of "id_item_collect" opens the collect list. Ids not in the switch
     * do nothing for a logged-in user.
     */
    private View.OnClickListener mClickEvent = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Login is checked at click time, so while the user is logged out any row leads to the
            // login page.
            if (!ApplicationModule.getInstance().isUserLogin()) {
                JumpUtils.startLoginAction(mContext);
            } else {
                int id = view.getId();
                switch (id) {
                    case R.id.id_item_shopping_cart:
                        JumpUtils.startShopCartAction(mContext);
                        break;
                    case R.id.id_item_taobao_order:
                        JumpUtils.startTaobaoOrderListAction(mContext);
                        break;
                    case R.id.id_item_secure_center:
                        JumpUtils.startSecureCenterAction(mContext);
                        break;
                    case R.id.id_item_collect:
                        JumpUtils.startCollectListAction(mContext);
                        break;
                    case R.id.id_add_inviter_textView:
                        JumpUtils.startAddInviterAction(mContext);
                        break;
                    case R.id.id_item_recommend_friend:
                        JumpUtils.startRecommendFriendAction(mContext);
                        break;
                    case R.id.id_item_business_centre:
                        JumpUtils.startBusinessCentreAction(mContext);
                        break;
                    case R.id.id_item_address_manage:
                        JumpUtils.startAddressListAction(mContext, "mineFragment");
                        break;
                    case R.id.id_item_history_view:
                        JumpUtils.startHistoryViewAction(mContext);
                        break;
                    case R.id.id_item_sine_in:
                        JumpUtils.startSineInActivityAction(mContext);
                        break;
                }
            }
        }
    };

    public SettingListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // An empty list shows nothing, even when the footer is enabled.
        if (itemCount == 0) {
            return 0;
        }
        if (isAddFooterView) {
            itemCount++;
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddFooterView && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        }

        // Positions map one to one onto data list entries, and a null entry is a divider.
        if (getDataList().get(position) == null) {
            return ITEM_TYPE_DIVIDE;
        }

        return ITEM_TYPE_NORMAL;
    }

    @Override
    public SettingData getItem(int position) {
        // Dividers have no SettingData, so they return null.
        if (getItemViewType(position) == ITEM_TYPE_NORMAL) {
            return getDataList().get(position);
        }

        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NORMAL) {
            View wordView = inflater.inflate(R.layout.adapter_mine_list_item_view, parent, false);
            return new ViewHolder(wordView);
        }

        if (viewType == ITEM_TYPE_DIVIDE) {
            View wordView = inflater.inflate(R.layout.adapter_mine_divide_view, parent, false);
            return new RecyclerView.ViewHolder(wordView) {
            };
        }

        return null;
    }

    @Override
    public void onBindViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {
        if (viewType == ITEM_TYPE_NORMAL) {
            ViewHolder viewHolder = (ViewHolder) holder;
            SettingData data = getItem(position);

            viewHolder.itemView.setTag(data);
            // Resolving the id from a resource name lets the click switch match it. setId changes
            // the row view itself, because mTextView is the itemView.
            viewHolder.itemView.setId(ResourceUtils.getId(mContext, data.getId()));
            // Only the second-to-last position parses its title as HTML; other titles are treated
            // as string resource names. With 6 entries and no footer, position 4 is the HTML row.
            if (position == getItemCount() - 2) {
                viewHolder.mTextView.setText(Html.fromHtml(data.getTitle()));
            }else {
                viewHolder.mTextView.setText(ResourceUtils.getString(mContext, data.getTitle()));
                DebugLog.e("setCompoundDrawablesWithIntrinsicBounds", "debug");
            }
            // The icon is looked up by name. Passing 0 for top and bottom leaves no drawable
            // there.
            int leftIcon =  ResourceUtils.getDrawable(mContext, data.getIcon());
            viewHolder.mTextView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, R.drawable.ic_more, 0);
            viewHolder.mTextView.setOnClickListener(mClickEvent);

        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row layout's root must be a TextView, or this cast throws.
            mTextView = (TextView) itemView;
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        /**
         * Binds ButterKnife against the header view passed in.
         */
        public HeaderHolder(View header) {
            super(header);
            ButterKnife.bind(this, itemView);
        }


    }
}
