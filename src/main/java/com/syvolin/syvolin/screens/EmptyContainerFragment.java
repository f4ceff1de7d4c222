package com.syvolin.syvolin.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvolin.syvolin.R;

public class EmptyContainerFragment extends BaseNavFragment {

	private boolean childAdded = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with a null root, so layout attributes on the XML root element are not applied.
		View view = inflater.inflate(R.layout.container_framelayout, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// the child fragment is added only once
		if (!childAdded && getChildFragmentManager().findFragmentById(R.id.container_framelayout) == null) {
			// The flag belongs to this instance. A recreated container keeps the child it restored.
			childAdded = true;
			loadChildFragment();
		}
	}

	private void loadChildFragment() {
		replaceFragment(new EmptyFragment(), false);
	}
}
