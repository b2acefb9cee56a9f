package com.lorvarel.utils;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a name into the pinyin initials the student lists sort and group by, e.g. "张三" gives
 * "zs" and "Tom李" gives "toml". It reads each common character's place in
 * the GB2312 first-level table, which is ordered by pinyin; a character outside that table (rare
 * characters, punctuation) gives "#".
 */
public class CharacterParserUtils {

    private static final CharacterParserUtils INSTANCE = new CharacterParserUtils();

    /**
     * First GB2312 code of each initial; a code belongs to the last initial whose start is not
     * above it. There are no syllables starting with i, u or v.
     */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final char[] LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();
    /**
     * One past the last first-level character.
     */
    private static final int END = 0xD7FA;

    /**
     * Surnames the table files under another reading, e.g. 单 (dan, as a surname shan) and 翟
     * (di, as a surname zhai); they only apply to a name's first character.
     */
    private static final Map<Character, Character> SURNAMES = new HashMap<>();

    static {
        String[] pairs = {"单s", "解x", "仇q", "查z", "区o", "翟z", "乐y", "覃q", "秘b", "种c",
                "繁p", "召s", "句g"};
        for (String pair : pairs) {
            SURNAMES.put(pair.charAt(0), pair.charAt(1));
        }
    }

    private final Charset mGb2312 = Charset.forName("GB2312");

    private CharacterParserUtils() {
    }

    public static CharacterParserUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The pinyin initials of each character of chs, ASCII letters and digits kept, all
     * lower-case; "" for null or empty.
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        String text = chs.trim();
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (i == 0 && SURNAMES.containsKey(c)) {
                builder.append(SURNAMES.get(c));
            } else if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    builder.append(Character.toLowerCase(c));
                }
            } else {
                builder.append(initial(c));
            }
        }
        return builder.toString();
    }

    private char initial(char c) {
        byte[] bytes = String.valueOf(c).getBytes(mGb2312);
        if (bytes.length != 2) {
            return '#';
        }
        int code = (bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF);
        if (code < STARTS[0] || code >= END) {
            return '#';
        }
        int i = STARTS.length - 1;
        while (STARTS[i] > code) {
            i--;
        }
        return LETTERS[i];
    }
}
