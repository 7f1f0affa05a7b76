/*
 * Builds a full-screen, non-cancelable black view with a tips line and a percentage line, both
 * white and starting at 0%. The setters change text, colors and visibility, and dismissSplash
 * removes the splash.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The splash over the game while it loads; JSBridge drives it from JS. */
public class SplashDialog extends Dialog {
    final LinearLayout root;
    final TextView tipsView;
    final TextView percentView;

    public SplashDialog(Context context) {
        // The fullscreen theme lets the dialog cover the whole game screen with no title bar.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        tipsView = new TextView(context);
        percentView = new TextView(context);
        root.addView(tipsView);
        root.addView(percentView);
        setFontColor(Color.WHITE);
        setPercent(0);
        setContentView(root);
        // Because it is not cancelable, back cannot close the splash; dismissSplash is the way to
        // remove it.
        setCancelable(false);
    }

    public void setTips(String[] tips) {
        // The tips are joined one per line, so the array "tip one", "tip two" shows as two lines.
        tipsView.setText(TextUtils.join("\n", tips));
    }

    public void setFontColor(int color) {
        tipsView.setTextColor(color);
        percentView.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        // The integer is shown as given with a percent sign, so 99 reads "99%"; any rounding is up
        // to the caller.
        percentView.setText(percent + "%");
    }

    public void showTextInfo(boolean open) {
        int visibility = open ? View.VISIBLE : View.GONE;
        tipsView.setVisibility(visibility);
        percentView.setVisibility(visibility);
    }

    public void dismissSplash() {
        dismiss();
    }
}
