package com.tallavel.worktime.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.apache.commons.codec.binary.Base64;

/**
 * StringUtil
 */
public class StringUtils {

    /**
     * 从img增加的地方起，找到http:，直到.jpg或.png或.gif结束
     *得到图片的URL***/
    public static String getImageUrl(String body) {
        String result = null;
        // Search only starts after a "<body>" tag; input without one returns null. A null body
        // throws.
        int headIndex = body.indexOf("<body>");
        int start, end;
        if (headIndex != -1) {
            start = body.indexOf("<img", headIndex);
            if (start != -1) {
                start = body.indexOf("http:", start);
                if (start != -1) {
                    // The first ".jpg" after "http:" wins even if a ".png" comes earlier, so
                    // extensions are tried in fixed priority, not by position.
                    end = body.indexOf(".jpg", start);
                    if (end == -1) {
                        end = body.indexOf(".png", start);
                        if (end == -1) {
                            end = body.indexOf(".gif", start);
                            if (end != -1)
                                result = body.substring(start, end + ".gif".length());
                        } else
                            result = body.substring(start, end + ".png".length());
                    } else
                        result = body.substring(start, end + ".jpg".length());
                }
            }
        }
        return result;
    }

    public static String string2Base64(String json) {
        byte[] bs = null;
        try {

            // If UTF-8 were unavailable bs stays null and encode would fail; every JVM supports
            // UTF-8, so this catch is not reached in practice.
            bs = json.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Base64 base64 = new Base64();
        bs = base64.encode(bs);

        String result = new String(bs);
        // Padding is stripped so the result can serve as a key; "ab" encodes to "YWI=" and is
        // returned as "YWI".
        if (result.contains("="))
            result = result.replace("=", "");

        return result;
    }


    /**
     * 统一全局正则表达式
     *
     * @param mobiles 手机号码
     * @return 是否为手机号码格式
     */
    public static boolean isMobileNO(String mobiles) {
        // Eleven digits starting with 1 and a second digit of 3 to 9, for example 13812345678.
        String telRegex = "[1][3-9]\\d{9}";
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    public static String decimalPlaces(String money) {
      // Throws NumberFormatException on empty or non-numeric text and NullPointerException on
      // null; the separator is always a point, so the result parses back as a number.
      return  String.format(Locale.US, "%.2f", Float.parseFloat(money));

    }


}
