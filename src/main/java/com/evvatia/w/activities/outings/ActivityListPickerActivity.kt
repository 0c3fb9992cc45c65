/*
 * Lets the user pick one activity type from a list and returns its key to the caller. The list
 * comes from ActivityEnum.allActivities() and is shown by localized name. An incoming
 * SELECTED_ACTIVITY_KEY extra decides which row starts highlighted. Tapping a row sets the result
 * to that row's key and closes the screen, so list positions must stay aligned with the activities
 * list.
 */
package com.evvatia.w.activities.outings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.R
import com.evvatia.w.activities.BaseLoggedActivity
import com.evvatia.w.adapters.OutingActivityPickerAdapter
import com.evvatia.w.entities.ActivityEnum
import com.evvatia.w.interfaces.OnAdapterItemTapped

class ActivityListPickerActivity : BaseLoggedActivity(), OnAdapterItemTapped {

    /**
     * The same key names both the incoming preselection extra and the returned result extra.
     */
    companion object {
        const val SELECTED_ACTIVITY_KEY = "SELECTED_ACTIVITY_KEY"
    }

    private val activities: List<ActivityEnum> by lazy { ActivityEnum.allActivities() }
    private lateinit var recyclerView: RecyclerView
    private var preselectedActivityKey: String? = null
    private lateinit var adapter: OutingActivityPickerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so it is already in place while the base
        // class's onCreate runs.
        setContentView(R.layout.activity_activitypicker_list)
        super.onCreate(savedInstanceState)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    override fun getKeyObject() { }

    override fun getAllControls() {
        recyclerView = findViewById(R.id.recyclerView)
    }

    override fun configureListeners() { }

    /**
     * Every menu item, including the Up arrow, just closes the screen without setting a result, so
     * the caller receives RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    override fun populateUi() {
        preselectedActivityKey = intent.extras?.getString(SELECTED_ACTIVITY_KEY, null)
        val displayedNames = activities.map { it.localizedName(this) }
        // The preselection is passed as a localized name, not a key. An absent extra, or a key
        // with no matching activity, yields null, so no row is highlighted.
        adapter = OutingActivityPickerAdapter(displayedNames, activities.firstOrNull { it.key == preselectedActivityKey }?.localizedName(this), this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onTap(position: Int) {
        // position indexes activities directly because displayedNames was mapped from it in the
        // same order.
        val selectedActivityKey = activities[position].key
        adapter.setSelectedItem(activities[position].localizedName(this))
        adapter.notifyDataSetChanged()
        val returnIntent = Intent()
        returnIntent.putExtra(SELECTED_ACTIVITY_KEY, selectedActivityKey)
        setResult(RESULT_OK, returnIntent)
        finish()
    }
}
