/*
 * Declares a chainable badge that can bind a target view, set a number, offset its gravity, or
 * hide.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface a_2 {
    a_2 bindTarget(View target);

    a_2 setBadgeNumber(int badgeNumber);

    a_2 setGravityOffset(float offsetX, float offsetY, boolean inDp);

    void hide(boolean animate);

    public interface a_3 {
        void a(int state, a_2 badge, View targetView);
    }
}
