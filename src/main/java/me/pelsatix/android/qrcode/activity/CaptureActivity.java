/*
 * Stand-in for the QR code scanner screen. The camera is a device this build has no access to, so
 * the "scanned" text is typed into a field (or handed in as the intent extra "result", which fills
 * the field) and returned like a scan: RESULT_OK with the text in the extra "result". Back returns
 * RESULT_CANCELED with no data.
 */

package me.pelsatix.android.qrcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    /**
     * Extra that carries the scanned text, both in the result and, optionally, in the start intent.
     */
    public static final String EXTRA_RESULT = "result";

    private EditText mResultEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setPadding(padding, padding, padding, padding);

        TextView titleTextView = new TextView(this);
        titleTextView.setText("No camera: enter the code's text");
        rootLayout.addView(titleTextView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mResultEditText = new EditText(this);
        mResultEditText.setTag(EXTRA_RESULT);
        mResultEditText.setHint("Scanned text");
        String given = getIntent().getStringExtra(EXTRA_RESULT);
        if (given != null) {
            mResultEditText.setText(given);
        }
        rootLayout.addView(mResultEditText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button okButton = new Button(this);
        okButton.setTag("ok");
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                data.putExtra(EXTRA_RESULT, mResultEditText.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        rootLayout.addView(okButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(rootLayout);
    }
}
