/*
 * Wires ContactFragment to its inflated layout. coverImage, titleTextView, statusButton and
 * chatContainer become fields, and four views get debounced click listeners that call the
 * fragment's handlers. statusButton and chatContainer both route to statusButtonClicked.
 * callContainer and messageContainer are click-only and are never stored on the fragment. Each
 * clickable view is also kept in this class's own fields so that unbind can remove its listener.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class ContactFragment_ViewBinding implements Unbinder {
    private ContactFragment target;

    private View view7f0a03dd;
    private View view7f0a00db;
    private View view7f0a00c2;
    private View view7f0a02e3;

    public ContactFragment_ViewBinding(final ContactFragment target, View source) {
        this.target = target;

        View view;
        target.coverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'coverImage'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // The message names both the field and the method, so an error for a missing view points
        // at both uses.
        view = Utils.findRequiredView(source, R.id.statusButton, "field 'statusButton' and method 'statusButtonClicked'");
        target.statusButton = Utils.castView(view, R.id.statusButton, "field 'statusButton'", Button.class);
        view7f0a03dd = view;
        // The debouncing listener drops further clicks until the main thread has handled the first
        // one, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.statusButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.chatContainer, "field 'chatContainer' and method 'statusButtonClicked'");
        target.chatContainer = view;
        view7f0a00db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.statusButtonClicked();
            }
        });
        // callContainer is looked up only for its click; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.callContainer, "method 'callClicked'");
        view7f0a00c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.messageContainer, "method 'messageClicked'");
        view7f0a02e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.messageClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ContactFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing anything makes a repeated unbind throw at the check
        // above.
        this.target = null;

        target.coverImage = null;
        target.titleTextView = null;
        target.statusButton = null;
        target.chatContainer = null;

        // The anonymous listeners capture the fragment, so removing them stops the old views from
        // keeping it reachable.
        view7f0a03dd.setOnClickListener(null);
        view7f0a03dd = null;
        view7f0a00db.setOnClickListener(null);
        view7f0a00db = null;
        view7f0a00c2.setOnClickListener(null);
        view7f0a00c2 = null;
        view7f0a02e3.setOnClickListener(null);
        view7f0a02e3 = null;
    }
}
