package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ahkn.wowoniu.R;

/**
 * Quantity field with minus and plus buttons around a number input. It starts at 1 and the minus
 * button never goes below 1. Every change of the text, typed or set, goes to the
 * OnTextChangedListener.
 */
public class ComputeEditText extends LinearLayout implements View.OnClickListener, TextWatcher {

    private static final int MIN_VALUE = 1;

    private EditText mNumberEditText;
    private OnTextChangedListener mOnTextChangedListener;

    public ComputeEditText(Context context) {
        this(context, null);
    }

    public ComputeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComputeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_compute_edit_text_view, this, true);
        mNumberEditText = findViewById(R.id.id_compute_number_editText);
        TextView minusView = findViewById(R.id.id_compute_minus_textView);
        TextView plusView = findViewById(R.id.id_compute_plus_textView);
        minusView.setOnClickListener(this);
        plusView.setOnClickListener(this);
        mNumberEditText.addTextChangedListener(this);
    }

    /**
     * A null listener stops the notifications.
     */
    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.mOnTextChangedListener = listener;
    }

    /**
     * Shows value in the field and puts the cursor after it. The listener is told.
     */
    public void setNumberValue(int value) {
        String text = String.valueOf(value);
        mNumberEditText.setText(text);
        mNumberEditText.setSelection(text.length());
    }

    /**
     * The number in the field, or 0 while it is empty.
     */
    public int getBuyCount() {
        String text = mNumberEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        int count = getBuyCount();
        if (v.getId() == R.id.id_compute_minus_textView) {
            if (count > MIN_VALUE) {
                setNumberValue(count - 1);
            }
        } else if (v.getId() == R.id.id_compute_plus_textView) {
            setNumberValue(count + 1);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.onTextChanged(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface OnTextChangedListener {

        void onTextChanged(CharSequence text);
    }
}
