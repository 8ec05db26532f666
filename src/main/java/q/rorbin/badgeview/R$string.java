/*
 * Holds app_name's string resource id; the private constructor blocks instances.
 */
package q.rorbin.badgeview;

public final class R$string {
    public static final int app_name = 2131755046;

    private R$string() {
    }
}
