/*
 * Collects image-load settings, either blank or copied from an existing MainEvent, and turns them
 * into a new MainEvent in build(). Most settings are nullable here, and build() fills each null
 * from the Defaults object. Lifecycle, size resolver and scale each resolve in three tiers: the
 * explicit value, then a value inherited from the source request, then one derived from the target
 * view or the context. RequestOptions records only the builder's own raw fields, while MainEvent
 * also receives the resolved values.
 */
package image.request;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.image.ImageTarget;
import app.image.ImageViewTarget;
import app.image.ViewTarget;
import app.image2.DefaultsHolder;
import app.image2.ImageUtils;
import app.image2.ScaleTypeSwitchMap;
import coil.memory.MemoryCache;
import coil.request.CachePolicy;
import coil.size.Precision;
import coil.size.Scale;
import coil.size.a_2;
import image.result.ImageResult;
import image.size.DisplaySizeResolver;
import image.size.FixedSizeResolver;
import image.size.Size;
import image.size.SizeResolver;
import image.size.ViewBoundsResolver;
import marker.MarkerHolder;
import util.DeviceUtils;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import okhttp3.Headers;

public final class ImageRequestBuilder {
    public final Bitmap.Config bitmapConfig;
    /**
     * Boxed so that null can mean "not set"; build() then uses defaults.allowHardware or
     * defaults.allowRgb565.
     */
    public final Boolean allowHardware;
    public final Boolean allowRgb565;
    public final ColorSpace colorSpace;
    public final Context context;
    /**
     * Left null when no data is given; build() substitutes NullRequestData.INSTANCE.
     */
    public Object data;
    public List tags;
    public final String diskCacheKey;
    public final MemoryCache.Key memoryCacheKey;
    public final boolean allowInexactSize;
    /**
     * Any null dispatcher is replaced in build() by the Defaults dispatcher of the same name.
     */
    public final kotlinx.coroutines.c fetchDispatcher;
    public final kotlinx.coroutines.c decodeDispatcher;
    public final kotlinx.coroutines.c transformDispatcher;
    public final kotlinx.coroutines.c mainDispatcher;
    /**
     * When null, build() uses ImageUtils.emptyHeaders; otherwise each build() call builds Headers
     * from this builder.
     */
    public final Headers.Builder headers;
    public final LinkedHashMap parameters;
    public final ComponentHolder componentHolder;
    public final Precision precision;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;
    public final Lifecycle lifecycle;
    public final Scale scale;
    public SizeResolver resolver;
    /**
     * Supplies every fallback in build(); it starts as DefaultsHolder.DEFAULTS, or as the source
     * request's defaults when copying.
     */
    public Defaults defaults;
    public ImageTarget target;
    public final FragmentModule interceptor;
    public final Pair transformations;
    public final ImageResult sizeResolver;
    public final MarkerHolder marker;
    public final MemoryCache.Key placeholderMemoryCacheKey;
    public Integer placeholderResId;
    public Drawable placeholder;
    public Integer errorResId;
    public Drawable error;
    public final Integer fallbackResId;
    public final Drawable fallback;
    public final boolean memoryCacheEnabled;
    /**
     * Second-tier values, copied from the source request only when it used the very same Context;
     * build() reads them after the explicit lifecycle, resolver and scale.
     */
    public Lifecycle defaultLifecycle;
    public SizeResolver defaultResolver;
    public Scale defaultScale;

    /**
     * Leaves every option unset except tags (an empty list) and allowInexactSize and
     * memoryCacheEnabled (both true), so build() draws the rest from DefaultsHolder.DEFAULTS.
     */
    public ImageRequestBuilder(Context context) {
        super();
        this.context = context;
        this.defaults = DefaultsHolder.DEFAULTS;
        this.data = null;
        this.target = null;
        this.interceptor = null;
        this.memoryCacheKey = null;
        this.diskCacheKey = null;
        this.bitmapConfig = null;
        this.colorSpace = null;
        this.precision = null;
        this.transformations = null;
        this.sizeResolver = null;
        this.tags = EmptyList.INSTANCE;
        this.marker = null;
        this.headers = null;
        this.parameters = null;
        this.allowInexactSize = true;
        this.allowHardware = null;
        this.allowRgb565 = null;
        this.memoryCacheEnabled = true;
        this.memoryCachePolicy = null;
        this.diskCachePolicy = null;
        this.networkCachePolicy = null;
        this.fetchDispatcher = null;
        this.decodeDispatcher = null;
        this.transformDispatcher = null;
        this.mainDispatcher = null;
        this.componentHolder = null;
        this.placeholderMemoryCacheKey = null;
        this.placeholderResId = null;
        this.placeholder = null;
        this.errorResId = null;
        this.error = null;
        this.fallbackResId = null;
        this.fallback = null;
        this.lifecycle = null;
        this.resolver = null;
        this.scale = null;
        this.defaultLifecycle = null;
        this.defaultResolver = null;
        this.defaultScale = null;
    }

    /**
     * Turns a built request back into builder form. Option-backed settings are read from
     * request.options rather than from the request's resolved values, so settings that were
     * defaulted stay unset and are defaulted again on build().
     */
    public ImageRequestBuilder(MainEvent request, Context context) {
        super();
        this.context = context;
        RequestOptions options = request.options;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        this.interceptor = request.interceptor;
        this.memoryCacheKey = request.memoryCacheKey;
        this.diskCacheKey = request.diskCacheKey;
        this.bitmapConfig = options.bitmapConfig;
        this.colorSpace = request.colorSpace;
        this.precision = options.precision;
        this.transformations = request.transformations;
        this.sizeResolver = request.sizeResolver;
        this.tags = request.tags;
        this.marker = options.marker;
        // Takes a builder made from the source headers, so the source request's Headers object is
        // left as it was.
        this.headers = request.headers.newBuilder();
        this.parameters = kotlin.collections.f_2.d0(request.parameters.map);
        this.allowInexactSize = request.allowInexactSize;
        this.allowHardware = options.allowHardware;
        this.allowRgb565 = options.allowRgb565;
        this.memoryCacheEnabled = request.memoryCacheEnabled;
        this.memoryCachePolicy = options.memoryCachePolicy;
        this.diskCachePolicy = options.diskCachePolicy;
        this.networkCachePolicy = options.networkCachePolicy;
        this.fetchDispatcher = options.fetchDispatcher;
        this.decodeDispatcher = options.decodeDispatcher;
        this.transformDispatcher = options.transformDispatcher;
        this.mainDispatcher = options.mainDispatcher;
        // Components go into a new ComponentHolder, which build() turns into an AuthManager.
        this.componentHolder = new ComponentHolder(request.components);
        this.placeholderMemoryCacheKey = request.placeholderMemoryCacheKey;
        this.placeholderResId = request.placeholderResId;
        this.placeholder = request.placeholder;
        this.errorResId = request.errorResId;
        this.error = request.error;
        this.fallbackResId = request.fallbackResId;
        this.fallback = request.fallback;
        this.lifecycle = options.lifecycle;
        this.resolver = options.resolver;
        this.scale = options.scale;
        // Compares by reference. The source's resolved lifecycle, resolver and scale may have come
        // from its own context, so they are reused only for that same Context object.
        if(request.context == context) {
            this.defaultLifecycle = request.lifecycle;
            this.defaultResolver = request.resolver;
            this.defaultScale = request.scale;
            return;
        }

        // For a different context these are cleared, so build() derives fresh values from the new
        // context or target.
        this.defaultLifecycle = null;
        this.defaultResolver = null;
        this.defaultScale = null;
    }

    /**
     * Resolves every option and returns a new MainEvent. No builder field is written, so repeated
     * calls give equivalent requests.
     */
    public final MainEvent build() {
        Context context = this.context;
        Object data = this.data;
        // Null data becomes NullRequestData.INSTANCE, so MainEvent never receives null data.
        if(data == null) {
            data = NullRequestData.INSTANCE;
        }

        ImageTarget target = this.target;
        FragmentModule interceptor = this.interceptor;
        MemoryCache.Key memoryCacheKey = this.memoryCacheKey;
        String diskCacheKey = this.diskCacheKey;
        Bitmap.Config bitmapConfig = this.bitmapConfig;
        // The same pattern repeats below: a null builder value falls back to the field of the same
        // name in defaults.
        if(bitmapConfig == null) {
            bitmapConfig = this.defaults.bitmapConfig;
        }

        ColorSpace colorSpace = this.colorSpace;
        Precision precision = this.precision;
        if(precision == null) {
            precision = this.defaults.precision;
        }

        Pair transformations = this.transformations;
        ImageResult sizeResolver = this.sizeResolver;
        List tags = this.tags;
        MarkerHolder marker = this.marker;
        if(marker == null) {
            marker = this.defaults.marker;
        }

        Headers.Builder headersBuilder = this.headers;
        // Headers.Builder.build() returns a value, so headers is null here only when no builder
        // was set.
        Headers headers = headersBuilder == null ? null : headersBuilder.build();
        if(headers == null) {
            headers = ImageUtils.emptyHeaders;
        }
        else {
            Bitmap.Config[] bitmapConfigs = ImageUtils.bitmapConfigs;
        }

        LinkedHashMap parametersMap = this.parameters;
        // A null parameter map gives Parameters.EMPTY; otherwise the map passes through
        // DeviceUtils.copyMap into a new Parameters.
        Parameters parameters = parametersMap == null ? null : new Parameters(DeviceUtils.copyMap(parametersMap));
        Parameters parameters1 = parameters == null ? Parameters.EMPTY : parameters;
        boolean allowInexactSize = this.allowInexactSize;
        Boolean allowHardware = this.allowHardware;
        // Example: with allowHardware null and defaults.allowHardware false, the result is false;
        // an explicit Boolean.TRUE gives true whatever the default is.
        boolean allowHardware1 = allowHardware == null ? this.defaults.allowHardware : allowHardware.booleanValue();
        Boolean allowRgb565 = this.allowRgb565;
        boolean allowRgb5651 = allowRgb565 == null ? this.defaults.allowRgb565 : allowRgb565.booleanValue();
        boolean memoryCacheEnabled = this.memoryCacheEnabled;
        CachePolicy memoryCachePolicy = this.memoryCachePolicy;
        if(memoryCachePolicy == null) {
            memoryCachePolicy = this.defaults.memoryCachePolicy;
        }

        CachePolicy diskCachePolicy = this.diskCachePolicy;
        if(diskCachePolicy == null) {
            diskCachePolicy = this.defaults.diskCachePolicy;
        }

        CachePolicy networkCachePolicy = this.networkCachePolicy;
        if(networkCachePolicy == null) {
            networkCachePolicy = this.defaults.networkCachePolicy;
        }

        kotlinx.coroutines.c fetchDispatcher = this.fetchDispatcher;
        if(fetchDispatcher == null) {
            fetchDispatcher = this.defaults.fetchDispatcher;
        }

        kotlinx.coroutines.c decodeDispatcher = this.decodeDispatcher;
        if(decodeDispatcher == null) {
            decodeDispatcher = this.defaults.decodeDispatcher;
        }

        kotlinx.coroutines.c transformDispatcher = this.transformDispatcher;
        if(transformDispatcher == null) {
            transformDispatcher = this.defaults.transformDispatcher;
        }

        kotlinx.coroutines.c mainDispatcher = this.mainDispatcher;
        if(mainDispatcher == null) {
            mainDispatcher = this.defaults.mainDispatcher;
        }

        Context context1 = this.context;
        // Lifecycle order: the explicit value, then the inherited default, then a search from a
        // context.
        Lifecycle lifecycle = this.lifecycle;
        if(lifecycle == null) {
            lifecycle = this.defaultLifecycle;
        }

        if(lifecycle == null) {
            // Walk up the context chain looking for a lifecycle owner
            ImageTarget lifecycleTarget = this.target;
            // For a ViewTarget, the search starts from its ImageView's context; otherwise it
            // starts from the builder's context.
            Context lifecycleContext = lifecycleTarget instanceof ViewTarget
                    ? ((ImageViewTarget)((ViewTarget)lifecycleTarget)).imageView.getContext()
                    : context1;
            Lifecycle foundLifecycle = null;
            while(true) {
                // Unwraps ContextWrapper layers one at a time until one implements LifecycleOwner;
                // a context that is neither ends the loop with no result. Example: a
                // ContextWrapper around a LifecycleOwner context takes two passes and returns that
                // owner's lifecycle.
                if(lifecycleContext instanceof LifecycleOwner) {
                    foundLifecycle = ((LifecycleOwner)lifecycleContext).getLifecycle();
                    break;
                }

                if(lifecycleContext instanceof ContextWrapper) {
                    lifecycleContext = ((ContextWrapper)lifecycleContext).getBaseContext();
                    continue;
                }

                break;
            }

            // If no owner is in the chain, the request is bound to GlobalLifecycle.INSTANCE, which
            // always reports RESUMED.
            lifecycle = foundLifecycle == null ? GlobalLifecycle.INSTANCE : foundLifecycle;
        }

        SizeResolver resolver = this.resolver;
        if(resolver == null) {
            resolver = this.defaultResolver;
        }

        // Resolver order: the explicit value, then the inherited default, then one derived from
        // the target.
        if(resolver == null) {
            ImageTarget resolverTarget = this.target;
            if(resolverTarget instanceof ViewTarget) {
                ImageView imageView = ((ImageViewTarget)((ViewTarget)resolverTarget)).imageView;
                boolean unscaled = false;
                if(imageView != null) {
                    ImageView.ScaleType scaleType = imageView.getScaleType();
                    // CENTER and MATRIX draw the image without fitting it to the view, so the
                    // original size is requested. Any other scale type, or a null ImageView, sizes
                    // the request by the view's bounds.
                    unscaled = scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX;
                }

                resolver = unscaled ? new FixedSizeResolver(Size.ORIGINAL) : new ViewBoundsResolver(imageView, true);
            }
            else {
                // A target that is not a ViewTarget, including no target, uses the display size
                // from the builder's context.
                resolver = new DisplaySizeResolver(context1);
            }
        }

        Scale scale = this.scale;
        if(scale == null) {
            scale = this.defaultScale;
        }

        // Scale order: the explicit value, then the inherited default, then one derived from a
        // view's scale type.
        if(scale == null) {
            // Reads the configured resolver field; when it is an a_2, its view is taken through
            // ViewBoundsResolver, and otherwise the target's ImageView is used.
            SizeResolver configuredResolver = this.resolver;
            a_2 viewResolver = null;
            if(configuredResolver instanceof a_2) {
                viewResolver = (a_2)configuredResolver;
            }

            View view = viewResolver == null ? null : ((ViewBoundsResolver)viewResolver).view;
            if(view == null) {
                ImageTarget scaleTarget = this.target;
                if(scaleTarget instanceof ViewTarget) {
                    view = ((ImageViewTarget)((ViewTarget)scaleTarget)).imageView;
                }
                else {
                    view = null;
                }
            }

            if(view instanceof ImageView) {
                Bitmap.Config[] bitmapConfigs = ImageUtils.bitmapConfigs;
                ImageView.ScaleType scaleType = ((ImageView)view).getScaleType();
                int mapped = scaleType == null ? -1 : ScaleTypeSwitchMap.$SwitchMap$coil$decode$DataSource[scaleType.ordinal()];
                // ScaleTypeSwitchMap gives each ScaleType ordinal a case number. Cases 1 to 4 give
                // FIT; any other value, including 0 for an unlisted type and -1 for a null scale
                // type, gives FILL.
                if(mapped != 1 && mapped != 2 && mapped != 3 && mapped != 4) {
                    scale = Scale.FILL;
                }
                else {
                    scale = Scale.FIT;
                }
            }
            else {
                // A view that is not an ImageView, or no view at all, gives FIT.
                scale = Scale.FIT;
            }
        }

        ComponentHolder componentHolder = this.componentHolder;
        // With no component holder the result is AuthManager.EMPTY; otherwise the holder's map
        // passes through DeviceUtils.copyMap into a new AuthManager.
        AuthManager components = componentHolder == null ? null : new AuthManager(DeviceUtils.copyMap(componentHolder.map));
        AuthManager authManager = components == null ? AuthManager.EMPTY : components;
        MemoryCache.Key placeholderMemoryCacheKey = this.placeholderMemoryCacheKey;
        Integer placeholderResId = this.placeholderResId;
        Drawable placeholder = this.placeholder;
        Integer errorResId = this.errorResId;
        Drawable error = this.error;
        Integer fallbackResId = this.fallbackResId;
        Drawable fallback = this.fallback;
        // Built from the raw builder fields, so a null here means the option was not set
        // explicitly; the copying constructor reads these fields back from request.options.
        RequestOptions options = new RequestOptions(this.lifecycle, this.resolver, this.scale, this.fetchDispatcher, this.decodeDispatcher, this.transformDispatcher, this.mainDispatcher, this.marker, this.precision, this.bitmapConfig, this.allowHardware, this.allowRgb565, this.memoryCachePolicy, this.diskCachePolicy, this.networkCachePolicy);
        Defaults defaults = this.defaults;
        // MainEvent receives the resolved, defaulted values alongside the raw options and the
        // Defaults they fell back to.
        return new MainEvent(context, data, target, interceptor, memoryCacheKey, diskCacheKey, bitmapConfig, colorSpace, precision, transformations, sizeResolver, tags, marker, headers, parameters1, allowInexactSize, allowHardware1, allowRgb5651, memoryCacheEnabled, memoryCachePolicy, diskCachePolicy, networkCachePolicy, fetchDispatcher, decodeDispatcher, transformDispatcher, mainDispatcher, lifecycle, resolver, scale, authManager, placeholderMemoryCacheKey, placeholderResId, placeholder, errorResId, error, fallbackResId, fallback, options, defaults);
    }
}
