/*
 * Fills the shared activity_document layout with the privacy policy title and text, and lets the
 * back icon finish the activity.
 */
package cn.jpush.android.service;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zentevan.enttrace.R;

// The privacy policy page.
public final class JNotifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, because the lookups below search this layout.
        setContentView(R.layout.activity_document);
        ((TextView) findViewById(R.id.tv_document_title)).setText(R.string.privacy_policy);
        ((TextView) findViewById(R.id.tv_document_content)).setText(R.string.privacy_policy_text);
        findViewById(R.id.iv_document_back).setOnClickListener(v -> finish());
    }
}
