package com.google.firebase.ml.modeldownloader;

import kotlin.collections.CollectionsKt;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public final class FirebaseMlModelDownloaderKtxRegistrar implements ComponentRegistrar {
    @Override
    public final List getComponents() {
        // Builds no components here and returns whatever CollectionsKt.emptyList() holds.
        return CollectionsKt.emptyList();
    }
}
