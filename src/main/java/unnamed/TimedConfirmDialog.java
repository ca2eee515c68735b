/*
 * Shows a full-width confirm dialog with a message and one button whose label counts down five
 * seconds. Either a button tap or the end of the countdown calls the listener with the label and
 * dismisses the dialog. The texts are stored as byte arrays XORed with a key and decoded at run
 * time. The dismiss override cancels the timer, so a tap stops a later automatic confirm.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zentevan.enttrace.R;

import java.nio.charset.StandardCharsets;

public final class TimedConfirmDialog extends Dialog {

    private ConfirmListener listener;
    private CountDownTimer countdown;

    public TimedConfirmDialog(Context context) {
        super(context);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int dataIdx = 0;
        int keyIdx = 0;
        int dataEnd = dataLen + TimedConfirmDialog.class.getName().length();
        int dataStart = dataEnd - TimedConfirmDialog.class.getName().length();
        while (dataIdx < dataStart) {
            if (keyIdx >= keyLen) {
                keyIdx = 0;
            }
            data[dataIdx] ^= key[keyIdx];
            dataIdx++;
            keyIdx++;
        }
        return data;
    }

    /**
     * XOR is its own inverse, so one pass with the same key restores the bytes, which are then
     * read as UTF-8.
     */
    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        String result = new String(decoded, StandardCharsets.UTF_8);
        return result;
    }

    // Counts down five seconds on the button, then confirms with the label and closes the dialog.
    private final void startCountdown(Button button, String s) {
        // Ticks fire every second over 5000 ms. Integer division shows whole seconds, so 4999 ms
        // left displays 4.
        countdown = new CountDownTimer(5000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(s + decode(new byte[]{}, new byte[]{}) + (millisUntilFinished / 1000) + ")");
            }
            @Override
            public void onFinish() {
                ConfirmListener lis = getListener(TimedConfirmDialog.this);
                if (lis != null) {
                    lis.onConfirmed(s);
                }
                // Calls this class's dismiss, which also cancels the timer.
                TimedConfirmDialog.this.dismiss();
            }
        }.start();
    }

   /**
    * Takes the same path as the timer's onFinish, so a tap confirms right away with the same
    * label.
    */
   private static final void onButtonClick(TimedConfirmDialog dialog, String compiledCode, View view) {
       ConfirmListener onConfirmedListener = dialog.listener;
       if (onConfirmedListener != null) {
           onConfirmedListener.onConfirmed(compiledCode);
       }
       dialog.dismiss();
   }

    @Override
    public void dismiss() {
        // Without cancelling, a dialog closed early would still get onFinish and confirm again.
        if (countdown != null) {
            countdown.cancel();
        }
        super.dismiss();
    }

    public static final ConfirmListener getListener(TimedConfirmDialog dialog) {
        return dialog.listener;
    }

    public final void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent background, full width, wrap-content height and zero dim make only the
        // inflated layout visible, with no shaded backdrop.
        Window backgroundWindow = getWindow();
        if (backgroundWindow != null) {
            backgroundWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        params.copyFrom(window == null ? null : window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0f;

        Window targetWindow = getWindow();
        if (targetWindow != null) {
            targetWindow.setAttributes(params);
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.dialog_timed_confirm, null);
        setContentView(contentView);

        View messageView = contentView.findViewById(R.id.tv_message);
        TextView messageText = (TextView) messageView;

        View buttonView = contentView.findViewById(R.id.btn_confirm);
        Button confirmButton = (Button) buttonView;

        // dLen is embedded in the message for text variants 2 and 3. Any msgType other than 1 or 2
        // uses the default branch.
        int dLen = RandomSource.DEFAULT.nextInt(1, 11);
        int msgType = RandomSource.DEFAULT.nextInt(1, 4);

        String disp, lab;
        switch (msgType) {
            case 1:
                disp = decode(new byte[]{}, new byte[]{});
                lab = decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                disp = decode(new byte[]{}, new byte[]{}) + dLen + decode(new byte[]{}, new byte[]{});
                lab = decode(new byte[]{}, new byte[]{});
                break;
            default:
                disp = decode(new byte[]{}, new byte[]{}) + dLen + decode(new byte[]{}, new byte[]{});
                lab = decode(new byte[]{}, new byte[]{});
                break;
        }

        messageText.setText(disp);
        confirmButton.setText(lab);
        startCountdown(confirmButton, lab);
        confirmButton.setOnClickListener(clickedView -> onButtonClick(this, lab, clickedView));
    }

    public interface ConfirmListener {
        void onConfirmed(String offlineQuery);
    }
}
