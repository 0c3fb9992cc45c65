/*
 * Lets the user choose which grades of one activity type a filter keeps, and hands the choice back
 * to the caller. The FilterActivityType comes in through the "ACTIVITY_FILTER" extra, and the
 * injected GradeManager supplies its grade systems. Only the preferred system of the first type is
 * listed, through FilterActivityGradeAdapter. That one FilterActivityType object is shared state:
 * the adapter reads it when binding rows, while switch callbacks and the select-all button change
 * it. Apply returns its optionsList under RESULTS_GRADES with RESULT_OK, and Up returns
 * RESULT_CANCELED.
 */
package com.evvatia.w.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.R
import com.evvatia.w.entities_json.ActivityGradeSystems
import com.evvatia.w.entities_json.Grade
import com.evvatia.w.filter.manager.GradeManager
import com.evvatia.w.filter.model.FilterActivityType
import com.evvatia.w.filter.model.OnFilterSwitchChanged
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ActivityTypeFilterActivity: Hilt_ActivityTypeFilterActivity(), OnFilterSwitchChanged{

    companion object {
        const val RESULTS_GRADES = "RESULTS_GRADES"
    }

    private lateinit var activityTypeToFilter: FilterActivityType
    @Inject
    lateinit var gradeManager: GradeManager

    private var grades: ArrayList<Grade>? = null
    private var activityGradeSystems: ActivityGradeSystems? = null

    private var btnSelectAll: Button? = null
    private lateinit var adapter: FilterActivityGradeAdapter

    /**
     * The order matters. configureGrades must run before bindViews, which reads the filter's name.
     * bindViews must run before the steps that use btnSelectAll with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        eventDescription = "Tap on activity filter"
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_activity_grade)

        configureActionBar()
        configureGrades()
        bindViews()
        configureOnClicks()
        setBtnSelectAllInitialState()
        configureRecyclerView()
    }

    private fun configureGrades() {
        // The caller must put a FilterActivityType under "ACTIVITY_FILTER". A missing or different
        // extra makes this cast throw.
        activityTypeToFilter = intent.getParcelableExtra<Parcelable>("ACTIVITY_FILTER") as FilterActivityType
        activityGradeSystems = gradeManager.findGradeForActivity(activityTypeToFilter)
        grades = activityGradeSystems?.types?.get(0)?.preferredSystem?.grades
    }

    private fun bindViews() {
        btnSelectAll = findViewById(R.id.btn_select_all)
        val activityType = findViewById<TextView>(R.id.activity_type)
        activityType.text = activityTypeToFilter.name
    }

    private fun configureRecyclerView() {
        val gradesRecycler = findViewById<RecyclerView>(R.id.filter_recycler)


        // This is the same lookup that fills grades, so the adapter is set exactly when grades is
        // non-null. configureOnClicks returns early otherwise, and no rows exist to call
        // onChanged, so adapter is never read uninitialised.
        activityGradeSystems?.types?.get(0)?.preferredSystem?.grades?.let {
            adapter = FilterActivityGradeAdapter(
                activityTypeToFilter,
                it,
                this
            )

            gradesRecycler.adapter = adapter
        }

        gradesRecycler.layoutManager = LinearLayoutManager(this)
    }

    private fun configureActionBar() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    /**
     * The label is "deselect all" only when every grade label is already an option. For example,
     * with grades A, B, C and options A, B it shows "select all". An empty grade list counts as
     * all selected.
     */
    private fun setBtnSelectAllInitialState(){
        grades?.let { gs ->
            if (gs.map {
                    activityTypeToFilter.optionContains(it.label)
                }.all { itt->  itt }) {
                btnSelectAll!!.setText(R.string.deselect_all)
            } else {
                btnSelectAll!!.setText(R.string.select_all)
            }
        }
    }

    private fun configureOnClicks() {

        if (grades == null) return

        btnSelectAll!!.setOnClickListener {
            // The button's current text is the only record of which mode a tap performs.
            val select = btnSelectAll!!.text == getString(R.string.select_all)
            // Deselecting leaves the options empty, and selecting rebuilds them from every grade
            // label.
            activityTypeToFilter.clearOptions()

            if (select) {
                grades?.let { gs ->
                    gs.forEach {
                        activityTypeToFilter.addOption(it.label)
                    }
                }
            }
            // Rebinding all rows makes each switch show the new option set.
            adapter.notifyDataSetChanged()

            if (select) {
                btnSelectAll!!.setText(R.string.deselect_all)
            } else {
                btnSelectAll!!.setText(R.string.select_all)
            }
        }

    }

    override fun configureListeners() {
    }

    override fun populateUi() {
    }

    override fun getAllControls() {
    }

    override fun getKeyObject() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_apply, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both handled items, and any other item, end by closing the screen. Items other than Up and
     * Apply set no result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
            }
            R.id.menu_item_action_apply -> {
                val intent = Intent()

                intent.putStringArrayListExtra(RESULTS_GRADES, activityTypeToFilter.optionsList)
                setResult(Activity.RESULT_OK, intent)
            }
        }

        super.onBackPressed()
        return true
    }

    /**
     * The position from a row is mapped back to its grade label. The button label is then
     * recomputed, so toggling the last switch on or off flips it.
     */
    override fun onChanged(activated: Boolean, position: Int) {
        val grade = adapter.getGradeAt(position)
        if(activated) {
            activityTypeToFilter.addOption(grade.label)
        } else {
            activityTypeToFilter.removeOption(grade.label)
        }

        setBtnSelectAllInitialState()
    }
}
