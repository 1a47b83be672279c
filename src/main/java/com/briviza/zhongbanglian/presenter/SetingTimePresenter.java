/*
 * Submits the user's message push time and sound settings to the server. obtionSetingTimeTask puts
 * isSound, pushTime and type into form fields and auth into the query, then runs the update under
 * one tag. A success shows a confirmation toast; a not-ok result passes the server message to the
 * view's onError as a RuntimeException and then toasts a failure.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.SetingTimeTask;

import java.sql.SQLException;

import me.pelsatix.android.util.Toaster;

/**
 * 获取设置消息时间,声音的数据,提交服务器
 *
 */
public class SetingTimePresenter extends ManagePresenter<SetingTimeTask> {
    private static final String SETING_TIME_PRESENTER = "SETING_TIME_PRESENTER";
    private Context mContext;

    public SetingTimePresenter(Context context, SetingTimeTask view) {
        super( context, view );
        mContext = context;
    }

    public void obtionSetingTimeTask(String isSound, String pushTime, String type) {
        RequestParams params = new RequestParams();
        params.addField( "isSound", isSound );
        params.addField( "pushTime", pushTime );
        params.addField( "type", type );
        params.addParam( "auth", mUserData.getAuth() );

        executeTask( mApiService.userSetTime( params.fields(), params.query() ), SETING_TIME_PRESENTER );
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {
        if (result.isOk()) {
            if (tag.equals( SETING_TIME_PRESENTER ))
            {
                Toaster.show(mContext, "修改成功");

            }
        } else {
            RuntimeException e = new RuntimeException(result.getMsg());
            mBaseView.onError(e);
            Toaster.show(mContext, "修改失败");
        }
    }

    /**
     * Network failures replace the inherited handling: the view is told through onError with a
     * freshly made exception rather than the throwable e.
     */
    @Override
    public void onFailure(String tag, Throwable e) {
        RuntimeException e1 = new RuntimeException("");

        mBaseView.onError(e1);
    }

}
