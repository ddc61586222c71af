/*
 * Gives subclass fragments one-call helpers that swap the fragment shown in a container through
 * the fragment manager this fragment belongs to. Every helper replaces whatever is in the
 * container, adds the change to the back stack so Back undoes it, and commits asynchronously. The
 * helpers differ only in the transition: a stock fade, or animation resources chosen by the
 * caller.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Implement this to generate replace fragment
 *
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Same as the three-argument form, with an unnamed back-stack entry.
     */
    protected void replaceFragmentWithAnimation(int containerId, Fragment fragment) {
        replaceFragmentWithAnimation(containerId, fragment, null);
    }

    protected void replaceFragmentWithAnimation(int containerId, Fragment fragment, String backStackName) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(containerId, fragment);
        transaction.addToBackStack(backStackName);
        transaction.commit();
    }

    protected void replaceFragmentWithAnimation(int containerId, Fragment fragment, int inAnimationResourceId, int outAnimationResourceId) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The two-argument form leaves the pop animations at zero, so popping this entry plays no
        // custom animation.
        transaction.setCustomAnimations(inAnimationResourceId, outAnimationResourceId);
        transaction.replace(containerId, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    protected void replaceFragmentWithAnimation(int containerId, Fragment fragment, int inAnimationResourceIdToEnter, int outAnimationResourceIdToEnter, int inAnimationResourceIdToPop, int outAnimationResourceIdToPop) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The pop animations given here run when Back reverses this replace.
        transaction.setCustomAnimations(inAnimationResourceIdToEnter, outAnimationResourceIdToEnter, inAnimationResourceIdToPop, outAnimationResourceIdToPop);
        transaction.replace(containerId, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
