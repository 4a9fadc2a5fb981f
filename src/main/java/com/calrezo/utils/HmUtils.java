/*
 * Static helpers that read big-endian numbers from byte arrays and turn bytes into hex or UTF-8
 * text. None of them checks array length beyond what indexing enforces.
 */
package com.calrezo.utils;

import java.nio.charset.StandardCharsets;

/**
 * 字节与字符串转换工具
 */
public class HmUtils {

    /** 无符号字节值 */
    public static int intType(byte b) {
        // Masking removes sign extension, so byte -1 gives 255.
        return b & 0xff;
    }

    /** 大端读出的无符号数 */
    public static int intLength(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // Shifts in one byte at a time: {0x01, 0x02} gives 258. An empty array gives 0, and an
            // array longer than four bytes keeps only the last four.
            value = value << 8 | (b & 0xff);
        }
        return value;
    }

    /** 4 字节大端 int */
    public static int bytesToInt2(byte[] src) {
        // Reads only the first four bytes; a shorter array throws ArrayIndexOutOfBoundsException.
        return (src[0] & 0xff) << 24 | (src[1] & 0xff) << 16 | (src[2] & 0xff) << 8 | (src[3] & 0xff);
    }

    /** 2 字节大端 short */
    public static short byte2Short(byte[] b) {
        // {0xFF, 0xFE} gives -2 after the cast to short.
        return (short) ((b[0] & 0xff) << 8 | (b[1] & 0xff));
    }

    /** 8 字节大端 long */
    public static long bytes2Long(byte[] b) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | (b[i] & 0xff);
        }
        return value;
    }

    /** int 转 4 字节大端 */
    public static byte[] intToByteArray(int i) {
        // The inverse of bytesToInt2: 0x1234 gives {0, 0, 0x12, 0x34}.
        return new byte[]{(byte) (i >> 24), (byte) (i >> 16), (byte) (i >> 8), (byte) i};
    }

    /** 每字节两位大写十六进制，无分隔符 */
    public static String getHexBinString(byte[] bs) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bs) {
            // %02X prints a negative byte as its unsigned value, so -1 gives FF and {0x0A, 0xFF}
            // gives 0AFF.
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    public static boolean isEmptyString(String str) {
        return str == null || str.isEmpty();
    }

    /** 第 n 位（0 为最低位）是否为 1 */
    public static boolean readFlagsBit(byte b, int n) {
        // 0x05 with n of 2 gives true; with n of 1 it gives false.
        return (b >> n & 1) == 1;
    }

    public static String buf2String(byte[] buf) {
        return new String(buf, StandardCharsets.UTF_8);
    }

    /** 6 字节 MAC 转大写十六进制，无分隔符 */
    public static String mac2String(byte[] mac) {
        // Accepts an array of any length; the result is the same as getHexBinString.
        return getHexBinString(mac);
    }
}
