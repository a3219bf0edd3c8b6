/*
 * Stands in for com.github.zagum.switchicon.SwitchIconView of zagum's Android-SwitchIcon (served
 * only by JitPack, not by Maven Central): an icon that is enabled or disabled. Enabled, it is drawn
 * at full opacity; disabled, faded. The change is animated when asked.
 */
package com.github.zagum.switchicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SwitchIconView extends AppCompatImageView {

    private static final float DISABLED_ALPHA = 0.3f;

    private boolean iconEnabled = true;

    public SwitchIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isIconEnabled() {
        return iconEnabled;
    }

    /**
     * Only the alpha changes here; the library's view also draws a slanted line over the disabled
     * icon.
     */
    public void setIconEnabled(boolean enabled, boolean animate) {
        iconEnabled = enabled;
        float alpha = enabled ? 1f : DISABLED_ALPHA;
        animate().cancel();
        if (animate) {
            animate().alpha(alpha).setDuration(200);
        } else {
            setAlpha(alpha);
        }
    }
}
