/*
 * Base for popup fragments: it fixes the fragment tag and gives subclasses helpers to show a short
 * toast and to set a title that reaches the host only when it is a BasePopupActivity.
 */
package com.telrira.mygeocell.new_popups.fragments.base;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.new_popups.activities.base.BasePopupActivity;

public abstract class BasePopupFragment extends BaseFragment {

    @Override
    public void setFragmentTag() {
        // Every subclass shares this one tag unless it overrides the method.
        fragmentTag = BasePopupFragment.class.getName();
    }

    protected void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    protected void setTitle(int resId) {
        setTitle(getString(resId));
    }

    protected void setTitle(CharSequence title) {
        FragmentActivity activity = getActivity();
        // The title is dropped when the host is another activity type, or when the fragment is
        // detached and getActivity() returns null, since instanceof is false for null.
        if (activity instanceof BasePopupActivity) {
            ((BasePopupActivity) activity).setTitle(title);
        }
    }

}
