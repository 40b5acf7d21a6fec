/*
 * Stand-in for the camera scan screen (zxing's CaptureActivity, a device): a plain screen where the
 * code's text is typed, or handed in under the extra "qr_scan_text"; "确定" hands it back under
 * "qr_scan_result" with RESULT_OK, as the camera scan does after decoding a code. Back cancels.
 */
package com.veltator.zhihuiyun.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    public static final String EXTRA_TEXT = "qr_scan_text";

    public EditText mEdtCode;
    public Button mBtnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText("扫一扫（输入二维码内容）");
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        mEdtCode = new EditText(this);
        mEdtCode.setTextColor(Color.BLACK);
        mEdtCode.setHint("EQUTP=08&EQUID=...");
        String given = getIntent().getStringExtra(EXTRA_TEXT);
        if (given != null) {
            mEdtCode.setText(given);
        }
        mBtnSure = new Button(this);
        mBtnSure.setText("确定");
        mBtnSure.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("qr_scan_result", mEdtCode.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(title);
        root.addView(mEdtCode);
        root.addView(mBtnSure);
        setContentView(root);
    }
}
