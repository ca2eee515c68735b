/*
 * Robolectric tests that attach each content adapter to a RecyclerView inside a real activity and
 * check the rows it binds: the built-in electricity prices and power-saving tips, guide cards,
 * dance and video cards whose pictures come over HTTP or from a file, and the installed-app list.
 * Each test goes through host, which makes the list the activity's content before the adapter is
 * set, and then reads row views by id with text. Pictures arrive asynchronously, so awaitPicture
 * polls the image view and drains the main looper until a BitmapDrawable lands. Native graphics
 * mode gives Bitmap encoding and decoding real pixels.
 */
package com.zentevan.enttrace.ui.main.adapter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.ContentBean;
import com.zentevan.enttrace.entity.DanceBean;
import com.zentevan.enttrace.entity.DanceItem;
import com.zentevan.enttrace.entity.DanceListResponse;
import com.zentevan.enttrace.entity.ElecGuideItem;
import com.zentevan.enttrace.ui.main.process.AppListAdapter;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CacheFileManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentAdaptersTest {
    /**
     * One activity is built and brought to the resumed state for each test instance, and every
     * host call replaces its content view, so only the latest list is attached.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The list is attached to the window before its adapter is set, so the rows that setList later
     * binds are laid out as children that the tests can read with getChildAt.
     */
    private RecyclerView host(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(adapter);
        return list;
    }

    /**
     * The child index equals the adapter position here because the lists are never scrolled. A
     * missing view id throws a NullPointerException instead of failing an assertion.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Waits for the image loader to put a picture into the view. */
    private void awaitPicture(ImageView view) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about five seconds in all, and idles the main
        // looper each round so a result posted back to the main thread gets delivered. A
        // placeholder such as a ColorDrawable does not end the loop.
        for (int i = 0; i < 250 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(activity.getMainLooper()).idle();
        }
        // Fails if the five seconds ran out before any bitmap was set.
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void electricityAndTipListsShowTheBuiltInContent() {
        // Expected values are read from the same bean the adapters receive, except the first
        // price, which is fixed as the string 0.617.
        ContentBean content = CacheFileManager.INSTANCE.getContentBean();
        ElectricityAdapter prices = new ElectricityAdapter();
        RecyclerView list = host(prices);
        prices.setList(content.getElectricity());
        assertEquals(content.getElectricity().size(), list.getChildCount());
        // The index column is one-based, so row 0 shows 1.
        assertEquals("1", text(list, 0, R.id.tv_index));
        assertEquals(content.getElectricity().get(0).getProvince(), text(list, 0, R.id.tv_name));
        assertEquals("0.617", text(list, 0, R.id.tv_price));

        // MainContentAdapter takes its row layout as a constructor argument. Row 1 is checked so
        // the binding is covered past the first row.
        MainContentAdapter tips = new MainContentAdapter(R.layout.lm_item_content);
        list = host(tips);
        tips.setList(content.getPowerSavingTips());
        assertEquals(content.getPowerSavingTips().get(1).getTitle(), text(list, 1, R.id.tv_title));
        assertEquals(content.getPowerSavingTips().get(1).getContent(), text(list, 1, R.id.tv_content));
    }

    @Test
    public void guideCardsShowTitleTagAndPicture() {
        ElecGuideAdapter guide = new ElecGuideAdapter();
        RecyclerView list = host(guide);
        // The second argument is a drawable resource, so the picture check at the end only needs a
        // non-null drawable and has no wait.
        guide.setList(Collections.singletonList(
                new ElecGuideItem("Save at night", R.drawable.lm_bg_card, "Tips", "http://127.0.0.1/guide")));
        assertEquals("Save at night", text(list, 0, R.id.iiI11iI1iiIi11));
        assertEquals("Tips", text(list, 0, R.id.oOoOoOoooOOOoo));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.i1iiiI1iIi11i1i)).getDrawable());
    }

    @Test
    public void danceAndVideoCardsLoadTheirPicturesFromTheServer() throws Exception {
        // A 40 by 30 red PNG is queued twice, one response for each of the two adapters that load
        // the same poster URL.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        try (MockWebServer server = new MockWebServer()) {
            for (int i = 0; i < 2; i++) {
                server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
            }
            server.start();
            // The poster field holds the server URL, and the JSON goes through DanceListResponse
            // parsing and DanceItem.toDanceBean before it reaches the adapters.
            String json = "{\"list\":[{\"id\":7,\"resName\":\"Square dance\",\"poster\":\"" + server.url("/p.png")
                    + "\",\"videoUrl\":\"http://127.0.0.1/v.mp4\",\"type\":\"dance\",\"resPosterId\":1,"
                    + "\"createAt\":1,\"updateAt\":2}],\"total\":1}";
            List<DanceBean> beans = new ArrayList<>();
            for (DanceItem item : new Gson().fromJson(json, DanceListResponse.class).getList()) {
                beans.add(item.toDanceBean());
            }

            DanceAdapter dances = new DanceAdapter();
            RecyclerView list = host(dances);
            dances.setList(beans);
            assertEquals("Square dance", text(list, 0, R.id.llL1lLlLlLlL1ll1l));
            awaitPicture(list.getChildAt(0).findViewById(R.id.nnNnmnnnNnnNmnN));

            HomeVideoAdapter videos = new HomeVideoAdapter();
            list = host(videos);
            videos.setList(beans);
            ImageView thumb = list.getChildAt(0).findViewById(R.id.iv_thumb);
            // Checked right after binding, with no idling, while the picture load is still
            // pending.
            assertTrue(thumb.getDrawable() instanceof ColorDrawable); // the placeholder until it loads
            assertEquals("Square dance", text(list, 0, R.id.tv_video_title));
            awaitPicture(thumb);
            // takeRequest returns the first recorded request, which confirms that the poster was
            // fetched by the path given in the JSON.
            assertEquals("/p.png", server.takeRequest().getPath());
        }
    }

    @Test
    public void danceCardLoadsItsPictureFromAFilePath() throws Exception {
        // Row 0 points at a file that is never created and row 1 at a real PNG. Only row 1 is
        // awaited, and the missing path must still not exist afterwards, so a failed file load
        // creates nothing there.
        File dir = activity.getCacheDir();
        File gone = new File(dir, "gone.png");
        File file = new File(dir, "p.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DanceAdapter dances = new DanceAdapter();
        RecyclerView list = host(dances);
        dances.setList(List.of(new DanceBean("Gone", gone.getPath(), ""), new DanceBean("Local", file.getPath(), "")));
        awaitPicture(list.getChildAt(1).findViewById(R.id.nnNnmnnnNnnNmnN));
        assertFalse(gone.exists());
    }

    @Test
    public void appListShowsInstalledAppsWithLabelAndIcon() throws Exception {
        // The package is registered through Robolectric's package manager shadow and then read
        // back with getPackageInfo, so the adapter gets what the manager returns. The label comes
        // from nonLocalizedLabel.
        PackageManager pm = activity.getPackageManager();
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(pm).installPackage(notes);
        List<PackageInfo> apps = Collections.singletonList(pm.getPackageInfo("com.example.notes", 0));
        // AppListAdapter takes its data in the constructor, so unlike the other adapters it needs
        // no setList call before the row is checked.
        AppListAdapter adapter = new AppListAdapter(apps, pm);
        RecyclerView list = host(adapter);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Notes", ((TextView) row.findViewById(R.id.tv_label)).getText().toString());
        // No icon was given to the package, so any non-null drawable passes.
        assertNotNull(((ImageView) row.findViewById(R.id.iv_icon)).getDrawable());
    }
}
