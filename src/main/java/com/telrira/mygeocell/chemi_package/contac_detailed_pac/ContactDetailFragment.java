package com.telrira.mygeocell.chemi_package.contac_detailed_pac;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.utils.AppUtils;

/**
 * One contact for the roamer: name and photo (or coloured avatar) in a collapsing header, its
 * phone numbers, each dialled through the roaming code on tap, a favourite star and an edit pen.
 */
public class ContactDetailFragment extends BaseFragment {
    private static final String CONTACT_URI = "contactUri";
    private static final String HAS_IMAGE = "hasImage";
    private static final String IMAGE = "image";

    private static final String[] CONTACT_PROJECTION = {
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
            ContactsContract.Contacts.PHOTO_URI};
    private static final String[] PHONE_PROJECTION = {Phone.NUMBER, Phone.TYPE, Phone.LABEL};

    @BindView(R.id.contact_image)
    ImageView mImageView;
    @BindView(R.id.contact_image_avatar)
    ImageView mAvatarImage;
    @BindView(R.id.contact_details_layout)
    LinearLayout mDetailsLayout;
    @BindView(android.R.id.empty)
    TextView mEmptyView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.whiteCover)
    ImageView whiteCover;
    @BindView(R.id.star)
    ImageView star;
    @BindView(R.id.pen)
    ImageView pen;

    private Uri contactUri;
    private boolean hasImage;
    private int contactId;

    public static ContactDetailFragment createInstance(Uri contactUri, boolean hasImage, String image) {
        ContactDetailFragment fragment = new ContactDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CONTACT_URI, contactUri);
        bundle.putBoolean(HAS_IMAGE, hasImage);
        bundle.putString(IMAGE, image);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_contact_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        contactUri = arguments.getParcelable(CONTACT_URI);
        hasImage = arguments.getBoolean(HAS_IMAGE);
        new FavoritesContactsController(getActivity());

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        // The white cover fades in as the header collapses under the toolbar.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBar, offset) ->
                whiteCover.setAlpha(-offset / (float) appBar.getTotalScrollRange()));

        if (hasImage) {
            mAvatarImage.setVisibility(View.GONE);
        } else {
            mAvatarImage.setVisibility(View.VISIBLE);
            mImageView.setBackgroundColor(Color.parseColor(arguments.getString(IMAGE)));
        }
    }

    /**
     * Reads the contact on every resume, so changes made in the contacts editor show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        ContentResolver resolver = requireContext().getContentResolver();
        try (Cursor cursor = resolver.query(contactUri, CONTACT_PROJECTION, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            contactId = cursor.getInt(0);
            collapsingToolbar.setTitle(cursor.getString(1));
            if (hasImage) {
                Glide.with(getActivity()).load(cursor.getString(2)).into(mImageView);
            }
        }

        mDetailsLayout.removeAllViews();
        try (Cursor cursor = resolver.query(Phone.CONTENT_URI, PHONE_PROJECTION,
                Phone.CONTACT_ID + "=?", new String[]{String.valueOf(contactId)}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                addNumber(cursor.getString(0),
                        Phone.getTypeLabel(getResources(), cursor.getInt(1), cursor.getString(2)));
            }
        }
        mEmptyView.setVisibility(mDetailsLayout.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        showStar();
    }

    private void addNumber(final String number, CharSequence type) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.list_item_contact_number, mDetailsLayout, false);
        ((TextView) row.findViewById(R.id.contactNumberTextView)).setText(number);
        ((TextView) row.findViewById(R.id.contactNumberTypeTextView)).setText(type);
        row.setOnClickListener(v -> {
            // Georgian numbers are called through the roaming code; any other number as it is.
            String roamingNumber = NumberFormater.roamingNumberUSSD(number);
            AppUtils.dial(getContext(), roamingNumber != null ? roamingNumber : number);
        });
        mDetailsLayout.addView(row);
    }

    private void showStar() {
        star.setImageResource(FavoritesContactsController.checkContact(contactId)
                ? android.R.drawable.btn_star_big_on
                : android.R.drawable.btn_star_big_off);
    }

    @OnClick(R.id.star)
    void onStarClicked() {
        if (FavoritesContactsController.checkContact(contactId)) {
            FavoritesContactsController.removeContactFromFavorites(contactId);
        } else {
            FavoritesContactsController.addContactToFavorites(contactId);
        }
        FavoritesContactsController.saveFavorites(getActivity());
        showStar();
    }

    @OnClick(R.id.pen)
    void onPenClicked() {
        Intent intent = new Intent(Intent.ACTION_EDIT, contactUri);
        intent.putExtra("finishActivityOnSaveCompleted", true);
        startActivity(intent);
    }
}
