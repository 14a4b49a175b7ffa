// Stand-in for the native key library androidUtil behind com.alnonor.aescrypt.CryptTools: its getters
// read the keys and signature from keys.properties and the default config from default-config.json,
// in the data directory shared with the backend stand-in (system property backend.data, default stubs/backend).
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

// Reads the whole file name from the data directory; NULL when it cannot be read.
static char *readData(JNIEnv *env, const char *name) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, sys, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring dirValue = (jstring) (*env)->CallStaticObjectMethod(env, sys, getProperty,
            (*env)->NewStringUTF(env, "backend.data"), (*env)->NewStringUTF(env, "stubs/backend"));
    const char *dir = (*env)->GetStringUTFChars(env, dirValue, NULL);
    char path[4096];
    snprintf(path, sizeof path, "%s/%s", dir, name);
    (*env)->ReleaseStringUTFChars(env, dirValue, dir);
    FILE *file = fopen(path, "rb");
    if (file == NULL) return NULL;
    fseek(file, 0, SEEK_END);
    long size = ftell(file);
    rewind(file);
    char *text = malloc(size + 1);
    text[fread(text, 1, size, file)] = 0;
    fclose(file);
    return text;
}

// The value of "key=value" in keys.properties; null when absent.
static jstring keyValue(JNIEnv *env, const char *key) {
    char *text = readData(env, "keys.properties");
    jstring result = NULL;
    size_t keyLength = strlen(key);
    for (char *line = text; line != NULL && *line; line += strcspn(line, "\n"), line += *line == '\n') {
        if (strncmp(line, key, keyLength) == 0 && line[keyLength] == '=') {
            char *value = line + keyLength + 1;
            value[strcspn(value, "\r\n")] = 0;
            result = (*env)->NewStringUTF(env, value);
            break;
        }
    }
    free(text);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_alnonor_aescrypt_CryptTools_getClientKey(JNIEnv *env, jclass type) {
    return keyValue(env, "client_key");
}

JNIEXPORT jstring JNICALL Java_com_alnonor_aescrypt_CryptTools_getServerKey(JNIEnv *env, jclass type) {
    return keyValue(env, "server_key");
}

JNIEXPORT jstring JNICALL Java_com_alnonor_aescrypt_CryptTools_getSignature(JNIEnv *env, jclass type) {
    return keyValue(env, "signature");
}

JNIEXPORT jstring JNICALL Java_com_alnonor_aescrypt_CryptTools_getDefaultConfig(JNIEnv *env, jclass type) {
    char *text = readData(env, "default-config.json");
    jstring result = text == NULL ? NULL : (*env)->NewStringUTF(env, text);
    free(text);
    return result;
}
