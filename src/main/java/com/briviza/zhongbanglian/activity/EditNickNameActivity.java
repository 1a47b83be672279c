/*
 * Edits the signed-in user's nickname. It prefills the name from the shared user data and sends a
 * non-empty value through UserProfilePresenter. On success it saves the name locally and leaves
 * the screen.
 */
package com.briviza.zhongbanglian.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.model.ImageData;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.presenter.UserProfilePresenter;
import com.briviza.zhongbanglian.view.UserProfileTask;

import me.pelsatix.android.util.Toaster;
import me.pelsatix.android.util.Utils;

public class EditNickNameActivity extends BaseToolBarActivity implements UserProfileTask {

    @BindView(R.id.id_nickname_editText)
    EditText mNickNameEditText;

    private UserProfilePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        ButterKnife.bind(this);
        // Assumes ApplicationModule already holds user data; the cursor is then moved to the end
        // of the prefilled name.
        UserData userData = ApplicationModule.getInstance().getUserData();
        mNickNameEditText.setText(userData.getNick_name());
        mNickNameEditText.setSelection(mNickNameEditText.getText().length());
        mPresenter = new UserProfilePresenter(this, this);
    }

    @OnClick(R.id.id_save_button)
    public void onClick(View view) {
        // The check does not trim, so a name made only of spaces is sent as is.
        if (TextUtils.isEmpty(mNickNameEditText.getText())) {
            Toaster.show(this, R.string.string_user_profile_empty_text);
            return;
        }
        mPresenter.updateNicknameTask(mNickNameEditText.getText().toString());
    }

    @Override
    public void callBackUpdateUserTask() {
        // Stores the sent text under "nickName" in the private "data" preferences; commit writes
        // synchronously before the toast and exit.
        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("nickName", mNickNameEditText.getText().toString());
        edit.commit();
        Toaster.show(this, R.string.string_user_update_nickname_text);
        // Leaving through onBackPressed closes the keyboard before the screen finishes.
        onBackPressed();
    }

    @Override
    public void callBackUpdateFaceTask(ImageData imageData) {

    }

    @Override
    public void onBackPressed() {
        Utils.hideSoftInputFromWindow(getCurrentFocus());
        super.onBackPressed();
    }
}
