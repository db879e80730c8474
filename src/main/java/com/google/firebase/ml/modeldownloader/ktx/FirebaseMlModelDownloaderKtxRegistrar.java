package com.google.firebase.ml.modeldownloader.ktx;

import kotlin.collections.CollectionsKt;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public final class FirebaseMlModelDownloaderKtxRegistrar implements ComponentRegistrar {
    @Override
    public final List getComponents() {
        // Same as the other registrar: it returns CollectionsKt.emptyList() unchanged.
        return CollectionsKt.emptyList();
    }
}
