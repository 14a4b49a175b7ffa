/*
 * Converts between application content and the encoded ciphertext that the network layer sends.
 * compressAndEncrypt packs a token and the content into one array, gzips it, encrypts it with
 * Cryptor and encodes the ciphertext as raw bytes, lowercase hex text or Base64, as the
 * CryptMethod's convert field says. decryptAndDecompress reverses the encoding, decrypts and
 * gunzips, and returns the decompressed bytes with no unpacking step. A null from the decode,
 * decrypt, compress or encrypt step makes the method return null.
 */
package com.cyneren.pro.network.crypt;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

public class SecurityHelper {

    public static byte[] decryptAndDecompress(byte[] encryptedData, String strKey,
                                              String strIv, CryptMethod cryptMethod) {
        byte[] origin = null;
        byte[] preencrypt = null;
        switch (cryptMethod.convert) {
            case Cryptor.BYTES:
                preencrypt = encryptedData;
                break;
            case Cryptor.HEX:
                // Hex mode expects the input bytes to be UTF-8 hex text; for example, the six
                // bytes "0a1bff" decode to 0x0a 0x1b 0xff, and empty text gives null.
                String hexString = new String(encryptedData, StandardCharsets.UTF_8);
                preencrypt = hexStringToBytes(hexString);
                break;
            case Cryptor.BASE64:
                preencrypt = Base64.decode(encryptedData, Base64.DEFAULT);
                break;
        }

        if (preencrypt == null)
            return null;

        byte[] decrypt = Cryptor.decrypt(preencrypt, strKey, strIv, cryptMethod);
        if (decrypt != null) {
            origin = Compressor.gzDecompress(decrypt);
            Log.e("Iron Proxy",
                    "decryptAndDecompress() origin length=" + (origin != null ? origin.length : 0));
        }

        return origin;
    }

    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input gives null, which makes compressAndEncrypt return null in hex mode.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF maps a negative byte into 0 to 255, so -3 becomes 253, or "fd"; a
            // value below 16, such as 5, gives "5" and is padded to "05".
            String hex = Integer.toHexString(src[i] & 0xFF);
            hex = hex.toLowerCase();
            if (hex.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hex);
        }
        return stringBuilder.toString();
    }

    public static byte[] compressAndEncrypt(String tokenOrPubKey, String content, String strKey,
                                            String strIv, CryptMethod cryptMethod) {
        byte[] pack = packageData(tokenOrPubKey, content);
        byte[] compress = Compressor.gzCompress(pack);
        if (compress == null)
            return null;

        byte[] encrypt = Cryptor.encrypt(compress, strKey, strIv, cryptMethod);
        if (encrypt == null)
            return null;

        String hexString = bytesToHexString(encrypt);
        byte[] encryptedData = null;
        switch (cryptMethod.convert) {
            case Cryptor.BYTES:
                encryptedData = encrypt;
                break;
            case Cryptor.HEX:
                if (hexString != null)
                    encryptedData = hexString.getBytes(StandardCharsets.UTF_8);
                break;
            case Cryptor.BASE64:
                encryptedData = Base64.encode(encrypt, Base64.DEFAULT);
                break;
        }

        return encryptedData;
    }

    private static byte[] hexStringToBytes(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return null;
        }
        hexString = hexString.toLowerCase();
        // Two hex characters make one byte, so "abc" gets a one-byte array holding 0xab, and the
        // trailing c is dropped.
        final byte[] byteArray = new byte[hexString.length() >> 1];
        int index = 0;
        for (int i = 0; i < hexString.length(); i++) {
            // index moves two characters per byte, so this check ends the loop once fewer than two
            // characters remain; for "0a1b" it returns after filling bytes 0 and 1, when index
            // reaches 4.
            if (index > hexString.length() - 2) {
                return byteArray;
            }
            byte highDit = (byte) (Character.digit(hexString.charAt(index), 16) & 0xFF);
            byte lowDit = (byte) (Character.digit(hexString.charAt(index + 1), 16) & 0xFF);
            // The high nibble moves into the top four bits and the low nibble is ORed in, so 'f'
            // and 'f' give 0xff.
            byteArray[i] = (byte) (highDit << 4 | lowDit);
            index += 2;
        }
        return byteArray;
    }

    // Layout: [token length][token bytes][content bytes]
    private static byte[] packageData(String tokenOrPubKey, String content) {
        // Both strings are encoded with the platform default charset, while keys and hex text use
        // UTF-8.
        byte[] contentBytes = content.getBytes();
        byte[] tokenOrPubKeys = tokenOrPubKey.getBytes();
        // The length takes one byte: a longer token would be split at the wrong place.
        if (tokenOrPubKeys.length > 255) {
            throw new IllegalArgumentException("token longer than 255 bytes: " + tokenOrPubKeys.length);
        }
        byte[] pack = new byte[1 + tokenOrPubKeys.length + contentBytes.length];

        // For example, token "abc" and content "hi" give the six bytes 3, a, b, c, h, i. A length
        // from 128 to 255 is stored as its low eight bits, which Java reads as a negative byte.
        pack[0] = (byte) tokenOrPubKeys.length;
        System.arraycopy(tokenOrPubKeys, 0, pack, 1, tokenOrPubKeys.length);
        System.arraycopy(contentBytes, 0, pack, 1 + tokenOrPubKeys.length, contentBytes.length);

        return pack;
    }
}
