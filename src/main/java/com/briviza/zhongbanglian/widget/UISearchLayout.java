/*
 * Shows search words as tappable chips in a flex layout and forwards a tapped word to the
 * SearchViewTask given through setmSearchViewTask. updateHotSearchView rebuilds the chips from a
 * list, and createChildView builds one chip per word.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.google.android.flexbox.FlexboxLayout;
import com.briviza.zhongbanglian.view.SearchViewTask;

import java.util.List;

public class UISearchLayout extends FlexboxLayout{

    private SearchViewTask mSearchViewTask;
    private LayoutInflater mInflater;

    public UISearchLayout(Context context) {
        this(context, null);
    }

    public UISearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UISearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);
    }

    public void setmSearchViewTask(SearchViewTask mSearchViewTask) {
        this.mSearchViewTask = mSearchViewTask;
    }

    public void updateHotSearchView(List<String> listDatas){
        // Null or empty input hides the layout without removing the previous chips. Otherwise all
        // old chips are replaced with one chip per entry, duplicates included.
        if (listDatas == null || listDatas.isEmpty()){
            setVisibility(View.GONE);
            return;
        }
        removeAllViews();
        setVisibility(View.VISIBLE);
        for (int i = 0 ; i < listDatas.size() ; i ++) {
            View child = createChildView(listDatas.get(i));
            addView(child);
        }
    }

    private View createChildView(final String tagData) {
        // Inflating with this as parent but attachToRoot false gives the item layout params from
        // this layout, and addView attaches it afterwards. A click when no task is set is ignored.
        TextView tv = (TextView) mInflater.inflate(R.layout.widget_hot_search_item_view, this, false);
        tv.setTag(tagData);
        tv.setText(tagData);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSearchViewTask != null){
                    mSearchViewTask.callBackWordClickEventTask(tagData);
                }
            }
        });
        return tv;
    }
}
