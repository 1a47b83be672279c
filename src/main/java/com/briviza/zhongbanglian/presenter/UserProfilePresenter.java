/*
 * Uploads a new avatar image, saves a face image value and changes the nickname for the current
 * user, reporting to a UserProfileTask. The upload passes the returned ImageData to
 * callBackUpdateFaceTask. The face and nickname updates post an EventData("userUpdate") on the
 * default EventBus so that other subscribers can refresh. onSuccess routes by the tag given to
 * each request and shows a toast with the server message for non-ok replies.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.ImageData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.UserProfileTask;

import de.greenrobot.event.EventBus;

import java.io.File;

import me.pelsatix.android.util.Toaster;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserProfilePresenter extends ManagePresenter<UserProfileTask> {

    private static final String UPLOAD_USER_PHOTO_TASK = "UPLOAD_USER_PHOTO_TASK";
    private static final String UPDATE_USER_FACE_TASK = "UPDATE_USER_FACE_TASK";
    private static final String UPDATE_USER_NICKNAME_TASK = "UPDATE_USER_NICKNAME_TASK";

    public UserProfilePresenter(Context context, UserProfileTask task) {
        super(context, task);
    }


    public void updatePhotoTask(String path) {

        RequestParams requestParams = new RequestParams();
        // The upload sends type=user and no auth, and the file at path is sent as a
        // multipart/form-data body.
        requestParams.addParam("type", "user");

        File image = new File(path);
        // 表单提交的数据
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        executeTask(mApiService.uploadImage(requestFile, requestParams.query()), UPLOAD_USER_PHOTO_TASK);

    }


    public void updateFaceimgTask(String faceimg) {

        RequestParams requestParams = new RequestParams();
        requestParams.addParam("auth", mUserData.getAuth());
        // auth goes in the query and face_img as a form field; nick_name below uses the same
        // split.
        requestParams.addField("face_img", faceimg);
        executeTask(mApiService.updateFaceimg(requestParams.fields(),requestParams.query()), UPDATE_USER_FACE_TASK);
    }

    public void updateNicknameTask(String nickName) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("auth", mUserData.getAuth());
        requestParams.addField("nick_name", nickName);


        executeTask(mApiService.updateNickname(requestParams.fields(), requestParams.query()), UPDATE_USER_NICKNAME_TASK);
    }

    @Override
    public void onSuccess(String action, HttpResult result) {

        if (result.isOk()) {

            if (action.equals(UPLOAD_USER_PHOTO_TASK)) {

                mBaseView.callBackUpdateFaceTask((ImageData) result.getData());

            } else if (action.equals(UPDATE_USER_FACE_TASK)) {
                // This update notifies only through the event bus; the view gets no direct
                // callback.
                EventBus.getDefault().post(new EventData("userUpdate"));

            } else if(action.equals(UPDATE_USER_NICKNAME_TASK)) {

                // The view is told first, then the same userUpdate event is posted.
                mBaseView.callBackUpdateUserTask();
                EventBus.getDefault().post(new EventData("userUpdate"));
            }


        } else {

            Toaster.show(mContext, result.getMsg());
        }

    }
}
