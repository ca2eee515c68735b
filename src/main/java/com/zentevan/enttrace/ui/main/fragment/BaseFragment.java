/*
 * Inflates the layout id given to the constructor as the fragment's view, then passes the created
 * view to the one-argument onViewCreated that each subclass implements.
 */
package com.zentevan.enttrace.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

// A tab page built from one layout; subclasses bind its views in onViewCreated(View).
public abstract class BaseFragment extends Fragment {
    private final int layoutId;

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(this.layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass call, so the view is already in place when the subclass binds
        // it.
        onViewCreated(view);
    }

    public abstract void onViewCreated(View view);
}
