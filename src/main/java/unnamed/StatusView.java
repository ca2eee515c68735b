/*
 * Wraps an inflated layout that holds one FlashButton and styles that button from a single
 * boolean. Every constructor inflates the layout and stores the button through initView. initView
 * then applies the not-positive style, because positive starts false. setPositive stores the flag
 * and restyles at once. updateButton relies on the button having been stored first, since
 * getFlashButton passes an unset button to ParamChecks.throwUninitialized. The message strings for
 * the null checks come from decodeString.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.views.FlashButton;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatusView extends FrameLayout {
   /**
    * Set during initView; updateButton reads it through getFlashButton.
    */
   public FlashButton button;
   private boolean positive;

   public StatusView(@NotNull Context context) {
      super(context);
      ParamChecks.checkNotNullParameter(
            context,
            decodeString(new byte[]{},
                    new byte[]{})
      );
      this.initView(context);
   }

   public StatusView(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      ParamChecks.checkNotNullParameter(
            context,
            decodeString(new byte[]{},
                    new byte[]{})
      );
      this.initView(context);
   }

   public StatusView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      ParamChecks.checkNotNullParameter(
            context,
            decodeString(new byte[]{},
                    new byte[]{})
      );
      this.initView(context);
   }

   /**
    * XORs data in place with the key repeating, so with a 3-byte key, data[4] uses key[1]. The
    * passed array itself is modified and returned.
    */
   private static byte[] xorDecode(byte[] data, byte[] key) {
      int L = data.length;
      int K = key.length;
      int i = 0;
      int j = 0;

      // Adding and then subtracting the same name length leaves the bound at L.
      for (int limit = L + StatusView.class.getName().length() - StatusView.class.getName().length();
           i < limit;
           i++, j++) {
         if (j >= K) j = 0;
         data[i] = (byte) (data[i] ^ key[j]);
      }
      return data;
   }

   public static String decodeString(byte[] hidden, byte[] key) {
      // The XORed bytes are read as UTF-8.
      return new String(xorDecode(hidden, key), StandardCharsets.UTF_8);
   }

   private final void initView(Context context) {
      View root = LayoutInflater.from(context).inflate(R.layout.mmMmMnmmmMmmMnnmM, this, true);
      View view = root.findViewById(R.id.nnNnnnmnmmnnnN);
      ParamChecks.checkNotNullExpressionValue(
            view,
            decodeString(new byte[]{},
                    new byte[]{})
      );
      // The button must be stored before updateButton, which reads it.
      this.setFlashButton((FlashButton)view);
      this.updateButton();
   }

   @NotNull
   public final FlashButton getFlashButton() {
      FlashButton flashButton = this.button;
      if (flashButton == null) {
         ParamChecks.throwUninitialized(
               decodeString(new byte[]{},
                       new byte[]{})
         );
         flashButton = null;
      }

      return flashButton;
   }

   public final void setFlashButton(@NotNull FlashButton flashButton) {
      ParamChecks.checkNotNullParameter(
            flashButton,
            decodeString(new byte[]{},
                    new byte[]{})
      );
      this.button = flashButton;
   }

   public final boolean isPositive() {
      return this.positive;
   }

   /**
    * The setter restyles immediately, so callers need no separate refresh.
    */
   public final void setPositive(boolean positive) {
      this.positive = positive;
      this.updateButton();
   }

   private final void updateButton() {
      // Positive gives one color pair, makes the button clickable and starts the shine. Otherwise
      // the other colors apply, clicks are disabled and the shine stops.
      if (this.positive) {
         FlashButton button = this.getFlashButton();
         Context context = this.getContext();
         int color = R.color.nnNnNnmnmmnmnn;
         button.setTextColor(ContextCompat.getColor(context, color));
         this.getFlashButton().setBackgroundResource(R.color.llLlLlL1l11111);
         this.getFlashButton().setClickable(true);
         this.getFlashButton().startShine();
      } else {
         FlashButton button = this.getFlashButton();
         Context context = this.getContext();
         int color = R.color.nmmnNnmnnmnnNnN;
         button.setTextColor(ContextCompat.getColor(context, color));
         this.getFlashButton().setBackgroundResource(R.color.oOooooOooOOoOOoOoOo);
         this.getFlashButton().setClickable(false);
         this.getFlashButton().stopShine();
      }
   }
}
