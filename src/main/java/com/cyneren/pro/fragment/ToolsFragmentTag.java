package com.cyneren.pro.fragment;

import ya.a_2;

import za.h_2;

// Supplies the fragment's tag to its lazy delegate
public final class ToolsFragmentTag extends h_2 implements a_2
{
    public static final ToolsFragmentTag instance = new ToolsFragmentTag();

    public ToolsFragmentTag() {
        super(0);
    }

    @Override
    public final Object g() {
        return "ToolsFragment";
    }
}
