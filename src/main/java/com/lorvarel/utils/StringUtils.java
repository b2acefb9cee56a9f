package com.lorvarel.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class StringUtils {

    /**
     * 判断字符串是否为空
     *
     * @param mString 字符窜
     * @return true为空, false不为空
     */
    public static boolean isEmpty(String mString) {
        return TextUtils.isEmpty(mString);
    }

    /**
     * 判断集合是否为空
     *
     * @param mObjects 集合
     * @return true为空, false不为空
     */
    public static boolean isEmpty(Object[] mObjects) {
        return mObjects == null || mObjects.length <= 0;
    }

    /**
     * 判断字符串是否包含子串
     *
     * @param _string 父字符串
     * @param mString 子字符串
     * @return true if _string is null or contains mString
     */
    public static boolean contains(String _string, String mString) {
        return _string == null || _string.contains(mString);
    }

    /**
     * 判断两个字符串是否相同
     *
     * @param mString 字符串1
     * @param _string 字符串2
     * @return true-字符串具有相同内容
     */
    public static boolean equals(String mString, String _string) {
        if (mString == null && _string == null) {
            return true;
        } else if (mString != null) {
            return mString.equals(_string);
        }
        return false;
    }

    /**
     * 判断字符串是否不为空
     *
     * @param mString 字符窜
     * @return true不为空, false为空
     */
    public static boolean isNotEmpty(String mString) {
        return !isEmpty(mString);
    }

    /**
     * 判断集合是否不为空
     *
     * @param mList 集合
     * @return true不为空, false为空
     */
    public static boolean isNotEmpty(List mList) {
        return !isEmpty(mList);
    }

    /**
     * 判断集合是否不为空
     *
     * @param mObjects 集合
     * @return true不为空, false为空
     */
    public static boolean isNotEmpty(Object[] mObjects) {
        return !isEmpty(mObjects);
    }

    /**
     * 取得集合大小
     *
     * @param mList 集合
     * @param <T>   集合内元素类型
     * @return 大小
     */
    public static <T> int size(List<T> mList) {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 判断List是否为空
     *
     * @param mList List对象
     * @param <T>   List元素类型
     * @return true if empty, false for has size
     */
    public static <T> boolean isEmpty(List<T> mList) {
        return size(mList) == 0;
    }

    /**
     * 判断手机号
     *
     * @param phone phone number
     * @return true说明是手机号, false说明不是手机号
     */
    public static boolean isMobile(String phone) {
        return !(phone == null || phone.length() < 11);
    }

    /**
     * 判断字符串是否为数字
     *
     * @param text 字符串
     * @return true-是数字
     */
    public static boolean isNumeric(String text) {
        if (isEmpty(text))
            return false;
        String regex = "^[1-9][0-9]*\\.[0-9]+$|^[1-9][0-9]*$|^0+\\.[0-9]+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

    /**
     * 判断是不是验证码
     *
     * @param text 字符串
     * @return true-是验证码
     */
    public static boolean isCode(String text) {
        boolean isCode = false;
        if (text != null && text.length() == 4) {
            String regex = "\\d{4}";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(text);
            isCode = matcher.matches();
        }
        return isCode;
    }

    /**
     * 格式化年月日
     *
     * @param time 需要格式化的时间
     * @return 返回格式化后的
     */
    public static String formatYMD(long time) {
        return format(time, "yy-MM-dd");
    }

    /**
     * 格式化年月日时
     *
     * @param time 需要格式化的时间
     * @return 返回格式化后的
     */
    public static String formatYMDH(long time) {
        return format(time, "yyyy-MM-dd HH");
    }

    /**
     * 格式化年月日时分
     *
     * @param time 需要格式化的时间
     * @return 返回格式化后的
     */
    public static String formatYMDHM(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 将指定格式的的字符串转换为时间戳
     *
     * @param format   文本格式
     * @param dateText 字符串
     * @return 时间戳
     */
    public static long getTime(String dateText, String format) {
        SimpleDateFormat mFormat = new SimpleDateFormat(format);
        try {
            return mFormat.parse(dateText).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 格式化
     *
     * @param time   需要格式化的时间
     * @param format 时间格式化模版
     * @return 返回格式化后的
     */
    public static String format(long time, String format) {
        if (time <= 0) {
            return "";
        }
        SimpleDateFormat mFormat = new SimpleDateFormat(format);
        Date mDate = new Date(time);
        return mFormat.format(mDate);
    }

    /**
     * 格式化xml
     *
     * @param mContext
     * @param id       资源id
     * @param object   格式
     * @return 格式化后的字符串
     */
    public static String formatXML(Context mContext, int id, Object... object) {
        String xml = mContext.getResources().getString(id);
        return String.format(xml, object);
    }

    /**
     * 将表示日期时间的年月日时分秒字符串转换成毫秒
     *
     * @param date   字符串
     * @param format 日期格式
     * @return 返回时间毫秒数
     */
    public static long formatString2Time(String date, String format) {
        SimpleDateFormat mFormat = new SimpleDateFormat(format);
        try {
            return mFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取今天
     *
     * @return 返回格式化后的时间
     */
    public static String getToday() {
        return formatYMD(System.currentTimeMillis());
    }

    /**
     * 获取非空字符串
     *
     * @param string     参数
     * @param defaultStr 空时默认字符串
     * @return 返回处理后的字符串
     */
    public static String getNotNullString(String string, String defaultStr) {
        return !isEmpty(string) ? string : defaultStr;
    }

    /**
     * 获取非空字符串,空时返回""
     *
     * @param string 参数
     * @return 返回处理后的字符串
     */

    public static String getNotNullString(String string) {
        return getNotNullString(string, "");
    }

    /**
     * 获取时间戳对应的星期
     *
     * @param time 时间戳
     * @return 返回对应时间戳对应的星期
     */
    public static String getWeekDay(long time) {
        SimpleDateFormat mFormat = new SimpleDateFormat("E");
        return mFormat.format(new Date(time));
    }

    /**
     * 获取时间戳对应的星期
     *
     * @param time 时间戳
     * @return 返回对应时间戳对应的星期
     */
    public static String formatWeekDay(long time) {
        SimpleDateFormat mFormat = new SimpleDateFormat("EEEE");
        return mFormat.format(new Date(time));
    }

    /**
     * 格式化Double成String类型
     *
     * @param rate
     * @return
     */
    public static String formatDouble(double rate) {
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(rate) + "";
    }

    /**
     * 四舍五入转整型
     *
     * @param point 浮点数
     * @return 返回整型数
     */

    public static int Float2Int(float point) {
        return point > 0 ? (int) ((point * 10 + 5) / 10) : (point < 0 ? (int) ((point * 10 - 5) / 10) : 0);
    }

    /**
     * 字符串转整型
     *
     * @param text 字符串
     * @return 数字
     */
    public static int String2Int(String text) {
        int num = -1;
        try {
            num = Integer.valueOf(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 获取带有图片的SpannableString
     *
     * @param context
     * @param textId
     * @param imageId
     * @return SpannableString
     */
    public static SpannableString getSpannableString(Context context, int textId, int imageId) {
        String text = context.getResources().getString(textId);
        return getSpannableString(context, text, imageId);
    }

    /**
     * 获取带有图片的SpannableString
     *
     * @param context
     * @param text
     * @param imageId
     * @return SpannableString
     */
    public static SpannableString getSpannableString(Context context, String text, int imageId) {
        return getSpannableString(context, text, imageId, 0, 1);
    }

    /**
     * 获取带有图片的SpannableString
     *
     * @param context
     * @param text
     * @param imageId
     * @return SpannableString
     */
    public static SpannableString getSpannableString(Context context, String text, int imageId, int start, int end) {
        SpannableString mSpannableString = new SpannableString(" " + text);
        Drawable mDrawable = context.getResources().getDrawable(imageId);
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        ImageSpan mImageSpan = new ImageSpan(mDrawable, ImageSpan.ALIGN_BASELINE);
        mSpannableString.setSpan(mImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return mSpannableString;
    }

    /**
     * 获取字符高度
     *
     * @param fontSize 字体大小
     * @return 字符高度
     */
    public static int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }

    /**
     * 获取带有颜色的SpannableString
     *
     * @param context
     * @param text
     * @param colorId
     * @return SpannableString
     */
    public static SpannableString getColorSpannableString(Context context, String text, int colorId, int start, int end) {
        SpannableString mSpannableString = new SpannableString(" " + text);
        mSpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return mSpannableString;
    }

    public static List<String> stringToList(String text, String regx) {
        if (isEmpty(text)) {
            return new ArrayList<>();
        }
        String strArray[] = text.split(regx);
        List<String> mList = new ArrayList<>(strArray.length);
        for (String item : strArray) {
            mList.add(item);
        }
        return mList;
    }

    public static String listToString(List<String> mList, String regx) {
        if (isEmpty(mList)) {
            return "";
        }
        String arrayStr[] = new String[mList.size()];
        mList.toArray(arrayStr);
        return arrayToString(arrayStr, regx);
    }

    public static String listToSQLString(List<String> mList) {
        if (isEmpty(mList)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : mList) {
            // 转义单引号,避免SQL注入
            builder.append("'").append(String.valueOf(item).replace("'", "''")).append("',");
        }
        builder.replace(builder.lastIndexOf(","), builder.length(), "");
        return builder.toString();
    }

    public static String arrayToString(String[] strings, String regx) {
        if (strings == null || strings.length == 0) {
            return "";
        }
        int size = strings.length - 1;
        StringBuilder builder = new StringBuilder();
        int i = 0;
        for (; i < size; i++) {
            builder.append(strings[i] + regx);
        }
        builder.append(strings[i]);
        return builder.toString();
    }

    public static <E> String listToString(List<E> list, String id, String separator) {
        if (isEmpty(list)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        try {
            JSONArray array = new JSONArray(new Gson().toJson(list));
            int len = array.length();
            for (int i = 0; i < len; i++) {
                builder.append(array.optJSONObject(i).optString(id, "")).append(separator);
            }
            if (builder.length() >= separator.length()) {
                builder.setLength(builder.length() - separator.length());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            builder = new StringBuilder();
        }
        return builder.toString();
    }
}
