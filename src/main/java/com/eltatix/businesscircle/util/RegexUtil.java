package com.eltatix.businesscircle.util;

import java.util.regex.Pattern;

/**
 * Input checks and masks for phone numbers, ID cards, bank cards and links.
 */
public class RegexUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$|^\\d{15}$");
    private static final Pattern URL = Pattern.compile("^(https?://)[\\w-]+(\\.[\\w-]+)+(:\\d+)?(/\\S*)?$",
            Pattern.CASE_INSENSITIVE);

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNo(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** An 18-character ID card (last character a digit or X, the check digit must fit) or an old 15-digit one. */
    public static boolean isIDCard(String idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        if (idCard.length() == 15) {
            return true;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return checks.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    public static boolean isUrl(String url) {
        return url != null && URL.matcher(url).matches();
    }

    /** A bank card number: 15 to 19 digits (blanks ignored) passing the Luhn check. */
    public static boolean checkBankCard(String cardNo) {
        String digits = replaceBlank(cardNo);
        if (digits == null || !digits.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** Removes spaces, tabs and line breaks. */
    public static String replaceBlank(String text) {
        return text == null ? null : text.replaceAll("\\s", "");
    }

    /** Groups the card number in fours separated by spaces, as typed input is shown. */
    public static String formatBankCardNumber(String cardNo) {
        String digits = replaceBlank(cardNo);
        if (digits == null) {
            return null;
        }
        return digits.replaceAll("(.{4})(?=.)", "$1 ");
    }

    /** Keeps the first four and last four characters of an account number: "6222 **** **** 1234". */
    public static String hideMiddleDigits(String cardNo) {
        String digits = replaceBlank(cardNo);
        if (digits == null || digits.length() <= 8) {
            return digits;
        }
        return digits.substring(0, 4) + " **** **** " + digits.substring(digits.length() - 4);
    }

    /** Keeps the first three and last four digits of a phone number: "138****5678". */
    public static String maskPhoneNumber(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** Length with each Chinese character counted twice. */
    public static int strLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.substring(i, i + 1).matches("[\\u4e00-\\u9fa5]") ? 2 : 1;
        }
        return length;
    }
}
