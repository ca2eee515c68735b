/*
 * Links a ViewPager2 with an optional DslTabLayout in both directions. The delegate registers
 * itself as the pager's page-change callback and passes each scroll, selection and state event on
 * to the tab layout. The tab layout receives the delegate through setupViewPager, then reads the
 * current item from it and asks for page changes through selectPage. The constructor does all the
 * wiring, so creating an instance, directly or through the static installer, is the only step
 * needed.
 */
package com.zentevan.enttrace.ui.main.view;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.PageSelector;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ViewPager2Delegate extends ViewPager2.OnPageChangeCallback implements PageSelector {
    @NotNull
    private final ViewPager2 pager;
    @Nullable
    private final DslTabLayout tabLayout;
    @NotNull
    public static final Installer installer = new Installer(null);

    /**
     * XORs data in place with the key, resetting the key index to zero when it passes the key's
     * end, and returns the same array. The loop bound adds and subtracts the same length, so it
     * reduces to the data length.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        for (int i = 0, k = 0; i < dataLen + ViewPager2Delegate.class.getName().length() - ViewPager2Delegate.class.getName().length(); i++, k++) {
            if (k >= keyLen) k = 0;
            data[i] ^= key[k];
        }
        return data;
    }

    public static String decodeString(byte[] encryptedData, byte[] key) {
        byte[] decryptedData = xorBytes(encryptedData, key);
        return new String(decryptedData, StandardCharsets.UTF_8);
    }

    @Override
    public int getCurrentItem() {
        return this.pager.getCurrentItem();
    }

    @Override
    public void selectPage(int lastPage, int currentPage, boolean settling, boolean fromUser) {
        int distance = currentPage - lastPage;
        if (distance < 0) {
            distance = -distance;
        }
        // Animates only between neighbouring or equal pages and jumps otherwise: going from 2 to 3
        // gives distance 1 and smooth-scrolls, while going from 0 to 4 gives distance 4 and
        // switches without animation.
        this.pager.setCurrentItem(currentPage, distance <= 1);
    }

    @NotNull
    public final ViewPager2 getPager() {
        return this.pager;
    }

    @Nullable
    public final DslTabLayout getTabLayout() {
        return this.tabLayout;
    }

    public ViewPager2Delegate(@NotNull ViewPager2 pager, @Nullable DslTabLayout tabLayout) {
        Preconditions.checkNotNullParameter(pager, decodeString(new byte[]{}, new byte[]{}));
        this.pager = pager;
        this.tabLayout = tabLayout;
        // Registration comes before the tab layout is bound, so the pager already reports to this
        // delegate. With a null tab layout the delegate stays registered, but its callbacks do
        // nothing.
        pager.registerOnPageChangeCallback(this);
        if (tabLayout != null) {
            tabLayout.setupViewPager(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        DslTabLayout dslTabLayout = this.tabLayout;
        // Each forwarding callback reads the field once and skips the call when no tab layout was
        // supplied.
        if (dslTabLayout != null) dslTabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        DslTabLayout dslTabLayout = this.tabLayout;
        if (dslTabLayout != null) dslTabLayout.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        DslTabLayout dslTabLayout = this.tabLayout;
        if (dslTabLayout != null) dslTabLayout.onPageScrollStateChanged(state);
    }

    /**
     * Holds the static entry point. Its marker-taking constructor only chains to the private one,
     * and install builds a delegate without keeping a reference, leaving it reachable through the
     * pager's callback registration.
     */
    public static final class Installer {
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLen = data.length;
            int keyLen = key.length;
            for (int i = 0, k = 0; i < dataLen + ViewPager2Delegate.Installer.class.getName().length() - ViewPager2Delegate.Installer.class.getName().length(); i++, k++) {
                if (k >= keyLen) k = 0;
                data[i] ^= key[k];
            }
            return data;
        }

        public static String decodeString(byte[] encryptedData, byte[] key) {
            byte[] decryptedData = xorBytes(encryptedData, key);
            return new String(decryptedData, StandardCharsets.UTF_8);
        }

        private Installer() {
        }

        public Installer(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void install(@NotNull ViewPager2 pager, @Nullable DslTabLayout tabLayout) {
            Preconditions.checkNotNullParameter(pager, decodeString(new byte[]{}, new byte[]{}));
            new ViewPager2Delegate(pager, tabLayout);
        }
    }
}
