/*
 * A stateless Function0 singleton whose invoke returns the fixed string "SettingsFragment";
 * SettingsFragment's constructor hands the shared instance to LazyKt.lazy, so invoke runs only if
 * that lazy value is read.
 */
package com.cyneren.pro.fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the fragment's tag to its lazy delegate
public final class SettingsFragmentTag extends Lambda<Object> implements Function0<Object>
{
    public static final SettingsFragmentTag instance = new SettingsFragmentTag();

    public SettingsFragmentTag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "SettingsFragment";
    }
}
