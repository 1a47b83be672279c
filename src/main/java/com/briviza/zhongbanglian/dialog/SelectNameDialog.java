package com.briviza.zhongbanglian.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.SelectNameAdapter;
import com.briviza.zhongbanglian.base.BaseDialog;
import com.briviza.zhongbanglian.model.AnticNameData;

import java.util.ArrayList;
import java.util.List;

/**
 * Searchable list of AnticNameData. Typing filters on SelectNameAdapter.getFineSelectName, and a
 * tap reports the chosen item.
 */
public class SelectNameDialog extends BaseDialog implements AdapterView.OnItemClickListener, TextWatcher {

    @BindView(R.id.id_search_bank_name_et)
    EditText mSearchBankNameEt;
    @BindView(R.id.id_dialog_bank_name_listView)
    ListView mListView;

    private List<AnticNameData> mInfoDataList;
    private List<AnticNameData> mSearchInfoDataList;
    private SelectNameAdapter mAdapter;
    private String mHintText;
    private Context mContext;

    public void setHintText(String hint) {
        this.mHintText = hint;
    }

    public SelectNameDialog(Context context, List<AnticNameData> list) {
        super(context);
        this.mContext = context;
        // The list is held, not copied. Every keystroke filters against it.
        this.mInfoDataList = list;
        setTouchOutsideHide(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_name_view);
        ButterKnife.bind(this);

        mAdapter = new SelectNameAdapter(mContext, mInfoDataList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        mSearchInfoDataList = new ArrayList<>();
        mSearchBankNameEt.addTextChangedListener(this);

        // The hint is applied only here, so setHintText must be called before the dialog is first
        // shown.
        if (this.mHintText != null) {
            mSearchBankNameEt.setHint(this.mHintText);
        }
    }

    @OnClick({R.id.id_delete_search_btn, R.id.id_dialog_bank_name_search_btn})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_delete_search_btn:
                // Clearing the text fires onTextChanged, which brings back the full list.
                mSearchBankNameEt.setText("");
                break;
            case R.id.id_dialog_bank_name_search_btn:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog closes before the callback runs.
        this.dismiss();
        if (mCallback != null) {
            AnticNameData data;
            // An empty search list means the adapter is showing the full list. position is an
            // index into whichever list is shown, not always into mInfoDataList.
            if (mSearchInfoDataList.isEmpty()) {
                data = mInfoDataList.get(position);
            } else {
                data = mSearchInfoDataList.get(position);
            }
            mCallback.onSelect(position, data);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mSearchInfoDataList.clear();
        String keyText = s.toString().trim();
        // Blank or whitespace-only input leaves the filter list empty.
        if (keyText.length() > 0) {
            for (AnticNameData data : mInfoDataList) {
                // Case-sensitive substring match through String.contains.
                if (SelectNameAdapter.getFineSelectName(data).contains(keyText)) {
                    mSearchInfoDataList.add(data);
                }
            }
        }
        // No input and no match look the same: a key matching nothing shows every item again.
        if (mSearchInfoDataList.isEmpty()) {
            mAdapter.setDataList(mInfoDataList);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.setDataList(mSearchInfoDataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private OnSelectCallback mCallback;

    public void setOnSelectCallback(OnSelectCallback callback) {
        this.mCallback = callback;
    }

    public interface OnSelectCallback {

        void onSelect(int index, AnticNameData data);
    }
}
