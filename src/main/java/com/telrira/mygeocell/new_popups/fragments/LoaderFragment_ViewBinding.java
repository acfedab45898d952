/*
 * Fills a LoaderFragment's progressBar field with the view found in source by id, and clears it
 * again on unbind, which throws IllegalStateException if called twice.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class LoaderFragment_ViewBinding implements Unbinder {
    private LoaderFragment target;

    public LoaderFragment_ViewBinding(LoaderFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LoaderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
    }
}
