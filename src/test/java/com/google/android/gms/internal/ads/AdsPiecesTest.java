/*
 * Checks classes with short names in the ads internal package through their observable results
 * only. The first test expects that running II over DB and then mI records 1008 and then 1016 on
 * owner.u.p, with event values 1 and 0, while mI paired with a final 0 fails. The second expects
 * each Il.h() call to build a new tj whose fields are the very instances supplied, and the third
 * fixes which argument types lI.g accepts.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsPiecesTest {
    @Test
    public void decoderInitReachesPlayerDispatcher() {
        yH owner = new yH();
        new II(new DB(owner), "decoder", 1L, 2L, 0).run();
        new II(new mI(owner), "decoder", 1L, 2L, 1).run();
        assertEquals(Arrays.asList(1008, 1016), owner.u.p.codes);
        assertEquals(1, owner.u.p.events.get(0).a);
        assertEquals(0, owner.u.p.events.get(1).a);
        // The same mI with a final argument of 0 instead of 1 is expected to fail with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> new II(new mI(owner), "decoder", 1L, 2L, 0).run());
    }

    @Test
    public void factoryAssemblesNewComponentEachCall() {
        Context context = RuntimeEnvironment.getApplication();
        // The executor is created here and shut down at the end, so its thread does not outlive
        // the test.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        rd rdValue = new rd();
        Object qt = new Object();
        Il factory = new Il(() -> context, Al::new, C3_2::new, new of(rdValue), k5::new, new Oh(qt), Ql::new, sm::new,
                () -> executor, Lm::new, Mu::new, kv::new, fp::new, gm::new);
        tj first = factory.h();
        tj second = factory.h();
        // Two calls give distinct objects with distinct b fields, while context, rd value, qt and
        // executor are the exact instances that were passed in.
        assertNotSame(first, second);
        assertNotSame(first.b, second.b);
        assertSame(context, first.a);
        assertSame(rdValue, first.d);
        assertSame(base.InstanceSource.get(), first.e);
        assertSame(vd.a, first.g);
        assertSame(qt, first.h);
        assertSame(executor, first.k);
        assertNotNull(first.p);
        executor.shutdown();
    }

    @Test
    public void callbackChecksValueType() {
        new lI().g(new hI());
        new lI(0).g(new hI());
        // A String argument, or a plain Object on an lI built with an Object, is expected to be
        // rejected with ClassCastException.
        assertThrows(ClassCastException.class, () -> new lI().g("x"));
        assertThrows(ClassCastException.class, () -> new lI(new Object()).g(new Object()));
    }
}
