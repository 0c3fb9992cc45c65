/*
 * Bottom sheet offering four text items, whose tags are reported to the hosting context through
 * ItemClickListener. The layout is chosen from the tracking state in Utils when the view is built.
 * The sheet closes once a click has been reported.
 */
package com.evvatia.w.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evvatia.w.R;
import com.evvatia.w.utils.Utils;

public class GenericBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
	public static final String TAG = "ActionBottomDialog";
	private ItemClickListener mListener;

	public static GenericBottomSheetFragment newInstance() {
		return new GenericBottomSheetFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The not-tracking layout is used only when tracking is neither paused nor active. Both
		// paused and active tracking show the already-tracking layout.
		if (!Utils.currentlyPaused(getContext().getApplicationContext())
				&& !Utils.currentlyTracking(getContext().getApplicationContext())) {
			return inflater.inflate(R.layout.bottom_sheet_not_tracking, container, false);
		} else {
			return inflater.inflate(R.layout.bottom_sheet_already_tracking, container, false);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);


		// Both layouts must contain all four item ids, or findViewById returns null and this line
		// throws.
		view.findViewById(R.id.txtItem1).setOnClickListener(this);
		view.findViewById(R.id.txtItem2).setOnClickListener(this);
		view.findViewById(R.id.txtItem3).setOnClickListener(this);
		view.findViewById(R.id.txtItem4).setOnClickListener(this);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host context must implement ItemClickListener, or attaching fails with a
		// RuntimeException.
		if (context instanceof ItemClickListener) {
			mListener = (ItemClickListener) context;
		}
		else {
			throw new RuntimeException(context.toString() + " must implement ItemClickListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	public interface ItemClickListener {
		void onItemClick(String item);
	}

	@Override
	public void onClick(View v) {
		try {
			// If the view is not a TextView, its tag is null or the listener is already cleared,
			// the exception is caught before dismiss(), so the sheet stays open.
			TextView tv = (TextView) v;
			mListener.onItemClick(tv.getTag().toString());
			dismiss();
		}
		catch (Exception ignored) {}
	}
}
