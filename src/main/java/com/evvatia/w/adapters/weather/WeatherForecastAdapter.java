/*
 * Shows one ViewPager page per forecast day. Each page is inflated on request, its eight time
 * slots are filled from that day's forecast entries, and header labels show location, elevation, a
 * day label and sunrise and sunset. The models and sunTimes lists are both read by page position,
 * so their entries must line up. The view fields are refilled on every instantiateItem call and so
 * always point at the most recently built page. Each page is keyed by its root view, which
 * destroyItem removes again.
 */
package com.evvatia.w.adapters.weather;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.evvatia.w.R;
import com.evvatia.w.entities.WeatherForecast;
import com.evvatia.w.entities_json.Data3h;
import com.evvatia.w.utils.Utils;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.shredzone.commons.suncalc.SunTimes;
import org.threeten.bp.LocalDateTime;

public class WeatherForecastAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<WeatherForecast> models;

    /**
     * Number of time slots per page; getControls looks up views suffixed 1 to this value.
     */
    private int controlCount = 8;

    /**
     * Slot views by index: entry i holds the view whose id ends in i+1.
     */
    private ArrayList<View> txtTemperature;
    private ArrayList<View> txtTime;
    private ArrayList<View> imgWeatherForecast;
    private ArrayList<View> imgWind;
    private ArrayList<View> txtWind;
    private ArrayList<View> txtPrecipitation;
    private ArrayList<View> txtIsotherm;
    private ArrayList<View> txtSnowcover;
    private TextView txtLocation;
    private TextView txtElevation;
    private TextView txtDay;

    private TextView txtSunrise;
    private TextView txtSunset;

    private String strLocation;
    /**
     * Read with the same index as models, so entry n must be the sun times for page n.
     */
    private ArrayList<SunTimes> sunTimes;
    private String strElevation;

    /**
     * Zone ID passed to ZoneId.of when formatting sunrise and sunset; set once in the constructor.
     */
    private String strTimeZone;


    /**
     * strTimeZone must be non-null, because equals is called on it. Only "CEST" is replaced by
     * "CET"; any other value is kept as is, and if ZoneId.of cannot resolve it, the sun time
     * labels are hidden below.
     */
    public WeatherForecastAdapter(List<WeatherForecast> models, ArrayList<SunTimes> sunTimes, Context context,String strLocation,String strElevation, String strTimeZone){
        this.models = models;
        this.context = context;
        this.strLocation = strLocation;
        this.strElevation = strElevation;
        this.sunTimes = sunTimes;
        if(strTimeZone.equals("CEST")) {
            this.strTimeZone = "CET";
        }else{
            this.strTimeZone = strTimeZone;
        }
    }

    /**
     * Looks up views by resource name: with prefix "txtTime" it appends the ids txtTime1 to
     * txtTime8 in order, so list index 0 maps to suffix 1.
     */
    private void getControls(View view, ArrayList<View> list, String prefix){
        for (Integer i = 1; i < controlCount + 1; i++) {
            list.add(view.findViewById(view.getResources().getIdentifier(prefix + i.toString(), "id", context.getPackageName())));
        }
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position){
        // A new view is inflated for every page and never reused; the view lists are rebuilt for
        // each page, so each page fills only its own slots.
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.weather_forecast_item, container, false);
        txtTemperature  = new ArrayList<>();
        txtTime  = new ArrayList<>();
        imgWeatherForecast  = new ArrayList<>();
        imgWind  = new ArrayList<>();
        txtWind  = new ArrayList<>();
        txtPrecipitation  = new ArrayList<>();
        txtIsotherm = new ArrayList<>();
        txtSnowcover = new ArrayList<>();

        this.getControls(view,txtTemperature,"txtTemperature");
        this.getControls(view,txtTime,"txtTime");
        this.getControls(view,imgWeatherForecast,"imgWeatherForecast");
        this.getControls(view,imgWind,"imgWind");
        this.getControls(view,txtWind,"txtWind");
        this.getControls(view,txtPrecipitation,"txtPrecipitation");
        this.getControls(view,txtIsotherm,"txtIsotherm");
        this.getControls(view,txtSnowcover,"txtSnowcover");

        txtLocation = view.findViewById(R.id.txtLocation);
        txtElevation = view.findViewById(R.id.txtElevation);
        txtDay = view.findViewById(R.id.txtDay);

        txtSunrise = view.findViewById(R.id.txtSunrise);
        txtSunset = view.findViewById(R.id.txtSunset);

        context.getApplicationContext().getResources().getConfiguration();
        // Each forecast entry fills the slot with the same index. An entry past the eighth makes
        // the slot get(i) throw, which the catch below only logs.
        for (int i=0;i<models.get(position).getForecast().size();i++) {
            try {
                Data3h data = (Data3h) models.get(position).getForecast().get(i);

                TextView txtTemp        = (TextView) txtTemperature.get(i);
                TextView txtTi          = (TextView) txtTime.get(i);
                TextView txtWinds       = (TextView) txtWind.get(i);
                TextView txtPrec        = (TextView) txtPrecipitation.get(i);
                TextView txtIso         = (TextView) txtIsotherm.get(i);
                TextView txtSnow        = (TextView) txtSnowcover.get(i);

                ImageView imgForecast   = (ImageView) imgWeatherForecast.get(i);
                ImageView imgWindSpeed  = (ImageView) imgWind.get(i);

                LocalDateTime ldt = Utils.localDateTimeFromUTC(data.getTime());
                txtTi.setText(Utils.formatTimeNumber(ldt.getHour()) + ":" + Utils.formatTimeNumber(ldt.getMinute()));

                // Math.round gives the nearest whole number, rounding halves upward: 21.5 shows as
                // "22°" and -2.5 as "-2°".
                txtTemp.setText(Long.valueOf(Math.round(data.getTemperature().doubleValue())).toString() + "\u00B0");

                txtWinds.setText(Long.valueOf(Math.round(data.getWindspeed().doubleValue())).toString());

                txtPrec.setText(Long.valueOf(Math.round(data.getPrecipitation().doubleValue())).toString());

                // Unlike the other values, this one goes through intValue() without rounding.
                txtIso.setText(Integer.valueOf(data.getFreezinglevelheight().intValue()).toString());

                txtSnow.setText(Long.valueOf(Math.round(data.getSnowfallInCentimetres().doubleValue())).toString());

                // rotationBy is relative to the view's current rotation. Because the view was just
                // inflated with zero rotation, the arrow ends at the wind direction after a 2000
                // ms animation that overshoots with tension 2.
                imgWindSpeed
                        .animate()
                        .rotationBy(data.getWinddirection().intValue())
                        .setDuration(2000)
                        .setInterpolator(new OvershootInterpolator(2))
                        .start();

                // Runs once per entry but reads only the page position, so every pass writes the
                // same two times. Any failure, such as an unknown zone ID or a missing sunTimes
                // entry, hides both labels instead.
                try {
                    ZonedDateTime sunrise = sunTimes.get(position).getRise().toInstant().atZone(ZoneId.of(strTimeZone));
                    ZonedDateTime sunset = sunTimes.get(position).getSet().toInstant().atZone(ZoneId.of(strTimeZone));

                    java.time.format.DateTimeFormatter fmt1 = DateTimeFormatter.ofPattern("HH:mm");
                    txtSunrise.setText( sunrise.format(fmt1));
                    txtSunset.setText(sunset.format(fmt1));
                }catch (Exception sex){
                    txtSunrise.setVisibility(View.GONE);
                    txtSunset.setVisibility(View.GONE);
                }
                // Opaque grey with SRC_ATOP tints only the drawable's non-transparent pixels.
                imgForecast.setColorFilter(Color.argb(255, 88, 88, 88), PorterDuff.Mode.SRC_ATOP);
                // The drawable name is built from pictocode and the daylight flag, so pictocode 3
                // with daylight 1 looks up "weather_3_1".
                imgForecast.setImageDrawable(Utils.getDrawableByName(context,"weather_" + data.getPictocode().toString() + "_" + data.getIsdaylight().toString()));
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        txtLocation.setText(strLocation);
        txtElevation.setText(strElevation + "m");

        // Pages 3, 4 and 5 are labelled yesterday, today and tomorrow; every other page uses the
        // weekday of its first forecast entry.
        if(position==3){
            txtDay.setText(context.getString(R.string.yesterday));
        }else if(position==4){
            txtDay.setText(context.getString(R.string.today));
        }else if(position==5){
            txtDay.setText(context.getString(R.string.tomorrow));
        }else{
            try {
                Log.d("WEATHER", ((Data3h) models.get(position).getForecast().get(0)).getTime());
                org.threeten.bp.ZonedDateTime ldt = Utils.userDateTimeFromUTC(((Data3h) models.get(position).getForecast().get(0)).getTime());
                // The ThreeTenBP DayOfWeek ordinal counts from 0 for Monday, so a Wednesday looks
                // up "day_of_week_2".
                String dayName = Utils.getStringByName(context,"day_of_week_" + ldt.getDayOfWeek().ordinal());
                txtDay.setText(dayName);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
        // The returned view is the page key: isViewFromObject matches it by equals, and
        // destroyItem removes it.
        container.addView(view,0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(final int position) {
        // Each page takes the pager's full width, so only one day is visible at a time.
        return 1.0f;
    }
}
