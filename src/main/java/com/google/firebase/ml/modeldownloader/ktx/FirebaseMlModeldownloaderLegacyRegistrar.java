package com.google.firebase.ml.modeldownloader.ktx;

import androidx.annotation.Keep;

import com.google.firebase.components.ComponentRegistrar;

import registry.ComponentEntry;

import java.util.List;

import builders.ListBuilder;

import versioning.VersionComponents;

@Keep
public final class FirebaseMlModeldownloaderLegacyRegistrar implements ComponentRegistrar {
    @Override
    public List<ComponentEntry> getComponents() {
        // Contributes a single library name and version entry and no other components.
        return ListBuilder.of(VersionComponents.create("firebase-ml-modeldownloader-ktx", "24.2.3"));
    }
}
