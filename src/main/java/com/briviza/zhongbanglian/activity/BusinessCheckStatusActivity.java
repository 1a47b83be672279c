/*
 * Shows how a merchant application or store application was reviewed and offers the next step.
 * onCreate reads the token, phone, store type and edit mode from the intent. Edit mode join
 * requests the application check, store requests the store check, and any other value sends
 * nothing, which leaves the loading state on screen. The presenter answers through
 * callbackCheckJoinApply or callbackCheckStoreApply, which fill the texts, set mCheckStatus and
 * show exactly one of the refuse, wait and pass scroll views. Button clicks open a call dialog,
 * jump to detail or edit screens, or return RESULT_OK; retries after onError repeat the check
 * chosen in onCreate.
 */
package com.briviza.zhongbanglian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.dialog.UpdateDialog;
import com.briviza.zhongbanglian.presenter.CheckApplyPresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.CheckApplyTask;
import com.briviza.zhongbanglian.widget.XEmptyView;

/********************************************************************************************
 *
 * 商家入驻审核过程信息界面
 *
 ***************************************************************************************** */
public class BusinessCheckStatusActivity extends BaseToolBarActivity implements CheckApplyTask, XEmptyView.OnLoadDataListener {

    @BindView(R.id.id_business_check_status_status_view)
    LinearLayout mContentView;
    @BindView(R.id.id_business_check_status_title_tv)
    TextView mStatusTitleTv;
    @BindView(R.id.id_business_check_status_rejected_title)
    TextView mRejectedTitle;
    @BindView(R.id.id_business_check_status_rejected_cause_tv)
    TextView mRejectedCauseTv;
    @BindView(R.id.id_business_check_status_pass_title)
    TextView mPassTitle;
    @BindView(R.id.id_business_check_status_pass_rejected_store)
    TextView mPassRejectedStore;
    @BindView(R.id.id_business_check_status_pass_rejected_cause_tv)
    TextView mPassRejectedCauseTv;
    @BindView(R.id.id_business_check_status_rejected_index_title)
    TextView mRejectedIndexTitle;
    @BindView(R.id.id_business_check_status_rejected_index_cause_tv)
    TextView mRejectedIndexCauseTv;
    @BindView(R.id.id_business_check_status_click_look_detail_btn)
    TextView mLookDetailBtn;
    @BindView(R.id.id_business_check_status_call_service_btn)
    TextView mCallServiceBtn;
    @BindView(R.id.id_business_check_status_login_btn)
    TextView mLoginBtn;
    @BindView(R.id.id_business_check_status_again_submit_btn)
    TextView mAgainSubmitBtn;
    @BindView(R.id.id_business_check_status_refuse_scrollView)
    ScrollView mRefuseLayout;
    @BindView(R.id.id_business_check_status_wait_scrollView)
    ScrollView mWaitLayout;
    @BindView(R.id.id_business_check_status_pass_scrollView)
    ScrollView mPassLayout;

    /**
     * Read from the _data extra and passed as the phone argument to checkApplyTask and to the jump
     * calls.
     */
    private String mCheckPhone;
    /**
     * Read from the _token extra; sent with both checks and with the edit_join jump.
     */
    private String mCheckToken;
    /**
     * Read from the _edit extra and compared, ignoring case, against join and store in onCreate.
     */
    private String mCheckEdit;
    private String mCheckType;              //申请的whole=多商户、local=本地商户
    private XEmptyView mEmptyView;
    private CheckApplyPresenter mPresenter;

    /**
     * Kept as is when no branch assigns it. A join response whose result is not yes and has
     * neither a rejected nor a waiting entry still shows the pass layout, and so does a store
     * entry with an unknown status.
     */
    private int mCheckStatus = 2;           //0:拒绝新申请 1:待审核 2:已通过审核
    /**
     * Set once in onCreate; decides where the resubmit button leads and which check a retry
     * repeats.
     */
    private boolean isCheckJoin = false;    //true:检查申请入驻、false:检查门店申请

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_check_status_view);
        ButterKnife.bind(this);

        mCheckToken = getIntent().getStringExtra("_token");
        mCheckPhone = getIntent().getStringExtra("_data");
        mCheckType = getIntent().getStringExtra("_type");   //申请whole=多商户，local=本地商铺
        mCheckEdit = getIntent().getStringExtra("_edit");   //检查edit=join表示申请入驻的审核，检查edit=store表示门店申请审核

        changedToolbarBackground(getResources().getColor(R.color.color_business_login_btn));

        // Html.fromHtml renders any markup held in these string resources.
        mAgainSubmitBtn.setText(Html.fromHtml(getString(R.string.string_business_check_status_again_submit)));
        mCallServiceBtn.setText(Html.fromHtml(getString(R.string.string_business_check_status_customer_service)));
        mLoginBtn.setText(Html.fromHtml(getString(R.string.string_business_check_status_click_login)));
        mLookDetailBtn.setText(Html.fromHtml(getString(R.string.string_business_check_status_click_look_detail)));


        mEmptyView = new XEmptyView();
        // Loading, error and content states cover mContentView, and retries arrive in onLoadData.
        mEmptyView.setTargetView(mContentView);
        mEmptyView.setCallback(this);
        mEmptyView.showLoading();

        mPresenter = new CheckApplyPresenter(this, this);
        // equalsIgnoreCase means values such as JOIN or Store also match.
        if (mCheckEdit.equalsIgnoreCase("join")) {
            isCheckJoin = true;
            mPresenter.checkApplyTask(mCheckToken, mCheckPhone);
        } else if (mCheckEdit.equalsIgnoreCase("store")) {
            isCheckJoin = false;
            mPresenter.checkStoreApplyTask(mCheckToken);
        }
    }

    /**
     * Routes the four bound buttons by view id. Every branch except the call dialog finishes this
     * screen after acting.
     */
    @OnClick({R.id.id_business_check_status_call_service_btn, R.id.id_business_check_status_click_look_detail_btn, R.id.id_business_check_status_login_btn, R.id.id_business_check_status_again_submit_btn})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.id_business_check_status_call_service_btn:
                // Confirmation dialog: cancel only dismisses it, while confirm starts an
                // ACTION_CALL intent with a tel URI and then dismisses it.
                UpdateDialog.Builder builder = new UpdateDialog.Builder(BusinessCheckStatusActivity.this);
                builder.setTitle("");
                builder.setMessage("拨打 4000123456 ?");
                builder.setBackButton("取 消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setConfirmButton("拨 打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:4000123456"));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.id_business_check_status_click_look_detail_btn:
                // The application type picks the whole or local detail screen in check_store mode;
                // any other type opens nothing, but the screen still finishes.
                if (mCheckType.equalsIgnoreCase("whole")) {
                    JumpUtils.startBusinessWholeDetailInfoAction(this, mCheckPhone, "check_store", false, 0);
                } else if (mCheckType.equalsIgnoreCase("local")) {
                    JumpUtils.startBusinessLocalDetailInfoAction(this, mCheckPhone, "check_store", false, 0);
                }
                finish();
                break;
            case R.id.id_business_check_status_again_submit_btn:
                // A join check reopens the base info form in edit_join mode; a store check reopens
                // the detail screen of its type in edit_store mode.
                if (isCheckJoin) {
                    JumpUtils.startBusinessJoinBaseInfoAction(this, mCheckPhone, mCheckToken, "edit_join", 0);
                } else {
                    if (mCheckType.equalsIgnoreCase("whole")) {
                        JumpUtils.startBusinessWholeDetailInfoAction(this, mCheckPhone, "edit_store", false, 0);
                    } else if (mCheckType.equalsIgnoreCase("local")) {
                        JumpUtils.startBusinessLocalDetailInfoAction(this, mCheckPhone, "edit_store", false, 0);
                    }
                }
                finish();
                break;
            case R.id.id_business_check_status_login_btn:
                // Hands RESULT_OK back to the starting activity before closing.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Reads apply_result.result_status and the apply list from json. A yes result shows the pass
     * layout and picks its prompt from the apply entries. Any other result scans every entry: it
     * shows the refuse layout if any entry was rejected, and otherwise the wait layout if any
     * entry is waiting.
     */
    @Override
    public void callbackCheckJoinApply(String json) {
        mEmptyView.showContent();

        JSONObject object = JSON.parseObject(json);
        String result_status = object.getJSONObject("apply_result").getString("result_status");   //返回的审核结果
        JSONArray array = object.getJSONArray("apply");     //返回的申请列表信息

        if (result_status.equalsIgnoreCase("yes")) {      //如果申请通过
            mCheckStatus = 2;
            mStatusTitleTv.setText(R.string.string_business_check_status_pass);     //设置主标题
            int cnt = array.size();
            // With several entries, the loop stops at the first waiting or rejected one, so
            // storeType and remark describe that entry. If no entry qualifies, they hold the last
            // entry's values and both flags stay false.
            if (cnt > 1) {
                String prompt = "", remark = "", storeType = "";
                boolean isBothWait = false, isOnlyPass = false;
                for (int i = 0; i < cnt; i++) {
                    JSONObject o = array.getJSONObject(i);
                    storeType = o.getString("store_type");
                    remark = o.getString("remark");
                    String status = o.getString("status");
                    if ("wait".equalsIgnoreCase(status)) {
                        isBothWait = true;
                        break;
                    } else if ("rejected".equalsIgnoreCase(status)) {
                        isOnlyPass = true;
                        break;
                    }
                }

                // Example: entries local audited, then whole wait, stop the loop at index 1 with
                // storeType whole, so the prompt comes from pass_local_hint.
                if (isBothWait) {    //如果有商铺在等待审核
                    if (storeType.equalsIgnoreCase("whole")) {
                        prompt = getString(R.string.string_business_check_status_pass_local_hint);
                    } else if (storeType.equalsIgnoreCase("local")) {
                        prompt = getString(R.string.string_business_check_status_pass_whole_hint);
                    }
                } else if (isOnlyPass) {     //如果只有一个商铺拒绝审核
                    String rejectedStore = "";
                    if (storeType.equalsIgnoreCase("whole")) {
                        prompt = getString(R.string.string_business_check_status_pass_only_local);
                        rejectedStore = getString(R.string.string_business_check_status_pass_whole_rejected);
                    } else if (storeType.equalsIgnoreCase("local")) {
                        prompt = getString(R.string.string_business_check_status_pass_only_whole);
                        rejectedStore = getString(R.string.string_business_check_status_pass_local_rejected);
                    }
                    mPassRejectedStore.setText(rejectedStore);
                    mPassRejectedCauseTv.setText(remark);
                }
                // If no entry was waiting or rejected, prompt is still empty and the title is
                // cleared.
                mPassTitle.setText(prompt);    //显示整个申请审核标题内容
                //显示隐藏拒绝的商铺的理由
                mPassRejectedStore.setVisibility(isOnlyPass ? View.VISIBLE : View.GONE);
                mPassRejectedCauseTv.setVisibility(isOnlyPass ? View.VISIBLE : View.GONE);

            } else {
                // With zero or one entry the generic pass hint is used, and the rejected store
                // rows are not touched.
                mPassTitle.setText(getString(R.string.string_business_check_status_pass_hint));       //显示整个申请审核标题内容
            }
        } else {    //如果申请失败
            boolean isRejected = false, isWait = false, isWholeWait = false, isLocalWait = false;
            String wholeCause = "", localCause = "", storeType = "", prompt;

            int cnt = array.size();
            // After the loop, storeType is the last entry's type, and each cause holds the last
            // rejected remark of that type.
            for (int i = 0; i < cnt; i++) {
                JSONObject object1 = array.getJSONObject(i);
                storeType = object1.getString("store_type");     //申请的商铺类型
                String status = object1.getString("status");   //返回的审核状态
                if (status.equalsIgnoreCase("wait")) {
                    isWait = true;  //等待审核
                    if (storeType.equalsIgnoreCase("whole")) {
                        isWholeWait = true;
                    } else if (storeType.equalsIgnoreCase("local")) {
                        isLocalWait = true;
                    }
                } else if (status.equalsIgnoreCase("rejected")) {
                    if (storeType.equalsIgnoreCase("whole")) {
                        wholeCause = object1.getString("remark");
                    } else if (storeType.equalsIgnoreCase("local")) {
                        localCause = object1.getString("remark");
                    }
                    isRejected = true;  //拒绝新申请
                }
            }

            // A rejection outranks waiting entries; with only waiting entries the wait layout is
            // chosen below.
            if (isRejected) {
                mCheckStatus = 0;
                mStatusTitleTv.setText(R.string.string_business_check_status_rejected);

                // When picking the prompt, a waiting whole entry is checked before a waiting local
                // one.
                if (isWholeWait) {
                    prompt = getString(R.string.string_business_check_status_prevent_local);
                } else if (isLocalWait) {
                    prompt = getString(R.string.string_business_check_status_prevent_whole);
                } else {
                    // Nothing is waiting here. With more than one entry, the second rejected row
                    // is also filled with the local cause. With a single local entry, the prompt
                    // is switched instead and localCause is copied into wholeCause, so a lone
                    // rejected local store shows its remark in mRejectedCauseTv.
                    prompt = getString(R.string.string_business_check_status_prevent_only_whole);
                    if (cnt > 1) {
                        String pr = getString(R.string.string_business_check_status_prevent_only_local);
                        mRejectedIndexTitle.setVisibility(View.VISIBLE);
                        mRejectedIndexCauseTv.setVisibility(View.VISIBLE);
                        mRejectedIndexTitle.setText(pr);
                        mRejectedIndexCauseTv.setText(localCause);
                    } else if (storeType.equalsIgnoreCase("local")) {
                        prompt = getString(R.string.string_business_check_status_prevent_only_local);
                        wholeCause = localCause;
                    }
                }

                mRejectedTitle.setText(prompt);
                mRejectedCauseTv.setText(wholeCause);
            } else if (isWait) {
                mCheckStatus = 1;
                mStatusTitleTv.setText(R.string.string_business_check_status_wait);
            }
        }

        // Exactly one layout stays visible, picked by mCheckStatus.
        mRefuseLayout.setVisibility(mCheckStatus == 0 ? View.VISIBLE : View.GONE);
        mWaitLayout.setVisibility(mCheckStatus == 1 ? View.VISIBLE : View.GONE);
        mPassLayout.setVisibility(mCheckStatus == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks the apply entry whose store_type matches mCheckType, ignoring case. Without a match,
     * the loop ends on the last entry, which is then used. Only the rejected, wait and audited
     * statuses change the screen.
     */
    @Override
    public void callbackCheckStoreApply(String json) {
        mEmptyView.showContent();

        JSONArray array = JSON.parseObject(json).getJSONArray("apply");
        JSONObject object = null;
        int cnt = array.size();
        for (int i = 0; i < cnt; i++) {
            object = array.getJSONObject(i);
            String storeType = object.getString("store_type");
            if (storeType.equalsIgnoreCase(mCheckType)) {
                break;
            }
        }

        String result_status = object.getString("status");
        if (result_status.equalsIgnoreCase("rejected")) {   //如果申请被拒绝了
            mCheckStatus = 0;
            String rejectCause = object.getString("remark");
            mRejectedCauseTv.setText(rejectCause);                                              //显示拒绝理由
            mStatusTitleTv.setText(R.string.string_business_check_status_rejected);             //状态标题
            if (mCheckType.equalsIgnoreCase("whole")) {
                mRejectedTitle.setText(R.string.string_business_check_status_prevent_only_whole);
            } else if (mCheckType.equalsIgnoreCase("local")) {
                mRejectedTitle.setText(R.string.string_business_check_status_prevent_only_local);
            }
        } else if (result_status.equalsIgnoreCase("wait")) {  //如果申请正在等待审核中
            mCheckStatus = 1;
            // In this callback, the detail button is made visible only for a waiting store
            // application.
            mLookDetailBtn.setVisibility(View.VISIBLE);
            mStatusTitleTv.setText(R.string.string_business_check_status_wait);             //状态标题
        } else if (result_status.equalsIgnoreCase("audited")) {  //如果申请已被通过
            mCheckStatus = 2;
            mStatusTitleTv.setText(R.string.string_business_check_status_pass);             //状态标题
            if (mCheckType.equalsIgnoreCase("whole")) {
                mPassTitle.setText(R.string.string_business_check_status_pass_only_whole);      //提示标题
            } else if (mCheckType.equalsIgnoreCase("local")) {
                mPassTitle.setText(R.string.string_business_check_status_pass_local_hint);      //提示标题
            }
        }

        mRefuseLayout.setVisibility(mCheckStatus == 0 ? View.VISIBLE : View.GONE);
        mWaitLayout.setVisibility(mCheckStatus == 1 ? View.VISIBLE : View.GONE);
        mPassLayout.setVisibility(mCheckStatus == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // After base handling, the error state offers a retry through onLoadData.
        super.onError(e);
        mEmptyView.showError();
    }

    @Override
    public void onLoadData(View v, int emptyType) {
        // Retry repeats the check that was requested first.
        if (emptyType == 3 || emptyType == 1) {
            mEmptyView.showLoading();
            if (isCheckJoin) {
                mPresenter.checkApplyTask(mCheckToken, mCheckPhone);
            } else {
                mPresenter.checkStoreApplyTask(mCheckToken);
            }
        }
    }
}
