/*
 * Search screen whose query comes from an EditText, with a cancel button that resets the search.
 * Its behaviour lives in SearchBaseFragment: this class inflates its own layout, hands the text
 * field to the base class once the view exists, and wires the cancel button. The search callback
 * and scope are passed in through the constructor rather than the arguments bundle. For that
 * reason the instance is retained across configuration changes.
 */
package com.evvatia.w.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.evvatia.w.R;
import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.interfaces.search.OnSearchResultTapped;

import java.util.LinkedList;

public class SearchWithEditTextFragment extends SearchBaseFragment {
    public static final String TAG = "SearchWithEditTextFragment";
    
    private EditText txtEditSearch;
    private ImageButton btnCancel;
    private boolean removePOIMentionFromSearchPlaceholder = false;
    
    public SearchWithEditTextFragment(final OnSearchResultTapped cbActionLauncher, final LinkedList<SearchItemType> searchScope, final int maxResultToDisplayPerSection, final int maxResultToRequestPerSection, final boolean displayHeaders, final boolean removePOIMentionFromSearchPlaceholder)
    {
        // Sets the first base argument to null and the next two flags to true, so callers of this
        // variant cannot choose them. The remaining settings are passed through unchanged.
        super(null, cbActionLauncher, searchScope, true, true, maxResultToDisplayPerSection, maxResultToRequestPerSection, displayHeaders, removePOIMentionFromSearchPlaceholder);
        // Keeps this instance when the activity is recreated. The callback and scope exist only in
        // fields, not in the bundle, so they survive only on a retained instance.
        setRetainInstance(true);
    }
    
    public static SearchWithEditTextFragment newInstance(final OnSearchResultTapped cbActionLauncher, final LinkedList<SearchItemType> searchScope, final int maxResultToDisplayPerSection, final int maxResultToRequestPerSection, final boolean displayHeaders, final boolean removePOIMentionFromSearchPlaceholder)
    {
        // The bundle stays empty because every setting travels through the constructor.
        Bundle args = new Bundle();
        final SearchWithEditTextFragment fragment = new SearchWithEditTextFragment(cbActionLauncher, searchScope, maxResultToDisplayPerSection, maxResultToRequestPerSection, displayHeaders, removePOIMentionFromSearchPlaceholder);
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * The framework uses this no-argument constructor when it rebuilds the fragment. It sets none
     * of the search configuration.
     */
    public SearchWithEditTextFragment() {
        // Required empty public constructor
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_with_searchview, container, false);
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtEditSearch = (EditText) view.findViewById(R.id.search_edittext);
        btnCancel = (ImageButton) view.findViewById(R.id.btnCancelSearch);
        // Registers the inflated EditText with the base class as its search input. The views must
        // be looked up before this call and before setListeners, or btnCancel would still be null.
        setSearchTextView(txtEditSearch);
        setListeners();
    }
    
    private void setListeners()
    {
        // On cancel, resets the search on the text field first and then calls configureHistory.
        btnCancel.setOnClickListener(view -> {
            onSearchCancel(txtEditSearch);
            configureHistory();
        });
    }
    
}
