/*
 * Stand-in for BadgeView's badge (q.rorbin:badgeview, not served here): the view that the
 * library's explosion animator (b_2) redraws, and resets when the animation ends.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;

public class QBadgeView extends View {

    public QBadgeView(Context context) {
        super(context);
    }

    /** Back to no badge. */
    public void reset() {
        setVisibility(GONE);
        invalidate();
    }
}
