package com.telrira.mygeocell.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.fragment.menu_item_ragments.PopUpBannerDialogFragment;

/**
 * Full-screen popup banner: shows PopUpBannerDialogFragment for the "bannerModel" extra in its own
 * screen, and closes when the fragment is dismissed (close button or skip).
 */
public class PopUpBannerActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_pop_up_banner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f.isRemoving()) {
                    finish();
                }
            }
        }, false);
        if (savedInstanceState == null) {
            PopUpBannerDialogFragment fragment = new PopUpBannerDialogFragment();
            // The fragment reads its banner from the same "bannerModel" key the intent carries.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.main_fragment_container, fragment).commit();
        }
    }
}
