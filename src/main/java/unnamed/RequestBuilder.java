/*
 * Fluent builder that gathers a model, options, a transition and optional thumbnail and error
 * builders, then turns them into a tree of requests attached to a target. load sets the model and
 * apply merges options. into and intoImageView lead to intoTarget, which locks the options and
 * builds the tree through buildRequest, obtainRequest and buildRequestWithThumbnail. It then
 * either restarts an equivalent request already on the target or swaps in the new one and tracks
 * it. Leaves come from SingleRequestFactory. load must precede into, and into must run on the main
 * thread.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

public class RequestBuilder<TranscodeType> implements Cloneable, Loadable<RequestBuilder<TranscodeType>> {

    public final ImageRequestManager requestManager;
    public final RequestTracker requestTracker;
    public final Class<TranscodeType> transcodeClass;
    public final Context context;
    public final RequestOptions defaultOptions;
    @Nullable
    public RequestListener<TranscodeType> requestListener;
    @Nullable
    public Object model;
    /**
     * Set by every load call, including load(null). intoTarget refuses to run while this is false,
     * so a null model is allowed but a missing load is not.
     */
    public boolean isModelSet;
    @NonNull
    public TransitionFactory<?, ? super TranscodeType> transitionOptions;
    @NonNull
    public RequestOptions requestOptions;
    /**
     * True only while this builder's thumbnail requests are being built. Finding it already true
     * means the thumbnail chain has led back to this builder.
     */
    public boolean isThumbnailBuilding;
    @Nullable
    public RequestBuilder<TranscodeType> thumbnailBuilder;
    /**
     * When true, the thumbnail takes the parent request's transition instead of its own.
     */
    public boolean useSpecifiedTransition = true;
    /**
     * Consulted only when no thumbnail builder is set. A non-null value adds a second, scaled copy
     * of the main request as the thumbnail.
     */
    @Nullable
    public Float sizeMultiplier;
    /**
     * When set, its request tree is built next to the main one, and both sit under an
     * ErrorRequestCoordinator.
     */
    @Nullable
    public RequestBuilder<TranscodeType> errorBuilder;

    static {
        new RequestOptions().diskCacheStrategy(CacheStrategy.DATA).priority(Priority.LOW).skipMemoryCache(true);
    }

    public RequestBuilder(ComponentHolder componentHolder, ImageRequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.defaultOptions = requestManager.getDefaultRequestOptions();
        this.context = context;
        this.transitionOptions = requestManager.getDefaultTransitionOptions(transcodeClass);
        // Shares the defaults object rather than copying it; the copy is made lazily by
        // getRequestOptions.
        this.requestOptions = defaultOptions;
        this.requestTracker = componentHolder.getRequestTracker();
    }

    /**
     * Returns the priority to use for a particular request given the current priority. Priorities are
     * returned according to the following table:
     *
     * <table>
     *     <tr>
     *         <th>Current Priority</th>
     *         <th>Returned Priority</th>
     *     </tr>
     *      <tr>
     *          <td>{@link Priority#LOW}</td>
     *          <td>{@link Priority#NORMAL}</td>
     *      </tr>
     *      <tr>
     *          <td>{@link Priority#NORMAL}</td>
     *          <td>{@link Priority#HIGH}</td>
     *      </tr>
     *      <tr>
     *          <td>{@link Priority#HIGH}</td>
     *          <td>{@link Priority#IMMEDIATE}</td>
     *      </tr>
     *      <tr>
     *          <td>{@link Priority#IMMEDIATE}</td>
     *          <td>{@link Priority#IMMEDIATE}</td>
     *      </tr>
     * </table>
     *
     * @param current The current priority.
     */
    @NonNull
    public final Priority getNextPriority(@NonNull Priority current) {
        // Each step moves one level up and stops at IMMEDIATE. For example, a NORMAL main request
        // gets a HIGH thumbnail when the thumbnail sets no priority of its own.
        switch (current) {
            case LOW:
                return Priority.NORMAL;
            case NORMAL:
                return Priority.HIGH;
            case HIGH:
            case IMMEDIATE:
                return Priority.IMMEDIATE;
            default:
                throw new IllegalArgumentException("unknown priority: " + requestOptions.getPriority());
        }
    }

    /**
     * @see Object#clone()
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @CheckResult
    @Override
    public RequestBuilder<TranscodeType> clone() {
        try {
            // super.clone copies fields shallowly, so the model, listeners and the thumbnail and
            // error builders stay shared with the original. Only options and transition are copied
            // below, so later apply calls on either builder do not reach the other.
            RequestBuilder<TranscodeType> result = (RequestBuilder<TranscodeType>) super.clone();
            result.requestOptions = result.requestOptions.clone();
            result.transitionOptions = result.transitionOptions.clone();
            return result;
        } catch (CloneNotSupportedException e) {
            // Never happens, we are always Cloneable.
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("CheckResult")
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable Object model) {
        return setModel(model);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable String string) {
        return (RequestBuilder<TranscodeType>) setModel(string);
    }

    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        Preconditions.checkNotNull(requestOptions);
        // The first call clones the shared defaults, so the defaults are never merged into. Later
        // calls merge into the builder's own copy kept in this field.
        this.requestOptions = getRequestOptions().apply(requestOptions);
        return this;
    }

    @NonNull
    public <Y extends Target<TranscodeType>> Y into(@NonNull Y target) {
        into(target, /*targetListener=*/ null);
        return target;
    }

    @NonNull
    public <Y extends Target<TranscodeType>> Y into(@NonNull Y target, @Nullable RequestListener<TranscodeType> targetListener) {
        // Options come from getRequestOptions, so when nothing was applied a fresh clone of the
        // defaults is locked rather than the defaults themselves.
        intoTarget(target, targetListener, getRequestOptions());
        return target;
    }

    /**
     * Internal method.
     */
    @SuppressWarnings("unchecked")
    public final <Y extends Target<TranscodeType>> Y intoTarget(@NonNull Y target, @Nullable RequestListener<TranscodeType> targetListener, @NonNull RequestOptions options) {
        Utils.assertMainThread();
        Preconditions.checkNotNull(target);
        if (!isModelSet) {
            throw new IllegalArgumentException("You must call #load() before calling #into()");
        }

        // Options are locked before the request is built; intoImageView adds its scale-type
        // transformation to a clone, so locked options do not stop it.
        options.lock();
        Request request = buildRequest(target, targetListener, options);

        Request previous = target.getRequest();
        // An equivalent request already on the target is kept and the new one discarded. The
        // exception is when canReuseRequest is true; the new request then replaces the previous
        // one below.
        if (request.isEquivalentTo(previous)
                && !canReuseRequest(options, previous)) {
            request.clear();
            // Keep the previous equivalent request and restart it if it is not running.
            Preconditions.checkNotNull(previous);
            if (!previous.isRunning()) {
                previous.begin();
            }
            return target;
        }

        // Reached when the requests differ or canReuseRequest held. The target is cleared while it
        // still holds the old request, then given the new one, which is then tracked.
        requestManager.clear(target);
        target.setRequest(request);
        requestManager.track(target, request);

        return target;
    }

    @NonNull
    public ViewTarget<ImageView, TranscodeType> intoImageView(
            @NonNull ImageView view) {
        Utils.assertMainThread();
        Preconditions.checkNotNull(view);

        // If no case below applies, this is the builder's own options object, and intoTarget locks
        // it.
        RequestOptions options = requestOptions;
        // Clones before adding the transformation so this builder's options stay unchanged;
        // skipped when a transformation is already set, transformations are not allowed or no
        // scale type is set.
        if (options.transformation == null
                && options.isTransformationAllowed()
                && view.getScaleType() != null) {
            // CENTER_CROP gets centerCrop, FIT_XY shares CENTER_INSIDE's centerInside, and
            // FIT_START and FIT_END share FIT_CENTER's fitCenter. Any other scale type leaves the
            // options as they are.
            switch (view.getScaleType()) {
                case CENTER_CROP:
                    options = options.clone().centerCrop();
                    break;
                case CENTER_INSIDE:
                case FIT_XY:
                    options = options.clone().centerInside();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = options.clone().fitCenter();
                    break;
                default:
                    break;
            }
        }

        // The request tracker picks the target from the view and the transcode class.
        ViewTarget<ImageView, TranscodeType> target =
                requestTracker.buildTarget(view, transcodeClass);
        intoTarget(target, /*targetListener=*/ null, options);
        return target;
    }

    public final Request obtainRequest(Target<TranscodeType> target, @Nullable RequestListener<TranscodeType> targetListener,
                                    @Nullable RequestCoordinator requestCoordinator, TransitionFactory<?, ? super TranscodeType> transitionOptions, Priority priority,
                                    int overrideWidth, int overrideHeight, RequestOptions requestOptions) {
        ErrorRequestCoordinator errorRequestCoordinator = null;
        // The error coordinator takes the caller's coordinator as parent and becomes the parent of
        // the main tree, so the main request and its thumbnails report to it.
        if (errorBuilder != null) {
            errorRequestCoordinator = new ErrorRequestCoordinator(requestCoordinator);
            requestCoordinator = errorRequestCoordinator;
        }

        Request mainRequest =
                buildRequestWithThumbnail(target, targetListener, requestCoordinator, transitionOptions,
                        priority, overrideWidth, overrideHeight, requestOptions);

        if (errorRequestCoordinator == null) {
            return mainRequest;
        } else {
            int errorOverrideWidth = errorBuilder.requestOptions.getOverrideWidth();
            int errorOverrideHeight = errorBuilder.requestOptions.getOverrideHeight();
            // The error request keeps its own override size unless the passed size is valid and
            // the error options are not overridable; it then takes the size stored in
            // requestOptions. At the top level these agree: a main override of 300 x 200 with a
            // non-overridable error builder gives an error request of 300 x 200.
            if (Utils.isValidDimensions(overrideWidth, overrideHeight)
                    && !errorBuilder.requestOptions.isOverridable()) {
                errorOverrideWidth = requestOptions.getOverrideWidth();
                errorOverrideHeight = requestOptions.getOverrideHeight();
            }

            // Recursive: the error builder may have its own thumbnail and error builders, and each
            // is built the same way.
            Request errorRequest = errorBuilder.obtainRequest(
                    target,
                    targetListener,
                    errorRequestCoordinator,
                    errorBuilder.transitionOptions,
                    errorBuilder.requestOptions.getPriority(),
                    errorOverrideWidth,
                    errorOverrideHeight,
                    errorBuilder.requestOptions
            );

            errorRequestCoordinator.setRequests(mainRequest, errorRequest);
            return errorRequestCoordinator;
        }
    }

    public final Request buildRequest(Target<TranscodeType> target, @Nullable RequestListener<TranscodeType> targetListener, RequestOptions requestOptions) {
        // Top of the tree: there is no parent coordinator, and priority and override size are read
        // from the given options.
        return obtainRequest(
                target,
                targetListener,
                null,
                transitionOptions,
                requestOptions.getPriority(),
                requestOptions.getOverrideWidth(),
                requestOptions.getOverrideHeight(),
                requestOptions
        );
    }

    @NonNull
    public RequestOptions getRequestOptions() {
        // Identity check: only the untouched shared defaults are cloned. Once apply has stored a
        // copy, that same object is returned and further changes go into it.
        return defaultOptions == requestOptions
                ? requestOptions.clone() : requestOptions;
    }

    public final boolean canReuseRequest(RequestOptions options, Request previous) {
        // True only when memory caching is off in the options and the previous request has
        // completed.
        return !options.isMemoryCacheable() && previous.isComplete();
    }

    @NonNull
    public final RequestBuilder<TranscodeType> setModel(@Nullable Object model) {
        this.model = model;
        isModelSet = true;
        return this;
    }

    public final Request buildRequestWithThumbnail(Target<TranscodeType> target, RequestListener<TranscodeType> targetListener,
                                                @Nullable RequestCoordinator parentCoordinator,
                                                TransitionFactory<?, ? super TranscodeType> transitionOptions, Priority priority, int overrideWidth, int overrideHeight, RequestOptions requestOptions) {
        if (thumbnailBuilder != null) {
            // The flag is set on this builder only while its thumbnail is built below. Meeting it
            // here means the chain reached this builder again, for example when thumbnailBuilder
            // is this builder itself.
            if (isThumbnailBuilding) {
                throw new IllegalStateException("You cannot use a request as both the main request and a "
                        + "thumbnail, consider using clone() on the request(s) passed to thumbnail()");
            }

            TransitionFactory<?, ? super TranscodeType> thumbTransitionOptions =
                    thumbnailBuilder.transitionOptions;
            // Apply our transition by default to thumbnail requests but avoid overriding custom options
            // that may have been applied on the thumbnail request explicitly.
            if (thumbnailBuilder.useSpecifiedTransition) {
                thumbTransitionOptions = transitionOptions;
            }

            // The thumbnail's own priority wins if set; otherwise it is one level above the main
            // request, so a LOW main request gives a NORMAL thumbnail.
            Priority thumbPriority = thumbnailBuilder.requestOptions.hasPriority()
                    ? thumbnailBuilder.requestOptions.getPriority() : getNextPriority(priority);


            int thumbOverrideWidth = thumbnailBuilder.requestOptions.getOverrideWidth();
            int thumbOverrideHeight = thumbnailBuilder.requestOptions.getOverrideHeight();
            // Same size rule as for the error request: the thumbnail keeps its own override unless
            // the passed size is valid and its options are not overridable.
            if (Utils.isValidDimensions(overrideWidth, overrideHeight)
                    && !thumbnailBuilder.requestOptions.isOverridable()) {
                thumbOverrideWidth = requestOptions.getOverrideWidth();
                thumbOverrideHeight = requestOptions.getOverrideHeight();
            }

            // Both requests report to this coordinator, which in turn reports to the parent
            // coordinator, possibly an error coordinator.
            ThumbnailRequestCoordinator coordinator =
                    new ThumbnailRequestCoordinator(parentCoordinator);
            Request fullRequest =
                    buildRequestInternal(
                            target,
                            targetListener,
                            requestOptions,
                            coordinator,
                            transitionOptions,
                            priority,
                            overrideWidth,
                            overrideHeight);
            // The flag brackets only the recursive call, so building the full request above cannot
            // trip the guard.
            isThumbnailBuilding = true;
            // Recursively generate thumbnail requests.
            Request thumbRequest = thumbnailBuilder.obtainRequest(target, targetListener, coordinator, thumbTransitionOptions,
                    thumbPriority,
                    thumbOverrideWidth, thumbOverrideHeight, thumbnailBuilder.requestOptions);
            isThumbnailBuilding = false;
            coordinator.setRequests(fullRequest, thumbRequest);
            return coordinator;
        } else if (sizeMultiplier != null) {
            ThumbnailRequestCoordinator coordinator =
                    new ThumbnailRequestCoordinator(parentCoordinator);

            Request fullRequest =
                    buildRequestInternal(
                            target,
                            targetListener,
                            requestOptions,
                            coordinator,
                            transitionOptions,
                            priority,
                            overrideWidth,
                            overrideHeight);

            // Cloned so that applying the multiplier leaves the main request's options unchanged.
            RequestOptions thumbnailOptions =
                    requestOptions.clone()
                            .sizeMultiplier(sizeMultiplier);

            // Same target, listener, transition and override size as the full request; only the
            // options and the raised priority differ.
            Request thumbnailRequest =
                    buildRequestInternal(
                            target,
                            targetListener,
                            thumbnailOptions,
                            coordinator,
                            transitionOptions,
                            getNextPriority(priority),
                            overrideWidth,
                            overrideHeight);

            coordinator.setRequests(fullRequest, thumbnailRequest);
            return coordinator;
        } else {
            // Base case: no thumbnail.
            return buildRequestInternal(
                    target,
                    targetListener,
                    requestOptions,
                    parentCoordinator,
                    transitionOptions,
                    priority,
                    overrideWidth,
                    overrideHeight);
        }
    }

    public final Request buildRequestInternal(Target<TranscodeType> target, RequestListener<TranscodeType> targetListener,
                                           RequestOptions requestOptions, RequestCoordinator requestCoordinator, TransitionFactory<?, ? super TranscodeType> transitionOptions, Priority priority, int overrideWidth, int overrideHeight) {
        // Each leaf gets the builder-level model and requestListener, the per-call target
        // listener, and a transition from transitionOptions.build().
        return SingleRequestFactory.obtain(
                context,
                requestTracker,
                model,
                transcodeClass,
                requestOptions,
                overrideWidth,
                overrideHeight,
                priority,
                target,
                targetListener,
                requestListener,
                requestCoordinator,
                requestTracker.getEngine(),
                transitionOptions.build());
    }
}
