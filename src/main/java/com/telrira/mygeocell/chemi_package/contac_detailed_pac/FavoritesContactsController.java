/*
 * Keeps one static list of favorite contact ids shared by all callers and persists it in
 * SharedPreferences as a JSON array of integers. The constructor empties the list and reloads it
 * from storage, so building an instance discards any changes not yet passed to saveFavorites. add,
 * remove and check change or read only the in-memory list until saveFavorites writes it.
 */
package com.telrira.mygeocell.chemi_package.contac_detailed_pac;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class FavoritesContactsController {

    private static final   String PREFS_NAME="myPrefs";

    private static final  String FAVORITES_KEY="Favorites";
    private static ArrayList<Integer>favorites=new ArrayList<>();

    public FavoritesContactsController(Activity activity) {
        // getFavorites appends rather than replaces, so the list is emptied first to avoid
        // duplicating stored ids.
        favorites=new ArrayList<>();
        getFavorites(activity);
    }

    public static boolean changeDone=false;

    public static void getFavorites(Activity activity)
    {
        SharedPreferences sharedPreference = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (sharedPreference.contains(FAVORITES_KEY)) {
            String favorites = sharedPreference.getString(FAVORITES_KEY, null);

            try {
                JSONArray json=new JSONArray(favorites);

                for (int i=0;i<json.length();i++){
                    // A non-numeric element throws, and the catch leaves the ids read before it in
                    // the list.
                    int obj=json.getInt(i);
                    FavoritesContactsController.favorites.add(obj);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public static void saveFavorites(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < favorites.size(); i++)
            jsonArray.put(favorites.get(i));

        // apply writes the whole list as one string, replacing the previous value without waiting
        // for the disk write.
        sharedPreferences.edit().putString(FAVORITES_KEY, jsonArray.toString()).apply();
    }


    public static void addContactToFavorites(int id)
    {
        if(favorites!=null && !favorites.contains(id))
                    favorites.add(id);
    }

    public static void removeContactFromFavorites(int id)
    {
        if(favorites!=null && favorites.contains(id))
            favorites.remove((Integer)id);
    }


    public static boolean checkContact(int id){
        return favorites!=null && favorites.contains(id);
    }


}
