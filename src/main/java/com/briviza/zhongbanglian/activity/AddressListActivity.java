/*
 * Lists the user's saved addresses and lets the user pick, add, edit, set as default or delete
 * one. AddressListPresenter does the loading and the changes, while this activity, as
 * AddressListTask, takes the list and the adapter's item actions. The first load in onCreate, a
 * pull to refresh, a finished delete and any child screen returning RESULT_OK all reload through
 * onRefresh. A delete is confirmed in a managed dialog that carries the address in a Bundle.
 * Unless the caller tag is "mineFragment", tapping an address returns it as the "_data" result.
 */
package com.briviza.zhongbanglian.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.AddressListAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.AddressData;
import com.briviza.zhongbanglian.presenter.AddressListPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.AddressListTask;

import java.util.List;

public class AddressListActivity extends BaseToolBarActivity implements AddressListTask,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the edit screen; onActivityResult does not check it and reloads on any
     * RESULT_OK.
     */
    private static final int REQUEST_CODE = 1000;
    /**
     * Id of the delete-confirmation dialog, used by showDialog, onCreateDialog and
     * onPrepareDialog.
     */
    private static final int SHOW_DIALOG = 1000;

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private AddressListAdapter mListAdapter;

    private AddressListPresenter mPresenter;

    /**
     * Caller tag from the "_data" extra, compared ignoring case with "mineFragment" when an
     * address is tapped.
     */
    private String memo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);

        ButterKnife.bind(this);

        initializeView();

        // Read after the views are set up and before the first load; it is null when the caller
        // passed no extra.
        memo = getIntent().getStringExtra("_data");

        onRefresh();
    }

    private void initializeView() {
        mRefreshLayout.setOnRefreshListener(this);

        mPresenter = new AddressListPresenter(this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mListAdapter = new AddressListAdapter(this);
        // The adapter reports select, edit, default and delete taps back to this activity.
        mListAdapter.setmAddressListTask(this);

        mRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.id_menu_add) {
            // Passes null in place of an address and uses the same request code as editing, so
            // both paths return through onActivityResult.
            JumpUtils.startEditAddressAction(this, null, REQUEST_CODE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        mPresenter.obtainAddressListTask();
    }

    @Override
    public void updateAddressListTask(List<AddressData> dataList) {
        // Stops the spinner whether the load came from a swipe or was started in code.
        mRefreshLayout.setRefreshing(false);
        mListAdapter.setDataList(dataList);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleSelectAddressTask(AddressData address) {
        // A null memo or any other tag takes the else branch, which sends the tapped address back
        // as the parcelable "_data" result and closes the screen.
        if(memo != null && memo.equalsIgnoreCase("mineFragment")) {

        }else {
            Intent intent = new Intent().putExtra("_data", address);
            setResult(RESULT_OK, intent);
            onBackPressed();
        }

    }

    @Override
    public void handleEditAddressTask(AddressData address) {
        JumpUtils.startEditAddressAction(this, address, REQUEST_CODE);
    }

    @Override
    public void handleDefaultAddressTask(AddressData address) {
        mPresenter.setDefaultAddressTask(address);
    }

    @Override
    public void handleDeleteAddressTask(AddressData address) {
        Bundle bundle = new Bundle();
        // The address travels in the Bundle because the dialog's OK listener only sees the args it
        // was built with.
        bundle.putParcelable("_data", address);
        showDialog(SHOW_DIALOG, bundle);
    }

    @Override
    public void callBackDeleteAddressTask() {
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result leaves the list as it is.
        if(resultCode != RESULT_OK)
            return;

        onRefresh();
    }

    @Override
    protected @Nullable Dialog onCreateDialog(int id, final Bundle args) {
        if(id == SHOW_DIALOG) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.string_address_dialog_title_text);
            builder.setMessage(R.string.string_address_dialog_message_text);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AddressData data = args.getParcelable("_data");
                    mPresenter.deleteAddressDataTask(data);
                }
            });
            builder.setNegativeButton(android.R.string.cancel, null);
            return builder.create();
        }
        return super.onCreateDialog(id, args);
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        if(id == SHOW_DIALOG) {
            // showDialog calls this after building the dialog and before showing it. Dropping the
            // managed dialog here makes the next showDialog build a new one, so the OK listener
            // deletes the latest address and not the first one cached.
            removeDialog(id);
        }
    }
}
