/*
 * Fills NewsActivity's annotated view fields from a root view and clears them again in unbind. The
 * one-argument constructor uses the window's decor view as that root, so the content view must
 * already be set. Every lookup is required, so a layout missing any of these ids fails at bind
 * time instead of leaving a field null. unbind nulls the target first, so a second call throws.
 */
package com.telrira.mygeocell.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class NewsActivity_ViewBinding implements Unbinder {

    private NewsActivity target;

    public NewsActivity_ViewBinding(NewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // These two are kept as plain View, so any view type in the layout is accepted for them.
        target.progressBarContainer = Utils.findRequiredView(source, R.id.progressBarContainer, "field 'progressBarContainer'");
        target.mainFragmentContainer = Utils.findRequiredView(source, R.id.main_fragment_container, "field 'mainFragmentContainer'");
    }

    @Override
    public void unbind() {
        NewsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.toolbar = null;
        target.imageView = null;
        target.titleTextView = null;
        target.dateTextView = null;
        target.webView = null;
        target.progressBarContainer = null;
        target.mainFragmentContainer = null;
    }
}
