/*
 * Links the bucket debit screen's toolbar and title views to its fields and clears them on unbind.
 * The views are required.
 */
package com.telrira.mygeocell.activities.direct_debit;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class BucketMetiDebitActivity_ViewBinding implements Unbinder {

    private BucketMetiDebitActivity target;

    public BucketMetiDebitActivity_ViewBinding(BucketMetiDebitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BucketMetiDebitActivity_ViewBinding(BucketMetiDebitActivity target, View source) {
        this.target = target;

        // A missing view raises IllegalStateException during construction, naming the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        BucketMetiDebitActivity target = this.target;
        // The first unbind nulls target, so the second one stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleTextView = null;
        target.subTitleTextView = null;
    }
}
