/*
 * Builds one menu row from a MenuItemModel: the model constructor inflates the menu_item layout
 * into this LinearLayout, fills icon and title, and picks the selected or normal look by comparing
 * the model's position with the selected position. A tap posts an OnMenuItemClickedEvent carrying
 * this row on the default EventBus, and the public stateSelected lets the look be changed after
 * construction.
 */
package com.telrira.mygeocell.view.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.OnMenuItemClickedEvent;
import com.telrira.mygeocell.view.text.CTextBasic;

import org.greenrobot.eventbus.EventBus;

public class MenuItem extends LinearLayout {
    private MenuItemModel menuItemModel;
    private final Context context;
    private ImageView menuItemIcon;
    private CTextBasic menuItemText;
    private final MenuItem instance;

    /**
     * This layout constructor sets no model and finds no child views, so stateSelected, getTitle
     * and getMenuId work only on rows built with the model constructor.
     */
    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        instance = this;
    }

    public MenuItem(final Context context, final MenuItemModel model, final int selectedItem) {
        super(context);
        instance = this;
        menuItemModel = model;
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.menu_item, this);
        menuItemIcon = findViewById(R.id.menu_item_icon);
        menuItemText = findViewById(R.id.menu_item_text);
        setOnClickListener(view -> EventBus.getDefault().post(new OnMenuItemClickedEvent(instance)));
        setUpUi(model, selectedItem);
    }

    private void setUpUi(final MenuItemModel model, final int selectedItemPosition) {
        menuItemIcon.setImageResource(model.iconResId);
        menuItemText.setText(model.title);
        // The row starts selected when its position equals the selected position, e.g. position 2
        // with selectedItem 2; stateSelected then replaces the icon just set.
        stateSelected(model.position == selectedItemPosition);
    }

    /**
     * Both the text color and the icon follow the flag; the argument is unboxed, so it must not be
     * null.
     */
    public void stateSelected(final Boolean selected) {
        final int textColo = ContextCompat.getColor(context, selected ? R.color.geocell : R.color.menu_item_text_color);
        Drawable drawable = AppCompatResources.getDrawable(context,
                selected ? menuItemModel.selectedIconRedId :
                        menuItemModel.iconResId);
        menuItemText.setTextColor(textColo);
        menuItemIcon.setImageDrawable(drawable);

    }


    public int getTitle() {
        return menuItemModel.title;
    }

    public int getMenuId() {
        return menuItemModel.position;
    }
}
