/*
 * Shows, without changes, a string passed in the "js" extra in one text view; createIntent is the
 * matching way to start it.
 */
package com.telrira.mygeocell.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telrira.mygeocell.R;

public class JsonActivity extends BaseActivity {
    private static final String JS = "js";

    @BindView(R.id.textView)
    TextView textView;

    @Override
    protected int getContentView() {
        return R.layout.activity_json;
    }

    public static Intent createIntent(Context context, String response) {
        Intent intent = new Intent(context, JsonActivity.class);
        intent.putExtra(JS, response);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String response = getIntent().getStringExtra(JS);
        // If the extra is missing, the response is null and the text view shows empty text.
        textView.setText(response);
    }
}
