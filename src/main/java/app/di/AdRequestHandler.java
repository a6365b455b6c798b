/*
 * Four untyped slots, state, callback, context and source, take their meaning from the constructor
 * used. Each group of methods casts them to what its matching constructor stored, so a method
 * called on an instance built for another role fails with a cast or null error. The roles are an
 * HTTP request description, weighted random choice among candidates with expiry maps, reflective
 * allocation for createInstance, media and DRM event forwarding with remapped window, period and
 * times, and a native-ad listener.
 */
package app.di;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import codec.ReedSolomonDecoder;

import com.ixridor.sdk.network.network.NetworkRequest$Method;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.g0_2;
import com.smartadserver.android.library.mediation.SASGMACustomEventNative;
import com.smartadserver.android.library.model.SASNativeAdElement;

import common.Util2;

import creator.InstanceCreator;

import ad.display.AdChoicesView;

import drm.DrmEventDispatcher;
import drm.DrmSessionEventListener;

import holder.CandidateItem;
import app.holder.TaggedHolder;

import image.SasImage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import media.LoadEventInfo;
import media.MediaLoadData;
import media.MediaPeriodId;
import media.MediaSource;
import media.MediaSourceEventListener;
import media.MediaSourceEventSink;

import sas.mediation.UnifiedAdLoadTask;
import sas.mediation.UnifiedAdMapper;

import ads.nativead.NativeAdListener;

import reflect.FailingInstanceCreator;
import reflect.ObjectConstructor;
import reflect.ObjectInputStreamInstanceCreator;
import reflect.SerializationInstanceCreator;
import reflect.UnsafeInstanceCreator;

import sort.CandidateComparator;

import app.tasks.IoUtils;

import ad.view.ActionRunnable;

import util.DimensionUtils;

public final class AdRequestHandler implements InstanceCreator, MediaSourceEventSink,
        DrmSessionEventListener, ObjectConstructor, NativeAdListener {

    /**
     * Stores obj1 in state, obj2 in callback, obj3 in context and obj4 in source. Nothing is cast
     * until a method reads them.
     */
    public AdRequestHandler(Object obj1, Object obj2, Object obj3, Object obj4) {
        this.state = obj1;
        this.callback = obj2;
        this.context = obj3;
        this.source = obj4;
    }

    /**
     * HTTP form: callback holds the method for getMethod, state the endpoint for getUrl, source an
     * empty list for getItems and context a header map for getCache.
     */
    public AdRequestHandler(NetworkRequest$Method m, String endpoint) {
        this.callback = m;
        this.state = endpoint;
        this.source = new ArrayList();
        this.context = new HashMap();

        // POST, PUT and DELETE get a form-urlencoded Content-type header, and any other method
        // gets an empty map. A null method throws NullPointerException at this switch.
        switch(m) {
            case POST:
                ((HashMap)this.context).put("Content-type", "application/x-www-form-urlencoded");
                break;
            case PUT:
                ((HashMap)this.context).put("Content-type", "application/x-www-form-urlencoded");
                break;
            case DELETE:
                ((HashMap)this.context).put("Content-type", "application/x-www-form-urlencoded");

            // DELETE falls into this empty default, which adds nothing, so it ends up like POST
            // and PUT.
            default:
        }
    }

    /**
     * Candidate form: state maps keys and callback maps groups to expiry times, context caches
     * draws for selectWeightedCandidate, and source is the caller's Random. A seeded Random
     * therefore makes the draws repeatable.
     */
    public AdRequestHandler(Random random) {
        this.context = new HashMap();
        this.source = random;
        this.state = new HashMap();
        this.callback = new HashMap();
    }

    public Object state;
    public Object callback;
    public Object context;
    public Object source;

    /**
     * Native-ad form for onAdLoaded and onAdFailed: source is the custom event, state the request,
     * callback the listener and context the view context.
     */
    public AdRequestHandler(SASGMACustomEventNative sasgmacen, NativeMediationAdRequest nativeMediationAdRequest, CustomEventNativeListener customEventNativeListener, Context context) {
        this.source = sasgmacen;
        this.state = nativeMediationAdRequest;
        this.callback = customEventNativeListener;
        this.context = context;
    }

    public AdRequestHandler(int mode) {
        // Mode 5 matches the Random constructor but with a new unseeded Random. Any other mode
        // leaves state and context null, callback an empty list and source an empty string.
        if (mode == 5) {
            this.context = new HashMap();
            this.source = new Random();
            this.state = new HashMap();
            this.callback = new HashMap();
        } else {
            this.state = null;
            this.callback = new ArrayList();
            this.context = null;
            this.source = "";
        }

    }

    public AdRequestHandler(String str) {
        this.callback = null;
        this.context = null;
        this.source = null;
        this.state = str;
    }

    /**
     * Allocation form for createInstance: callback is the raw class to allocate, context the Type
     * named in errors, and source the decoder.
     */
    public AdRequestHandler(ReedSolomonDecoder decoder, Class rawType, Type type) {
        this.source = decoder;
        this.callback = rawType;
        this.context = type;

        // Uses the first instance allocator that this runtime supports
        IoUtils allocator;
        try {
            // First choice: Unsafe.allocateInstance, found through the private static theUnsafe
            // field, makes an object without running a constructor.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new UnsafeInstanceCreator(unsafe, allocateInstance);
        } catch (Exception e) {
            try {
                // Second choice: the hidden getConstructorId and newInstance methods of
                // ObjectStreamClass. The id comes from Object.class, so only Object's constructor
                // runs.
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                newInstance.setAccessible(true);
                allocator = new SerializationInstanceCreator(newInstance, constructorId);
            } catch (Exception e1) {
                try {
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance.setAccessible(true);
                    allocator = new ObjectInputStreamInstanceCreator(newInstance);
                } catch (Exception e2) {
                    allocator = new FailingInstanceCreator();
                }
            }
        }

        this.state = allocator;
    }

    /**
     * Media form: state is the id passed to every resolve call, callback a listener from
     * createListener(null), and context a DRM dispatcher for window 0 with no period. updateWindow
     * replaces both as events arrive.
     */
    public AdRequestHandler(MediaSource mediaSource, Object eventListener) {
        this.source = mediaSource;
        this.callback = mediaSource.createListener(null);
        this.context = new DrmEventDispatcher(mediaSource.drmDispatcher.id, 0, null);
        this.state = eventListener;
    }

    /**
     * Only state and callback are set; context and source stay null.
     */
    public AdRequestHandler(AppComponent ApplicationComponent, ServiceComponent serviceComponent) {
        state=ApplicationComponent;
        callback = serviceComponent;
    }

    /**
     * Keeps the later timestamp: with 500 stored, putting 300 leaves 500 and putting 800 stores
     * 800. A key present with a null value throws on longValue.
     */
    public static void putMaxTimestamp(Object key, long timestamp, Map map) {
        if (map.containsKey(key)) {
            Long existingTimestamp = (Long) map.get(key);
            int sdkInt = Util2.SDK_INT;
            timestamp = Math.max(timestamp, existingTimestamp.longValue());
        }
        map.put(key, timestamp);
    }

    /**
     * Drops entries timed at or before now: with {a:100, b:200} and now 150, only b stays. Keys
     * are gathered first and removed afterwards because removing while iterating entrySet would
     * throw ConcurrentModificationException.
     */
    public static void removeExpired(Map map, long now) {
        ArrayList keysToRemove = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if ((Long) entry.getValue() <= now) {
                keysToRemove.add(entry.getKey());
            }
        }
        for (int i = 0; i < keysToRemove.size(); ++i) {
            map.remove(keysToRemove.get(i));
        }
    }

    @Override
    public final void onLoadError(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        AdRequestHandler adRequestHandler = this;
        // Media events pass only when updateWindow accepts their period. That call also refreshes
        // callback, so the listener read next matches the resolved window and period, and the
        // event's times go through adjustTimestamps.
        if (adRequestHandler.updateWindow(i, mediaPeriodId)) {
            ((MediaSourceEventListener) callback).onLoadError(loadEventInfo, adRequestHandler.adjustTimestamps(mediaLoadData), iOException, z);
        }
    }

    @Override
    public final void onDroppedFrames(int i, MediaPeriodId mediaPeriodId, int i2) {
        // DRM events go to the dispatcher in context, just refreshed by updateWindow, with no time
        // remapping.
        if (updateWindow(i, mediaPeriodId)) {
            ((DrmEventDispatcher) context).dispatchDroppedFrames(i2);
        }
    }

    @Override
    public final void onMediaPeriodCreated(int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        AdRequestHandler adRequestHandler = this;
        if (updateWindow(i, mediaPeriodId)) {
            ((MediaSourceEventListener) callback).onMediaPeriodCreated(adRequestHandler.adjustTimestamps(mediaLoadData));
        }
    }

    @Override
    public final void onLoadCompleted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AdRequestHandler adRequestHandler = this;
        if (updateWindow(i, mediaPeriodId)) {
            ((MediaSourceEventListener) callback).onLoadCompleted(loadEventInfo, adRequestHandler.adjustTimestamps(mediaLoadData));
        }
    }

    @Override
    public final void onAdLoaded(SASNativeAdElement sASNativeAdElement) {
        final SASGMACustomEventNative eventNative = ((SASGMACustomEventNative) this.source);


        // Unified is checked before content and app-install, so a request that asks for several
        // formats gets the unified mapping.
        if (((NativeMediationAdRequest) this.state).isUnifiedNativeAdRequested()) {
            CustomEventNativeListener listener = (CustomEventNativeListener) this.callback;
            NativeMediationAdRequest request = (NativeMediationAdRequest) this.state;
            Context adContext = (Context) this.context;
            eventNative.getClass();
            UnifiedAdMapper mapper = new UnifiedAdMapper(sASNativeAdElement);
            mapper.setHeadline(sASNativeAdElement.c);
            mapper.setBody(sASNativeAdElement.f);
            mapper.setCallToAction(sASNativeAdElement.i);
            mapper.setAdvertiser("Smart AdServer");
            // Icon and main image are set only when their fields are non-null, each through
            // SASGMACustomEventNative.a with the request.
            SasImage icon = sASNativeAdElement.g;
            if (icon != null) {
                mapper.setIcon(SASGMACustomEventNative.a(icon, request));
            }
            if (sASNativeAdElement.h != null) {
                ArrayList<NativeAd.Image> images = new ArrayList<>();
                images.add(SASGMACustomEventNative.a(sASNativeAdElement.h, request));
                mapper.setImages(images);
            }
            mapper.setStarRating((double) sASNativeAdElement.s);
            AdChoicesView adChoicesView = new AdChoicesView(adContext);
            // One dpToPx(20, ...) result serves as both width and height, so the AdChoices view is
            // square. A FrameLayout around it becomes the AdChoices content.
            int size = DimensionUtils.dpToPx(20, adChoicesView.getResources());
            adChoicesView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            adChoicesView.setNativeAdElement(sASNativeAdElement);
            ViewGroup adChoicesContainer = new FrameLayout(adContext);
            adChoicesContainer.addView(adChoicesView);
            mapper.setAdChoicesContent(adChoicesContainer);
            UnifiedAdLoadTask loadTask = new UnifiedAdLoadTask(sASNativeAdElement, adContext, mapper, listener);
            eventNative.b.post(loadTask);
        } else if (((NativeMediationAdRequest) this.state).isContentAdRequested()) {
            eventNative.c(sASNativeAdElement, (CustomEventNativeListener) this.callback, ((NativeMediationAdRequest) this.state), (Context) this.context);
        } else if (((NativeMediationAdRequest) this.state).isAppInstallAdRequested()) {
            eventNative.b(sASNativeAdElement, (CustomEventNativeListener) this.callback, ((NativeMediationAdRequest) this.state), (Context) this.context);
        } else {
            // When none of the three formats was requested, the ad is not mapped and only an
            // ActionRunnable holding this handler is posted.
            eventNative.b.post(new ActionRunnable(this, 12));
        }

        // Runs after every branch, so the element always ends up with a TaggedHolder pointing back
        // to this handler.
        sASNativeAdElement.A = new TaggedHolder(this, 19);
    }

    @Override
    public final void onAdFailed(Exception adException) {
        ((SASGMACustomEventNative) source).b.post(new android.support.v4.media.AdSdkTask(20, this, adException));
    }

    public final ArrayList filterCandidates(ImmutableList items) {

        long now = SystemClock.elapsedRealtime();

        // Both maps are pruned against elapsedRealtime first, so stored expiry times must use that
        // same clock. A key or group whose time has passed is then allowed again in the check
        // below.
        removeExpired(((Map) this.state), now);
        removeExpired(((Map) this.callback), now);

        ArrayList filteredItems = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            CandidateItem candidateItem = (CandidateItem) items.get(i);

            Object key = candidateItem.key;
            // An item is kept only if neither its key nor its group is blocked: with key x
            // blocked, items {x,g1} and {y,g1} leave only {y,g1}. The input is not changed, and
            // empty input gives an empty list.
            if(!((Map) this.state).containsKey(key) && !((Map) this.callback).containsKey(candidateItem.group)){
                filteredItems.add(candidateItem);
            }
        }
        return filteredItems;
    }

    @Override
    public final void onDrmSessionManagerError(int i, MediaPeriodId mediaPeriodId, Exception exception) {
        if (updateWindow(i, mediaPeriodId)) {
            ((DrmEventDispatcher) context).dispatchError(exception);
        }
    }

    @Override
    public final void onDrmSessionAcquired(int i, MediaPeriodId mediaPeriodId) {
        if (updateWindow(i, mediaPeriodId)) {
            ((DrmEventDispatcher) context).dispatchAcquired();
        }
    }

    @Override
    public final void onUpstreamDiscarded(int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        AdRequestHandler adRequestHandler = this;
        if (updateWindow(i, mediaPeriodId)) {
            ((MediaSourceEventListener) callback).onUpstreamDiscarded(adRequestHandler.adjustTimestamps(mediaLoadData));
        }
    }

    @Override
    public final Object createInstance() {
        try {
            // The allocator from the allocation constructor makes an instance of the raw class in
            // callback. Any Exception is wrapped with a message naming the Type in context.
            return ((IoUtils) state).construct((Class) this.callback);
        } catch (Exception e) {
            throw new RuntimeException(new StringBuilder("Unable to invoke no-args constructor for ").append((Type) this.context).append(". Registering an InstanceCreator with Gson for this type may fix this problem.").toString(), e);
        }
    }

    @Override
    public final void onDrmKeysRestored(int i, MediaPeriodId mediaPeriodId) {
        if (updateWindow(i, mediaPeriodId)) {
            ((DrmEventDispatcher) context).dispatchKeysRestored();
        }
    }


    public final Map getCache(){
        return  (Map)context;
    }

    public final NetworkRequest$Method getMethod(){
        return  (NetworkRequest$Method)callback;
    }


    public final List getItems(){
        return  (List)source;
    }
    @Override
    public final void onDrmSessionRemoved(int i, MediaPeriodId mediaPeriodId) {
        if (updateWindow(i, mediaPeriodId)) {
            ((DrmEventDispatcher) context).dispatchKeysRemoved();
        }
    }

    /**
     * Returns state as a String: the endpoint in the HTTP form or str in the String form. A null
     * state, as from any mode other than 5, gives null.
     */
    public final String getUrl(){
        return (String)state;
    }
    /**
     * Returns false, so the caller drops the event, only when a non-null period id resolves to
     * null; a null id passes with a null resolved period. Otherwise it resolves the window index
     * and replaces the listener in callback and the dispatcher in context only when their window
     * or period differ, so events for one window keep reusing the same objects.
     */
    public final boolean updateWindow(int i, MediaPeriodId mediaPeriodId) {
        AdRequestHandler adRequestHandler = this;
        MediaPeriodId resolvePeriodId = mediaPeriodId != null ? ((MediaSource) adRequestHandler.source).resolvePeriodId(adRequestHandler.state, mediaPeriodId) : null;
        if (mediaPeriodId == null || resolvePeriodId != null) {
            int resolveWindowIndex = ((MediaSource) adRequestHandler.source).resolveWindowIndex(adRequestHandler.state, i);
            MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) adRequestHandler.callback;
            if (!(mediaSourceEventListener.windowIndex == resolveWindowIndex && Util2.equal(mediaSourceEventListener.periodId, resolvePeriodId))) {
                MediaSourceEventListener eventDispatcher = ((MediaSource) adRequestHandler.source).eventDispatcher;
                adRequestHandler.callback = new MediaSourceEventListener(eventDispatcher.listeners, resolveWindowIndex, resolvePeriodId);
            }
            DrmEventDispatcher drmEventDispatcher = (DrmEventDispatcher) adRequestHandler.context;
            if (!(drmEventDispatcher.windowIndex == resolveWindowIndex && Util2.equal(drmEventDispatcher.periodId, resolvePeriodId))) {
                DrmEventDispatcher drmDispatcher = ((MediaSource) adRequestHandler.source).drmDispatcher;
                adRequestHandler.context = new DrmEventDispatcher(drmDispatcher.id, resolveWindowIndex, resolvePeriodId);
                return true;
            }
            return true;
        }
        return false;
    }
    /**
     * Times are resolved with state as the id, and the same object comes back when neither
     * changes. If start 0 maps to 5000 and end 2000 maps to 7000, a new MediaLoadData with 5000
     * and 7000 and the other five fields copied is returned.
     */
    public final MediaLoadData adjustTimestamps(MediaLoadData mediaLoadData) {
        AdRequestHandler adRequestHandler = this;
        long resolveMediaTime = ((MediaSource) adRequestHandler.source).resolveMediaTime(adRequestHandler.state, mediaLoadData.mediaStartTimeUs);
        long resolveMediaTime2 = ((MediaSource) adRequestHandler.source).resolveMediaTime(adRequestHandler.state, mediaLoadData.mediaEndTimeUs);
        return (resolveMediaTime == mediaLoadData.mediaStartTimeUs && resolveMediaTime2 == mediaLoadData.mediaEndTimeUs) ? mediaLoadData : new MediaLoadData(mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.trackSelectionData, resolveMediaTime, resolveMediaTime2);
    }
    public final CandidateItem selectWeightedCandidate(ImmutableList items) {

        AdRequestHandler adRequestHandler = this;


        ArrayList candidateItems = adRequestHandler.filterCandidates(items);


        // Zero or one remaining candidate skips sorting, grouping and the draw.
        if(candidateItems.size() < 2){
            return  (CandidateItem) g0_2.m(candidateItems, null);
        }

        Collections.sort(candidateItems, new CandidateComparator(4));

        ArrayList<Pair> filteredItems = new ArrayList();


        int k;
        int groupId =  ((CandidateItem) candidateItems.get(0)).group;

        // Collects the leading run of candidates that share the first group
        for (int i = 0; i < candidateItems.size(); i++) {
            CandidateItem candidateItem = (CandidateItem) candidateItems.get(i);

            if (groupId == candidateItem.group) {
                Integer weight = candidateItem.weight;
                String key = candidateItem.key;
                filteredItems.add(new Pair(key, weight));
            } else {
                // A run of one returns the first item at once, with no draw and no cache entry. If
                // every item shares the group, the loop ends without this check and the run holds
                // them all.
                if (filteredItems.size() == 1) {
                    return (CandidateItem) candidateItems.get(0);
                }
                break;
            }
        }

        int groupSize = filteredItems.size();

        // The cache in context is keyed by the list of (key, weight) pairs. List and Pair equality
        // compare contents, so the same run seen again returns the first draw. The key list must
        // not change once stored.
        CandidateItem candidateItem = (CandidateItem) ((Map) adRequestHandler.context).get(filteredItems);
        if (candidateItem == null) {
            List<CandidateItem> filteredSubList = candidateItems.subList(0, groupSize);
            k = 0;
            for (int i = 0; i < filteredSubList.size(); i++) {
                k += ((CandidateItem) filteredSubList.get(i)).weight;
            }

            // nextInt(k) throws IllegalArgumentException unless k is above 0. With weights 3 and
            // 1, k is 4 and toSkip falls in 0 to 3.
            int toSkip = ((Random) adRequestHandler.source).nextInt(k);

            k = 0;
            int stopAtIndex = -1;
            for (int i = 0; i < filteredSubList.size(); i++) {

                CandidateItem candidateItem1 = (CandidateItem) filteredSubList.get(i);
                candidateItem = candidateItem1;

                // The first item whose running total exceeds toSkip wins. With weights 3 and 1,
                // toSkip 0 to 2 picks the first item and 3 picks the second, giving odds of 3 to
                // 1.
                if ((k = k + candidateItem1.weight) <= toSkip) {
                    continue;
                }

                stopAtIndex = i;
                break;

            }

            if (stopAtIndex == -1) {
                candidateItem = (CandidateItem) g0_2.n(filteredSubList);
            }


            ((Map) adRequestHandler.context).put(filteredItems, candidateItem);
        }

        return candidateItem;
    }

    @Override
    public final void onLoadStarted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AdRequestHandler adRequestHandler = this;
        if (updateWindow(i, mediaPeriodId)) {
            ((MediaSourceEventListener) callback).onLoadStarted(loadEventInfo, adRequestHandler.adjustTimestamps(mediaLoadData));
        }
    }

    @Override
    public final void onDrmKeysLoaded(int i, MediaPeriodId mediaPeriodId) {
        if (updateWindow(i, mediaPeriodId)) {
            ((DrmEventDispatcher) context).dispatchKeysLoaded();
        }
    }

    @Override
    public final void onLoadCanceled(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AdRequestHandler adRequestHandler = this;
        if (updateWindow(i, mediaPeriodId)) {
            ((MediaSourceEventListener) callback).onLoadCanceled(loadEventInfo, adRequestHandler.adjustTimestamps(mediaLoadData));
        }
    }
}
