/*
 * Edits one wish from WishStore through a working copy: the text field and the tags list hold the
 * draft, and showTags redraws the chips after every tag change. hasChanges compares that draft
 * with the stored wish, and leave uses it so that back and the back icon confirm before unsaved
 * edits are lost. Nothing reaches the store until save writes the wish or delete removes it by id.
 */
package cn.veltelio.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaomi.mipush.sdk.BaseActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.WishItem;
import com.zentevan.enttrace.ui.main.popup.AddTagPopup;
import com.zentevan.enttrace.ui.main.popup.DeleteWishPopup;
import com.zentevan.enttrace.ui.main.popup.ExitConfirmPopup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.WishStore;
import org.jetbrains.annotations.Nullable;

/**
 * 心愿编辑: started with no extras to write a new wish (the wish tab, request 1002), or with the wish id to edit
 * it (the wish list; the wish detail, request 1003). Saving or deleting ends with RESULT_OK.
 */
public final class MWActivity extends BaseActivity {
    /** The callers put every extra under the same blank key, so the last one they put, the wish id, is kept. */
    private static final String EXTRA_WISH_ID = "";

    public EditText contentInput;
    public FlowLayout tagsLayout;
    /** The wish being edited; null while a new one is written. */
    public WishItem wishItem;
    public final List<String> tags = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wish_editor_activity);
        // Without the extra this is -1. When no stored item has the id, wishItem stays null and
        // the screen writes a new wish.
        long wishId = getIntent().getLongExtra(EXTRA_WISH_ID, -1L);
        // Every item is checked, so with duplicate ids the last match wins.
        for (WishItem item : WishStore.INSTANCE.getItems(this)) {
            if (item.getId() == wishId) {
                wishItem = item;
            }
        }
        contentInput = findViewById(R.id.wish_editor_content);
        tagsLayout = findViewById(R.id.wish_editor_tags);
        View deleteButton = findViewById(R.id.wish_editor_delete);
        if (wishItem != null) {
            ((TextView) findViewById(R.id.wish_editor_title)).setText(R.string.wish_editor_edit_title);
            contentInput.setText(wishItem.getContent());
            // The tags are copied into this activity's own list, so adding or removing chips
            // leaves the stored wish's list as it was.
            tags.addAll(wishItem.getTags());
        } else {
            // The delete listener below is still set, but it cannot be tapped while the button is
            // gone, so wishItem is non-null whenever it runs.
            deleteButton.setVisibility(View.GONE);
        }
        showTags();
        findViewById(R.id.wish_editor_back).setOnClickListener(v -> leave());
        findViewById(R.id.wish_editor_save).setOnClickListener(v -> save());
        findViewById(R.id.wish_editor_add_tag).setOnClickListener(v -> new XPopup.Builder(this)
                .asCustom(new AddTagPopup(this, tag -> {
                    tags.add(tag);
                    showTags();
                    return Unit.INSTANCE;
                })).show());
        deleteButton.setOnClickListener(v -> new XPopup.Builder(this)
                .asCustom(new DeleteWishPopup(this, () -> {
                    WishStore.INSTANCE.removeItemById(this, wishItem.getId());
                    setResult(RESULT_OK);
                    finish();
                    return Unit.INSTANCE;
                })).show());
    }

    /** One chip a tag; a tap on it takes the tag off. */
    public final void showTags() {
        // All chips are dropped and rebuilt from tags on each call, so the views mirror the list.
        tagsLayout.removeAllViews();
        for (String tag : tags) {
            // Inflated with attachToRoot false so the chip is attached once, by addView below.
            TextView chip = (TextView) LayoutInflater.from(this).inflate(R.layout.wish_tag_chip, tagsLayout, false);
            chip.setText(getString(R.string.wish_tag_chip, tag));
            chip.setOnClickListener(v -> {
                tags.remove(tag);
                showTags();
            });
            tagsLayout.addView(chip);
        }
    }

    public final boolean hasChanges() {
        String content = wishItem != null ? wishItem.getContent() : "";
        List<String> savedTags = wishItem != null ? wishItem.getTags() : new ArrayList<>();
        // The raw text is compared while save trims it, so a trailing space alone counts as a
        // change. Tags are compared in order, and a new wish is compared against empty text and an
        // empty tag list.
        return !contentInput.getText().toString().equals(content) || !tags.equals(savedTags);
    }

    /** Leaves at once, or after asking when unsaved changes would be lost. */
    public final void leave() {
        if (!hasChanges()) {
            finish();
            return;
        }
        new XPopup.Builder(this).asCustom(new ExitConfirmPopup(this, () -> {
            finish();
            return Unit.INSTANCE;
        })).show();
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    public final void save() {
        String content = contentInput.getText().toString().trim();
        // Checked after trimming, so text of only spaces is refused with a toast and the editor
        // stays open.
        if (content.isEmpty()) {
            Toast.makeText(this, R.string.wish_editor_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (wishItem == null) {
            long now = System.currentTimeMillis();
            // The creation time serves as both id and createdAt, and the wish starts not completed
            // with no completion time. The tags are copied so the stored wish does not share this
            // activity's list.
            WishStore.INSTANCE.addItem(this, new WishItem(now, content, new ArrayList<>(tags), now, false, null));
        } else {
            // copy keeps the id, creation time and completion state, and replaces only the content
            // and tags.
            WishStore.INSTANCE.updateItem(this, wishItem.copy(wishItem.getId(), content, new ArrayList<>(tags),
                    wishItem.getCreatedAt(), wishItem.isCompleted(), wishItem.getCompletedAt()));
        }
        setResult(RESULT_OK);
        finish();
    }
}
