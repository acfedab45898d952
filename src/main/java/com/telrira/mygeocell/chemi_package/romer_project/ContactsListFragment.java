package com.telrira.mygeocell.chemi_package.romer_project;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AlphabetIndexer;
import android.widget.FrameLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.chemi_package.contac_detailed_pac.FavoritesContactsController;
import com.telrira.mygeocell.chemi_package.romer_project.roamer_project_helper.CoordinatorStickyList;
import com.telrira.mygeocell.fragment.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Fragment that displays a list of Contacts, contacts can be selected to view details.
 */
public class ContactsListFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, LoaderManager.LoaderCallbacks<Cursor> {
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    private static final String TAB_POSITION = "tab_position";
    private static final String TAG = "ContactsListFragment";
    /**
     * Bundle key for the checked list position when a search is active.
     */
    private static final String STATE_PREVIOUSLY_SELECTED_KEY =
            "com.example.android.contactslist.ui.SELECTED_ITEM";
    private ContactsAdapter mAdapter;

    private String mSearchTerm;

    /**
     * Nonzero only after restoring state with an active search.
     */
    private int mPreviouslySelectedSearchItem = 0;
    private boolean mSearchQueryChanged;
    private boolean mIsSearchResultView = false;
    private boolean mIsTwoPaneLayout;
    private OnContactsInteractionListener mOnContactSelectedListener;

    private CoordinatorStickyList stickyListview;
    @Override
    public void setFragmentTag() {

    }

    /**
     * Constants for the Cursor and CursorLoader, based on constants defined
     * in the {@link ContactsContract.Contacts} class.
     */
    public interface ContactsQuery {

        // An identifier for the loader
        int QUERY_ID = 1;

        // The query selection criteria
        private static String begin$SELECTION() {
            // Only contacts with a non-empty primary name, in a visible group and with a phone
            // number are selected.
            String displayNameColumn = ContactsContract.Contacts.DISPLAY_NAME_PRIMARY;

            // Query for contacts with a non-empty name that are visible and have a phone number
            return (displayNameColumn + "<>'' AND ").concat(
                    ContactsContract.Contacts.IN_VISIBLE_GROUP + "=1 AND " +
                            ContactsContract.Contacts.HAS_PHONE_NUMBER + "=1");
        }

        String SELECTION = begin$SELECTION();

        // The query sort order
        private static String begin$SORT_ORDER() {
            // Always SORT_KEY_PRIMARY, since hasHoneycomb returns true.
            return hasHoneycomb() ? ContactsContract.Contacts.SORT_KEY_PRIMARY
                    : ContactsContract.Contacts.DISPLAY_NAME;
        }

        // Must be initialized before PROJECTION, which uses it
        String SORT_ORDER = begin$SORT_ORDER();

        /**
         * Column order here must match the index constants below; SORT_ORDER is read, so it must
         * be initialized before this.
         */
        private static String[] begin$PROJECTION() {
            return new String[]{
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.LOOKUP_KEY,
                    ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
                    hasHoneycomb() ? ContactsContract.Contacts.PHOTO_THUMBNAIL_URI : ContactsContract.Contacts._ID,
                    SORT_ORDER,
            };
        }

        // The query projection (columns to fetch from the provider)
        String[] PROJECTION = begin$PROJECTION();

        // The query column numbers which map to each value in the projection
        int ID = 0;
        int LOOKUP_KEY = 1;
        /**
         * The sort column is index 4 and the photo index 3, matching the projection order rather
         * than declaration order.
         */
        int DISPLAY_NAME = 2;
        // The system-computed sort key.
        int SORT_KEY = 4;
        int PHOTO_THUMBNAIL_DATA = 3;
        Uri CONTENT_URI = ContactsContract.Contacts.CONTENT_URI;
        Uri FILTER_URI = ContactsContract.Contacts.CONTENT_FILTER_URI;
    }

    /**
     * Always true, so every branch keyed on it takes the newer-API column.
     */
    public static boolean hasHoneycomb() {
        return true;
    }

    public static ContactsListFragment createInstance(int position) {
        ContactsListFragment fragment = new ContactsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set the search query
     * @param searchTerm
     */

    public void setSearchQuery(String searchTerm) {
        if (TextUtils.isEmpty(searchTerm)) {
            mSearchTerm = null;
            mIsSearchResultView = false;
        }
        else {
            mSearchTerm = searchTerm;
            mIsSearchResultView = true;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Let this fragment contribute menu items
        setHasOptionsMenu(true);

        mAdapter = new ContactsAdapter(getActivity());

        if (savedInstanceState != null) {
            // If we're restoring state after this fragment was recreated then
            // retrieve previous search term and previously selected search
            // result.
            mSearchTerm = savedInstanceState.getString("query");
            mPreviouslySelectedSearchItem =
                    savedInstanceState.getInt(STATE_PREVIOUSLY_SELECTED_KEY, 0);
        }


    }

    /**
     * Returns false and asks for READ_CONTACTS when not granted; loading then waits for
     * onRequestPermissionsResult.
     */
    private boolean checkPermissions(Activity context) {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.READ_CONTACTS},
                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    // Starts the loader after a grant, as onActivityCreated does.
                    getLoaderManager().initLoader(ContactsQuery.QUERY_ID, null, this);
                }
                return;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_list_fragment, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Asked before the list is set up; the loader starts only if permission is already held.
        boolean permissionGranted = checkPermissions(getActivity());

        stickyListview=getView().findViewById(R.id.contact_lisr_fragment_list);
        stickyListview.setAdapter(mAdapter);

        stickyListview.setOnItemClickListener(this);

        if (permissionGranted) {
            //noinspection ConstantConditions
            getLoaderManager().initLoader(ContactsQuery.QUERY_ID, null, this);
        }
        // Reloads the static favorites list each time the view is set up.
        new FavoritesContactsController(getActivity());

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnContactsInteractionListener; otherwise attaching
            // fails with a descriptive message.
            mOnContactSelectedListener = (OnContactsInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnContactsInteractionListener");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Cursor cursor = mAdapter.getCursor();

        cursor.moveToPosition(position);
        // Column 0 is the contact _ID, the same key used for the avatar color map.
        int contactId=cursor.getInt(0);
        Uri selectedContactUri = ContactsContract.Contacts.getLookupUri(cursor.getLong(ContactsQuery.ID), cursor.getString(ContactsQuery.LOOKUP_KEY));
        // The avatar flag and color come from colors assigned while binding; a contact with a
        // photo has no color, so it is reported as empty with a null color.
        mOnContactSelectedListener.onContactSelected(selectedContactUri,!mAdapter.hasAvatar(contactId),mAdapter.getImage(contactId));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //noinspection ConstantConditions
        if (!TextUtils.isEmpty(mSearchTerm)) {
            // Save the search query
            outState.putString("query", mSearchTerm);
            // Record the position of the list item that has been selected.
            outState.putInt(STATE_PREVIOUSLY_SELECTED_KEY, stickyListview.getCheckedItemPosition());
        }

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case ContactsQuery.QUERY_ID:
                Uri contentUri = null;
                // Without a search term the full contacts table is queried; with one, the
                // provider's filter URI matches the encoded term.
                if (mSearchTerm == null) {
                    contentUri = ContactsQuery.CONTENT_URI;
                }
                else {
                    contentUri = Uri.withAppendedPath(ContactsQuery.FILTER_URI,
                            Uri.encode(mSearchTerm));
                }
                return new CursorLoader(getActivity(), contentUri, ContactsQuery.PROJECTION,
                        ContactsQuery.SELECTION, null, ContactsQuery.SORT_ORDER);
        }
        // Any id but QUERY_ID yields a null loader.
        Log.e(TAG, "onCreateLoader - incorrect ID provided (" + id + ")");
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case ContactsQuery.QUERY_ID:
                // This swaps the new cursor into the adapter.
                mAdapter.swapCursor(data);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case ContactsQuery.QUERY_ID:
                // When the loader is being reset, clear the cursor from the adapter. This allows the
                // cursor resources to be freed.
                mAdapter.swapCursor(null);
                break;
        }
    }

    public interface OnContactsInteractionListener {

        void onContactSelected(Uri contactUri,boolean isEmptyAvatar,String avatarColor);
        void onSelectionCleared();
    }

    @Override
    public IScreen getTrackingScreen() {
        return Screen.ROAMER;
    }

    /**
     * The Adapter which is used to display contacts. Note that the constructor does not take a
     * Cursor; a Loader delivers it later.
     */
    private class ContactsAdapter extends CursorAdapter
            implements SectionIndexer,StickyListHeadersAdapter {

        public ContactsAdapter(Context context) {
            super(context, null, 0);
            mInflater = LayoutInflater.from(context);

            // The alphabet string defines section letters; getHeaderView indexes it by section
            // number, so it must line up with the indexer's sections.
            alphabet = context.getString(R.string.alphabet);
            mAlphabetIndexer = new AlphabetIndexer(
                    null, ContactsQuery.SORT_KEY, alphabet);

            colorByContactId=new HashMap<>();
        }

        private LayoutInflater mInflater; // Stores the layout inflater
        private AlphabetIndexer mAlphabetIndexer; // Stores the AlphabetIndexer instance
        private final  String alphabet;
        /**
         * Counts colors handed out, so photo-less contacts cycle through the five colors in bind
         * order.
         */
        Integer count =0;
        private HashMap<Integer,String> colorByContactId;

        /**
         * Case-insensitive position of the search term in the name under the default locale, or -1
         * with no term or no match.
         */
        private int indexOfSearchQuery(String displayName) {
            if (!TextUtils.isEmpty(mSearchTerm)) {
                return displayName.toLowerCase(Locale.getDefault()).indexOf(
                        mSearchTerm.toLowerCase(Locale.getDefault()));
            }
            return -1;
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            View v = mInflater.inflate(R.layout.contact_list_item, parent, false);
            final ViewHolder holder = new ViewHolder();
            holder.parentCardView = (CardView) v.findViewById(R.id.parent_cardview);
            holder.text1 = (TextView) v.findViewById(R.id.text1);
            holder.icon= (CircleImageView) v.findViewById(R.id.icon);
            holder.icon2=(FrameLayout)v.findViewById(R.id.icon2);
            v.setTag(holder);
            return v;
        }



        /**
         * Five colors; the count % 5 below depends on this length.
         */
        final String[] avatarColors=new String[]{"#72249C",
                                                 "#00B48C",
                                                 "#1595D3",
                                                 "#F69428",
                                                 "#FF6363"};
        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            final ViewHolder holder = (ViewHolder) view.getTag();
            final int contactId=cursor.getInt(ContactsQuery.ID);
            final String imagePath = cursor.getString(ContactsQuery.PHOTO_THUMBNAIL_DATA);
            final String displayName = cursor.getString(ContactsQuery.DISPLAY_NAME);
            // The lookup URI result is discarded.
            ContactsContract.Contacts.getLookupUri(cursor.getLong(ContactsQuery.ID), cursor.getString(ContactsQuery.LOOKUP_KEY));

            // Sets the displayName
            int startIndex = indexOfSearchQuery(displayName);

            if (startIndex == -1) {
                // If the user didn't do a search, or the search string didn't match a display
                // name, show the display name as is
                holder.text1.setText(displayName);
            } else {
                // If the search string matched the display name, show it wrapped in a SpannableString

                // Wraps the display name in the SpannableString
                final SpannableString highlightedName = new SpannableString(displayName);

                // Binds the SpannableString to the display name View object
                holder.text1.setText(highlightedName);
            }



            if(imagePath!=null && !imagePath.equals("")){
                holder.icon.setVisibility(View.VISIBLE);
                Glide.with(ContactsListFragment.this.getActivity()).load(imagePath).into(holder.icon);
                holder.icon2.setVisibility(View.INVISIBLE);
            }
            else{

                // Contacts without a photo get a color, assigned in turn and kept per contact
                String color_string;
                // A contact keeps its first color while the map lives, e.g. the 7th new contact
                // gets avatarColors[1].
                if(this.colorByContactId.containsKey(contactId)) color_string = this.colorByContactId.get(contactId);
                else {
                    color_string = avatarColors[count % 5];
                    count++;
                    this.colorByContactId.put(contactId, color_string);

                }
                holder.icon.setVisibility(View.INVISIBLE);
                holder.icon2.setVisibility(View.VISIBLE);
                // Requires the icon2 background to be a GradientDrawable; another drawable type
                // throws ClassCastException.
                GradientDrawable drawable = (GradientDrawable)holder.icon2.getBackground();
                drawable.setColor(Color.parseColor(color_string));


            }

        }


        /**
         * Overrides swapCursor to move the new Cursor into the AlphabetIndex as well as the
         * CursorAdapter.
         */
        @Override
        public Cursor swapCursor(Cursor newCursor) {
            // Update the AlphabetIndexer with new cursor as well
            mAlphabetIndexer.setCursor(newCursor);
            // The indexer gets the cursor first so section lookups match the data the adapter
            // shows.
            return super.swapCursor(newCursor);
        }

        /**
         * An override of getCount that simplifies accessing the Cursor. If the Cursor is null,
         * getCount returns zero. As a result, no test for Cursor == null is needed.
         */
        @Override
        public int getCount() {
            if (getCursor() == null) {
                return 0;
            }
            return super.getCount();
        }

        /**
         * Defines the SectionIndexer.getSections() interface.
         */
        @Override
        public Object[] getSections() {
            return mAlphabetIndexer.getSections();
        }

        /**
         * Defines the SectionIndexer.getPositionForSection() interface.
         */
        @Override
        public int getPositionForSection(int i) {
            // Without a cursor, sections are reported as 0 instead of querying the indexer.
            if (getCursor() == null) {
                return 0;
            }
            return mAlphabetIndexer.getPositionForSection(i);
        }

        /**
         * Defines the SectionIndexer.getSectionForPosition() interface.
         */
        @Override
        public int getSectionForPosition(int i) {
            if (getCursor() == null) {
                return 0;
            }
            return mAlphabetIndexer.getSectionForPosition(i);
        }

        private class HeaderViewHolder {
            TextView headerText;
        }

        /**
         * Holder for the widgets that are used to display the
         * contact cell view.
         */
        private class ViewHolder {
            CardView parentCardView;
            TextView text1;
            TextView text2;
            CircleImageView icon;
            FrameLayout icon2;


        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder holder;
            View v;
            if (convertView == null) {
                holder = new HeaderViewHolder();
                v = mInflater.inflate(R.layout.contact_list_header, parent, false);
                holder.headerText = (TextView) v.findViewById(R.id.text);
                v.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
                v = convertView;
            }

            // Header letter is the alphabet character at the section index for the row.
            String headerText = "" + alphabet.charAt(getSectionForPosition(position));
            holder.headerText.setText(headerText);

            return v;
        }

        @Override
        public long getHeaderId(int position) {
            // Rows in the same section share a header id, so the list shows one header per letter.
            return mAlphabetIndexer.getSectionForPosition(position);
        }

        /**
         * True only for contacts without a photo that were already bound and given a color.
         */
        public boolean hasAvatar(int contactId)
        {
            return colorByContactId.containsKey(contactId);
        }

        public String getImage(int contactId){
            if(hasAvatar(contactId))
            {
                return colorByContactId.get(contactId);
            }
            else
            {
                return null;
            }
        }

        @Override
        public void notifyDataSetChanged() {
            // Any data change clears assigned colors, so a contact may get a different color after
            // rebinding; count is not reset.
            colorByContactId=new HashMap<>();
            super.notifyDataSetChanged();
        }
    }
}
