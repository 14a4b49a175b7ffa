// Stand-in for Adjust's LogLevel (spelled as the SDK spells it).
package com.adjust.sdk;

public enum LogLevel {
    SUPRESS
}
