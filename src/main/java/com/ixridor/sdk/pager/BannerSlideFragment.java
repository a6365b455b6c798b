/*
 * Hosts a 320x50 ControllerBase ad, with master tag 4935199 and debug mode on, inside a
 * RelativeLayout built in code. The fragment passes its pause, resume and destroy callbacks on to
 * that ad view.
 */
package com.ixridor.sdk.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import co.braterix.account.usecase.AccountUseCase;

import com.ixridor.sdk.utils.AdSize;

import adview.ControllerBase;

public class BannerSlideFragment extends Fragment {

    public ControllerBase adView;

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = new RelativeLayout(getActivity());
        // onCreateView can run again when the fragment's view is recreated, so the previous ad
        // view is destroyed before it is replaced.
        if (adView != null) {
            adView.destroy();
        }
        adView = new ControllerBase(getActivity());
        adView.setAdSize(new AdSize(320, 50));
        adView.setMasterTagId(4935199);
        adView.setDebugMode(true);
        adView.setCloseListener(new AccountUseCase(this));
        // init runs after size, tag, debug mode and close listener are all set, so it sees the
        // full configuration.
        adView.init();
        rootView.addView(adView);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        adView.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        adView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        adView.resume();
    }
}
