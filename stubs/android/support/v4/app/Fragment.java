/*
 * Stand-in for the support library's Fragment, which arouter-compiler and arouter-api 1.5.2 name
 * (an AndroidX build rewrites those names with Jetifier, which Maven doesn't have). The app's
 * fragments are AndroidX fragments.
 */
package android.support.v4.app;

/**
 * Subclasses AndroidX's Fragment and adds nothing, whereas the support library's real Fragment is
 * a separate class that extends no AndroidX type.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
