/*
 * Lets the user review every goods item in one order and send the reviews together. The order
 * number comes from the intent; the presenter loads the goods, and the adapter keeps each item's
 * text, scores and images and calls back here. Adding images runs through several steps: the
 * picker opens, onActivityResult checks the count, the files are compressed off the main thread,
 * the presenter uploads them, and callBackUploadFinishTask attaches the results.
 * mSelectItemPosition carries the row being edited through all of these steps.
 */
package com.briviza.zhongbanglian.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.adapter.CommentDataAdapter;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.CommentTagData;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.ImageData;
import com.briviza.zhongbanglian.presenter.AddCommentPresenter;
import com.briviza.zhongbanglian.util.BitmapUtils;
import com.briviza.zhongbanglian.view.AddCommentTask;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.util.Utils;
import me.pelsatix.imagepicker.util.ImagePicker;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CommentActivity extends BaseToolBarActivity implements AddCommentTask {

    /**
     * Upper limit on images per goods item; images already attached and newly picked ones are
     * counted together.
     */
    private static final int MAX_COUNT = 5;
    /**
     * Dialog id for the upload progress. It is shown before compression and dismissed in
     * callBackUploadFinishTask, or when compression fails.
     */
    private static final int SHOW_UPLOAD_DIALOG = 1000;

    @BindView(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Adapter row whose images are being changed. It is set in handleUploadImageTask and read
     * later in onActivityResult and callBackUploadFinishTask, so results go to whichever row was
     * chosen last.
     */
    private int mSelectItemPosition;
    private String mOrderSn;
    private AddCommentPresenter mPresenter;
    private CommentDataAdapter mListAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);

        // The shared list layout includes a refresh layout, but this screen has nothing to
        // refresh, so the pull gesture is turned off.
        mRefreshLayout.setEnabled(false);
        // The order number from the "_data" extra is used both to load the goods and as "order_sn"
        // in the submitted JSON.
        mOrderSn = getIntent().getStringExtra("_data");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mListAdapter = new CommentDataAdapter(this);
        mListAdapter.setAddCommentTask(this);
        mRecyclerView.setAdapter(mListAdapter);
        mPresenter = new AddCommentPresenter(this, this);
        mPresenter.obtainGoodsListTask(mOrderSn);
    }

    @Override public void updateGoodsListTask(List<GoodsData> dataList) {
        mListAdapter.setDataList(dataList);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Builds {"order_sn": ..., "data": [{id, remark_score, service_score, text, imgs}, ...]}. The
     * loop stops at the first item with empty text and shows a toast instead of sending. An empty
     * list sends an order with an empty data array.
     */
    @Override public void handleCommentDataTask(List<GoodsData> dataList) {
        JSONObject results = new JSONObject();
        JSONArray children = new JSONArray();

        results.put("order_sn", mOrderSn);
        boolean isEmpty = false;
        for (GoodsData data : dataList) {
            CommentTagData dataTag = data.getCommentData();
            if (TextUtils.isEmpty(dataTag.getText())) {
                isEmpty = true;
                break;
            }
            JSONObject cell = new JSONObject();
            cell.put("id", data.getId());
            cell.put("remark_score", dataTag.getRemark_score());
            cell.put("service_score", dataTag.getService_score());
            cell.put("text", dataTag.getText());
            cell.put("imgs", dataTag.getImgs());

            children.add(cell);
        }
        // toArray turns the children into an Object array, which the JSON writer still emits as an
        // array.
        results.put("data", children.toArray());
        if (!isEmpty) {
            // The keyboard is closed before the request so it does not cover the result.
            Utils.hideSoftInputFromWindow(getCurrentFocus());
            mPresenter.handleOrderCommentTask(results.toJSONString());
        } else {
            Toaster.show(this, "评论内容不能为空");
        }
    }

    @Override public void handleUploadImageTask(View view, int position, int index) {
        mSelectItemPosition = position;
        // The view's selected state picks the action: selected opens a multi-select picker with
        // preview for this row; otherwise the image at index is removed from the row and the row
        // is redrawn.
        if (view.isSelected()) {
            new ImagePicker.Builder(this)
                    .multiSelect(true)
                    .enablePreview(true).start();
        } else {
            CommentTagData dataTag = mListAdapter.getItem(mSelectItemPosition).getCommentData();
            dataTag.getImgs().remove(index);

            mListAdapter.notifyItemChanged(mSelectItemPosition);
        }
    }

    @Override public void callBackUploadFinishTask(List<ImageData> dataList) {
        // Closes the progress dialog opened in onActivityResult before the new images are shown.
        dismissDialog(SHOW_UPLOAD_DIALOG);
        mListAdapter.getItem(mSelectItemPosition).getCommentData().addImageList(dataList);
        mListAdapter.notifyItemChanged(mSelectItemPosition);
        DebugLog.d("图片上传完成：" + dataList);
    }

    @Override public void callBackAddCommentDataTask() {
        // The "updateOrder" event lets subscribers that list orders refresh after the review is
        // posted.
        EventBus.getDefault().post(new EventData("updateOrder"));

        Toaster.show(this, R.string.string_comment_order_post_success_text);
        onBackPressed();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns nothing to add; only an OK result reads the "OutputList"
        // paths.
        if (resultCode != RESULT_OK) return;

        CommentTagData dataTag = mListAdapter.getItem(mSelectItemPosition).getCommentData();
        ArrayList<String> imagePathList = data.getStringArrayListExtra("OutputList");
        // Example: 2 attached plus 3 picked is 5, which is allowed, so the upload starts; 3 plus 3
        // is 6, so the whole new batch is rejected with a toast showing the limit of 5.
        if (dataTag.getImgs().size() + imagePathList.size() <= MAX_COUNT) {
            showDialog(SHOW_UPLOAD_DIALOG);
            compressBitmapToThumbnail(imagePathList);
        } else {
            Toaster.show(this, getString(R.string.string_comment_order_image_count_text, MAX_COUNT));
        }
    }

    /**
     * With the activity's managed dialogs, showDialog calls this once for the id and reuses the
     * dialog after that; dismissDialog closes it by the same id.
     */
    @Override protected Dialog onCreateDialog(int id) {
        if (id == SHOW_UPLOAD_DIALOG) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getText(R.string.string_comment_order_upload_image_text));
            // Not cancelable, so it stays up until the upload finishes or compression fails.
            dialog.setCancelable(false);
            return dialog;
        }
        return super.onCreateDialog(id);
    }

    /**
     * Each path goes through BitmapUtils.storeImage on the IO scheduler, and the results are
     * collected in order on the main thread. When every path has been processed, the whole list
     * goes to the presenter for upload. On any error the dialog closes and nothing from the batch
     * is uploaded.
     */
    private void compressBitmapToThumbnail(List<String> imagePathList) {
        Observable.from(imagePathList).map(new Func1<String, String>() {
            @Override public String call(String path) {
                return BitmapUtils.storeImage(path);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            // Each call creates a new subscriber, so each batch starts from an empty list.
            List<String> dataList = new ArrayList<>();
            @Override public void onCompleted() {
                mPresenter.updatePhotoDataTask(dataList);
            }

            @Override public void onError(Throwable e) {
                dismissDialog(SHOW_UPLOAD_DIALOG);
            }

            @Override public void onNext(String s) {
                dataList.add(s);
            }
        });
    }
}
