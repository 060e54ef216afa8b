/*
 * Narrows the return type of each chaining method of Glide's RequestBuilder to this class, so a
 * caller can keep chaining options, listeners, thumbnails and load calls without losing the
 * GlideRequest type. Each override only forwards to the parent and casts what it returns. The cast
 * holds as long as the parent hands back this builder or a clone of it, since a clone keeps the
 * runtime class. New instances come from GlideRequests.as through the full constructor and from
 * getDownloadOnlyRequest through the copying one. No state of its own is added.
 */
package com.quavalio.whptjob;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copies another builder's model and options under a new resource class.
     * getDownloadOnlyRequest uses it to turn this request into a File request.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Starts an empty builder bound to the given Glide instance, request manager and context.
     * GlideRequests.as calls this for every resource type.
     */
    GlideRequest(Glide glide, RequestManager requestManager,
                 Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Overridden so the download-only variant is itself a GlideRequest. It copies this builder
     * into a File-typed request and then applies the parent's DOWNLOAD_ONLY_OPTIONS on top, so
     * those options replace any matching ones set earlier.
     */
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Shows the pattern of every method below. The parent applies the change and returns the
        // builder typed as its own class, and the cast restores GlideRequest. @CheckResult flags
        // callers that drop the returned builder, which may be a copy rather than this object.
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        // Chooses which of the source data and the decoded result are written to the disk cache
        // for this request.
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.priority(priority);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> fallback(Drawable drawable) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> fallback(int resourceId) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> error(Drawable drawable) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.error(drawable);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> error(int resourceId) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.theme(theme);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * Fixes the target size in pixels instead of waiting for the target view to be measured. For
     * example, override(200, 100) asks for a 200 by 100 result.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * The single-value form uses the same size for both sides, so override(64) behaves like
     * override(64, 64).
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> override(int size) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.override(size);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> signature(Key signature) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.signature(signature);
    }

    /**
     * The generic Y ties the value's type to the option's type at compile time, so set rejects a
     * value that does not match the option.
     */
    @Override
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y y) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.set(option, y);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> decode(Class<?> clazz) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> frame(long value) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.frame(value);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> format(DecodeFormat format) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.format(format);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    /**
     * The value is in milliseconds and limits how long a network fetch may take before the load
     * fails.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> timeout(int value) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.timeout(value);
    }

    /**
     * The optional variants apply the transformation only to resource types that have one
     * registered and skip the rest instead of failing. The plain forms such as centerCrop require
     * a match.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.fitCenter();
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.centerInside();
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.circleCrop();
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> transform(final Transformation<Bitmap> transformation) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.transform(transformation);
    }

    /**
     * The varargs form combines several bitmap transformations into one, applied in the order
     * given.
     */
    @Override
    @SuppressWarnings("unchecked")
    @CheckResult
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Override
    @SuppressWarnings("unchecked")
    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> transforms(
            Transformation<Bitmap>... transformations) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * The class-keyed form registers the transformation for resources of type Y only, leaving
     * other resource types untouched.
     */
    @Override
    @CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> clazz,
                                                             Transformation<Y> transformation) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
    }

    @Override
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transform(Class<Y> clazz,
                                                     Transformation<Y> transformation) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.transform(clazz, transformation);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.dontTransform();
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.dontAnimate();
    }

    /**
     * Merges another option set into this builder. Fields set in toApply replace the ones already
     * here, and fields it leaves unset keep their current values.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> toApply) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.apply(toApply);
    }

    /**
     * The lower-bounded wildcard lets transition options written for a supertype of TranscodeType
     * be reused on this request.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> transition(
            TransitionOptions<?, ? super TranscodeType> options) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.transition(options);
    }

    /**
     * listener drops any listeners added before and keeps only this one, whereas addListener below
     * appends. Calling listener after addListener therefore loses the earlier listeners.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.listener(listener);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.addListener(listener);
    }

    /**
     * The given builder is started only when this request fails.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> error(
            RequestBuilder<TranscodeType> builder) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.error(builder);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(
            RequestBuilder<TranscodeType> builder) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    @Override
    @SafeVarargs
    @CheckResult
    public final GlideRequest<TranscodeType> thumbnail(
            RequestBuilder<TranscodeType>... builders) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    /**
     * Loads a thumbnail at this fraction of the target size. For example, 0.25 on a 400-pixel
     * target asks for a 100-pixel thumbnail.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Takes any model. The registered loaders decide at load time whether that model can be
     * fetched.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(Object model) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(Bitmap bitmap) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(Drawable drawable) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(String string) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(File file) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * Deprecated in the parent. It still returns a GlideRequest, so URL callers keep chaining.
     */
    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> load(URL url) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(byte[] model) {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * The return type is narrowed so a copied builder stays a GlideRequest. This lets one base
     * request be copied and varied without changing the original.
     */
    @Override
    @SuppressWarnings("CheckResult")
    public GlideRequest<TranscodeType>clone() {
        return (com.quavalio.whptjob.GlideRequest<TranscodeType>) super.clone();
    }
}
