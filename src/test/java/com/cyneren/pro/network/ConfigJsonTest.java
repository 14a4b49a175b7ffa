/*
 * Reads the backend's config.json from the directory named by the backend.data system property. It
 * checks that the app's JSON helper parses it, survives a serialize-and-parse round trip, and
 * rejects malformed input. Media is a small bean used to check which fields toJson writes.
 */
package com.cyneren.pro.network;

import static org.junit.Assert.*;

import app.tracking.JsonUtils;
import com.cyneren.pro.entity.ConfigData;
import com.google.gson.JsonParseException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class ConfigJsonTest {
    static class Media {
        String MEDIA_LOCAL_PATH = "/sdcard/clip.mp4";
        String name = "clip";
        Long size;
    }

    // Rule: the backend's config parses into ConfigData and survives the app's store round trip; trailing content is refused; toJson leaves out MEDIA_LOCAL_PATH.
    @Test
    public void configParsing() throws Exception {
        String json = Files.readString(Path.of(System.getProperty("backend.data"), "config.json"));
        ConfigData config = JsonUtils.fromJson(json + "\n ", ConfigData.class);
        assertEquals(4, config.getAdConfigList().size());
        assertEquals("start", config.getAdConfigList().get(0).getLocalAd());
        assertEquals(10, config.getAdConfigList().get(0).getAdvInner().get(0).getAdWeight());
        assertEquals(2, config.getConnctTypes().get(0).getTacticsConn().get(1).getStrategyType());
        assertEquals(30, config.getGetObtainGapTime());
        assertEquals("US", config.getConnectFirstCountry());
        // Values read only from the re-parsed copy show that they pass through toJson and fromJson
        // unchanged.
        ConfigData stored = JsonUtils.fromJson(JsonUtils.toJson(config), ConfigData.class);
        assertEquals(15, stored.getConnectMaxTimeLimit());
        assertEquals("standin/report-nav", stored.getAdConfigList().get(3).getAdvInner().get(0).getAd_place());
        assertThrows(JsonParseException.class, () -> JsonUtils.fromJson(json + "{}", ConfigData.class));
        assertThrows(JsonParseException.class, () -> JsonUtils.fromJson("{\"getObtainGapTime\":", ConfigData.class));
        // A null input returns null rather than throwing.
        assertNull(JsonUtils.fromJson(null, ConfigData.class));
        assertEquals("{\"name\":\"clip\"}", JsonUtils.toJson(new Media()));
    }
}
