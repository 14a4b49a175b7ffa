/*
 * Converts between JSON text and Java objects with Gson. fromJson binds a whole document to one
 * class and rejects trailing content. parseStringList parses a JSON array into a list of strings.
 * toJson serialises an object while leaving out any field named MEDIA_LOCAL_PATH. Each call builds
 * a fresh Gson, so no state is shared between calls.
 */
package app.tracking;

import com.google.gson.FieldAttributes;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ExclusionStrategy;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import com.google.gson.internal.Primitives;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class JsonUtils {

    /**
     * Null input returns null. A document such as "{} {}" fails after binding because the reader
     * is not at END_DOCUMENT.
     */
    public static <T> T fromJson(String string, Class<T> cls) {
        Gson gson = new Gson();
        Object result;
        if (string == null) {
            result = null;
        } else {
            StringReader stringReader = new StringReader(string);
            JsonReader jsonReader = new JsonReader(stringReader);
            // The reader is left strict, and that governs the trailing-content peek below.
            jsonReader.setLenient(false);
            result = gson.fromJson(jsonReader, cls);
            // A null result skips the trailing-content check.
            if (result != null) {
                try {
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // Primitives.wrap maps a primitive class such as int.class to Integer.class, so the cast
        // succeeds on the boxed value Gson returns.
        Class wrapper = Primitives.wrap(cls);
        return (T) (wrapper != null ? wrapper : cls).cast(result);
    }

    public static ArrayList parseStringList(String string) {
        // Null or empty text returns null, not an empty list.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        Gson gson = new Gson();
        ArrayList list = new ArrayList<>();
        StringReader stringReader = new StringReader(string);
        JsonElement element;
        try {
            JsonReader jsonReader = new JsonReader(stringReader);
            element = JsonParser.parseReader(jsonReader);
            // A JsonNull root skips the trailing check and then fails the array test below with
            // IllegalStateException.
            if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        // The text ["a","b"] gives the list [a, b], while {} throws here.
        if (!(element instanceof JsonArray)) {
            throw new IllegalStateException("This is not a JSON Array.");
        }
        for (JsonElement item : (JsonArray) element) {
            // Each element is read by Gson as a String, so a number such as 1 comes back as "1"
            // and a JSON null element becomes a null entry.
            Object value = item == null ? null : gson.fromJson(item, String.class);
            Class type = Primitives.wrap(String.class);
            if (type == null) {
                type = String.class;
            }
            list.add(type.cast(value));
        }
        return list;
    }

    public static String toJson(Object object) {
        // The DEFAULT long policy and IDENTITY naming are Gson's defaults, so the exclusion
        // strategy is what makes this output differ from that of a plain Gson.
        GsonBuilder builder = new GsonBuilder();
        LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        ExclusionStrategy[] strategies = new ExclusionStrategy[1];
        // Leaves out fields named MEDIA_LOCAL_PATH
        ExclusionStrategy skipLocalPath = new ExclusionStrategy() {
            @Override
            public final boolean shouldSkipField(FieldAttributes attributes) {
                // Matches by field name on any class, so a field with that name inside a nested
                // object is left out as well.
                return attributes.getName().equals("MEDIA_LOCAL_PATH");
            }

            @Override
            public final boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };
        int i = 0;
        strategies[0] = skipLocalPath;
        // Registers the single strategy for both serialisation and deserialisation.
        while (i < 1) {
            ExclusionStrategy strategy = strategies[i];
            // Both strategy lists are replaced with new ArrayList copies before the strategy is
            // added, so the lists of Excluder.DEFAULT are not appended to.
            builder.addSerializationExclusionStrategy(strategy);
            builder.addDeserializationExclusionStrategy(strategy);
            i++;
        }
        ArrayList allFactories = new ArrayList<>();
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        allFactories.addAll(hierarchyFactories);
        return builder.setLongSerializationPolicy(longPolicy).setFieldNamingPolicy(namingPolicy).create().toJson(object);
    }
}
