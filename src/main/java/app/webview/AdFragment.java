/*
 * Retained, view-less fragment that ties an AdContentView's cleanup to the fragment lifecycle.
 */
package app.webview;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ad.view.AdContentView;

public final class AdFragment extends Fragment {
    public AdContentView controller;
    public String tag;

    public AdFragment() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this fragment and its controller reference across
        // configuration changes.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No view is returned, so the fragment adds nothing to the layout.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onLayoutReady runs at most once per controller, because the reference is cleared right
        // after.
        if(this.controller != null) {
            this.controller.onLayoutReady();
        }

        this.controller = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching empties the controller's whole parent container, siblings included.
        if(this.controller != null && this.controller.getParent() != null) {
            ((ViewGroup)this.controller.getParent()).removeAllViews();
        }
    }
}
