/*
 * Registers one library version component for firebase-ml-modeldownloader-ktx with its version
 * string. @Keep stops code shrinkers from removing or renaming the class.
 */
package com.google.firebase.ml.modeldownloader.ktx;

import kotlin.collections.CollectionsKt;

import androidx.annotation.Keep;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;

import java.util.List;

import com.google.firebase.platforminfo.LibraryVersionComponent;

@Keep
public final class FirebaseMlModeldownloaderLegacyRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return CollectionsKt.listOf(LibraryVersionComponent.create("firebase-ml-modeldownloader-ktx", "24.2.3"));
    }
}
