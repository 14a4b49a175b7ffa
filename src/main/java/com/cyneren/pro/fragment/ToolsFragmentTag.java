/*
 * A stateless Function0 singleton whose invoke returns the fixed string "ToolsFragment";
 * ToolsFragment's constructor hands this shared instance to LazyKt.lazy.
 */
package com.cyneren.pro.fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the fragment's tag to its lazy delegate
public final class ToolsFragmentTag extends Lambda<Object> implements Function0<Object>
{
    public static final ToolsFragmentTag instance = new ToolsFragmentTag();

    public ToolsFragmentTag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "ToolsFragment";
    }
}
