/*
 * Shows one outing in a detail screen: it hosts an OutingDetailFragment, which receives the outing
 * id and flags from the launching intent, and adds like, share, edit and delete actions around it.
 * All actions read the current outing from the shared singleton rather than holding their own
 * copy, so they act on whatever the fragment last stored there. The like button updates the count
 * on screen first and reverts it if the server rejects the like. Deleting calls the API, flags the
 * feed and profile for reload, clears the user's cached outings and closes the screen one second
 * later.
 */
package com.evvatia.w.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.evvatia.w.R
import com.evvatia.w.activities.outings.AddOutingActivity
import com.evvatia.w.comms.ApiClient
import com.evvatia.w.entities.Outing
import com.evvatia.w.entities_json.LikeResponse
import com.evvatia.w.fragments.OutingDetailFragment
import com.evvatia.w.outing.getCoverPicture
import com.evvatia.w.outing.getTitle
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.shared.ObjectSingleton
import com.evvatia.w.utils.DynamicLinkGenerator
import com.evvatia.w.utils.Haptic
import com.evvatia.w.utils.Utils
import com.evvatia.w.utils.animations

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.CampaignAnalytics
import unnamed.CampaignType

@AndroidEntryPoint
class OutingDetailActivity : Hilt_OutingDetailActivity(), DialogInterface.OnClickListener {
    @Inject
    lateinit var client: ApiClient

    @Inject
    lateinit var currentUser: CurrentUser

    /**
     * Set from the intent in onCreate; when true, the like controls are hidden and the share menu
     * is not inflated.
     */
    private var isSkitourOuting = false
    private var likeActionAndCountLayout: View? = null
    /**
     * The outing the fragment loaded into the shared singleton, read at each use so like and share
     * act on the outing shown rather than on one left from an earlier screen.
     */
    private val outing: Outing?
        get() = singleton.getOuting()
    /**
     * Held as a field so the delete success path can post it with a delay through the handler.
     */
    private val closeActivity = Runnable { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate so views such as the toolbar that getAllControls
        // looks up already exist if the base class reaches them during its own onCreate.
        setContentView(R.layout.outing_detail_activity)
        super.onCreate(savedInstanceState)
        // Read on every creation, including recreation after rotation, because the block below
        // that also reads it runs only on first creation.
        isSkitourOuting = intent.extras?.getBoolean(EXTRA_IS_SKITOUR_OUTING, false) ?: false

        // savedInstanceState is non-null when there is fragment state
        // saved from previous configurations of this activity
        // (e.g. when rotating the screen from portrait to landscape).
        // In this case, the fragment will automatically be re-added
        // to its container so we don't need to manually add it.
        if (savedInstanceState == null) {
            // Create the detail fragment and add it to the activity
            // using a fragment transaction.
            val arguments = Bundle()
            // Bundle.getInt returns 0 when the key is missing, so the fragment then receives id 0.
            arguments.putInt(EXTRA_OUTING_ID, intent.extras!!.getInt(EXTRA_OUTING_ID))
            intent.extras?.let {
                isSkitourOuting = it.getBoolean(EXTRA_IS_SKITOUR_OUTING, false)
                arguments.putBoolean(EXTRA_IS_SKITOUR_OUTING, isSkitourOuting)
            }
            // getInt returns a non-null Int, so this let block always runs and puts 0 when no
            // external id was passed.
            intent.extras?.getInt(EXTRA_EXTERNAL_OUTING_ID)?.let {
                arguments.putInt(EXTRA_EXTERNAL_OUTING_ID, it)
            }
            val fragment: OutingDetailFragment = OutingDetailFragment()
            fragment.arguments = arguments
            supportFragmentManager.beginTransaction()
                .add(R.id.item_detail_container, fragment)
                .commit()
        }
        // The comment screen and the share prompt exclude each other; load_comments wins when both
        // extras are set.
        if (intent.extras != null && intent.extras!!.getBoolean("load_comments")) {
            val intent = Intent(mainContext, OutingCommentActivity::class.java)
            mainContext.startActivity(intent)
        } else if (intent.extras?.getBoolean(EXTRA_SHARE_OUTING, false) == true) {
            // Offered when the activity was opened through showPublicOuting; if the singleton
            // holds no outing yet when Yes is pressed, shareOuting logs the event but shares
            // nothing.
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(getString(R.string.share_outing))
                .setMessage(getString(R.string.share_outing_facebook))
                .setPositiveButton(getString(R.string.yes)) { dialogInterface: DialogInterface?, i: Int -> shareOuting() }
                .setNegativeButton(getString(R.string.share_outing_dialog_no)) { dialog: DialogInterface?, id: Int -> dialog?.dismiss() }
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        }
    }

    /**
     * Runs on each onResume, so the like icon and count are refreshed when returning from another
     * screen. INVISIBLE keeps the layout's space for ski tour outings instead of collapsing it.
     */
    private fun configureLikeActions() {
        likeActionAndCountLayout = findViewById(R.id.like_layout)
        if (isSkitourOuting) {
            likeActionAndCountLayout!!.visibility = View.INVISIBLE
        } else {
            animations.fadeInWithDelay(likeActionAndCountLayout, 0)
            if (outing != null) {
                likeActionAndCountLayout!!.setOnClickListener { view: View? -> sendLike() }
                updateLikesView()
            } else {
                findViewById<View>(R.id.txtLikeCount).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * A liked outing shows the filled icon. The count is shown only when positive: likeCount 3
     * displays "3", while 0 removes the text with GONE.
     */
    private fun updateLikesView() {
        val tmpOuting: Outing = outing?: return

        likeActionAndCountLayout?.let { likeLayout ->
            if (tmpOuting.hasLiked) {
                likeLayout.findViewById<ImageView>(R.id.btnLike).setImageResource(R.drawable.ic_whm_icons_like_fill)
            } else {
                likeLayout.findViewById<ImageView>(R.id.btnLike).setImageResource(R.drawable.ic_whm_icons_like)
            }
            if (tmpOuting.likeCount > 0) {
                val txtLikes: TextView? = likeLayout.findViewById(R.id.txtLikeCount)
                txtLikes?.run {
                    visibility = View.VISIBLE
                    text = tmpOuting.likeCount.toString()
                }
            } else {
                likeLayout.findViewById<View>(R.id.txtLikeCount).visibility = View.GONE
            }
        }
    }

    override fun getKeyObject() {}
    override fun getAllControls() {
        // Installs the detail toolbar as the action bar before its color is adjusted for the
        // environment.
        setSupportActionBar(findViewById(R.id.detail_toolbar))
        changeActionBarColorDependingOnEnvironment()
    }

    override fun configureListeners() {}
    override fun populateUi() {
        addBackButton()
    }

    /**
     * Shows the share menu unless the outing is private or a ski tour outing
     *
     * @param menu menu to show if needed
     * @return always true
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // && binds tighter than ||, so the menu is skipped for a private outing or for any ski
        // tour outing; with no outing loaded and no ski tour flag the share item is still
        // inflated.
        val tmpOuting = singleton.getOuting()
        if (tmpOuting != null && tmpOuting.isPrivate || isSkitourOuting) {
            return true
        }
        menuInflater.inflate(R.menu.menu_share, menu)
        return true
    }

    /**
     * Any item other than share, including the up button, closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            shareOuting()
        } else {
            finish()
        }
        return true
    }

    /**
     * Builds a web link from the device language and the outing's completedId, for example
     * language "en" and id 42 give .../en/outing/42. DynamicLinkGenerator turns it into a
     * campaign-tagged link with cover picture and title, and its callback hands the result to the
     * share sheet.
     */
    private fun shareOuting() {
        Utils.logEvent(applicationContext, "Share outing on social networks")
        outing?.let {
            val id = it.completedId
            val language = Utils.getLanguageFromContext(applicationContext)
            val image = if (outing != null) outing!!.getCoverPicture() else null
            val title = if (outing != null) outing!!.getTitle() else null
            val routeLink = "https://sharehost.example/$language/outing/$id"
            DynamicLinkGenerator.shareDynamicLink(routeLink, CampaignAnalytics.shareAnalytics(CampaignType.OUTING), image, title){
                // Inside this callback, it is the callback's own parameter, the generated link,
                // not the outing.
                openShareIntent(it.toString())
            }
        }
    }

    /**
     * A null link opens nothing. The chooser uses the link text both as the shared body and as its
     * title.
     */
    private fun openShareIntent(path: String?) {
        path?.let {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, it)
            startActivity(Intent.createChooser(shareIntent, it))
        }
    }

    fun btnEditOutingClick(view: View?) {
        loadEdit()
    }

    fun btnDeleteOutingClick(view: View?) {
        showDeleteDialog()
    }

    private fun loadEdit() {
        // Records this activity as the parent before the outing check, so it is set even when no
        // edit screen opens.
        singleton.parentActivity = OutingDetailActivity::class.java
        // The edit screen receives the outing's route through the singleton and its completedId as
        // the intent extra.
        if (singleton != null && singleton.getOuting() != null) {
            // Store in singleton the route of the outing
            singleton.setActiveRoute(
                singleton.getOuting()!!.route
            )

            // We can start now our activity page
            val intent = Intent(mainContext, AddOutingActivity::class.java)
            intent.putExtra(EXTRA_OUTING_ID, singleton.getOuting()!!.completedId)
            startActivity(intent)
        }
    }

    override fun onClick(dialogInterface: DialogInterface, i: Int) {}
    /**
     * The confirmation dialog is themed with the dialogEULA style. Only Yes sends the delete
     * request, using the outing's completedId.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this@OutingDetailActivity, R.style.dialogEULA))
        builder.setPositiveButton(R.string.yes
        ) { dialog, which ->
            dialog.dismiss()
            val oauthToken = Utils.getPrefString(mainContext, "oauth.accesstoken")
            if (singleton != null && singleton.getOuting() != null) {
                val newId = singleton.getOuting()!!.completedId.toString()
                client.deleteComplete(newId)
                    .enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                            // Only HTTP 204 counts as a successful delete; any other status, like
                            // a network failure, shows the red error snackbar and keeps the screen
                            // open.
                            if (response.code() == 204) {
                                // Deleted ok!
                                Utils.showDefaultShortSnackbar(mainView, mainContext, R.string.add_outing_deleted, R.color.greenSuccess, android.R.color.black)
                                // These flags ask the feed and profile screens to reload, and the
                                // cached outings are dropped so the deleted outing does not
                                // reappear.
                                Utils.putPref(mainContext, "reload_feed", true)
                                Utils.putPref(mainContext, "reload_profile", true)
                                currentUser.invalidateCachedOutings()
                                // Closing waits 1000 ms so the success snackbar is visible first.
                                handler.postDelayed(closeActivity, 1000)
                            } else {
                                snackbarTop(R.string.add_outing_delete_error, R.color.red_error)
                            }
                        }

                        override fun onFailure(call: Call<String>, t: Throwable) {
                            snackbarTop(R.string.add_outing_delete_error, R.color.red_error)
                        }
                    })
            }
        }
            .setNegativeButton(R.string.no
            ) { dialog, which -> dialog.dismiss() }
            .setMessage(R.string.delete_outing_description)
            .setTitle(R.string.delete_outing_title)
        val dialog = builder.create()
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Recreates the singleton by reflection when it is missing, before configureLikeActions
        // reads the outing from it.
        if (singleton == null) {
            try {
                singleton = ObjectSingleton::class.java.newInstance()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }
        }

        configureLikeActions()
    }

    /**
     * Likes are one-way: an outing already liked ignores further taps, and no unlike request
     * exists here. The count changes before the request, for example 4 becomes 5 at once, and
     * stays 5 on status 200 or 201.
     */
    private fun sendLike() {
        // The outing captured here is the object the callbacks later revert, even if the singleton
        // changes meanwhile.
        val tmpOuting: Outing = outing?:return

        // We send request only if activity has not been liked previously
        if (!tmpOuting.hasLiked) {
            tmpOuting.hasLiked = true

            // Increment number of likes
            tmpOuting.likeCount++
            updateLikesView()
            val currentCall = client.sendLike(tmpOuting.completedId.toString())

            // Do a short buzz to provide feedback to user
            Haptic.shortBuzz(mainContext.applicationContext)
            animations.bounceWithDelay(likeActionAndCountLayout!!.findViewById(R.id.btnLike), 0)
            currentCall?.enqueue(object : Callback<LikeResponse?> {
                override fun onResponse(call: Call<LikeResponse?>, response: Response<LikeResponse?>) {
                    val statusCode = response.code()
                    if (statusCode == 200 || statusCode == 201) {
                        Utils.logEvent(mainContext, "Like an outing")
                        Utils.putPref(mainContext, "outing-liked", true)
                        this@OutingDetailActivity.runOnUiThread { updateLikesView() }
                    } else {
                        // Any status other than 200 or 201 undoes the optimistic change, so 5
                        // drops back to 4 and the empty icon returns.
                        tmpOuting.hasLiked = false
                        tmpOuting.likeCount--
                        this@OutingDetailActivity.runOnUiThread { updateLikesView() }
                    }
                }

                override fun onFailure(call: Call<LikeResponse?>, t: Throwable) {
                    // A network failure undoes the like the same way as a rejected status.
                    tmpOuting.hasLiked = false
                    tmpOuting.likeCount--
                    this@OutingDetailActivity.runOnUiThread { updateLikesView() }
                }
            })
        }
    }

    companion object {
        const val EXTRA_OUTING_ID = "outing_id"
        const val EXTRA_IS_SKITOUR_OUTING = "is_skitour_outing"
        const val EXTRA_SHARE_OUTING = "SHARE_OUTING"
        const val EXTRA_EXTERNAL_OUTING_ID = "EXTRA_EXTERNAL_OUTING_ID"

        /**
         * externalId may be null; it is stored as an extra either way.
         */
        fun show(context: Context, outingId: Int, isSkitourOuting: Boolean = false, externalId: Int?) {
            val detailIntent = Intent(context, OutingDetailActivity::class.java)
            detailIntent.putExtra(EXTRA_OUTING_ID, outingId)
            detailIntent.putExtra(EXTRA_IS_SKITOUR_OUTING, isSkitourOuting)
            detailIntent.putExtra(EXTRA_EXTERNAL_OUTING_ID, externalId)
            context.startActivity(detailIntent)
        }

        /**
         * Same extras as show, plus the share flag that makes onCreate offer the share prompt.
         */
        fun showPublicOuting(context: Context, outingId: Int, isSkitourOuting: Boolean = false, externalId: Int?) {
            val detailIntent = Intent(context, OutingDetailActivity::class.java)
            detailIntent.putExtra(EXTRA_OUTING_ID, outingId)
            detailIntent.putExtra(EXTRA_IS_SKITOUR_OUTING, isSkitourOuting)
            detailIntent.putExtra(EXTRA_EXTERNAL_OUTING_ID, externalId)
            detailIntent.putExtra(EXTRA_SHARE_OUTING, true)
            context.startActivity(detailIntent)
        }
    }
}
