/*
 * Forwards each of Glide's start-up hooks to the one MyAppGlideModule made in the constructor:
 * applyOptions, registerComponents and isManifestParsingEnabled only call through to it. The
 * RequestManager factory it supplies builds GlideRequests instances. That is what lets
 * GlideApp.with cast the result of Glide.with, because request managers built through this factory
 * are GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.quavalio.whptjob.GlideRequests;
import com.quavalio.whptjob.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The glue Glide looks up by this name at start (its annotation processor would write it): it
 * applies MyAppGlideModule and makes every RequestManager a GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Nothing is excluded, so any modules Glide finds through manifest parsing stay in use
        // whenever the delegate turns parsing on.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // A new GlideRequests is made on each call, holding the lifecycle and tree node
                // that Glide passes in for the host being served.
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
