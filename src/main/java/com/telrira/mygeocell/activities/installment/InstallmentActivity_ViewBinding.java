/*
 * Butter Knife binding for InstallmentActivity: it finds the RecyclerView by id and assigns it to
 * the activity's field, after the base binding has set up its own inherited fields.
 */
package com.telrira.mygeocell.activities.installment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.ActiveServicesActivity_ViewBinding;

public class InstallmentActivity_ViewBinding extends ActiveServicesActivity_ViewBinding {
    private InstallmentActivity target;

    @UiThread
    public InstallmentActivity_ViewBinding(InstallmentActivity target) {
        // The window's decor view is used as the search root, so the lookup covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InstallmentActivity_ViewBinding(InstallmentActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InstallmentActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // The base binding's fields are cleared after this class clears its own.
        super.unbind();
    }
}
