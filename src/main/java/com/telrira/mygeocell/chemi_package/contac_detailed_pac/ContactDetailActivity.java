package com.telrira.mygeocell.chemi_package.contac_detailed_pac;

import android.content.Intent;
import android.os.Bundle;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;

/**
 * Shows one device contact (the intent's data uri) in ContactDetailFragment; "hasImage" tells
 * whether the contact has a photo, "image" is the avatar colour used when it has none.
 */
public class ContactDetailActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_contact_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        replaceFragment(R.id.main_fragment_container, ContactDetailFragment.createInstance(
                intent.getData(),
                intent.getBooleanExtra("hasImage", false),
                intent.getStringExtra("image")));
    }
}
