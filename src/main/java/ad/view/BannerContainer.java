/*
 * Hosts one web-view ad creative and keeps its MRAID state in step with the container around it.
 * onInit builds and configures the web view, then wires the native JS bridge, a state tracker and
 * an MraidController to it. loadContent feeds the web view either a wrapped HTML document or a
 * URL. Layout changes arrive through setVisibleState, setViewablePercentage and applyProperties,
 * which copy size, position, screen data and state from the paramListener into the controller and
 * push them to the page. onLayoutReady tears everything down and leaves the web view, bridge and
 * controller null.
 */
package ad.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import adbanner.AdBannerDefaults;

import app.adform.AdUtils;
import app.webview.MraidController;
import app.webview.StateTracker;
import app.webview.WebAppInterface;

import com.ixridor.sdk.controllers.k_2;
import com.ixridor.sdk.controllers.l_2;
import com.ixridor.sdk.controllers.m_2;
import com.ixridor.sdk.entities.ClosePositionRules;
import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.entities.ViewCoords;
import com.ixridor.sdk.mraid.properties.MraidViewablePercentageProperty;
import com.ixridor.sdk.network.builders.RequestPropertyBuilder2$Type;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.mraid.properties.MraidBaseProperty;
import com.ixridor.sdk.network.mraid.properties.MraidRandomNumberProperty;
import com.ixridor.sdk.network.mraid.properties.MraidSizeProperty;
import com.ixridor.sdk.network.mraid.properties.SimpleMraidProperty;
import com.ixridor.sdk.pub.BannerLoadingBehaviour;

import listeners.LoaderListener;
import listeners.MraidEventListener;

import logging.AdLogger;

import request.properties.RequestPropertiesBuilder;

import widget.CloseButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

public final class BannerContainer extends AdContentView implements l_2 {
    /**
     * Created in onInit and set to null by onLayoutReady, so methods that use it without a check,
     * such as setMraidListener and getState, need onInit to have run first.
     */
    public MraidController mraidController;
    public LoaderListener loaderListener;
    public AdWebView mWebView;
    public WebAppInterface nativeJsBridge;
    /**
     * Created in the constructor, unlike the web view; its d field is cast to the close button
     * that showCloseButton and hideCloseButton add and remove.
     */
    public final m_2 overlayController;
    /**
     * Source of max size, screen size, placement type and state during applyProperties;
     * onLayoutReady clears it.
     */
    public AdContainer paramListener;
    /**
     * Last HTML document built by loadContent, including the injected script tags; set to null for
     * null content and left unchanged for URL loads.
     */
    public String html = null;
    public CloseListener closeListener = null;
    public String impressionUrl = null;
    /**
     * Gates the visibility and viewable-percentage updates: until it is true, those setters only
     * update the base view and send nothing to the page.
     */
    public boolean mraidReady = false;
    public StateTracker stateTracker;
    /**
     * UNDEFINED means no override, and applyProperties then uses the paramListener's state
     * instead.
     */
    public AdformEnum.State forcedState = AdformEnum.State.UNDEFINED;

    /**
     * Stores the listeners and creates the overlay controller only; the web view and MRAID objects
     * come later from onInit.
     */
    public BannerContainer(Context context, LoaderListener loaderListener2, AdContainer paramListener2) {
        super(context);
        this.loaderListener = loaderListener2;
        this.paramListener = paramListener2;
        this.overlayController = new m_2(this);
    }

    public String getImpressionUrl() {
        return this.impressionUrl;
    }

    @Override
    public final void onInit() {
        this.mWebView = new AdWebView(getContext());
        this.mWebView.setId(AdUtils.nextId());
        this.mWebView.setBackgroundColor(0);
        AdWebView adWebView = this.mWebView;
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE; together with clearing history, cache and
        // form data below, the page is not served from stored content.
        adWebView.getSettings().setCacheMode(2);
        adWebView.getSettings().setAppCacheEnabled(false);
        adWebView.clearHistory();
        adWebView.clearCache(true);
        adWebView.clearFormData();
        adWebView.getSettings().setSavePassword(false);
        adWebView.getSettings().setSaveFormData(false);
        adWebView.getSettings().setUseWideViewPort(true);
        adWebView.setVerticalScrollBarEnabled(false);
        adWebView.setHorizontalScrollBarEnabled(false);
        // 393216 is ViewGroup.FOCUS_BLOCK_DESCENDANTS, which keeps focus from reaching the web
        // view's children.
        adWebView.setDescendantFocusability(393216);
        adWebView.getSettings().setLoadsImagesAutomatically(true);
        adWebView.getSettings().setAppCacheEnabled(false);
        adWebView.getSettings().setSupportZoom(false);
        adWebView.getSettings().setBuiltInZoomControls(false);
        adWebView.getSettings().setDomStorageEnabled(true);
        adWebView.getSettings().setDatabaseEnabled(true);
        adWebView.getSettings().setLoadWithOverviewMode(true);
        // Database storage goes under the app's files directory.
        adWebView.getSettings().setDatabasePath(getContext().getFilesDir().getAbsolutePath());
        adWebView.getSettings().setJavaScriptEnabled(true);
        // All three kinds of file access are turned off, while JavaScript, DOM storage and
        // databases stay enabled above.
        adWebView.getSettings().setAllowFileAccess(false);
        adWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        adWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        // Three separate adapter instances all point back to this container: one for load events,
        // one for the state tracker and one for the JS bridge.
        adWebView.setLoadListener(new LoadListenerAdapter(this));
        adWebView.setWeakInnerContainer(new WeakReference<>(this));
        this.stateTracker = new StateTracker(new LoadListenerAdapter(this));
        this.nativeJsBridge = new WebAppInterface(new LoadListenerAdapter(this), this.stateTracker);
        // -1 is MATCH_PARENT on both axes, and index 0 keeps the web view beneath views added
        // later, such as the close button.
        RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(-1, -1);
        addView(this.mWebView, 0, webViewParams);
        WebAppInterface webAppInterface = this.nativeJsBridge;
        AdWebView mWebView2 = this.mWebView;
        // The bridge keeps a direct reference to the web view; onLayoutReady clears it again.
        webAppInterface.view = mWebView2;
        mWebView2.addJavascriptInterface(webAppInterface, "AdformNativeJs");
        // The same controller is set as the web view's MRAID listener and registered as the JS
        // interface named mraid, so events in both directions pass through one object.
        this.mraidController = new MraidController(getContext());
        this.mraidController.webView = this.mWebView;
        this.mWebView.setMraidListener(this.mraidController);
        this.mWebView.addJavascriptInterface(this.mraidController, "mraid");
    }

    /**
     * Does nothing before onInit, because the web view does not exist yet; the container is held
     * only through a weak reference.
     */
    public void setWeakRefBaseContainer(AdContainerView container) {
        if (this.mWebView != null) {
            this.mWebView.setWeakBaseContainer(new WeakReference<>(container));
        }
    }

    public void setLoaderListener(LoaderListener loaderListener2) {
        this.loaderListener = loaderListener2;
    }

    public void setParamListener(AdContainer paramListener2) {
        this.paramListener = paramListener2;
    }

    /**
     * Requires onInit to have run, since the controller is null before it.
     */
    public void setMraidListener(MraidEventListener mraidEventListener) {
        this.mraidController.mraidEventListener = mraidEventListener;
    }

    public LoaderListener getLoaderListener() {
        return this.loaderListener;
    }

    public void setForcedState(AdformEnum.State forcedState2) {
        this.forcedState = forcedState2;
    }

    /**
     * Reports the controller's current state, not forcedState or the paramListener's state.
     */
    public AdformEnum.State getState() {
        return this.mraidController.state;
    }

    @Override
    public void setVisibleState(boolean isVisible) {
        // The base view is always updated, but the page is told only once mraidReady is set. The
        // change callback is checked before updateVisible runs, so it fires only on a real change:
        // true after false calls it, true after true does not.
        super.setVisibleState(isVisible);
        if (this.mraidController == null) {
            return;
        }
        if (this.mraidReady) {
            if (this.paramListener != null && isVisible != this.mraidController.visibleState) {
                this.paramListener.onVisibilityChanged();
            }
            this.mraidController.sendProperty(this.mraidController.updateVisible(isVisible, false));
        }
    }

    /**
     * Same steps as setVisibleState, except that updateVisible gets true instead of false as its
     * second argument.
     */
    public final void applyVisibleState(boolean isVisible) {
        super.setVisibleState(isVisible);
        if (this.mraidController == null) {
            return;
        }
        if (this.mraidReady) {
            if (this.paramListener != null && isVisible != this.mraidController.visibleState) {
                this.paramListener.onVisibilityChanged();
            }
            this.mraidController.sendProperty(this.mraidController.updateVisible(isVisible, true));
        }
    }

    @Override
    public void setViewablePercentage(int percentage) {
        super.setViewablePercentage(percentage);
        if (this.mraidController == null) {
            return;
        }
        if (this.mraidReady) {
            // Reads the value the base class has just stored, so the controller and the page get
            // the same number as the view.
            int viewablePercentage = this.viewablePercentage;
            this.mraidController.viewablePercentage = viewablePercentage;
            this.mraidController.sendProperty(new MraidViewablePercentageProperty(viewablePercentage));
        }
    }

    /**
     * Returns null when the controller is gone, for example after onLayoutReady. A missing
     * position or size becomes zeros, so a controller with no position and a 320x50 size yields
     * coordinates (0, 0, 320, 50).
     */
    public ViewCoords getDefaultPosition() {
        Point defaultPosition;
        Dimen defaultSize;
        if (this.mraidController != null) {
            if (this.mraidController.defaultPosition != null) {
                defaultPosition = this.mraidController.defaultPosition;
            } else {
                defaultPosition = new Point(0, 0);
            }
            if (this.mraidController.defaultSize != null) {
                defaultSize = this.mraidController.defaultSize;
            } else {
                defaultSize = new Dimen(0, 0);
            }
            return new ViewCoords(defaultPosition.b, defaultPosition.c_3, defaultSize.b, defaultSize.c_3);
        }
        return null;
    }

    /**
     * Null input or a missing controller is ignored. This method passes false as the last argument
     * to updatePositionAndSize, while updateDefaultPosition passes true.
     */
    public void setDefaultPosition(ViewCoords position) {
        if (position != null && this.mraidController != null) {
            this.mraidController.updatePositionAndSize(new Point(position.b, position.c_3), new Dimen(position.d, position.f), false);
        }
    }

    public void setImpressionUrl(String impressionUrl2) {
        this.impressionUrl = impressionUrl2;
    }

    public void setCloseListener(CloseListener closeListener2) {
        this.closeListener = closeListener2;
    }

    /**
     * Forwards the close request to the close listener; with no listener set, nothing happens.
     */
    @Override
    public final void b() {
        if (this.closeListener != null) {
            this.closeListener.onClose(this);
        }
    }

    /**
     * Copies the current layout into the controller, then sends the requested properties to the
     * page as one JSON batch. It stops early once onLayoutReady has set visible, and reports
     * onNotLoaded instead when the web view has not loaded. On every other path paramListener must
     * be set.
     */
    @Override
    public final void applyProperties(int... propertyIds) {
        if (this.visible) {
            return;
        }
        if (!this.mWebView.loaded) {
            this.loaderListener.onNotLoaded(this);
            return;
        }
        StateTracker stateTracker = this.stateTracker;
        if (stateTracker != null) {
            stateTracker.applyProperties(propertyIds);
        }
        MraidController controller = this.mraidController;
        if (controller == null) {
            return;
        }
        // Each update here passes false; in the loop below the same update methods are called with
        // true, and their results are added to the batch.
        controller.updateSize(this.size, false);
        this.mraidController.updatePosition(this.currentPosition, false);
        MraidController sizeController = this.mraidController;
        Dimen maxSize = this.paramListener.getMaxSize();
        // The stored max size changes only for a non-null value that differs from it.
        if (maxSize != null && !maxSize.equals(sizeController.maxSize)) {
            sizeController.maxSize = maxSize;
            new MraidSizeProperty(sizeController.context, MraidSizeProperty.SizeType.MAX_SIZE, maxSize.b, maxSize.c_3);
        }
        this.mraidController.updateScreenSize(this.paramListener.getFullScreenSize(), false);
        this.mraidController.placementType = this.paramListener.getPlacementType();
        AdformEnum.State forced = this.forcedState;
        // A forcedState other than UNDEFINED overrides the paramListener's state.
        this.mraidController.updateState(forced == AdformEnum.State.UNDEFINED ? this.paramListener.getState() : forced, false);
        MraidController propertyController = this.mraidController;
        // The ids are kept on the controller for the build below and reset to null after a
        // successful send.
        propertyController.propertyIds = propertyIds;
        if (propertyController.webView != null) {
            try {
                // No ids given: send the default property set.
                if (propertyIds.length == 0) {
                    // Ids 7 to 9 (current size, visibility and viewable percentage) are not in
                    // this default set and go out only when asked for by id.
                    propertyController.propertyIds = new int[]{0, 1, 2, 3, 4, 5, 6};
                }
                RequestPropertiesBuilder builder = new RequestPropertiesBuilder(RequestPropertyBuilder2$Type.JSON);
                builder.strict = true;
                int[] ids = propertyController.propertyIds;
                // Each id maps to one property and unknown ids are skipped, so applyProperties(0,
                // 6) sends only position and state.
                for (int index = 0; index < ids.length; index++) {
                    MraidBaseProperty property = null;
                    switch (ids[index]) {
                        case 0:
                            builder.add(propertyController.updatePosition(propertyController.currentPosition, true));
                            break;
                        case 1:
                            builder.add(propertyController.updatePositionAndSize(propertyController.defaultPosition, propertyController.defaultSize, true));
                            break;
                        case 2:
                            builder.add(propertyController.updateScreenSize(propertyController.screenSize, true));
                            break;
                        case 3: {
                            Dimen controllerMaxSize = propertyController.maxSize;
                            if (controllerMaxSize != null) {
                                controllerMaxSize.equals(controllerMaxSize);
                                propertyController.maxSize = controllerMaxSize;
                                property = new MraidSizeProperty(propertyController.context, MraidSizeProperty.SizeType.MAX_SIZE, controllerMaxSize.b, controllerMaxSize.c_3);
                            }
                            // With no max size the property stays null and is still added; case 5
                            // does the same when the placement type is missing.
                            builder.add(property);
                            break;
                        }
                        case 4:
                            builder.add(propertyController.createSupportsProperty());
                            break;
                        case 5: {
                            AdformEnum.PlacementType placementType = propertyController.placementType;
                            if (placementType != null) {
                                propertyController.placementType = placementType;
                                String placementString = AdformEnum.PlacementType.getPlacementString(placementType);
                                property = new SimpleMraidProperty("placementType", placementString);
                            }
                            builder.add(property);
                            break;
                        }
                        case 6:
                            builder.add(propertyController.updateState(propertyController.state, true));
                            break;
                        case 7:
                            builder.add(propertyController.updateSize(propertyController.currentSize, true));
                            break;
                        case 8:
                            builder.add(propertyController.updateVisible(propertyController.visibleState, true));
                            break;
                        case 9: {
                            // The stored percentage is truncated to an int before sending.
                            int percentage = (int) propertyController.viewablePercentage;
                            propertyController.viewablePercentage = percentage;
                            builder.add(new MraidViewablePercentageProperty(percentage));
                            break;
                        }
                        default:
                            break;
                    }
                }
                Collection collection = builder.properties.values();
                propertyController.sendProperties(new ArrayList<>(collection));
                propertyController.propertyIds = null;
            } catch (IllegalArgumentException e) {
                AdLogger.error("Null property: " + propertyController.toString(), e);
            }
        }
    }

    /**
     * Handles three cases: null content only clears html, HTML is wrapped in a full document and
     * loaded, and a string matching Patterns.WEB_URL is loaded as a URL. Any other non-HTML string
     * is ignored and html is left unchanged. Requires onInit to have run.
     */
    public final void loadContent(String content, boolean isHtml, boolean mraidEnabled) {
        if (content == null) {
            this.html = null;
        } else if (isHtml) {
            AdWebView adWebView = this.mWebView;
            StringBuilder mraidBuilder = new StringBuilder("<script src=\"http://android_cache_lib/mraid.js?");
            // The random number goes into the script URL's query, and a negative value is negated
            // first, so -42 becomes 42.
            int nextInt = new Random().nextInt();
            String mraidTag = mraidBuilder.append(new MraidRandomNumberProperty(nextInt < 0 ? nextInt * -1 : nextInt).e())
                    .append("\"></script>").toString();
            String loadEvent = null;
            // The global loading behaviour picks which page event calls the bridge's onLoadEvent:
            // window pageshow, document DOMContentLoaded or window load. Any other behaviour adds
            // no listener script.
            BannerLoadingBehaviour loadingBehaviour = AdBannerDefaults.loadingBehaviour;
            switch (loadingBehaviour) {
                case WAIT_FOR_PAGE_SHOW_EVENT:
                    loadEvent = String.format("<script type=\"text/javascript\">%s.addEventListener('%s', function(event) {\n    AdformNativeJs.onLoadEvent();}, false);</script>", "window", "pageshow");
                    break;
                case WAIT_FOR_DOM_CONTENT_LOADED_EVENT:
                    loadEvent = String.format("<script type=\"text/javascript\">%s.addEventListener('%s', function(event) {\n    AdformNativeJs.onLoadEvent();}, false);</script>", "document", "DOMContentLoaded");
                    break;
                case WAIT_FOR_LOAD_EVENT:
                    loadEvent = String.format("<script type=\"text/javascript\">%s.addEventListener('%s', function(event) {\n    AdformNativeJs.onLoadEvent();}, false);</script>", "window", "load");
                    break;
                default:
                    break;
            }
            // The head holds the MRAID script and then the optional load listener; the creative
            // follows inside a body with zero margin and padding.
            StringBuilder html2 = new StringBuilder("<html");
            html2.append("");
            html2.append("><head>");
            html2.append(mraidTag);
            if (loadEvent != null) {
                html2.append(loadEvent);
            }
            androidx.datastore.preferences.protobuf.a_2.C(html2, "</head><body ", " style=\"margin:0; padding:0;\"", ">", content);
            html2.append("</body></html>");
            adWebView.loadHtmlAd(html2.toString());
            // Stores the same document that was just loaded.
            this.html = html2.toString();
        } else if (Patterns.WEB_URL.matcher(content).matches()) {
            // With MRAID enabled the URL is also stored as the web view's label; without it, MRAID
            // is switched off and htmlLoaded is reset before loading.
            if (mraidEnabled) {
                AdWebView adWebView2 = this.mWebView;
                adWebView2.label = content;
                adWebView2.loadUrl(content);
                return;
            }
            AdWebView adWebView3 = this.mWebView;
            adWebView3.setMraid(false);
            adWebView3.htmlLoaded = false;
            adWebView3.loadUrl(content);
        }
    }

    public AdWebView getWebView() {
        return this.mWebView;
    }

    /**
     * Tears the container down for good. visible is set first so applyProperties returns at once;
     * then the page is blanked, the listeners are dropped, and the bridge's pending handler
     * messages and references are cleared. Child views are removed before the web view is
     * destroyed, and afterwards mWebView, nativeJsBridge, stateTracker and mraidController are all
     * null.
     */
    @Override
    public final void onLayoutReady() {
        this.visible = true;
        this.mWebView.clearCache(true);
        this.mWebView.loadUrl("about:blank");
        this.loaderListener = null;
        this.paramListener = null;
        if (this.nativeJsBridge != null) {
            WebAppInterface nativeJsBridge2 = this.nativeJsBridge;
            nativeJsBridge2.handler.removeCallbacksAndMessages(null);
            nativeJsBridge2.ready = true;
            nativeJsBridge2.view = null;
            nativeJsBridge2.host = null;
            nativeJsBridge2.stateTrackers.clear();
            nativeJsBridge2.stateTrackers = null;
        }
        this.nativeJsBridge = null;
        if (this.stateTracker != null) {
            this.stateTracker.listener = null;
        }
        this.stateTracker = null;
        if (this.mraidController != null) {
            MraidController controller = this.mraidController;
            if (controller.webView != null) {
                controller.webView = null;
            }
            controller.mraidEventListener = null;
        }
        this.mraidController = null;
        removeAllViews();
        if (this.mWebView != null) {
            this.mWebView.destroy();
        }
        this.mWebView = null;
    }

    /**
     * Needs a live web view, so it must not be called before onInit or after onLayoutReady.
     */
    public void setWebLayer(int value) {
        this.mWebView.setLayerType(value, null);
    }

    /**
     * Detaches the close button from this container and, if it still has another parent, from that
     * one too, then calls b(false) on the overlay controller.
     */
    public final void hideCloseButton() {
        m_2 controlsController = this.overlayController;
        removeView((CloseButton) controlsController.d);
        if (((CloseButton) controlsController.d).getParent() != null) {
            ((ViewGroup) ((CloseButton) controlsController.d).getParent()).removeView((CloseButton) controlsController.d);
        }
        controlsController.b(false);
    }

    /**
     * Builds a 50-pixel square at one of six spots on the top or bottom edge of containerRect.
     * Switch-map indices 1 to 3 use the top edge and 4 to 6 the bottom; 1 and 4 sit left, 2 and 5
     * are centred, 3 and 6 sit right. For containerRect (0, 0, 300, 250) and index 2 the result is
     * (125, 0, 175, 50). A null rule gives (-1, -1, -1, -1).
     */
    public final Rect computeCloseRect(ClosePositionRules positionRule, Rect containerRect) {
        int buttonTop = -1;
        int buttonBottom = -1;
        int buttonLeft = -1;
        int buttonRight = -1;
        if (positionRule != null) {
            switch (k_2.$SwitchMap$com$adform$sdk$entities$ClosePositionRules[positionRule.ordinal()]) {
                case 1:
                case 2:
                case 3:
                    buttonTop = containerRect.top;
                    buttonBottom = containerRect.top + 50;
                    break;
                case 4:
                case 5:
                case 6:
                    buttonTop = containerRect.bottom - 50;
                    buttonBottom = containerRect.bottom;
                    break;
            }
            switch (k_2.$SwitchMap$com$adform$sdk$entities$ClosePositionRules[positionRule.ordinal()]) {
                case 1:
                case 4:
                    buttonLeft = containerRect.left;
                    buttonRight = containerRect.left + 50;
                    break;
                case 2:
                case 5:
                    buttonLeft = containerRect.centerX() - 25;
                    buttonRight = containerRect.centerX() + 25;
                    break;
                case 3:
                case 6:
                    buttonLeft = containerRect.right - 50;
                    buttonRight = containerRect.right;
                    break;
            }
        }
        return new Rect(buttonLeft, buttonTop, buttonRight, buttonBottom);
    }

    /**
     * Calls b(true) and d(showBackground) on the overlay controller, then sizes the button at 32
     * dp plus 18 dp per side and applies each rule verb with -1, which is RelativeLayout.TRUE. The
     * button is added only when it has no parent, so repeated calls just update its layout.
     */
    public final void showCloseButton(ClosePositionRules closePosition, boolean showBackground) {
        m_2 controlsController = this.overlayController;
        controlsController.b(true);
        controlsController.d(showBackground);
        int[] verbs = closePosition.getRules();
        int buttonSize = AdUtils.dpToPx(32) + AdUtils.dpToPx(18);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        for (int verb : verbs) {
            layoutParams.addRule(verb, -1);
        }
        ((CloseButton) controlsController.d).setLayoutParams(layoutParams);
        View closeButton = (CloseButton) controlsController.d;
        if (closeButton.getParent() == null) {
            addView(closeButton);
        }
    }

    /**
     * Sends the current position and size as the default position, passing true where
     * setDefaultPosition passes false; does nothing without a controller.
     */
    public final void updateDefaultPosition() {
        if (this.mraidController != null) {
            this.mraidController.updatePositionAndSize(this.currentPosition, this.size, true);
        }
    }
}
