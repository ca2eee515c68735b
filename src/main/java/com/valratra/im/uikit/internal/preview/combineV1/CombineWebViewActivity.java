/*
 * Fills the shared activity_document layout with the user agreement title and text. It extends
 * plain Activity, so BaseActivity's bar styling is not applied.
 */
package com.valratra.im.uikit.internal.preview.combineV1;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zentevan.enttrace.R;

// The user agreement page.
public final class CombineWebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        ((TextView) findViewById(R.id.tv_document_title)).setText(R.string.user_agreement);
        ((TextView) findViewById(R.id.tv_document_content)).setText(R.string.user_agreement_text);
        // The back icon only finishes the activity.
        findViewById(R.id.iv_document_back).setOnClickListener(v -> finish());
    }
}
