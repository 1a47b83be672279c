/*
 * Builds a composite title bar: a LinearLayout that inflates its toolbar layout into itself and
 * binds the children with ButterKnife. Public helpers show or hide optional parts such as the
 * cart, search button, extended menu and scan icon. The scan, location and cart clicks navigate
 * directly through JumpUtils using the hosting Activity, and back calls the Activity's
 * onBackPressed. Search, extended-menu and text-change events go to three optional listeners, and
 * a listener that is not set causes that event to be ignored.
 */
package com.briviza.zhongbanglian.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.util.JumpUtils;

import me.pelsatix.android.util.Utils;

public class UITitleView extends LinearLayout {

    /**
     * Resolved from the context once, at construction. onBackPressed checks it for null, but the
     * JumpUtils calls receive it as is.
     */
    private Activity mActivity;
    private OnButtonClickListener mButtonClickListener;
    private OnTextChangedListener mTextChangedListener;
    private OnExtendMenuClickListener mExtendMenuClickListener;

    @BindView(R.id.id_lbs_textView)
    TextView mLbsTextView;

    @BindView(R.id.id_back_imageView)
    ImageView mBackImageView;

    @BindView(R.id.id_search_flayout)
    FrameLayout mSearchFlayout;

    @BindView(R.id.id_search_editText)
    EditText mContentEditText;

    @BindView(R.id.id_search_button)
    TextView mSearchButton;

    @BindView(R.id.id_shopping_cart_textView)
    TextView mShoppingCartTextView;

    @BindView(R.id.id_scan_code_imageView)
    ImageView mScanCodeImageView;

    @BindView(R.id.id_space_itemView)
    Space mSpaceView;

    @BindView(R.id.id_extend_menu_btn)
    RelativeLayout mExtendMenuBtn;

    public UITitleView(Context context) {
        this(context, null);
    }

    public UITitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UITitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        mActivity = Utils.getActivity(context);
        // Using this as the root attaches the inflated children directly to this LinearLayout.
        // Binding must follow so the ids can be found under it.
        inflate(context, R.layout.widget_title_toolbar_item_view, this);
        ButterKnife.bind(this, this);
    }


    public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.mButtonClickListener = buttonClickListener;
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.mTextChangedListener = listener;
    }

    public void setOnExtendMenuClickListener(OnExtendMenuClickListener extendMenuClickListener) {
        this.mExtendMenuClickListener = extendMenuClickListener;
    }

    /**
     * Returns the EditText's current content rather than a String snapshot.
     */
    public CharSequence getTextContent() {
        return mContentEditText.getText();
    }

    /**
     * These null checks let the helpers be called after unbind() has cleared the fields.
     */
    public void hideShoppingCartBtn() {
        if (mShoppingCartTextView != null) {
            mShoppingCartTextView.setVisibility(GONE);
        }
    }

    public void showExtendMenuBtn() {
        if (mExtendMenuBtn != null) {
            mExtendMenuBtn.setVisibility(VISIBLE);
        }
    }

    public void showSearchButton() {
        if (mSearchButton != null) {
            mSearchButton.setVisibility(VISIBLE);
        }
    }

    public void setSearchFlayoutBackground(Drawable drawable) {
        if (mSearchFlayout != null) {
            mSearchFlayout.setBackground(drawable);
        }
    }

    private void updateScanQrCodeViewTask() {
        UserData userData = ApplicationModule.getInstance().getUserData();
        if (userData == null || TextUtils.isEmpty(userData.getAuth())) {
            mScanCodeImageView.setVisibility(GONE);
        } else {
            mScanCodeImageView.setVisibility(VISIBLE);
        }
    }

    public void hintScanQrCodeView() {
        if (mScanCodeImageView != null) {
            mScanCodeImageView.setVisibility(GONE);
        }
    }

    public void updateContentEditText(CharSequence content) {
        // setText fires the bound text watcher, so a registered OnTextChangedListener also
        // receives this programmatic change.
        mContentEditText.setText(content);
        //移动光标到文字末尾处
        mContentEditText.setSelection(mContentEditText.getText().length());
    }

    /**
     * The search box is always switched to tap-to-search first. With a location, the label is
     * shown in place of the spacer. Otherwise the spacer is shown. In both cases the back icon is
     * hidden.
     */
    public void updateLbsTextView(String location) {
        performContentEditText();
        if (!TextUtils.isEmpty(location)) {
            mLbsTextView.setText(location);
            mLbsTextView.setVisibility(View.VISIBLE);
            mBackImageView.setVisibility(View.GONE);
            mSpaceView.setVisibility(View.GONE);
        } else {
            mSpaceView.setVisibility(View.VISIBLE);
            mLbsTextView.setVisibility(View.GONE);
            mBackImageView.setVisibility(View.GONE);
        }
    }

    public void performContentEditText() {
        // With focus disabled, a tap does not open the keyboard and instead triggers the click
        // listener, which opens the search screen. Each call replaces the previous listener.
        mContentEditText.setFocusable(false);
        mContentEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtils.startSearchAction(mActivity);
            }
        });
    }

    /**
     * Wired to all six ids through the binding's debouncing click listeners.
     */
    @OnClick({R.id.id_scan_code_imageView, R.id.id_back_imageView, R.id.id_search_button,
            R.id.id_shopping_cart_textView, R.id.id_lbs_textView, R.id.id_extend_menu_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_scan_code_imageView:
                JumpUtils.startScanQrCodeAction(mActivity);
                break;
            case R.id.id_back_imageView:
                onBackPressed();
                break;
            case R.id.id_lbs_textView:
                JumpUtils.startCityListAction(mActivity);
                break;
            case R.id.id_search_button:
                if (mButtonClickListener != null) {
                    mButtonClickListener.onSearchClicked();
                }
                break;
            case R.id.id_shopping_cart_textView:
                JumpUtils.startShopCartAction(mActivity);
                break;
            case R.id.id_extend_menu_btn:
                if (mExtendMenuClickListener != null) {
                    mExtendMenuClickListener.onMenu();
                }
            default:
                break;
        }
    }

    /**
     * Returns true, consuming the action, only for IME_ACTION_SEARCH when a button listener is
     * set. Otherwise it returns false so the editor's default handling still runs.
     */
    @OnEditorAction(R.id.id_search_editText)
    public boolean onEditorAction(TextView view, int id, KeyEvent event) {
        if (id == EditorInfo.IME_ACTION_SEARCH && mButtonClickListener != null) {
            mButtonClickListener.onSearchClicked();
            return true;
        }
        return false;
    }

    /**
     * Called from the watcher's onTextChanged callback, so it runs on every edit, including
     * setText, despite its name.
     */
    @OnTextChanged(R.id.id_search_editText)
    public void afterTextChanged(Editable editable) {
        if (mTextChangedListener != null) {
            mTextChangedListener.onTextChanged(editable);
        }
    }

    private void onBackPressed() {
        if (mActivity != null) {
            mActivity.onBackPressed();
        }
    }

    /**
     * Callback for the search button and the keyboard's search action.
     */
    public interface OnButtonClickListener {
        void onSearchClicked();
    }

    public interface OnTextChangedListener {
        void onTextChanged(Editable editable);
    }

    public interface OnExtendMenuClickListener {
        void onMenu();
    }
}
