package com.evvatia.w.weather

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * @param forecasts: a list of WeatherForecastItemViewModels which contain all data needed
 * to bind item views.
 */
class WeatherForecastFragmentPagerAdapter(
  val activity: WeatherForecastActivity,
  val forecasts: List<WeatherForecastItemViewModel>
) : FragmentStateAdapter(activity) {
  override fun getItemCount(): Int {
    return forecasts.size
  }

  // Ids follow the models, so the pages the system restores for an earlier adapter are dropped and
  // built again from these models.
  override fun getItemId(position: Int): Long = System.identityHashCode(forecasts[position]).toLong()

  override fun containsItem(itemId: Long): Boolean = forecasts.any { System.identityHashCode(it).toLong() == itemId }
  /**
   * ViewPager2 calls this on demand with position in 0 until forecasts.size, so each page gets its
   * matching item model.
   */
  override fun createFragment(position: Int): Fragment {
    return WeatherForecastItemFragment.newInstance(forecasts[position]) as Fragment
  }
}
