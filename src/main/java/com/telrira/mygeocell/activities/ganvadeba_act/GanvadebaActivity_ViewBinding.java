/*
 * Looks up the activity's listView by id under a root view, which defaults to the window's decor
 * view, and sets the field back to null on unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.telrira.mygeocell.activities.ganvadeba_act;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class GanvadebaActivity_ViewBinding implements Unbinder {
  private GanvadebaActivity target;

  public GanvadebaActivity_ViewBinding(GanvadebaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GanvadebaActivity_ViewBinding(GanvadebaActivity target, View source) {
    this.target = target;

    // Throws if ganvadeba_act_list is missing or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.ganvadeba_act_list, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    GanvadebaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
