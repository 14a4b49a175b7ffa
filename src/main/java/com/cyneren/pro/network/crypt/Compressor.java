/*
 * Gzip-compresses and decompresses whole byte arrays in memory. Each public method wraps its array
 * in a ByteArrayInputStream and passes it, with a fresh ByteArrayOutputStream, to a private helper
 * that copies the data through a gzip stream in BUFFER-sized chunks; the method then returns the
 * collected output. Errors are logged instead of thrown, and the decompress helper rethrows so
 * that a corrupt stream ends in a null result.
 */
package com.cyneren.pro.network.crypt;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

class Compressor {
    /**
     * Size of each read in the copy loops; it limits one read, not the total size, since the
     * output grows inside the ByteArrayOutputStream.
     */
    public static final int BUFFER = 1024;

    private static final String TAG = "Compressor";

    /**
     * content compressed using gzip
     *
     * @param content - the content to compress
     * @return compressed bytes
     */
    public static byte[] gzCompress(byte[] content) {
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] returnContent = null;

        try {
            // A null content makes this constructor throw NullPointerException, which the catch
            // below turns into a null return.
            byteArrayInputStream = new ByteArrayInputStream(content);
            byteArrayOutputStream = new ByteArrayOutputStream();

            // Errors inside this helper are caught there, so the call returns normally and the
            // result holds whatever reached the output.
            gzCompressInternal(byteArrayInputStream, byteArrayOutputStream);
            // This runs after the helper has closed the gzip stream, which also closed this
            // stream; closing a ByteArrayOutputStream has no effect, so its bytes are still
            // readable here.
            returnContent = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"--> gzCompress() compress failed !!! e="+e);
        } finally {
            try {
                if (byteArrayOutputStream != null)
                    byteArrayOutputStream.close();

                if (byteArrayInputStream != null)
                    byteArrayInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG,"--> gzCompress() io close failed !!! e="+e);
            }
        }

        return returnContent;
    }

    private static void gzCompressInternal(InputStream in, OutputStream out) {
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(out);

            byte[] buffer = new byte[BUFFER];
            int n;
            while ((n = in.read(buffer, 0, BUFFER)) != -1) {
                gzipOutputStream.write(buffer, 0, n);
            }

            // finish writes the remaining deflated data and the gzip trailer (CRC-32 and length);
            // without it the output is not a complete gzip stream.
            gzipOutputStream.finish();
            gzipOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"--> gzCompressInternal() compress failed !!! e="+e);
        } finally {
            try {
                // Closing the gzip stream also closes out, which does no harm to the
                // ByteArrayOutputStream that gzCompress passes in.
                if (gzipOutputStream != null)
                    gzipOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG,"--> gzCompressInternal() io close failed !!! e="+e);
            }
        }
    }

    /**
     * decompress gzip content
     *
     * @param content - the content to decompress
     * @return decompressed bytes
     */
    public static byte[] gzDecompress(byte[] content) {
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] returnContent = null;

        try {
            byteArrayInputStream = new ByteArrayInputStream(content);
            byteArrayOutputStream = new ByteArrayOutputStream();

            gzDecompressInternal(byteArrayInputStream, byteArrayOutputStream);
            returnContent = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"--> gzDecompress() decompress failed !!! e="+e);
        } finally {
            try {
                if (byteArrayOutputStream != null)
                    byteArrayOutputStream.close();

                if (byteArrayInputStream != null)
                    byteArrayInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG,"--> gzDecompress() io close failed !!! e="+e);
            }
        }
        return returnContent;
    }

    private static void gzDecompressInternal(InputStream in, OutputStream out) {
        GZIPInputStream gzipInputStream = null;
        try {
            // The constructor reads and checks the gzip header, so input that is empty or is not
            // gzip fails here and goes to the catch.
            gzipInputStream = new GZIPInputStream(in);

            byte[] buffer = new byte[BUFFER];
            int n;
            // This reads decompressed bytes until the gzip stream ends; a bad CRC or truncated
            // data raises an exception inside the loop.
            while ((n = gzipInputStream.read(buffer, 0, BUFFER)) != -1) {
                out.write(buffer, 0, n);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"--> gzDecompressInternal() decompress failed !!! e="+e);
            // gzDecompress then returns null, not the bytes read so far.
            throw new IllegalStateException(e);
        } finally {
            try {
                if (gzipInputStream != null)
                    gzipInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG,"--> gzDecompressInternal() io close failed !!! e="+e);
            }
        }
    }
}
