/*
 * Names each cipher transformation together with the ciphertext encoding (BYTES, HEX or BASE64)
 * that SecurityHelper applies. The constructor splits the transformation on slashes, and
 * getAlgorithm and getGroup return its first and second parts.
 */
package com.cyneren.pro.network.crypt;

@SuppressWarnings("unused")
public enum CryptMethod {

    AES_ECB_BYTES("AES/ECB/PKCS5Padding", "BYTES"),
    AES_ECB_HEX("AES/ECB/PKCS5Padding", "HEX"),
    AES_ECB_BASE64("AES/ECB/PKCS5Padding", "BASE64"),

    DES_ECB_HEX("DES/ECB/PKCS5Padding", "HEX"),
    DES_ECB_BASE64("DES/ECB/PKCS5Padding", "BASE64"),

    DES_CBC_HEX("DES/CBC/PKCS5Padding", "HEX"),
    DES_CBC_BASE64("DES/CBC/PKCS5Padding", "BASE64");

    public final String convert;
    public final String method;
    private final String[] split;

    CryptMethod(String method, String convert) {
        this.convert = convert;
        this.method = method;
        // For "DES/CBC/PKCS5Padding" this gives DES, CBC and PKCS5Padding.
        split = method.split("/");
    }

    public String getAlgorithm() {
        return split[0];
    }

    public String getGroup() {
        return split[1];
    }
}
