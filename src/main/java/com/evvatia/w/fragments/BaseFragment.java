/*
 * Shared base for fragments. In onCreate it captures the host activity and its application
 * context, records the subclass name as a tag, reads a stored access token and builds an API
 * client, so subclasses can rely on these fields from onCreate onward. It also offers snackbar
 * helpers and a listener interface for passing a Uri back to the host.
 */
package com.evvatia.w.fragments;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.comms.ServiceGenerator;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.utils.Utils;

import javax.inject.Inject;

public abstract class BaseFragment extends Hilt_BaseFragment {
    /**
     * Static, so every subclass shares one value, which onCreate overwrites with the simple name
     * of whichever fragment was created last.
     */
    protected static String TAG;
    protected ApiClient client;
    protected Context mainContext;
    protected Activity activity;
    protected String token;
    protected OnFragmentInteractionListener mListener;
    /**
     * Created along with the fragment, so it is bound to the Looper of the thread that constructs
     * the fragment.
     */
    protected final Handler handler = new Handler();
    protected RecyclerView rv;
    protected SwipeRefreshLayout swiper;
    protected View rootView;
    @Inject
    ObjectSingleton singleton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        mainContext = activity.getApplicationContext();
        TAG = this.getClass().getSimpleName();
        token = Utils.getPrefString(mainContext.getApplicationContext(), "oauth.accesstoken");
        client = ServiceGenerator.createService(ApiClient.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * These helpers pass getView(), which is null before the view is created and after it is
     * destroyed, so call them only while the view exists.
     */
    protected void snackbarTop(int message, int colour) {
        Utils.showTopSnackbar(getView(), mainContext, message, colour);
    }

    protected void snackbarTop(int message, int colour, int textColour) {
        Utils.showTopSnackbar(getView(), mainContext, message, colour, textColour);
    }

    protected void snackbarBottom(int message, int colour) {
        Utils.showDefaultSnackbar(getView(), mainContext, message, colour);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
