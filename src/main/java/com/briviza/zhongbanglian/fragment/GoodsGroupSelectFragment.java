/*
 * Runs a two-step goods-group picker in a full-screen dialog anchored to the bottom, using the two
 * pages of a ViewSwitcher: first a list of categories, then the child groups of the chosen
 * category. When the activity is created, it builds both presenters and requests categories for
 * the store type set earlier. The category results fill the first list. Tapping a category
 * requests its groups, and when they arrive the dialog flips to the second page. Picking a child
 * dismisses the dialog and hands both the remembered category and the child to the callback. The
 * back key and the back button return from the child page to the category page before the dialog
 * closes.
 */
package com.briviza.zhongbanglian.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.SelectNameAdapter;
import com.briviza.zhongbanglian.model.AnticNameData;
import com.briviza.zhongbanglian.model.GroupData;
import com.briviza.zhongbanglian.presenter.GoodsGroupPresenter;
import com.briviza.zhongbanglian.presenter.GroupViewPresenter;
import com.briviza.zhongbanglian.view.GoodsGroupTask;
import com.briviza.zhongbanglian.view.GroupViewTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters: GoodsGroupTask receives the category list and
 * GroupViewTask receives the child groups of one category.
 */
public class GoodsGroupSelectFragment extends DialogFragment implements GoodsGroupTask, GroupViewTask {

    private static final String TAG = "GoodsGroupSelectFragment";

    @BindView(R.id.id_goods_group_select_viewSwitcher)
    ViewSwitcher mViewSwitcher;

    @BindView(R.id.id_goods_group_select_listView)
    ListView mSelectListView;

    @BindView(R.id.id_goods_group_select_child_listView)
    ListView mSelectChildListView;

    /**
     * The adapters keep these same list instances, so the update methods change the lists in place
     * and then call notifyDataSetChanged instead of making new lists.
     */
    private List<AnticNameData> mCategoryDataList;
    private List<AnticNameData> mChildDataList;

    private Context mContext;
    private SelectNameAdapter mAdapter;
    private SelectNameAdapter mChildAdapter;

    private GoodsGroupPresenter mGoodsGroupPresenter;
    private GroupViewPresenter mGroupViewPresenter;

    /**
     * Filled from the host activity in onAttach if it implements the callback, or through
     * setOnGoodsGroupSelectCallback; whichever runs later wins.
     */
    private OnGoodsGroupSelectCallback mListener;

    private String mStoreType;
    /**
     * Category tapped on the first page, kept so the child click can report it together with the
     * child group.
     */
    private GroupData mCategoryData;

    /**
     * isAdded is true while the dialog is already showing, so a second call does not add a second
     * copy under the same tag.
     */
    public void showFragment(FragmentManager manager) {
        if(isAdded()) {
            return;
        }
        show(manager, TAG);
    }

    /**
     * Must be called before the dialog's activity is created, because onActivityCreated passes
     * this value straight into the category request.
     */
    public void setStoreType(String storeType) {
        mStoreType = storeType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnGoodsGroupSelectCallback) {
            mListener = (OnGoodsGroupSelectCallback) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_group_select_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured here because onActivityCreated, which runs after this, passes it to both
        // presenters and both adapters.
        mContext = getContext();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists only after onCreateView, so styling it here is safe:
        // transparent background, gravity at the bottom, and full width and height.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height=ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // 用户点击返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // On the child page, back returns to the category page and consumes the key;
                // otherwise returning false leaves the back key to the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(mViewSwitcher.getDisplayedChild() > 0) {
                        mViewSwitcher.showPrevious();
                        return true;
                    }
                }
                return false;
            }
        });

        // The lists are created before the request and before the adapters, because the adapters
        // and the update callbacks both work on these instances.
        mCategoryDataList = new ArrayList<>();
        mChildDataList = new ArrayList<>();

        mGoodsGroupPresenter = new GoodsGroupPresenter(mContext, this);
        mGroupViewPresenter = new GroupViewPresenter(mContext, this);
        mGoodsGroupPresenter.obtainCategoryDataTask(mStoreType);

        mAdapter = new SelectNameAdapter(mContext, mCategoryDataList);
        mSelectListView.setAdapter(mAdapter);
        mSelectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mCategoryDataList directly, because that list is what the
                // adapter shows.
                AnticNameData anticNameData = mCategoryDataList.get(position);
                // The cast holds because updateGoodsGroupTask wraps only GroupData objects.
                mCategoryData = (GroupData) anticNameData.getData();
                // The child groups arrive later through updateGroupDataTask, which also switches
                // to the child page.
                mGroupViewPresenter.obtainAllGroupDataTask(mCategoryData.getId());
            }
        });

        mChildAdapter = new SelectNameAdapter(mContext, mChildDataList);
        mSelectChildListView.setAdapter(mChildAdapter);
        mSelectChildListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes even with no listener; in that case the choice is simply
                // dropped.
                dismiss();
                if(mListener != null) {
                    AnticNameData anticNameData = mChildDataList.get(position);
                    mListener.onSelect(mCategoryData, (GroupData) anticNameData.getData());
                }
            }
        });
    }

    /**
     * Same rule as the back key: step back to the categories if the child page is shown, otherwise
     * close.
     */
    @OnClick(R.id.id_goods_group_select_back_btn)
    public void onClickEvent(View view) {
        int viewId = view.getId();
        switch (viewId)
        {
            case R.id.id_goods_group_select_back_btn:
                if(mViewSwitcher.getDisplayedChild() > 0) {
                    mViewSwitcher.showPrevious();
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void updateGoodsGroupTask(List<GroupData> groupDataList) {
        // Appends without clearing, so each category response adds to whatever entries the list
        // already holds.
        for (GroupData groupData : groupDataList) {
            mCategoryDataList.add(new AnticNameData("category", groupData));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateGroupDataTask(List<GroupData> groupDataList) {
        // Switches to the child page first, then replaces the old children with this category's
        // groups, so the page never shows another category's leftovers after the refresh.
        mViewSwitcher.showNext();
        mChildDataList.clear();
        for (GroupData groupData : groupDataList) {
            mChildDataList.add(new AnticNameData("category", groupData));
        }
        mChildAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces any listener that onAttach took from the activity.
     */
    public void setOnGoodsGroupSelectCallback(OnGoodsGroupSelectCallback onGoodsGroupSelectCallback) {
        mListener = onGoodsGroupSelectCallback;
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * categoryData is the item chosen on the first page, and itemData is the child group chosen on
     * the second.
     */
    public interface OnGoodsGroupSelectCallback {
        void onSelect(GroupData categoryData, GroupData itemData);
    }
}
