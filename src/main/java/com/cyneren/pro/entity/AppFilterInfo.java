/*
 * Pairs an installed package's PackageInfo with a mutable checked flag. The constructor and setter
 * both pass PackageInfo through Intrinsics null checks, which throw on null, so getPackageInfo
 * never returns null; the flag has no such rule.
 */
package com.cyneren.pro.entity;

import android.content.pm.PackageInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AppFilterInfo {

    private PackageInfo packageInfo;
    private boolean isCheck;
    public AppFilterInfo(PackageInfo packageInfo, boolean isCheck) {
        super();
        Intrinsics.checkNotNullParameter(packageInfo, "packageInfo");
        this.packageInfo = packageInfo;
        this.isCheck = isCheck;
    }

    public PackageInfo getPackageInfo() {
        return this.packageInfo;
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    public void setCheck(boolean  isCheck) {
        this.isCheck = isCheck;
    }

    public void setPackageInfo(PackageInfo  packageInfo) {
        Intrinsics.checkNotNullParameter(packageInfo, "<set-?>");
        this.packageInfo = packageInfo;
    }
}
