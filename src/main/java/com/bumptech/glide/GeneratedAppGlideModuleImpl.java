package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.veltator.zhihuiyun.util.GlideUtils;

import java.util.Collections;
import java.util.Set;

/**
 * The app module that Glide's annotation processor would write for GlideUtils (Glide looks it up
 * by this name): it applies GlideUtils and makes Glide.with hand out the app's GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideUtils appGlideModule;

    public GeneratedAppGlideModuleImpl() {
        // One GlideUtils instance backs all three module hooks, so options, components and
        // manifest parsing come only from GlideUtils.
        appGlideModule = new GlideUtils();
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
        // Returns an empty set, so no module is excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call; it holds no state, so any two are interchangeable.
        return new GeneratedRequestManagerFactory();
    }
}
