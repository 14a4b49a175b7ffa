package app.tracking;

import a6.me;

import android.text.TextUtils;

import c9.k_2;
import c9.m_2;
import c9.n;
import c9.o_2;
import c9.r_2;
import c9.u_2;
import c9.v_2;

import e9.j_2;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class JsonUtils {

    /**
     * Null input returns null without parsing. The cast uses the class mapped from cls in j_2.a
     * when there is one, otherwise cls itself.
     */
    public static <T> T fromJson(String string, Class<T> cls) {
        c9.d_2 gson = new c9.d_2();
        Object result;
        if (string == null) {
            result = null;
        } else {
            StringReader stringReader = new StringReader(string);
            i9.a_2 jsonReader = new i9.a_2(stringReader);
            jsonReader.b = false;
            result = gson.b(jsonReader, cls);
            // The trailing-content check runs only for a non-null result. Failing it throws with
            // the "not fully consumed" message.
            if (result != null) {
                try {
                    if (jsonReader.q0() != 10) {
                        throw new n("JSON document was not fully consumed.");
                    }
                } catch (i9.d_2 e) {
                    throw new u_2(e);
                } catch (IOException e) {
                    throw new n(e);
                }
            }
        }
        Map wrappers = j_2.a;
        Class wrapper = (Class) wrappers.get(cls);
        return (T) (wrapper != null ? wrapper : cls).cast(result);
    }

    /**
     * Null or empty input returns null, not an empty list. A top-level value that is not a k_2
     * throws IllegalStateException. Null items are added as null.
     */
    public static ArrayList parseStringList(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        c9.d_2 gson = new c9.d_2();
        ArrayList list = new ArrayList<>();
        StringReader stringReader = new StringReader(string);
        m_2 element;
        try {
            i9.a_2 jsonReader = new i9.a_2(stringReader);
            element = r_2.g(jsonReader);
            // The trailing-content check is skipped when the parsed element is an o_2.
            if (!(element instanceof o_2) && jsonReader.q0() != 10) {
                throw new u_2("Did not consume the entire document.");
            }
        } catch (i9.d_2 e) {
            throw new u_2(e);
        } catch (IOException e) {
            throw new n(e);
        } catch (NumberFormatException e) {
            throw new u_2(e);
        }
        if (!(element instanceof k_2)) {
            throw new IllegalStateException("This is not a JSON Array.");
        }
        for (m_2 item : (k_2) element) {
            Object value = item == null ? null : gson.b(new f9.e_2(item), String.class);
            Class type = (Class) j_2.a.get(String.class);
            if (type == null) {
                type = String.class;
            }
            list.add(type.cast(value));
        }
        return list;
    }

    /**
     * Builds a new serializer on every call. Its exclusion adds one strategy that skips any field
     * named MEDIA_LOCAL_PATH, in both the serialization and deserialization lists.
     */
    public static String toJson(Object object) {
        e9.f_2 excluder = e9.f_2.x;
        v_2 longPolicy = v_2.DEFAULT;
        c9.b_2 namingPolicy = c9.b_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        c9.a_2[] strategies = new c9.a_2[1];
        // Leaves out fields named MEDIA_LOCAL_PATH
        c9.a_2 skipLocalPath = new c9.a_2() {
            @Override
            public final boolean a(me attributes) {
                return ((Field) attributes.b).getName().equals("MEDIA_LOCAL_PATH");
            }

            @Override
            public final void b() {
            }
        };
        int i = 0;
        strategies[0] = skipLocalPath;
        while (i < 1) {
            c9.a_2 strategy = strategies[i];
            // Both strategy lists are replaced with new ArrayList copies before the strategy is
            // added, so the lists reachable from e9.f_2.x are not appended to.
            e9.f_2 copy = excluder.clone();
            ArrayList serializationStrategies = new ArrayList<>(excluder.d);
            copy.d = serializationStrategies;
            serializationStrategies.add(strategy);
            ArrayList deserializationStrategies = new ArrayList<>(excluder.w);
            copy.w = deserializationStrategies;
            deserializationStrategies.add(strategy);
            i++;
            excluder = copy;
        }
        // factories and hierarchyFactories are both empty here, so allFactories is empty.
        ArrayList allFactories = new ArrayList<>();
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        allFactories.addAll(hierarchyFactories);
        return new c9.d_2(excluder, namingPolicy, instanceCreators, true, longPolicy, allFactories).f(object);
    }
}
