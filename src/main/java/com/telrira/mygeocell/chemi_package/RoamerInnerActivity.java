/*
 * Hosts a contact list fragment and opens a detail screen for the chosen contact. The contact URI
 * goes as intent data, and the image flag and value go as extras.
 */
package com.telrira.mygeocell.chemi_package;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.chemi_package.contac_detailed_pac.ContactDetailActivity;
import com.telrira.mygeocell.chemi_package.romer_project.ContactsListFragment;

public class RoamerInnerActivity extends BaseActivity implements ContactsListFragment.OnContactsInteractionListener {

    @Override
    protected int getContentView() {
        return R.layout.activity_roamer_inner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every create, including recreation, so a restored fragment is replaced by a
        // fresh one built with argument 0.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_rooamer_inner_framgnet, ContactsListFragment.createInstance(0)).commit();
    }

    @Override
    public void onContactSelected(Uri contactUri, boolean hasImage, String image) {
        Intent intent = new Intent(this, ContactDetailActivity.class);
        intent.setData(contactUri);
        // The detail screen has to read these same extra keys.
        intent.putExtra("hasImage", hasImage);
        intent.putExtra("image", image);
        startActivity(intent);
    }

    @Override
    public void onSelectionCleared() {
    }
}
