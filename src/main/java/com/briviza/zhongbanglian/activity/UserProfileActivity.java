/*
 * Shows the logged-in user's avatar and nickname, and handles logout, avatar change and nickname
 * editing. The user data is taken from ApplicationModule when the activity object is created.
 * onResume then prefers a nickname left in the "data" preferences file and clears that file
 * afterwards. An avatar change goes from ImagePicker to onActivityResult, then to the presenter's
 * updatePhotoTask. The uploaded image comes back in callBackUpdateFaceTask, which saves its URL
 * through updateFaceimgTask and reloads the avatar.
 */
package com.briviza.zhongbanglian.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.EventData;
import com.briviza.zhongbanglian.model.ImageData;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.presenter.UserProfilePresenter;
import com.briviza.zhongbanglian.util.JumpUtils;
import com.briviza.zhongbanglian.view.UserProfileTask;
import com.umeng.socialize.utils.Log;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Set;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.log.DebugLog;
import me.pelsatix.imagepicker.util.ImagePicker;

/**
 * 用户信息
 */
public class UserProfileActivity extends BaseToolBarActivity implements
        UserProfileTask {

    @BindView(R.id.id_avatar_imageView)
    ImageView mAvatarImageView;

    @BindView(R.id.id_nickName_textView)
    TextView mNickNameTextView;

    private UserProfilePresenter mPresenter;

    private SharedPreferences pref;
    /**
     * Initialized when the activity object is constructed, so it holds the user data as it was
     * then and is not refreshed later in this class.
     */
    UserData mUserData = ApplicationModule.getInstance().getUserData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        // Private preferences file read in onResume for a pending nickname.
        pref = getSharedPreferences("data", MODE_PRIVATE);
        initializeView();
    }

    private void initializeView() {
        mPresenter = new UserProfilePresenter(this, this);
        mNickNameTextView.setText(mUserData.getNick_name());
        // Loads the avatar with Glide, showing the placeholder until the image is ready.
        updateUserFaceDataTask(mUserData.getFace_img());

    }

    /**
     * 注销
     */
    @OnClick(R.id.id_logout_button)
    public void startUserLogoutTask() {
        // Order of logout: clear the session, notify EventBus subscribers with "userLogout",
        // replace the JPush alias with an empty string, then leave the screen. The alias result is
        // only logged.
        ApplicationModule.getInstance().logoutUserTask();
        EventBus.getDefault().post(new EventData("userLogout"));
        JPushInterface.setAlias(this, "", new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                Log.d("alias", "set alias result is" + code);
            }
        });
        onBackPressed();
    }

    @OnClick(R.id.id_avatar_imageView)
    public void onPickImageView(View view) {
        // The picker's result comes back to this activity's onActivityResult as an "OutputList"
        // string list.
        ImagePicker.Builder builder = new ImagePicker.Builder(this) ;
        builder.start() ;
    }

    @OnClick(R.id.id_nickName_itemView)
    public void onEditNickNameTask() {
        JumpUtils.startEditNickNameAction(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here, so data is read only for RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }

        ArrayList<String> result = data.getStringArrayListExtra("OutputList");
        // Only the first picked path is uploaded, and a missing or empty list does nothing.
        if (result != null && result.size() > 0) {
            mPresenter.updatePhotoTask(result.get(0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default is an empty string, so "" means no pending nickname, and the name from
        // mUserData is shown.
        String nickName = pref.getString("nickName", "");
        if ("".equals(nickName)) {
            mNickNameTextView.setText(mUserData.getNick_name());
        } else {
            mNickNameTextView.setText(nickName);
        }


        DebugLog.i("nickName--->>",nickName);

        // clear() removes every key in the "data" file, not just nickName, so a saved nickname is
        // shown once and then falls back to mUserData on the next resume. commit writes
        // synchronously.
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void callBackUpdateUserTask() {

    }

    @Override
    public void callBackUpdateFaceTask(ImageData data) {
        // Saves the uploaded image's URL to the profile through the presenter, and also shows it
        // right away.
        mPresenter.updateFaceimgTask(data.getUrl());
        updateUserFaceDataTask(data.getUrl());
    }

    /**
     * The SimpleTarget puts the loaded drawable into mAvatarImageView, and
     * R.drawable.color_placeholder_drawable is passed to ImageLoader.loadImage as the placeholder.
     */
    private void updateUserFaceDataTask(String face_img) {
        ImageLoader.loadImage(Glide.with(this), face_img, R.drawable.color_placeholder_drawable, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, GlideAnimation glideAnimation) {
                mAvatarImageView.setImageDrawable(resource);
            }
        });
    }
}
