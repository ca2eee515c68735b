package com.valratra.im.uikit.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.mipush.sdk.BaseActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.KnowledgeContentItem;
import com.zentevan.enttrace.ui.main.adapter.KnowledgeDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/** Knowledge detail: the card's title over its content sections (title and text rows). */
public final class ChatActivity extends BaseActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TARGET_ID = "target_id";

    public static final Companion Companion = new Companion();

    public String targetId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_chat);
        Intent intent = getIntent();
        this.targetId = intent.getStringExtra(EXTRA_TARGET_ID);
        ((TextView) findViewById(R.id.tv_knowledge_title)).setText(intent.getStringExtra(EXTRA_TITLE));
        findViewById(R.id.iv_knowledge_back).setOnClickListener(v -> finish());
        // The sections of a target id are not in the app (its card list is empty): the list starts empty.
        List<KnowledgeContentItem> content = new ArrayList<>();
        RecyclerView list = findViewById(R.id.rv_knowledge_content);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new KnowledgeDetailAdapter(content));
    }

    public static final class Companion {
        private Companion() {
        }

        /** Opens the detail of a card: its title and the target id of its content. */
        public final void start(Context context, String title, String targetId) {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra(EXTRA_TITLE, title);
            intent.putExtra(EXTRA_TARGET_ID, targetId);
            context.startActivity(intent);
        }
    }
}
