/*
 * Supplies the no-argument factory that ActivityLauncher's Lazy invokes once to build its shared
 * instance; the 0 passed to Lambda is the arity matching Function0.
 */
package com.cyneren.pro.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceInitializer extends Lambda implements Function0 {
    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    public InstanceInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ActivityLauncher();
    }
}
