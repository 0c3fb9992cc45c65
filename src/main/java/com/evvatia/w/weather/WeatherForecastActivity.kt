package com.evvatia.w.weather

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.type.LatLng
import com.evvatia.w.R
import com.evvatia.w.databinding.ActivityWeatherForecastBinding
import com.evvatia.w.map.domain.model.WHCoordinate
import com.evvatia.w.utils.Utils
import com.evvatia.w.widget.favoriteLocations.FavoriteLocationsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint
class WeatherForecastActivity : Hilt_WeatherForecastActivity() {
  private lateinit var binding: ActivityWeatherForecastBinding
  private lateinit var viewModel: WeatherForecastViewModel
  private lateinit var weatherForecastAdapter: WeatherForecastFragmentPagerAdapter
  private lateinit var viewPagerWeather: ViewPager2
  private lateinit var locationToFetchForecast: LatLng

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityWeatherForecastBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Draw behind status and navigation bar for a nice implementation of the transparent system UI.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    viewPagerWeather = binding.viewPagerWeather
    // Kept hidden until the first forecast arrives; the observer in bind() makes it visible.
    viewPagerWeather.visibility = View.GONE
    binding.progressBar.animate()
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // Must run after viewPagerWeather is assigned above, since it configures that pager.
    this.configurePagerUI()

    // The starting intent must carry a WHCoordinate under EXTRAS_LATLNG; a missing extra throws
    // here and the activity fails to start.
    locationToFetchForecast = intent.extras!!.getParcelable<WHCoordinate>(
      EXTRAS_LATLNG
    )!!.toLatLng()
    viewModel = ViewModelProvider(this).get(WeatherForecastViewModel::class.java)
    viewModel.fetchFullWeather(locationToFetchForecast)

    binding.root.setOnClickListener{
      finish()
    }

    bind()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_add_location, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {

    when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
      }
      R.id.menu_item_location -> {
        startActivity(Intent(this, FavoriteLocationsActivity::class.java))
      }
    }
    return super.onOptionsItemSelected(item)
  }

  private fun bind() {
    // Runs on every emission: each one rebuilds all models, replaces the adapter and jumps back to
    // page 4.
    viewModel.weatherForecastData.observe(this) {
      Utils.safelyInitializeTimeZoneConverter(applicationContext)
      binding.progressBar.visibility = View.GONE

      var models = ArrayList<WeatherForecastItemViewModel>()
      for ((index, model) in Utils.buildModels(it).withIndex()) {
        models.add(
          WeatherForecastItemViewModel(
            model,
            index,
            location = Utils.truncateAt(getString(R.string.your_location), 26),
            Utils.buildSunTimes(locationToFetchForecast.latitude, locationToFetchForecast.longitude),
            it.metadata.height.toString(),
            it.metadata.timezoneAbbrevation,
          ))
      }
      // At this point, we have built all models.
      setWeatherAdapter(WeatherForecastFragmentPagerAdapter(this@WeatherForecastActivity, models))
      setToCurrentDay()

      binding.viewPagerWeather.visibility = View.VISIBLE
    }
  }

  private fun configurePagerUI() {
    // One page is kept on each side so the neighbours peeking in at the edges are already laid
    // out.
    viewPagerWeather.offscreenPageLimit = 1

    // You need to retain one page on each side so that the next and previous items are visible
    val nextItemVisibleDp = resources.getDimension(R.dimen.weatherpager_next_item_visible)

    // Set a margin on the left and right side
    val currentItemHorizontalMarginDp = resources.getDimension(R.dimen.weatherpager_current_item_horizontal_margin)

    // We calculate the size we need to scroll to view the next and previous items.
    val pagerItemOffsetDp = currentItemHorizontalMarginDp + nextItemVisibleDp
    // Position 0 is the centred page, -1 and 1 its neighbours. At position 1 the page moves left
    // by the full offset and shrinks to 75% height; at 0 it is untouched.
    val scaleTransform = ViewPager2.PageTransformer { page, position ->
      page.translationX = -pagerItemOffsetDp * (position)

      // You can extend this to other itemviews (background/shadow etc).
      page.scaleY = 1 - 0.25f * abs(position)
    }
    viewPagerWeather.setPageTransformer(scaleTransform)

    // Now adds the decoration which sets the margins.
    val itemDecoration =
      WeatherForecastPageDecoration(this, R.dimen.weatherpager_current_item_horizontal_margin)
    viewPagerWeather.addItemDecoration(itemDecoration)
  }

  private fun setToCurrentDay() {
    // ViewPager2 clamps the index to the last page when fewer than five pages exist, and ignores
    // the call when the adapter is empty.
    binding.viewPagerWeather.setCurrentItem(
      4,
      true
    )
  }

  private fun setWeatherAdapter(adapter: WeatherForecastFragmentPagerAdapter) {
    weatherForecastAdapter = adapter
    viewPagerWeather.adapter = weatherForecastAdapter
  }

  companion object {
    const val TAG = "WeatherForecastFragment"
    const val EXTRAS_LATLNG = "LATLNG"
  }
}
