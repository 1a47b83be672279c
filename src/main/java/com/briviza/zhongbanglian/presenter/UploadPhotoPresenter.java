/*
 * Compresses a batch of local photos, then uploads each one and returns the list of successfully
 * uploaded ImageData to an UploadPhotoTask view. compressBitmapToThumbnail is the entry point: it
 * collects every compressed path first and only on completion starts updatePhotoDataTask.
 * updatePhotoDataTask sends each upload through updatePhoto. Both stages do their work on the io
 * scheduler and deliver results on the main thread, so the result lists are only touched there.
 * Each batch ends with a callBackUploadTask call from whichever stage terminates it.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.ImageData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.util.BitmapUtils;
import com.briviza.zhongbanglian.view.UploadPhotoTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UploadPhotoPresenter extends ManagePresenter<UploadPhotoTask> {

    public UploadPhotoPresenter(Context context, UploadPhotoTask task) {
        super(context, task);
    }

    /**
     * Wraps the file at path as a multipart/form-data body and sends it with only type in the
     * query; no auth parameter is added.
     */
    private Observable<HttpResult<ImageData>> updatePhoto(String path, String type) {

        RequestParams requestParams = new RequestParams();
        requestParams.addParam("type", type);

        File image = new File(path);
        // 表单提交的数据
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        return mApiService.uploadImageV20(requestFile, requestParams.query());
    }

    private void updatePhotoDataTask(List<String> dataList, final String type) {

        final List<ImageData> uploadImageList = new ArrayList<>();

        // flatMap merges the uploads as they finish, so the result list can be in a different
        // order from dataList.
        Observable.from(dataList)
                .flatMap(new Func1<String, Observable<HttpResult<ImageData>>>() {
                    @Override
                    public Observable<HttpResult<ImageData>> call(String s) {
                        return updatePhoto(s, type);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<ImageData>>() {
                    @Override
                    public void onCompleted() {
                        mBaseView.callBackUploadTask(uploadImageList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream, so onCompleted does not run; the view gets
                        // the images uploaded so far.
                        e.printStackTrace();
                        mBaseView.callBackUploadTask(uploadImageList);
                    }

                    @Override
                    public void onNext(HttpResult<ImageData> data) {
                        // Replies whose isOk is false are dropped, so three photos with one
                        // rejected give a two-item list.
                        if (data.isOk()) {
                            uploadImageList.add(data.getData());
                        }
                    }
                });
    }


    public void compressBitmapToThumbnail(List<String> photoDataList, final String type) {

        // An empty photo list completes at once, so an empty upload stage runs and the view
        // receives an empty list.
        Observable.from(photoDataList)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String url) {
                        return BitmapUtils.storeImage(url);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    // Each subscriber gets its own list, so each batch collects its own paths.
                    List<String> dataList = new ArrayList<>();

                    @Override
                    public void onCompleted() {
                        updatePhotoDataTask(dataList, type);
                    }

                    // If compression fails, nothing is uploaded and the view gets an empty list.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBaseView.callBackUploadTask(new ArrayList<ImageData>());
                    }

                    @Override
                    public void onNext(String path) {
                        dataList.add(path);
                    }
                });
    }
}
