/*
 * Shows the stored schedule items as a list grouped by calendar day, with a header row before each
 * day's items. On view creation it binds the list, add button and empty view, attaches an adapter
 * built over the shared listItems list, loads the data, then wires the button. onResume, and a
 * RESULT_OK result for EDIT_SCHEDULE_REQUEST_CODE, reload again. A reload reads items from
 * ScheduleStore, rebuilds the rows through buildListItems, refills listItems in place and switches
 * between the list and the empty view. Tapping a schedule row starts another screen with that
 * item's id, and the button starts an activity for a result.
 */
package com.zentevan.enttrace.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.ScheduleItem;
import com.zentevan.enttrace.entity.ScheduleListItem;
import com.zentevan.enttrace.ui.main.adapter.ScheduleAdapter;
import com.valratra.im.uikit.internal.picture.PicturePreviewActivity;
import com.umeng.message.notify.UPushMessageNotifyActivity;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ListFactory;
import unnamed.CollectionUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ResumeHook;
import unnamed.Preconditions;
import unnamed.ScheduleStore;
import unnamed.MapUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScheduleFragment extends Fragment {

    @NotNull
    public static final Companion Companion;

    @NotNull
    private final List<ScheduleListItem> listItems = new ArrayList();
    private ScheduleAdapter adapter;
    private RecyclerView recyclerView;
    private FloatingActionButton addButton;
    private LinearLayout emptyView;
    /**
     * Request code sent by onFabClicked and matched in onActivityResult; both must use this value
     * for a reload to follow the returned screen.
     */
    public static final int EDIT_SCHEDULE_REQUEST_CODE = 1001;

    static {
        Companion = new Companion(null);
    }

    // XORs data in place with the repeating key.
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        // The condition reduces to i < dataLength, so each data byte is XORed once. keyIndex wraps
        // to 0 on reaching keyLength, so with a 3-byte key the indices used run 0, 1, 2, 0, 1, and
        // so on. With empty data the loop does not run.
        for (int i = 0; i < dataLength + keyIndex - keyIndex; i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex = keyIndex + 1;
        }
        // Returns the array it was given, changed in place, so the caller's input no longer holds
        // its original bytes.
        return data;
    }

    private final void reloadSchedules() {
        // With no context the fragment is not attached, so a call from onResume or
        // onActivityResult at that point returns without touching the views.
        Context context = getContext();
        if (context == null) {
            return;
        }
        List<ScheduleItem> items = ScheduleStore.INSTANCE.loadItems(context);

        List<ScheduleListItem> recyclerViewItems = buildListItems(items);
        ScheduleAdapter scheduleAdapter = null;

        // Contents are replaced rather than the list reference, because the adapter holds this
        // exact list.
        listItems.clear();
        listItems.addAll(recyclerViewItems);

        ScheduleAdapter scheduleAdapter2 = adapter;
        if (scheduleAdapter2 == null) {
            Preconditions.checkNotNull(ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
        } else {
            scheduleAdapter = scheduleAdapter2;
        }
        // updateEmptyState has to run after listItems is refilled, because it decides visibility
        // from listItems.isEmpty().
        scheduleAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Builds the display rows in three steps: sort by start time, group by day key, then emit one
     * header followed by that day's items. Example: items at 09:00 and 14:00 on one day and 08:00
     * on the next give header(day 1), 09:00, 14:00, header(day 2), 08:00, which is five rows.
     * Empty input returns an empty list with no headers.
     */
    private final List<ScheduleListItem> buildListItems(List<ScheduleItem> list) {
        if (list.isEmpty()) {
            return ListFactory.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        DateFormat headerFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault()); // blank pattern: the framework's date format
        DateFormat fileFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.ROOT); // blank pattern: the root locale's date format (year-month-day) keys and sorts the days
        // Because the sort comes first, each day's list is already in start-time order, and its
        // first element is the earliest item of that day.
        Iterable sortedItems = CollectionUtils.sortedWith(list, new StartTimeComparator<ScheduleItem>());
        // Groups are keyed by the formatted day string. The map then goes through
        // MapUtils.toSortedMap, so the order of the days follows how those key strings sort.
        Map groups = new LinkedHashMap();
        for (Object obj : sortedItems) {
            ScheduleItem scheduleItem = (ScheduleItem) obj;
            String format = fileFormat.format(new Date(scheduleItem.getStartTime()));
            Object group = groups.get(format);
            // The first item of a day creates that day's list, and later items on the same day are
            // appended to it.
            if (group == null) {
                ArrayList arrayList2 = new ArrayList();
                groups.put(format, arrayList2);
                group = arrayList2;
            }
            ((List) group).add(scheduleItem);
        }
        Iterator data = MapUtils.toSortedMap(groups).entrySet().iterator();
        while (data.hasNext()) {
            Map.Entry entry = (Map.Entry) data.next();
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            Preconditions.checkValueNotNull(value, ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
            // The header text comes from the group's first item. Every item in the group shares
            // the same day key, so the header shows that day in full form.
            String headerText = headerFormat.format(new Date(((ScheduleItem) CollectionUtils.first(value)).getStartTime()));
            Preconditions.checkValueNotNull(headerText, ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
            Preconditions.checkValueNotNull(key, ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
            // Each header keeps both the readable date and the day key it was grouped under.
            arrayList.add(new ScheduleListItem.DateHeader(headerText, key));
            for (Object next : value) {
                arrayList.add(new ScheduleListItem.ScheduleData((ScheduleItem) next));
            }
        }
        return arrayList;
    }

    /**
     * Must run before setupRecyclerView and updateEmptyState, which read these three fields. Each
     * cast requires the layout's view with that id to be of that type.
     */
    private final void bindViews(View rootView) {
        View findViewById = rootView.findViewById(R.id.recycler_view);
        Preconditions.checkValueNotNull(findViewById, ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
        recyclerView = (RecyclerView) findViewById;
        View findViewById2 = rootView.findViewById(R.id.add_button);
        Preconditions.checkValueNotNull(findViewById2, ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
        addButton = (FloatingActionButton) findViewById2;
        View findViewById3 = rootView.findViewById(R.id.empty_view);
        Preconditions.checkValueNotNull(findViewById3, ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
        emptyView = (LinearLayout) findViewById3;
    }

    /**
     * The click listener passes the adapter position to onItemClicked, which indexes listItems
     * directly. This works because adapter positions line up one-to-one with listItems, header
     * rows included.
     */
    private final void setupRecyclerView() {
        adapter = new ScheduleAdapter(listItems);
        RecyclerView recyclerViewX = recyclerView;
        ScheduleAdapter scheduleAdapter = null;
        if (recyclerViewX == null) {
            Preconditions.checkNotNull(ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
            recyclerViewX = null;
        }
        recyclerViewX.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 == null) {
            Preconditions.checkNotNull(ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
            recyclerView2 = null;
        }
        ScheduleAdapter scheduleAdapterX = adapter;
        if (scheduleAdapterX == null) {
            Preconditions.checkNotNull(ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
            scheduleAdapterX = null;
        }
        recyclerView2.setAdapter(scheduleAdapterX);
        ScheduleAdapter scheduleAdapter2 = adapter;
        if (scheduleAdapter2 == null) {
            Preconditions.checkNotNull(ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
        } else {
            scheduleAdapter = scheduleAdapter2;
        }
        scheduleAdapter.setOnItemClickListener((adapter1, view, position) -> onItemClicked(this, adapter1, view, position));
    }

    /**
     * XORs data with key through xorWithKey, which alters data in place, and reads the resulting
     * bytes as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] updatedBytes = xorWithKey(data, key);
        return new String(updatedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Relies on bindViews having already set addButton.
     */
    private final void setupFabClick() {
        FloatingActionButton addButton2 = addButton;
        if (addButton2 == null) {
            Preconditions.checkNotNull(ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
            addButton2 = null;
        }
        addButton2.setOnClickListener(view -> onFabClicked(this, view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK return for this request code reloads the list; a cancelled result or
        // any other request code leaves it unchanged.
        if (requestCode == EDIT_SCHEDULE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            reloadSchedules();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_schedule, container, false);
    }

    @Override
    public void onResume() {
        // Reloads on every resume so that changes saved elsewhere appear. On first display
        // onViewCreated has already loaded once, so the store is read twice. ResumeHook runs only
        // while a context is available.
        super.onResume();
        reloadSchedules();

        Context context = getContext();
        if (context != null) {
            ResumeHook.INSTANCE.run(context);
        }
    }

    @Override
    public void onViewCreated(@NotNull View rootView, @Nullable Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(rootView, ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
        super.onViewCreated(rootView, savedInstanceState);
        // Order matters here: the views must be bound before setupRecyclerView uses recyclerView,
        // and the adapter must exist before reloadSchedules calls notifyDataSetChanged on it.
        bindViews(rootView);
        setupRecyclerView();
        reloadSchedules();
        setupFabClick();
    }

    /**
     * Holds no state or methods. The public constructor taking a DefaultConstructorMarker only
     * delegates to the private one, and the static initializer creates the single Companion
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Keeps exactly one of recyclerView and emptyView visible. listItems is empty only when the
     * store returned no items, because any non-empty result yields at least one header and one
     * data row.
     */
    private final void updateEmptyState() {
        View emptyStateView = null;
        if (listItems.isEmpty()) {
            RecyclerView recyclerView3 = recyclerView;
            if (recyclerView3 == null) {
                Preconditions.checkNotNull(ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
                recyclerView3 = null;
            }
            recyclerView3.setVisibility(View.GONE);
            LinearLayout linearLayout = emptyView;
            if (linearLayout == null) {
                Preconditions.checkNotNull(ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
            } else {
                emptyStateView = linearLayout;
            }
            emptyStateView.setVisibility(View.VISIBLE);
            return;
        }
        RecyclerView recyclerView4 = recyclerView;
        if (recyclerView4 == null) {
            Preconditions.checkNotNull(ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
            recyclerView4 = null;
        }
        recyclerView4.setVisibility(View.VISIBLE);
        LinearLayout linearLayout3 = emptyView;
        if (linearLayout3 == null) {
            Preconditions.checkNotNull(ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
        } else {
            emptyStateView = linearLayout3;
        }
        emptyStateView.setVisibility(View.GONE);
    }

    private static final void onItemClicked(ScheduleFragment fragment, BaseQuickAdapter adapter1, View v, int position) {
        Preconditions.checkNotNullParameter(fragment, ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(adapter1, ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(v, ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
        // position indexes listItems directly, so it must match the adapter's rows.
        ScheduleListItem scheduleListItem = fragment.listItems.get(position);
        // Header rows are ignored on tap; only ScheduleData rows open the other screen, passing
        // along their item's id.
        if (scheduleListItem instanceof ScheduleListItem.ScheduleData) {
            Context requireContext = fragment.requireContext();
            Preconditions.checkValueNotNull(requireContext, ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
            UPushMessageNotifyActivity.Companion.start(requireContext, ((ScheduleListItem.ScheduleData) scheduleListItem).getScheduleItem().getId());
        }
    }

    private static final void onFabClicked(ScheduleFragment fragment, View v) {
        Preconditions.checkNotNullParameter(fragment, ScheduleFragment.decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(fragment.getContext(), PicturePreviewActivity.class);
        // The result comes back through onActivityResult tagged with EDIT_SCHEDULE_REQUEST_CODE,
        // which triggers the reload.
        fragment.startActivityForResult(intent, EDIT_SCHEDULE_REQUEST_CODE);
    }

}
