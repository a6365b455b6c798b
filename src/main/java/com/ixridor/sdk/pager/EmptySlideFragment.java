/*
 * Gives a pager slot a plain red View built in code. The inflater, container and saved state are
 * all ignored.
 */
package com.ixridor.sdk.pager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class EmptySlideFragment extends Fragment{

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(getActivity());
        view.setBackgroundColor(Color.RED);
        return view;
    }
}
