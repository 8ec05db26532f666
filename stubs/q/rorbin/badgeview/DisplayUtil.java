/*
 * Stand-in for BadgeView's (q.rorbin:badgeview, not served here) dp conversion, which the app
 * borrows (WaveAvatarView).
 */
package q.rorbin.badgeview;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
