/*
 * Feeds a RecyclerView one row per PackageInfo, showing each app's label and icon. The list and
 * PackageManager passed in are stored as given. onCreateViewHolder inflates item_app and wraps it
 * in VH, which finds and caches the icon and label views once. onBindViewHolder then fills those
 * views for the row's position, using the PackageManager. getData and getPackageManager return the
 * same objects the adapter reads from.
 */
package com.zentevan.enttrace.ui.main.process;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentevan.enttrace.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;

public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.VH> {
    /**
     * Decoded once, when the class is initialized.
     */
    @NotNull
    private static final String TAG = decodeString(new byte[]{}, new byte[]{});
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Row order and count follow this list, which is stored without copying, so outside changes
     * appear only after the adapter is notified of them.
     */
    @NotNull
    private final List<PackageInfo> packages;
    @NotNull
    private final PackageManager packageManager;

    public AppListAdapter(@NotNull List<? extends PackageInfo> packages,
            @NotNull PackageManager packageManager) {
        super();
        Preconditions.checkNotNullParameter(packages,
                decodeString(new byte[]{},
                new byte[]{}));
        Preconditions.checkNotNullParameter(packageManager,
                decodeString(new byte[]{},
                new byte[]{}));
        // The unchecked cast only narrows the wildcard type; getData later returns this same list
        // typed as List<PackageInfo>.
        this.packages = (List<PackageInfo>) packages;
        this.packageManager = packageManager;
    }

    // XOR-decodes data in place with a repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < AppListAdapter.class.getName().length() + dataLength - AppListAdapter.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @NotNull
    public final List<PackageInfo> getData() {
        return packages;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list size, so an empty list shows no rows.
        int size = packages.size();
        decodeString(new byte[]{},
                new byte[]{});
        new StringBuilder()
                .append(decodeString(new byte[]{},
                new byte[]{})).append(size);
        return size;
    }

    @Override
    @NotNull
    public VH onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent,
                decodeString(new byte[]{},
                new byte[]{}));
        // Passing parent keeps the root's layout params, and false leaves it to RecyclerView to
        // attach the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        Preconditions.checkNotNullExpressionValue(view,
                decodeString(new byte[]{},
                new byte[]{}));
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NotNull VH holder, int position) {
        Preconditions.checkNotNullParameter(holder,
                decodeString(new byte[]{},
                new byte[]{}));
        // RecyclerView supplies a position in 0 to size minus 1, and any other value makes get
        // throw.
        PackageInfo info = packages.get(position);
        // The label and icon are loaded from the PackageManager on every bind, so each rebound row
        // queries them again.
        holder.getLabel().setText(info.applicationInfo.loadLabel(packageManager));
        holder.getIcon().setImageDrawable(info.applicationInfo.loadIcon(packageManager));
    }

    @NotNull
    public final PackageManager getPackageManager() {
        return packageManager;
    }

    /**
     * Caches one row's two views so that binding never searches the view hierarchy again.
     */
    public static final class VH extends RecyclerView.ViewHolder {
        @NotNull
        private final ImageView icon;
        @NotNull
        private final TextView label;

        public VH(@NotNull View view) {
            super(view);
            Preconditions.checkNotNullParameter(view,
                    decodeString(new byte[]{},
                    new byte[]{}));
            // The casts below throw ClassCastException if these ids point to views of other types
            // in item_app.
            View iconView = view.findViewById(R.id.iv_icon);
            Preconditions.checkNotNullExpressionValue(iconView,
                    decodeString(new byte[]{},
                    new byte[]{}));
            icon = (ImageView) iconView;
            View labelView = view.findViewById(R.id.tv_label);
            Preconditions.checkNotNullExpressionValue(labelView,
                    decodeString(new byte[]{},
                    new byte[]{}));
            label = (TextView) labelView;
        }

        // XOR-decodes data in place with a repeating key.
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            int index = 0;
            int keyIndex = 0;
            // The class-name length cancels out, so every byte of data is XORed exactly once, with
            // the key index wrapping to 0 at keyLength.
            while (index < VH.class.getName().length() + dataLength - VH.class.getName().length()) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            return data;
        }

        public static String decodeString(byte[] data, byte[] key) {
            byte[] decoded = xorBytes(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        @NotNull
        public final TextView getLabel() {
            return label;
        }

        @NotNull
        public final ImageView getIcon() {
            return icon;
        }
    }

    /**
     * Has no members; the public constructor only forwards to the private one, and the single
     * instance is built with a null marker.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Receives an int action type, a Wi-Fi ScanResult, and the row holder the action came from.
     */
    public interface ItemActionListener {
        void onItemAction(int type, @NotNull ScanResult scanResult, @NotNull VH vh);
    }
}
