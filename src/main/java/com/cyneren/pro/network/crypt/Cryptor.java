/*
 * Encrypts or decrypts a whole byte array in one doFinal call, using the transformation that a
 * CryptMethod names. encrypt and decrypt first check that an IV string is given exactly when the
 * mode is CBC. They then build a new Cipher through createCipher, which takes the key from the
 * UTF-8 bytes of the key string and the IV from the UTF-8 bytes of the IV string. An IV that does
 * not match the mode throws an exception; other failures are logged and give null.
 */
package com.cyneren.pro.network.crypt;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Cryptor {
    private static final String TAG = "Cryptor";

    public static final String BYTES = "BYTES";
    public static final String HEX = "HEX";
    public static final String BASE64 = "BASE64";

    private static final String AES = "AES";
    private static final String DES = "DES";

    private static final String CBC = "CBC";
    private static final String ECB = "ECB";

    public static byte[] decrypt(byte[] preEncrypt, String strKey, String strIv, CryptMethod cryptMethod) {
        Log.e(TAG,"--> decrypt()  cryptMethod="+cryptMethod);

        // CBC needs an IV and ECB must not get one. Breaking either rule throws an exception
        // instead of returning null.
        if ((CBC.equals(cryptMethod.getGroup()) && strIv == null) ||
                (ECB.equals(cryptMethod.getGroup()) && strIv != null))
            throw new RuntimeException("--> encrypt() failed !!! ivVector not match with the CryptMethod");

        byte[] bytes = null;
        try {
            Cipher decryptCipher = createDecryptCipher(strKey, strIv, cryptMethod);
            // A failure here, such as a wrong key length, bad padding or a ciphertext length that
            // is not a whole number of blocks, is caught and leaves bytes null.
            bytes = decryptCipher.doFinal(preEncrypt);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"--> decrypt() failed !!! e="+e);
        }
        return bytes;
    }

    public static byte[] encrypt(byte[] preEncrypt, String strKey, String strIv, CryptMethod cryptMethod) {
        Log.e(TAG,"--> encrypt()  cryptMethod="+cryptMethod);

        if ((CBC.equals(cryptMethod.getGroup()) && strIv == null) ||
                (ECB.equals(cryptMethod.getGroup()) && strIv != null))
            throw new RuntimeException("--> encrypt() failed !!! ivVector not match with the CryptMethod");

        byte[] bytes = null;
        try {
            Cipher encryptCipher = createEncryptCipher(strKey, strIv, cryptMethod);
            bytes = encryptCipher.doFinal(preEncrypt);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"--> encrypt() failed !!! e="+e);
        }
        return bytes;
    }

    private static Cipher createCipher(String strKey, String strIv, CryptMethod cryptMethod, int mode)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(cryptMethod.method);
        Key key = createKey(strKey, cryptMethod);
        // For the DES_CBC constants the IV string must encode to 8 UTF-8 bytes; any other length
        // makes init throw InvalidAlgorithmParameterException.
        if (strIv != null) {
            IvParameterSpec ivVector = createIv(strIv);
            cipher.init(mode, key, ivVector);
        } else {
            cipher.init(mode, key);
        }
        return cipher;
    }

    private static Cipher createDecryptCipher(String strKey, String strIv, CryptMethod algorithm)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        return createCipher(strKey, strIv, algorithm, Cipher.DECRYPT_MODE);
    }

    private static Cipher createEncryptCipher(String strKey, String strIv, CryptMethod algorithm)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        return createCipher(strKey, strIv, algorithm, Cipher.ENCRYPT_MODE);
    }

    private static IvParameterSpec createIv(String strIv) {
        // The string's UTF-8 bytes are used as they are, so a non-ASCII character takes more than
        // one byte of the IV.
        byte[] bytes = strIv.getBytes(StandardCharsets.UTF_8);
        return new IvParameterSpec(bytes);
    }

    private static Key createKey(String strKey, CryptMethod algorithm)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] bytes = strKey.getBytes(StandardCharsets.UTF_8);
        Key key = null;
        String algorithm1 = algorithm.getAlgorithm();
        switch (algorithm1) {
            case AES:
                // The raw UTF-8 bytes become the AES key, so the string must encode to 16, 24 or
                // 32 bytes. For example, 16 ASCII characters give AES-128, while 10 characters
                // make cipher init throw InvalidKeyException.
                key = new SecretKeySpec(bytes, AES);
                break;
            case DES:
                // DESKeySpec needs at least 8 bytes and uses only the first 8, so a 12-character
                // ASCII key gives the same key as its first 8 characters; fewer than 8 bytes throw
                // InvalidKeyException.
                DESKeySpec desKeySpec = new DESKeySpec(bytes);
                SecretKeyFactory factory = SecretKeyFactory.getInstance(DES);
                key = factory.generateSecret(desKeySpec);
                break;
            // Every CryptMethod constant names AES or DES, so this branch, which would leave the
            // key null, is not reached with the current constants.
            default:
        }
        return key;
    }
}
