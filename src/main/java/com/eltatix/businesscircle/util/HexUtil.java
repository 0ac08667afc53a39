package com.eltatix.businesscircle.util;

/**
 * Hex text for the speaker's Bluetooth frames: two lower-case digits per byte, no separators.
 * A frame ends with a checksum byte, the sum of all its bytes modulo 256.
 */
public class HexUtil {

    public static String bytes2HexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String formatHexString(byte[] bytes) {
        return bytes2HexStr(bytes);
    }

    public static byte[] hexStr2Bytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /** One byte (two digits) for the length fields of a frame. */
    public static String intToHex(int value) {
        return String.format("%02x", value & 0xff);
    }

    /** The checksum byte of the frame given as hex: the sum of its bytes modulo 256. */
    public static String makeChecksum(String hex) {
        int sum = 0;
        for (byte b : hexStr2Bytes(hex)) {
            sum += b & 0xff;
        }
        return intToHex(sum % 256);
    }
}
