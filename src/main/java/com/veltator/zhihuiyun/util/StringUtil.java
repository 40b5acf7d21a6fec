/*
 * Standalone static helpers for parsing and formatting strings and numbers, copying to the
 * clipboard, checking server replies, converting between lists and comma text, measuring map
 * distance, building a request password and pulling values out of URLs and flat JSON. Parsing
 * helpers fall back to 0 or empty results instead of throwing. A few build on each other:
 * forMateTwoPoint(String) on StringToDouble, requestIsFail on isJson, getDistance on rad and
 * EARTH_RADIUS, and splicingPwd on toMD5.
 */
package com.veltator.zhihuiyun.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 字符串等数据处理
 */
public class StringUtil {

    /**
     * 地球平均半径
     */
    private static final double EARTH_RADIUS = 6378137.0;    //平均半径

    /**
     * String转化为Integer
     *
     * @param str str
     * @return int
     */
    public static int StringToInteger(String str) {
        // The return in finally hands back value whether parsing worked or not, so "12" gives 12
        // while "12a", "" and null give 0.
        int value = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                value = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                return value;
            }
        } else {
            return 0;
        }
    }

    /**
     * String to double
     * @param str str
     * @return double
     */
    public static double StringToDouble(String str) {
        // Same fallback as StringToInteger: "3.5" gives 3.5, while "abc", "" and null give 0.0.
        if (!TextUtils.isEmpty(str)) {
            double value = 0;
            try {
                value = Double.parseDouble(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                return value;
            }
        }else {
            return 0;
        }
    }

    /**
     * HideBankCode
     */
    public static String HideBankCode(String code) {
        // Keeps only the last four characters behind a fixed mask, e.g. "6222021234567890" gives
        // "**** **** **** 7890"; four characters or fewer, or empty, give "".
        if (!TextUtils.isEmpty(code) && code.length() > 4) {
            return "**** **** **** " + code.substring(code.length() - 4, code.length());
        } else {
            return "";
        }
    }

    /**
     * 字符串转化小数两位
     */
    public static double forMateTwoPoint(String s) {
        double d_f = StringToDouble(s);
        // Unparsable text becomes 0.0 first; half-up rounding acts on the double's exact binary
        // value, e.g. 3.14159 gives 3.14.
        return new BigDecimal(d_f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 小数转化小数两位
     */
    public static double forMateTwoPoint(double d){
        // Same rounding for a double already at hand, e.g. 2.346 gives 2.35.
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 复制文本到粘贴板
     *
     * @param text 文本
     */
    public static void CopyText(Context context, String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * True only for a JSON object with at least one key: "{}" gives false, and any parse error or
     * other exception also gives false.
     */
    public static boolean isJson(String content) {
        try {
            return !JSONObject.parseObject(content).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 请求失败
     */
    public static boolean requestIsFail(String result) {
        // Checking emptiness first keeps equals from ever running on null; the reply counts as
        // failed when it is empty, the fixed error text, or not a non-empty JSON object.
        return TextUtils.isEmpty(result) || result.equals("服务请求异常") || !isJson(result);
    }

    /**
     * 字符串转集合
     */
    public static List<String> stringToList(String str) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            String content = str;
            if (str.contains("[") && str.contains("]")) {
                // Assumes the '[' is the first character and keeps what comes before the last ']'.
                content = str.substring(1, str.lastIndexOf("]")).trim();
            }
            // Pieces keep their spaces, e.g. "[001, 002]" gives "001" and " 002"; Arrays.asList is
            // fixed-size, so add or remove on the result throws, while empty input returns a
            // modifiable empty ArrayList.
            list = Arrays.asList(content.split(","));
        }
        return list;
    }

    /**
     * 集合转字符串  例如[001, 002] -> 001,002
     */
    public static String listToString(List<String> list) {
        String str = "";
        if (list != null && list.size() > 0) {
            // List.toString gives "[a, b]", whose brackets are cut off here.
            String content = list.toString().trim();
            if (!TextUtils.isEmpty(content) && content.contains("[") && content.contains("]")) {
                str = content.substring(1, content.lastIndexOf("]"));
            }
        }
        // Every space is removed, also inside elements, e.g. ["a b", "c"] gives "ab,c"; null or
        // empty lists give "".
        return str.replaceAll(" ", "");
    }

    /**
     * 未查看消息
     */
    public static String noReadMsg(int num) {
        // E.g. 3 gives "3条未查看"; zero or negative counts give "".
        return num > 0 ? num + "条未查看" : "";
    }

    /**
     * 计算两点间距离
     *
     * @param lng1 经度1
     * @param lat1 纬度1
     * @param lng2 经度2
     * @param lat2 纬度2
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        // Haversine distance in metres; note longitude comes before latitude. E.g. one degree of
        // latitude apart on the same longitude gives a = π/180, so s = a × 6378137 ≈ 111319.4908.
        double radDou1 = rad(lat1);
        double radDou2 = rad(lat2);
        double a = radDou1 - radDou2;    // 两点纬度之差
        double b = rad(lng1) - rad(lng2);    // 经度之差
        // 计算两点间地表距离（单位为米）
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radDou1) * Math.cos(radDou2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimals: 123.456789 × 10000 rounds to 1234568, giving 123.4568.
        s = Math.round(s * 10000) / 10000.0;   //四舍五入取四位小数
        return s;
    }

    /**
     * 计算角度
     *
     * @param d 纬度/角度
     */
    private static double rad(double d) {
        // Degrees to radians, e.g. 180 gives π.
        return d * Math.PI / 180.0;
    }

    /**
     * 计算请求网络的密码
     */
    public static String splicingPwd(Context context, String param, String account) {
        // The time text is "yyyy-MM-dd HH:mm", so "minute" actually takes the two hour digits
        // before ':' and "second" the two minute digits after it.
        String nowDateTime = DateUtil.getCurrDate("yyyy-MM-dd HH:mm");

        String month = nowDateTime.substring(5, 7);
        String day = nowDateTime.substring(8, 10);
        String minute = nowDateTime.substring(nowDateTime.lastIndexOf(":") - 2, nowDateTime.lastIndexOf(":"));
        String second = nowDateTime.substring(nowDateTime.lastIndexOf(":") + 1, nowDateTime.length());

        // Parts are joined in a fixed order with '-' and '+' and then hashed, so the same inputs
        // give the same hash only within one clock minute.
        String oldPwd = month + "-" + param + "+" + day + "-" + account + "+" + minute + "-" + AppUtil.getUniqueId(context) + "+" + second;
        return toMD5(oldPwd);
    }

    /**
     * Returns 32 lowercase hex characters, or "" when no MD5 digest is available; the text is
     * encoded with the platform default charset.
     */
    private static String toMD5(String encryptText) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (md5 == null) {
            return "";
        }
        byte[] bytes = md5.digest(encryptText.getBytes());
        StringBuilder stringBuilder = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF stops sign extension, e.g. byte -1 gives "ff"; one-digit values
            // get a leading 0, e.g. 0x0A gives "0a".
            String str = Integer.toHexString(aByte & 0xFF);
            if (str.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

    /**
     * 根据key获取对应的值
     */
    public static String getUrlParam(String url, String param) {
        // Keeps everything after the first '?', or the whole string when there is none (indexOf -1
        // plus 1 is 0).
        url = url.substring(url.indexOf("?") + 1, url.length());
        for (String pair : url.split("&")) {
            int index = pair.indexOf("=");
            // The first pair whose key matches wins and its value is returned undecoded, e.g.
            // "a?x=1&y=2" with "y" gives "2"; pairs without '=' are skipped, and no match returns
            // null.
            if (index >= 0 && pair.substring(0, index).equals(param)) {
                return pair.substring(index + 1);
            }
        }
        return null;
    }

    /**
     * 部分标注红色
     */
    public static String setTextPartRed(String text, String party) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            // Every occurrence of party is wrapped in a red font tag; an empty text gives "", and
            // an empty or absent party leaves the text unchanged.
            if (!TextUtils.isEmpty(party) && text.contains(party)) {
                String targetText = "<font color='#FF0000'>" + party + "</font>";
                if (text.contains(party)) {
                    text = text.replace(party, targetText);
                } else {
                    text = "";
                }
            }
            return text;
        }
    }

    /**
     * json转为map集合
     */
    public static LinkedHashMap<String, String> getJsonMap(String json) {
        //去掉一些json中多余的"{\"" 和 "\"}" 字段
        json = json.replace("{\"", "");
        // A text-based split, not a JSON parser: only pairs written as "key":"value" yield both
        // parts, e.g. {"a":"1","b":"2"} gives a=1 and b=2.
        json = json.replace("\"}", "");
        LinkedHashMap<String, String> infoMap = new LinkedHashMap<String, String>();
        //切割整个json,切割的依据是每一个变量之间的"\",\""
        String[] str = json.split("\",\"");
        for (int i = 0; i < str.length; i++) {
            //切割每一个变量,获得变量名
            String[] pair = str[i].split("\":\"", -1);
            String variableName = pair[0];
            //切割每一个变量,获得变量值
            String variableValue = pair.length > 1 ? pair[1] : "";
            //去掉多余的引号
            variableName = variableName.replace("\"", "");
            variableValue = variableValue.replace("\"", "");
            // LinkedHashMap keeps input order; a repeated key keeps its first position but takes
            // the later value.
            infoMap.put(variableName, variableValue);
        }
        return infoMap;
    }
}
