/*
 * Search screen. It asks SearchViewPresenter for hot words, fills the list with history words read
 * from disk, and shows goods and store search entries while the title view holds text. Choosing an
 * entry saves the word and opens a goods or store result screen for a result. On return the
 * history list is reloaded so the new word appears. The hot-word layout and the list adapter both
 * report back through the SearchViewTask methods here.
 */
package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.briviza.zhongbanglian.adapter.SearchWordAdapter;
import com.briviza.zhongbanglian.base.BaseActivity;
import com.briviza.zhongbanglian.presenter.SearchViewPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.SearchViewTask;
import com.briviza.zhongbanglian.widget.UISearchLayout;
import com.briviza.zhongbanglian.widget.UITitleView;

import java.util.Arrays;
import java.util.List;

import me.pelsatix.android.util.Utils;

/**
 * Search view activity
 */
public class SearchActivity extends BaseActivity implements SearchViewTask, UITitleView.OnTextChangedListener {

    @BindView(R.id.id_title_itemView)
    UITitleView mTitleView;
    @BindView(R.id.id_tag_itemView)
    UISearchLayout mSearchLayout;
    @BindView(R.id.id_hot_search_view)
    View mHotSearchItemView;
    @BindView(R.id.id_search_goods_textView)
    TextView mSearchGoodsTextView;
    @BindView(R.id.id_search_store_textView)
    TextView mSearchStoreTextView;
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    private SearchViewPresenter mPresenter;
    private SearchWordAdapter mListAdapter;
    /**
     * Latest text of the title view, set in onTextChanged; it is null until the first text change.
     */
    private String mWordContent;
    /**
     * Request codes for the two result screens. onActivityResult does not check them and reloads
     * the history for any result.
     */
    private final int REQUEST_CODE_GOODS = 0;
    private final int REQUEST_CODE_STORE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initializeView();
    }

    /**
     * The presenter is created first because the hot-word request and the history read below both
     * use it. The adapter must be set before updateHistoryWordList fills it.
     */
    private void initializeView() {
        mPresenter = new SearchViewPresenter(this, this);
        mPresenter.obtainHotWordDataTask();
        mTitleView.setOnTextChangedListener(this);
        mSearchLayout.setmSearchViewTask(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divider_list_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);
        mListAdapter = new SearchWordAdapter(this);
        mListAdapter.setmSearchViewTask(this);
        mRecyclerView.setAdapter(mListAdapter);
        updateHistoryWordList();
    }

    private void updateHistoryWordList() {
        // Each call rereads the stored history and redraws the whole list.
        List<String> mWordList = mPresenter.readHistoryWordsFromDisk();
        mListAdapter.setDataList(mWordList);
        mListAdapter.notifyDataSetChanged();
    }

    private void startSearchContentTask() {
        if (!TextUtils.isEmpty(mWordContent)) {
            Utils.hideSoftInputFromWindow(getCurrentFocus());
            mPresenter.writeHistoryWordsToDisk(mWordContent);
        }

    }

    @OnClick({R.id.id_search_goods_textView, R.id.id_search_store_textView})
    public void onClick(View view) {
        // Write history word to disk
        mPresenter.writeHistoryWordsToDisk(mWordContent);
        // Both entries pass the current mWordContent. The goods screen also gets fixed page and
        // type names and a 0 argument.
        switch (view.getId()) {
            case R.id.id_search_goods_textView:
                JumpUtils.startGoodsForResultAction(this, mWordContent, REQUEST_CODE_GOODS, "page_name_normal", "goods_type_normal", 0);
                break;
            case R.id.id_search_store_textView:
                JumpUtils.startStoreResultAction(this, mWordContent, "seach", REQUEST_CODE_STORE);
                break;
        }
    }

    @Override
    public void callBackHotWordDataTask(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // For example, ["tea","rice"] parses to a two-element array, which is copied into a
        // String[2] and shown as the hot words. The hot section is made visible only once such
        // data arrives.
        JSONArray jsonArray = JSON.parseArray(data);
        String[] wordArrays = new String[jsonArray.size()];
        jsonArray.toArray(wordArrays);
        mSearchLayout.updateHotSearchView(Arrays.asList(wordArrays));
        mHotSearchItemView.setVisibility(View.VISIBLE);
    }

    @Override
    public void callBackClearAllHistoryTask() {
        // The on-screen list is cleared and redrawn before the stored history is removed, and null
        // is passed in place of a single word.
        mListAdapter.clearAll();
        mListAdapter.notifyDataSetChanged();
        mPresenter.removeHistoryWordsFromDisk(null);
    }

    @Override
    public void callBackClearHistoryTask(String word) {
        // Same order as clearing everything, but only the given word is removed from the list and
        // from disk.
        mListAdapter.removeItem(word);
        mListAdapter.notifyDataSetChanged();
        mPresenter.removeHistoryWordsFromDisk(word);
    }

    @Override
    public void callBackWordClickEventTask(String word) {
        // Only puts the word into the title's edit text; no result screen is opened here.
        mTitleView.updateContentEditText(word);
    }

    @Override
    public void onTextChanged(Editable editable) {
        mWordContent = editable.toString();
        // For "tea", both entries become visible with the word formatted into their labels.
        // Clearing the text hides both again.
        if (!TextUtils.isEmpty(mWordContent)) {
            mSearchGoodsTextView.setVisibility(View.VISIBLE);
            mSearchStoreTextView.setVisibility(View.VISIBLE);
            mSearchGoodsTextView.setText(getString(R.string.string_search_goods_text, mWordContent));
            mSearchStoreTextView.setText(getString(R.string.string_search_store_text, mWordContent));
        } else {
            mSearchGoodsTextView.setVisibility(View.GONE);
            mSearchStoreTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the history after any result, so a word saved in onClick appears in the list.
        updateHistoryWordList();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides the keyboard after the back handling, using the title view to identify the window.
        Utils.hideSoftInputFromWindow(mTitleView);
    }
}
