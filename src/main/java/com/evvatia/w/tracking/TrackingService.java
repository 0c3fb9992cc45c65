/*
 * Runs a foreground location service that turns GPS fixes and barometer readings into a tracked
 * path with distance and elevation statistics, all kept in SharedPreferences through
 * TrackingLocationRequestHelper. The fused-location callback and the pressure-sensor listener
 * write the latest position, the fix status and the recorded altitude. Every 10 seconds mainLoop
 * reads those keys, appends the position to the stored locations and updates elevation gain, loss
 * and climbing time. It adds a Statistic when the position moved, then sets tracking-redraw.
 * onCreate registers the sensor, the receiver and the notification, onStartCommand creates the
 * location callback and schedules mainLoop, and onDestroy undoes both.
 */
package com.evvatia.w.tracking;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvatia.w.R;
import com.evvatia.w.entities.Position;
import com.evvatia.w.entities_json.Statistic;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Service which will run the background loop, get location sensor updates, and store them into the SharedPreferences.
 */
public class TrackingService extends Hilt_TrackingService {

    @Inject
    ObjectSingleton singleton;

    private Gson gson = new Gson();
    /**
     * In-memory copy of the tracking-statistics key. Every access holds the service's monitor,
     * because restoreStatistics, a synchronized method, may replace the list from the main thread
     * while mainLoop appends on the scheduler thread.
     */
    private List<Statistic> statistics;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest locationRequest;
    private Context mainContext;
    private LocationCallback locationCallback;

    private SensorManager sensorManager;

    /**
     * Wall-clock times of the last accepted GPS and barometer altitudes. onStartCommand resets
     * both to 0, so the first reading after each start passes the interval checks.
     */
    private Long timeLastGPSAltitudeReading;
    private Long timeLastBarometerReading;

    /**
     * Single worker thread on which mainLoop runs, apart from the main thread that receives the
     * location and sensor callbacks.
     */
    private final ScheduledExecutorService scheduler =
            Executors.newScheduledThreadPool(1);

    private ScheduledFuture<?> jobHandle;

    /**
     * True only when a pressure sensor was registered. It decides whether altitude comes from the
     * barometer listener or from filtered GPS altitudes in handleLocationResult.
     */
    private boolean barometerPresent;

    // main loop
    final Runnable mainLoop = new Runnable() {

        public void run() {

            // when not tracking path, return
            if (!
                    (
                            Utils.currentlyTracking(getApplicationContext())
                                    && !Utils.currentlyPaused(getApplicationContext())
                                    && helper().getBooleanValue("have-fix", false)
                    )
            ) {
                // Cleared so readers of tracking-redraw can see that this tick recorded nothing.
                helper().putValue("tracking-redraw", false);
                return;
            }

            // retrieve last position and locations
            Position pos = gson.fromJson(helper().getStringValue("position-last", ""), Position.class);
            // No position recorded yet: an exception here would end the repeating task for good.
            if (pos == null) {
                return;
            }
            ArrayList<Position> locations;

            // initialize tracking
            if(helper().getStringValue("locations", "").equals("")) {
                // An empty locations key marks a fresh track, so the starting elevation and the
                // fix time used for climbing seconds are seeded from the current position.
                helper().putValue("elevation-at-start", pos.alt);
                helper().putValue("elevation-current", pos.alt);
                helper().putValue("time-last-fix", System.currentTimeMillis());

                locations = new ArrayList<Position>();
            } else {
                // use existing locations list
                locations = gson.fromJson(helper().getStringValue("locations", ""), new TypeToken<List<Position>>(){}.getType());
            }

            // get stats so far
            double gained = helper().getDoubleValue("elevation-gain", 0);
            double lost = helper().getDoubleValue("elevation-loss", 0);
            int gained_seconds = helper().getIntValue("elevation-gain-seconds", 0);

            // proceed if at least 2 points exist
            if(locations.size() >= 1) {

                // Any earlier point means the previous point and this tick's position form a
                // segment to measure.
                Position posLast = locations.get(locations.size() - 1);
                Double alt_recorded_last = helper().getDoubleValue("elevation-recorded-last", -1);
                Double alt_recorded_current = helper().getDoubleValue("elevation-recorded-current", -1);
                // will only be set upon significant change which will get recorded in alt_recorded_current
                Double alt_current = helper().getDoubleValue("elevation-current", -1);

                Double distance_total_metres = helper().getDoubleValue("distance-in-metres", 0);

                // -1 is the unset marker for both recorded altitudes. No elevation change is
                // counted until elevation-recorded-current has been written and then copied into
                // elevation-recorded-last on a later tick.
                if(!(alt_recorded_last == -1) && !(alt_recorded_current == -1)) {

                    double alt_change = alt_recorded_current - alt_recorded_last;
                    if(alt_change < 0) {
                        alt_change *= -1;
                    }

                    // Changes of 0.25 m or less are ignored as noise. For example, last 100.0 and
                    // current 100.6 give 0.6, which counts as 0.6 m gained and raises alt_current
                    // by 0.6. Current 99.9 gives 0.1 and changes nothing here.
                    if(alt_change > 0.25) {

                        // did we gain or lose altitude
                        if(alt_recorded_current > alt_recorded_last) {

                            // gained
                            alt_current += alt_change;
                            // The milliseconds elapsed since time-last-fix are cut to int and then
                            // divided into whole seconds, so 10,450 ms adds 10 s of climbing time.
                            gained_seconds += Long.valueOf(System.currentTimeMillis() - helper().getLongValue("time-last-fix", 0)).intValue()/1000;
                            helper().putValue("elevation-gain-seconds", gained_seconds);
                            helper().putValue("elevation-loss-started", false);

                            gained += alt_change;
                        } else {

                            // lost
                            lost += alt_change;
                            alt_current -= alt_change;

                            helper().putValue("elevation-loss-started", true);
                        }

                        helper().putValue("elevation-recorded-last", alt_recorded_current);
                        helper().putValue("elevation-current", alt_current);
                    } else {

                        // elevation-loss-started remembers the last direction. Flat ticks after a
                        // climb keep adding climbing seconds, while flat ticks after a descent do
                        // not.
                        if(!helper().getBooleanValue("elevation-loss-started", false)) {
                            gained_seconds += Long.valueOf(System.currentTimeMillis() - helper().getLongValue("time-last-fix", 0)).intValue()/1000;
                            helper().putValue("elevation-gain-seconds", gained_seconds);
                        }
                    }

                    // Reset on every tick where both altitudes are known, so each tick adds only
                    // its own interval to climbing time.
                    helper().putValue("time-last-fix", System.currentTimeMillis());
                }

                // An exception in this block skips only the distance and statistics update. The
                // altitude bookkeeping below still runs, and the loop keeps its schedule.
                try {
                    float[] results = new float[1];
                    Location.distanceBetween(posLast.lat, posLast.lng, pos.lat, pos.lng, results);

                    float result = results[0];

                    // A zero distance means the same coordinates as the previous point, so no
                    // Statistic is added and tracking-movement is cleared.
                    if (result != 0) {

                        // movement present
                        Double new_distance_metres = distance_total_metres + (result * (float)1.0);

                        Statistic recentStat = new Statistic((float)new_distance_metres.floatValue(), (float)alt_current.floatValue());
                        // Uses the same monitor as restoreStatistics, so the list cannot be
                        // swapped out between appending to it and serializing it.
                        synchronized (TrackingService.this) {
                            statistics.add(recentStat);

                            // all statistics so far
                            helper().putValue("tracking-statistics", gson.toJson(statistics));
                        }

                        // also the most recent
                        helper().putValue("tracking-statistics-most-recent-item", gson.toJson(recentStat));

                        helper().putValue("distance-in-metres", new_distance_metres);

                        helper().putValue("tracking-movement", true);
                    } else {
                        helper().putValue("tracking-movement", false);
                    }
                } catch(Exception e) {
                    // do nothing
                }

                // Copied on every such tick, so the next comparison starts from this tick's
                // reading. Changes of 0.25 m or less between ticks are dropped rather than summed
                // across ticks.
                helper().putValue("elevation-recorded-last", alt_recorded_current);
            }

            // The position is appended on every active tick even when it did not move, so
            // locations grows by one entry every 10 seconds while tracking.
            locations.add(pos);
            helper().putValue("locations", gson.toJson(locations));
            helper().putValue("elevation-gain", gained);
            helper().putValue("elevation-loss", lost);

            // tell main tracker to redraw
            helper().putValue("tracking-redraw", true);

        }
    };

    // reload statistics when an internal message is received
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Replaces the in-memory list with the stored one whenever any component sends
            // internal-message through LocalBroadcastManager.
            restoreStatistics();
        }
    };

    @Override
    public void onCreate() {

        super.onCreate();

        // set up altitude sensor
        sensorManager = (SensorManager)getApplicationContext().getSystemService(SENSOR_SERVICE);
        // registerListener returns false when no pressure sensor exists, because getDefaultSensor
        // then returns null.
        barometerPresent = sensorManager.registerListener(sensorEventListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE), SensorManager.SENSOR_DELAY_NORMAL);
        LocalBroadcastManager.getInstance(this).registerReceiver(
                broadcastReceiver, new IntentFilter("internal-message")
        );

        // record availability of built in altitude sensor
        helper().putValue("tracking-barometer_present", barometerPresent);

        // get route to follow if available
        if(singleton.getTrackedRoute() != null) {
            String followingRoute = new Gson().toJson(singleton.getTrackedRoute());
            helper().putValue("following-route", followingRoute);
        }

        NotificationChannel chan = new NotificationChannel("channel-evvatia",
                "Tracking Notifications", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        // Tapping the notification opens TrackingActivity. The intent is immutable because newer
        // Android versions require an explicit mutability flag.
        PendingIntent contentPendingIntent = PendingIntent.getActivity
                (this, 0, new Intent(this, TrackingActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new NotificationCompat.Builder(this, "channel-evvatia")
                .setSmallIcon(R.drawable.ic_evvatia_logo_blue)
                .setContentIntent(contentPendingIntent)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                .setContentTitle(getApplicationContext().getResources().getString(R.string.tracking_notification))
                .setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)
                .build();

        // start service in foreground
        if(Utils.permissionLocationBasic(getApplicationContext())) {

            // From Android 10 the foreground service is started with the location type. Without
            // basic location permission, startForeground is not called at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(667, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(667, notification);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        mainContext = getBaseContext();
        timeLastGPSAltitudeReading = timeLastBarometerReading = 0L;

        // A repeated start replaces the location updates and the loop of the previous one.
        if (mFusedLocationClient != null && locationCallback != null) {
            // Runs only on a repeated start, when an earlier callback already exists.
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        if (jobHandle != null) {
            jobHandle.cancel(false);
        }

        restoreStatistics();

        // initialize location manager
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Requests high-accuracy fixes about every 10 s. Setting the interval, fastest interval
        // and maximum wait to the same value keeps the system from batching several fixes into one
        // delivery.
        locationRequest = LocationRequest.create();

        // 10 seconds
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000)
                .setFastestInterval(10000)
                .setMaxWaitTime(10000);

        locationCallback = new LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // A result can carry several fixes. Each is filtered and stored in order, so the
                // last accepted one ends up in position-last.
                for (Location l : locationResult.getLocations()) {
                    handleLocationResult(l);
                }
            }
        };

        // A null looper delivers callbacks on the calling thread's looper, which here is the main
        // thread running onStartCommand.
        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);

        try {
            // Runs at once and then every 10 seconds, matching the location interval. The returned
            // handle lets a later start or onDestroy cancel it.
            jobHandle = scheduler.scheduleAtFixedRate(mainLoop, 0, 10, TimeUnit.SECONDS);
        } catch(Exception e) {
            // do nothing
        }

        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    /**
     * retrieve previously stored statistics
     */
    private synchronized void restoreStatistics() {

        if(helper().getStringValue("tracking-statistics", "").equals("")) {
            // An empty key yields a new empty list, giving mainLoop a list to append to.
            statistics = new ArrayList<>();
        } else {
            statistics = new Gson().fromJson(helper().getStringValue("tracking-statistics", ""), new TypeToken<List<Statistic>>(){}.getType());
        }
    }

    /**
     * read location result
     */
    private void handleLocationResult(Location l) {

        // too inaccurate
        if(l.getAccuracy() > 100 || (l.getVerticalAccuracyMeters() > 50)) {
            // Clearing have-fix stops mainLoop from recording until a fix within 100 m
            // horizontally and 50 m vertically arrives.
            helper().putValue("have-fix", false);
            return;
        }

        /**
         * if altitude is zero don't do anything
         */
        if(l.getAltitude() == 0) {
            helper().putValue("have-fix", false);
            return;
        }

        double lat = l.getLatitude();
        double lng = l.getLongitude();
        double alt = l.getAltitude();

        // Position and speed are stored only while tracking, but have-fix and the accuracy values
        // are updated either way.
        if(Utils.currentlyTracking(getApplicationContext())) {

            // Without a barometer, GPS altitude is used at most once per 180 s. Long division
            // gives whole seconds, so at least 180,000 ms must pass.
            if(!barometerPresent) {

                // retrieve time elapsed since previous reading
                Long timeNow = System.currentTimeMillis();

                // slow down altitude changes and skip readings with poor vertical accuracy
                if (((timeNow - timeLastGPSAltitudeReading) / 1000) >= 180 && l.getVerticalAccuracyMeters() <= 20) {

                    // ONLY USE THIS ALTITUDE IF IT IS WITHIN 150 METRES OF THE LAST RECORDED ONE
                    Double altitudeRecordedCurrent = helper().getDoubleValue("elevation-recorded-current", -1);
                    // For example, a recorded 420 m and a new 600 m reading differ by 180 m. That
                    // reading is rejected without updating the timer, so the next accurate fix may
                    // try again. A new 500 m reading would be accepted.
                    if(altitudeRecordedCurrent != -1) {

                        double diff = altitudeRecordedCurrent > alt ? altitudeRecordedCurrent - alt : alt - altitudeRecordedCurrent;
                        if(diff < 150) {
                            helper().putValue("elevation-recorded-current", alt);

                            timeLastGPSAltitudeReading = timeNow;
                        }
                    } else {
                        helper().putValue("elevation-recorded-current", alt);

                        timeLastGPSAltitudeReading = timeNow;
                    }
                }
            }

            helper().putValue("current-speed", l.getSpeed());
            // Stored as JSON, and mainLoop parses this key on each tick as the newest point.
            helper().putValue("position-last", new Gson().toJson(new Position(lat, lng, alt)));
        }

        helper().putValue("have-fix", true);

        recordAccuracy(l);
    }

    /**
     * update sharedpreference's value for accuracy
     */
    private void recordAccuracy(Location l) {

        helper().putValue("horizontal-accuracy", l.getAccuracy());
        helper().putValue("vertical-accuracy", l.getVerticalAccuracyMeters());
    }

    /**
     * add a random offset between 0 and 2 to the altitude
     *
     * @return double
     */
    private double tweakAltitude(double alt) {

        return alt + (Math.random() * 2);
    }

    @Override
    public void onDestroy() {

        // Cancels the loop without interrupting a run in progress, and the scheduler then stops
        // taking new work.
        if (jobHandle != null) {
            jobHandle.cancel(false);
        }
        scheduler.shutdown();

        try {

            mFusedLocationClient.removeLocationUpdates(locationCallback);

            if(sensorEventListener != null && sensorManager != null) {
                sensorManager.unregisterListener(sensorEventListener);
            }

            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        } catch(Exception e) {
            // do nothing
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    private TrackingLocationRequestHelper helper() {
        return TrackingLocationRequestHelper.getInstance(getApplicationContext());
    }

    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // do nothing
        }

        // barometric altitude, recorded at most roughly every two minutes
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {

            try {
                // 6 is the value of Sensor.TYPE_PRESSURE, so only pressure events pass, and only
                // those the sensor reports as high accuracy.
                if (6 == sensorEvent.sensor.getType()) {
                    if (sensorEvent.accuracy == SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {

                        Long timeNow = System.currentTimeMillis();

                        // Whole seconds from long division must reach 120. For example, 119,999 ms
                        // gives 119, which is below 119.8 and skipped, while 120,000 ms gives 120
                        // and is recorded.
                        if (!Utils.currentlyTracking(getApplicationContext()) || !barometerPresent || ((timeNow - timeLastBarometerReading) / 1000) < 119.8) {
                            return;
                        }

                        // values[0] is pressure in hPa, and altitude is computed against standard
                        // sea-level pressure. mainLoop uses only the differences between recorded
                        // readings.
                        float altitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, sensorEvent.values[0]);

                        // Writes the same key as the GPS filter. With a barometer present the GPS
                        // path is skipped, so this listener is then the only writer.
                        helper().putValue("elevation-recorded-current", Float.valueOf(altitude).doubleValue());

                        timeLastBarometerReading = timeNow;
                    }
                }
            } catch (Exception e) {
                // do nothing
            }
        }
    };
}
