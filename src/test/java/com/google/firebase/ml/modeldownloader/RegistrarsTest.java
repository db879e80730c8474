/*
 * Checks the component registrars of the model downloader library. Both KTX registrars are
 * expected to contribute nothing, while the legacy registrar contributes exactly one component
 * whose factory yields a library version entry with the name and version given in the string
 * below.
 */
package com.google.firebase.ml.modeldownloader;

import static org.junit.Assert.*;

import com.google.firebase.components.Component;
import com.google.firebase.ml.modeldownloader.ktx.FirebaseMlModeldownloaderLegacyRegistrar;

import java.util.List;

import org.junit.Test;

public class RegistrarsTest {
    @Test
    public void registrarsContributeOnlyTheLibraryVersion() {
        assertTrue(new FirebaseMlModelDownloaderKtxRegistrar().getComponents().isEmpty());
        assertTrue(new com.google.firebase.ml.modeldownloader.ktx.FirebaseMlModelDownloaderKtxRegistrar().getComponents().isEmpty());
        List<Component<?>> components = new FirebaseMlModeldownloaderLegacyRegistrar().getComponents();
        assertEquals(1, components.size());
        // The factory is given a null container, so it must build the version entry without
        // reading from it.
        Object version = components.get(0).getFactory().create(null);
        assertEquals("LibraryVersion{libraryName=firebase-ml-modeldownloader-ktx, version=24.2.3}", version.toString());
    }
}
