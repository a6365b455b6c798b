package ui.player;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.browser.customtabs.CustomTabsIntent;

import ad.bridge.BridgeView;
import ad.display.AdChoicesView;
import ad.display.BaseAdView2;
import ad.view.PlayerActions;

import app.di.AdRequestHandler;
import app.holder.TaggedHolder;
import app.sas.view.ExpandableAdState;
import app.sas.view.PlacementTask;

import co.braterix.R;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.common.collect.ImmutableList;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASFormatType;
import com.smartadserver.android.library.model.SASNativeAdElement;

import java.util.ArrayList;
import java.util.HashMap;

import na.v_2;

import oa.o_2;

import s9.g1_2;

/**
 * Single click listener shared by the player overlays, a floating actions menu, a track selection
 * view and several ad views. kind picks the branch of onClick and the type that target is cast to.
 * Kinds 0 to 9 each have a case, and every other kind, negative ones included, treats target as a
 * BridgeView. A kind that does not match the target's real type throws ClassCastException at click
 * time, not at construction.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {

    /**
     * Not final, so it can be changed after construction, but it must keep matching the class of
     * target.
     */
    public int kind;
    public final Object target;

    public ClickDispatcher(Object handler, int kind) {
        this.kind = kind;
        this.target = handler;
    }

    public ClickDispatcher(TrackSelectionView view) {
        // TrackSelectionView targets always use kind 3.
        this(view, 3);
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {

            case 0: {
                DefaultVideoOverlay defaultoverlay = (DefaultVideoOverlay) target;
                // Clicks are ignored until playerControls is set. After that the view id selects
                // one action, and any other id does nothing. Kind 1 runs the same steps on a
                // MinVideoOverlay.
                if (defaultoverlay.playerControls != null) {
                    int viewId = view.getId();
                    if (viewId == R.id.player_overlay_fullscreen) {
                        ((PlayerActions) defaultoverlay.playerControls).toggleFullscreen();
                    } else if (viewId == R.id.player_overlay_play) {
                        ((PlayerActions) defaultoverlay.playerControls).togglePlayPause();
                    } else if (viewId == R.id.player_overlay_audio) {
                        ((PlayerActions) defaultoverlay.playerControls).toggleMode();
                    } else if (viewId == R.id.player_overlay_button_skip) {
                        com.ixridor.sdk.containers.b container = ((PlayerActions) defaultoverlay.playerControls).container;
                        // The skip button acts only when container.r is non-null, and then it
                        // calls l before m.
                        if (container.r != null) {
                            container.l();
                            container.m();
                        }
                    }
                }
                return;
            }

            case 1: {
                MinVideoOverlay minOverlay = (MinVideoOverlay) target;
                if (minOverlay.playerControls != null) {
                    int viewId = view.getId();
                    if (viewId == R.id.player_overlay_fullscreen) {
                        ((PlayerActions) minOverlay.playerControls).toggleFullscreen();
                    } else if (viewId == R.id.player_overlay_play) {
                        ((PlayerActions) minOverlay.playerControls).togglePlayPause();
                    } else if (viewId == R.id.player_overlay_audio) {
                        ((PlayerActions) minOverlay.playerControls).toggleMode();
                    } else if (viewId == R.id.player_overlay_button_skip) {
                        com.ixridor.sdk.containers.b container = ((PlayerActions) minOverlay.playerControls).container;
                        if (container.r != null) {
                            container.l();
                            container.m();
                        }
                    }
                }
                return;
            }

            // toggle the floating actions menu
            case 2: {
                FloatingActionsMenu fab = (FloatingActionsMenu) target;
                // When l is set, a() handles the click. Otherwise l becomes true, v.c is set, and
                // n.cancel() runs before m.start().
                if (fab.l) {
                    fab.a();
                } else if (!fab.l) {
                    fab.l = true;
                    fab.v.c = true;
                    fab.n.cancel();
                    fab.m.start();
                }
                return;
            }

            case 3: {
                TrackSelectionView selectionView = (TrackSelectionView) target;
                // overrides maps a track group to a v_2 built from that group and a list of int
                // indices. The d and f views both clear it and differ only in the value stored in
                // n.
                HashMap overrides = selectionView.i;
                if (view == selectionView.d) {
                    selectionView.n = true;
                    overrides.clear();
                } else if (view == selectionView.f) {
                    selectionView.n = false;
                    overrides.clear();
                } else {
                    selectionView.n = false;
                    Object tag = view.getTag();
                    // Any other view must carry an o_2 tag giving its track group (a.c) and its
                    // int index b. A tag of another type throws ClassCastException.
                    o_2 trackinfo = (o_2) tag;
                    g1_2 trackGroup = trackinfo.a.c;
                    v_2 mapEntry = (v_2) overrides.get(trackGroup);
                    int flag = trackinfo.b;
                    if (mapEntry == null) {
                        // When there is no entry yet for this group and k is false, entries for
                        // other groups are dropped first, so at most one group is overridden at a
                        // time.
                        if (!selectionView.k && overrides.size() > 0) {
                            overrides.clear();
                        }
                        overrides.put(trackGroup, new v_2(trackGroup, ImmutableList.of(flag)));
                    } else {
                        // Works on a copy of the stored indices, and the map then gets a new v_2
                        // instead of having the old one changed.
                        ArrayList trackIndices = new ArrayList(mapEntry.c);
                        boolean checked = ((CheckedTextView) view).isChecked();
                        boolean isMultiChoice = selectionView.j && trackinfo.a.d;
                        // Removal is allowed in multi-choice mode, or when k is true and h has
                        // more than one element. Otherwise a checked row stays selected.
                        boolean multiAllowed = isMultiChoice
                                || (selectionView.k && selectionView.h.size() > 1);
                        if (checked && multiAllowed) {
                            // Integer.valueOf makes this remove the value, not the element at that
                            // position. Indices [0, 2] with 2 clicked become [0]; clicking 0 next
                            // leaves an empty list, so the group's entry is removed.
                            trackIndices.remove(Integer.valueOf(flag));
                            if (trackIndices.isEmpty()) {
                                overrides.remove(trackGroup);
                            } else {
                                overrides.put(trackGroup, new v_2(trackGroup, trackIndices));
                            }
                        } else if (!checked) {
                            // An unchecked row is added alongside the others in multi-choice mode
                            // and replaces them otherwise, so [1] plus 3 gives [1, 3] or [3].
                            if (isMultiChoice) {
                                trackIndices.add(Integer.valueOf(flag));
                                overrides.put(trackGroup, new v_2(trackGroup, trackIndices));
                            } else {
                                overrides.put(trackGroup, new v_2(trackGroup, ImmutableList.of(flag)));
                            }
                        }
                    }
                }
                // a() runs after every path of this case, including clicks that changed nothing.
                selectionView.a();
                return;
            }

            // Here target is android.support.v4.media.AdSdkTask, and its target must be an ExpandableAdState.
            case 4:
                ((ExpandableAdState) ((android.support.v4.media.AdSdkTask) target).target).close();
                return;

            // target must be a PlacementTask, and the close goes through its owner.
            case 5:
                ((PlacementTask) target).owner.close();
                return;

            case 6:
                ((ExpandableAdState) target).handleClick();
                return;

            case 7: {
                SASNativeAdElement element = (SASNativeAdElement) target;
                String v8Url = element.n;
                // Nothing happens unless the element has a non-empty n string.
                if (v8Url != null && v8Url.length() > 0) {
                    TaggedHolder adrequest = element.A;
                    // The three listener callbacks fire in this order whenever A is set. They fire
                    // before any launch attempt, even when v is null or the launch fails.
                    if (adrequest != null) {
                        ((CustomEventNativeListener) ((AdRequestHandler) adrequest.value).callback).onAdClicked();
                        ((CustomEventNativeListener) ((AdRequestHandler) adrequest.value).callback).onAdOpened();
                        ((CustomEventNativeListener) ((AdRequestHandler) adrequest.value).callback).onAdLeftApplication();
                    }
                    if (element.v != null) {
                        Uri uri = Uri.parse(element.n);
                        ActivityNotFoundException launchError = null;
                        try {
                            // A custom tab is tried first, and any Throwable from it falls back to
                            // a plain VIEW intent. In both paths the flag is added only when the
                            // context is not an Activity.
                            CustomTabsIntent tabsIntent = new CustomTabsIntent.Builder().build();
                            if (!(element.v.getContext() instanceof Activity)) {
                                tabsIntent.intent.setFlags(268435456);
                            }
                            tabsIntent.launchUrl(element.v.getContext(), uri);
                        } catch (Throwable tabError) {
                            // fall back to a plain VIEW intent
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                Context ctx = element.v.getContext();
                                if (!(ctx instanceof Activity)) {
                                    intent.setFlags(268435456);
                                }
                                // Only ActivityNotFoundException from the fallback is caught;
                                // other exceptions propagate out of onClick.
                                ctx.startActivity(intent);
                            } catch (ActivityNotFoundException viewError) {
                                launchError = viewError;
                            }
                        }
                        // On failure, element.I.m is given the native format and the element, and
                        // the click-tracking links are not sent.
                        if (launchError != null) {
                            element.I.m(SASFormatType.NATIVE, element);
                            launchError.printStackTrace();
                        } else {
                            Log.d("SASNativeAdElement", "NativeAd triggerClickCount");
                            String[] v6Links = element.o;
                            com.smartadserver.android.coresdk.network.b tracker =
                                    com.smartadserver.android.coresdk.network.b.d(null);
                            // A null o array sends nothing and empty links are skipped. Each other
                            // link goes to tracker.c with true.
                            if (v6Links != null) {
                                for (String link : v6Links) {
                                    if (link.length() > 0) {
                                        tracker.c(link, true);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }

            case 8: {
                AdChoicesView adChoicesView = (AdChoicesView) target;
                int defaultValue = AdChoicesView.DEFAULT_VALUE;
                String choicesUrl = adChoicesView.getAdChoicesUrl();
                // Opens the AdChoices URL only when it is non-empty. Any exception from starting
                // the activity is swallowed, so the click then has no visible effect.
                if (choicesUrl != null && choicesUrl.length() > 0) {
                    Intent choicesIntent = new Intent("android.intent.action.VIEW", Uri.parse(choicesUrl));
                    try {
                        Context ctx2 = adChoicesView.getContext();
                        if (!(ctx2 instanceof Activity)) {
                            choicesIntent.setFlags(268435456);
                        }
                        ctx2.startActivity(choicesIntent);
                    } catch (Exception e) {
                    }
                }
                return;
            }

            case 9: {
                BaseAdView2 adView = (BaseAdView2) target;
                SASAdElement adElement = adView.currentAdElement;
                // With no current ad element, handleAdClick receives null.
                adView.handleAdClick(adElement != null ? adElement.g() : null);
                return;
            }

            default: {
                BridgeView bridgeView = (BridgeView) target;
                bridgeView.handleClick(false, true);
                return;
            }
        }
    }
}
