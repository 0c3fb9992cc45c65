/*
 * Groups the app's static helpers. They format text and numbers, parse offset timestamps and split
 * a three-hour forecast into day rows. They also grade and filter routes, and turn Gson JsonObject
 * lists and API responses into Route, Summit, Completed and Outing objects. Others read and write
 * the default SharedPreferences, read and reset tracking flags held by
 * TrackingLocationRequestHelper, send analytics to Amplitude, Firebase and AppsFlyer, show
 * snackbars, check permissions and open links. State lives in those preferences and the tracking
 * helper, so values such as the "definitions" JSON or the "tracking-active" flag are read back
 * from there rather than passed in. The name-to-activity lookups need the definitions JSON saved
 * first, and both Outing builders fill fields through configureCompletedOnOuting.
 */
package com.evvatia.w.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.amplitude.api.Amplitude;
import com.androidadvance.topsnackbar.TSnackbar;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.evvatia.w.R;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.entities.FollowItem;
import com.evvatia.w.entities.Outing;
import com.evvatia.w.entities.SearchResult;
import com.evvatia.w.entities_json.Completed;
import com.evvatia.w.entities_json.Country;
import com.evvatia.w.entities_json.Data3h;
import com.evvatia.w.entities_json.Definitions;
import com.evvatia.w.entities_json.FollowResponse;
import com.evvatia.w.entities_json.OutingResponse;
import com.evvatia.w.entities_json.Range;
import com.evvatia.w.entities_json.Ratings;
import com.evvatia.w.entities_json.Route;
import com.evvatia.w.entities_json.RouteRatings;
import com.evvatia.w.entities_json.SourceExternal;
import com.evvatia.w.entities_json.Summit;
import com.evvatia.w.entities_json.User;
import com.evvatia.w.entities_json.WeatherForecast;
import com.evvatia.w.firebase.FeatureFlagManager;
import com.evvatia.w.tracking.TrackingLocationRequestHelper;
import com.evvatia.w.user.outdooractivities.domain.OutdoorActivity;
import com.evvatia.w.user.outdooractivities.presentation.OutdoorActivityExtKt;
import com.evvatia.w.utils.analytics.AnalyticsEventProperty;
import com.evvatia.w.utils.analytics.AnalyticsLogger;
import com.evvatia.w.utils.analytics.AnalyticsUserProperty;
import com.evvatia.w.utils.customtabs.CustomTabActivityHelper;
import com.evvatia.w.utils.customtabs.WebviewFallback;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.shredzone.commons.suncalc.SunTimes;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZonedDateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * All members are static and the class declares no fields, so results depend only on the
 * arguments, the default SharedPreferences and the singletons the methods call.
 */
public class Utils {
    /**
     * Upper-cases just the first character and leaves the rest as is, so "aBC" becomes "ABC".
     * Strings of length 0 or 1 come back unchanged, and a null argument throws inside the try, is
     * swallowed, and is returned as null.
     */
    public static String initialCapital(String str) {
        try {
            if (str.length() > 1) {
                str = str.substring(0, 1).toUpperCase() + str.substring(1);
            }
        } catch (Exception e) {
        }

        return str;
    }

    /**
     * True only when Integer.parseInt accepts the whole text: an optional sign and decimal digits
     * within int range. "42" and "-7" pass, while "4.2", "", null and "3000000000" fail because
     * parseInt throws for them.
     */
    public static boolean isInteger(String editText) {
        try {
            Integer.parseInt(editText);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Drops the odd indices and keeps 0, 2, 4 and so on, so five points shrink to three. The loop
     * runs from the end because a removal shifts only the elements after it, which have already
     * been checked.
     */
    public static void halveNumberOfItems(List<List<Double>> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (i % 2 != 0) {
                list.remove(i);
            }
        }
    }

    /**
     * Language code of the JVM default locale, such as "fr"; this can differ from
     * getLanguageFromContext, which reads the app's resource configuration.
     */
    public static String getUserLocale() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The stride is the current size divided by the target count, and an index survives only when
     * it is an exact multiple of that stride. With 10 items and count 5 the stride is 2.0, and
     * indices 0, 2, 4, 6 and 8 stay. Removing from the end keeps the indices still to be tested in
     * place.
     */
    public static void reduceToNumberOfItems(ArrayList<ArrayList<Double>> list, int count) {
        float percent = (float) list.size() / count;

        for (int i = list.size() - 1; i >= 0; i--) {
            if (i % percent != 0f) {
                list.remove(i);
            }
        }
    }

    /**
     * Resolves the drawable by resource name in the app package. getIdentifier yields 0 for an
     * unknown name, and loading id 0 throws Resources.NotFoundException.
     */
    public static Drawable getDrawableByName(Context ctx, String resName) {
        return ctx.getResources().getDrawable(ctx.getResources().getIdentifier(resName, "drawable", ctx.getPackageName()));
    }

    /**
     * Same name lookup for string resources; an unknown name throws the same way.
     */
    public static String getStringByName(Context ctx, String resName) {
        return ctx.getResources().getString(ctx.getResources().getIdentifier(resName, "string", ctx.getPackageName()));
    }


    /**
     * Pads to two digits for clock fields: 7 gives "07", 12 gives "12".
     */
    public static String formatTimeNumber(int number) {
        if (number < 10) { // add zero in front of time
            return "0" + Integer.valueOf(number).toString();
        } else {
            return Integer.valueOf(number).toString();
        }
    }

    /**
     * Math.round rounds half up to a long, so 2.5 gives "3" and 2.4 gives "2"; a null argument
     * fails on unboxing.
     */
    public static String doubleToStringRounded(Double number) {
        return Long.valueOf(Math.round(number)).toString();
    }

    /**
     * Parses an ISO-8601 timestamp that carries an offset, such as one ending in +02:00, and uses
     * that offset itself as the zone. The result is not moved into the device's time zone.
     */
    public static ZonedDateTime userDateTimeFromUTC(String utcZoned) {
        return OffsetDateTime.parse(utcZoned).toZonedDateTime();
    }

    /**
     * Keeps the date and clock fields exactly as written and drops the offset, with no shift to
     * UTC or to the device zone.
     */
    public static LocalDateTime localDateTimeFromUTC(String utcZoned) {
        return OffsetDateTime.parse(utcZoned).toLocalDateTime();
    }

    /**
     * Medium-length date style in the default locale, so the same date reads differently under
     * French and English.
     */
    public static String formatDateToHumanLocale(Date date) {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * The message/rfc822 type limits the chooser to apps that handle mail. createChooser shows the
     * picker on every call instead of using a default app, and its title is fixed English text.
     */
    public static void createEmailIntent(Activity activity, String[] emailAddress, String subject, String body) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_EMAIL, emailAddress);
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, body);
        i.setType("message/rfc822");

        activity.startActivity(Intent.createChooser(i, "Choose an Email client :"));
    }

    /**
     * Opens a mail draft to the fixed support address with an empty subject and the localized
     * report body.
     */
    public static void contextSupport(Activity activity) {
        String body = activity.getString(R.string.report_content_body);
        String[] addrs = new String[]{"support@outdoor-app.example"};

        Utils.createEmailIntent(activity, addrs, "", body);
    }

    /**
     * Without an external source the subject uses "Internal" and contentId. With one, the source's
     * own id replaces contentId, the source-name slot is left blank, and the source's contacts are
     * added as recipients first.
     */
    public static void createReportEmail(Activity activity, Integer contentId, String contentName, SourceExternal source) {
        String sourceName = "Internal";
        String id = String.valueOf(contentId);
        ArrayList<String> addrs = new ArrayList<>();
        String subjectString;
        String poi = "POI";

        if (source != null) {
            sourceName = "";
            id = String.valueOf(source.getId());

            if (source.getContacts() != null) {
                addrs.addAll(new ArrayList<>(Arrays.asList(source.getContacts())));
            }
        }

        // The subject resource receives its arguments in the order POI label, content name, source
        // name, id, so its placeholders must follow that order.
        subjectString = activity.getString(R.string.report_content_subject_android, poi, contentName, sourceName, id);
        String body = activity.getString(R.string.report_content_body);
        // The support address is appended after any source contacts, so it is always the last
        // recipient.
        addrs.add("support@outdoor-app.example");

        // toArray fills the presized array and returns it, giving the String[] form that
        // EXTRA_EMAIL takes.
        String[] finalArray = new String[addrs.size()];

        finalArray = addrs.toArray(finalArray);
        Utils.createEmailIntent(activity, finalArray, subjectString, body);
    }

    /**
     * Returns eight SunTimes, one per day. The first starts today with hour and minute set to zero
     * in the default time zone, so index 0 is today and index 7 is the same weekday next week.
     */
    public static ArrayList<SunTimes> buildSunTimes(double latitude, double longitude) {
        SunTimes sunTimes;
        Date currentJavaDate = new Date();
        currentJavaDate.setHours(0);
        currentJavaDate.setMinutes(0);
        ArrayList<SunTimes> listSunTimes = new ArrayList<>();
        // newJavaDate starts as the same Date object but is replaced by a fresh Calendar result on
        // each pass, so the later steps leave currentJavaDate alone.
        Date newJavaDate = currentJavaDate;

        for (int i = 0; i < 8; i++) { // go through a week and find sunrise and sunset events
            // suncalc computes that day's rise and set events at the given coordinates.
            sunTimes = SunTimes.compute().on(newJavaDate).at(latitude, longitude).execute();
            listSunTimes.add(sunTimes);
            Calendar c = Calendar.getInstance();
            c.setTime(newJavaDate);
            // Moves 24 hours forward for the next day's computation.
            c.add(Calendar.HOUR, 24);
            newJavaDate = c.getTime();
        }

        return listSunTimes;
    }

    /**
     * Splits the forecast into consecutive rows of eight three-hour entries. A row is added when
     * the entry after it arrives, and the entries left at the end make the last row; the
     * count != 0 check stops an empty row from being added before the first entry.
     */
    public static List<com.evvatia.w.entities.WeatherForecast> buildModels(WeatherForecast weatherForecast) {
        List<com.evvatia.w.entities.WeatherForecast> list = new ArrayList<>();
        ArrayList<Data3h> weather3h = new ArrayList<>();
        int count = 0;

        // An empty forecast yields an empty list, since no row is closed and the final check skips
        // an empty buffer.
        for (Data3h data3h : weatherForecast.getData3h()) {
            // Example with 20 entries: rows close when count reaches 8 and 16, and the 4 left over
            // form the last row, giving rows of 8, 8 and 4.
            if (count % 8 == 0 && count != 0) {
                // The stored row gets a shallow copy because weather3h is cleared and reused right
                // after; storing the buffer itself would empty the row just added.
                ArrayList<Data3h> copiedArray = (ArrayList<Data3h>) weather3h.clone();
                list.add(new com.evvatia.w.entities.WeatherForecast(copiedArray));
                weather3h.clear();
            }

            weather3h.add(data3h);
            count++;
        }
        // The entries after the last full row make the final row.
        if (!weather3h.isEmpty())
            list.add(new com.evvatia.w.entities.WeatherForecast(weather3h));

        return list;
    }

    /**
     * Works like buildModels, but shifts the second row so that it starts at the beginning of a
     * day. When the first eight entries cross into a new day, the entries of that later day are
     * repeated at the head of the second row.
     */
    public static List<com.evvatia.w.entities.WeatherForecast> buildModelsFromCurrentTime(WeatherForecast weatherForecast) {
        List<com.evvatia.w.entities.WeatherForecast> list = new ArrayList<>();
        ArrayList<Data3h> weather3h = new ArrayList<>();
        int count = 0;

        for (Data3h data3h : weatherForecast.getData3h()) {
            if (count % 8 == 0 && count != 0) {
                ArrayList<Data3h> copiedArray = (ArrayList<Data3h>) weather3h.clone();
                list.add(new com.evvatia.w.entities.WeatherForecast(copiedArray));
                weather3h.clear();

                // Only the first row boundary is adjusted; later rows are plain blocks of eight
                // counted from the shifted start.
                if (count == 8) { // new row, start at current day
                    ZonedDateTime zonedDateTimeOne = userDateTimeFromUTC(copiedArray.get(0).getTime());
                    ZonedDateTime zonedDateTimeTwo = userDateTimeFromUTC(copiedArray.get(7).getTime());

                    // Days are compared by DayOfWeek only, each taken in the entry's own offset.
                    if (zonedDateTimeOne.getDayOfWeek() != zonedDateTimeTwo.getDayOfWeek()) { // get the day of the last date
                        DayOfWeek actualLastDate = zonedDateTimeTwo.getDayOfWeek();
                        int startOfDay = -1;

                        // Walks back from entry 6 to find the last entry of the earlier day; the
                        // index after it is where the later day begins.
                        for (int i = 6; i >= 0; i--) {
                            DayOfWeek compareTimeOfDay = userDateTimeFromUTC(copiedArray.get(i).getTime()).getDayOfWeek();

                            if (compareTimeOfDay != actualLastDate) {
                                startOfDay = i + 1;
                                break;
                            }
                        }

                        if (startOfDay == -1) {
                            startOfDay = 0;
                        }

                        // Example: entries 0 to 4 fall on one day and 5 to 7 on the next, so
                        // startOfDay is 5. Entries 5, 6 and 7 are copied into the new row and
                        // appear in both the first and second rows.
                        for (int i = startOfDay; i <= 7; i++) {
                            weather3h.add(copiedArray.get(i));
                        }

                        // Advancing count by the copied entries keeps the next boundary on a
                        // multiple of 8. In the example count goes from 8 to 11, five more entries
                        // bring it to 16, and the second row closes holding 3 + 5 = 8 entries.
                        count += 8 - startOfDay;
                    }
                }
            }

            weather3h.add(data3h);
            count++;
        }
        // The entries after the last full row make the final row.
        if (!weather3h.isEmpty())
            list.add(new com.evvatia.w.entities.WeatherForecast(weather3h));

        return list;
    }

    /**
     * Grades each route by the first non-null rating in a fixed order: global, hiking, ice,
     * labande global, labande ski, mixed, rock free, rock required, snowshoeing, toponeige
     * technical, then toponeige exposition. The route is kept when that grade equals the requested
     * one, and lower-priority ratings are ignored once one is found.
     */
    public static List<Route> filterRoutes(List<Route> routes, enums.ActivityGrade grade) {
        List<Route> newRoutes = new ArrayList<>();

        for (Route route : routes) {
            RouteRatings routeRatings = route.getRatings();

            // A route with no ratings object counts as Advanced, so it appears only in the
            // Advanced list.
            if (routeRatings == null) { // default el algo
                if (grade.equals(enums.ActivityGrade.Advanced)) {
                    newRoutes.add(route);
                }

                continue;
            }

            if (routeRatings.getGlobal() != null) {
                if (Utils.getGrade(routeRatings.getGlobal()).equals(grade)) {
                    newRoutes.add(route);
                }
            } else if (routeRatings.getHiking() != null) {
                if (Utils.getGrade(routeRatings.getHiking()).equals(grade)) {
                    newRoutes.add(route);
                }
            } else if (routeRatings.getIce() != null) {
                if (Utils.getGrade(routeRatings.getIce()).equals(grade)) {
                    newRoutes.add(route);
                }
            } else if (routeRatings.getLabandeGlobal() != null) {
                if (Utils.getGrade(routeRatings.getLabandeGlobal()).equals(grade)) {
                    newRoutes.add(route);
                }
            } else if (routeRatings.getLabandeSki() != null) {
                if (Utils.getGrade(routeRatings.getLabandeSki()).equals(grade)) {
                    newRoutes.add(route);
                }
            } else if (routeRatings.getMixed() != null) {
                if (Utils.getGrade(routeRatings.getMixed()).equals(grade)) {
                    newRoutes.add(route);
                }
            } else if (routeRatings.getRockFree() != null) {
                if (Utils.getGrade(routeRatings.getRockFree()).equals(grade)) {
                    newRoutes.add(route);
                }
            } else if (routeRatings.getRockRequired() != null) {
                if (Utils.getGrade(routeRatings.getRockRequired()).equals(grade)) {
                    newRoutes.add(route);
                }
            } else if (routeRatings.getSnowshoeing() != null) {
                if (Utils.getGrade(routeRatings.getSnowshoeing()).equals(grade)) {
                    newRoutes.add(route);
                }
            } else if (routeRatings.getToponeigeTechnical() != null) {
                if (Utils.getGrade(routeRatings.getToponeigeTechnical()).equals(grade)) {
                    newRoutes.add(route);
                }
            } else if (routeRatings.getToponeigeExposition() != null) {
                if (Utils.getGrade(routeRatings.getToponeigeExposition()).equals(grade)) {
                    newRoutes.add(route);
                }
            } else if (grade.equals(enums.ActivityGrade.Advanced)) { // default el algo
                newRoutes.add(route);
            }
        }

        // The returned list is never empty. When nothing matches, a placeholder route with id -1
        // and French "no route available" text is returned, and callers can recognise it by that
        // id.
        if (newRoutes.size() == 0) { // no routes for this difficulty grade
            Route emptyRoute = new Route();
            emptyRoute.setId(-1);
            emptyRoute.setRouteHeadline("Aucune route disponible.");
            emptyRoute.setDescription("");
            emptyRoute.setName("Aucune route disponible.");
            newRoutes.add(emptyRoute);
        }

        return newRoutes;
    }

    /**
     * Case-insensitive membership test against enums.easyGrades, then enums.mediumGrades; any
     * other value, including an unknown grade string, becomes Advanced. A null grade throws, which
     * is why filterRoutes checks each rating for null first.
     */
    private static enums.ActivityGrade getGrade(String grade) {
        if (enums.easyGrades.contains(grade.toLowerCase())) {
            return enums.ActivityGrade.Easy;
        }

        if (enums.mediumGrades.contains(grade.toLowerCase())) {
            return enums.ActivityGrade.Intermediate;
        }

        return enums.ActivityGrade.Advanced;
    }

    public static boolean isValidEmailAddress(String email) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-z"
                + "A-Z]{2,7}$");
        // Null is rejected before matching because Pattern.matcher throws on a null input.
        if (email == null) {
            return false;
        }

        Matcher mat = pattern.matcher(email);
        return mat.matches();
    }

    /**
     * Writes through apply(), which updates memory at once and saves to disk in the background.
     * The int, float, Long, Boolean and Set overloads below use commit(), which blocks until
     * written.
     */
    public static void putPref(Context context, String key, HashSet<String> data) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putStringSet(key, data);
        editor.apply();
    }

    public static void putPref(Context context, String key, String data) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, data);
        editor.apply();
    }

    /**
     * Removing a key that is not stored changes nothing.
     */
    public static void deletePref(Context context, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Only the route's first activity code is labelled; a null or empty list gives "".
     */
    public static String getActivityFromRoute(Context context, Route route) {
        List<String> activities = route.getActivities();

        return (activities == null || activities.size() <= 0) ? "" : Utils.getActivityByCode(context, activities.get(0));
    }

    /**
     * Deserializes the JSON stored under "definitions". Gson returns null when that key is
     * missing, and the lookups below then throw on the null result, so the definitions must be
     * saved before any of them runs.
     */
    public static Definitions getDefinitions(Context context) {
        String definitionsString = Utils.getPrefString(context, "definitions");
        Gson gson = new Gson();

        return gson.fromJson(definitionsString, Definitions.class);
    }

    /**
     * Reverse lookup from display name to activity code by linear scan. With duplicate names the
     * first entry in map iteration order wins, and no match gives "".
     */
    public static String getActivityCodeFromName(String name, Context context) {
        Map<String, String> activities = Utils.getDefinitions(context).getActivities();

        for (Map.Entry<String, String> entry : activities.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }

        return "";
    }

    /**
     * Position of the name within activitiesOrder, found by mapping each ordered code through the
     * activities map; -1 when no code's name matches.
     */
    public static int getActivityOrderIndexFromName(String name, Context context) {
        Definitions definitions = Utils.getDefinitions(context);

        for (int i = 0; i < definitions.getActivitiesOrder().size(); i++) {
            if (definitions.getActivities().get(definitions.getActivitiesOrder().get(i)).equals(name)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Position of the name in the activities map's iteration order rather than in activitiesOrder.
     * When nothing matches it returns the entry count, one past the last position, not -1.
     */
    public static int getActivityIndexFromName(String name, Context context) {
        Definitions definitions = Utils.getDefinitions(context);
        Map<String, String> map = definitions.getActivities();
        int i = 0;

        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue().equals(name)) {
                return i;
            }

            i++;
        }

        return i;
    }

    /**
     * freeSize holds total minus free heap, which is the bytes in use, and the result is the
     * maximum heap minus that. Example: max 256 MB, total 64 MB and free 16 MB give 48 MB in use
     * and 208 MB returned.
     */
    public static Long getAvailableMemory() {
        Runtime info = Runtime.getRuntime();
        long freeSize = info.totalMemory() - info.freeMemory();
        long maxSize = info.maxMemory() - freeSize;

        return maxSize;
    }

    /**
     * Each call fetches the shared TrackingLocationRequestHelper instance for the context.
     */
    private static TrackingLocationRequestHelper helper(Context context) {
        return TrackingLocationRequestHelper.getInstance(context);
    }

    /**
     * Resets the tracking keys to idle values: flags to false, elevation markers to -1.0, totals
     * to zero, timestamps to 0L and serialized data to empty strings; "following-route" is
     * removed. The value types must match the readers: currentlyTracking reads "tracking-active"
     * as a boolean, and canWarnNoFix reads "time-no-fix-warning" as a long, so the 0L reset lets
     * the next no-fix warning show at once.
     */
    public static void clearStoredValues(Context context) {
        helper(context).putValue("have-fix", false);
        helper(context).removeKey("following-route");
        helper(context).putValue("tracking-active", false);
        helper(context).putValue("tracking-paused", false);
        helper(context).putValue("elevation-loss-started", false);
        helper(context).putValue("tracking-minimised", false);
        helper(context).putValue("tracking-movement", false);
        helper(context).putValue("tracking-redraw", false);
        helper(context).putValue("elevation-recorded-current", -1.0);     // recorded (this time)
        helper(context).putValue("elevation-recorded-last", -1.0);        // recorded last entry
        helper(context).putValue("elevation-current", -1.0);      // actual elevation (includes pauses)
        helper(context).putValue("elevation-last", -1.0);     // actual elevation last entry (including any pauses)
        helper(context).putValue("elevation-gain", 0.0);  // cumulative elevation gain this time down to the last recording
        helper(context).putValue("elevation-loss", 0.0);  // cumulative elevation loss this time down to the last recording
        helper(context).putValue("elevation-gain-seconds", 0); // cumulative elevation gain seconds this time
        helper(context).putValue("distance-in-metres", 0.0);
        helper(context).putValue("current-speed", 0.0);
        helper(context).putValue("time-start", 0L);
        helper(context).putValue("time-stop", 0L);
        helper(context).putValue("time-pause", 0L);
        helper(context).putValue("time-no-fix-warning", 0L);
        helper(context).putValue("locations", "");
        helper(context).putValue("tracking-statistics", "");
        helper(context).putValue("position-last", "");
    }

    /**
     * Sends the language asynchronously through Retrofit's enqueue. Both callbacks are empty, so
     * neither success nor failure is reported back to the caller.
     */
    public static void sendLanguage(Context context, String language, ApiClient apiClient) {
        Call<User> request = apiClient.sendUserLanguage(language);
        request.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });
    }

    /**
     * setStatusBarColor takes effect only when the window draws system bar backgrounds and the
     * translucent-status flag is off, hence the two flag changes before it.
     */
    public static void setStatusBarColor(Context context, Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(context.getColor(R.color.colorPrimary));
    }

    /**
     * Reads from the application context, so a language change applied only to the calling
     * Activity's context is not reflected.
     */
    public static String getLanguagePreference(Context context) {
        return Utils.getLanguageFromContext(context.getApplicationContext());
    }

    /**
     * Maps each rating's display label from the definitions to the route's value for it, skipping
     * ratings the route lacks; no ratings at all gives an empty map. Labels are the keys, so two
     * definitions sharing a label keep the later one. Every definition in ratingsDef is
     * dereferenced, so none may be null.
     */
    public static Map<String, String> getRatingsFromRoute(Route route, Ratings ratingsDef) {
        RouteRatings ratings = route.getRatings();
        Map<String, String> populatedRatings = new HashMap<>();

        if (ratings != null) {
            populated(populatedRatings, ratingsDef.getLabandeGlobal().getLabel(), ratings.getLabandeGlobal());
            populated(populatedRatings, ratingsDef.getLabandeSki().getLabel(), ratings.getLabandeSki());
            populated(populatedRatings, ratingsDef.getGlobal().getLabel(), ratings.getGlobal());
            populated(populatedRatings, ratingsDef.getIce().getLabel(), ratings.getIce());
            populated(populatedRatings, ratingsDef.getMixed().getLabel(), ratings.getMixed());
            populated(populatedRatings, ratingsDef.getHiking().getLabel(), ratings.getHiking());
            populated(populatedRatings, ratingsDef.getBouldering().getLabel(), ratings.getBouldering());
            populated(populatedRatings, ratingsDef.getRockFree().getLabel(), ratings.getRockFree());
            populated(populatedRatings, ratingsDef.getRockExposition().getLabel(), ratings.getRockExposition());
            populated(populatedRatings, ratingsDef.getRockRequired().getLabel(), ratings.getRockRequired());
            populated(populatedRatings, ratingsDef.getToponeigeExposition().getLabel(), ratings.getToponeigeExposition());
            populated(populatedRatings, ratingsDef.getToponeigeTechnical().getLabel(), ratings.getToponeigeTechnical());
            populated(populatedRatings, ratingsDef.getSnowshoeing().getLabel(), ratings.getSnowshoeing());
            populated(populatedRatings, ratingsDef.getEquipment().getLabel(), ratings.getEquipment());
            populated(populatedRatings, ratingsDef.getEngagement().getLabel(), ratings.getEngagement());
            populated(populatedRatings, ratingsDef.getObjectiveRisk().getLabel(), ratings.getObjectiveRisk());
            populated(populatedRatings, ratingsDef.getAidRating().getLabel(), ratings.getAidRating());
        }

        return populatedRatings;
    }

    /**
     * A null rating is skipped, so the map holds only ratings the route actually has.
     */
    private static void populated(Map ratings, String ratingLabel, String rating) {
        if (rating != null) {
            ratings.put(ratingLabel, rating);
        }
    }

    /**
     * Chooses which rating field stands for an activity code. Several codes share one field; for
     * example, mountain_climbing and rock_climbing both read the rock free rating. Unknown codes
     * give null, and a null code throws in the string switch.
     */
    public static String getRouteRatingForActivity(String activityCode, RouteRatings routeRatings) {
        switch (activityCode) {
            case "mountain_climbing":
            case "rock_climbing":
                return routeRatings.getRockFree();
            case "ice_climbing":
            case "ice":
                return routeRatings.getIce();
            case "snow_ice_mixed":
            case "global":
                return routeRatings.getGlobal();
            case "hiking":
                return routeRatings.getHiking();
            case "skitouring":
                return routeRatings.getLabandeGlobal();
            case "labande_ski":
                return routeRatings.getLabandeSki();
            case "rock_required":
                return routeRatings.getRockRequired();
            case "toponeige_technical":
                return routeRatings.getToponeigeTechnical();
            case "toponeige_exposition":
                return routeRatings.getToponeigeExposition();
            case "snowshoeing":
                return routeRatings.getSnowshoeing();
            case "equipment":
                return routeRatings.getEquipment();
            case "engagement":
                return routeRatings.getEngagement();
            case "objective_risk":
                return routeRatings.getObjectiveRisk();
            case "aid_rating":
                return routeRatings.getAidRating();
            case "mixed":
                return routeRatings.getMixed();
        }

        return null;
    }

    /**
     * Uses the route's first activity to pick the rating, returning "" when the route has no
     * ratings, no activities, or no rating for that activity.
     */
    public static String getMainRatingFromRoute(Route route) {
        RouteRatings routeRatings = route.getRatings();
        String formatString = "";

        if (routeRatings != null && route.getActivities().size() > 0) {
            String activity = route.getActivities().get(0);
            String rating = getRouteRatingForActivity(activity, routeRatings);

            if (rating != null) {
                formatString = rating;
            }
        }

        return formatString;
    }

    /**
     * commit() writes synchronously on the calling thread; its boolean result is ignored.
     */
    public static void putPref(Context context, String key, int data) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, data);
        editor.commit();
    }

    public static void putPref(Context context, String key, float data) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putFloat(key, data);
        editor.commit();
    }

    /**
     * A null Long fails on unboxing before anything is written.
     */
    public static void putPref(Context context, String key, Long data) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(key, data);
        editor.commit();
    }

    /**
     * Reads a named preference file rather than the default one and returns the UTF-8 byte length
     * of the string under key command. A missing key reads as "" and gives 0, while "é" counts as
     * 2 bytes.
     */
    public static long sizeOfSharedPrefs(Context context, String pref, String command) {
        SharedPreferences preferences = context.getSharedPreferences(pref, context.MODE_PRIVATE);
        String data = preferences.getString(command, "").toString();
        byte[] bytes = null;

        try {
            bytes = data.getBytes("UTF-8");
        } catch (Exception e) {
        }

        return bytes.length;
    }

    /**
     * Any exception, including unboxing a null Boolean, is swallowed, so the write is skipped
     * without notice.
     */
    public static void putPref(Context context, String key, Boolean data) {
        try {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(key, data);
            editor.commit();
        } catch (Exception ex) {
        }
    }

    /**
     * Raw Set; its elements must be Strings for putStringSet.
     */
    public static void putPref(Context context, String key, Set data) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putStringSet(key, data);
        editor.commit();
    }

    /**
     * getNotificationChannel returns null for an id that was never created.
     */
    public static boolean channelExists(Context context, String channelId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        return notificationManager.getNotificationChannel(channelId) != null;
    }

    /**
     * Creates the app's high-importance channel under a fixed id; calling again with the same id
     * does not add a second channel.
     */
    public static void createChannel(NotificationManager notificationManager) {
        String channelName = "Evvatia Notifications";
        String channelId = "channel-evvatia";
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Reads the flag that clearStoredValues resets; a flag never written reads as false.
     */
    public static boolean currentlyTracking(Context context) {
        return TrackingLocationRequestHelper.getInstance(context).getBooleanValue("tracking-active", false);
    }

    /**
     * Compresses as JPEG at quality 90, so transparency is lost, since JPEG has no alpha channel.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);

        return byteArrayOutputStream.toByteArray();
    }

    public static boolean currentlyPaused(Context context) {
        return TrackingLocationRequestHelper.getInstance(context).getBooleanValue("tracking-paused", false);
    }

    /**
     * Same pattern for the GPS fix flag, which clearStoredValues resets to false.
     */
    public static boolean haveFix(Context context) {
        return TrackingLocationRequestHelper.getInstance(context).getBooleanValue("have-fix", false);
    }

    public static boolean haveMovement(Context context) {
        return TrackingLocationRequestHelper.getInstance(context).getBooleanValue("tracking-movement", false);
    }

    /**
     * True once at least 10 whole seconds have passed since the stored warning time. With no
     * stored value the time is 0L, so the first check passes. Integer division truncates, so 9.9 s
     * counts as 9 and fails. Example: a stored 1 000 ms and a current 11 500 ms give 10 and return
     * true.
     */
    public static boolean canWarnNoFix(Context context) {
        if ((System.currentTimeMillis() - TrackingLocationRequestHelper.getInstance(context)
                .getLongValue("time-no-fix-warning", 0L)) / 1000 >= 10) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Upper- and lower-case letters are detected by the string changing under case conversion. A
     * special character is anything outside ASCII letters, digits and space, which includes
     * accented letters. "Abcdefg1" fails for lack of a special character, while "Abcdef!1" passes
     * at exactly 8 characters.
     */
    public static boolean validatePassword(String pwd) {
        boolean includesUppercase = !pwd.equals(pwd.toLowerCase());
        boolean includesLowercase = !pwd.equals(pwd.toUpperCase());
        boolean lengthLargerThanEightCharacters = pwd.length() >= 8;
        boolean includesSpecialCharacters = !pwd.matches("[A-Za-z0-9 ]*");

        return includesUppercase && includesLowercase
                && lengthLargerThanEightCharacters && includesSpecialCharacters;
    }

    /**
     * Scans the whole list and keeps the last outing whose id matches, or null when none does.
     */
    public static OutingResponse getOutingFromListById(List<OutingResponse> listOutings, int id) {
        OutingResponse outing = null;

        for (OutingResponse response : listOutings) {
            if (response.getId() == id) {
                outing = response;
            }
        }

        return outing;
    }

    /**
     * Recursively replaces every primitive value in the object tree with "" while keeping keys,
     * nesting and JSON nulls. Re-adding an existing key replaces its value rather than adding an
     * entry.
     */
    private static void updateJsonValues(JsonObject jsonObj) {
        for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
            JsonElement nestedElement = entry.getValue();

            if (nestedElement.isJsonArray()) {
                parseJsonArray(nestedElement.getAsJsonArray());
            } else if (nestedElement.isJsonObject()) {
                Utils.updateJsonValues(nestedElement.getAsJsonObject());
            } else if (nestedElement.isJsonPrimitive()) {
                jsonObj.addProperty(entry.getKey(), "");
            }
        }
    }

    /**
     * Descends into objects and nested arrays only; primitives sitting directly in an array are
     * left as they are.
     */
    private static void parseJsonArray(JsonArray jsonArray) {
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonElement arrayElement = jsonArray.get(i);

            if (arrayElement.isJsonArray()) {
                parseJsonArray(arrayElement.getAsJsonArray());
            } else if (arrayElement.isJsonObject()) {
                updateJsonValues(arrayElement.getAsJsonObject());
            }
        }
    }

    /**
     * Converts each object to Completed and labels it with the first key of route.sub; when that
     * path is absent or not an object, the label stays "Outing". Objects Gson cannot map are
     * dropped, so the result can be shorter than the input.
     */
    public static List<Completed> listOfObjectsToListOfCompleted(List<JsonObject> responseBody) {
        List<Completed> list = new ArrayList<>();

        for (JsonObject obj : responseBody) {
            String routeHeadline = "Outing";

            // default if there is none
            try {
                JsonObject objectRoute = (JsonObject) obj.get("route");
                JsonObject objectRouteSub = (JsonObject) objectRoute.get("sub");

                routeHeadline = objectRouteSub.entrySet().iterator().next().getKey();
            } catch (Exception e) {
            }

            Gson gson = new Gson();
            Completed completed = null;

            try {
                completed = gson.fromJson(obj, Completed.class);
            } catch (Exception e) {
            }

            if (completed != null) {
                completed.routeHeadline = routeHeadline;
                list.add(completed);
            }
        }

        return list;
    }

    /**
     * Any object that throws at any step, such as one without a "route" key or without a completed
     * block, is logged and left out of the result.
     */
    public static List<OutingResponse> listOfObjectsToListOfOutings(List<JsonObject> responseBody) {
        List<OutingResponse> list = new ArrayList<>();

        for (JsonObject obj : responseBody) {
            try {
                OutingResponse outing = new Gson().fromJson(obj, OutingResponse.class);
                JsonElement route = (JsonElement) obj.get("route");

                // A JSON null route leaves routeHeadline as deserialized; otherwise it is set, to
                // "" when the route has no headline.
                if (!route.getClass().getSimpleName().equals("JsonNull")) { // if not null
                    String routeHeadline = "";
                    JsonElement headline = ((JsonObject) route).get("headline");

                    if (headline != null) {
                        // toString of a JSON string includes its quotes, so "\"North face\""
                        // becomes North face once the quotes are stripped.
                        routeHeadline = ((JsonObject) route).get("headline").toString().replace("\"", "");
                    }

                    outing.setRouteHeadline(routeHeadline);
                }

                // The track geometry is dropped and the statistics replaced by an empty string, so
                // list items do not carry those payloads.
                if (outing.getCompleted().geometry != null) {
                    outing.getCompleted().geometry = null;
                }

                if (outing.getCompleted().properties.getStatistics() != null) {
                    outing.getCompleted().properties.setStatistics(new String());
                }

                list.add(outing);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * Null maps to null, so callers can tell an unknown value from "no".
     */
    public static String booleanHumanValue(Boolean value, Context context) {
        if (value == null) {
            return null;
        }

        return context.getString(value ? R.string.yes : R.string.no);
    }

    /**
     * Keeps maxLength - 1 characters and appends "..." once the length reaches maxLength + 1.
     * Example: a 10-character value with maxLength 5 becomes its first 4 characters plus "...",
     * while a 5-character value is returned whole.
     */
    public static String truncateAt(String value, int maxLength) {
        if (value.length() - 1 >= maxLength) {
            return value.substring(0, maxLength - 1) + "...";
        }

        return value;
    }

    /**
     * following true takes getTargetUser and false takes getUser; the avatar URL falls back to "".
     */
    public static List<FollowItem> listOfFollowsToListOfFollowItems(List<FollowResponse> responseFollows,
                                                                    boolean following) {
        List<FollowItem> list = new ArrayList<>();

        for (FollowResponse follow : responseFollows) {
            User user = (following) ? follow.getTargetUser() : follow.getUser();
            String imgAvatar = "";

            if (user.getAvatar() != null) {
                imgAvatar = user.getAvatar().getUrl();
            }

            list.add(new FollowItem(user.getId(), user.getDisplayName(), user.getLocation(), imgAvatar, "", user));
        }

        return list;
    }

    /**
     * Builds search rows with empty strings in the third and fifth arguments, and "" for a missing
     * avatar.
     */
    public static List<SearchResult> listOfUsersToListOfSearchResults(List<User> responseUsers) {
        List<SearchResult> list = new ArrayList<>();

        for (User user : responseUsers) {
            String imgAvatar = "";

            if (user.getAvatar() != null) {
                imgAvatar = user.getAvatar().getUrl();
            }

            list.add(new SearchResult(user.getId(), user.getDisplayName(), "", imgAvatar, ""));
        }

        return list;
    }

    /**
     * The headline is read as a string and left "" if it is missing or not a primitive. Unlike the
     * other converters, a Gson mapping failure here is not caught and ends the whole conversion.
     */
    public static List<Route> listOfObjectsToListOfRoutes(List<JsonObject> responseBody) {
        List<Route> list = new ArrayList<>();

        for (JsonObject obj : responseBody) {
            String headline = "";

            try {
                headline = obj.get("headline").getAsString();
            } catch (Exception e) {
            }

            Gson gson = new Gson();
            Route route = gson.fromJson(obj, Route.class);

            route.setRouteHeadline(headline);
            list.add(route);
        }

        return list;
    }

    public static List<Summit> listOfObjectsToListOfSummits(List<JsonObject> responseBody) {
        List<Summit> list = new ArrayList<>();

        for (JsonObject obj : responseBody) {
            String headline = "";

            try {
                // The headline is the first key of the "sub" object, "" when that object is
                // absent.
                if (obj.get("sub") != null) {
                    JsonObject objectRouteSub = (JsonObject) obj.get("sub");
                    headline = objectRouteSub.entrySet().iterator().next().getKey();
                }
            } catch (Exception e) {
            }

            Gson gson = new Gson();
            Summit summit = gson.fromJson(obj, Summit.class);

            summit.setHeadline(headline);

            // When rawType did not come through, type is copied into it so later readers of
            // rawType get a value.
            if (summit.getRawType() == null) { // case when no parent and only one
                summit.setRawType(summit.type);
            }

            list.add(summit);
        }

        return list;
    }

    /**
     * Everything is inside one try, so the first exception stops filling, and the outing comes
     * back with only the fields set up to that point. The completed block's fields at the top are
     * read only when that block is present.
     */
    public static Outing getOutingFromOutingResponse(Context context, OutingResponse outingResponse) {
        Outing outing = new Outing();

        try {
            outing.name = outingResponse.getUser().getDisplayName();
            outing.actionType = outingResponse.getAction();
            outing.activityId = outingResponse.getId();
            outing.internal_id = outingResponse.getInternalId();
            outing.created_at = outingResponse.getCreatedAt();
            outing.userId = outingResponse.getUserId();
            outing.routeId = outingResponse.getRouteId();
            if (outingResponse.getCompleted() != null) {
                outing.participants = outingResponse.getCompleted().participants;
                outing.conditionKey = outingResponse.getCompleted().properties.getConditionsKey();
                outing.activityTypeKey = outingResponse.getCompleted().properties.getTypeCode();
            }

            Route route = null;

            // A completed block's route is preferred over the response's own route.
            if (outingResponse.getCompleted() != null) {
                route = outingResponse.getCompleted().route;
            } else if (outingResponse.getRoute() != null) {
                route = outingResponse.getRoute();
            }

            if (route != null) {
                if (route.getSummit().getCountry() != null) {
                    Country country = route.getSummit().getCountry();

                    if (country.getName() != null) {
                        outing.country = country.getName();
                    }
                }
                if (route.getSummit().getRange() != null) {
                    Range range = route.getSummit().getRange();

                    if (range.getName() != null) {
                        outing.range = range.getName();
                    }
                }
            }

            if (outingResponse.getUser().getAvatar() != null) {
                if (outingResponse.getUser().getAvatar().getUrl() != null) {
                    outing.userImgUrl = outingResponse.getUser().getAvatar().getUrl();
                }
            }

            // configureCompletedOnOuting below overwrites this date whenever a completed block
            // exists, so the completed date takes precedence.
            outing.date = outingResponse.getDate();

            if (outingResponse.getCompleted() != null) {
                Utils.configureCompletedOnOuting(outing, outingResponse.getCompleted());
            }

            if (route != null) {
                // requireNonNull throws when the route lacks a name or headline; the catch then
                // ends filling before route, user and the final name are set.
                outing.routeName = Objects.requireNonNull(route.getName());
                outing.subName = Objects.requireNonNull(route.getHeadline());
                outing.route = route;
            }

            outing.user = outingResponse.getUser();
            // name is set again from the user object, the same value the first line set.
            outing.name = outing.user.getDisplayName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return outing;
    }

    /**
     * Maps French condition labels, singular and plural, to English. Anything else comes back
     * unchanged, and null throws in the switch.
     */
    public static String getConditionsInEnglish(String conditions) {
        switch (conditions) {
            case "Bonnes":
                return "Good";
            case "Médiocres":
            case "Médiocre":
                return "Mediocre";
            case "Mauvaises":
                return "Poor";
            case "Excellentes":
            case "Excellente":
                return "Excellent";
        }

        return conditions;
    }

    /**
     * The rating is parsed from a string, so a non-numeric rating throws NumberFormatException and
     * the catch leaves every later field unset. Statistic fields are copied only when a statistics
     * string exists, with elevation gain and loss defaulting to "0". media stays null unless the
     * list has items, and any status other than 10 marks the outing private.
     */
    public static void configureCompletedOnOuting(Outing outing, Completed completed) {
        try {
            outing.date = completed.date;
            outing.timestamp = completed.timestamp;
            outing.time = completed.time;

            if (completed.properties != null) {
                outing.comment = completed.properties.getComment();
                outing.conditions = completed.properties.getConditions();
                outing.with = completed.properties.getWith();

                if (completed.properties.getRating() != null) {
                    outing.rating = Integer.parseInt(completed.properties.getRating());
                }

                if (completed.properties.getType() != null) {
                    outing.activityType = completed.properties.getType().toString();
                }

                if (completed.properties.getTypeCode() != null) {
                    outing.activityTypeKey = completed.properties.getTypeCode();
                }

                outing.wasTracked = completed.properties.getWasTracked();

                if (completed.properties.getStatistics() != null) {
                    String statisticsString = completed.properties.getStatistics();
                    outing.statistics = statisticsString;
                    outing.distance = completed.properties.getDistance();
                    outing.elev_gain = completed.properties.getElevGain() == null ? "0" : completed.properties.getElevGain();
                    outing.elev_loss = completed.properties.getElevLoss() == null ? "0" : completed.properties.getElevLoss();
                    outing.elapsed_seconds = completed.properties.getElapsedSeconds();
                    outing.elev_gain_seconds = completed.properties.getElevGainSeconds();
                }

                outing.outingName = completed.properties.getOutingName();
            }

            if (completed.geometry != null) {
                outing.geometry = completed.geometry;
            }

            outing.likeCount = completed.likes;
            outing.commentCount = completed.getCommentCount();
            outing.completedId = completed.id;
            outing.hasLiked = completed.hasLiked();
            outing.media = null;

            if (completed.media != null && completed.media.size() > 0) {
                outing.media = completed.media;
            }

            outing.isPrivate = completed.status != 10;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs configureCompletedOnOuting first and then sets many of the same fields again. The
     * differences are that a missing rating becomes 5 here, and that externalSource, user, userId
     * and the route names are set only in this step. A rating that fails to parse makes both steps
     * stop early.
     */
    public static Outing getOutingFromCompleted(Completed completed) {
        Outing outing = new Outing();

        Utils.configureCompletedOnOuting(outing, completed);

        try {
            if (completed.user != null) {
                outing.name = completed.user.getDisplayName();
            }

            outing.actionType = "";
            outing.message = "";
            outing.activityId = completed.id;
            outing.timestamp = completed.timestamp;
            outing.participants = completed.participants;
            outing.date = completed.date;
            outing.externalSource = completed.externalSource;

            outing.date = completed.date;

            if (completed.properties != null) {
                outing.comment = completed.properties.getComment();
                outing.conditions = completed.properties.getConditions();
                outing.with = completed.properties.getWith();

                if (completed.properties.getType() != null) {
                    outing.activityType = completed.properties.getType().toString();
                }

                if (completed.properties.getRating() != null) {
                    outing.rating = Integer.parseInt(completed.properties.getRating());
                } else { // default if none
                    outing.rating = 5;
                }
            }

            outing.likeCount = completed.likes;
            outing.completedId = completed.id;
            outing.commentCount = completed.getCommentCount();
            outing.hasLiked = completed.hasLiked();

            if (completed.media != null && completed.media.size() > 0) {
                outing.media = completed.media;
            }

            outing.user = completed.user;

            if (outing.user != null) {
                outing.userId = completed.user.getId();
            }

            if (completed.route != null) {
                outing.routeName = completed.route.getName();
                outing.subName = completed.route.getHeadline();
                outing.route = completed.route;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return outing;
    }

    /**
     * One Outing per Completed, in the same order.
     */
    public static List<Outing> convertToOutingDisplay(List<Completed> lstCompleted) {
        List<Outing> list = new ArrayList<>();

        for (Completed completed : lstCompleted) {
            list.add(Utils.getOutingFromCompleted(completed));
        }

        return list;
    }

    /**
     * A missing key reads as -1 and counts as 0, so the first call stores 1, and a stored 3
     * becomes 4. The value is read twice and written with commit().
     */
    public static void incrementPrefTally(Context context, String tag) {
        Utils.putPref(context, tag, ((Utils.getPrefInt(context, tag) == -1)
                ? 0 : Utils.getPrefInt(context, tag)) + 1);

    }

    /**
     * Asks the Play in-app review API for a ReviewInfo and launches the flow on the given activity
     * only if that request succeeds. Errors while creating the request are swallowed, so a review
     * failure never reaches the caller.
     */
    public static void requestReview(Activity activity, Context context) {
        try {
            ReviewManager manager = ReviewManagerFactory.create(context);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(request_task -> {
                if (request_task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = request_task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);

                    flow.addOnCompleteListener(flow_task -> {
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                    });
                } else {
                    // There was some problem, continue regardless of the result.
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Sends one event to three SDKs under differently shaped names. Amplitude gets description
     * unchanged, Firebase gets it lowercased with spaces turned to underscores ("Route Viewed"
     * becomes "route_viewed"), and AppsFlyer gets it lowercased with spaces kept.
     */
    @Deprecated
    public static void logEvent(Context context, String description, Bundle discreteValue) {
        if (context == null) {
            return;
        }

        if (discreteValue != null && !discreteValue.isEmpty()) {
            // custom property for english description
            JSONObject eventsProperties = new JSONObject();

            // AppsFlyer
            Map<String, Object> eventValue = new HashMap<String, Object>();

            // The copy into the JSONObject and the map sits in a try whose finally sends the
            // events, so a JSONException still sends them with whatever properties were copied
            // before it.
            try {
                for (String key : discreteValue.keySet()) {
                    eventsProperties.put(key, discreteValue.get(key));
                    eventValue.put(key, discreteValue.get(key));
                }
            } catch (JSONException ex) {
                Timber.e("Error logging event %s", description);
            } finally {
                // amplitude
                Amplitude.getInstance().logEvent(description, eventsProperties);

                // google
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.logEvent(description.toLowerCase().replace(" ", "_"), discreteValue);

                // appsflyer
                AppsFlyerLib.getInstance().logEvent(context, description.toLowerCase(), eventValue);
            }
        } else {
            // amplitude
            Amplitude.getInstance().logEvent(description);

            // google
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(description.toLowerCase().replace(" ", "_"), null);

            // appsflyer
            AppsFlyerLib.getInstance().logEvent(context, description.toLowerCase(), null);
        }
    }

    /**
     * Only the first property value is used, as the Amplitude "Term" property; Firebase and
     * AppsFlyer receive the event name with no parameters.
     */
    @Deprecated
    public static void logEvent(Context context, String description, String... propertyValues) {
        if (context == null) {
            return;
        }

        if (propertyValues.length > 0) {
            // custom property for english description
            JSONObject eventsProperties = new JSONObject();

            try {
                eventsProperties.put("Term", propertyValues[0]);
            } catch (JSONException ex) {

            } finally {
                // amplitude
                Amplitude.getInstance().logEvent(description, eventsProperties);
            }
        } else {
            // amplitude
            Amplitude.getInstance().logEvent(description);
        }

        Bundle bundle = null;

        // google
        if (propertyValues.length > 0) {
            bundle = new Bundle();
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(description.toLowerCase().replace(" ", "_"), null);

        // appsflyer
        AppsFlyerLib.getInstance().logEvent(context, description.toLowerCase(), null);
    }

    /**
     * Amplitude gets every entry as a property. Firebase gets all entries plus source, campaign
     * and medium copied from the utm_source, utm_campaign and utm_medium entries, which are null
     * when absent. AppsFlyer is not called.
     */
    @Deprecated
    public static void logEvent(Context context, String description, Map<String, String> propertyValue) {
        if (context == null) {
            return;
        }

        if (propertyValue != null && propertyValue.entrySet().size() > 0) {
            // custom property for english description
            JSONObject eventsProperties = new JSONObject();

            for (Map.Entry<String, String> entry : propertyValue.entrySet()) {
                try {
                    eventsProperties.put(entry.getKey(), entry.getValue());
                } catch (JSONException ex) {
                    Timber.e("Error logging event %s", description);
                }
            }

            // amplitude
            Amplitude.getInstance().logEvent(description, eventsProperties);
        } else {
            // amplitude
            Amplitude.getInstance().logEvent(description);
        }

        // With a null map, Firebase receives an empty bundle.
        Bundle bundle = new Bundle();

        // google
        if (propertyValue != null) {
            for (Map.Entry<String, String> entry : propertyValue.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }

            bundle.putString("source", propertyValue.get("utm_source"));
            bundle.putString("campaign", propertyValue.get("utm_campaign"));
            bundle.putString("medium", propertyValue.get("utm_medium"));
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(description.toLowerCase().replace(" ", "_"), bundle);

        // dont capture appsflyer event here
    }

    /**
     * Collects only the UTM parameters present in the query, so "utm_source=news&utm_medium=push"
     * gives source and medium entries and no campaign.
     */
    public static Map<AnalyticsEventProperty, String> parseUTMQueryParams(Uri uri) {
        Map<AnalyticsEventProperty, String> properties = new HashMap<>();

        @Nullable String id = uri.getLastPathSegment();

        @Nullable String utmSource = uri.getQueryParameter("utm_source");
        @Nullable String utmMedium = uri.getQueryParameter("utm_medium");
        @Nullable String utmCampaign = uri.getQueryParameter("utm_campaign");

        if (utmSource != null) {
            properties.put(AnalyticsEventProperty.firebaseSource, utmSource);
        }
        if (utmMedium != null) {
            properties.put(AnalyticsEventProperty.firebaseMedium, utmMedium);
        }
        if (utmCampaign != null) {
            properties.put(AnalyticsEventProperty.firebaseCampaign, utmCampaign);
        }

        return properties;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, normally the main thread. The event fires 4000 ms later, and its name depends on
     * toposcope.
     */
    public static void logDynamicLinkRoute(Boolean toposcope, Context context, Map<AnalyticsEventProperty, String> params) {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toposcope) {
                    AnalyticsLogger.INSTANCE.logEvent(context, "Deep link topo", params);
                } else {
                    AnalyticsLogger.INSTANCE.logEvent(context, "Deep link route", params);
                }
            }
        }, 4000);
    }

    /**
     * A null id returns early, leaving ids set earlier in place in all three SDKs.
     */
    public static void setAnalyticUserId(Context context, String userId) {
        if (userId == null) {
            return;
        }

        // google GA
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setUserId(userId);

        // amplitude
        Amplitude.getInstance().setUserId(userId);

        // appsflyer
        AppsFlyerLib.getInstance().setCustomerUserId(userId);
    }

    /**
     * Only Firebase receives user properties.
     */
    public static void setUserProperty(Context context, AnalyticsUserProperty key, String value) {
        // google GA
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setUserProperty(key.getKey(), value);
    }

    /**
     * Amplitude gets only the event name, and Firebase gets item id, price and a fixed EUR
     * currency. AppsFlyer gets an af_purchase revenue event only when the feature flag allows it.
     */
    public static void logPurchaseEvent(Context context, String description,
                                        Double discretePrice,
                                        String uniqueId) {
        if (context == null) {
            return;
        }

        // amplitude
        Amplitude.getInstance().logEvent(description);

        Bundle params = new Bundle();

        params.putString(FirebaseAnalytics.Param.ITEM_ID, uniqueId);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "price");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "number");
        params.putDouble(FirebaseAnalytics.Param.PRICE, discretePrice);
        params.putString(FirebaseAnalytics.Param.CURRENCY, "EUR");

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(description.toLowerCase().replace(" ", "_"), params);

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, uniqueId);
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "subscription");
        eventValue.put(AFInAppEventParameterName.REVENUE, discretePrice);
        eventValue.put(AFInAppEventParameterName.CURRENCY, "EUR");

        if (FeatureFlagManager.INSTANCE.shouldLogRevenueToAppsflyer()) {
            AppsFlyerLib.getInstance().logEvent(context, "af_purchase", eventValue);
        }
    }

    /**
     * Splits on spaces and replaces the space before the first word past the midpoint with a line
     * break. For "one two three four", (4 - 1) / 2 is 1, so "three" is the first word past it and
     * the result is "one two\nthree four"; "one two three" gives "one two\nthree".
     */
    public static String splitStringInHalf(String headline) {
        String[] headlineWords = headline.split(" ");
        String lowerCaseOrUpper = "";
        boolean hadNewLineAlready = false;

        for (int i = 0; i < headlineWords.length; i++) {
            String internalSpace = (i == headlineWords.length - 1) ? "" : " ";
            if (i > ((headlineWords.length - 1) / 2)) { // right in the middle of the string
                if (hadNewLineAlready == false) { // only add the first one
                    // Drops the trailing space already appended after the previous word before
                    // inserting the break.
                    lowerCaseOrUpper = lowerCaseOrUpper.substring(0, lowerCaseOrUpper.length() - 1) +
                            "\n" + headlineWords[i] + internalSpace;
                    hadNewLineAlready = true;
                } else {
                    lowerCaseOrUpper = lowerCaseOrUpper + headlineWords[i] + internalSpace;
                }
            } else if (headlineWords.length == 1) {
                lowerCaseOrUpper = lowerCaseOrUpper + "\n" + headlineWords[i];
            } else {
                lowerCaseOrUpper = lowerCaseOrUpper + headlineWords[i] + internalSpace;
            }
        }

        return lowerCaseOrUpper;
    }

    /**
     * Counts non-overlapping matches, resuming after each one, so "aaaa" holds "aa" twice.
     */
    private static int countStringOccurrences(String str, String findStr) {
        int lastIndex = 0;
        int count = 0;

        int findStrLen = findStr.length();

        while (lastIndex != -1) {
            lastIndex = str.indexOf(findStr,lastIndex);

            if (lastIndex != -1) {
                count++;
                lastIndex += findStrLen;
            }
        }

        return count;
    }

    /**
     * Looks the code up as an OutdoorActivity, takes its label resource, and reads it in the app
     * configuration language through getLanguageString.
     */
    public static String getActivityByCode(Context context, String code) {
        OutdoorActivity outdoorActivity = OutdoorActivity.getByKey(code);
        int stringId = OutdoorActivityExtKt.getLabelId(outdoorActivity);
        String res = getLanguageString(context,
                getLanguageFromContext(context.getApplicationContext()),
                stringId);

        return res;
    }

    /**
     * Wraps "label (altitudem)" at 15 columns, and the result always has at least one line break.
     * A wrap into three or more lines is flattened to one line, and a one-line result puts the
     * altitude on its own line. Example: "Col Nord" at 2350 fits as "Col Nord (2350m)" with no
     * break, so it becomes "Col Nord\n(2350m)".
     */
    public static String labelWrapper(String label, String altitude) {
        String renderString = label + " " + "(" + altitude + "m)";
        String wrapSuggest = Utils.wrapString(renderString, "\n", 15);
        int countLines = Utils.countStringOccurrences(wrapSuggest, "\n");

        if (countLines > 1) {
            // no return, because guaranteed it's bad
            wrapSuggest = wrapSuggest.replace("\n", " ");
        }

        if (Utils.countStringOccurrences(wrapSuggest, "\n") == 0) {
            // prevent a single line string, put the altitude on its own line
            renderString = label + "\n" + "(" + altitude + "m)";
            wrapSuggest = renderString;
        }

        return wrapSuggest;
    }

    /**
     * Unlike initialCapital, this also lower-cases the rest: "hELLO" gives "Hello". An empty
     * string throws.
     */
    public static String capitalizeSentence(String str){
        return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
    }

    /**
     * Greedy word wrap. column holds the index where the current line begins and tail is that
     * line's length so far. A word that would push tail past breakpoint starts a new line after
     * padding, with no separating space. Example with "Col Nord (2350m)" and breakpoint 15:
     * "(2350m)" checks 8 + 7 = 15, which is not above 15, so it stays on the line.
     */
    public static String wrapString(String instringMain, String padding, int breakpoint) {
        try {
            // Limit -1 keeps the empty strings from repeated spaces, so those spaces survive the
            // rejoin.
            String[] words = instringMain.split(" ", -1);
            int wordsLength = words.length;
            String instring = "";
            int column = 0;

            for (int i = 0; i < wordsLength; ++i) {
                String val = words[i];
                int tail = instring.length() - column;
                if ((tail + val.length()) > breakpoint) {
                    instring += padding;
                    instring += val;
                    // column moves to the index where the new word starts, so the next tail
                    // measures only the new line.
                    column = instring.length() - val.length();
                }
                else {
                    instring += (!instring.isEmpty()) ? " " : "";
                    instring += val;
                }
            }

            // Removes a leading line break left when the first word alone exceeded breakpoint; it
            // checks for "\n" whatever padding was given. An empty input makes substring throw,
            // and the catch returns the input unchanged.
            return (instring.substring(0,1).equals("\n")) ? instring.substring(1) : instring;
        }
        catch (Exception ex) {
            return instringMain;
        }
    }

    /**
     * The stored string must be a JSON array of objects. A missing key makes Gson return null and
     * the iterator call throw, and a non-object element throws in getAsJsonObject.
     */
    public static List<JsonObject> getListOfJsonObjectsFromCacheByName(Context context, String name) {
        String responseString = Utils.getPrefString(context, name);
        Gson gson = new Gson();
        JsonArray jsonObjects = gson.fromJson(responseString, JsonArray.class);
        Iterator<JsonElement> iterator = jsonObjects.iterator();
        List<JsonObject> jsonObjectList = new ArrayList<>();

        while(iterator.hasNext()) {
            JsonObject jsonObject = iterator.next().getAsJsonObject();
            jsonObjectList.add(jsonObject);
        }

        return jsonObjectList;
    }

    /**
     * Checks the current grant only; it does not request the permission.
     */
    public static boolean permissionWriteExternalStorage(Context mainContext) {
        return ContextCompat.checkSelfPermission(mainContext, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;

    }

    public static boolean permissionReadPhoneState(Context mainContext) {
        return ContextCompat.checkSelfPermission(mainContext, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Both the fine and the coarse grant are required.
     */
    public static boolean permissionLocationBasic(Context mainContext) {
        return ContextCompat.checkSelfPermission(mainContext, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mainContext, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Background location is a separate grant only from Android 10 (Q); before that it counts as
     * granted once the foreground grants are held.
     */
    public static boolean permissionLocationAll(Context mainContext) {
        boolean fineLocation = ContextCompat.checkSelfPermission(mainContext, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mainContext, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;

        boolean backgroundLocation = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? ContextCompat.checkSelfPermission(mainContext, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED : true;

        return fineLocation && backgroundLocation;
    }

    /**
     * backgroundColor and textColor are color resource ids resolved through ContextCompat, not
     * color ints.
     */
    public static void showDefaultShortSnackbar(View view, Context context, int message, int backgroundColor, int textColor) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));

        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTypeface(Typeface.create("sans-serif-bold", Typeface.NORMAL));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTextColor(ContextCompat.getColor(context, textColor));
        snackbar.show();
    }

    /**
     * A yellow_warning background switches the text to black; other backgrounds keep the
     * snackbar's default text color.
     */
    public static void showDefaultShortSnackbar(View view, Context context, int message, int backgroundColor) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));

        TextView textView = snackbarView.findViewById(R.id.snackbar_text);

        if (backgroundColor == R.color.yellow_warning) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    /**
     * TSnackbar shows the message at the top of the screen instead of Material's bottom bar.
     */
    public static void showShortSnackbar(View view, Context context, int message, int backgroundColor, int textColor) {
        TSnackbar tSnackbar = TSnackbar.make(view, message, TSnackbar.LENGTH_SHORT);
        View snackbarView = tSnackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));

        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        textView.setTextColor(ContextCompat.getColor(context, textColor));

        tSnackbar.show();
    }

    public static void showShortSnackbar(View view, Context context, int message, int backgroundColor) {
        TSnackbar tSnackbar = TSnackbar.make(view, message, TSnackbar.LENGTH_SHORT);
        View snackbarView = tSnackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));

        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        tSnackbar.show();
    }

    /**
     * Groups by three with a space regardless of locale: 1234567 gives "1 234 567".
     */
    public static String formatWithFrenchThousandSeparators(Integer round) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator(' ');

        DecimalFormat formatter = new DecimalFormat("###,###.##", symbols);

        return formatter.format(round);
    }

    /**
     * Uses a space for the French app language and a comma otherwise, so 12500 gives "12 500" or
     * "12,500".
     */
    public static String formatWithLocaleThousandSeparators(Context context, Integer round) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();

        symbols.setGroupingSeparator(getLanguagePreference(context).equals("fr") ? ' ' : ',');

        DecimalFormat formatter = new DecimalFormat("###,###.##", symbols);

        return formatter.format(round);
    }

    /**
     * Rounds with DecimalFormat's default half-even mode, so 12.34 gives "12.3"; the decimal
     * separator comes from the default locale, giving "12,3" under French.
     */
    public static String roundToOneDecimalPlace(Double distanceKM) {
        DecimalFormat df = new DecimalFormat("0.0");

        return df.format(distanceKM);
    }

    /**
     * Passes no text color, so displayDefaultSnackbar uses black.
     */
    public static void showDefaultSnackbar(View view, Context context, int message, int backgroundColor) {
        showDefaultSnackbar(view, context, message, backgroundColor, null);
    }

    public static void showDefaultSnackbar(View view, Context context, String message, int backgroundColor) {
        showDefaultSnackbar(view, context, message, backgroundColor, null);
    }

    /**
     * A null view returns without showing anything, since Snackbar.make needs a view to attach to.
     */
    public static void showDefaultSnackbar(View view, Context context, String message, int backgroundColor, @Nullable Integer textColor) {
        if (view == null) {
            return;
        }

        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        displayDefaultSnackbar(snackbar, context, backgroundColor, textColor);
    }

    public static void showDefaultSnackbar(View view, Context context, int stringId, int backgroundColor, @Nullable Integer textColor) {
        if (view == null) {
            return;
        }

        Snackbar snackbar = Snackbar.make(view, stringId, Snackbar.LENGTH_LONG);
        displayDefaultSnackbar(snackbar, context, backgroundColor, textColor);
    }

    /**
     * A null textColor falls back to black; any failure while styling is logged, and the snackbar
     * is then not shown.
     */
    private static void displayDefaultSnackbar(Snackbar snackbar, Context context, int backgroundColor, @Nullable Integer textColor) {
        try {
            textColor = (textColor == null) ? R.color.black : textColor;
            View snackbarView = snackbar.getView();

            snackbarView.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));

            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            textView.setTextColor(ContextCompat.getColor(context, textColor));
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbar.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Tapping anywhere on the snackbar runs action and then dismisses it. With a null action a tap
     * does nothing, and the snackbar stays until its duration ends.
     */
    public static void showDefaultSnackbarWithAction(View view, Context context, int message,
                                                     int backgroundColor, int duration,
                                                     final Runnable action) {
        try {
            Snackbar snackbar = Snackbar.make(view, message, duration);
            View mainView = snackbar.getView();

            mainView.setOnClickListener(v -> {
                if (action != null) {
                    action.run();
                    snackbar.dismiss();
                }
            });

            mainView.setBackgroundColor(ContextCompat.getColor(context,
                    backgroundColor));

            TextView textView = (TextView) mainView.findViewById(R.id.snackbar_text);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbar.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * White text unless an overload taking textColor is used.
     */
    public static void showTopSnackbar(View view, Context context, String message, int backgroundColor) {
        TSnackbar snackbar = TSnackbar.make(view, message, TSnackbar.LENGTH_LONG);
        displaySnackbar(snackbar, context, backgroundColor, R.color.white);
    }

    public static void showTopSnackbar(View view, Context context, int stringId, int backgroundColor) {
        TSnackbar snackbar = TSnackbar.make(view, stringId, TSnackbar.LENGTH_LONG);
        displaySnackbar(snackbar, context, backgroundColor, R.color.white);
    }

    public static void showTopSnackbar(View view, Context context, String message, int backgroundColor, int textColor) {
        TSnackbar snackbar = TSnackbar.make(view, message, TSnackbar.LENGTH_LONG);
        displaySnackbar(snackbar, context, backgroundColor, textColor);
    }

    public static void showTopSnackbar(View view, Context context, int stringId, int backgroundColor, int textColor) {
        TSnackbar snackbar = TSnackbar.make(view, stringId, TSnackbar.LENGTH_LONG);
        displaySnackbar(snackbar, context, backgroundColor, textColor);
    }

    /**
     * Uses the library's own snackbar_text id to find the TSnackbar message view.
     */
    private static void displaySnackbar(TSnackbar snackbar, Context context, int backgroundColor, int textColor) {
        try {
            View snackbarView = snackbar.getView();

            snackbarView.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));

            TextView textView = (TextView) snackbarView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            textView.setTextColor(ContextCompat.getColor(context, textColor));
            snackbar.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the title and description layout added into the snackbar's root, which is cast to
     * FrameLayout. duration is applied only when length is LENGTH_INDEFINITE, making it a timed
     * snackbar of that many milliseconds; other lengths keep their preset. textColor is unboxed,
     * so it must not be null.
     */
    public static void showTitleDescriptionSnackbar(View view, String title, String message,
                                                    int length, int duration, int backgroundColor,
                                                    Integer textColor, Context context) {
        Snackbar snackbar = Snackbar.make(view, "", length);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));

        // Inflated without a parent; the MATCH_PARENT by WRAP_CONTENT params are supplied when it
        // is added to the root.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.title_description_snackbar, null);

        TextView tvSnackbarTitle = inflatedView.findViewById(R.id.snackbar_title);
        tvSnackbarTitle.setTextColor(ContextCompat.getColor(context, textColor));
        tvSnackbarTitle.setTypeface(Typeface.create("sans-serif-bold", Typeface.NORMAL));

        TextView tvSnackbarMessage = inflatedView.findViewById(R.id.snackbar_message);
        tvSnackbarMessage.setTextColor(ContextCompat.getColor(context, textColor));
        tvSnackbarMessage.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        tvSnackbarTitle.setText(title);
        tvSnackbarMessage.setText(message);
        FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((FrameLayout) snackbarView).addView(inflatedView, parentParams);

        if (length == Snackbar.LENGTH_INDEFINITE) {
            snackbar.setDuration(duration);
        }

        snackbar.show();
    }

    /**
     * A backgroundColor of 0 keeps the default background. A tap passes objRef to callback and
     * does not dismiss the snackbar.
     */
    public static <T> void showTitleDescriptionSnackbarWithClick(View view, String title, String message,
                                                                 int length, int backgroundColor,
                                                                 SnackbarCallback<T> callback, T objRef, Context context) {
        Snackbar snackbar = Snackbar.make(view, "", length);
        View snackbarView = snackbar.getView();

        if (backgroundColor != 0) {
            snackbarView.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
        }

        View inflatedView = LayoutInflater.from(context).inflate(R.layout.title_description_snackbar, null);
        TextView tvSnackbarTitle = (TextView) inflatedView.findViewById(R.id.snackbar_title);
        TextView tvSnackbarMessage = (TextView) inflatedView.findViewById(R.id.snackbar_message);

        tvSnackbarTitle.setText(title);
        tvSnackbarMessage.setText(message);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout) snackbarView).addView(inflatedView, layoutParams);
        snackbarView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(objRef);
            }
        });

        snackbar.show();
    }

    /**
     * Receives the object given as objRef when the snackbar is tapped.
     */
    public interface SnackbarCallback<T> {
        void onClick(T object);
    }

    /**
     * Joins the lines with the line breaks dropped and every '[' and ']' removed, so lines "[1,2]"
     * and "[3]" give "1,23". Bytes are decoded with the platform default charset.
     */
    public static String streamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader((inputStream)));
        String result = "";
        String line;

        while ((line = bufferedReader.readLine()) != null) {
            result += line.replace("[", "").replace("]", "");
        }

        return result;
    }

    /**
     * Computes the diagonal in inches from pixel size divided by densityDpi; 7 inches or more
     * counts as a tablet. Example: 1200 × 1920 at 240 dpi is 5 × 8 inches, about 9.4, so true;
     * 1080 × 1920 at 480 dpi is about 4.6, so false.
     */
    public static boolean isTablet(DisplayMetrics metrics) {
        double x = (double) metrics.widthPixels / metrics.densityDpi;
        double y = (double) metrics.heightPixels / metrics.densityDpi;
        double screenInches = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));

        return screenInches >= 7.0;
    }

    /**
     * Defaults differ by getter: null here, then "", false, an empty set, -1, 0f, null and -1L
     * below, and callers rely on them; for example, incrementPrefTally treats -1 as no count yet.
     * Sets returned by SharedPreferences must not be modified in place.
     */
    public static String getPrefString(Context context, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString(key, null);
    }

    public static String getPrefStringWithBlankNull(Context context, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString(key, "");
    }

    public static boolean getPrefBoolean(Context context, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean(key, false);
    }

    /**
     * The default when the key is absent is a new mutable set.
     */
    public static Set getPrefSet(Context context, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getStringSet(key, new HashSet());
    }

    public static boolean prefExists(Context context, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.contains(key);
    }

    public static int getPrefInt(Context context, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getInt(key, -1);
    }

    public static float getPrefFloat(Context context, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getFloat(key, 0f);
    }

    public static Set<String> getPrefStringSet(Context context, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getStringSet(key, null);
    }

    public static Long getPrefLong(Context context, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getLong(key, -1);
    }

    /**
     * Language code of the first locale in that context's configuration.
     */
    public static String getLanguageFromContext(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * Compares the display height in pixels, not dp, against 1800, so the result depends on screen
     * density as well as physical size.
     */
    public static boolean smallScreen(Window window) {
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);

        return size.y <= 1800;
    }

    /**
     * Works on a copy so the context's own configuration is not changed.
     */
    private static Configuration getLanguageConfiguration(Context context, String languageCode) {
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        Locale locale = new Locale(languageCode);
        conf.setLocale(locale);

        return conf;
    }

    /**
     * createConfigurationContext gives resources in the requested language without changing the
     * app's locale. The Locale is built from the language code alone, so no region is carried
     * over.
     */
    public static String getLanguageString(Context context,
                                           String languageCode,
                                           int stringId) {
        Configuration conf = getLanguageConfiguration(context, languageCode);
        Context langContext = context.createConfigurationContext(conf);
        String res = langContext.getResources().getString(stringId);

        return res;
    }

    /**
     * Rebuilds a language-only locale from the context's current language, so region-specific
     * resources are not picked and the string comes from the plain language resources.
     */
    public static String getStringByLocale(Context context, int id) {
        Configuration conf = new Configuration(context.getResources().getConfiguration());

        Locale locale = new Locale(getLanguageFromContext(context));
        conf.setLocale(locale);

        Context langContext = context.createConfigurationContext(conf);
        String res = langContext.getResources().getString(id);

        return res;
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        display.getMetrics(displayMetrics);

        return displayMetrics;
    }

    /**
     * Cancels the scheduled job with this id; an id with no pending job has no effect.
     */
    public static void stopBackgroundTask(Context context, int jobId) {
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        jobScheduler.cancel(jobId);
    }

    /**
     * Builds a new map on each call. Several types share the generic POI icon, and the "-pro" keys
     * select alternate icons.
     */
    public static HashMap<String, Integer> getPoiIcons() {
        HashMap<String, Integer> poiIcons = new HashMap<>();

        poiIcons.put("cliff_POI", R.drawable.ic_cliff);
        poiIcons.put("boulder", R.drawable.ic_boulder);
        poiIcons.put("poi", R.drawable.ic_poi);
        poiIcons.put("bivouac", R.drawable.ic_bivouac);
        poiIcons.put("canyon", R.drawable.ic_poi);
        poiIcons.put("glacier", R.drawable.ic_glacier);
        poiIcons.put("other", R.drawable.ic_poi);
        poiIcons.put("hut", R.drawable.ic_hut);
        poiIcons.put("lake", R.drawable.ic_lake);
        poiIcons.put("raid", R.drawable.ic_poi);
        poiIcons.put("summit", R.drawable.ic_summit);
        poiIcons.put("pass", R.drawable.ic_pass);
        poiIcons.put("trail", R.drawable.ic_trail);
        poiIcons.put("water", R.drawable.ic_water);
        poiIcons.put("valley", R.drawable.ic_poi);
        poiIcons.put("cablecar", R.drawable.ic_cablecar);
        poiIcons.put("viewpoint", R.drawable.ic_viewpoint);
        poiIcons.put("waterfall", R.drawable.ic_water);
        poiIcons.put("friend", R.drawable.ic_partner);
        poiIcons.put("summit-pro", R.drawable.ic_summit_pro);
        poiIcons.put("cablecar-pro", R.drawable.ic_cablecar_pro);
        poiIcons.put("bivouac-pro", R.drawable.ic_bivouac_pro);
        poiIcons.put("boulder-pro", R.drawable.ic_boulder_pro);
        poiIcons.put("cliff-pro", R.drawable.ic_cliff_pro);
        poiIcons.put("glacier-pro", R.drawable.ic_glacier_pro);
        poiIcons.put("hut-pro", R.drawable.ic_hut_pro);
        poiIcons.put("lake-pro", R.drawable.ic_lake_pro);
        poiIcons.put("pass-pro", R.drawable.ic_pass_pro);
        poiIcons.put("peak-pro", R.drawable.ic_peak_pro);
        poiIcons.put("poi-pro", R.drawable.ic_poi_pro);
        poiIcons.put("trail-pro", R.drawable.ic_trail_pro);
        poiIcons.put("water-pro", R.drawable.ic_water_pro);
        poiIcons.put("highlight", R.drawable.ic_highlight);

        poiIcons.put("start", R.drawable.ic_track_start);
        poiIcons.put("end", R.drawable.ic_track_end);

        return poiIcons;
    }

    /**
     * Builds the external editor page address from the id and code and opens it through
     * openCustomTab.
     */
    public static void openCamptToCampRouteEditor(Context context, Activity activity, String routeId, String code) {
        Utils.openCustomTab(context, activity, "https://www.camptocamp.org/routes/edit/" + routeId + "/" + code);
    }

    public static void openCamptToCampSummitEditor(Context context, Activity activity, String routeId, String code) {
        Utils.openCustomTab(context, activity, "https://www.camptocamp.org/waypoints/edit/" + routeId + "/" + code);
    }

    // init throws if the time zone rules were already initialized
    public static void safelyInitializeTimeZoneConverter(Context mainActivity) {
        // Only IllegalStateException is caught, so any other failure reaches the caller.
        try {
            AndroidThreeTen.init(mainActivity);
        } catch (IllegalStateException ex) {
            Timber.e("Error while initializing timezone converter");
        }
    }

    /**
     * On Android 11 and later, a native app that handles the link is tried first, and when none
     * exists the link opens in a Custom Tab styled with the accent color. Before 11, launchOldWay
     * returns true for any non-null URL, so the block below runs only on newer versions. Any
     * exception is logged instead of thrown.
     */
    public static void openCustomTab(Context context, Activity activity, String URL) {
        if (URL == null) {
            return;
        }

        int color = context.getColor(R.color.colorAccent);

        try {
            boolean launched;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                launched = launchNativeApi30(activity, Uri.parse(URL));
            } else {
                launched = launchOldWay(context, activity, URL);
            }

            if (!launched) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .setToolbarColor(color)
                        .setSecondaryToolbarColor(color)
                        .setShowTitle(true)
                        .setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left)
                        .setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                        .build();

                customTabsIntent.launchUrl(activity, Uri.parse(URL));
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * For content URIs the extension comes from the resolver's MIME type; other URIs use the file
     * path.
     */
    public static String getExtensionType(Context context, Uri uri) {
        String extension;

        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //If scheme is a content
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        } else {
            //If scheme is a File
            //This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file name with spaces and special characters.
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
        }

        return extension;
    }

    /**
     * Returns true once the Custom Tab is handed to CustomTabActivityHelper, which is given a
     * WebviewFallback.
     */
    private static boolean launchOldWay(Context context, Activity activity, String URL) {
        if (URL == null) {
            return false;
        }

        int color = context.getColor(R.color.colorAccent);

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(color);
        builder.setSecondaryToolbarColor(color);
        builder.setShowTitle(true);
        builder.setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        CustomTabsIntent customTabsIntent = builder.build();
        CustomTabActivityHelper.openCustomTab(
                activity, customTabsIntent, Uri.parse(URL),
                new WebviewFallback()
        );

        return true;
    }

    /**
     * FLAG_ACTIVITY_REQUIRE_NON_BROWSER makes startActivity throw ActivityNotFoundException when
     * only browsers could handle the link. The method then returns false, and the caller opens a
     * Custom Tab.
     */
    private static boolean launchNativeApi30(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);

        try {
            activity.startActivity(intent);

            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }


    /**
     * True on Android 10 and later.
     */
    public static boolean androidQOrGreater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
