package com.telrira.mygeocell.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class TurnOffPeriodicActivity_ViewBinding implements Unbinder {

    private TurnOffPeriodicActivity target;

    public TurnOffPeriodicActivity_ViewBinding(TurnOffPeriodicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TurnOffPeriodicActivity_ViewBinding(TurnOffPeriodicActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TurnOffPeriodicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleTextView = null;
        target.subTitleTextView = null;
    }
}
