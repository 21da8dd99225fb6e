package com.selvara.gzsz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in of the QR code scanner screen (a camera job, there is no device here): it scans nothing;
 * a code given to it in the extra "code" is handed back at once as the result extra "result".
 */
public class ScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("扫一扫");
        setContentView(view);
        String code = getIntent().getStringExtra("code");
        if (code != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", code));
            finish();
        }
    }
}
