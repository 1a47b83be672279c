/*
 * Drives the order-comment screen: it fetches an order's goods, uploads photos and submits the
 * comment, reporting each outcome to the AddCommentTask view. Goods and comment requests go
 * through executeTask with a task name, and onSuccess matches that name to pick the view callback.
 * Photo uploads run as a separate RxJava chain and report through callBackUploadFinishTask. Every
 * request carries the user's auth token as a query parameter.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.ImageData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.AddCommentTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.Toaster;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AddCommentPresenter extends ManagePresenter<AddCommentTask> {

    private static final String GET_GOODS_DATA_TASK = "GET_GOODS_DATA_TASK";
    private static final String ADD_COMMENT_DATA_TASK = "ADD_COMMENT_DATA_TASK";

    public AddCommentPresenter(Context mContext, AddCommentTask view) {
        super(mContext, view);
    }

    public void obtainGoodsListTask(String orderSn) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParam("auth", mUserData.getAuth());
        mRequestParams.addParam("order_sn", orderSn);
        executeTask(mApiService.obtainGoodsList(mRequestParams.query()), GET_GOODS_DATA_TASK);
    }

    public void handleOrderCommentTask(String data) {
        // The comment payload travels as a text/plain request body, with auth in the query string.
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addField("data", data);
        mRequestParams.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.handleOrderComment(mRequestBody, mRequestParams.query()), ADD_COMMENT_DATA_TASK);
    }

    private Observable<HttpResult<ImageData>> updatePhoto(String filePath) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParam("type", "goods");
        mRequestParams.addParam("auth", mUserData.getAuth());
        File file = new File(filePath);
        // The file is sent whole as a multipart/form-data body, with type=goods in the query.
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return mApiService.uploadImage(mRequestBody, mRequestParams.query());
    }

    public void updatePhotoDataTask(List<String> mPhotoData) {
        final List<ImageData> uploadImageList = new ArrayList<>();
        // flatMap starts one upload per path and merges the replies, so results can arrive in any
        // order, not the order of mPhotoData.
        Observable mObservable = Observable.from(mPhotoData).flatMap(new Func1<String, Observable<HttpResult<ImageData>>>() {
            @Override
            public Observable<HttpResult<ImageData>> call(String file) {
                return updatePhoto(file);
            }
        });
        // Uploads run on the io scheduler, and the callbacks below run on the main thread, where
        // the view can be touched.
        mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<ImageData>>() {
                    @Override
                    public void onCompleted() {
                        // Receives the ImageData of every upload the server accepted. An empty
                        // mPhotoData completes at once and passes an empty list.
                        mBaseView.callBackUploadFinishTask(uploadImageList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // An error ends the stream, so the view gets only the images collected
                        // before it, and later uploads are not added.
                        mBaseView.callBackUploadFinishTask(uploadImageList);
                    }

                    @Override
                    public void onNext(HttpResult<ImageData> httpResult) {
                        // Replies that are not ok are dropped without notice, so the list can be
                        // shorter than the number of paths; for example, three paths with one
                        // rejected give two entries.
                        if (httpResult.isOk()) {
                            uploadImageList.add(httpResult.getData());
                        }
                    }
                });
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) {
        if (result.isOk()) {
            if (taskName.equals(GET_GOODS_DATA_TASK)) {
                mBaseView.updateGoodsListTask((List) result.getData());
            } else if (taskName.equals(ADD_COMMENT_DATA_TASK)) {
                mBaseView.callBackAddCommentDataTask();
            }
        } else {
            // A not-ok result for either task shows the server's message as a toast and calls no
            // view method.
            Toaster.show(mContext, result.getMsg());
        }
    }
}
