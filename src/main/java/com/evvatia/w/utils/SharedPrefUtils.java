/*
 * Stores and reads user state in the default shared preferences. It keeps the last known location
 * as a JSON object, the country code resolved from that location, and a comma-joined history of
 * search queries. updateUserLastKnownCountry reads the stored location and sends it, with the
 * package name and the signing certificate's SHA-1, to the Google API data source. The lowercase
 * country short name from the reply is saved asynchronously.
 */
package com.evvatia.w.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.common.io.BaseEncoding;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.type.LatLng;
import com.mapbox.geojson.Point;
import com.evvatia.w.comms.ServiceGenerator;
import com.evvatia.w.entities_json.AddressComponent;
import com.evvatia.w.entities_json.CountryLookup;
import com.evvatia.w.map.data.datasource.GoogleApiDataSource;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SharedPrefUtils {
    /**
     * Preference keys shared by the setters and getters below; renaming one leaves values already
     * stored under the old key unreadable.
     */
    static final String USER_LOCATION = "USER_LAST_LOCATION";
    static final String USER_LOCATION_COUNTRY = "USER_COUNTRY";
    static final String USER_SEARCH_QUERIES = "USER_SEARCH_QUERIES_STRING";

    /**
     * Stores {"latitude":..,"longitude":..} with apply(), which writes asynchronously; any
     * exception is swallowed and the previous value stays.
     */
    public static void setUserLastKnownLocation(Context appContext, Double latitude, Double longitude) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            SharedPreferences.Editor e = prefs.edit();
            JsonObject object = new JsonObject();
            object.addProperty("latitude", latitude);
            object.addProperty("longitude", longitude);
            Gson gson = new Gson();
            String json = gson.toJson(object);
            e.putString(USER_LOCATION, json);
            e.apply();
        } catch (Exception e) {

        }
    }

    /**
     * The platform Location, Mapbox Point and Google LatLng overloads all funnel into the Double
     * version; a null location throws here, outside that method's try block.
     */
    public static void setUserLastKnownLocation(Context appContext, Location location) {
        setUserLastKnownLocation(appContext,location.getLatitude(),location.getLongitude());
    }

    public static void setUserLastKnownLocation(Context appContext,Point location) {
        // Point keeps longitude first internally, so the accessors are used to pass latitude and
        // longitude in the order the main setter expects.
        setUserLastKnownLocation(appContext,location.latitude(),location.longitude());
    }

    public static void setUserLastKnownLocation(Context appContext, LatLng location) {
        setUserLastKnownLocation(appContext, location.getLatitude(), location.getLongitude());
    }


    // SHA-1 of the app's signing certificate, sent along with the package name
    private static String getSignature(PackageManager pm, String packageName) {

        try {
            PackageInfo packageInfo = pm
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Returns null when there is no package info or no first signature; only the first
            // signature is digested.
            if (packageInfo == null
                    || packageInfo.signatures == null
                    || packageInfo.signatures.length == 0
                    || packageInfo.signatures[0] == null) {
                return null;
            }
            return signatureDigest(packageInfo.signatures[0]);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Hashes the certificate bytes with SHA-1 and hex-encodes them in lowercase, so the 20-byte
     * digest becomes 40 characters; returns null if the algorithm is unavailable.
     */
    private static String signatureDigest(Signature sig) {
        byte[] signature = sig.toByteArray();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] digest = md.digest(signature);
            return BaseEncoding.base16().lowerCase().encode(digest);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Does nothing when no location is stored. Exceptions raised before the request is queued are
     * swallowed, and onFailure ignores failures, so any earlier country remains.
     */
    public static void updateUserLastKnownCountry(Context context){
        try{
            Point userLocation = getUserLastKnownLocation(context);
            if (userLocation != null){
                GoogleApiDataSource service = ServiceGenerator.createService(GoogleApiDataSource.class);
                String packageName = context.getPackageName();
                String signature = getSignature(context.getPackageManager(), packageName);
                // Coordinates are sent as "lat,lng", for example latitude 47.5 and longitude 11.2
                // become "47.5,11.2".
                Call<CountryLookup> call = service.getCountryFromLatLng(packageName, signature, userLocation.latitude() + "," + userLocation.longitude(),"YOUR_GOOGLE_API_KEY");
                call.enqueue(new Callback<CountryLookup>() {
                    @Override
                    public void onResponse(Call<CountryLookup> call, Response<CountryLookup> response) {
                        int statusCode = response.code();
                        // Only 200 and 201 are handled; any other code leaves the stored country
                        // unchanged.
                        if (statusCode == 200 || statusCode == 201) {
                            CountryLookup lookup = response.body();
                            // Only the first result's address components are scanned.
                            if (lookup.getResults().size() > 0) {
                                String shortName = null;
                                List<AddressComponent> addressComponents = lookup.getResults().get(0).getAddressComponents();
                                for (AddressComponent addressComponent: addressComponents){
                                    for (String type:addressComponent.getTypes()){
                                        if (type.equals("country")) {
                                            shortName = addressComponent.getShortName().toLowerCase();
                                            // break leaves only the inner loop, so scanning
                                            // continues and a later country component would
                                            // overwrite shortName.
                                            break;
                                        }
                                    }
                                }
                                if (shortName != null) {
                                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                                    SharedPreferences.Editor e = prefs.edit();
                                    e.putString(USER_LOCATION_COUNTRY,shortName);
                                    e.apply();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CountryLookup> call, Throwable t) {
                    }
                });

            }
        } catch (Exception e){

        }

    }

    /**
     * Returns an empty default when no country has been stored yet.
     */
    public static String getUserLastKnownCountry(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(USER_LOCATION_COUNTRY,"");
    }

    /**
     * Reverses setUserLastKnownLocation and returns null when nothing is stored; Point.fromLngLat
     * takes longitude first, so the order is swapped here.
     */
    public static Point getUserLastKnownLocation(Context appContext) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        String jsonString = prefs.getString(USER_LOCATION,"");
        if (jsonString.equals("")){
            return null;
        }
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(jsonString,JsonObject.class);
        if (jsonObject != null) {
            // If either property is missing, get returns null and this line throws.
            Double latitude = jsonObject.get("latitude").getAsDouble();
            Double longitude = jsonObject.get("longitude").getAsDouble();
            if (latitude != null && longitude != null){
                return Point.fromLngLat(longitude, latitude);
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Appends the query to the stored comma-joined list unless it is already there. For example,
     * saving "a" then "b" stores ",a,b", and a query containing a comma reads back as separate
     * entries.
     */
    public static void addNewSearchQueryHistory(String query, Context appContext){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        SharedPreferences.Editor e = prefs.edit();

        String recentSearchQueries = prefs.getString(USER_SEARCH_QUERIES,"");
        // Arrays.asList is fixed-size, so it is copied into a LinkedList to allow add.
        List<String> list = new LinkedList<String>(Arrays.asList(recentSearchQueries.split(",")));
        if (!list.contains(query)){
            list.add(query);
            e.putString(USER_SEARCH_QUERIES, TextUtils.join(",", list));
            e.apply();
        }

    }
    /**
     * Returns queries newest first; for example, the stored ",a,b" gives [b, a].
     */
    public static LinkedList<String> getUserQueries(Context appContext){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        String recentSearchQueries = prefs.getString(USER_SEARCH_QUERIES,"");
        List<String> list = new LinkedList<String>(Arrays.asList(recentSearchQueries.split(",")));
        // "".split(",") gives one empty entry (the stored text starts with it): no query
        list.remove("");
        Collections.reverse(list);
        // The cast holds because list was created as a LinkedList just above.
        return (LinkedList<String>) list;
    }

}
