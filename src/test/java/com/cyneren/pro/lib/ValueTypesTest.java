/*
 * Plain JUnit tests of small value types: stack trace trimming configured through a settings
 * object, a config pair, field descriptor equality, CAM16 colour conversion and its round trip,
 * and file size formatting.
 */
package com.cyneren.pro.lib;

import static org.junit.Assert.*;

import app.color.Cam16;
import app.color.ColorEnvironment;
import app.descriptor.FieldDescriptor;
import app.model.pair.ConfigPair;
import app.proxy.ProxyConfig;
import app.settings.SettingsHolder;
import app.trace.Config;
import app.trace.DefaultSettings;
import app.trace.Flags;
import app.trace.StackTraceTrimmer;
import app.tracking.FileSizeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;

public class ValueTypesTest {
    // StackTraceTrimmer keeps the head and the tail of a long trace, a short one as is; ConfigPair holds its config.
    @Test
    public void traceTrimmer() {
        StackTraceElement[] trace = new StackTraceElement[10];
        for (int i = 0; i < trace.length; i++) trace[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        // A limit of 5 on 10 frames keeps three head frames (0 to 2) and two tail frames (8 and
        // 9). The no-argument trimmer returns the very same array.
        StackTraceTrimmer trimmer = new DefaultSettings(0, new Config(), new StackTraceTrimmer(5), new Flags(true, false)).getTrimmer();
        assertEquals(List.of(trace[0], trace[1], trace[2], trace[8], trace[9]), List.of(trimmer.trim(trace)));
        assertSame(trace, new StackTraceTrimmer().trim(trace));
        ProxyConfig proxy = new ProxyConfig();
        assertSame(proxy, new ConfigPair(proxy, new SettingsHolder()).first);
    }

    // FieldDescriptor equality and hash follow the name and the whole property map.
    @Test
    public void fieldDescriptorEquality() {
        Map<Class<?>, Object> props = Map.of(String.class, "s");
        FieldDescriptor id = new FieldDescriptor("id", props);
        // Property maps are compared by content, so a HashMap copy of Map.of gives an equal
        // descriptor with an equal hash.
        assertEquals(id, new FieldDescriptor("id", new HashMap<>(props)));
        assertEquals(id.hashCode(), new FieldDescriptor("id", new HashMap<>(props)).hashCode());
        assertNotEquals(id, FieldDescriptor.of("id"));
        assertNotEquals(id, new FieldDescriptor("other", props));
        // of("id") equals a descriptor with an empty property map but not one holding a String
        // property.
        assertEquals(FieldDescriptor.of("id"), new FieldDescriptor("id", new HashMap<>()));
        // toString lists the property values only, without their class keys.
        assertEquals("FieldDescriptor{name=id, properties=[s]}", id.toString());
    }

    // Cam16 converts sRGB red to its CAM16 hue, chroma and lightness, and colours back exactly.
    @Test
    public void cam16Conversion() {
        Cam16 red = Cam16.fromInt(0xFFFF0000);
        assertEquals(27.41, red.hue, 0.05);
        assertEquals(113.36, red.chroma, 0.05);
        assertEquals(46.45, red.lightness, 0.05);
        // Rebuilding from lightness, chroma and hue must give the same a* and b* within 0.01.
        Cam16 jch = Cam16.fromJch(red.lightness, red.chroma, red.hue);
        assertEquals(red.aStar, jch.aStar, 0.01);
        assertEquals(red.bStar, jch.bStar, 0.01);
        // The primaries, grey, white, black and one mixed colour must all come back as the
        // identical ARGB int. The hex string names the colour that fails.
        for (int color : new int[] {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF808080, 0xFFFFFFFF, 0xFF000000, 0xFF123456}) {
            assertEquals(Integer.toHexString(color), color, Cam16.fromInt(color).toInt(ColorEnvironment.DEFAULT));
        }
    }

    // FileSizeFormatter picks B, KB, MB or GB (1024-based, two decimals) and refuses negatives.
    @Test
    public void fileSizes() {
        // Fixes a US locale for the whole JVM so that decimals use a point.
        Locale.setDefault(Locale.US);
        assertEquals("shouldn't be less than zero!", FileSizeFormatter.formatFileSize(-1));
        assertEquals("1023.00B", FileSizeFormatter.formatFileSize(1023));
        // 1023 stays in bytes; 1536 / 1024 = 1.5 gives "1.50KB"; 1 << 20 is one MB. 3L << 30 is
        // shifted as a long so the GB value doesn't overflow an int.
        assertEquals("1.50KB", FileSizeFormatter.formatFileSize(1536));
        assertEquals("1.00MB", FileSizeFormatter.formatFileSize(1 << 20));
        assertEquals("3.00GB", FileSizeFormatter.formatFileSize(3L << 30));
    }
}
