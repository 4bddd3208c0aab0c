package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The wait screen before a deferred ad. Shows the "econpapers" text for "tumors" milliseconds, then
 * returns RESULT_OK. Leaving it earlier leaves the result cancelled, so AdManager shows no ad.
 */
public class brought extends Activity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getIntent().getStringExtra("econpapers"));
        setContentView(text);
        handler.postDelayed(new Runnable() {
            public void run() {
                if (!isFinishing()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, getIntent().getLongExtra("tumors", 0));
    }
}
