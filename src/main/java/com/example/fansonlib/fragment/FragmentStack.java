/*
 * Keeps its own list of Fragments next to a FragmentManager and wraps that manager's transactions.
 * showFragment replaces the container content with a back-stack entry and resets the list to the
 * new fragment. switchFragment shows or adds the target, hides the source and pushes the target.
 * popBackStack drops the list's last entry only when the manager actually popped. push, pop, clear
 * and getTopFragment synchronize on the instance.
 */
package com.example.fansonlib.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.manager.SupportRequestManagerFragment;

import java.util.LinkedList;
import java.util.List;

public class FragmentStack {

    /**
     * The last element is treated as the top of the stack.
     */
    public List<Fragment> fragments = new LinkedList<>();

    public synchronized void push(Fragment fragment) {

        // A fragment already present moves to the end instead of being added twice: pushing B onto
        // [A, B, C] gives [A, C, B].
        if (fragments.contains(fragment)) {

            fragments.remove(fragment);
            fragments.add(fragment);
        } else {
            fragments.add(fragment);
        }


    }

    public synchronized void pop() {

        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        fragments.remove(fragments.size() - 1);
    }

    public int getSize() {
        return fragments.size();
    }

    public boolean popBackStack(@NonNull FragmentManager fragmentManager) {

        // popBackStackImmediate runs synchronously and returns false when there is nothing to pop,
        // in which case the list is left unchanged.
        if (fragmentManager.popBackStackImmediate()) {

            pop();
            return true;
        }

        return false;
    }

    public boolean hasBackHandler(@NonNull FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            // Scans from the most recently added fragment and checks only this manager's direct
            // fragments. A match needs the resumed, visible and user-visible-hint conditions plus
            // the handler's own consent.
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment child = fragments.get(i);
                if (child != null && child.isResumed() && child.isVisible() && child.getUserVisibleHint()
                        && child instanceof BackPressHandler
                        && ((BackPressHandler) child).handlesBackPress()) {
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized void clear() {

        //将stack的元素持续出栈到为空
        for (int i = fragments.size() - 1; i > -1; i--) {
            Fragment fragment = fragments.get(i);
            fragments.remove(fragment);

        }
        fragments.clear();
    }

    public synchronized Fragment getTopFragment(@NonNull FragmentManager fragmentManager) {

        // Returns null whenever the own list is empty, even if the manager still holds fragments.
        if (getSize() <= 0) {

            return null;
        }

        Fragment fragment = null;

        // Walks the manager's list from the end, skipping Glide's lifecycle
        // SupportRequestManagerFragment: for [Home, Glide fragment] it returns Home, and it
        // returns null if only Glide fragments remain.
        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {

            if (!(fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1 - i) instanceof SupportRequestManagerFragment)) {

                fragment = fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1 - i);
                break;
            }

        }
        return fragment;
    }

    public Fragment findFragment(@NonNull FragmentManager fragmentManager, String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    public void showFragment(@NonNull FragmentManager fragmentManager, int id, Fragment fragment) {
        // 17 is passed for every animation argument; the full overload treats 17 in popEnter or
        // enter as unset.
        showFragment(fragmentManager, id, fragment, null, 17, 17);
    }


    public void showFragment(@NonNull FragmentManager fragmentManager, int id, Fragment fragment, String tag) {
        showFragment(fragmentManager, id, fragment, tag, 17, 17);
    }

    public void showFragment(@NonNull FragmentManager fragmentManager, int id, Fragment fragment, String tag, int enter, int exit) {

        showFragment(fragmentManager, id, fragment, tag, enter, exit, 17, 17);
    }

    public void showFragment(@NonNull FragmentManager fragmentManager,
                             int id,
                             Fragment fragment,
                             String tag,
                             int enter,
                             int exit,
                             int popEnter,
                             int popExit) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // popEnter decides first: if it is not 17, all four animations apply. Otherwise enter
        // alone chooses the two-argument form, and with both at 17 no custom animation is set, so
        // popExit is ignored whenever popEnter is 17.
        if (popEnter != 17) {

            transaction.setCustomAnimations(enter, exit, popEnter, popExit);

        } else if (enter != 17) {
            transaction.setCustomAnimations(enter, exit);
        }
        transaction.replace(id, fragment, tag)
                .addToBackStack(tag);
        // The commit runs later and may be lost after state is saved, while the list below is
        // updated immediately.
        transaction.commitAllowingStateLoss();
        // Clearing before pushing leaves the list holding only the replacing fragment.
        clear();
        push(fragment);


    }

    public void switchFragment(@NonNull FragmentManager fragmentManager,
                               int id,
                               Fragment fragmentFrom,
                               Fragment fragmentTo) {
        switchFragment(fragmentManager, id, fragmentFrom, fragmentTo,
                null, 17, 17, 17, 17);
    }

    public void switchFragment(@NonNull FragmentManager fragmentManager,
                               int id,
                               Fragment fragmentFrom,
                               Fragment fragmentTo,
                               String tag) {
        switchFragment(fragmentManager, id, fragmentFrom, fragmentTo, tag, 17, 17, 17, 17);
    }

    public void switchFragment(@NonNull FragmentManager fragmentManager,
                               int id,
                               Fragment fragmentFrom,
                               Fragment fragmentTo,
                               String tag,
                               int enter,
                               int exit,
                               int popEnter,
                               int popExit) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // An already added target is only shown while the source is hidden, with no back-stack
        // entry. A new target is added with a back-stack entry named by tag. Both paths push the
        // target.
        if (fragmentTo.isAdded()) {

            if (popEnter != 17) {

                transaction.setCustomAnimations(enter, exit, popEnter, popExit);
            } else if (enter != 17) {

                transaction.setCustomAnimations(enter, exit);
            }
            transaction.show(fragmentTo).hide(fragmentFrom)
                    .commitAllowingStateLoss();
            push(fragmentTo);
        } else {
            if (popEnter != 17) {

                transaction.setCustomAnimations(enter, exit, popEnter, popExit);
            } else if (enter != 17) {

                transaction.setCustomAnimations(enter, exit);
            }
            transaction.add(id, fragmentTo, tag).hide(fragmentFrom)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
            push(fragmentTo);
        }
    }

    public interface BackPressHandler {
        /**
         * @return {@code true} if this fragment handles the back press.
         */
        boolean handlesBackPress();
    }
}
